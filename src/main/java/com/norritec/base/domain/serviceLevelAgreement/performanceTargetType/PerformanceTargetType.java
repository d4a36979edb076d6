/*
 * Declares the read contract for a performance target type entity and the static property metadata
 * used to build conditions over it. The interface exposes the category, the XML data area, two
 * referenced business objects, a default portal page, characteristics and descriptions in the
 * session language. EntityProperties maps each property to a table and column. The shared
 * `properties` instance has no referencing property, while the lookOn methods build nested holders
 * that walk from this entity to a referenced one. ReferenceProperty and ReferencePropertyValue let
 * callers compare a reference against another reference value or an id, and detect a changed
 * reference through a cached old value.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.portal.portalPage.PortalPage;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

public interface PerformanceTargetType extends SimpleKeyedBusinessEntity<PerformanceTargetType>,
    SessionManagedEntity, LocaleDependentBusinessEntity<PerformanceTargetType>, Versioned {

  /**
   * Root holder built through the private constructor, so it has no referencing property; nested
   * holders come from the public constructor instead.
   */
  static public final EntityProperties properties = new EntityProperties();

  public PerformanceTargetType_Id getId();

  public String getTargetCategory();

  public Document getBusinessObjectXMLDataArea();

  public BusinessObject getPerformanceTargetBO();

  public BusinessObject getBusinessObject();

  public PortalPage getDefaultPortalCd();

  public PerformanceTargetTypeCharacteristics getCharacteristics();

  /**
   * Returns a raw List, so the signature does not fix the element type.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  public PerformanceTargetType_DTO getDTO();

  /**
   * Convenience method to get the PerformanceTargetType_Language entity associated with the current session language
   */
  PerformanceTargetType_Language fetchLanguageEntity();
  /**
   * Convenience method to get the description per the current locale.
   */
  String fetchLanguageDescription();
  /**
   * Convenience method to get the long description per the current locale.
   */
  String fetchLanguageLongDescription();

static public class EntityProperties extends PropertyHolder<PerformanceTargetType> {
  /**
   * Used when this entity is reached through a reference property of another holder; that property
   * links the nested path.
   */
  public EntityProperties(Property<PerformanceTargetType> referencingProperty) {
    super(referencingProperty);
  }
  private EntityProperties() {
    super(null);
  }
   @Override
  public String getEntityName() {
    return "performanceTargetType";
  }

   @Override
  public final Property[] getAllProperties() {
    // Returns a copy, so callers cannot replace or reorder entries in the shared array, though the
    // Property objects inside it are the same instances.
    return ALL_PROPERTIES.clone();
  }

  /**
   * Table and column names are passed with trailing blanks exactly as written here; the length
   * limit for this column is 254.
   */
  public final StringProperty targetCategory =
      new StringProperty(
          new SinglePropertyStaticMetadata(this, "targetCategory", "F1_PERF_TGT_TYPE              ", "PERF_TARGET_CAT_XFLG          ", false, 254, 0));

