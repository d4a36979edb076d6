/*
 * Describes a navigation option's context field rows and their property metadata. Each row links
 * one navigation option to one Field through two references that pass true for isInPK, and adds a
 * key-field switch and an owner lookup. The nested EntityProperties holder maps these to
 * CI_NAV_OPT_CTXT. It is shared through the static properties singleton, which NavigationOption's
 * Contexts collection returns as its child metadata.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Defines the context fields of a navigation option.
 *
 */
public interface NavigationOptionContext extends
  CompositeKeyedBusinessEntity<NavigationOptionContext>,
  OwnedChildEntity<NavigationOptionContext>,
  SystemData,
  Versioned {
  /**
   * The properties singleton holds static references to properties.
   */
  static final EntityProperties properties = new EntityProperties();
  
  /**
   * Returns the id for this business entity.
   * 
   * @return the id for this business entity.
   */
  public NavigationOptionContext_Id getId();
  
  /**
   * fetchIdNavigationOption.
   * 
   * @return an object referenced by this property
   */
  public NavigationOption fetchIdNavigationOption();
  
  /**
   * fetchIdField.
   * 
   * @return an object referenced by this property
   */
  public Field fetchIdField();
  
  /**
   * Whether the context field is a key field.
   */
  public Bool getIsKeyField();
  
  /**
   * Lookup value identifying owner of the object.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();
  
  /**
   * Returns the dto for this business entity.
   * @return the dto for this business entity.
   */
  @Override
  public NavigationOptionContext_DTO getDTO();
  
  /**
   * Holds the column metadata. The private constructor makes the root singleton, while the public
   * one describes contexts reached through another holder's reference property.
   */
  public static class EntityProperties extends PropertyHolder<NavigationOptionContext> {
	  
	  public EntityProperties(Property<NavigationOptionContext> referencingProperty){
		super(referencingProperty);
	  }
	  
	  private EntityProperties(){
	    super(null);
	  }
	 
	  @Override
	  public String getEntityName(){
	    return "navigationOptionContext";
	  }
	 
	  /**
	   * Returns a copy of the internal array, so changes a caller makes do not reach later calls.
	   */
	  @Override
	  public final Property[] getAllProperties(){
	    return ALL_PROPERTIES.clone();
	  }
	  
	  /**
	   * A BooleanProperty on the KEY_FLD_SW column, read through getIsKeyField as a Bool.
	   */
	  public final BooleanProperty isKeyField = 
	    new BooleanProperty(
	      new SinglePropertyStaticMetadata(this,"isKeyField",
	        "CI_NAV_OPT_CTXT               ","KEY_FLD_SW                    ",false,1,0));

	  public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"customizationOwner",
	        "CI_NAV_OPT_CTXT               ","OWNER_FLG                     ",false,4,0));
	  
	  public final IdProperty<NavigationOptionContext> id = 
	    new IdProperty<NavigationOptionContext>(this,
	      "CI_NAV_OPT_CTXT               ","CI_CXC684P0 ","F1  ");

      /**
       * Both references pass true for isInPK and false for isOptional, the reverse of
       * NavigationOption's own references. fetchIdNavigationOption and fetchIdField return their
       * targets.
       */
      public final NavigationOption.EntityProperties.ReferenceProperty navigationOptionId =
        new NavigationOption.EntityProperties.ReferenceProperty(this,"navigationOptionId",
          "CI_NAV_OPT_CTXT               ","CI_C1505022 ","F1  ",true,false);  

      public final Field.EntityProperties.ReferenceProperty fieldId =
        new Field.EntityProperties.ReferenceProperty(this,"fieldId",
          "CI_NAV_OPT_CTXT               ","CI_C1505030 ","F1  ",true,false);  

	  public final VersionProperty version = 
	    new VersionProperty(this,
	      "CI_NAV_OPT_CTXT               ");
	  
		/**
		 * Returns a NavigationOption holder rooted at navigationOptionId, so conditions can be
		 * placed on the parent option's columns.
		 */
		public final NavigationOption.EntityProperties lookOnParentNavigationOption(){
		    return new NavigationOption.EntityProperties(navigationOptionId);
		}
		
		public final Field.EntityProperties lookOnParentField(){
		    return new Field.EntityProperties(fieldId);
		}
	  
	  /**
	   * Declared after all property fields so that each entry is already initialised. A field
	   * added later must also be added here to appear in getAllProperties.
	   */
	  private final Property[] ALL_PROPERTIES = {
	    isKeyField,
	    customizationOwner,
	    navigationOptionId,
	    fieldId,
	    id,
	    version
	  };

      /**
       * Lets another holder point at a context row. getOldValue builds a companion value from this
       * property's settings once and caches it, and wasChanged negates the equality with that
       * companion.
       */
      public static class ReferenceProperty extends ReferencePropertyValue{
        public ReferenceProperty(PropertyHolder propertyHolder, 
          String propertyName, String tableName, String dbName,String owner,
          boolean isInPK, boolean isOptional) {
          super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
     
        public ReferencePropertyValue getOldValue(){
          if (oldValue == null) {
            oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(),
              this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
          }
          return oldValue;
        }
     
        public Condition wasChanged(){
          return isEqualTo(getOldValue()).not();
        }
     
        /**
         * Always reports itself as the new version, while the cached companion keeps the inherited
         * answers.
         */
        @Override
        public boolean isOldVersion() {
          return false;
        }
     
        @Override
        public boolean isNewVersion() {
          return true;
        }
     
        private ReferencePropertyValue oldValue;
      }
    
      /**
       * References compare against another value or a NavigationOptionContext_Id through the
       * inherited privateEqualTo, and they point at CI_NAV_OPT_CTXT.
       */
      public static class ReferencePropertyValue
        extends ManyToOnePropertyValue<NavigationOptionContext> {
     
        public ReferencePropertyValue(PropertyHolder propertyHolder,
          String propertyName, String tableName, String dbName,String owner,
          boolean isInPK, boolean isOptional) {
          super(propertyHolder,propertyName,tableName,dbName,owner,isInPK,isOptional);
        }

        public Condition isEqualTo(ReferencePropertyValue other){
          return privateEqualTo(other);
        }
       
        public Condition isEqualTo(NavigationOptionContext_Id id){
          return privateEqualTo(id);
        }
 
        @Override
        public String getReferencedTableName() {
          return "CI_NAV_OPT_CTXT";
        }
      }
  } 
}
