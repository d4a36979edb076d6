package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of an insight type characteristic. Its string fields start as empty
 * strings, not null.
 */
public class InsightTypeCharacteristic_DTO  extends AbstractDataTransferObject<InsightTypeCharacteristic> implements Versioned{
	/**
	 * Stays 0 until setVersion is called.
	 */
	private long version;
	
	@Override
	public String entityName() {
		return "insightTypeCharacteristic";
	}
	
	@Override
	public InsightTypeCharacteristic_Id getId() {
		return (InsightTypeCharacteristic_Id)getAbstractId();
	}
	
	/**
	 * Returns the version number for the entity.
	 */
	@Override
	public long getVersion() {
		return version;
	}
	
	/**
	 * Set the version for optimistic locking when marshalling a new instance.
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}
	
	private String adhocCharacteristicValue =  "";
	
	/**
	 * Get field for the adhoc characteristic value property.
	 *
	 * Ad hoc Characteristic Value
	 */
	public String getAdhocCharacteristicValue() {
		return this.adhocCharacteristicValue;
	}
	
	/**
	 * Set field for the adhoc characteristic value property.
	 *
	 * Ad hoc Characteristic Value
	 */
	public void setAdhocCharacteristicValue(String adhocCharacteristicValue) {
		// Passed through modifyVarCharString with 254, the same length as the column in the entity
		// metadata.
		this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue",adhocCharacteristicValue, 254);
	}
	
	private String characteristicValue =  "";
	
	/**
	 * Get field for the characteristic value property.
	 */
	public String getCharacteristicValue() {
		return this.characteristicValue;
	}
	
	/**
	 * Set field for the characteristic value property.
	 */
	public void setCharacteristicValue(String characteristicValue) {
		// Stored as given, with no modifyVarCharString call, unlike the other string setters; the
		// metadata gives this column length 16.
		this.characteristicValue = characteristicValue;
	}
	
	private String characteristicValueForeignKey1 =  "";
	
	/**
	 * Get field for the characteristic value foreign key1 property.
	 *
	 * Characteristic Value FK1
	 */
	public String getCharacteristicValueForeignKey1() {
		return this.characteristicValueForeignKey1;
	}
	
	/**
	 * Set field for the characteristic value foreign key1 property.
	 *
	 * Characteristic Value FK1
	 */
	public void setCharacteristicValueForeignKey1(String characteristicValueForeignKey1) {
		// The limit of 50 matches the metadata length, as it does for the FK2 to FK5 and search
		// values.
		this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1",characteristicValueForeignKey1, 50);
	}
	
	private String characteristicValueFK2 =  "";
	
	/**
	 * Get field for the characteristic value FK2 property.
	 */
	public String getCharacteristicValueFK2() {
		return this.characteristicValueFK2;
	}
	
	/**
	 * Set field for the characteristic value FK2 property.
	 */
	public void setCharacteristicValueFK2(String characteristicValueFK2) {
		this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2",characteristicValueFK2, 50);
	}
	
	private String characteristicValueFK3 =  "";
	
	/**
	 * Get field for the characteristic value FK3 property.
	 */
	public String getCharacteristicValueFK3() {
		return this.characteristicValueFK3;
	}
	
	/**
	 * Set field for the characteristic value FK3 property.
	 */
	public void setCharacteristicValueFK3(String characteristicValueFK3) {
		this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3",characteristicValueFK3, 50);
	}
	
	private String characteristicValueFk4 =  "";
	
	/**
	 * Get field for the characteristic value Fk4 property.
	 *
	 * Characteristic Value FK4
	 */
	public String getCharacteristicValueFk4() {
		return this.characteristicValueFk4;
	}
	
	/**
	 * Set field for the characteristic value Fk4 property.
	 *
	 * Characteristic Value FK4
	 */
	public void setCharacteristicValueFk4(String characteristicValueFk4) {
		this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4",characteristicValueFk4, 50);
	}
	
	private String characteristicValueFK5 =  "";
	
	/**
	 * Get field for the characteristic value FK5 property.
	 */
	public String getCharacteristicValueFK5() {
		return this.characteristicValueFK5;
	}
	
	/**
	 * Set field for the characteristic value FK5 property.
	 */
	public void setCharacteristicValueFK5(String characteristicValueFK5) {
		this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5",characteristicValueFK5, 50);
	}
	
	private String searchCharacteristicValue =  "";
	
	/**
	 * Get field for the search characteristic value property.
	 */
	public String getSearchCharacteristicValue() {
		return this.searchCharacteristicValue;
	}
	
	/**
	 * Set field for the search characteristic value property.
	 */
	public void setSearchCharacteristicValue(String searchCharacteristicValue) {
		this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue",searchCharacteristicValue, 50);
	}
	
	/**
	 * Starts as a lookup instance rather than null.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	
	/**
	 * Customization Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	
	/**
	 * Customization Owner
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup customizationOwner) {
		// Stored as given, so passing null replaces the non-null default.
		this.customizationOwner = customizationOwner;
	}
	
	/**
	 * Method to create a new entity from the DTO
	 */
	@Override
	public InsightTypeCharacteristic newEntity() {
		// Builds the entity from this DTO's current values, including its id.
		return abstractNewEntity();
	}
	
}
