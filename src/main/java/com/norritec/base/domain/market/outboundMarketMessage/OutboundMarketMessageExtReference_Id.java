/*
 * Composite key of an outbound market message external reference, made of the owning message id, a
 * market reference type lookup and a sequence number. It can be built from a message entity, from
 * a message id, or from a column-keyed map produced by toMap. toMap flattens the key back to
 * MKTMSG_ID, MKT_REF_TYPE_FLG and SEQNO. The message entity is cached transiently and resolved
 * lazily from the id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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

public class OutboundMarketMessageExtReference_Id extends
        EntityCompositeId<OutboundMarketMessageExtReference> {

    /**
     * The NULL sentinel combines the message id's own NULL, a reference type lookup built from an
     * empty code, and sequence zero. The change handler treats zero as not yet assigned.
     */
    public final static OutboundMarketMessageExtReference_Id NULL = new OutboundMarketMessageExtReference_Id(
            OutboundMarketMessage_Id.NULL, LookupHelper.getLookupInstance(
                    MarketReferenceTypeLookup.class, ""), BigInteger.ZERO);

    /**
     * The column names of the key in order; the list is static and shared by all instances and is
     * filled once by the static block.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    /**
     * The cached market message, or null if this is not yet resolved.
     */
    private transient OutboundMarketMessage _marketMessage;

    /**
     * The market message ID.
     */
    private OutboundMarketMessage_Id _marketMessageId;

    /**
     * The market reference type (MKT_REF_TYPE_FLG).
     */
    private MarketReferenceTypeLookup _marketReferenceType;

    /**
     * The sequence number (SEQNO).
     */
    private BigInteger _sequence;

    static {
        // These keys must match those read by the map constructor and written by toMap.
        constructorFields.add("MKTMSG_ID");
        constructorFields.add("MKT_REF_TYPE_FLG");
        constructorFields.add("SEQNO");
    }

    public OutboundMarketMessageExtReference_Id(OutboundMarketMessage marketMessage,
            MarketReferenceTypeLookup marketReferenceType, BigInteger sequence) {
        // Passing an entity caches it and derives the message id from it; a null entity leaves the
        // id null.
        setMarketMessage(marketMessage);
        setMarketReferenceType(marketReferenceType);
        setSequence(sequence);
    }

    public OutboundMarketMessageExtReference_Id(OutboundMarketMessage_Id marketMessageId,
            MarketReferenceTypeLookup marketReferenceType, BigInteger sequence) {
        setMarketMessageId(marketMessageId);
        setMarketReferenceType(marketReferenceType);
        setSequence(sequence);
    }

    /**
     * Construct a new instance from a map that was built using toMap().
     * 
     * @param valuePairs - A map that was created with the toMap() method.
     */
    public OutboundMarketMessageExtReference_Id(Map<String, Object> valuePairs) {
        // The message id is rebuilt from a sub-map that holds only MKTMSG_ID, the key
        // OutboundMarketMessage_Id's own map constructor reads. The values must have the cast
        // types or a ClassCastException follows.
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
        setMarketMessageId(new OutboundMarketMessage_Id(subMap));
        setMarketReferenceType(((Lookup) valuePairs.get("MKT_REF_TYPE_FLG")));
        setSequence(((BigInteger) valuePairs.get("SEQNO")));
    }

    /**
     * Leaves every field null.
     */
    private OutboundMarketMessageExtReference_Id() {
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the entries in the order MKTMSG_ID, MKT_REF_TYPE_FLG, SEQNO.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A missing message id falls back to the NULL id's map, so MKTMSG_ID is still present.
        if (_marketMessageId != null) {
            subMap = _marketMessageId.toMap();
        } else {
            subMap = OutboundMarketMessage_Id.NULL.toMap();
        }
        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
        map.put("MKT_REF_TYPE_FLG", _marketReferenceType);
        map.put("SEQNO", _sequence);
        return map;
    }

    /**
     * @return Returns the marketMessage.
     */
    public OutboundMarketMessage getMarketMessage() {
        // The entity is fetched on first use and then cached. Because the field is transient, it
        // is fetched again after deserialization, and this needs a non-null message id.
        if (_marketMessage == null)
            _marketMessage = _marketMessageId.getEntity();
        return _marketMessage;
    }

    /**
     * @param aValue The marketMessage to set.
     */
    private void setMarketMessage(OutboundMarketMessage aValue) {

        this._marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;

        } else {
            // The id is taken from the entity, so the cached entity and the id always agree here.
            _marketMessageId = aValue.getId();
        }
    }

    /**
     * @param anId The market message ID to set.
     */
    private void setMarketMessageId(OutboundMarketMessage_Id anId) {

        // Only constructors call this, before anything is cached, so the cache cannot point at a
        // different message.
        _marketMessageId = anId;
    }

    /**
     * @return Returns the market message ID.
     */
    public OutboundMarketMessage_Id getMarketMessageId() {
        return _marketMessageId;
    }

    /**
     * @return Returns the marketReferenceType.
     */
    public MarketReferenceTypeLookup getMarketReferenceType() {
        return _marketReferenceType;
    }

    /**
     * @param lookup The marketReferenceType to set.
     */
    private void setMarketReferenceType(Lookup lookup) {

        // Any Lookup, such as the plain Lookup read in the map constructor, is turned into a
        // MarketReferenceTypeLookup instance.
        this._marketReferenceType = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class,
                lookup);
    }

    /**
     * @return Returns the sequence.
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * @param value The sequence to set.
     */
    private void setSequence(BigInteger value) {

        // Stored as given; a null or zero sequence is replaced by the change handler with the
        // highest existing sequence plus one.
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "outboundMarketMessageExtReference";
    }

    @Override
    public String[] getManyToOneProperties() {
        // marketMessageId is the single many-to-one part of the key; the other two parts are
        // simple values.
        return new String[] {"marketMessageId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"marketReferenceType", "sequence"};
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // A fresh empty list is returned each call, so no key property is declared nullable.
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<OutboundMarketMessageExtReference> getEntityInterface() {
        return OutboundMarketMessageExtReference.class;
    }

}
