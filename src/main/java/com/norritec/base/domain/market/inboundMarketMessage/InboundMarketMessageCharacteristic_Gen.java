package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Business enhancements and customizations for the class Inbound Market Message Characteristic
 *
 */
public abstract class InboundMarketMessageCharacteristic_Gen extends AbstractBusinessEntity<InboundMarketMessageCharacteristic> 
{
	/**
	 * The cast only succeeds when the runtime object implements
	 * InboundMarketMessageCharacteristic, as the persistence subclass does.
	 */
	protected InboundMarketMessageCharacteristic thisEntity()
	{
		return (InboundMarketMessageCharacteristic) this;
	}

	public InboundMarketMessageCharacteristic_Id getId() 
	{
		// Every accessor in this class throws until generated persistence code overrides it.
		// Calling one on a plain instance fails with UnsupportedOperationException.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueForeignKey1() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK2() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK5() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValue() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAdhocCharacteristicValue() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSearchCharacteristicValue() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK3() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFk4() 
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Method to initialize the properties of this BusinessObject from the data transfer object
	 * Should not be invoked from business code.
	 * @param lowestDto The DTO from which to retrieve data.
	 */
	public void setDTO(InboundMarketMessageCharacteristic_DTO lowestDto)
	{
		// This overload takes the concrete DTO type. The generic overload below also throws here.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Method to retrieve the properties of this BusinessObject as a data transfer object
	 * Should not be invoked from business code.
	 */
	public InboundMarketMessageCharacteristic_DTO getDTO()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Method to set the properties of this BusinessObject from a data transfer object
	 * Should not be invoked from business code.
	 * @param dto The DTO from which to retrieve data.
	 */
	public void setDTO(DataTransferObject<InboundMarketMessageCharacteristic> dto)
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<InboundMarketMessageCharacteristic>> getOwningLists()
	{
		// The owning lists are supplied only by the overriding persistence code.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
