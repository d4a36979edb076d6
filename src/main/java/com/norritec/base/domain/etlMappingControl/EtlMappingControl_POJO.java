/*
 * Holds the values of one ETL mapping control record as plain mutable fields. These are an id
 * object, a lookup-typed characteristic entity, several string columns, a creation date-time, a
 * data-area string, a directly held business object and a version number. Each getter returns the
 * stored reference and each setter replaces it, with no validation, copying or null checks, so any
 * consistency between fields is left to callers.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class EtlMappingControl_POJO {

	/** instance variables */
	private EtlMappingControl_POJO_Id id;

	private HibernatePOJOLookup characteristicEntity;

	private String characteristicType;

	/**
	 * Kept as a String, so nothing here enforces a numeric value or range.
	 */
	private String characteristicSequenceNumber;

	private String sourceCharacteristicTable;

	private String sourceChracteristicTableColumn;

	private String etlMappingStatus;

	private String attributeTypeField;

	private String attributeTypeValue;

	private DateTime creationDateTime;

	private String businessObjectDataArea;

	/**
	 * Holds the whole business object rather than only its id, so setting it does not derive or
	 * store a separate key.
	 */
	private BusinessObject_POJO businessObject;

	/**
	 * Public, unlike the other fields, so it can be read and changed directly as well as through
	 * getVersion and setVersion; it starts at 0.
	 */
	public long version;

	/** default constructor. */
	public EtlMappingControl_POJO() {
	}

	/** getters and setters */
	public EtlMappingControl_POJO_Id getId() {
		return id;
	}

	public void setId(final EtlMappingControl_POJO_Id newId) {
		this.id = newId;
	}

	/** persistent property value object. */
	public HibernatePOJOLookup getCharacteristicEntity() {
		return this.characteristicEntity;
	}

	public void setCharacteristicEntity(final HibernatePOJOLookup value) {
		this.characteristicEntity = value;
	}

	/** persistent property value object. */
	public String getCharacteristicType() {
		return this.characteristicType;
	}

	public void setCharacteristicType(final String value) {
		this.characteristicType = value;
	}

	/** persistent property value object. */
	public String getCharacteristicSequenceNumber() {
		return this.characteristicSequenceNumber;
	}

	public void setCharacteristicSequenceNumber(final String value) {
		this.characteristicSequenceNumber = value;
	}

	/** persistent property value object. */
	public String getSourceCharacteristicTable() {
		return this.sourceCharacteristicTable;
	}

	public void setSourceCharacteristicTable(final String value) {
		this.sourceCharacteristicTable = value;
	}

	/** persistent property value object. */
	public String getSourceChracteristicTableColumn() {
		return this.sourceChracteristicTableColumn;
	}

	public void setSourceChracteristicTableColumn(final String value) {
		this.sourceChracteristicTableColumn = value;
	}

	/** persistent property value object. */
	public String getEtlMappingStatus() {
		return this.etlMappingStatus;
	}

	public void setEtlMappingStatus(final String value) {
		this.etlMappingStatus = value;
	}

	/** persistent property value object. */
	public String getAttributeTypeField() {
		return this.attributeTypeField;
	}

	public void setAttributeTypeField(final String value) {
		this.attributeTypeField = value;
	}

	/** persistent property value object. */
	public String getAttributeTypeValue() {
		return this.attributeTypeValue;
	}

	public void setAttributeTypeValue(final String value) {
		this.attributeTypeValue = value;
	}

	/** persistent property value object. */
	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(final DateTime value) {
		this.creationDateTime = value;
	}

	/** persistent property value object. */
	public String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(final String value) {
		this.businessObjectDataArea = value;
	}

	/** persistent property value object. */
	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(final BusinessObject_POJO theValue) {

		this.businessObject = theValue;

	}

	/** persistent property value object. */
	public long getVersion() {
		return this.version;
	}

	public void setVersion(final long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Describes the record by its id only, so a null id makes the call to id.toString() throw
	 * NullPointerException.
	 */
	@Override
	public String toString() {

		return "Entity: " + id.toString();

	}

}
