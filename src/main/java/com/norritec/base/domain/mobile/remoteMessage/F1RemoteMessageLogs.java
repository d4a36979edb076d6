package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Manages a list of {@link F1RemoteMessageLog} children.
 */
public interface F1RemoteMessageLogs extends SimpleEntityList<F1RemoteMessageLog> {

	/** Returns the parent entity */
	F1RemoteMessage getOwner();

	/** Creates a new DTO for this list */
	F1RemoteMessageLog_DTO newChildDTO();

	/**
	 * Adds a new instance to this list that contains the values from the DTO, and the explicitly passed sequence.
	 */
	F1RemoteMessageLog add(F1RemoteMessageLog_DTO childDTO, BigInteger sequence);

	/** Adds a new entity instance to this list. */
	boolean add(F1RemoteMessageLog child);

	/** Removes the passed-in instance from this list. */
	boolean remove(F1RemoteMessageLog child);

	/** Removes the instance identified by the passed-in ID from this list. */
	boolean remove(F1RemoteMessageLog_Id childId);
}
