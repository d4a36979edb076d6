/*
 * Declares the insight group type entity, which links one insight type to one insight group and
 * carries a sequence number, along with its static property metadata. EntityProperties holds one
 * property object per field, each bound to the F1_INSIGHT_GRP_TYPE table, and the static
 * properties instance is the root holder with no referencing property. ReferencePropertyValue and
 * ReferenceProperty let other entities point at an insight group type by its composite id and test
 * whether that reference changed. InsightGroupType_Per implements the interface methods and
 * resolves both parents through InsightGroupType_Id.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InsightGroupType
  extends CompositeKeyedBusinessEntity<InsightGroupType>,
    OwnedChildEntity<InsightGroupType>,
    Versioned {
  /**
   * Root property holder for this entity, built by the private constructor, so its referencing
   * property is null.
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties
    extends PropertyHolder<InsightGroupType> {
    /**
     * Builds a holder reached through a reference from another entity; lookOnParent methods create
     * a new one on each call, as lookOnParentInsightType does below for InsightType.
     */
    public EntityProperties(Property<InsightGroupType> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "insightGroupType";
    }

    /**
     * Returns a shallow copy, so callers can overwrite or reorder entries without altering the
     * shared array, while the property objects themselves stay shared.
     */
    public final com.norritec.base.api.Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /*
      This field is owned by this entity.
     */
    public final IntegerProperty sequence = new IntegerProperty(
      new SinglePropertyStaticMetadata
        (this, "sequence", "F1_INSIGHT_GRP_TYPE           ",
         "SEQ_NUM                       ", false, 3,
         0));

    public final IdProperty<InsightGroupType> id = new IdProperty<InsightGroupType>(this,
                                                 "F1_INSIGHT_GRP_TYPE           ",
                                                 "F1C805P0    ", "F1  ");

    /**
     * Reference to the parent insight type, one of the two parts of the composite key that
     * InsightGroupType_Id lists as many-to-one properties.
     */
    public final InsightType.EntityProperties.ReferenceProperty insightTypeId = new InsightType.EntityProperties.ReferenceProperty
      (this, "insightTypeId",
       "F1_INSIGHT_GRP_TYPE           ",
       "F1C805R02   ", "F1  ", true, false);

    /**
     * Gives a new InsightType holder whose referencing property is insightTypeId, so the parent's
     * properties can be addressed from this entity.
     */
    public final InsightType.EntityProperties lookOnParentInsightType() {
      return new InsightType.EntityProperties(insightTypeId);
    }

    /**
     * Reference to the owning insight group, the other key part;
     * InsightGroupType_Per.getOwningLists uses the same group to find its owning list.
     */
    public final InsightGroup.EntityProperties.ReferenceProperty insightGroupId = new InsightGroup.EntityProperties.ReferenceProperty(
                                                                         this,
                                                                         "insightGroupId",
                                                                         "F1_INSIGHT_GRP_TYPE           ",
                                                                         "F1C805R01   ",
                                                                         "F1  ",
                                                                         true,
                                                                         false);

    public final InsightGroup.EntityProperties lookOnParentInsightGroup() {
      return new InsightGroup.EntityProperties(insightGroupId);
    }

    /*
      This field is owned by this entity.
     */
    public final VersionProperty version = new VersionProperty(this,
                                             "F1_INSIGHT_GRP_TYPE           ");

    /**
     * Value of a many-to-one reference to an insight group type; both isEqualTo overloads delegate
     * to privateEqualTo, one comparing two reference values and one comparing against a concrete
     * key.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<InsightGroupType> {
      public ReferencePropertyValue(PropertyHolder parentHolder,
                                    String name, String tableName,
                                    String colName, String colQual,
                                    boolean inPK, boolean isOptional) {
        super(parentHolder, name, tableName, colName, colQual, inPK,
              isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue otherValue) {
        return privateEqualTo(otherValue);
      }

      public Condition isEqualTo(InsightGroupType_Id key) {
        return privateEqualTo(key);
      }

      /**
       * Table name without the trailing spaces that the column metadata strings above carry.
       */
      public String getReferencedTableName() {
        return "F1_INSIGHT_GRP_TYPE";
      }
    }

    public static class ReferenceProperty
      extends ReferencePropertyValue {
      /**
       * Created lazily by getOldValue and reused on every later call.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder parentHolder, String name,
                               String tableName, String colName,
                               String colQual, boolean inPK,
                               boolean isOptional) {
        super(parentHolder, name, tableName, colName, colQual, inPK,
              isOptional);
      }

      /**
       * Builds the old-value view once from this property's own holder, name, table, column, owner
       * and key flags, then returns the cached instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
                                         getTableName(), getDbName(),
                                         getOwner(), isPKForeignKeyProperty(),
                                         isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the current reference differs from the old value, built by negating the
       * equality condition.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this object as the new-value side; getOldValue supplies a separate
       * ReferencePropertyValue for the old side.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Must stay after every property field: instance initializers run in textual order, so
     * declaring it earlier would capture null entries.
     */
    private final Property[] ALL_PROPERTIES =
      { sequence,
        insightTypeId, insightGroupId, id, version };
  }

  public InsightGroupType_Id getId();

  /**
   * InsightGroupType_Per delegates this to InsightGroupType_Id.getInsightType, which loads the
   * entity lazily from its id.
   */
  public InsightType fetchIdInsightType();

  public InsightGroup fetchIdInsightGroup();

  public BigInteger getSequence();

  public InsightGroupType_DTO getDTO();
}
