package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Manages a list of {@link DataExportControlLog} children.
 */
public interface DataExportControlLogs extends SimpleEntityList<DataExportControlLog> {

	/** Returns the parent entity */
	DataExportControl getOwner();

	/** Creates a new DTO for this list */
	DataExportControlLog_DTO newChildDTO();

	/**
	 * Adds a new instance to this list that contains the values from the DTO, and the explicitly passed sequence.
	 */
	DataExportControlLog add(DataExportControlLog_DTO childDTO, BigInteger sequence);

	/** Adds a new entity instance to this list. */
	boolean add(DataExportControlLog child);

	/** Removes the passed-in instance from this list. */
	boolean remove(DataExportControlLog child);

	/** Removes the instance identified by the passed-in ID from this list. */
	boolean remove(DataExportControlLog_Id childId);
}
