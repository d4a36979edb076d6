/*
 * Abstract base for the market process characteristic entity in which every accessor, getId, the
 * DTO getter, both setDTO overloads and getOwningLists throw UnsupportedOperationException. A
 * subclass that does not override a method fails with that exception at the first call. thisEntity
 * casts this to the entity interface, which succeeds only for a subclass that also implements
 * MarketProcessCharacteristic.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base implementation for the MarketProcessCharacteristic interface.
 * The accessors are overridden by generated persistence code.
 */
public abstract class MarketProcessCharacteristic_Gen extends AbstractBusinessEntity<MarketProcessCharacteristic> {

	/**
	 * Return "this" as the specific interface.
	 */
	protected MarketProcessCharacteristic thisEntity() { return (MarketProcessCharacteristic)this; }

/*
   * (non-Javadoc)
   * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getId()
   */
   public com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic_Id getId() {
      // Throws rather than returning null, so a missing override shows at the first id access and
      // not as a null key later.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValueForeignKey1()
	 */
	public java.lang.String getCharacteristicValueForeignKey1(){
		// The string getters below follow the same rule: no value is stored in this class, so each
		// throws until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValueFK2()
	 */
	public java.lang.String getCharacteristicValueFK2(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValueFK5()
	 */
	public java.lang.String getCharacteristicValueFK5(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValue()
	 */
	public java.lang.String getCharacteristicValue(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getAdhocCharacteristicValue()
	 */
	public java.lang.String getAdhocCharacteristicValue(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getSearchCharacteristicValue()
	 */
	public java.lang.String getSearchCharacteristicValue(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValueFK3()
	 */
	public java.lang.String getCharacteristicValueFK3(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getCharacteristicValueFk4()
	 */
	public java.lang.String getCharacteristicValueFk4(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload taking the entity's own DTO class; it throws just like the generic overload
	 * further down, so both need overriding.
	 */
	public void setDTO(MarketProcessCharacteristic_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic#getDTO()
	 */
	public MarketProcessCharacteristic_DTO getDTO(){
		// Throws instead of building a DTO from stored state; this class holds no field values to
		// build one from.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Generic overload of setDTO; a call whose argument is declared as the generic type resolves
	 * here, not to the typed overload, even if the object is a MarketProcessCharacteristic_DTO.
	 */
	public void setDTO(DataTransferObject<MarketProcessCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws like the other methods, so which lists own the entity is known only to an overriding
	 * subclass.
	 */
	public List<SimpleEntityList<MarketProcessCharacteristic>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}



}
