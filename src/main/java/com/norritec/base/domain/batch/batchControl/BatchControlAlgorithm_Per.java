/*
 * Holds a batch control algorithm's persistent state and moves it to and from DTOs. The algorithm
 * is kept twice, as the loaded entity and as its key; setAlgorithm and setAbstractDTOValues keep
 * the two in step, and getDTO copies out the key. Getters of own state call verifyFreshState
 * first. setAbstractDTOValues returns a snapshot of the prior state, then writes the DTO's values
 * in when the persistence strategy allows it.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent batch control algorithm. The key fields live in the id; the algorithm, the
 * customization owner and the version are its own state.
 */
public class BatchControlAlgorithm_Per extends BatchControlAlgorithm_Impl
        implements BatchControlAlgorithm, FrameworkBusinessEntity<BatchControlAlgorithm> {
    private CustomizationOwnerLookup customizationOwner;

    /**
     *  read only - id_algorithm
     */
    private Algorithm_Id _id_algorithm;

    private Algorithm algorithm;

    public BatchControlAlgorithm_Per() {
        // Freshness info is stored as soon as the object is built, before any getter checks it.
        this.storePersistentFreshnessInfo(this);
    }

    public BatchControlAlgorithm_Id getId() {
        // The cast relies on the private id having been stored as a BatchControlAlgorithm_Id, as
        // setId and setAbstractDTOValues do.
        return (BatchControlAlgorithm_Id) this.getPrivateId();
    }

    public void setId(BatchControlAlgorithm_Id newId) {
        this.setPrivateId(newId);
    }

    /**
     * Reads check freshness; the setters do not.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public Algorithm getAlgorithm() {
        this.verifyFreshState();
        return this.algorithm;
    }

    /**
     * Keeps the stored algorithm key in step with the entity. Null clears both.
     */
    public void setAlgorithm(Algorithm theValue) {
        this.algorithm = theValue;
        if (theValue == null) {
            this._id_algorithm = null;
        } else {
            // Only the key is copied here, and getDTO reads that field, so a DTO taken later
            // reports this algorithm's id.
            this._id_algorithm = theValue.getId();
        }
    }

    public void setDTO(DataTransferObject<BatchControlAlgorithm> dto) {
        this.setDTOEtc(dto);
    }

    /**
     * Snapshot of the current id, algorithm, owner and version, taken after a freshness check.
     */
    public BatchControlAlgorithm_DTO getDTO() {
        this.verifyFreshState();
        BatchControlAlgorithm_DTO dto = new BatchControlAlgorithm_DTO();
        dto.setId(this.getId());
        // Uses the stored key rather than algorithm.getId(), so a null algorithm entity does not
        // stop the key from being copied.
        dto.setAlgorithmId(this._id_algorithm);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setVersion(this.getVersion());
        return dto;
    }

    public String entityName() {
        return "batchControlAlgorithm";
    }

    public BatchControl fetchIdBatchControl() {
        // The three fetchId methods read straight from the id and skip the freshness check.
        return this.getId().getBatchControl();
    }

    public BatchControlSystemEventLookup fetchIdBatchControlSystemEvent() {
        return this.getId().getBatchControlSystemEvent();
    }

    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    /**
     * The only owning list is the algorithm list of the batch control named in the id. The result
     * is empty when that batch control resolves to null.
     */
    public final List<SimpleEntityList<BatchControlAlgorithm>> getOwningLists() {
        List<SimpleEntityList<BatchControlAlgorithm>> owners =
                new ArrayList<SimpleEntityList<BatchControlAlgorithm>>();
        BatchControl myBatchControl = this.getId().getBatchControl();
        if (myBatchControl != null) {
            owners.add(myBatchControl.getAlgorithms());
        }

        return owners;
    }

    public DataTransferObject<BatchControlAlgorithm> setAbstractDTOValues(DataTransferObject<BatchControlAlgorithm> newDto) {
        BatchControlAlgorithm_DTO dto = (BatchControlAlgorithm_DTO) newDto;
        Id id = this.getPrivateId();
        // A null id or a null-valued id marks a new row, which has no earlier state to snapshot.
        boolean beingAdded = id == null || id.isNull();
        this.verifyFreshState();
        BatchControlAlgorithm_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // oldDTO stays null for a new row or when change handling is disabled, and that null is
        // what the caller gets back.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = (BatchControlAlgorithm_DTO) this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // The NULL key is passed so the shared logic can tell an unset key from a real one.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, BatchControlAlgorithm_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as plain null, matching the test that set
            // beingAdded above.
            id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            this.setPrivateId(id);
            this.customizationOwner = dto.getCustomizationOwner();
            this._id_algorithm = dto.getAlgorithmId();
            // The algorithm key is checked before the entity is fetched from the DTO.
            this.validateForeignKeyExists(this._id_algorithm);
            try {
                this.algorithm = dto.fetchAlgorithm();
            } catch (EntityIsArchivedError error) {
                this.algorithm = null;
            }
            // The DTO's version is taken last, after all state has been copied.
            this.touchVersion(dto.getVersion());
        }

        return oldDTO;
    }
}
