/*
 * Holds a parameter's value and type in memory as the persistent form of the entity, and moves
 * them to and from a DTO. The getters call verifyFreshState before reading, while the key and
 * version live in the superclass and are read through getPrivateId and getVersion.
 * setAbstractDTOValues captures a snapshot of the old state when needed, runs the framework's
 * middle step, and then copies the id, fields and version from the DTO if the persistence strategy
 * allows it.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ProcessStoreLogParameter_Per extends ProcessStoreLogParameter_Impl implements ProcessStoreLogParameter,
        FrameworkBusinessEntity<ProcessStoreLogParameter> {
	
    private String messageParameterValue;

    private MessageParameterTypeLookup messageParameterType;

    public ProcessStoreLogParameter_Per() {
        storePersistentFreshnessInfo(this);
    }

    public ProcessStoreLogParameter_Id getId() {
        return (ProcessStoreLogParameter_Id) getPrivateId();
    }

    public void setId(ProcessStoreLogParameter_Id newId) {
        setPrivateId(newId);
    }

    public String getMessageParameterValue() {
        verifyFreshState();

        return this.messageParameterValue;
    }

    /**
     * Unlike the getters, the setters do not call verifyFreshState.
     */
    public void setMessageParameterValue(String value) {
        this.messageParameterValue = value;
    }

    public MessageParameterTypeLookup getMessageParameterType() {
        verifyFreshState();

        return this.messageParameterType;
    }

    public void setMessageParameterType(MessageParameterTypeLookup value) {
        this.messageParameterType = value;
    }

    public void setDTO(DataTransferObject<ProcessStoreLogParameter> dto) {
        setDTOEtc(dto);
    }

    public ProcessStoreLogParameter_DTO getDTO() {
        verifyFreshState();

        ProcessStoreLogParameter_DTO dto = new ProcessStoreLogParameter_DTO();

        dto.setId(getId());

        // Reads the fields directly rather than through the getters, so the freshness check runs
        // once for the whole copy.
        dto.setMessageParameterValue(this.messageParameterValue);
        dto.setMessageParameterType(this.messageParameterType);

        dto.setVersion(getVersion());

        return dto;
    }

    public String entityName() {
        return "processStoreLogParameter";
    }

    /**
     * Taken from the composite id, which loads the parent on first use and caches it.
     */
    public ProcessStoreLog fetchIdProcessStoreLog() {
        return getId().getProcessStoreLog();
    }

    public BigInteger fetchIdMessageParameterSequence() {
        return getId().getMessageParameterSequence();
    }

    /**
     * The parent's parameter list is the only owner; if the id yields no parent entity, the
     * returned list is empty.
     */
    public final List<SimpleEntityList<ProcessStoreLogParameter>> getOwningLists() {
        List<SimpleEntityList<ProcessStoreLogParameter>> owners = new ArrayList();
        ProcessStoreLog myProcessStoreLog = getId().getProcessStoreLog();
        if (myProcessStoreLog != null)
            owners.add(myProcessStoreLog.getParameters());
        return owners;
    }

    public DataTransferObject<ProcessStoreLogParameter> setAbstractDTOValues(DataTransferObject<ProcessStoreLogParameter> newDto) {

        ProcessStoreLogParameter_DTO dto = (ProcessStoreLogParameter_DTO) newDto;
        Id id = getPrivateId();
        // An entity with no id, or with an id whose isNull is true, is treated as being added.
        boolean beingAdded = (id == null) || (id.isNull());
        ProcessStoreLogParameter_DTO oldDTO = null;
        verifyFreshState();

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured only for an existing entity while change handling is on;
		// otherwise oldDTO stays null.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled())
			;
		else {
			// Must run before the fields are overwritten below, because getDTO reads the current
			// fields.
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ProcessStoreLogParameter_Id.NULL, dto,
				persistenceStrategy);

        Id proposedId = dto.getId();

        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // An id that is null or reports isNull is stored as null, so the entity still counts
            // as being added on a later call.
            id = (proposedId == null) || (proposedId.isNull()) ? null : proposedId;
            setPrivateId(id);
        	
            this.messageParameterValue = dto.getMessageParameterValue();

            this.messageParameterType = dto.getMessageParameterType();

            touchVersion(dto.getVersion());
        }
		// The snapshot taken before the change, or null for an add or when change handling is off.
		return oldDTO;
    }
}
