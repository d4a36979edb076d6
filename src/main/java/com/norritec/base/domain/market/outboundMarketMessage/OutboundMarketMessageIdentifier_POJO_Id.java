package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * <p>The id class for the OutboundMarketMessageIdentifier_POJO entity.
 **/
public class OutboundMarketMessageIdentifier_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * setMarketMessage keeps this field and _marketMessageId in step. setMarketMessageId changes
	 * only the id.
	 */
	private OutboundMarketMessage_POJO _marketMessage;
   
	private OutboundMarketMessage_POJO_Id _marketMessageId;
    private HibernatePOJOLookup _marketProcessIdentifierType;

    
    /**
    * Returns the value of the marketMessage property
    */
    public OutboundMarketMessage_POJO getMarketMessage()  {
        return _marketMessage;
    }

    /**
    * Sets the value of the marketMessage property.
    * @param aValue The new value to which to set the marketMessage property.
    */
    protected void setMarketMessage(OutboundMarketMessage_POJO aValue) {
        _marketMessage = aValue;
		// A null entity also clears the id, so the two never point to different messages through
		// this setter.
		if (aValue == null) {
			_marketMessageId = null;
		} else {
			_marketMessageId = aValue.getId();
		}
    }

    /**
     * Sets the marketMessage id without the entity.
     */
    protected void setMarketMessageId(OutboundMarketMessage_POJO_Id anId) {
        // The entity field is left as it was, so it can disagree with the new id.
        _marketMessageId = anId;
    }

    /**
     * This method returns the corresponding OutboundMarketMessage_POJO_Id of this compounded key
     * entity's marketMessage compoundIdProperty
     * @return The value of the marketMessage_POJO_Id
     */
    public OutboundMarketMessage_POJO_Id getMarketMessageId()  {
    	return _marketMessageId;
    }

    /**
    * Returns the value of the marketProcessIdentifierType property
    */
    public HibernatePOJOLookup getMarketProcessIdentifierType()  {
        return _marketProcessIdentifierType;
    }

    /**
    * Sets the value of the marketProcessIdentifierType property.
    * @param lookup The new value to which to set the marketProcessIdentifierType property.
    */
    protected void setMarketProcessIdentifierType(HibernatePOJOLookup lookup) {
        // Stored as given, unlike the entity id class, which normalises through LookupHelper.
        _marketProcessIdentifierType = lookup;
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
        // Same property names as the entity id class, so both ids expose marketMessageId as the
        // many-to-one part.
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

}
