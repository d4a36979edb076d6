/*
 * Declares the insight type entity and, in the nested EntityProperties, the static metadata used
 * to build change-handling conditions over it. Each property field binds a name to a table and
 * column: the language descriptions sit in F1_INSIGHT_TYPE_L, the four child collections in their
 * own tables, and the rest in F1_INSIGHT_TYPE. The shared properties instance is the root holder.
 * The public constructor instead chains a holder onto a referencing property, which is how lookOn
 * methods elsewhere, such as lookOnParentInsightType in InsightTypeAlgorithm, reach these fields.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionTrackingLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import org.w3c.dom.Document;

/**
 * Insight Type
 * 
 * Every insight entry belongs to an insight type.
 * 
 * Each Insight type is associated to a business object which defines its XML data area.
 */
public interface InsightType extends com.norritec.base.api.SimpleKeyedBusinessEntity<InsightType>, com.norritec.base.api.SessionManagedEntity, com.norritec.base.api.LocaleDependentBusinessEntity<InsightType>, com.norritec.base.api.SystemData, com.norritec.base.api.Versioned {

  /**
   * Interface fields are implicitly public static final, so this one holder is built with no
   * referencing property and is shared by every caller of InsightType.properties.
   */
  static final EntityProperties properties = new EntityProperties();

  public InsightType_Id getId();

  /**
   * Visual Structure Flag
   * 
   * This defines how the insights display their information.
   * 
   * @return Visual Structure Flag
   */
  public InsightVisualStructureLookup getInsightVisualStructure();

  /**
   * Insight Action Tracking
   * 
   * This controls if an Action can be taken on an Insight.
   * 
   * @return Insight Action Tracking
   */
  public InsightActionTrackingLookup getInsightActionTracking();

  /**
   * Business Object XML Data Area
   * 
   * @return Business Object XML Data Area
   */
  public Document getBusinessObjectXMLDataArea();

  /**
   * Owner Flag
   * 
   * Who owns this object, and can modify it.
   * 
   * @return Owner Flag
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Business Object
   * 
   * @return Business Object
   */
  public BusinessObject getBusinessObject();

  /**
   * Insight User Actions
   * 
   * @return Insight User Actions
   */
  public InsightTypeUserActions getUserActions();

  /**
   * Insight Algorithms
   * 
   * @return Insight Algorithms
   */
  public InsightTypeAlgorithms getAlgorithms();

  /**
   * Insight Type Characteristics
   * 
   * @return Insight Type Characteristics
   */
  public InsightTypeCharacteristics getCharacteristics();

  /**
   * Insight Type Visual Settings
   * 
   * @return Insight Type Visual Settings
   */
  public InsightTypeVisualSettings getVisualSettings();

  /**
   * Get (an unmodifiable, sorted) list of insight type characteristics of a given characteristic
   * type.
   */
  public java.util.List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  public InsightType_DTO getDTO();

  /**
   * Provides access to language-specific data associated with this entity.
   */
  public InsightType_Language fetchLanguageEntity();

  /**
   * Returns the localized description of the element.
   * 
   * @return the localized description of the element
   */
  public String fetchLanguageDescription();

  /**
   * Returns the long localized description of the element.
   * 
   * @return the long localized description of the element
   */
  public String fetchLanguageLongDescription();

