/*
 * Backs one annotation entry of a web service, keeping the parent service and annotation inside
 * its composite id and the sequence as its only plain field. getDTO copies id, sequence and
 * version into a new DTO. setAbstractDTOValues does the reverse, first taking a snapshot when an
 * existing row changes with change handling on, and returns that snapshot.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class IwsServiceAnnotation_Per extends IwsServiceAnnotation_Impl implements IwsServiceAnnotation,
        FrameworkBusinessEntity<IwsServiceAnnotation> {

    // fields
    private BigInteger sequence;

    public IwsServiceAnnotation_Per() {
        // Runs at construction so the later verifyFreshState calls in the readers and in
        // setAbstractDTOValues have freshness info for this instance.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public IwsServiceAnnotation_Id getId() {
        return (IwsServiceAnnotation_Id) getPrivateId();
    }

    public void setId(final IwsServiceAnnotation_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public BigInteger getSequence() {
        verifyFreshState();
        return sequence;
    }

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    @Override
    public void setDTO(final DataTransferObject<IwsServiceAnnotation> dto) {
        setDTOEtc(dto);
    }

    @Override
    public IwsServiceAnnotation_DTO getDTO() {
        verifyFreshState();
        IwsServiceAnnotation_DTO dto = new IwsServiceAnnotation_DTO();
        dto.setId(getId());
        dto.setSequence(sequence);
        dto.setVersion(getVersion());
        return dto;
    }

    @Override
    public String entityName() {
        return "iwsServiceAnnotation";
    }

    @Override
    public IwsService fetchIdIwsName() {
        // The parent service comes from the composite id, so an entity whose id is still null
        // fails here with a NullPointerException.
        return getId().getIwsName();
    }

    @Override
    public IwsAnnotation fetchIdAnnotationCode() {
        return getId().getAnnotationCode();
    }

    @Override
    public final List<SimpleEntityList<IwsServiceAnnotation>> getOwningLists() {
        // There is at most one owner, the parent service's annotation list; if the id names no
        // service, the list is empty.
        List<SimpleEntityList<IwsServiceAnnotation>> owners = new ArrayList<SimpleEntityList<IwsServiceAnnotation>>();
        IwsService myIwsService = getId().getIwsName();
        if (myIwsService != null) {
            owners.add(myIwsService.getAnnotations());
        }
        return owners;
    }

    @Override
    public DataTransferObject<IwsServiceAnnotation> setAbstractDTOValues(final DataTransferObject<IwsServiceAnnotation> newDto) {

        IwsServiceAnnotation_DTO dto = (IwsServiceAnnotation_DTO) newDto;
        Id id = getPrivateId();
        // An entity with no id, or one whose id reports isNull, is handled as a new row.
        boolean beingAdded = id == null || id.isNull();

        verifyFreshState();

        IwsServiceAnnotation_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // For an existing row with change handling enabled, oldDTO captures the values before the
        // update; for a new row, or with change handling disabled, it stays null and null is
        // returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, IwsServiceAnnotation_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();

        // Set internal values
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A proposed id that is null or reports isNull clears the id rather than storing an
            // empty key.
            id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            setPrivateId(id);
            // Copy over simple attributes
            sequence = dto.getSequence();
            touchVersion(dto.getVersion());
        }

        return oldDTO;
    }
}
