/*
 * A base class for the etlMappingControl entity in which every accessor, both setDTO methods,
 * getDTO and delete throw UnsupportedOperationException until persistence code overrides them.
 * Only thisEntity has a working body: it casts this to the EtlMappingControl interface for typed
 * use.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * This is the generated superclass of the EtlMappingControl business entity.
 */
@SuppressWarnings("hiding")
public abstract class EtlMappingControl_Gen
	extends
		AbstractBusinessEntity<EtlMappingControl> {

	/**
	 * The cast succeeds only when the concrete subclass also implements EtlMappingControl, which
	 * this class does not do itself.
	 */
	protected EtlMappingControl thisEntity() {
	return (EtlMappingControl)this;
	}

	/**
	 * Calling any of these methods on a subclass that does not override it fails at run time, not
	 * at compile time.
	 */
	public EtlMappingControl_Id getId() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public CharacteristicEntityLookup getCharacteristicEntity() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getCharacteristicType() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getCharacteristicSequenceNumber() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getSourceCharacteristicTable() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getSourceChracteristicTableColumn() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getEtlMappingStatus() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getAttributeTypeField() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getAttributeTypeValue() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getBusinessObjectDataArea() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public BusinessObject getBusinessObject() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * A typed overload next to the generic setDTO below; both throw here, so a subclass must
	 * override whichever one its callers use.
	 */
	public void setDTO(final EtlMappingControl_DTO lowestDto) {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	@Override
	public EtlMappingControl_DTO getDTO() {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
}
	@Override
	public void setDTO(final DataTransferObject<EtlMappingControl> dto) {

	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * On a subclass that does not override it, delete throws instead of removing anything.
	 */
	public void delete() {
	throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

}
