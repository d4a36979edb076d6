package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * @apiNote  List impl for a (unique-key-owning parent / surrogate-key child) relationship
 */
public class MarketProcessLogs_Gen extends AbstractEntityList<MarketProcessLog> implements MarketProcessLogs {

	/**
	 * Construct a list.
	 * @param owner The owner entity
	 * @param theSet  The raw set to store the items in
	 */
	public MarketProcessLogs_Gen(BusinessEntity owner, Set<MarketProcessLog> theSet) {
		super(owner, theSet);
	}

	/**
	 * Get the parent entity that owns this list
	 * @return MarketProcess
	 */
	public MarketProcess getOwner() {
		return (MarketProcess) this.getAbstractOwner();
	}

	/**
	 * Create a child from a DTO
	 * @param childDTO The DTO to get the field values from
	 * @param passedSurrogateKey the suggested surrogate key
	 * 
	 * @return The added child
	 */
	public MarketProcessLog add( MarketProcessLog_DTO childDTO,
		BigInteger passedSurrogateKey) {
		// The child id is always the owner's id plus the passed sequence. Any id already on the
		// DTO is replaced.
		MarketProcessLog_Id childId = new MarketProcessLog_Id(this.getOwner().getId(), passedSurrogateKey);
		childDTO.setId(childId);
		MarketProcessLog child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Create a child from a DTO
	 * @param dto The DTO to get the field values from
	 * 
	 * @return The added child
	 */
	public MarketProcessLog add( DataTransferObject dto) {
		MarketProcessLog_DTO childDTO = (MarketProcessLog_DTO) dto;
		MarketProcessLog_Id passedChildId = childDTO.getId();
		// A DTO with no id passes a null sequence. Otherwise only its sequence is reused, and the
		// market process part of the id becomes this list's owner.
		return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getSequence());
	}

	/**
	 * Add an already created child to this parent
	 * 
	 * @param child The child that will be added
	 * @return True if the child was successfully added to this collection
	 */
	public boolean add( MarketProcessLog child) {
		return safeAdd(child);
	}

	/**
	 * Remove the given MarketProcessLog from this collection.
	 * @param child The MarketProcessLog to remove
	 * @return True if the child was successfully removed from this collection
	 */
	public boolean remove(MarketProcessLog child) {
		return this.safeRemove(child);
	}

	/**
	 * Remove the MarketProcessLog after fetching it based on the Id passed in.
	 * @param id The Id of the MarketProcessLog to remove
	 * @return True if the child was successfully removed from this collection
	 */
	public boolean remove( MarketProcessLog_Id id ) {
		// The id is resolved to its entity first, and then removed through safeRemove like any
		// other child.
		return this.remove(id.getEntity());
	}

	/**
	 * Remove the child from this collection.
	 * 
	 * @param anId The Id of the child to remove
	 */
	public boolean remove(EntityId anId){
		return remove((MarketProcessLog) anId.getEntity());
	}

	/**
	 * Create a new MarketProcessLog_DTO.
	 * @return A new, empty MarketProcessLog_DTO
	 */
	public MarketProcessLog_DTO newChildDTO(){
		// The DTO is created through the current session held by SessionHolder.
		return (MarketProcessLog_DTO) SessionHolder.getSession().createDTO(MarketProcessLog.class);
	}
}
