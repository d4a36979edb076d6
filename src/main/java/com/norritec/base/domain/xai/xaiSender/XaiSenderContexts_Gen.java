package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The list of one sender's contexts. Adds and removes go through AbstractEntityList's safeAdd and
 * safeRemove.
 */
public class XaiSenderContexts_Gen extends AbstractEntityList < SenderContext > implements XaiSenderContexts {
    /**
     * Constructor.
     * @param owner Reference to the owner.
     * @param theSet Reference to the set containing the SenderContext objects.
     */

    public XaiSenderContexts_Gen(BusinessEntity owner, Set< SenderContext> theSet) {
        super(owner, theSet);
    }

    @Override
    public XaiSender getOwner() {
        return (XaiSender)super.getAbstractOwner();
    }

    @Override
    public SenderContext add(SenderContext_DTO childDTO, BigInteger sequence) {
        // Create the key for the new object
        SenderContext_Id childId = new SenderContext_Id(getOwner().getId(), sequence);

        // Set that key into the DTO
        childDTO.setId(childId);

        // Create a new object by calling the newEntity method on the DTO
        SenderContext child = (SenderContext) childDTO.newEntity();

        add(child);
        return child;
    }

    @Override
    public SenderContext add(DataTransferObject dto) {
        SenderContext_DTO childDTO = (SenderContext_DTO)dto;
        SenderContext_Id passedChildId = (SenderContext_Id)childDTO.getId();
        // Only the sequence of the passed id is kept. A DTO with no id passes a null sequence on
        // to the key.
        return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(SenderContext child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(SenderContext child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(SenderContext_Id childId) {
        // A null key throws NullPointerException here, because the entity is looked up before
        // removal.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        return remove((SenderContext) anId.getEntity());
    }

    @Override
    public SenderContext_DTO newChildDTO() {
        // The new DTO comes from the current session and is not added to the list.
        return (SenderContext_DTO)SessionHolder.getSession().createDTO(SenderContext.class);
    }

}
