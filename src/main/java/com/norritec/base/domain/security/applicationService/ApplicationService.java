/*
 * Declares the application service entity. It exposes its id, owner flag, child access modes and
 * language-dependent descriptions, and checks whether a user may use it with a given access mode
 * or authorization level. The static EntityProperties holder describes each persisted field, the
 * two descriptions stored in the language table, and the access-mode child collection, whose
 * childProperties link to ApplicationServiceAccessMode's holder. The ReferenceProperty types are
 * how other entities point at an application service, as ApplicationServiceAccessMode's
 * applicationServiceId does.
 */
package com.norritec.base.domain.security.applicationService;

public interface ApplicationService extends com.norritec.base.api.SimpleKeyedBusinessEntity<ApplicationService>, com.norritec.base.api.SessionManagedEntity, com.norritec.base.api.LocaleDependentBusinessEntity<ApplicationService>, com.norritec.base.api.SystemData, com.norritec.base.api.Versioned {

  public ApplicationService_Id getId();
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();
  public ApplicationServiceAccessModes getAccessModes();
  @Override public ApplicationService_DTO getDTO();
  public ApplicationService_Language fetchLanguageEntity();
  public String fetchLanguageDescription();
  public String fetchLanguageLongDescription();
  public boolean canBeAccessedByUser(com.norritec.base.domain.security.user.User user, com.norritec.base.api.lookup.AccessModeLookup accessMode);
  public boolean isUserAuthorized(com.norritec.base.domain.security.user.User user, com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id securityAuthorizationLevelId);
  public com.norritec.base.domain.common.metaDataService.MetaDataService fetchCorrespondingMetaDataService();

  /**
   * Shared root holder, built with no referencing property.
   */
  static final EntityProperties properties = new EntityProperties();
  static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<ApplicationService> {
    /**
     * Used by ApplicationServiceAccessMode.lookOnParentApplicationService, which passes
     * applicationServiceId, so the holder is rooted at that reference.
     */
    public EntityProperties(com.norritec.base.api.Property<ApplicationService> referencingProperty) {super(referencingProperty);}
    private EntityProperties() {super(null);}
    @Override public String getEntityName() {return "applicationService";}
    /**
     * A copy is returned so callers cannot alter the shared array.
     */
    @Override public final com.norritec.base.api.Property[] getAllProperties() {return ALL_PROPERTIES.clone();}

    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "SC_APP_SERVICE                ", "OWNER_FLG                     ", false, 4, 0)); //At index 0
    /**
     * Both description properties point at the language table rather than the main service table.
     */
    public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "SC_APP_SERVICE_L              ", "DESCR                         ", false, 60, 0, true)); //At index 1
    public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "SC_APP_SERVICE_L              ", "DESCRLONG                     ", false, 4000, 0, true)); //At index 2
    public static class AccessModes extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      AccessModes(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyname, String tableName){super(holder, propertyname, tableName);}
      /**
       * Returns the shared static holder of the access-mode entity, not one rooted at this
       * collection.
       */
      public com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode.EntityProperties childProperties() {return com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode.properties;} 
      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {return childProperties();}
    }
    /**
     * Uses the same table name as ApplicationServiceAccessMode's own metadata, which ties the
     * collection to those child rows.
     */
    public final AccessModes accessModes = new AccessModes(this, "accessModes", "CI_APP_SVC_ACC                ");//At index 3
    public final com.norritec.base.api.changehandling.IdProperty<ApplicationService> id = new com.norritec.base.api.changehandling.IdProperty<ApplicationService>(this, "SC_APP_SERVICE                ", "CI_CXC287P0 ", "F1  "); //At index 4

    public static class ReferenceProperty extends ReferencePropertyValue {
       public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);}
       private ReferencePropertyValue oldValue;
       /**
        * The old value is built on first request from this property's metadata and then reused.
        */
       public ReferencePropertyValue getOldValue() {if (oldValue == null) {oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());}; return oldValue;}
       /**
        * The condition is true when the reference no longer equals its old value.
        */
       public com.norritec.base.api.changehandling.Condition wasChanged() {return isEqualTo(getOldValue()).not();}
       public boolean isOldVersion() {return false;}
       public boolean isNewVersion() {return true;}

    }
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ApplicationService> {
       public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);}
       /**
        * Returned without the padding seen in the metadata table names.
        */
       public String getReferencedTableName() {return "SC_APP_SERVICE";}
       public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {return privateEqualTo(other);}
       public com.norritec.base.api.changehandling.Condition isEqualTo(ApplicationService_Id id) {return privateEqualTo(id);}

    }

    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "SC_APP_SERVICE                "); //At index 5
    /**
     * The order follows the index notes on the fields above. The array must stay last because
     * initializers run top to bottom, and any field listed before its declaration would be null
     * here.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = {customizationOwner ,languageDescription ,languageLongDescription ,accessModes ,id ,version };
  }

}
