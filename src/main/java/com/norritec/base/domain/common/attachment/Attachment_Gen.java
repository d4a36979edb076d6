/*
 * Declares the attachment entity's accessors, its DTO conversion and delete. Each of these throws
 * UnsupportedOperationException, so every one must be overridden in a subclass before use. Only
 * thisEntity and getSortedCharacteristicsOfType have working bodies, and the latter calls
 * getCharacteristics, so it too works only once that method is overridden. The change handler's
 * rules call getDTO, getId, getAttachmentFileName, getAttachmentData, getBusinessObjectId,
 * fetchBusinessObject and getMaintenanceObjectId, all of which rely on such overrides.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

abstract public class Attachment_Gen extends AbstractBusinessEntity<Attachment> {

	/**
	 * Casts this to Attachment. A subclass that is not an Attachment would make this throw
	 * ClassCastException.
	 */
	protected Attachment thisEntity() {
		return (Attachment)this;
	}

	public Attachment_Id getId() {
		// The duplicate-name rule compares id values through this accessor to skip the
		// attachment's own row.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAttachmentData() {
		// The maximum-size rule measures the length of this value, decoding Base64 first when the
		// business object flags the data as encoded.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAttachmentFileName() {
		// The malware, forbidden-character, duplicate and extension rules all read this value.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBusinessObjectDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLongComments() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAttachmentExtId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public User_Id getUserId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public User fetchUser() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject_Id getBusinessObjectId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject fetchBusinessObject() {
		// The maximum-size rule passes this result to AttachmentHelper to decide whether the data
		// is encoded.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		// The duplicate rule checks only attachments whose value here is null.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObject fetchMaintenanceObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	Populate this business object from the lowest-level DTO.
	 */
	public void setDTO(Attachment_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
	
	public Attachment_DTO getDTO() {
		// The handler's rules read pending values through this DTO's getEntity.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

	public AttachmentCharacteristics getCharacteristics() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	public List getSortedCharacteristicsOfType (CharacteristicType charType) {
		ListFilter charFilter;
		// Keeps only the characteristics of the given type and orders them by sequence. For
		// example, stored sequences 3, 1 and 2 come back as 1, 2 and 3.
		charFilter = getCharacteristics().createFilter ("where this.id.characteristicType = :charType order by this.id.sequence", "Attachment_Gen");
		charFilter.bindEntity ("charType", charType);
		return charFilter.list();
	}

	public void setDTO(DataTransferObject<Attachment> dto) {
		// Overload taking the generic DTO interface. It throws, just like the typed setDTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

	/**
	This method deletes this Attachment.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
