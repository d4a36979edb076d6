package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Every accessor here throws UnsupportedOperationException. A working entity needs a subclass that
 * overrides them.
 */
public abstract class OutboundMarketMessageData_Gen extends AbstractBusinessEntity<OutboundMarketMessageData> {

	/**
	 * This method returns <code>this</code> typed as a OutboundMarketMessageData
	 * @return OutboundMarketMessageData
	 */
	protected OutboundMarketMessageData thisEntity() {
		// The cast succeeds only on a subclass that also implements OutboundMarketMessageData;
		// this class does not.
		return (OutboundMarketMessageData)this;
	}
	
	/**
	 * This returns the Id of this object.
	 * @return Id of this object
	 */
	public OutboundMarketMessageData_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public org.w3c.dom.Document getMarketMessageData()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(OutboundMarketMessageData_DTO lowestDto)
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * This returns a DataTransferObject corresponding to the state of this entity. This is the lowest DTO in the sub-type tree.
	 * @return DataTransferObject
	 */
	public OutboundMarketMessageData_DTO getDTO(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This sets the property values in this entity based on the values in <code>dto</code>.  If <code>dto</code> is not of the dynamic type of the receiving entity, an exception may be thrown.
	 * @param dto
	 */
	public void setDTO(DataTransferObject<OutboundMarketMessageData> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This returns a list that contains <code>this</code>.
	 * @return containing list
	 */
	
	public List<SimpleEntityList<OutboundMarketMessageData>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
}
