package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Compound identifier for the {@code Hibernate} object MarketProcessRelatedProcess_POJO.
 * Each identifying sub POJO is kept here together with its POJO_Id.
 */
public class MarketProcessRelatedProcess_POJO_Id extends HibernatePOJOCompositeId
{
    /**
     * Each sub POJO field is paired with an id field. The POJO setters below keep each pair in
     * step, so set a process through its setter rather than assigning the field.
     */
    private MarketProcess_POJO _marketProcess;
    private MarketProcess_POJO_Id _marketProcessId;
    private MarketProcess_POJO _relatedMarketProcess;
    private MarketProcess_POJO_Id _relatedMarketProcessId;
    private HibernatePOJOLookup _marketProcessRelationshipType;

    @Override
    public String getEntityName() {
        return "marketProcessRelatedProcess";
    }

    @Override
    public String[] getSimpleProperties() {
        // Only the relationship type is a simple property. The two process links are listed as
        // many-to-one id properties instead.
        return new String[] {
            "marketProcessRelationshipType",
        };
    }

	/**
	 * @return the marketProcess.
	 */
	public MarketProcess_POJO getMarketProcess() {
		return _marketProcess;
	}

	/**
	 * Sets the marketProcess and keeps its id in step.
	 *
	 * @param aValue The marketProcess to set.
	 */
	protected void setMarketProcess(final MarketProcess_POJO aValue) {
		_marketProcess = aValue;
		// Clearing the process also clears its id, so the id never outlives the process it came
		// from.
		if (aValue == null) {
		    _marketProcessId = null;
		} else {
		    _marketProcessId = aValue.getId();
		}
	}

	/**
	 * @param anId sets _marketProcessId.
	 */
	protected void setMarketProcessId(final MarketProcess_POJO_Id anId) {
		// Updates the id alone and leaves _marketProcess as it was.
		_marketProcessId = anId;
	}

	/**
	 * @return _marketProcessId
	 */
	public MarketProcess_POJO_Id getMarketProcessId() {
		return _marketProcessId;
	}

    @Override
    public String[] getManyToOneProperties() {
        // These strings match the names of the id getters in this class, not the POJO getters.
        return new String[] {
            "marketProcessId",
            "relatedMarketProcessId",
        };
    }

    /**
	 * @return the relatedMarketProcess.
	 */
	public MarketProcess_POJO getRelatedMarketProcess() {
		return _relatedMarketProcess;
	}

	/**
	 * Sets the relatedMarketProcess and keeps its id in step.
	 *
	 * @param aValue The relatedMarketProcess to set.
	 */
	protected void setRelatedMarketProcess(final MarketProcess_POJO aValue) {
		_relatedMarketProcess = aValue;
		if (aValue == null) {
		    _relatedMarketProcessId = null;
		} else {
		    _relatedMarketProcessId = aValue.getId();
		}
	}

	/**
	 * @param anId sets _relatedMarketProcessId.
	 */
	protected void setRelatedMarketProcessId(final MarketProcess_POJO_Id anId) {
		_relatedMarketProcessId = anId;
	}

	/**
	 * @return _relatedMarketProcessId
	 */
	public MarketProcess_POJO_Id getRelatedMarketProcessId() {
		return _relatedMarketProcessId;
	}

	/**
	 * @return the marketProcessRelationshipType.
	 */
	public HibernatePOJOLookup getMarketProcessRelationshipType() {
		return _marketProcessRelationshipType;
	}

	/**
	 * @param aValue The marketProcessRelationshipType to set.
	 */
	protected void setMarketProcessRelationshipType(final HibernatePOJOLookup aValue) {
		_marketProcessRelationshipType = aValue;
	}

}
