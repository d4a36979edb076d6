package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiOptionLookup_Gen extends AbstractComponentLookup<XaiOptionLookup> {
	/** The name of the lookup field. */
	public String fieldName() {
		// Right-padded with spaces to 30 characters; the padding is part of the returned value.
		// There is no getFieldSize override, so the inherited size applies.
		return "XAI_OPTION_FLG                ";
	}

	/** Email attachment file location */
	public boolean isEmailAttachmentFileLocation() {
		// equals is called on getLookup(), so that value must not be null. Until
		// XaiOptionLookup.constants.initialize runs, every constant here is null and each check
		// compares against null.
		return getLookup().equals(XaiOptionLookup.constants.EMAIL_ATTACHMENT_FILE_LOCATION);
	}

	/** Option for XSD compliance check */
	public boolean isXsdCompliance() {
		return getLookup().equals(XaiOptionLookup.constants.XSD_COMPLIANCE);
	}

	/** Default user */
	public boolean isDefaultUser() {
		return getLookup().equals(XaiOptionLookup.constants.DEFAULT_USER);
	}

	/** OUTBOUND Schema Location */
	public boolean isXaiOuboundSchemaLoc() {
		return getLookup().equals(XaiOptionLookup.constants.XAI_OUBOUND_SCHEMA_LOC);
	}

	/** Option to enable Schema validation check */
	public boolean isXaiSchemaValidationCheck() {
		return getLookup().equals(XaiOptionLookup.constants.XAI_SCHEMA_VALIDATION_CHECK);
	}

	/** Email XSL File location */
	public boolean isEmailXSLFileLocation() {
		return getLookup().equals(XaiOptionLookup.constants.EMAIL_X_S_L_FILE_LOCATION);
	}

	/** Option to set the messages language */
	public boolean isMessagesLanguage() {
		return getLookup().equals(XaiOptionLookup.constants.MESSAGES_LANGUAGE);
	}

	/** Option to set ToDoType for Inbound JMS Message Errors */
	public boolean isToDoTypeforInboundJMSMessageErrors() {
		return getLookup().equals(XaiOptionLookup.constants.TO_DO_TYPEFOR_INBOUND_J_M_S_MESSAGE_ERRORS);
	}

	/** Default email sender */
	public boolean isDefaultEmailSender() {
		return getLookup().equals(XaiOptionLookup.constants.DEFAULT_EMAIL_SENDER);
	}

	/** Option to set ToDoType for Outbound Message Errors */
	public boolean isToDoTypeforOutboundMessageErrors() {
		return getLookup().equals(XaiOptionLookup.constants.TO_DO_TYPEFOR_OUTBOUND_MESSAGE_ERRORS);
	}
}
