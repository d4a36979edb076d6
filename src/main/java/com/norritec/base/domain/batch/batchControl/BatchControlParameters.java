package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * The parameters of a batch control.
 */
public interface BatchControlParameters extends SimpleEntityList<BatchControlParameter> {

	/**
	 * Returns the owner of this collection.
	 */
	public BatchControl getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public BatchControlParameter_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public BatchControlParameter add(BatchControlParameter_DTO data, BigInteger sequence);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(BatchControlParameter entity);

	/**
	 * Remove an entity from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchControlParameter entity);

	/**
	 * Remove the entity with the given id from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchControlParameter_Id childId);
}
