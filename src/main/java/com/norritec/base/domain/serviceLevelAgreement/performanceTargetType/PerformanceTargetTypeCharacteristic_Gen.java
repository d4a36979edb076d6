/*
 * Base type for the entity class in which every data accessor, DTO transfer method and owning-list
 * lookup throws UnsupportedOperationException. A concrete subclass must override each method it
 * relies on; any call that reaches this class fails at runtime instead of returning a default.
 * thisEntity gives the base class a view of the current object as the entity interface.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class PerformanceTargetTypeCharacteristic_Gen
	extends AbstractBusinessEntity<PerformanceTargetTypeCharacteristic> {
	
	/**
	 * The cast succeeds only when the runtime object implements
	 * PerformanceTargetTypeCharacteristic; otherwise it throws ClassCastException.
	 */
	protected PerformanceTargetTypeCharacteristic thisEntity() {
		return (PerformanceTargetTypeCharacteristic)this;
	}
	
    public PerformanceTargetTypeCharacteristic_Id getId() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValue() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getAdhocCharacteristicValue() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValueForeignKey1() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValueFK3() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValueFk4() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValueFK5() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getSearchCharacteristicValue() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    public String getCharacteristicValueFK2() { 
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
    
    /**
     * Overload taking the concrete DTO type. A call whose argument is statically typed as
     * PerformanceTargetTypeCharacteristic_DTO binds here, not to the generic override below.
     */
    public void setDTO(PerformanceTargetTypeCharacteristic_DTO lowestDto) {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }

    public PerformanceTargetTypeCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }

    @Override
    public void setDTO(DataTransferObject<PerformanceTargetTypeCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }

    /**
     * Like the other methods here, it has no fallback result, so code that asks an entity for its
     * owning lists needs an override in place.
     */
    public List<SimpleEntityList<PerformanceTargetTypeCharacteristic>> getOwningLists() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
}
