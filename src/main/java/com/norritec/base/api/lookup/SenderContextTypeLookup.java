/*
 * Defines the sender-context-type lookup: 46 named lookup values, each built from this interface's
 * class and a four-character code, plus one boolean query per value. The values are fields of a
 * single shared Constants instance and stay null until its initialize method runs. So initialize
 * must be called before any field is read or any query relies on a match. The queries are declared
 * here and implemented by comparing the current lookup against these fields, as the _Gen class in
 * this package does.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SenderContextTypeLookup extends Lookup {
	/**
	 * The values are public, non-final instance fields rather than static constants, so they are
	 * filled only when initialize runs on the one shared instance below. Any other Constants
	 * object would start with every field null.
	 */
	static class Constants {
		/**
		 * Each field here has a matching is* query below and one assignment in initialize. Adding
		 * a value means touching all three places, plus the comparison method in the implementing
		 * class.
		 */
		public SenderContextTypeLookup SOAP_TIMESTAMP;
		public SenderContextTypeLookup HTTP_TRANSPORT_METHOD;
		public SenderContextTypeLookup JMS_PROVIDER;
		public SenderContextTypeLookup HTTP_TIMEOUT;
		public SenderContextTypeLookup O_AUTH_ACCESS_TOKEN_URL;
		public SenderContextTypeLookup HTTP_HEADER;
		/**
		 * The nine HTTP URL values come in two runs, 1 to 3 here and 4 to 9 further down. Each is
		 * its own value with its own code, and nothing ties them to an index.
		 */
		public SenderContextTypeLookup HTTP_URL_1;
		public SenderContextTypeLookup HTTP_URL_2;
		public SenderContextTypeLookup HTTP_URL_3;
		public SenderContextTypeLookup FLAT_FILE_OUTPUT_DIRECTORY;
		public SenderContextTypeLookup OWSM_POLICY_SET;
		public SenderContextTypeLookup FILE_NAME_PROCESSOR_CLASS_NAME;
		public SenderContextTypeLookup SOAP_ACTION;
		public SenderContextTypeLookup O_AUTH_CLIENT_SECRET;
		public SenderContextTypeLookup RESPONSE_TIME_OUT;
		public SenderContextTypeLookup FLAT_FILE_FILENAME_PATTERN;
		public SenderContextTypeLookup O_AUTH_TOKEN_REQ_IN_BODY;
		public SenderContextTypeLookup O_AUTH_GRANT_TYPE;
		public SenderContextTypeLookup MESSAGE_NAMESPACE_URI;
		public SenderContextTypeLookup HTTP_METHOD;
		public SenderContextTypeLookup SMTP_USER_NAME;
		public SenderContextTypeLookup SENDER_SECURITY_TYPE;
		public SenderContextTypeLookup CONTENT_TYPE;
		public SenderContextTypeLookup O_AUTH_CLIENT_ID;
		public SenderContextTypeLookup BYTES_MESSAGE;
		public SenderContextTypeLookup JMS_TARGET_CLIENT_JMSMQ;
		public SenderContextTypeLookup APPEND_TIME_STAMP_FORMAT;
		public SenderContextTypeLookup JMS_USER;
		public SenderContextTypeLookup SMTP_HOST_NAME;
		public SenderContextTypeLookup SMTP_PASSWORD;
		public SenderContextTypeLookup JMS_PASSWORD;
		public SenderContextTypeLookup APPEND_DATA_TO_FILE;
		public SenderContextTypeLookup KEY_RING_CODE;
		public SenderContextTypeLookup HTTP_LOGIN_USER;
		public SenderContextTypeLookup O_AUTH_REST_API_SCOPE;
		public SenderContextTypeLookup JMS_HEADER;
		public SenderContextTypeLookup HTTP_FORM_DATA;
		public SenderContextTypeLookup HTTP_URL_4;
		public SenderContextTypeLookup HTTP_URL_5;
		public SenderContextTypeLookup HTTP_URL_6;
		public SenderContextTypeLookup HTTP_URL_7;
		public SenderContextTypeLookup HTTP_URL_8;
		public SenderContextTypeLookup CHARACTER_ENCODING;
		public SenderContextTypeLookup HTTP_LOGIN_PASSWORD;
		public SenderContextTypeLookup HTTP_URL_9;
		public SenderContextTypeLookup SOAP_EXPIRES_OFFSET;

		/**
		 * Fills every field by passing SenderContextTypeLookup.class and its code to
		 * LookupHelper.getLookupInstance and storing the result. These are plain assignments, so
		 * calling this again overwrites each field with whatever the helper returns at that time.
		 * Until the first call, every field reads null.
		 */
		public void initialize() {
			// Each code is four characters and is passed exactly as written, so its case and
			// spacing are part of the value asked for.
			SOAP_TIMESTAMP = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "TMSC");
			HTTP_TRANSPORT_METHOD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTTM");
			JMS_PROVIDER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMPR");
			HTTP_TIMEOUT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTTO");
			O_AUTH_ACCESS_TOKEN_URL = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OATL");
			HTTP_HEADER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTHD");
			HTTP_URL_1 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU1");
			HTTP_URL_2 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU2");
			HTTP_URL_3 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU3");
			FLAT_FILE_OUTPUT_DIRECTORY = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "ODIR");
			OWSM_POLICY_SET = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OPOL");
			FILE_NAME_PROCESSOR_CLASS_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "FPNM");
			SOAP_ACTION = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SACT");
			O_AUTH_CLIENT_SECRET = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OACS");
			RESPONSE_TIME_OUT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "RSTO");
			FLAT_FILE_FILENAME_PATTERN = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "FLNM");
			O_AUTH_TOKEN_REQ_IN_BODY = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OATB");
			O_AUTH_GRANT_TYPE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OAGT");
			MESSAGE_NAMESPACE_URI = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SNSU");
			HTTP_METHOD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTMT");
			SMTP_USER_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMUS");
			SENDER_SECURITY_TYPE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "STYP");
			CONTENT_TYPE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "CNTY");
			O_AUTH_CLIENT_ID = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OACI");
			BYTES_MESSAGE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "BMSG");
			JMS_TARGET_CLIENT_JMSMQ = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "TRCL");
			APPEND_TIME_STAMP_FORMAT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "APTF");
			JMS_USER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSU");
			SMTP_HOST_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMHO");
			SMTP_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMPW");
			JMS_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSP");
			APPEND_DATA_TO_FILE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "APND");
			KEY_RING_CODE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "KRNG");
			HTTP_LOGIN_USER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTLU");
			O_AUTH_REST_API_SCOPE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "OARS");
			JMS_HEADER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSH");
			HTTP_FORM_DATA = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTFR");
			HTTP_URL_4 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU4");
			HTTP_URL_5 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU5");
			HTTP_URL_6 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU6");
			HTTP_URL_7 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU7");
			HTTP_URL_8 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU8");
			CHARACTER_ENCODING = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "ENCO");
			HTTP_LOGIN_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTLP");
			HTTP_URL_9 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU9");
			// Last of the 46 assignments. A value added above needs its own line here too, or its
			// field stays null and, under the equals contract, its query never returns true.
			SOAP_EXPIRES_OFFSET = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "TMSE");

		}

	}

	/**
	 * Interface fields are implicitly public, static and final, so this one Constants instance is
	 * created when the interface is initialized and shared by every user. The final modifier fixes
	 * the reference, not the fields inside it.
	 */
	static final SenderContextTypeLookup.Constants constants = new SenderContextTypeLookup.Constants();
	/**
	 * Each query answers whether the current lookup equals one specific value from constants. For
	 * any one lookup, at most one of them returns true, provided the stored values are pairwise
	 * unequal.
	 */
	boolean isSoapTimestamp();
	boolean isHttpTransportMethod();
	boolean isJmsProvider();
	boolean isHttpTimeout();
	boolean isOAuthAccessTokenUrl();
	boolean isHttpHeader();
	boolean isHttpUrl1();
	boolean isHttpUrl2();
	boolean isHttpUrl3();
	boolean isFlatFileOutputDirectory();
	boolean isOwsmPolicySet();
	boolean isFileNameProcessorClassName();
	boolean isSoapAction();
	boolean isOAuthClientSecret();
	boolean isResponseTimeOut();
	boolean isFlatFileFilenamePattern();
	boolean isOAuthTokenReqInBody();
	boolean isOAuthGrantType();
	boolean isMessageNamespaceUri();
	boolean isHttpMethod();
	boolean isSmtpUserName();
	boolean isSenderSecurityType();
	boolean isContentType();
	boolean isOAuthClientId();
	boolean isBytesMessage();
	boolean isJmsTargetClientJmsmq();
	boolean isAppendTimeStampFormat();
	boolean isJmsUser();
	boolean isSmtpHostName();
	boolean isSmtpPassword();
	boolean isJmsPassword();
	boolean isAppendDataToFile();
	boolean isKeyRingCode();
	boolean isHttpLoginUser();
	boolean isOAuthRestApiScope();
	boolean isJmsHeader();
	boolean isHttpFormData();
	boolean isHttpUrl4();
	boolean isHttpUrl5();
	boolean isHttpUrl6();
	boolean isHttpUrl7();
	boolean isHttpUrl8();
	boolean isCharacterEncoding();
	boolean isHttpLoginPassword();
	boolean isHttpUrl9();
	/**
	 * Last query, paired with SOAP_EXPIRES_OFFSET. The queries follow the same order as the fields
	 * in Constants.
	 */
	boolean isSoapExpiresOffset();
}
