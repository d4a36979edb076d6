/*
 * Concrete class between the generated base and the persistence class; it adds no members.
 */
package com.norritec.base.domain.market.marketProcessType;

public class MarketProcessTypeEvent_Impl extends MarketProcessTypeEvent_Gen {

}
