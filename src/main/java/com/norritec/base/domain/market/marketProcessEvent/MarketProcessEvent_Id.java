package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This class represents a string-based identifier for a <code>marketProcessEvent</code> business entity.
 */
public class MarketProcessEvent_Id extends StringId<MarketProcessEvent> {

  /**
   * Id strings may be at most 14 characters. fieldSize reports this limit for the MKTPROC_EVT_ID
   * column.
   */
  public static final int FIELD_SIZE = 14;

  /**
   * An instance which represents an empty PK (null Id) for this entity.
   */
  public static final MarketProcessEvent_Id NULL = new MarketProcessEvent_Id("");

  /**
   * Creates an Id with the given value.
   */
  public MarketProcessEvent_Id(String marketProcessEventId) {
    super(marketProcessEventId);
  }

  /**
   * This builds the Id from a map of name-value pairs, as passed on to StringId.
   */
  public MarketProcessEvent_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  /**
   * Return the corresponding database column name.
   */
  public String getFieldName() {
    return "MKTPROC_EVT_ID";
  }

  /**
   * Return the api entity name of the entity this Id identifies.
   */
  public String getEntityName() {
    return "marketProcessEvent";
  }

  /**
   * Return the maximum size of the string representation of this Id.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the <code>UserType</code> class used by this <code>EntityId</code>
   */
  protected Class getUserTypeClass() {
    // The Id is persisted through StringIdType, matching its string-based key.
    return StringIdType.class;
  }
  
  /**
   * Return the interface of the entity class that the Id wraps.
   */
  public Class<MarketProcessEvent> getEntityInterface() {
    return MarketProcessEvent.class;
  }
}