  /**
   * Field initializers run in declaration order after the superclass constructor, so
   * ALL_PROPERTIES is declared last and sees every property already built.
   */
  static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<InsightType> {
    /**
     * Roots this holder at a property of another entity, so its fields describe an insight type
     * reached through that reference rather than the entity on its own.
     */
    public EntityProperties(com.norritec.base.api.Property<InsightType> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Passing null makes this the root holder, and because the constructor is private, only the
     * static properties field creates one.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "insightType";
    }

    /**
     * Returns a fresh copy of the array, so a caller that reorders or overwrites entries leaves
     * ALL_PROPERTIES intact; the Property objects themselves are shared.
     */
    public final com.norritec.base.api.Property[] getAllProperties() {
      return (com.norritec.base.api.Property[])ALL_PROPERTIES.clone();
    }

    /**
     * Each metadata call passes the holder, the property name, blank-padded table and column
     * names, a boolean and two numbers; these four main-table columns all pass false for the
     * boolean.
     */
    public final com.norritec.base.api.changehandling.LookupProperty<InsightVisualStructureLookup> insightVisualStructure = new com.norritec.base.api.changehandling.LookupProperty<InsightVisualStructureLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "insightVisualStructure", "F1_INSIGHT_TYPE               ", "VISUAL_STRUCTURE_FLG          ", false, 4, 0));
    public final com.norritec.base.api.changehandling.LookupProperty<InsightActionTrackingLookup> insightActionTracking = new com.norritec.base.api.changehandling.LookupProperty<InsightActionTrackingLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "insightActionTracking", "F1_INSIGHT_TYPE               ", "INSIGHT_ACT_TRACK_FLG         ", false, 4, 0));
    /**
     * The XML data area column is exposed as an XMLTypeProperty, matching
     * getBusinessObjectXMLDataArea returning a DOM Document.
     */
    public final com.norritec.base.api.changehandling.XMLTypeProperty businessObjectXMLDataArea = new com.norritec.base.api.changehandling.XMLTypeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_INSIGHT_TYPE               ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));
    public final com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_INSIGHT_TYPE               ", "OWNER_FLG                     ", false, 4, 0));
    /**
     * A reference to an insight type held by another entity's holder. It stands for the current
     * value, and getOldValue supplies the matching prior value for change detection.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Cached prior-value companion, which stays null until getOldValue is first called.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Builds the old-value object on the first call from this property's own holder, names and
       * key flags, then returns that same instance on every later call.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * True when the current reference differs from the old one, computed as equality against
       * getOldValue and then negated.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixes this class as the new-version side of the pair; ReferencePropertyValue declares
       * neither method, so the old value answers with whatever its superclass returns.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Value form of a reference to an insight type, used both as the old-value companion and as
     * the base class of ReferenceProperty.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<InsightType> {
      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * The typed overloads limit comparisons to another insight-type reference or an
       * InsightType_Id, and both hand off to the inherited privateEqualTo.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(InsightType_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the table name without the blank padding used in the metadata strings.
       */
      public String getReferencedTableName() {
        return "F1_INSIGHT_TYPE";
      }
    }

    /**
     * Link from an insight type to its business object, passed with isInPK false and isOptional
     * false.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_INSIGHT_TYPE               ", "F1C780R01   ", "F1  ", false, false);

    /**
     * Each call builds a new BusinessObject holder rooted at businessObjectId, so conditions can
     * be written on the referenced business object's own properties.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    /**
     * Both descriptions map to F1_INSIGHT_TYPE_L rather than the main table and pass an extra
     * trailing true that no main-table property carries.
     */
    public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_INSIGHT_TYPE_L             ", "DESCR100                      ", false, 100, 0, true));
    public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_INSIGHT_TYPE_L             ", "DESCRLONG                     ", false, 4000, 0, true));
    /**
     * Child collection whose child metadata is the shared InsightTypeUserAction.properties; the
     * constructor is package-private, so only code in this package can create one.
     */
    public static class UserActions extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      UserActions(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Typed accessor; getAbstractChildProperties returns the same holder under the general
       * PropertyHolder type for code that does not know the child type.
       */
      public InsightTypeUserAction.EntityProperties childProperties() {
        return InsightTypeUserAction.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final UserActions userActions = new UserActions(this, "userActions", "F1_INSIGHT_TYPE_USER_ACT      ");
    /**
     * Same shape as UserActions with InsightTypeAlgorithm metadata as the children;
     * InsightTypeAlgorithm points back here through its insightTypeId field.
     */
    public static class Algorithms extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Algorithms(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InsightTypeAlgorithm.EntityProperties childProperties() {
        return InsightTypeAlgorithm.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final Algorithms algorithms = new Algorithms(this, "algorithms", "F1_INSIGHT_TYPE_ALG           ");
    public static class Characteristics extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Characteristics(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InsightTypeCharacteristic.EntityProperties childProperties() {
        return InsightTypeCharacteristic.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final Characteristics characteristics = new Characteristics(this, "characteristics", "F1_INSIGHT_TYPE_CHAR          ");
    public static class VisualSettings extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      VisualSettings(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InsightTypeVisualSetting.EntityProperties childProperties() {
        return InsightTypeVisualSetting.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * This table name already fills the fixed width, so unlike the other collections it carries no
     * trailing blanks.
     */
    public final VisualSettings visualSettings = new VisualSettings(this, "visualSettings", "F1_INSIGHT_TYPE_VISUAL_SETTING");
    /**
     * Key property of the main table, in line with SimpleKeyedBusinessEntity and getId returning
     * InsightType_Id.
     */
    public final com.norritec.base.api.changehandling.IdProperty<InsightType> id = new com.norritec.base.api.changehandling.IdProperty<InsightType>(this, "F1_INSIGHT_TYPE               ", "F1C780P0    ", "F1  ");

    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_INSIGHT_TYPE               ");

    /**
     * Must stay after every field it lists, because an earlier declaration would copy null
     * entries; a new property has to be added here to appear in getAllProperties.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {insightVisualStructure, insightActionTracking, businessObjectXMLDataArea, customizationOwner, businessObjectId, languageDescription, languageLongDescription, userActions, algorithms, characteristics, visualSettings, id, version};
  }
}
