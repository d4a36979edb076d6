package com.norritec.base.domain.market.inboundMarketMessage;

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

/**
 * Persistence class of the inbound market message data entity.
 */
public class InboundMarketMessageData_Per extends InboundMarketMessageData_Impl implements InboundMarketMessageData, FrameworkBusinessEntity<InboundMarketMessageData> {

    public InboundMarketMessageData_Per() {
        storePersistentFreshnessInfo(this);
    }

    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================

    /*
        Exposed primary key class
        @PrimaryKeyAccessor	   
    */ 
    @Override
    public InboundMarketMessageData_Id getId() {
        return (InboundMarketMessageData_Id) getPrivateId();
    }

    /**
    Exposed primary key class
    @PrimaryKeyAssignment
    */
    public void setId(InboundMarketMessageData_Id newId) {
        setPrivateId(newId);
    }
    
    /*
        Column property
        @ColumnStandard
    */    
    private Document marketMessageData;

    @Override
    public Document getMarketMessageData() {
        verifyFreshState();
    
        return marketMessageData;
    }
    
    public void setMarketMessageData(Document value) {
    
        marketMessageData = value;
    }
    	
    /**
    Use the provided DTO to set values in this entity (which is assumed to not already exist in the database)
     @AbstractDTOSetProcedure
    */
    @Override
    public void setDTO(DataTransferObject<InboundMarketMessageData> dto) {
        setDTOEtc(dto);
    }
    
    /**
     @AbstractDTOCreateProcedure
    */
    @Override
    public InboundMarketMessageData_DTO getDTO() {
        verifyFreshState();
        
        InboundMarketMessageData_DTO dto = new InboundMarketMessageData_DTO();
        dto.setId(getId());
        dto.setMarketMessageData(marketMessageData);
        dto.setVersion(getVersion());
        return dto;
    }
    
    /**
     Return the name of this entity - i.e., "inboundMarketMessageData"
     @AbstractGetEntityNamePerImpl
    */
    @Override
    public String entityName() {
        return "inboundMarketMessageData";
    }

    /*
        Extra accessor method added because this side has the mandatory one to many side
        @AbstractFetchIdAccessorsEntity
    */    
    @Override
    public InboundMarketMessage fetchIdMarketMessage() {
        return getId().getMarketMessage();
    }

    
    /*
        Accessor for the lookup part of the key
        @AbstractFetchIdAccessorsKey
    */    

    @Override
    public MarketDataTypeLookup fetchIdMarketDataType() {
        return getId().getMarketDataType();
    }

	


    // ==============================================================
    // END AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    // LEAVE ALL CUSTOM CODE BELOW IN THIS AREA
    
    // BEGIN_TEMPLATE_CONTENT
    
    @Override
    public final List<SimpleEntityList<InboundMarketMessageData>> getOwningLists() {
		List<SimpleEntityList<InboundMarketMessageData>> owners = new ArrayList<SimpleEntityList<InboundMarketMessageData>>();
		
        // Standard one and only owner is the parent in the one to many model
        InboundMarketMessage myInboundMarketMessage = this.getId().getMarketMessage();
		if (myInboundMarketMessage != null) {
			owners.add(myInboundMarketMessage.getMessageDetails());
		}

		return owners;
    }


    /**
     Use the provided DTO to set values in this entity
     @AbstractDTOSetValuesOverride
	 */	
    @Override
	public DataTransferObject<InboundMarketMessageData> setAbstractDTOValues(DataTransferObject<InboundMarketMessageData> newDto) {
        
        InboundMarketMessageData_DTO dto = (InboundMarketMessageData_DTO) newDto;
        Id id = getPrivateId();
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        
        // when creating, oldDTO is null..  When modifying we want the old state of the object.
        InboundMarketMessageData_DTO oldDTO = null;

        // oldDTO should not be generated if we are in creating mode or change handler should be disabled
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, InboundMarketMessageData_Id.NULL, dto, persistenceStrategy);
        
        // setting values from DTO only when the persistence strategy asks for it
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);

            marketMessageData = dto.getMarketMessageData();

            touchVersion(dto.getVersion());
        }
                    
        return oldDTO;
    }

    
    // END_TEMPLATE_CONTENT
}
