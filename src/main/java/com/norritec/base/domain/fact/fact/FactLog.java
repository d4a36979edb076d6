/*
 * Declares the fact log entity, its accessors and its property metadata. One static
 * EntityProperties, made with no referencing property, holds four properties for F1_FACT_LOG,
 * gathered in ALL_PROPERTIES. getAllProperties hands out a copy of that array.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A log entry of a fact (F1_FACT_LOG), numbered within the fact.
 */
public interface FactLog extends CompositeKeyedBusinessEntity<FactLog>, OwnedChildEntity<FactLog>,
    com.norritec.base.api.Versioned {

  public static final EntityProperties properties = new EntityProperties();

  /**
   * Fact_Impl compares these BigInteger values to find the log entry with the highest sequence.
   */
  public BigInteger fetchIdSequence();

  /**
   * Fact_Impl compares this with equals against a lookup constant, both to pick the latest entry
   * of a type and to check for a status transition error.
   */
  public LogEntryTypeLookup getLogEntryType();

  public DateTime getLogDateTime();

  public static class EntityProperties extends PropertyHolder<FactLog> {

    public EntityProperties(Property<FactLog> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Null referencing property; the static properties field is the only caller in this file.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "factLog";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a clone, so changes made by a caller do not reach the shared array.
      return ALL_PROPERTIES.clone();
    }

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_FACT_LOG                   ", "SEQNO                         ", true, 5, 0));

    public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
        new SinglePropertyStaticMetadata(this, "logEntryType", "F1_FACT_LOG                   ",
            "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
        "logDateTime", "F1_FACT_LOG                   ", "LOG_DTTM                      ", false, 26, 0));

    public final VersionProperty version = new VersionProperty(this, "F1_FACT_LOG                   ");

    /**
     * This line must stay below the four properties, because field initializers run top to bottom;
     * placed earlier, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { sequence, logEntryType, logDateTime, version };
  }
}
