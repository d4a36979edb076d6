package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.foreignKeyReference.GenericMOInfoRetriever;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Business methods of a fact: its information text, its characteristics by type and the questions
 * asked of its log.
 */
public abstract class Fact_Impl extends AbstractBusinessEntity<Fact> {

  public static final Logger logger = LoggerFactory.getLogger(Fact_Impl.class);

  protected Fact thisEntity() {
    return (Fact) this;
  }

  /**
   * The characteristics of the given type, in sequence order.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType) {
    ListFilter charFilter = thisEntity().getCharacteristics()
        .createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "Fact_Impl");
    charFilter.bindEntity("charType", characteristicType);
    return charFilter.list();
  }

  /**
   * The information text of the fact, as its maintenance object describes it.
   */
  public String getFactInfo() {
    return GenericMOInfoRetriever.Factory.newInstance().getInfo(thisEntity().getId());
  }

  /**
   * The log entry of the given type with the highest sequence; null when there is none.
   */
  public FactLog getLatestLogForType(LogEntryTypeLookup logEntryType) {
    FactLog latest = null;
    for (FactLog each : thisEntity().getLogs()) {
      if (logEntryType.equals(each.getLogEntryType())
          && (latest == null || each.fetchIdSequence().compareTo(latest.fetchIdSequence()) > 0)) {
        latest = each;
      }
    }
    return latest;
  }

  /**
   * When the fact was created: the date and time of its creation log entry; null without one.
   */
  public DateTime getLogCreateDateTime() {
    FactLog created = getLatestLogForType(LogEntryTypeLookup.constants.CREATED);
    return created == null ? null : created.getLogDateTime();
  }

  /**
   * True when the last entry of the log records a failed status transition.
   */
  public Bool isStatusTransitionError() {
    FactLog latest = null;
    for (FactLog each : thisEntity().getLogs()) {
      if (latest == null || each.fetchIdSequence().compareTo(latest.fetchIdSequence()) > 0) {
        latest = each;
      }
    }
    return Bool.valueOf(latest != null
        && LogEntryTypeLookup.constants.STATUS_TRANSITION_ERROR.equals(latest.getLogEntryType()));
  }
}
