package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * @GeneratedPersistence
 * @GeneratedRemoteSuppress
 */
public abstract class MarketProcessTypeCharacteristic_Gen extends AbstractBusinessEntity<MarketProcessTypeCharacteristic> { 

	/**
	 * Returns this as an MarketProcessTypeCharacteristic instance.
	 *
	 */
	protected MarketProcessTypeCharacteristic thisEntity() {
		// Unchecked cast. It succeeds only when the concrete subclass also implements
		// MarketProcessTypeCharacteristic; otherwise it throws ClassCastException.
		return (MarketProcessTypeCharacteristic) this;
	}

	/**
	 * returns the value of the <code>ID</code> property.
	 *
	 */
	public MarketProcessTypeCharacteristic_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL_FK1</code> property.
	 *
	 */
	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL_FK2</code> property.
	 *
	 */
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL_FK5</code> property.
	 *
	 */
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL</code> property.
	 *
	 */
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>ADHOC_CHAR_VAL</code> property.
	 *
	 */
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>SRCH_CHAR_VAL</code> property.
	 *
	 */
	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL_FK3</code> property.
	 *
	 */
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * returns the value of the <code>CHAR_VAL_FK4</code> property.
	 *
	 */
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the fields of this business object from the specified data transfer object.
	 * @GeneratedModelOperation
	 *
	 */
	public void setDTO(MarketProcessTypeCharacteristic_DTO lowestDto) {
		// Typed overload of setDTO. Like the generic form below, it throws unless overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public MarketProcessTypeCharacteristic_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<MarketProcessTypeCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Lists owning this child entity. It throws here, like every other accessor.
	 */
	public List<SimpleEntityList<MarketProcessTypeCharacteristic>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
} // BusinessEntity
