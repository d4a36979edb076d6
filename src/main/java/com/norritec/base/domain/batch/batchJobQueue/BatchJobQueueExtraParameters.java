package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * The extra (soft) parameters of a batch job submission.
 */
public interface BatchJobQueueExtraParameters extends SimpleEntityList<BatchJobExtraParameter> {

	/**
	 * Returns the owner of this collection.
	 */
	public BatchJobQueue getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public BatchJobExtraParameter_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public BatchJobExtraParameter add(BatchJobExtraParameter_DTO data, BigInteger sequence);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(BatchJobExtraParameter entity);

	/**
	 * Remove an entity from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchJobExtraParameter entity);

	/**
	 * Remove the entity with the given id from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchJobExtraParameter_Id childId);
}
