/*
 * Declares the insight group visual structure entity, which ties a visual structure lookup value
 * to an insight group, together with its static property metadata. EntityProperties holds one
 * property object per field, all bound to the F1_INSIGHT_GRP_VISUAL_STR table, and the static
 * properties instance is its root holder. ReferencePropertyValue and ReferenceProperty let other
 * entities refer to a row by its composite id and test whether that reference changed. Unlike
 * InsightGroupType it has no sequence, and its only entity reference is the insight group.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface InsightGroupVisualStructure
  extends CompositeKeyedBusinessEntity<InsightGroupVisualStructure>,
    OwnedChildEntity<InsightGroupVisualStructure>,
    Versioned {
  /**
   * Root property holder, built by the private constructor with a null referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties
    extends PropertyHolder<InsightGroupVisualStructure> {
    /**
     * Builds a holder reached through another entity's reference; each lookOnParent call creates a
     * new one.
     */
    public EntityProperties(Property<InsightGroupVisualStructure> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "insightGroupVisualStructure";
    }

    /**
     * Returns a shallow copy so the shared array cannot be altered by callers, while the property
     * objects themselves stay shared.
     */
    public final com.norritec.base.api.Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final IdProperty<InsightGroupVisualStructure> id = new IdProperty<InsightGroupVisualStructure>(this,
                                                 "F1_INSIGHT_GRP_VISUAL_STR     ",
                                                 "F1C804P0    ", "F1  ");

    /*
      This field is owned by this entity.
     */
    public final LookupProperty<InsightVisualStructureLookup> insightVisualStructure = new LookupProperty<InsightVisualStructureLookup>(
                                                                          new SinglePropertyStaticMetadata
                                                                            (this,
                                                                             "insightVisualStructure",
                                                                             "F1_INSIGHT_GRP_VISUAL_STR     ",
                                                                             "VISUAL_STRUCTURE_FLG          ",
                                                                             true, 4,
                                                                             0));

    /**
     * Reference to the owning insight group, passed to lookOnParentInsightGroup as its referencing
     * property.
     */
    public final InsightGroup.EntityProperties.ReferenceProperty insightGroupId = new InsightGroup.EntityProperties.ReferenceProperty(
                                                                         this,
                                                                         "insightGroupId",
                                                                         "F1_INSIGHT_GRP_VISUAL_STR     ",
                                                                         "F1C804R01   ",
                                                                         "F1  ",
                                                                         true,
                                                                         false);

    /**
     * Gives a new InsightGroup holder on each call, letting the parent group's properties be
     * addressed from this entity.
     */
    public final InsightGroup.EntityProperties lookOnParentInsightGroup() {
      return new InsightGroup.EntityProperties(insightGroupId);
    }

    /*
      This field is owned by this entity.
     */
    public final VersionProperty version = new VersionProperty(this,
                                             "F1_INSIGHT_GRP_VISUAL_STR     ");

    /**
     * Value of a many-to-one reference to a visual structure row; both isEqualTo overloads
     * delegate to privateEqualTo, against another reference value or against a concrete key.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<InsightGroupVisualStructure> {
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

      public Condition isEqualTo(InsightGroupVisualStructure_Id key) {
        return privateEqualTo(key);
      }

      /**
       * Table name without the trailing spaces the column metadata strings carry.
       */
      public String getReferencedTableName() {
        return "F1_INSIGHT_GRP_VISUAL_STR";
      }
    }

    public static class ReferenceProperty
      extends ReferencePropertyValue {
      /**
       * Created lazily by getOldValue and reused on later calls.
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
       * Builds the old-value view once from this property's holder, name, table, column, owner and
       * key flags, then returns the cached instance.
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
       * Holds when the current reference differs from the old one, by negating the equality
       * condition.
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
     * Must stay after every property field, since instance initializers run in textual order and
     * an earlier declaration would capture null entries.
     */
    private final Property[] ALL_PROPERTIES =
      { insightVisualStructure,
        insightGroupId, id, version };
  }

  /**
   * Composite key of this entity.
   */
  public InsightGroupVisualStructure_Id getId();

  public InsightGroup fetchIdInsightGroup();

  /**
   * Returns the lookup value rather than an entity, unlike fetchIdInsightGroup.
   */
  public InsightVisualStructureLookup fetchIdInsightVisualStructure();

  public InsightGroupVisualStructure_DTO getDTO();
}
