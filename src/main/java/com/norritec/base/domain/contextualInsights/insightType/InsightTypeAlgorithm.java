/*
 * Declares the insight type algorithm child entity and its change-handling metadata. Its id is
 * read in parts through fetchIdInsightType, fetchIdInsightSystemEvent and fetchIdSequence, while
 * the algorithm and owner flag are plain attributes. The nested EntityProperties follows
 * InsightType's pattern: a shared root holder, a chaining constructor, a cloned property list, and
 * a ReferenceProperty pair for references to this entity. lookOnParentInsightType and
 * lookOnAlgorithm lead from here to the parent's and the algorithm's metadata.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;

/**
 * Insight Type Algorithm
 * 
 * For an insight type, each algorithm is configured with the system event on which it is
 * triggered and a sequence.
 */
public interface InsightTypeAlgorithm extends com.norritec.base.api.CompositeKeyedBusinessEntity<InsightTypeAlgorithm>, com.norritec.base.support.api.OwnedChildEntity<InsightTypeAlgorithm>, com.norritec.base.api.SystemData, com.norritec.base.api.Versioned {

  /**
   * Shared root holder, the same one that InsightType's Algorithms collection returns from
   * childProperties.
   */
  static final EntityProperties properties = new EntityProperties();

  public InsightTypeAlgorithm_Id getId();

  /**
   * Id Insight Type
   * 
   * @return Id Insight Type
   */
  public InsightType fetchIdInsightType();

  /**
   * Insight System Event
   * 
   * @return Insight System Event
   */
  public InsightSystemEventLookup fetchIdInsightSystemEvent();

  /**
   * Sequence
   * 
   * @return Sequence
   */
  public java.math.BigInteger fetchIdSequence();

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
   * Algorithm
   * 
   * @return Algorithm
   */
  public Algorithm getAlgorithm();

  public InsightTypeAlgorithm_DTO getDTO();

  static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<InsightTypeAlgorithm> {
    public EntityProperties(com.norritec.base.api.Property<InsightTypeAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "insightTypeAlgorithm";
    }

    /**
     * Returns a copy of the array, so changes made by callers leave ALL_PROPERTIES intact.
     */
    public final com.norritec.base.api.Property[] getAllProperties() {
      return (com.norritec.base.api.Property[])ALL_PROPERTIES.clone();
    }

    public final com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_INSIGHT_TYPE_ALG           ", "OWNER_FLG                     ", false, 4, 0));
    /**
     * Current-value reference to a row of this entity from another holder. getOldValue lazily
     * creates and caches the prior-value partner, and wasChanged negates their equality.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public com.norritec.base.api.changehandling.Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Comparison side of a reference to this entity; isEqualTo accepts another such value or an
     * InsightTypeAlgorithm_Id and delegates to the inherited privateEqualTo.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<InsightTypeAlgorithm> {
      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(InsightTypeAlgorithm_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_INSIGHT_TYPE_ALG";
      }
    }

    /**
     * Reference to the Algorithm this row runs, passed with isInPK false and isOptional false.
     * lookOnAlgorithm builds a fresh Algorithm holder rooted on it at each call.
     */
    public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId", "F1_INSIGHT_TYPE_ALG           ", "F1C783R01   ", "F1  ", false, false);

    public final Algorithm.EntityProperties lookOnAlgorithm() {
      return new Algorithm.EntityProperties(algorithmId);
    }

    /**
     * Id property for the child table, whose id is composite per CompositeKeyedBusinessEntity,
     * unlike InsightType's.
     */
    public final com.norritec.base.api.changehandling.IdProperty<InsightTypeAlgorithm> id = new com.norritec.base.api.changehandling.IdProperty<InsightTypeAlgorithm>(this, "F1_INSIGHT_TYPE_ALG           ", "F1C783P0    ", "F1  ");
    /**
     * The system event and the sequence pass true for the boolean metadata flag where
     * customizationOwner passes false. They are the values that fetchIdInsightSystemEvent and
     * fetchIdSequence return.
     */
    public final com.norritec.base.api.changehandling.LookupProperty<InsightSystemEventLookup> insightSystemEvent = new com.norritec.base.api.changehandling.LookupProperty<InsightSystemEventLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "insightSystemEvent", "F1_INSIGHT_TYPE_ALG           ", "INSIGHT_SEVT_FLG              ", true, 4, 0));
    public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "F1_INSIGHT_TYPE_ALG           ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Back-reference to the parent insight type, flagged isInPK true and isOptional false,
     * matching fetchIdInsightType as a part of the id.
     */
    public final InsightType.EntityProperties.ReferenceProperty insightTypeId = new InsightType.EntityProperties.ReferenceProperty(this, "insightTypeId", "F1_INSIGHT_TYPE_ALG           ", "F1C783R02   ", "F1  ", true, false);

    /**
     * Returns a new InsightType holder chained onto insightTypeId, so conditions can test the
     * parent's fields, such as its business object.
     */
    public final InsightType.EntityProperties lookOnParentInsightType() {
      return new InsightType.EntityProperties(insightTypeId);
    }

    /**
     * Version property bound to the child table rather than the parent's.
     */
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_INSIGHT_TYPE_ALG           ");

    /**
     * Declared after every field it lists so that none is still null when the array is built; new
     * properties must be added here to be reported by getAllProperties.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {customizationOwner, algorithmId, insightSystemEvent, sequence, insightTypeId, id, version};
  }
}
