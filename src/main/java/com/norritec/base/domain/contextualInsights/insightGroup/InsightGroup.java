package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * An instance of the {@link InsightGroup} entity type.
 */
public interface InsightGroup extends SimpleKeyedBusinessEntity<InsightGroup>, SessionManagedEntity,
    LocaleDependentBusinessEntity<InsightGroup>, Versioned {

  /**
   * The entity properties corresponding to this entity type.
   */
  static final EntityProperties properties = new EntityProperties();

  /**
   * The typed ID to uniquely identify this instance of {@link InsightGroup}.
   */
  InsightGroup_Id getId();

  /**
   * The insight class lookup value of this insight group.
   */
  InsightClassLookup getInsightClass();

  /**
   * The business object data area as XML.
   */
  Document getBusinessObjectXMLDataArea();

  /**
   * A reference to a BO with which insight group is associated.
   */
  BusinessObject getBusinessObject();

  /**
   * The child collection of insight group types.
   */
  InsightGroupInsightGroupTypes getInsightGroupTypes();

  /**
   * The child collection of characteristics.
   */
  InsightGroupCharacteristics getCharacteristics();

  /**
   * Returns the child <em>characteristics</em> of the given {@link CharacteristicType}, sorted.
   *
   * @param characteristicType the type of Characteristic to be retrieved.
   */
  List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  /**
   * The child collection of visual structures.
   */
  InsightGroupVisualStructures getVisualStructures();

  /**
   * Creates a data transfer object that holds a structured representation of this business entity.
   */
  @Override
  InsightGroup_DTO getDTO();

  /**
   * Retrieves {@link InsightGroup_Language} (the language dependent part of the data) for this entity.
   */
  InsightGroup_Language fetchLanguageEntity();

  /**
   * Corresponds to property {@link EntityProperties#languageDescription}
   */
  String fetchLanguageDescription();

  /**
   * Corresponds to property {@link EntityProperties#languageLongDescription}
   */
  String fetchLanguageLongDescription();

  /**
   * The metadata class for the properties of this entity.
   * 
   * <p>
   * For use in creating the field references of the {@link InsightGroup} query.
   */
  static class EntityProperties extends PropertyHolder<InsightGroup> {

    /**
     * Builds the properties reached through another entity's reference property, as
     * InsightGroupCharacteristic.lookOnParentInsightGroup does with its insightGroupId, so fields
     * read from this holder follow that reference.
     */
    public EntityProperties(Property<InsightGroup> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Backs the static properties instance; a null referencing property makes this holder the root
     * of a query path rather than one reached through a reference.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      // The same literal entity name appears in other classes, so renaming the entity means
      // changing each copy by hand.
      return "insightGroup";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers cannot replace or reorder entries of the shared array; the copy
      // is shallow, so the Property objects themselves are shared.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The insight class lookup value of this insight group.
     */
    public final LookupProperty<InsightClassLookup> insightClass = new LookupProperty<>(
        new SinglePropertyStaticMetadata(this, "insightClass", "F1_INSIGHT_GRP                ",
            "INSIGHT_CLASS_FLG             ", false, 4, 0));

    /**
     * The business object data area as XML.
     */
    public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(
        new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_INSIGHT_GRP                ",
            "BO_XML_DATA_AREA              ", false, 1073741824, 0));

    /**
     * A reference to a BO with which insight group is associated.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, "businessObjectId", "F1_INSIGHT_GRP                ", "F1C801R01   ", "F1  ", false, false);

    /**
     * The description of the insight group, taken from {@link InsightGroup_Language}.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDescription", "F1_INSIGHT_GRP_L              ", "DESCR100                      ", false, 100, 0, true));

    /**
     * The long description of the insight group, taken from {@link InsightGroup_Language}.
     */
    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageLongDescription", "F1_INSIGHT_GRP_L              ", "DESCRLONG                     ", false, 4000, 0,
        true));

    /**
     * The child collection of insight group types.
     */
    public final InsightGroupTypes insightGroupTypes = new InsightGroupTypes(this, "insightGroupTypes",
        "F1_INSIGHT_GRP_TYPE           ");

    /**
     * The child collection of characteristics.
     */
    public final Characteristics characteristics = new Characteristics(this, "characteristics",
        "F1_INSIGHT_GRP_CHAR           ");

    /**
     * The child collection of visual structures.
     */
    public final VisualStructures visualStructures = new VisualStructures(this, "visualStructures",
        "F1_INSIGHT_GRP_VISUAL_STR     ");

    /**
     * The typed ID to uniquely identify this instance of {@link InsightGroup}.
     */
    public final IdProperty<InsightGroup> id = new IdProperty<>(this, "F1_INSIGHT_GRP                ", "F1C801P0    ",
        "F1  ");

    /**
     * The version of this entity, used for optimistic locking.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_GRP                ");

    /**
     * Each call creates a new BusinessObject holder rooted at businessObjectId, so business object
     * fields are addressed through this insight group's reference.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(this.businessObjectId);
    }

    /**
     * Must stay below every property field: instance initializers run in textual order, so moving
     * this line up would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { insightClass, businessObjectXMLDataArea,
        businessObjectId, languageDescription, languageLongDescription, insightGroupTypes, characteristics,
        visualStructures, id, version };

    /**
     * childProperties gives the typed holder of the child entity; getAbstractChildProperties
     * returns that same static instance for code that only knows PropertyHolder.
     */
    public static class InsightGroupTypes extends ChildCollectionProperty {

      InsightGroupTypes(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      @SuppressWarnings("rawtypes")
      public InsightGroupType.EntityProperties childProperties() {
        return InsightGroupType.properties;
      }

      @Override
      @SuppressWarnings("rawtypes")
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Same pattern as InsightGroupTypes, for the characteristic child table.
     */
    public static class Characteristics extends ChildCollectionProperty {

      Characteristics(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      @SuppressWarnings("rawtypes")
      public InsightGroupCharacteristic.EntityProperties childProperties() {
        return InsightGroupCharacteristic.properties;
      }

      @Override
      @SuppressWarnings("rawtypes")
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Same pattern as InsightGroupTypes, for the visual structure child table.
     */
    public static class VisualStructures extends ChildCollectionProperty {

      VisualStructures(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      @SuppressWarnings("rawtypes")
      public InsightGroupVisualStructure.EntityProperties childProperties() {
        return InsightGroupVisualStructure.properties;
      }

      @Override
      @SuppressWarnings("rawtypes")
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /* Reference to an insight group that can be compared with its old value. */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Created on first use and then reused, so every wasChanged call compares against the same
       * old-value object.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public boolean isOldVersion() {
        // This property always stands for the current value; the earlier value is reached only
        // through getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        // Always true, matching isOldVersion returning false.
        return true;
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Built from the same holder, name, table, column, owner and key flags, so it addresses
          // the same column as this property.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the one held in the old value.
        return isEqualTo(getOldValue()).not();
      }
    }

    /* Reference to an insight group */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InsightGroup> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue source) {
        return privateEqualTo(source);
      }

      public Condition isEqualTo(InsightGroup_Id source) {
        return privateEqualTo(source);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the space-padded table names passed to the property metadata.
        return "F1_INSIGHT_GRP";
      }
    }
  }
}
