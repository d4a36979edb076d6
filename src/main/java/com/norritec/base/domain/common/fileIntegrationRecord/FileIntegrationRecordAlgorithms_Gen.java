/*
 * Implements the algorithm list over a set supplied by the owning record and passes storage to the
 * inherited safeAdd and safeRemove. Adding from a DTO builds the child's composite id from the
 * owner's id, algorithm id, system event and sequence. It stamps that id on the DTO, creates the
 * entity from it and adds the entity to the set. The generic DTO add and both id-based removes
 * reduce to these typed methods.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Entity list of the algorithms of a file integration record.
 */
public class FileIntegrationRecordAlgorithms_Gen
	extends
	com.norritec.base.support.api.AbstractEntityList<com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm>
	implements
	com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithms
{
	public FileIntegrationRecordAlgorithms_Gen(BusinessEntity owner,
			Set<FileIntegrationRecordAlgorithm> theSet)
	{
		super(owner, theSet);
	}

	public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord getOwner()
	{
		// The cast only works if the owner given to the constructor is a FileIntegrationRecord;
		// any other owner throws ClassCastException here.
		return (com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord) getAbstractOwner();
	}

	public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm add(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO childDTO,
		com.norritec.base.domain.common.algorithm.Algorithm_Id algorithm_id,
		com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent,
		java.math.BigInteger fileIntegrationRecordAlgoSeq)
	{
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_Id childId;
		// The owner part of the key always comes from this list, so a child cannot be attached
		// under a different record.
		childId = new com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_Id(
				getOwner().getId(), algorithm_id, fileIntegrationRecordSystemEvent,
				fileIntegrationRecordAlgoSeq);
		// The id must be on the DTO before newEntity is called, so that the created entity carries
		// it.
		childDTO.setId(childId);

		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm child;
		child = childDTO.newEntity();
		add(child);

		return child;
	}

	public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm add(
		DataTransferObject dto)
	{
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO childDTO;
		childDTO = (com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO) dto;

		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_Id passedChildId;
		passedChildId = childDTO.getId();

		// With no id on the DTO, all three key parts are passed as null. An existing id keeps its
		// own parts, but its owner part is replaced.
		return add(childDTO, (passedChildId == null) ? null : passedChildId.getAlgorithmId(),
				(passedChildId == null) ? null : passedChildId
						.getFileIntegrationRecordSystemEvent(),
				(passedChildId == null) ? null : passedChildId.getSequence());
	}

	public boolean add(com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm child)
	{
		return safeAdd(child);
	}

	public boolean remove(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm child)
	{
		return safeRemove(child);
	}

	public boolean remove(
		com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_Id pathId)
	{
		// Resolves the id to its entity and removes that entity through the typed remove.
		return remove(pathId.getEntity());
	}

	public boolean remove(EntityId anId)
	{
		// The cast assumes the id resolves to an algorithm of this list; any other entity type
		// throws ClassCastException.
		return remove((com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm) anId
				.getEntity());
	}

	public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO newChildDTO()
	{
		return (com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_DTO) SessionHolder
				.getSession().createDTO(FileIntegrationRecordAlgorithm.class);
	}
}
