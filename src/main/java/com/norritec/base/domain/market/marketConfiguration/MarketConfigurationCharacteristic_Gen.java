/*
 * Abstract base for the characteristic entity in which every accessor throws
 * UnsupportedOperationException: the id and value getters, both setDTO overloads, getDTO and
 * getOwningLists. A concrete subclass must therefore override each one before it is called. Only
 * thisEntity has a working body.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MarketConfigurationCharacteristic_Gen
	extends AbstractBusinessEntity<MarketConfigurationCharacteristic>{

	/**
	 * Casts this to the entity interface; the cast fails with ClassCastException in a subclass
	 * that does not implement MarketConfigurationCharacteristic.
	 */
	protected MarketConfigurationCharacteristic thisEntity(){
		return (MarketConfigurationCharacteristic) this;
	}


	/**
	 * Like each getter below, this throws until a subclass overrides it.
	 */
	public MarketConfigurationCharacteristic_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getSearchCharacteristicValue() {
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
	


	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
	


	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
	

	/**
	 * One overload takes the concrete DTO type and the other the generic DataTransferObject; both
	 * throw here.
	 */
	public void setDTO(MarketConfigurationCharacteristic_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public MarketConfigurationCharacteristic_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(DataTransferObject<MarketConfigurationCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Throws UnsupportedOperationException until a subclass supplies the lists that own this
	 * entity.
	 */
	public List<SimpleEntityList<MarketConfigurationCharacteristic>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
