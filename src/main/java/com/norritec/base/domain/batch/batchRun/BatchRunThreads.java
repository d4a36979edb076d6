package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * The threads of a batch run.
 */
public interface BatchRunThreads extends SimpleEntityList<BatchThread> {

	/**
	 * Returns the owner of this collection.
	 */
	public BatchRun getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public BatchThread_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public BatchThread add(BatchThread_DTO data, BigInteger batchThreadNumber);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(BatchThread entity);

	/**
	 * Remove an entity from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchThread entity);

	/**
	 * Remove the entity with the given id from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchThread_Id childId);
}
