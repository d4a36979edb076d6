/*
 * Describes the usage rows of a navigation option and their property metadata. Each row ties a
 * navigation option to one NavigationOptionUsageLookup value, both reached through fetchId
 * methods, and adds an owner lookup. The nested EntityProperties holder maps these to
 * CI_NAV_OPT_USG. It is shared through the static properties singleton, which NavigationOption's
 * Usages collection returns as its child metadata.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Identifies how this navigation option can be used.
 *
 */
public interface NavigationOptionUsage extends
  CompositeKeyedBusinessEntity<NavigationOptionUsage>,
  OwnedChildEntity<NavigationOptionUsage>,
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
  public NavigationOptionUsage_Id getId();
  
  /**
   * fetchIdNavigationOption.
   * 
   * @return an object referenced by this property
   */
  public NavigationOption fetchIdNavigationOption();
  
  /**
   * fetchIdNavigationOptionUsage.
   * 
   * @return an object referenced by this property
   */
  public NavigationOptionUsageLookup fetchIdNavigationOptionUsage();
  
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
  public NavigationOptionUsage_DTO getDTO();
  
  /**
   * Holds the column metadata. The private constructor makes the root singleton, and the public
   * one describes usage rows reached through another holder's reference.
   */
  public static class EntityProperties extends PropertyHolder<NavigationOptionUsage> {
	  
	  public EntityProperties(Property<NavigationOptionUsage> referencingProperty){
		super(referencingProperty);
	  }
	  
	  private EntityProperties(){
	    super(null);
	  }
	 
	  @Override
	  public String getEntityName(){
	    return "navigationOptionUsage";
	  }
	 
	  /**
	   * Hands out a copy, so the internal list stays the same for every caller.
	   */
	  @Override
	  public final Property[] getAllProperties(){
	    return ALL_PROPERTIES.clone();
	  }
	  
	  public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"customizationOwner",
	        "CI_NAV_OPT_USG                ","OWNER_FLG                     ",false,4,0));
	  
	  public final IdProperty<NavigationOptionUsage> id = 
	    new IdProperty<NavigationOptionUsage>(this,
	      "CI_NAV_OPT_USG                ","CI_CXC465P0 ","F1  ");
	  
	  /**
	   * This is the one scalar column here whose metadata passes true in the boolean slot.
	   * navigationOptionId likewise passes true for isInPK, and the interface reaches both through
	   * fetchId methods.
	   */
	  public final LookupProperty<NavigationOptionUsageLookup> navigationOptionUsage = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"navigationOptionUsage",
	        "CI_NAV_OPT_USG                ","NAV_OPT_USAGE_FLG             ",true,4,0));

      /**
       * Reference to the parent option, with true for isInPK and false for isOptional.
       */
      public final NavigationOption.EntityProperties.ReferenceProperty navigationOptionId =
        new NavigationOption.EntityProperties.ReferenceProperty(this,"navigationOptionId",
          "CI_NAV_OPT_USG                ","CI_C1510224 ","F1  ",true,false);  

	  public final VersionProperty version = 
	    new VersionProperty(this,
	      "CI_NAV_OPT_USG                ");
	  
		/**
		 * Builds a new NavigationOption holder rooted at navigationOptionId, for conditions on the
		 * parent option's columns.
		 */
		public final NavigationOption.EntityProperties lookOnParentNavigationOption(){
		    return new NavigationOption.EntityProperties(navigationOptionId);
		}
	  
	  /**
	   * The order here differs from the field order, which does not matter. The array only needs
	   * to sit after every field, so that no entry is still null when it is built.
	   */
	  private final Property[] ALL_PROPERTIES = {
	    customizationOwner,
	    navigationOptionUsage,
	    navigationOptionId,
	    id,
	    version
	  };

      /**
       * Used by other holders to point at a usage row. The old companion is built from this
       * property's settings on first use and then cached. The Condition from wasChanged holds when
       * the current value no longer equals that companion.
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
         * These fixed answers mark this instance as the new-version side of the pair.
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
       * Equality accepts another reference value or a NavigationOptionUsage_Id, and both go to the
       * inherited privateEqualTo. The target table is CI_NAV_OPT_USG.
       */
      public static class ReferencePropertyValue
        extends ManyToOnePropertyValue<NavigationOptionUsage> {
     
        public ReferencePropertyValue(PropertyHolder propertyHolder,
          String propertyName, String tableName, String dbName,String owner,
          boolean isInPK, boolean isOptional) {
          super(propertyHolder,propertyName,tableName,dbName,owner,isInPK,isOptional);
        }

        public Condition isEqualTo(ReferencePropertyValue other){
          return privateEqualTo(other);
        }
       
        public Condition isEqualTo(NavigationOptionUsage_Id id){
          return privateEqualTo(id);
        }
 
        @Override
        public String getReferencedTableName() {
          return "CI_NAV_OPT_USG";
        }
      }
  } 
}
