/*
 * Defines the collection of parameters owned by one process store log, with typed add and remove
 * calls and a factory for blank child DTOs; adding from a DTO takes the sequence that completes
 * the child's key.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface ProcessStoreLogParameters extends SimpleEntityList<ProcessStoreLogParameter> {
	public ProcessStoreLog getOwner();

	public ProcessStoreLogParameter_DTO newChildDTO();

	public ProcessStoreLogParameter add(ProcessStoreLogParameter_DTO childDTO, BigInteger messageParameterSequence);

	public boolean add(ProcessStoreLogParameter child);

	public boolean remove(ProcessStoreLogParameter child);

	public boolean remove(ProcessStoreLogParameter_Id childId);
}
