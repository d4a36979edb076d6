package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;

import java.math.BigInteger;

/**
 * The algorithms of a batch control.
 */
public interface BatchControlAlgorithms extends SimpleEntityList<BatchControlAlgorithm> {

	/**
	 * Returns the owner of this collection.
	 */
	public BatchControl getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public BatchControlAlgorithm_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public BatchControlAlgorithm add(BatchControlAlgorithm_DTO data, BatchControlSystemEventLookup batchControlSystemEvent, BigInteger sequence);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(BatchControlAlgorithm entity);

	/**
	 * Remove an entity from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchControlAlgorithm entity);

	/**
	 * Remove the entity with the given id from this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean remove(BatchControlAlgorithm_Id childId);
}
