package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * A generic entity that contains the logic needed to communicate with mobile systems.
 * 
**/
public interface F1MobileComponent extends SimpleKeyedBusinessEntity<F1MobileComponent>,
	 SessionManagedEntity, LocaleDependentBusinessEntity<F1MobileComponent>,
	SystemData, Versioned {

  /**
   * Shared metadata for the entity. Interface fields are implicitly public static final, so every
   * caller sees this one root instance, which is built with no referencing property.
   */
  EntityProperties properties = new EntityProperties();

  /** The entity id of the F1MobileComponent. */
  F1MobileComponent_Id getId();

  /**
   * Return the value of customization owner.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Return the value of F1MobileComponentType.
   */
  public String getF1MobileComponentType();

  /**
   * Return the value of F1ExpirationDays.
   */
  public BigInteger getF1ExpirationDays();

  /**
   * Return the value of BusinessObjectXMLDataArea.
   */
  public Document getBusinessObjectXMLDataArea();

  /**
   * Return the Business Object.
   */
  public BusinessObject getBusinessObject();

  /**
   * Return the key for the Data Area.
   */
  public DataArea_Id getDataAreaId();

  /**
   * Return the entity that is referenced by Data Area through dataAreaId.
   */
  public DataArea fetchDataArea();

  /**
   * Return the id property for Remote Message Business Object.
   */
  public BusinessObject_Id getF1RemoteMessageBusinessObjectId();

  /**
   * Return the entity that is referenced by Remote Message Business Object through f1RemoteMessageBusinessObjectId.
   */
  public BusinessObject fetchF1RemoteMessageBusinessObject();

  /**
   * Return the id property for Mobile Component Business Object.
   */
  public BusinessObject_Id getF1MobileComponentBOId();

  /**
   * Return the entity that is referenced by Mobile Component Business Object through f1MobileComponentBOId.
   */
  public BusinessObject fetchF1MobileComponentBO();

  /**
   * Use this method to fetch Characteristic instances associated with F1MobileComponent.
   */
  public F1MobileComponentCharacteristics getCharacteristics();

  /**
   * Convenience method to obtain sorted list of Characteristic instances.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  /**
   * Use this method to fetch Mobile Component Content instances associated with F1MobileComponent.
   */
  public F1MobileComponentMobileComponentContents getMobileComponentContents();

  /**
   * Return the data transfer object for the F1MobileComponent.
   */
  @Override
  public F1MobileComponent_DTO getDTO();

  /**
   * Retrieve the language entity.
   */
  public F1MobileComponent_Language fetchLanguageEntity();
  /**
   * Retrieve the long description.
   */
  public String fetchLanguageLongDescription();
  /**
   * Retrieve the detailed description.
   */
  public String fetchLanguageDetailDescription();
  
  /**
   * The method will return the Business Object Instance of the F1MobileComponent.  
   */
  public BusinessObjectInstance getBOInstance(); 

  /**
   * Returns <code>true</code> if customization owner is present in the object.
   */
  public boolean hasCustomizationOwner();
  
  /**
   * Returns <code>true</code> if characteristics are present in the object.
   */
  public boolean hasCharacteristics();
  
  /**
   * Translates the component type field to an enum
   */
  public MobileComponentType getMobileComponentType();

  /**
   * Returns the name of the component
   */
  public String getComponentName();

  /**
   * Returns a list of all the types and content for the component.
   */
  public List<F1MobileComponentContent> getAllMobileContent();

  /**
   * Returns a list of all contents of a certain type for the component.
   */
  public List<F1MobileComponentContent> getMobileContentForType(F1ContentTypeLookup typeLookup);

  /**
   * Returns a list of the contents of a certain type and owner for the component.
   */
  public List<F1MobileComponentContent> getMobileContentForTypeOwner(F1ContentTypeLookup typeLookup,
      CustomizationOwnerLookup owner);

  /***
   * F1MobileComponent Properties
   */
  class EntityProperties extends PropertyHolder<F1MobileComponent> {

    /**
     * Builds a holder reached through a reference held by another entity, as
     * lookOnParentF1ComponentName in F1MobileComponentCharacteristic does. Conditions written
     * against it follow that reference.
     */
    public EntityProperties(Property<F1MobileComponent> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Used only for the static properties instance. The null referencing property marks the holder
     * as describing this entity directly.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "f1MobileComponent";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers cannot replace or reorder entries in the array that every caller
      // shares.
      return ALL_PROPERTIES.clone();
    }

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this,
        "customizationOwner", "F1_MOBILE_COMPONENT           ", "OWNER_FLG                     ", false, 4, 0));
    public final StringProperty f1MobileComponentType = new StringProperty(new SinglePropertyStaticMetadata(this,
        "f1MobileComponentType", "F1_MOBILE_COMPONENT           ", "F1_MOB_COMP_TYPE_CD           ", false, 30, 0));
    public final IntegerProperty f1ExpirationDays = new IntegerProperty(new SinglePropertyStaticMetadata(this,
        "f1ExpirationDays", "F1_MOBILE_COMPONENT           ", "F1_EXPIRATION_TIME_DUR        ", false, 6, 0));
    public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this,
        "businessObjectXMLDataArea", "F1_MOBILE_COMPONENT           ", "BO_XML_DATA_AREA              ", false,
        1073741824, 0));
    /**
     * The last two flags are isInPK and isOptional, as the ReferenceProperty constructor names
     * them. The business object reference is required and outside the key, while dataAreaId and
     * the two business object references below it are optional.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId",
        "F1_MOBILE_COMPONENT           ", "F1C731R1    ", "F1  ", false, false);
    public final DataArea.EntityProperties.ReferenceProperty dataAreaId = new DataArea.EntityProperties.ReferenceProperty(this, "dataAreaId", "F1_MOBILE_COMPONENT           ",
        "F1C731R6    ", "F1  ", false, true);
    public final BusinessObject.EntityProperties.ReferenceProperty f1RemoteMessageBusinessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
        "f1RemoteMessageBusinessObjectId", "F1_MOBILE_COMPONENT           ", "F1C731R3    ", "F1  ", false, true);
    public final BusinessObject.EntityProperties.ReferenceProperty f1MobileComponentBOId = new BusinessObject.EntityProperties.ReferenceProperty(this, "f1MobileComponentBOId",
        "F1_MOBILE_COMPONENT           ", "F1C731R2    ", "F1  ", false, true);
    /**
     * These two descriptions live in the language table F1_MOBILE_COMPONENT_L rather than the main
     * table. They alone pass the extra trailing true flag, and they are read through the
     * fetchLanguage methods.
     */
    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageLongDescription", "F1_MOBILE_COMPONENT_L         ", "DESCR254                      ", false, 254, 0,
        true));
    public final StringProperty languageDetailDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDetailDescription", "F1_MOBILE_COMPONENT_L         ", "DESCR4000                     ", false, 4000, 0,
        true));
    /**
     * The child collections name only their child tables. Their column metadata comes from the
     * child entity's own static properties through childProperties.
     */
    public final Characteristics characteristics = new Characteristics(this, "characteristics",
        "F1_MOB_COMP_CHAR              ");
    public final MobileComponentContents mobileComponentContents = new MobileComponentContents(this,
        "mobileComponentContents", "F1_MOB_COMP_CNT               ");
    public final IdProperty<F1MobileComponent> id = new IdProperty<F1MobileComponent>(this, "F1_MOBILE_COMPONENT           ",
        "F1C731P0    ", "F1  ");
    public final VersionProperty version = new VersionProperty(this, "F1_MOBILE_COMPONENT           ");

    /**
     * Each call builds a new holder rooted at businessObjectId, so conditions can reach fields of
     * the referenced business object. The other lookOn methods do the same for their own
     * references.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    public final DataArea.EntityProperties lookOnDataArea() {
      return new DataArea.EntityProperties(dataAreaId);
    }

    public final BusinessObject.EntityProperties lookOnF1RemoteMessageBusinessObject() {
      return new BusinessObject.EntityProperties(f1RemoteMessageBusinessObjectId);
    }

    public final BusinessObject.EntityProperties lookOnF1MobileComponentBO() {
      return new BusinessObject.EntityProperties(f1MobileComponentBOId);
    }

    /**
     * This must stay after every property field. Instance initializers run in textual order, so if
     * placed earlier this array would hold nulls. Its order, not declaration order, is what
     * getAllProperties reports.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { customizationOwner, f1MobileComponentType, f1ExpirationDays,
        businessObjectXMLDataArea, businessObjectId, languageLongDescription, languageDetailDescription,
        characteristics, mobileComponentContents, dataAreaId, f1RemoteMessageBusinessObjectId, f1MobileComponentBOId, id,
        version };

    /**
     * childProperties hands out the child's shared static properties rather than a holder rooted
     * at this collection.
     */
    public static class Characteristics extends ChildCollectionProperty {

      Characteristics(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public F1MobileComponentCharacteristic.EntityProperties childProperties() {
        return F1MobileComponentCharacteristic.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class MobileComponentContents extends ChildCollectionProperty {

      MobileComponentContents(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public F1MobileComponentContent.EntityProperties childProperties() {
        return F1MobileComponentContent.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    /**
     * A reference to this entity held by another entity. It stands for the new value and keeps a
     * twin for the old value, so change conditions can compare the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The twin is built once on first use and then reused. It has the same holder, name,
        // table, column, owner and flags, so both sides describe the same column.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Gets the condition that this property has changed
       */
      public Condition wasChanged() {
        // True when the new reference differs from the old one, and false when the reference is
        // unchanged.
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * These answers are fixed: this object is always the new side. The twin from getOldValue is
       * a plain ReferencePropertyValue without these overrides.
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

    /**
     * Base for reference conditions. The overloads compare against another reference column or
     * against a fixed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileComponent> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue referenceProperty) {
        return privateEqualTo(referenceProperty);
      }

      public Condition isEqualTo(F1MobileComponent_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returned unpadded, unlike the blank-padded table names in the metadata above.
        return "F1_MOBILE_COMPONENT";
      }
    }
  }

}
