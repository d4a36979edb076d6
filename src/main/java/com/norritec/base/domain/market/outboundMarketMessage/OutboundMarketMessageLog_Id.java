/*
 * Identifies one log entry by the pair of its outbound market message id and a BigInteger
 * sequence, which map to the column keys MKTMSG_ID and SEQNO. An instance can be built from the
 * message entity, from the message id, or from a map of key values, and toMap turns it back into
 * an ordered map with the same two keys. The message entity is cached in a transient field and
 * loaded from the id on first use by getMarketMessage.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

  public class OutboundMarketMessageLog_Id extends EntityCompositeId<OutboundMarketMessageLog> {
  
     /**
      * Marker id pairing the message's NULL id with sequence zero.
      */
     public static final OutboundMarketMessageLog_Id NULL = new OutboundMarketMessageLog_Id(
          OutboundMarketMessage_Id.NULL, BigInteger.ZERO);
  
     /**
      * Static list of the key column names in order, shared by every instance through
      * getConstructorFields.
      */
     private static Collection<String> constructorFields                 = new ArrayList<String>();
  
     static {
        constructorFields.add("MKTMSG_ID");
        constructorFields.add("SEQNO");
     }
  
     /**
      * Transient, so it is not serialized; after deserialization getMarketMessage loads it again
      * from _marketMessageId.
      */
     private transient OutboundMarketMessage _marketMessage;

     private OutboundMarketMessage_Id _marketMessageId;

     private BigInteger _sequence;
  
     public OutboundMarketMessageLog_Id(OutboundMarketMessage marketMessage, BigInteger sequence) {
        setMarketMessage(marketMessage);
        setSequence(sequence);
     }

     public OutboundMarketMessageLog_Id(OutboundMarketMessage_Id marketMessageId,
           BigInteger sequence) {
        setMarketMessageId(marketMessageId);
        setSequence(sequence);
     }

  
     @SuppressWarnings({
        "unchecked", "rawtypes"
     })
     public OutboundMarketMessageLog_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        // Only MKTMSG_ID goes into the sub-map, because the message id is built from its own
        // single key; SEQNO must be a BigInteger or the cast below throws ClassCastException.
        Map subMap = new HashMap();
        subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
        setMarketMessageId(new OutboundMarketMessage_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQNO"));
     }
  
     private OutboundMarketMessageLog_Id() {
     }
  
     public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // Without a message id, the key value comes from the NULL id's map, so MKTMSG_ID is always
        // put; for sequence 3 the result holds MKTMSG_ID first and then SEQNO=3, in insertion
        // order.
        if (this._marketMessageId != null) {
           subMap = this._marketMessageId.toMap();
        } else {
           subMap = OutboundMarketMessage_Id.NULL.toMap();
        }

        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
        map.put("SEQNO", _sequence);
        return map;
     }

     public OutboundMarketMessage getMarketMessage() {
        // Loads through the id once and returns the cached entity on later calls.
        if (this._marketMessage == null) {
           this._marketMessage = this._marketMessageId.getEntity();
        }
        return this._marketMessage;
     }
  
     private void setMarketMessage(OutboundMarketMessage aValue) {
        this._marketMessage = aValue;
        // Keeps the id in step with the entity; a null entity also clears the id.
        if (aValue == null) {
           this._marketMessageId = null;
        } else {
           this._marketMessageId = aValue.getId();
        }
     }
  
     private void setMarketMessageId(OutboundMarketMessage_Id anId) {
        // Sets only the id; an entity already cached in _marketMessage is left as it was.
        this._marketMessageId = anId;
     }

     public OutboundMarketMessage_Id getMarketMessageId() {
        return this._marketMessageId;
     }

     public BigInteger getSequence() {
        return _sequence;
     }

     private void setSequence(BigInteger value) {
        this._sequence = value;
     }

     public String getEntityName() {
        return "outboundMarketMessageLog";
     }

     public String[] getManyToOneProperties() {
        return new String[] { "marketMessageId" };
     }

     public String[] getSimpleProperties() {
        return new String[] { "sequence" };
     }
  
     protected Collection<String> getConstructorFields() {
        return constructorFields;
     }

     @Override
     public List<String> getAllowedNullProperties() {
   	// Returns a new empty list on each call, so neither key part is listed as allowed to be null.
   	List<String> props = new ArrayList<String>();
   	
   	return props;
     }

     public Class<OutboundMarketMessageLog> getEntityInterface() {
        return OutboundMarketMessageLog.class;
     }
  }
