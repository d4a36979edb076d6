/*
 * The abstract base for the market message type characteristic entity. It supplies a typed
 * `thisEntity` cast and placeholder accessors for the composite id, the eight string
 * characteristic value columns, DTO conversion and owning lists. Each placeholder throws
 * `UnsupportedOperationException`, so a concrete subclass must override any of them before it is
 * called. The persistence class in this package overrides `getId`, the eight value getters,
 * `getDTO`, the generic `setDTO` and `getOwningLists`.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated abstract class for Entity: F1MarketMessageTypeCharacteristic
 */
@SuppressWarnings("unused")
public abstract class F1MarketMessageTypeCharacteristic_Gen extends AbstractBusinessEntity<F1MarketMessageTypeCharacteristic>
{
    
    /**
     * The cast succeeds only when the runtime subclass also implements
     * `F1MarketMessageTypeCharacteristic`, as the persistence class in this package does;
     * otherwise it throws `ClassCastException`.
     */
    protected F1MarketMessageTypeCharacteristic thisEntity()
    {
		return (F1MarketMessageTypeCharacteristic) this;
	}
	
	
    
    public F1MarketMessageTypeCharacteristic_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    /**
     * This overload takes the concrete DTO class and is separate from the generic `setDTO` below.
     * Java picks this one whenever the argument's static type is
     * `F1MarketMessageTypeCharacteristic_DTO`, even though the persistence subclass overrides only
     * the generic version.
     */
    public void setDTO(F1MarketMessageTypeCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	public F1MarketMessageTypeCharacteristic_DTO getDTO()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overrides the generic setter inherited from `AbstractBusinessEntity`. The persistence
	 * subclass replaces it with a call to the framework's `setDTOEtc`.
	 */
	@Override
    public void setDTO(DataTransferObject<F1MarketMessageTypeCharacteristic> dto) 
    {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
	
	
	

    
    /**
     * Subclasses return the lists that own this entity; the persistence class returns at most one,
     * the parent market message type's characteristics.
     */
    public List<SimpleEntityList<F1MarketMessageTypeCharacteristic>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
}
