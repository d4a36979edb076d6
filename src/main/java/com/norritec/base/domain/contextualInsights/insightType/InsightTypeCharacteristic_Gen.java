package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base of the insight type characteristic entity; the accessors are supplied by the persistence code.
 */
public abstract class InsightTypeCharacteristic_Gen extends AbstractBusinessEntity<InsightTypeCharacteristic> {
	
	/**
	 * Works only in a subclass that also implements InsightTypeCharacteristic; otherwise it throws
	 * ClassCastException.
	 */
	protected InsightTypeCharacteristic thisEntity() {
		return (InsightTypeCharacteristic)this;
	}
	
	/**
	 * Return the EntityId type for the entity.
	 */
	public InsightTypeCharacteristic_Id getId() {
		// This accessor and every other method here throws until the persistence code overrides
		// it. An instance without those overrides fails at run time instead of returning a
		// default.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the adhoc characteristic value property.
	 *
	 * Ad hoc Characteristic Value
	 */
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value property.
	 */
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value foreign key1 property.
	 *
	 * Characteristic Value FK1
	 */
	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value FK2 property.
	 */
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value FK3 property.
	 */
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value Fk4 property.
	 *
	 * Characteristic Value FK4
	 */
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the characteristic value FK5 property.
	 */
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get field for the search characteristic value property.
	 */
	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Customization Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Set all attribute values based on the values in the dto.
	 */
	public void setDTO(InsightTypeCharacteristic_DTO lowestDto) {
		// Overload taking the concrete DTO type. The generic setDTO below is a separate method and
		// needs its own override.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Return a data transfer object for this entity.
	 */
	@Override
	public InsightTypeCharacteristic_DTO getDTO() {
		// Covariant override that narrows the return type to this entity's DTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Fill the entity's data fields from a data transfer object.
	 */
	@Override
	public void setDTO(DataTransferObject<InsightTypeCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Lists that own this entity; this also throws until it is overridden.
	 */
	public List<SimpleEntityList<InsightTypeCharacteristic>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
