/*
 * Field-per-property implementation of the information data interface: each getter returns its
 * field and each setter overwrites it without checks, so null is stored as given. It has no logic
 * of its own; the retriever reads the input fields and writes the output fields, and any output it
 * does not reach stays null.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.database.table.ConstraintFields;

/**
 * Plain holder of the characteristic value information.
 */
public class CharacteristicTypeInformationData_Impl extends GenericBusinessComponent implements
		CharacteristicTypeInformationData {

	/**
	 * Input fields, set by the caller before the retriever runs.
	 */
	private CharacteristicType charType;
	private CharacteristicValue characteristicValue;
	private String adhocCharVal;
	/**
	 * Read in order from FK1 to FK5 by the retriever; the first null or blank part ends the key,
	 * so the parts after it are not used.
	 */
	private String charValFK1;
	private String charValFK2;
	private String charValFK3;
	private String charValFK4;
	private String charValFK5;
	/**
	 * Output fields, written by the retriever.
	 */
	private CharacteristicTypeLookup charTypeClass;
	/**
	 * Set to an empty string when there is nothing to describe, but left null for a foreign key
	 * type that has no reference.
	 */
	private String formattedCharValInformation;
	/**
	 * Trimmed zone id of the foreign key reference; stays null when the reference has no zone.
	 */
	private String searchZone;
	private String fkRefNavigationOption;
	/**
	 * Stays null unless the referenced table has a primary key constraint.
	 */
	private ConstraintFields pkFieldsList;

	public CharacteristicType getCharType() {
		return charType;
	}

	public void setCharType(CharacteristicType charType) {
		this.charType = charType;
	}

	public CharacteristicValue getCharacteristicValue() {
		return characteristicValue;
	}

	public void setCharacteristicValue(CharacteristicValue characteristicValue) {
		this.characteristicValue = characteristicValue;
	}

	public String getAdhocCharVal() {
		return adhocCharVal;
	}

	public void setAdhocCharVal(String adhocCharVal) {
		this.adhocCharVal = adhocCharVal;
	}

	public String getCharValFK1() {
		return charValFK1;
	}

	public void setCharValFK1(String value) {
		this.charValFK1 = value;
	}

	public String getCharValFK2() {
		return charValFK2;
	}

	public void setCharValFK2(String value) {
		this.charValFK2 = value;
	}

	public String getCharValFK3() {
		return charValFK3;
	}

	public void setCharValFK3(String value) {
		this.charValFK3 = value;
	}

	public String getCharValFK4() {
		return charValFK4;
	}

	public void setCharValFK4(String value) {
		this.charValFK4 = value;
	}

	public String getCharValFK5() {
		return charValFK5;
	}

	public void setCharValFK5(String value) {
		this.charValFK5 = value;
	}

	public CharacteristicTypeLookup getCharTypeClass() {
		return charTypeClass;
	}

	public void setCharTypeClass(CharacteristicTypeLookup charTypeClass) {
		this.charTypeClass = charTypeClass;
	}

	public String getFormattedCharValInformation() {
		return formattedCharValInformation;
	}

	public void setFormattedCharValInformation(String information) {
		this.formattedCharValInformation = information;
	}

	public String getSearchZone() {
		return searchZone;
	}

	public void setSearchZone(String searchZone) {
		this.searchZone = searchZone;
	}

	public String getFkRefNavigationOption() {
		return fkRefNavigationOption;
	}

	public void setFkRefNavigationOption(String navigationOption) {
		this.fkRefNavigationOption = navigationOption;
	}

	public ConstraintFields getPKFieldsList() {
		return pkFieldsList;
	}

	public void setPKFieldsList(ConstraintFields pkFields) {
		this.pkFieldsList = pkFields;
	}
}
