package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String key for a market process, as stored in the MKTPROC_ID column.
 */
public class MarketProcess_POJO_Id extends HibernatePOJOStringId {
	/**
     * Constructor for symbolic id entity id, typically used when the
     * entity is first instantiated.
     *
     * @param marketProcessId A symbolic id
     */
	public MarketProcess_POJO_Id(String marketProcessId) {
        super(marketProcessId);
    }
	
	/**
	 * Width reported through fieldSize(), 14 characters for this key.
	 */
	public static final int FIELD_SIZE = 14;

	/** 
	 *  Returns the database field name for the corresponding field
	 */
	public String getFieldName(){
		// Must match the mapped column name for this key.
		return "MKTPROC_ID";
	}
	
    /**
     * @return the fieldSize
     */
    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Returns the entity name
     */
    public String getEntityName() {
        // Same name that MarketProcess_Per.entityName() returns.
        return "marketProcess";
    }
    
    /**
     * @return the className
     */
    @Override
    public String getSimpleIdClassName() {
        return "MarketProcess_Id";
    }

}
