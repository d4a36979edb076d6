package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>The id class for the OutboundMarketMessageIdentifier entity.</p>
*/
@SuppressWarnings("serial")
public class OutboundMarketMessageIdentifier_Id extends EntityCompositeId<OutboundMarketMessageIdentifier> {
    
/**
* A null Id.  This can be used in code as a convenience.
*/ 
    public static final OutboundMarketMessageIdentifier_Id NULL = new OutboundMarketMessageIdentifier_Id(OutboundMarketMessage_Id.NULL,
                LookupHelper.getLookupInstance(MarketProcessIdentifierTypeLookup.class, ""));

    /**
     * Column names of the key, in key order: message id, then identifier type.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
                    constructorFields.add("MKTMSG_ID");
                    constructorFields.add("MKT_ID_TYPE_FLG");
    }

	

    /**
     * Transient cache of the resolved message. It is not serialised and is refilled from
     * _marketMessageId on demand.
     */
    private transient OutboundMarketMessage _marketMessage;
    private OutboundMarketMessage_Id _marketMessageId;
    private MarketProcessIdentifierTypeLookup _marketProcessIdentifierType;

    
    /**
    * Constructor that sets all the composite fields to their values. 
    * @param aMarketMessage The combination value of the marketMessage field.
    * @param aMarketProcessIdentifierType The combination value of the marketProcessIdentifierType field.
    */
    public OutboundMarketMessageIdentifier_Id(OutboundMarketMessage aMarketMessage, MarketProcessIdentifierTypeLookup aMarketProcessIdentifierType){
        // Stores the entity and derives the message id from it.
        setMarketMessage(aMarketMessage);
        setMarketProcessIdentifierType(aMarketProcessIdentifierType);
    }

    
    /**
    * Constructor that sets all the composite fields to their values. 
    * @param aMarketMessageId The combination value of the marketMessage field.
    * @param aMarketProcessIdentifierType The combination value of the marketProcessIdentifierType field.
    */
    public OutboundMarketMessageIdentifier_Id(OutboundMarketMessage_Id aMarketMessageId, MarketProcessIdentifierTypeLookup aMarketProcessIdentifierType){
        // Stores only the message id. The entity is resolved lazily in getMarketMessage.
        setMarketMessageId(aMarketMessageId);
        setMarketProcessIdentifierType(aMarketProcessIdentifierType);
    }
    
      
    /**
    * Builds the id from a map of column names to values.
	*/
    public OutboundMarketMessageIdentifier_Id(Map<String, Object> valuePairs){
        super(valuePairs);
        // The sub-map holds only MKTMSG_ID, so the message id is built from its own column alone.
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));

        setMarketMessageId(new OutboundMarketMessage_Id(subMap));
        // The map value must be a Lookup, or the cast throws ClassCastException. It is normalised
        // in setMarketProcessIdentifierType.
        setMarketProcessIdentifierType((Lookup)valuePairs.get("MKT_ID_TYPE_FLG"));
    }

    /**
     * Leaves every field null.
     */
    @SuppressWarnings("unused")
    private OutboundMarketMessageIdentifier_Id(){
    }
    /**
    * @return a map form of this id.
    */
    public Map<String, Object> toMap(){
        // LinkedHashMap keeps the key order MKTMSG_ID, then MKT_ID_TYPE_FLG.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_marketMessageId != null) {
            subMap = _marketMessageId.toMap();
        } else {
            // Without a message id the NULL id's map is used, so MKTMSG_ID is always present as a
            // key.
            subMap = OutboundMarketMessage_Id.NULL.toMap();
        }
        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
        map.put("MKT_ID_TYPE_FLG", _marketProcessIdentifierType);
        return map;
    }
    
    /**
    * Returns the value of the marketMessage property
    */
    public OutboundMarketMessage getMarketMessage()  {
        // Needs a message id when no entity was given. The first call resolves it, and later calls
        // return the cached entity.
        if (_marketMessage == null) {
            _marketMessage = _marketMessageId.getEntity();
        }
        return _marketMessage;
    }
    
    /**
    * Sets the value of the combination marketMessage property.
    * The Id field for this combination property will also be set.
    * @param aValue The new value to which to set the marketMessage combination property.
    */
    private void setMarketMessage(OutboundMarketMessage aValue) {
        _marketMessage = aValue;
		if (aValue == null) {
			_marketMessageId = null;
		} else {
			// Keeps the id in step with the entity passed in.
			_marketMessageId = aValue.getId();
		}
    }

    /**
     * Sets the marketMessage id without resolving the entity.
     */
    @SuppressWarnings("unused")
    private void setMarketMessageId(OutboundMarketMessage_Id anId) {
        _marketMessageId = anId;
    }

    /**
     * This method returns the corresponding MarketMessage_Id of this compounded key
     * entity's marketMessage compoundIdProperty
     * @return The value of the marketMessage_Id
     */
    public OutboundMarketMessage_Id getMarketMessageId()  {
    	return _marketMessageId;
    }

    /**
    * Returns the value of the marketProcessIdentifierType property
    */
    public MarketProcessIdentifierTypeLookup getMarketProcessIdentifierType()  {
        return _marketProcessIdentifierType;
    }

    /**
    * Sets the value of the marketProcessIdentifierType property.
    * @param lookup The new value to which to set the marketProcessIdentifierType property.
    */
    private void setMarketProcessIdentifierType(Lookup lookup) {
        // Any Lookup is converted to the typed MarketProcessIdentifierTypeLookup instance.
        _marketProcessIdentifierType = LookupHelper.getLookupInstance( MarketProcessIdentifierTypeLookup.class,  lookup);
    }

    
    /**
    * Returns the corresponding type name of this object.
    */
    public String getEntityName() {
        return "outboundMarketMessageIdentifier";
    }
    
    /**
     * Return the many-to-one properties exposed on the Id of the entity
     * 
     * @return All many-to-one properties exposed on the entity's Id.
     */
    @Override
    public String[] getManyToOneProperties(){
        return new String[] {
                        "marketMessageId", 
        };
    }
    
    /**
     * Return the simple (one-to-one) properties exposed on the entity's id
     * 
     * @return All simple (one-to-one) properties exposed on the entity's Id.
     */
    @Override
    public String[] getSimpleProperties(){
        return new String[] {
                        "marketProcessIdentifierType", 
        };
    }
    
    protected Collection<String> getConstructorFields(){
         return constructorFields;
    }
    
    /**
     * {@inheritDoc}
     */
    public List<String> getAllowedNullProperties(){
        // Empty, so no key property is allowed to be null.
        List<String> props = new ArrayList<String>();
            return props;
    }

    
    public java.lang.Class<OutboundMarketMessageIdentifier> getEntityInterface() {
        return OutboundMarketMessageIdentifier.class;
    }
}
