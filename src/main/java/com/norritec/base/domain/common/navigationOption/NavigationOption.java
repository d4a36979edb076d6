/*
 * Describes the navigation option business entity and the property metadata used to build
 * conditions and follow references. The interface exposes getters for lookup and string columns,
 * id/fetch pairs for seven references, and two child collections whose rows are
 * NavigationOptionContext and NavigationOptionUsage. The nested EntityProperties holder maps each
 * property to a CI_NAV_OPT column, with the description mapped to CI_NAV_OPT_L. The holder is
 * shared through the static properties singleton. Other holders reach it through the public
 * constructor, passing their own reference property. ReferenceProperty lets them point at a
 * navigation option and test whether that pointer changed.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NavigationModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.UsageTypeLookup;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Navigation Options
 *
 */
public interface NavigationOption extends
  SimpleKeyedBusinessEntity<NavigationOption>,
  SessionManagedEntity,
  LocaleDependentBusinessEntity<NavigationOption>,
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
  public NavigationOption_Id getId();
  
  public SearchTypeLookup getSearchType();
  
  public NavigationModeLookup getNavigationMode();
  
  /**
   * Lookup value identifying owner of the object.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();
  
  public String getSearchGroup();
  
  public UsageTypeLookup getUsageType();
  
  public NavigationOptionTypeLookup getNavigationOptionType();
  
  /**
   * Each reference comes as a pair: the get...Id method returns the key held on this row, and the
   * matching fetch... method returns the referenced entity itself. The same pattern repeats for
   * the sub query zone, the script, the three navigation keys and the tooltip field.
   */
  public ContentZone_Id getMultiQueryZoneCodeId();
  /**
   * fetchMultiQueryZoneCode.
   * 
   * @return an object referenced by this property
   */
  public ContentZone fetchMultiQueryZoneCode();
  
  public ContentZone_Id getSubQueryZoneCodeId();
  /**
   * fetchSubQueryZoneCode.
   * 
   * @return an object referenced by this property
   */
  public ContentZone fetchSubQueryZoneCode();
  
  public Script_Id getScriptId();
  /**
   * fetchScript.
   * 
   * @return an object referenced by this property
   */
  public Script fetchScript();
  
  public MetaDataUserInterfaceReference_Id getTabPageNavigationKeyId();
  /**
   * fetchTabPageNavigationKey.
   * 
   * @return an object referenced by this property
   */
  public MetaDataUserInterfaceReference fetchTabPageNavigationKey();
  
  public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId();
  /**
   * fetchSearchNavigationKey.
   * 
   * @return an object referenced by this property
   */
  public MetaDataUserInterfaceReference fetchSearchNavigationKey();
  
  public MetaDataUserInterfaceReference_Id getTargetNavigationKeyId();
  /**
   * fetchTargetNavigationKey.
   * 
   * @return an object referenced by this property
   */
  public MetaDataUserInterfaceReference fetchTargetNavigationKey();
  
  public Field_Id getGotoTooltipFieldId();
  /**
   * fetchGotoTooltipField.
   * 
   * @return an object referenced by this property
   */
  public Field fetchGotoTooltipField();
  
  /**
   * These are child rows whose column metadata comes from NavigationOptionContext.properties,
   * reached through the contexts property below.
   */
  public NavigationOptionContexts getContexts();
  
  /**
   * These are child rows described by NavigationOptionUsage.properties. Each row carries a
   * NavigationOptionUsageLookup value, the same type that isUsableOn takes.
   */
  public NavigationOptionUsages getUsages();
  
  /**
   * Returns the dto for this business entity.
   * @return the dto for this business entity.
   */
  @Override
  public NavigationOption_DTO getDTO();
  
  /**
   * The description is mapped by languageDescription to the CI_NAV_OPT_L table, not to the main
   * CI_NAV_OPT row.
   */
  public NavigationOption_Language fetchLanguageEntity();
  
  public String fetchLanguageDescription();
  
  public boolean isUsableOn(NavigationOptionUsageLookup usage);
  
  public boolean canBeNavigatedToBy(User user);
  
  /**
   * Metadata holder for every property of the entity. The no-argument instance is the root held by
   * properties. Instances built with a referencing property describe a navigation option reached
   * through that reference, as the child entities do in lookOnParentNavigationOption.
   */
  public static class EntityProperties extends PropertyHolder<NavigationOption> {
	  
	  public EntityProperties(Property<NavigationOption> referencingProperty){
		super(referencingProperty);
	  }
	  
	  /**
	   * This constructor is private, so only the static properties singleton is built this way. It
	   * passes null because that root holder is not reached through another entity's reference.
	   */
	  private EntityProperties(){
	    super(null);
	  }
	 
	  @Override
	  public String getEntityName(){
	    return "navigationOption";
	  }
	 
	  /**
	   * Returns a fresh copy of the array, so a caller that reorders or overwrites entries cannot
	   * change the list later callers see. The Property objects inside the copy are still shared.
	   */
	  @Override
	  public final Property[] getAllProperties(){
	    return ALL_PROPERTIES.clone();
	  }
	  
	  /**
	   * Each SinglePropertyStaticMetadata names the owning holder, the property name, and the
	   * space-padded table and column names. The remaining values are passed through as given.
	   */
	  public final LookupProperty<SearchTypeLookup> searchType = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"searchType",
	        "CI_NAV_OPT                    ","SEARCH_TYPE_FLG               ",false,4,0));

	  public final LookupProperty<NavigationModeLookup> navigationMode = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"navigationMode",
	        "CI_NAV_OPT                    ","NAV_MODE_FLG                  ",false,4,0));
	  
	  public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"customizationOwner",
	        "CI_NAV_OPT                    ","OWNER_FLG                     ",false,4,0));
	  
	  public final StringProperty searchGroup = 
	    new StringProperty(
	      new SinglePropertyStaticMetadata(this,"searchGroup",
	        "CI_NAV_OPT                    ","SEARCH_GRP                    ",false,20,0));
	  
	  public final LookupProperty<UsageTypeLookup> usageType = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"usageType",
	        "CI_NAV_OPT                    ","VISIBILITY_FLG                ",false,4,0));
	  
	  public final LookupProperty<NavigationOptionTypeLookup> navigationOptionType = 
	    new LookupProperty(
	      new SinglePropertyStaticMetadata(this,"navigationOptionType",
	        "CI_NAV_OPT                    ","NAV_OPT_TYPE_FLG              ",false,4,0));

      /**
       * These reference properties pass false for isInPK and true for isOptional, the reverse of
       * the navigationOptionId references in the child entities. The two strings after the table
       * name are passed as dbName and owner.
       */
      public final ContentZone.EntityProperties.ReferenceProperty multiQueryZoneCodeId =
        new ContentZone.EntityProperties.ReferenceProperty(this,"multiQueryZoneCodeId",
          "CI_NAV_OPT                    ","CI_C1505100 ","F1  ",false,true);  

      public final ContentZone.EntityProperties.ReferenceProperty subQueryZoneCodeId =
        new ContentZone.EntityProperties.ReferenceProperty(this,"subQueryZoneCodeId",
          "CI_NAV_OPT                    ","CI_C1505101 ","F1  ",false,true);  

      public final Script.EntityProperties.ReferenceProperty scriptId =
        new Script.EntityProperties.ReferenceProperty(this,"scriptId",
          "CI_NAV_OPT                    ","F1_CXC682R01","F1  ",false,true);  

      public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty tabPageNavigationKeyId =
        new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this,"tabPageNavigationKeyId",
          "CI_NAV_OPT                    ","CI_C1505028 ","F1  ",false,true);  

      public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty searchNavigationKeyId =
        new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this,"searchNavigationKeyId",
          "CI_NAV_OPT                    ","CI_C1505026 ","F1  ",false,true);  

      public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty targetNavigationKeyId =
        new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this,"targetNavigationKeyId",
          "CI_NAV_OPT                    ","CI_C1505027 ","F1  ",false,true);  

      public final Field.EntityProperties.ReferenceProperty gotoTooltipFieldId =
        new Field.EntityProperties.ReferenceProperty(this,"gotoTooltipFieldId",
          "CI_NAV_OPT                    ","CI_C16010074","F1  ",false,true);  

	  /**
	   * Unlike the other columns, this one maps to CI_NAV_OPT_L, and its metadata takes an extra
	   * trailing true argument.
	   */
	  public final StringProperty languageDescription = 
	    new StringProperty(
	      new SinglePropertyStaticMetadata(this,"languageDescription",
	        "CI_NAV_OPT_L                  ","DESCR                         ",false,60,0,true));
	  
	  /**
	   * Child collection properties carry only the child table name. The child's own columns come
	   * from its properties singleton via childProperties.
	   */
	  public final NavigationOption.EntityProperties.Contexts contexts = 
	    new NavigationOption.EntityProperties.Contexts(this,"contexts","CI_NAV_OPT_CTXT               ");
	  
	  public final NavigationOption.EntityProperties.Usages usages = 
	    new NavigationOption.EntityProperties.Usages(this,"usages","CI_NAV_OPT_USG                ");
	  
	  public final IdProperty<NavigationOption> id = 
	    new IdProperty<NavigationOption>(this,
	      "CI_NAV_OPT                    ","CI_CXC682P0 ","F1  ");
	  
	  public final VersionProperty version = 
	    new VersionProperty(this,
	      "CI_NAV_OPT                    ");
	  
		/**
		 * Each lookOn method builds a new target holder rooted at the matching reference property.
		 * For example, properties.lookOnScript() describes the Script reached through scriptId. A
		 * new instance is allocated on every call.
		 */
		public final ContentZone.EntityProperties lookOnMultiQueryZoneCode(){
		    return new ContentZone.EntityProperties(multiQueryZoneCodeId);
		}
		
		public final ContentZone.EntityProperties lookOnSubQueryZoneCode(){
		    return new ContentZone.EntityProperties(subQueryZoneCodeId);
		}
		
		public final Script.EntityProperties lookOnScript(){
		    return new Script.EntityProperties(scriptId);
		}
		
		public final MetaDataUserInterfaceReference.EntityProperties lookOnTabPageNavigationKey(){
		    return new MetaDataUserInterfaceReference.EntityProperties(tabPageNavigationKeyId);
		}
		
		public final MetaDataUserInterfaceReference.EntityProperties lookOnSearchNavigationKey(){
		    return new MetaDataUserInterfaceReference.EntityProperties(searchNavigationKeyId);
		}
		
		public final MetaDataUserInterfaceReference.EntityProperties lookOnTargetNavigationKey(){
		    return new MetaDataUserInterfaceReference.EntityProperties(targetNavigationKeyId);
		}
		
		public final Field.EntityProperties lookOnGotoTooltipField(){
		    return new Field.EntityProperties(gotoTooltipFieldId);
		}
	  
	  /**
	   * This array must stay after every property field, because instance fields initialise in
	   * textual order; moved above a field, it would store null for that field. It lists all
	   * eighteen property fields, and a property not added here is left out of getAllProperties.
	   */
	  private final Property[] ALL_PROPERTIES = {
	    searchType,
	    navigationMode,
	    customizationOwner,
	    searchGroup,
	    usageType,
	    navigationOptionType,
	    languageDescription,
	    contexts,
	    usages,
	    multiQueryZoneCodeId,
	    subQueryZoneCodeId,
	    scriptId,
	    tabPageNavigationKeyId,
	    searchNavigationKeyId,
	    targetNavigationKeyId,
	    gotoTooltipFieldId,
	    id,
	    version
	  };
	  
	  /**
	   * Child collection for the CI_NAV_OPT_CTXT rows. Its constructor is package-private, so only
	   * holders in this package can create it.
	   */
	  public static class Contexts
	    extends ChildCollectionProperty{
	    Contexts(PropertyHolder parentPropertyHolder, 
	       String propertyName, String tableName) {
	      super(parentPropertyHolder, propertyName, tableName);
	    }
	   
	    /**
	     * Returns the shared static child holder rather than one rooted at this collection, so
	     * paths through it start from the context entity itself.
	     */
	    public NavigationOptionContext.EntityProperties childProperties() {
	      return NavigationOptionContext.properties;
	    }
	    @Override
	    public PropertyHolder getAbstractChildProperties() {
	      return childProperties();
	    }
	  }
	  
	  public static class Usages
	    extends ChildCollectionProperty{
	    Usages(PropertyHolder parentPropertyHolder, 
	       String propertyName, String tableName) {
	      super(parentPropertyHolder, propertyName, tableName);
	    }
	   
	    public NavigationOptionUsage.EntityProperties childProperties() {
	      return NavigationOptionUsage.properties;
	    }
	    @Override
	    public PropertyHolder getAbstractChildProperties() {
	      return childProperties();
	    }
	  }

      /**
       * Property type that other holders declare to point at a navigation option, as both child
       * entities do for navigationOptionId. An instance stands for the current value and keeps a
       * companion for the prior value, created on first use.
       */
      public static class ReferenceProperty extends ReferencePropertyValue{
        public ReferenceProperty(PropertyHolder propertyHolder, 
          String propertyName, String tableName, String dbName,String owner,
          boolean isInPK, boolean isOptional) {
          super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
     
        /**
         * On the first call, builds the companion from this property's own holder, name, table,
         * dbName, owner and key/optional flags, then caches it in oldValue. Later calls return
         * that same object.
         */
        public ReferencePropertyValue getOldValue(){
          if (oldValue == null) {
            oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(),
              this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
          }
          return oldValue;
        }
     
        /**
         * Compares the current reference with the cached old companion and negates the result. The
         * Condition holds when the referenced navigation option differs.
         */
        public Condition wasChanged(){
          return isEqualTo(getOldValue()).not();
        }
     
        /**
         * These fixed answers mark this object as the new-version side. The companion from
         * getOldValue is a plain ReferencePropertyValue and lacks these overrides.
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
       * Base value type for references to a navigation option. Both isEqualTo overloads, one
       * taking another reference value and one taking a NavigationOption_Id, pass to the inherited
       * privateEqualTo.
       */
      public static class ReferencePropertyValue
        extends ManyToOnePropertyValue<NavigationOption> {
     
        public ReferencePropertyValue(PropertyHolder propertyHolder,
          String propertyName, String tableName, String dbName,String owner,
          boolean isInPK, boolean isOptional) {
          super(propertyHolder,propertyName,tableName,dbName,owner,isInPK,isOptional);
        }

        public Condition isEqualTo(ReferencePropertyValue other){
          return privateEqualTo(other);
        }
       
        public Condition isEqualTo(NavigationOption_Id id){
          return privateEqualTo(id);
        }
 
        /**
         * Names the table the reference points at, without the space padding used in the metadata
         * strings.
         */
        @Override
        public String getReferencedTableName() {
          return "CI_NAV_OPT";
        }
      }
  } 
}
