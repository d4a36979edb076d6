package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String key of a market process type, at most FIELD_SIZE (30) characters, with field name
 * MKTPROC_TYPE_CD and stored through StringIdType.
 */
public class MarketProcessType_Id extends com.norritec.base.api.datatypes.StringId<MarketProcessType> {

	  /**
	 * Size of the market process type code field.
	 */
    public static final int FIELD_SIZE = 30;

	/**
	 * Construct a MarketProcessType_Id from a marketProcessType.
	 */
    public MarketProcessType_Id(String marketProcessType) {
            super(marketProcessType);
    }

    /**
	 * Construct a MarketProcessType_Id from a Map of primitive values (usually used for HQL results)
     */
    public MarketProcessType_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * A shared instance named NULL that holds an empty code.
     */
    public static final MarketProcessType_Id NULL = new MarketProcessType_Id("");

   /**
     * {@inheritDoc}
     */
    @Override
    public String getFieldName() {
        // This field name and size must stay equal to those in MarketProcessType_POJO_Id, which
        // repeats MKTPROC_TYPE_CD and 30.
        return "MKTPROC_TYPE_CD";
    }

    @Override
    public String getEntityName() {
        return "marketProcessType";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

    public Class<MarketProcessType> getEntityInterface() {
        return MarketProcessType.class;
    }

}
