/*
 * String id for the market process type POJO, reporting column MKTPROC_TYPE_CD, entity
 * marketProcessType and size 30, the same values MarketProcessType_Id reports.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class MarketProcessType_POJO_Id extends HibernatePOJOStringId {

	public MarketProcessType_POJO_Id(String marketProcessType) {
        super(marketProcessType);
    }
	
	  public String getFieldName() {
	    return "MKTPROC_TYPE_CD";
	  }

	  public int fieldSize() {
	    return FIELD_SIZE;
	  }
	  /**
	   * A compile-time constant, so fieldSize can use it before its declaration.
	   */
	  public static final int FIELD_SIZE = 30;

	public String getEntityName() {
		return "marketProcessType";
	}

	public String getSimpleIdClassName() { return "MarketProcessType_Id"; }

}