  /**
   * The length bound 1073741824 is 2 to the power 30.
   */
  public final XMLTypeProperty businessObjectXMLDataArea =
      new XMLTypeProperty(
          new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_PERF_TGT_TYPE              ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));

  /**
   * This reference property is the one lookOnPerformanceTargetBO passes on to the nested
   * BusinessObject holder.
   */
  public final BusinessObject.EntityProperties.ReferenceProperty performanceTargetBOId =
      new BusinessObject.EntityProperties.ReferenceProperty(this, "performanceTargetBOId", "F1_PERF_TGT_TYPE              ", "F1C690R3    ", "F1  ", false, false);

  public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
      new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_PERF_TGT_TYPE              ", "F1C690R1    ", "F1  ", false, false);

  public final com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties.ReferenceProperty defaultPortalCdId =
      new com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties.ReferenceProperty(this, "defaultPortalCdId", "F1_PERF_TGT_TYPE              ", "F1C690R2    ", "F1  ", false, false);

  /**
   * Unlike the main-table properties above, the two description properties point at a separate
   * table and pass an extra trailing true argument.
   */
  public final StringProperty languageDescription =
      new StringProperty(
          new SinglePropertyStaticMetadata(this, "languageDescription", "F1_PERF_TGT_TYPE_L            ", "DESCR100                      ", false, 100, 0, true));

  public final StringProperty languageLongDescription =
      new StringProperty(
          new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_PERF_TGT_TYPE_L            ", "DESCRLONG                     ", false, 4000, 0, true));

  /**
   * Child collection over the characteristic table; its child metadata is resolved through
   * Characteristics.childProperties.
   */
  public final Characteristics characteristics =
      new Characteristics(this, "characteristics", "F1_PERF_TGT_TYPE_CHAR         ");

  public final IdProperty<PerformanceTargetType> id =
      new IdProperty<PerformanceTargetType>(this, "F1_PERF_TGT_TYPE              ", "F1C690P0    ", "F1  ");

  public final VersionProperty version =
      new VersionProperty(this, "F1_PERF_TGT_TYPE              ");

  /**
   * Each call creates a new holder rooted at the reference property, so conditions built from it
   * navigate from this entity to the referenced BusinessObject.
   */
  public final BusinessObject.EntityProperties lookOnPerformanceTargetBO(){
    return new BusinessObject.EntityProperties(this.performanceTargetBOId);
  }

  public final BusinessObject.EntityProperties lookOnBusinessObject(){
    return new BusinessObject.EntityProperties(this.businessObjectId);
  }

  public final com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties lookOnDefaultPortalCd(){
    return new com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties(this.defaultPortalCdId);
  }

  /**
   * Java runs instance field initializers in textual order, so this array must stay below every
   * property it lists; moving it above them would fill it with nulls.
   */
  private final Property[] ALL_PROPERTIES = {
    targetCategory, businessObjectXMLDataArea, performanceTargetBOId,
    businessObjectId, defaultPortalCdId, languageDescription, languageLongDescription,
    characteristics, id, version
  };

  static public class Characteristics extends ChildCollectionProperty {
    Characteristics(PropertyHolder holder, String propertyName, String tableName) {
      super(holder, propertyName, tableName);
    }

    /**
     * Returns the shared static holder of the child entity, not a nested holder tied to this
     * collection.
     */
    public PerformanceTargetTypeCharacteristic.EntityProperties childProperties() {
      return PerformanceTargetTypeCharacteristic.properties;
    }

    @Override
    public PropertyHolder getAbstractChildProperties() {
      return childProperties();
    }
  }

  static public class ReferenceProperty extends ReferencePropertyValue {
    public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    /**
     * Created on the first getOldValue call and then cached for this ReferenceProperty instance,
     * using the same holder, name, table, column, owner and key and optional flags.
     */
    private ReferencePropertyValue oldValue;
    public ReferencePropertyValue getOldValue() {
      if (oldValue == null) {
        oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
      }
      return oldValue;
    }

    /**
     * Yields a condition that holds when the current reference differs from the cached old value,
     * by negating isEqualTo.
     */
    public Condition wasChanged() {
      return this.isEqualTo(this.getOldValue()).not();
    }

    /**
     * This property always stands for the new version; the old side of a comparison is the
     * separate object returned by getOldValue.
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

  static public class ReferencePropertyValue extends ManyToOnePropertyValue<PerformanceTargetType> {

    public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    /**
     * Both overloads delegate to privateEqualTo, so a reference can be compared with another
     * reference value or with a concrete id.
     */
    public Condition isEqualTo(ReferencePropertyValue other) {
      return this.privateEqualTo(other);
    }

    public Condition isEqualTo(PerformanceTargetType_Id id) {
      return this.privateEqualTo(id);
    }

    /**
     * Returned without trailing blanks, unlike the padded table names passed to the metadata
     * constructors.
     */
    @Override
    public String getReferencedTableName() {
      return "F1_PERF_TGT_TYPE";
    }

  }
}
}
