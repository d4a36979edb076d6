/*
 * Hibernate type mapping a stored string to a MarketProcessType_POJO_Id.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class MarketProcessType_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return MarketProcessType_POJO_Id.class;
  }

  /**
   * Wraps the stored value in a new id object on each call.
   */
  protected HibernatePOJOStringId getId(String theStorableValue) {
    return new MarketProcessType_POJO_Id(theStorableValue);
  }
}
