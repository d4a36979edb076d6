package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * @apiNote  Parent List interface for a (unique-key-owning parent / surrogate-key child) relationship 
 */
public interface MarketProcessLogs  extends SimpleEntityList<MarketProcessLog> {

	/**
	 * Get the related owner entity MarketProcess.
	 * @return The MarketProcess
	 */
	public MarketProcess getOwner();

	/**
	 * Create a MarketProcessLog_DTO child from this parent.
	 */
	public MarketProcessLog_DTO newChildDTO();

	/**
	 * Create a child of this parent from a DTO.
	 * @param childDTO An MarketProcessLog_DTO to get the non-key values from
	 * @param passedSurrogateKey The suggested surrogate key
	 * @return The newly created and added MarketProcessLog
	 */
	public MarketProcessLog add( MarketProcessLog_DTO childDTO,
		BigInteger passedSurrogateKey);

	/**
	 * Add already created MarketProcessLog
	 * @param child The MarketProcessLog to add
	 * @return True if the child was successfully added to this collection
	 */
	public boolean add( MarketProcessLog child);

	/**
	 * Remove the given MarketProcessLog from this collection.
	 * @param child The MarketProcessLog to remove
	 * @return True if the child was successfully removed from this collection
	 */
	public boolean remove(MarketProcessLog child);

	/**
	 * Remove the MarketProcessLog after fetching it based on the Id passed in.
	 * @param id The Id of the MarketProcessLog to remove
	 * @return True if the child was successfully removed from this collection
	 */
	public boolean remove(MarketProcessLog_Id id);
}
