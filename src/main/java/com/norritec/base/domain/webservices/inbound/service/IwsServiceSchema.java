package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A schema that defines parameters handled by the particular operations in an
 * Iws Service.
 * <p>
 * Business keyed entity interface.
 * 
 */
public interface IwsServiceSchema extends CompositeKeyedBusinessEntity<IwsServiceSchema>, OwnedChildEntity<IwsServiceSchema>,
    SystemData, Versioned {

  /**
   * string to represent an xsd that does not contain any schema definition
   */
  public String EMPTY_SCHEMA = "<schema>\n\n" + "</schema>";

  //======================================
  // Instance:
  //======================================

  public IwsServiceSchema_Id getId();

  /**
   * The following are bridge methods that provide an accessor to the internal and external
   * id fields below in the id.
   * They are provided in the context where only the entity part is of interest - rather
   * than having
   * '.getId().getXXXXXX()' everywhere.
   * Retrieves iwsName.
   * This is not a null field.
   * 
   * @return IwsName
   */
  public IwsService fetchIdIwsName();

  /**
   * The following are bridge methods that provide an accessor to the internal and external
   * id fields below in the id.
   * They are provided in the context where only the entity part is of interest - rather
   * than having
   * '.getId().getXXXXXX()' everywhere.
   * Retrieves iwsSchemaName.
   * This is not a null field.
   * 
   * @return IwsSchemaName
   */
  public String fetchIdIwsSchemaName();

  /**
   * The following are bridge methods that provide an accessor to the internal and external
   * id fields below in the id.
   * They are provided in the context where only the entity part is of interest - rather
   * than having
   * '.getId().getXXXXXX()' everywhere.
   * Retrieves iwsSchemaType.
   * This is not a null field.
   * 
   * @return IwsSchemaType
   */
  public IwsSchemaTypeLookup fetchIdIwsSchemaType();

  /**
   * The following are bridge methods that provide an accessor to the internal and
   * external id fields below in the id.
   * They are provided in the context where only the entity part is of interest -
   * rather than having '.getId().getXXXXXX()' everywhere.
   * Retrieves customizationOwner.
   * This is not a null field.
   * 
   * @return Customization Owner
   */
  public CustomizationOwnerLookup fetchIdCustomizationOwner();

  /**
   * An IWS Service schema definition.
   * 
   * @return Iws Schema Definition
   */
  public String getIwsSchemaDefinition();

  //======================================
  // Header stuff:
  //======================================

  @Override
  public IwsServiceSchema_DTO getDTO();
  
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();
  
  //======================================
  // The following are the meta data properties:
  //======================================
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Property metadata for change-handling conditions. The root instance is held in the static
   * properties field, and other instances are reached through a referencing property.
   */
  public static class EntityProperties extends PropertyHolder<IwsServiceSchema> {

    //======================================
    // Property holder constructors:
    //======================================

    public EntityProperties(final Property<IwsServiceSchema> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Used only for the static root holder, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    //======================================
    // getEntityName():
    //======================================

    @Override
    public String getEntityName() {
      return "iwsServiceSchema";
    }

    //======================================
    // Property managment:
    //======================================

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or replace entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    //======================================
    // string-valued SIMPLE properties:
    //======================================

    public final StringProperty iwsSchemaDefinition = new StringProperty(
        new SinglePropertyStaticMetadata(this, "iwsSchemaDefinition",
            "F1_IWS_SVC_SCHEMA             ", "IWS_SCHEMA_DEFN               ",
            false, 1073741824, 0));

    //======================================
    // id property:
    //======================================

    public final IdProperty<IwsServiceSchema> id = new IdProperty<IwsServiceSchema>(
        this, "F1_IWS_SVC_SCHEMA             ", "F1C902P0    ", "F1  ");

    /**
     * The fetchId methods above read iwsName, iwsSchemaName, iwsSchemaType and customizationOwner
     * from the key.
     */
    public final StringProperty iwsSchemaName = new StringProperty(
        new SinglePropertyStaticMetadata(this, "iwsSchemaName",
            "F1_IWS_SVC_SCHEMA             ", "IWS_SCHEMA_NAME               ",
            true, 254, 0));

    //======================================
    // Lookup and reference properties from this entity:
    //======================================

    public final LookupProperty<IwsSchemaTypeLookup> iwsSchemaType = new LookupProperty<IwsSchemaTypeLookup>(
        new SinglePropertyStaticMetadata(this, "iwsSchemaType",
            "F1_IWS_SVC_SCHEMA             ", "IWS_SCHEMA_TYPE_FLG           ",
            true, 4, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
        new SinglePropertyStaticMetadata(this, "customizationOwner",
            "F1_IWS_SVC_SCHEMA             ", "OWNER_FLG                     ",
            true, 4, 0));

    public final IwsService.EntityProperties.ReferenceProperty iwsNameId = new IwsService.EntityProperties.ReferenceProperty(this,
        "iwsNameId", "F1_IWS_SVC_SCHEMA             ", "F1C902R01   ", "F1  ",
        true, false);

    public final VersionProperty version = new VersionProperty(this,
        "F1_IWS_SVC_SCHEMA             ");

    //======================================
    // The following go through the referenced entities:
    //======================================
    public final IwsService.EntityProperties lookOnParentIwsName() {
      // Each call builds a new holder that reaches the parent service's properties through
      // iwsNameId.
      return new IwsService.EntityProperties(this.iwsNameId);
    }

    /**
     * Must stay below the fields it lists, because instance initializers run in textual order and
     * a forward reference here would not compile. List every property, since getAllProperties()
     * returns only these.
     */
    private final Property[] ALL_PROPERTIES = {iwsSchemaDefinition,
        iwsSchemaName, iwsSchemaType, customizationOwner, iwsNameId, id, version};

    //======================================
    // reference properties
    //======================================

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder holder,
          final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Created once on first use and cached. It describes the same property, but as a plain
        // ReferencePropertyValue.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
              this.getPropertyName(), this.getTableName(), this.getDbName(),
              this.getOwner(), this.isPKForeignKeyProperty(),
              this.isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * True when the current reference differs from the old value.
       */
      public Condition wasChanged() {
        return this.isEqualTo(
            (ReferencePropertyValue) this.getOldValue()).not();
      }

      /**
       * This class always reports the new version. The cached old value is a plain
       * ReferencePropertyValue, so these overrides do not apply to it.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends
        ManyToOnePropertyValue<IwsServiceSchema> {

      public ReferencePropertyValue(final PropertyHolder holder,
          final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares against another reference value. The overload below compares against a fixed
       * schema id.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {
        return this.privateEqualTo(other);
      }

      /**
       * 
       * <p>
       * One of the flavors of isEqualTo for ManyToOnePropertyValues
       * <p>
       * Builds a conditions that will compare this ManyToOnePropertyValue with
       * a specific Id of the entity referenced by this ManyToOnePropertyValue.
       */
      public Condition isEqualTo(final IwsServiceSchema_Id id) {
        return this.privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // This table name is unpadded, unlike the space-padded names passed to the metadata above.
        return "F1_IWS_SVC_SCHEMA";
      }
    }
  }
}
