package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * The instances (executions) of a batch thread.
 */
public interface BatchThreadThreadInstances extends SimpleEntityList<BatchThreadInstance> {

	/**
	 * Returns the owner of this collection.
	 */
	public BatchThread getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public BatchThreadInstance_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public BatchThreadInstance add(BatchThreadInstance_DTO data, BigInteger batchInstance);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(BatchThreadInstance entity);

	/**
	 * Remove an entity from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchThreadInstance entity);

	/**
	 * Remove the entity with the given id from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchThreadInstance_Id childId);
}
