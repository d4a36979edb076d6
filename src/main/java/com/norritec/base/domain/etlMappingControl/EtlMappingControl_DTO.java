/*
 * Carries the etlMappingControl values: a version, the characteristic, source, attribute, status,
 * time and data-area fields, and the BusinessObject id. The constructor sets the string fields to
 * empty strings and the lookup to an instance made for an empty code. It leaves the creation time
 * and the business object id null, so the other getters return null only after a setter has stored
 * null. Setters store their value without checks, and newEntity leaves entity creation to the base
 * class.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This is the data transfer object for the EtlMappingControl entity.
 */
@SuppressWarnings("serial")
public class EtlMappingControl_DTO
	extends
		AbstractDataTransferObject<EtlMappingControl>
	implements
		Versioned {
	/**
	 * Starts at zero by Java default; the constructor does not set it or the id.
	 */
	private long version;

	private CharacteristicEntityLookup characteristicEntity;

	private String characteristicType;

	private String characteristicSequenceNumber;

	private String sourceCharacteristicTable;

	private String sourceChracteristicTableColumn;

	private String etlMappingStatus;

	private String attributeTypeField;

	private String attributeTypeValue;

	private DateTime creationDateTime;

	private String businessObjectDataArea;

	/**
	 * Left null by the constructor; fetchBusinessObject treats a null id and an id whose isNull is
	 * true the same way.
	 */
	private BusinessObject_Id businessObjectId;

	public EtlMappingControl_DTO()
	{

	// The default lookup comes from LookupHelper rather than being left null.
	characteristicEntity= LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "");

	characteristicType= "";

	characteristicSequenceNumber= "";

	sourceCharacteristicTable= "";

	sourceChracteristicTableColumn= "";

	etlMappingStatus= "";

	attributeTypeField= "";

	attributeTypeValue= "";

	// Explicitly null, unlike the string fields.
	creationDateTime= null;

	businessObjectDataArea= "";

	}

		@Override
		public String entityName() {
		return "etlMappingControl";
		}

		@Override
		public EtlMappingControl_Id getId() {
			// The id is held by the base class, and this cast expects only an EtlMappingControl_Id
			// to be stored there.
			return (EtlMappingControl_Id) getAbstractId();
		}

		@Override
		public long getVersion() {
			return version;
		}

		public void setVersion(final long newVersion) {
			version = newVersion;
		}

public CharacteristicEntityLookup getCharacteristicEntity() {
return characteristicEntity;
}

public void setCharacteristicEntity(
final CharacteristicEntityLookup value) {

	characteristicEntity = value;
	}

public String getCharacteristicType() {
return characteristicType;
}

public void setCharacteristicType(
final String value) {

	characteristicType = value;
	}

public String getCharacteristicSequenceNumber() {
return characteristicSequenceNumber;
}

public void setCharacteristicSequenceNumber(
final String value) {

	characteristicSequenceNumber = value;
	}

public String getSourceCharacteristicTable() {
return sourceCharacteristicTable;
}

public void setSourceCharacteristicTable(
final String value) {

	sourceCharacteristicTable = value;
	}

public String getSourceChracteristicTableColumn() {
return sourceChracteristicTableColumn;
}

public void setSourceChracteristicTableColumn(
final String value) {

	sourceChracteristicTableColumn = value;
	}

public String getEtlMappingStatus() {
return etlMappingStatus;
}

public void setEtlMappingStatus(
final String value) {

	etlMappingStatus = value;
	}

public String getAttributeTypeField() {
return attributeTypeField;
}

public void setAttributeTypeField(
final String value) {

	attributeTypeField = value;
	}

public String getAttributeTypeValue() {
return attributeTypeValue;
}

public void setAttributeTypeValue(
final String value) {

	attributeTypeValue = value;
	}

public DateTime getCreationDateTime() {
return creationDateTime;
}

public void setCreationDateTime(
final DateTime value) {

	creationDateTime = value;
	}

public String getBusinessObjectDataArea() {
return businessObjectDataArea;
}

public void setBusinessObjectDataArea(
final String value) {

	businessObjectDataArea = value;
	}

public BusinessObject_Id getBusinessObjectId() {
return businessObjectId;
}

public void setBusinessObjectId(
final BusinessObject_Id theValue) {

		businessObjectId = theValue;
		}

/**
 * Resolves the id to its entity on every call, or returns null when no id is set or the id reports
 * itself null.
 */
public BusinessObject fetchBusinessObject() {

BusinessObject_Id id =
	getBusinessObjectId();
		if ((id == null) || id.isNull()) {

return null;}

else {

return id.getEntity();}

}

@Override
public EtlMappingControl newEntity() {
// Entity creation is left to the base class's abstractNewEntity.
return abstractNewEntity();
}
	}
