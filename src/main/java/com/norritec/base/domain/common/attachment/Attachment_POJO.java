/*
 * A plain data holder for one attachment record: every field has a getter and a setter that read
 * or store it unchanged, with no validation or conversion. The user, business object and
 * maintenance object it refers to are held only as id objects, never as loaded entities. The
 * characteristics set starts out empty and is held as a raw, untyped Set, so anything can be
 * stored in it.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO_Id;

import java.util.HashSet;
import java.util.Set;

public class Attachment_POJO {

	/**
	 * The id field.
	 */
	private Attachment_POJO_Id id;

	/**
	 * The creationDateTime field.
	 */
	private DateTime creationDateTime;

	/**
	 * The pkVal1 field.
	 */
	private String pkVal1;

	/**
	 * The pkVal2 field.
	 */
	private String pkVal2;

	/**
	 * The pkVal3 field.
	 */
	private String pkVal3;

	/**
	 * The pkVal4 field.
	 */
	private String pkVal4;

	/**
	 * The pkVal5 field.
	 */
	private String pkVal5;

	/**
	 * The attachmentData field.
	 */
	private String attachmentData;

	/**
	 * The attachmentFileName field.
	 */
	private String attachmentFileName;

	/**
	 * The businessObjectDataArea field.
	 */
	private String businessObjectDataArea;

	/**
	 * The longComments field.
	 */
	private String longComments;

	/**
	 * The attachmentExtId field.
	 */
	private String attachmentExtId;

	/**
	 * The userId field.
	 */
	private User_POJO_Id userId;

	/**
	 * The businessObjectId field.
	 */
	private BusinessObject_POJO_Id businessObjectId;

	/**
	 * The maintenanceObjectId field.
	 */
	private MaintenanceObject_POJO_Id maintenanceObjectId;

	/**
	 * The characteristics field.
	 */
	private Set characteristics;

	/**
	 * The version field.
	 */
	public long version;

	{
		// This instance initializer runs before any constructor body, so a new object starts with
		// an empty HashSet rather than null; the set is mutable and shared with whoever calls
		// getCharacteristics.
		characteristics = new HashSet();
	}

	public Attachment_POJO() {
	}

	public Attachment_POJO_Id getId() {
		return id;
	}

	public void setId(Attachment_POJO_Id newId) {
		this.id = newId;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getPkVal1() {
		return pkVal1;
	}

	public void setPkVal1(String value) {
		this.pkVal1 = value;
	}

	public String getPkVal2() {
		return pkVal2;
	}

	public void setPkVal2(String value) {
		this.pkVal2 = value;
	}

	public String getPkVal3() {
		return pkVal3;
	}

	public void setPkVal3(String value) {
		this.pkVal3 = value;
	}

	public String getPkVal4() {
		return pkVal4;
	}

	public void setPkVal4(String value) {
		this.pkVal4 = value;
	}

	public String getPkVal5() {
		return pkVal5;
	}

	public void setPkVal5(String value) {
		this.pkVal5 = value;
	}

	public String getAttachmentData() {
		return attachmentData;
	}

	public void setAttachmentData(String value) {
		this.attachmentData = value;
	}

	public String getAttachmentFileName() {
		return attachmentFileName;
	}

	public void setAttachmentFileName(String value) {
		this.attachmentFileName = value;
	}

	public String getBusinessObjectDataArea() {
		return businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	public String getLongComments() {
		return longComments;
	}

	public void setLongComments(String value) {
		this.longComments = value;
	}

	public String getAttachmentExtId() {
		return attachmentExtId;
	}

	public void setAttachmentExtId(String value) {
		this.attachmentExtId = value;
	}

	public User_POJO_Id getUserId() {
		return userId;
	}

	public void setUserId(User_POJO_Id newId) {
		this.userId = newId;
	}

	public BusinessObject_POJO_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_POJO_Id newId) {
		this.businessObjectId = newId;
	}

	public MaintenanceObject_POJO_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_POJO_Id newId) {
		this.maintenanceObjectId = newId;
	}

	public Set getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(Set newSet) {
		// Stores the given set reference itself, so later changes the caller makes to that set
		// show up here; passing null makes getCharacteristics return null.
		this.characteristics = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// Depends on id having been set: with a null id this line throws NullPointerException
		// instead of returning a string.
		return "Entity: " + id.toString();
	}
}
