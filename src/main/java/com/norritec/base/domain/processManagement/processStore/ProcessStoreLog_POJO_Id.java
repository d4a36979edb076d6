package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Composite key for the persistence object: the parent process store plus a sequence.
 */
public class ProcessStoreLog_POJO_Id extends HibernatePOJOCompositeId {
	private ProcessStore_POJO _processStore;
	private ProcessStore_POJO_Id _processStoreId;
	private BigInteger _sequence;

	/**
	 * @return the processStore parent entity
	 */

	public ProcessStore_POJO getProcessStore() {
		 return this._processStore;
	}

	/**
	 * Sets the processStore parent entity
	 */

	protected void setProcessStore(ProcessStore_POJO aValue) {
		// Keeps the parent and its id in step. A null parent also clears the id.
		this._processStore = aValue;
		
		if (aValue == null) {
			this._processStoreId = null;
		} else {
			this._processStoreId = aValue.getId();
		}
	}


	/**
	 * Sets the parent ID of the 'processStore' property.
	 */
	protected void setProcessStoreId(ProcessStore_POJO_Id anId) {
		// Sets only the id. A parent set earlier stays in place and may no longer match this id.
		this._processStoreId = anId;
	}


	/** 
	 *  @return the id of processStore
	 */
	public ProcessStore_POJO_Id getProcessStoreId() {
		return this._processStoreId;
	}

	/**
	 * @return the sequence
	 */
	public BigInteger getSequence() {
		return this._sequence;
	}

	/**
	 * @param value the sequence to set
	 */
	protected void setSequence(BigInteger value) {
		this._sequence = value;
	}

	
	/**
     * Returns the name of the entity.
     */
    public String getEntityName() {
    	return "processStoreLog";
    }

	/**
     * Returns a list of properties which are simple datatypes.
     */
    public String[] getSimpleProperties() {
    	return new String[] {"sequence"};
    }

	/**
     * Returns a list of properties which are many-to-one relationships.
     */
    public String[] getManyToOneProperties() {
    	return new String[] {"processStoreId"};
    }
	
}
