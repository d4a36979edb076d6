/*
 * Lookup for the RCVR_CTXT_FLG field with seven tests for receiver context entries, such as the
 * JMS provider, user and password, the file preprocessor class name, the record count and the
 * character encoding. Each test is an independent equality check against one shared constant, so a
 * caller that needs several answers must call each method.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class RecieverContextTypeLookup_Gen extends AbstractRootLookup implements RecieverContextTypeLookup {
	@Deprecated
	protected RecieverContextTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "RCVR_CTXT_FLG                 ";
	}

	public boolean isFilePreprocessorClassName() {
		return equals(constants.FILE_PREPROCESSOR_CLASS_NAME);
	}

	public boolean isJmsProvider() {
		return equals(constants.JMS_PROVIDER);
	}

	public boolean isJmsPassword() {
		return equals(constants.JMS_PASSWORD);
	}

	public boolean isNumberOfRecordsProcessed() {
		return equals(constants.NUMBER_OF_RECORDS_PROCESSED);
	}

	public boolean isJmsUser() {
		return equals(constants.JMS_USER);
	}

	public boolean isAppendTimeStampFormat() {
		return equals(constants.APPEND_TIME_STAMP_FORMAT);
	}

	public boolean isCharacterEncoding() {
		return equals(constants.CHARACTER_ENCODING);
	}

}
