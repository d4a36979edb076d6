package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Manages a list of {@link CubeViewLog} children.
 */
public interface CubeViewLogs extends SimpleEntityList<CubeViewLog> {

	/** Returns the parent entity */
	CubeView getOwner();

	/** Creates a new DTO for this list */
	CubeViewLog_DTO newChildDTO();

	/**
	 * Adds a new instance to this list that contains the values from the DTO, and the explicitly passed sequence.
	 */
	CubeViewLog add(CubeViewLog_DTO childDTO, BigInteger sequence);

	/** Adds a new entity instance to this list. */
	boolean add(CubeViewLog child);

	/** Removes the passed-in instance from this list. */
	boolean remove(CubeViewLog child);

	/** Removes the instance identified by the passed-in ID from this list. */
	boolean remove(CubeViewLog_Id childId);
}
