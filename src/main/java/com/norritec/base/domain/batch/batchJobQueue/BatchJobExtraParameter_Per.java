/*
 * Persistent form of a batch job extra parameter: it holds the name and value, and the base entity
 * keeps the id through getPrivateId and setPrivateId. The value getters and getDTO call
 * verifyFreshState before they read. setAbstractDTOValues copies a DTO into the fields and returns
 * a snapshot of the previous state. The key parts and the owning job's list are reached through
 * the composite id.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent extra parameter of a batch job in the queue. Getters check freshness before reading;
 * setters write the fields directly.
 */
public class BatchJobExtraParameter_Per extends BatchJobExtraParameter_Impl
        implements BatchJobExtraParameter, FrameworkBusinessEntity<BatchJobExtraParameter> {

	private String batchParameterName;
	private String batchParameterValue;

	public BatchJobExtraParameter_Per() {
		super();
		// Stores freshness info for the new instance, which the later verifyFreshState calls in
		// the getters rely on.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BatchJobExtraParameter_Id getId() {
		return (BatchJobExtraParameter_Id) super.getPrivateId();
	}

	public void setId(BatchJobExtraParameter_Id newId) {
		super.setPrivateId(newId);
	}

	@Override
	public String getBatchParameterName() {
		verifyFreshState();
		return batchParameterName;
	}

	public void setBatchParameterName(String value) {
		// Assigns directly, with no freshness check and none of the modifyVarCharString handling
		// the DTO setters apply.
		batchParameterName = value;
	}

	@Override
	public String getBatchParameterValue() {
		verifyFreshState();
		return batchParameterValue;
	}

	public void setBatchParameterValue(String value) {
		batchParameterValue = value;
	}

	@Override
	public void setDTO(DataTransferObject<BatchJobExtraParameter> dto) {
		super.setDTOEtc(dto);
	}

	@Override
	public BatchJobExtraParameter_DTO getDTO() {
		verifyFreshState();
		// A new DTO is built on each call, so its copied values go through the DTO setters' length
		// handling, and editing it does not change this entity.
		BatchJobExtraParameter_DTO dto = new BatchJobExtraParameter_DTO();
		dto.setId(this.getId());
		dto.setBatchParameterName(batchParameterName);
		dto.setBatchParameterValue(batchParameterValue);
		dto.setVersion(this.getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "batchJobExtraParameter";
	}

	@Override
	public BatchJobQueue fetchIdBatchJob() {
		// Needs a non-null id; the id loads the job from its stored job id on the first call and
		// keeps it.
		return getId().getBatchJob();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	/**
	 * The extra parameter list of its batch job, when the job can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BatchJobExtraParameter>> getOwningLists() {
		List<SimpleEntityList<BatchJobExtraParameter>> owners = new ArrayList<SimpleEntityList<BatchJobExtraParameter>>();
		// getBatchJob loads through the id's job id, so that part must be set; if the job comes
		// back null, the list is returned empty.
		BatchJobQueue myBatchJob = getId().getBatchJob();
		if (myBatchJob != null) {
			owners.add(myBatchJob.getExtraParameters());
		}
		return owners;
	}

	// Copies the DTO values into this entity and returns the previous state
	@Override
	public DataTransferObject<BatchJobExtraParameter> setAbstractDTOValues(
			DataTransferObject<BatchJobExtraParameter> newDto) {
		BatchJobExtraParameter_DTO dto = (BatchJobExtraParameter_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or a key such as BatchJobExtraParameter_Id.NULL, marks the entity as new.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		DataTransferObject<BatchJobExtraParameter> oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// No snapshot is taken for a new entity or when change handling is off, so null is
		// returned in those cases.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs after the snapshot and before the fields are overwritten, so oldDTO still holds the
		// values from before this call.
		privateSetAbstractDTOValuesMiddle(beingAdded, BatchJobExtraParameter_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// The fields change only when the persistence strategy asks for it; otherwise only the
		// snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so a DTO carrying
			// BatchJobExtraParameter_Id.NULL clears the id.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			batchParameterName = dto.getBatchParameterName();
			batchParameterValue = dto.getBatchParameterValue();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
