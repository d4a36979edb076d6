package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * The list of one XAI inbound service's parameters. Adds and removes go through AbstractEntityList's safeAdd and
 * safeRemove.
 */
public class XaiInServiceParameters_Gen extends AbstractEntityList < XaiServiceParameter > implements XaiInServiceParameters {
    /**
     * Constructor.
     * @param owner Reference to the owner.
     * @param theSet Reference to the set containing the XaiServiceParameter objects.
     */

    public XaiInServiceParameters_Gen(BusinessEntity owner, Set< XaiServiceParameter> theSet) {
        super(owner, theSet);
    }

    @Override
    public XaiInService getOwner() {
        return (XaiInService)super.getAbstractOwner();
    }

    @Override
    public XaiServiceParameter add(XaiServiceParameter_DTO childDTO, String parameter) {
        // Create the key for the new object
        XaiServiceParameter_Id childId = new XaiServiceParameter_Id(getOwner().getId(), parameter);

        // Set that key into the DTO
        childDTO.setId(childId);

        // Create a new object by calling the newEntity method on the DTO
        XaiServiceParameter child = (XaiServiceParameter) childDTO.newEntity();

        add(child);
        return child;
    }

    @Override
    public XaiServiceParameter add(DataTransferObject dto) {
        XaiServiceParameter_DTO childDTO = (XaiServiceParameter_DTO)dto;
        XaiServiceParameter_Id passedChildId = (XaiServiceParameter_Id)childDTO.getId();
        // Only the parameter name of the passed id is kept.
        return add(childDTO, passedChildId == null ? null : passedChildId.getParameter());
    }

    @Override
    public boolean add(XaiServiceParameter child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(XaiServiceParameter child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(XaiServiceParameter_Id childId) {
        // A null key throws NullPointerException here, because the entity is looked up before
        // removal.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        return remove((XaiServiceParameter) anId.getEntity());
    }

    @Override
    public XaiServiceParameter_DTO newChildDTO() {
        // The new DTO comes from the current session and is not added to the list.
        return (XaiServiceParameter_DTO)SessionHolder.getSession().createDTO(XaiServiceParameter.class);
    }

}
