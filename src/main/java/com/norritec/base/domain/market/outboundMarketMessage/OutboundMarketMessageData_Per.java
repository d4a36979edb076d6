/*
 * Persistent form of an outbound market message data entity, holding an XML DOM document as its
 * payload while its identity sits in a composite id that links to the owning message and a market
 * data type. Freshness info is stored at construction, and the document getter and DTO builders
 * call verifyFreshState before reading state. getDTO snapshots id, document and version.
 * setAbstractDTOValues captures the old DTO for existing entities, runs the shared middle step,
 * and then copies the new id, document and version only when the persistence strategy allows it.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class OutboundMarketMessageData_Per extends OutboundMarketMessageData_Impl
        implements OutboundMarketMessageData, FrameworkBusinessEntity<OutboundMarketMessageData> {

    private Document marketMessageData;

    public OutboundMarketMessageData_Per() {
        storePersistentFreshnessInfo(this);
    }

    @Override
    public OutboundMarketMessageData_Id getId() {
        // The cast assumes the private id was stored as an OutboundMarketMessageData_Id, as setId
        // does.
        return (OutboundMarketMessageData_Id) getPrivateId();
    }

    public void setId(OutboundMarketMessageData_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public Document getMarketMessageData() {
        verifyFreshState();
        return marketMessageData;
    }

    public void setMarketMessageData(Document value) {
        // Unlike the getter, this setter makes no freshness check.
        marketMessageData = value;
    }

    @Override
    public void setDTO(DataTransferObject<OutboundMarketMessageData> dto) {
        setDTOEtc(dto);
    }

    @Override
    public OutboundMarketMessageData_DTO getDTO() {
        verifyFreshState();
        // The document is read from the field, not the getter, so only the single check above
        // runs.
        OutboundMarketMessageData_DTO dto = new OutboundMarketMessageData_DTO();
        dto.setId(getId());
        dto.setMarketMessageData(marketMessageData);
        dto.setVersion(getVersion());
        return dto;
    }

    @Override
    public String entityName() {
        return "outboundMarketMessageData";
    }

    @Override
    public OutboundMarketMessage fetchIdMarketMessage() {
        // Requires an id to be set, since the message is reached through it.
        return getId().getMarketMessage();
    }

    @Override
    public MarketDataTypeLookup fetchIdMarketDataType() {
        return getId().getMarketDataType();
    }

    @Override
    public final List<SimpleEntityList<OutboundMarketMessageData>> getOwningLists() {
        List<SimpleEntityList<OutboundMarketMessageData>> owners = new ArrayList<SimpleEntityList<OutboundMarketMessageData>>();
        // With no owning message the list is empty; otherwise it holds just the message's details
        // list.
        OutboundMarketMessage myOutboundMarketMessage = getId().getMarketMessage();
        if (myOutboundMarketMessage != null) {
            owners.add(myOutboundMarketMessage.getMessageDetails());
        }
        return owners;
    }

    @Override
    public DataTransferObject<OutboundMarketMessageData> setAbstractDTOValues(
            DataTransferObject<OutboundMarketMessageData> newDto) {
        OutboundMarketMessageData_DTO dto = (OutboundMarketMessageData_DTO) newDto;
        Id id = getPrivateId();
        // An entity counts as new when it has no id at all or only a null-valued id.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        OutboundMarketMessageData_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old DTO is only captured for existing entities while change handling is enabled
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // Taken before any values change, so the caller can compare old and new; it stays null
            // for new entities or when change handling is off.
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // OutboundMarketMessageData_Id.NULL is passed as the null-id sentinel for this entity
        // type.
        privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageData_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as Java null, so the entity still counts as new
            // on the next call.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            setPrivateId(id);
            marketMessageData = dto.getMarketMessageData();
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
