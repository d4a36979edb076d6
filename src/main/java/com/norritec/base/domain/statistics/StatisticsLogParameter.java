/*
 * Declares the statistics log parameter entity: a child of a statistics log, keyed by the parent's
 * id plus a parameter sequence, with a message parameter type, a value and a version. Its static
 * properties holder describes each property with its table, column and size, so change handlers
 * can build conditions on them. Through the statisticsLogId reference it can also open a property
 * view onto the parent log. The fetchId methods return the two key parts as read from the
 * composite id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * The shared properties holder below is created through the private constructor, which passes a
 * null referencing property; the public constructor takes a referencing property instead.
 */
public interface StatisticsLogParameter extends CompositeKeyedBusinessEntity<StatisticsLogParameter>, OwnedChildEntity<StatisticsLogParameter>, Versioned {

  /**
   * Holder for all properties.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * @See com.norritec.base.api.Entity#getId()
   */
  public StatisticsLogParameter_Id getId();

  /**
   * Returns the persisted value of the id property. 
   */
  public StatisticsLog fetchIdStatisticsLog();

  /**
   * Returns the persisted value of the id property. 
   */
  public BigInteger fetchIdMessageParameterSequence();

  /**
   * Column: MSG_PARM_TYP_FLG
   *   
   * Returns the value of the Message Parameter Type property.
   */
  public MessageParameterTypeLookup getMessageParameterType();

  /**
   * Column: MSG_PARM_VAL
   * Returns the value of the Message Parameter Value property.
   */
  public String getMessageParameterValue();

  /**
   * @See Entity#getDTO()
   */
  public StatisticsLogParameter_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<StatisticsLogParameter> {
    public EntityProperties(
      Property<StatisticsLogParameter> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only this class can create the root holder, which is the one stored in properties.
     */
    private EntityProperties(){
      super(null);
    }

    public String getEntityName(){
      return "statisticsLogParameter";
    }

    /**
     * Returns a copy, so callers that change the returned array cannot alter ALL_PROPERTIES.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * The sizes given to the metadata are 4 for the type, 2000 for the value and 3 for the
     * sequence; the 2000 matches the length the DTO setter passes for the value.
     */
    public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>
      (new SinglePropertyStaticMetadata(this,
                                        "messageParameterType",
                                        "F1_STATS_LOG_PARM             ",
                                        "MSG_PARM_TYP_FLG              ",
                                        false,
                                        4, 0));

    public final StringProperty messageParameterValue = new StringProperty
      (new SinglePropertyStaticMetadata(this,
                                        "messageParameterValue",
                                        "F1_STATS_LOG_PARM             ",
                                        "MSG_PARM_VAL                  ",
                                        false,
                                        2000, 0));

    public final IdProperty<StatisticsLogParameter> id = new IdProperty<StatisticsLogParameter>
      (this, "F1_STATS_LOG_PARM             ", "F1C704P0    ", "F1  ");

    /**
     * Only the sequence passes true in the flag position where type and value pass false, and its
     * column PARM_SEQ is the one the composite id reads as its simple key part.
     */
    public final IntegerProperty messageParameterSequence = new IntegerProperty
      (new SinglePropertyStaticMetadata(this,
                                        "messageParameterSequence",
                                        "F1_STATS_LOG_PARM             ",
                                        "PARM_SEQ                      ",
                                        true,
                                        3, 0));

    /**
     * Reference to the parent log, used as the path in lookOnParentStatisticsLog; it is built from
     * StatisticsLog's own ReferenceProperty type, not the one nested below.
     */
    public final StatisticsLog.EntityProperties.ReferenceProperty statisticsLogId = new StatisticsLog.EntityProperties.ReferenceProperty
      (this, "statisticsLogId", "F1_STATS_LOG_PARM             ", "F1C704R01   ", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "F1_STATS_LOG_PARM             ");

    /**
     * Each call builds a new StatisticsLog holder with statisticsLogId as its referencing
     * property; the parameter change handler passes this view to its helper.
     */
    public final StatisticsLog.EntityProperties lookOnParentStatisticsLog() {
      return new StatisticsLog.EntityProperties(statisticsLogId);
    }

    /**
     * Must stay below every property field: instance fields are initialised in textual order, so
     * moving this array up would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[]{
      messageParameterType,
      messageParameterValue,
      messageParameterSequence,
      statisticsLogId,
      id,
      version
    };

    /**
     * Reference that points at a statistics log parameter from another holder; it detects a change
     * by comparing itself with a lazily built old-value twin.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Built on the first call from this property's own settings and then cached, so every call
       * returns the same instance.
       */
      public ReferencePropertyValue getOldValue(){
        if(oldValue == null){
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                getDbName(), getOwner(), this.isPKForeignKeyProperty(), isOptionalFKProperty());
          return oldValue;
        }
        return oldValue;
      }

      /**
       * Negates equality with the old value, so the condition holds when the current and previous
       * references differ.
       */
      public Condition wasChanged(){
       return isEqualTo(getOldValue()).not();
      }

      /**
       * These fixed answers mark this instance as the new side of the pair; the old-value twin is
       * a plain ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Base for both the current and the old reference; equality can be tested against another
     * reference value or against a concrete parameter id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<StatisticsLogParameter> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(StatisticsLogParameter_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the table name without the trailing padding used in the table names passed to the
       * metadata.
       */
      public String getReferencedTableName() {
        return "F1_STATS_LOG_PARM";
      }
    }
  }

} // End of class declaration
