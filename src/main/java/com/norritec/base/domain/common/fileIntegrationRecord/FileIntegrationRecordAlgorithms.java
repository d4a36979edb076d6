/*
 * Declares the typed list of algorithms owned by a file integration record. It returns that owning
 * record, creates blank child DTOs, and adds or removes children either as entities or by their
 * composite id.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.SimpleEntityList;

public abstract interface FileIntegrationRecordAlgorithms extends SimpleEntityList<FileIntegrationRecordAlgorithm>
{
	public abstract com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord getOwner();

	public abstract com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO newChildDTO();

	/**
	 * Builds a new child from the DTO, with a key made from the algorithm id, the system event and
	 * the sequence, adds it to the list and returns it.
	 */
	public abstract com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm add(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO childDTO,
		com.norritec.base.domain.common.algorithm.Algorithm_Id algorithm_id,
		com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent,
		java.math.BigInteger fileIntegrationRecordAlgoSeq);

	public abstract boolean add(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm child);

	public abstract boolean remove(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm child);

	public abstract boolean remove(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_Id fileIntegrationRecordAlgorithm_Id);
}
