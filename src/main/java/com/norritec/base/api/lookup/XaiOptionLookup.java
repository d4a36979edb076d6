/*
 * Declares the XAI option lookup: ten option keys, each obtained from LookupHelper by an exact
 * four-letter code, and one is-method per key. XaiOptionLookup_Gen implements those methods by
 * comparing the current lookup with these constants. The single constants instance is shared
 * through the interface, and its fields are null until initialize() assigns them, so any check
 * made before that compares against null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiOptionLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			// These codes use all four characters, so unlike the padded codes in the other lookups
			// none of them carries trailing spaces.
			EMAIL_ATTACHMENT_FILE_LOCATION = LookupHelper.getLookupInstance(XaiOptionLookup.class, "EAFL");
			XSD_COMPLIANCE = LookupHelper.getLookupInstance(XaiOptionLookup.class, "XSDC");
			DEFAULT_USER = LookupHelper.getLookupInstance(XaiOptionLookup.class, "DFUS");
			XAI_OUBOUND_SCHEMA_LOC = LookupHelper.getLookupInstance(XaiOptionLookup.class, "XLOC");
			XAI_SCHEMA_VALIDATION_CHECK = LookupHelper.getLookupInstance(XaiOptionLookup.class, "XCHK");
			EMAIL_X_S_L_FILE_LOCATION = LookupHelper.getLookupInstance(XaiOptionLookup.class, "EXFL");
			MESSAGES_LANGUAGE = LookupHelper.getLookupInstance(XaiOptionLookup.class, "LANG");
			TO_DO_TYPEFOR_INBOUND_J_M_S_MESSAGE_ERRORS = LookupHelper.getLookupInstance(XaiOptionLookup.class, "TDIN");
			DEFAULT_EMAIL_SENDER = LookupHelper.getLookupInstance(XaiOptionLookup.class, "EDES");
			TO_DO_TYPEFOR_OUTBOUND_MESSAGE_ERRORS = LookupHelper.getLookupInstance(XaiOptionLookup.class, "TODO");
		}

		public XaiOptionLookup EMAIL_ATTACHMENT_FILE_LOCATION;
		public XaiOptionLookup XSD_COMPLIANCE;
		public XaiOptionLookup DEFAULT_USER;
		public XaiOptionLookup XAI_OUBOUND_SCHEMA_LOC;
		public XaiOptionLookup XAI_SCHEMA_VALIDATION_CHECK;
		public XaiOptionLookup EMAIL_X_S_L_FILE_LOCATION;
		public XaiOptionLookup MESSAGES_LANGUAGE;
		public XaiOptionLookup TO_DO_TYPEFOR_INBOUND_J_M_S_MESSAGE_ERRORS;
		public XaiOptionLookup DEFAULT_EMAIL_SENDER;
		public XaiOptionLookup TO_DO_TYPEFOR_OUTBOUND_MESSAGE_ERRORS;
	}

	public boolean isEmailAttachmentFileLocation();

	public boolean isXsdCompliance();

	public boolean isDefaultUser();

	public boolean isXaiOuboundSchemaLoc();

	public boolean isXaiSchemaValidationCheck();

	public boolean isEmailXSLFileLocation();

	public boolean isMessagesLanguage();

	public boolean isToDoTypeforInboundJMSMessageErrors();

	public boolean isDefaultEmailSender();

	public boolean isToDoTypeforOutboundMessageErrors();
}
