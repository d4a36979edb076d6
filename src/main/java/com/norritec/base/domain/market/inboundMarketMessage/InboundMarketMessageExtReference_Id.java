package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Primary key class of the inbound market message external reference entity.
 */
public class InboundMarketMessageExtReference_Id extends EntityCompositeId<InboundMarketMessageExtReference>{
    public static final InboundMarketMessageExtReference_Id NULL = new InboundMarketMessageExtReference_Id( InboundMarketMessage_Id.NULL, LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, ""), BigInteger.ZERO );

    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================

    /**
    Constructor that sets the entity as the parent of this id.
    @IdConstructorWithObject
    */
    public InboundMarketMessageExtReference_Id(InboundMarketMessage  marketMessage, MarketReferenceTypeLookup  marketReferenceType, BigInteger  sequence) {

        setMarketMessage(marketMessage);
        setMarketReferenceType(marketReferenceType);
        setSequence(sequence);
    }

    /**
    Constructor that sets the parent id for this id.
    @IdConstructorWithId
    */
    public InboundMarketMessageExtReference_Id(InboundMarketMessage_Id marketMessageId, MarketReferenceTypeLookup  marketReferenceType, BigInteger  sequence) {

        setMarketMessageId(marketMessageId);
        setMarketReferenceType(marketReferenceType);
        setSequence(sequence);
    }
    
    /**
    Constructor that sets the id calling the super class based on the Map
    */
    public InboundMarketMessageExtReference_Id(Map<String,Object> valuePairs) {

        super(valuePairs);

        Map<String,Object> subMap = new HashMap<String,Object>();
        subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
        setMarketMessageId(new InboundMarketMessage_Id(subMap)); 

        setMarketReferenceType((Lookup) valuePairs.get("MKT_REF_TYPE_FLG"));  
        setSequence((BigInteger) valuePairs.get("SEQNO"));  
    }
    
    private InboundMarketMessageExtReference_Id() {}

    /**
    Returns a Map representing the entity, which can be used to
    reconstruct into an Id object. 
    */
    @Override
    public Map<String,Object> toMap() {
        Map<String,Object> map = new LinkedHashMap<String,Object>();
        
        Map<String,Object> subMap;
        if (_marketMessageId != null) {
            subMap = _marketMessageId.toMap();
        } else {
            subMap = InboundMarketMessage_Id.NULL.toMap();
        }
        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));

        map.put("MKT_REF_TYPE_FLG", _marketReferenceType);
        map.put("SEQNO", _sequence);

        return map;
    }
    

    // ==============================================================
    // BEGIN AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    private transient InboundMarketMessage _marketMessage;

    public InboundMarketMessage getMarketMessage() {
        if (_marketMessage == null) {
            _marketMessage = _marketMessageId.getEntity();
        }
        return _marketMessage;
    }
    
    // Set the "foreign object"
    private void setMarketMessage(InboundMarketMessage aValue) {
        _marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;
        } else {
            _marketMessageId = aValue.getId();
        }
    }

    private InboundMarketMessage_Id _marketMessageId;
        
    private void setMarketMessageId(InboundMarketMessage_Id anId) {
        _marketMessageId = anId;
    }
    
    public InboundMarketMessage_Id getMarketMessageId() {
        return _marketMessageId;
    }

    private MarketReferenceTypeLookup _marketReferenceType;
    
    public MarketReferenceTypeLookup getMarketReferenceType() {    
        return _marketReferenceType;
    }
    
    private void setMarketReferenceType(Lookup lookup) {    
        _marketReferenceType = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, lookup);
    }

    private BigInteger _sequence;
    
    public BigInteger getSequence() {    
        return _sequence;
    }
    
    private void setSequence(BigInteger value) {    
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "inboundMarketMessageExtReference";
    }
    
    @Override
    public String[] getManyToOneProperties() {
        return new String[] {"marketMessageId"};
    }
    
    @Override
    public String[] getSimpleProperties() {
        return new String[] {"marketReferenceType","sequence"};
    }
    
    // ==============================================================
    // END AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    // LEAVE ALL CUSTOM CODE BELOW IN THIS AREA

    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("MKTMSG_ID");
        constructorFields.add("MKT_REF_TYPE_FLG");
        constructorFields.add("SEQNO");
    }

    
    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;    
    }

    @Override
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<String>();
        return props;
    }
    
    @Override
    public Class<InboundMarketMessageExtReference> getEntityInterface() {
        return InboundMarketMessageExtReference.class;
    }
    
}
