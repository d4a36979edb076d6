/*
 * Holds a detached copy of a message log's fields and keeps the message only as its key.
 * MessageLog_Per.getDTO fills it without loading the message. setAbstractDTOValues reads it back,
 * validating the key before calling fetchMessage. Each string setter passes its column limit to
 * modifyVarCharString: 254 for program name and calling sequence, 18 for table and field.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the messageLog values between a service and the entity.
 */
public class MessageLog_DTO extends AbstractDataTransferObject<MessageLog> {

	/**
	 * Starts null, unlike the other fields, which start as empty text or as the lookup for an
	 * empty code, so fetchMessage returns null until a key is set.
	 */
	private Message_Id messageId;
	private com.norritec.base.api.lookup.MessageSeverityLookup messageSeverity = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MessageSeverityLookup.class, "");
	private String programName = "";
	private String callingProgramSequence = "";
	private String table = "";
	private String field = "";

	@Override
	public String entityName() {
		return "messageLog";
	}

	@Override
	public MessageLog_Id getId() {
		return (MessageLog_Id) getAbstractId();
	}

	public Message_Id getMessageId() {
		return messageId;
	}

	public void setMessageId(Message_Id value) {
		this.messageId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public Message fetchMessage() {
		Message_Id id = getMessageId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.api.lookup.MessageSeverityLookup getMessageSeverity() {
		return messageSeverity;
	}

	public void setMessageSeverity(com.norritec.base.api.lookup.MessageSeverityLookup value) {
		this.messageSeverity = value;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String value) {
		// The stored value is whatever modifyVarCharString returns for this name and limit.
		this.programName = modifyVarCharString("programName", value, 254);
	}

	public String getCallingProgramSequence() {
		return callingProgramSequence;
	}

	public void setCallingProgramSequence(String value) {
		this.callingProgramSequence = modifyVarCharString("callingProgramSequence", value, 254);
	}

	public String getTable() {
		return table;
	}

	public void setTable(String value) {
		this.table = modifyVarCharString("table", value, 18);
	}

	public String getField() {
		return field;
	}

	public void setField(String value) {
		this.field = modifyVarCharString("field", value, 18);
	}

	@Override
	public MessageLog newEntity() {
		return abstractNewEntity();
	}
}
