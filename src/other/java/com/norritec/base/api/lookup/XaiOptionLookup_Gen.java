/*
 * Represents one value of the XAI_OPTION_FLG field, which picks out a single configuration option.
 * Apart from the field name, it offers only predicates, each comparing this object with one member
 * of constants through equals, so finding out which option a value names means calling the
 * matching predicate.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiOptionLookup_Gen extends AbstractRootLookup implements XaiOptionLookup {
  
  @Deprecated
  protected XaiOptionLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "XAI_OPTION_FLG                "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isDefaultResponseCharacteristic(){
	  	return this.equals(constants.DEFAULT_RESPONSE_CHARACTERISTIC);
	}
  /**
   * The authentication password and user checks here, and the MPL HTTP server password and user
   * checks below, test four separate constants.
   */
  @Override
  public boolean isXaiAuthenticationPassword(){
	  	return this.equals(constants.XAI_AUTHENTICATION_PASSWORD);
	}
  @Override
  public boolean isXaiAuthenticationUser(){
	  	return this.equals(constants.XAI_AUTHENTICATION_USER);
	}
  @Override
  public boolean isMplHttpServerAuthentication(){
	  	return this.equals(constants.MPL_HTTP_SERVER_AUTHENTICATION);
	}
  @Override
  public boolean isMessagesLanguage(){
	  	return this.equals(constants.MESSAGES_LANGUAGE);
	}
  @Override
  public boolean isMplHttpServerPassword(){
	  	return this.equals(constants.MPL_HTTP_SERVER_PASSWORD);
	}
  @Override
  public boolean isMplHttpServerUser(){
	  	return this.equals(constants.MPL_HTTP_SERVER_USER);
	}
  @Override
  public boolean isMplTraceFile(){
	  	return this.equals(constants.MPL_TRACE_FILE);
	}
  /**
   * The retry interval is one of several system error options; SYSTEM_ERROR_MAX_RETRY and
   * SYSTEM_ERROR_JDBC_CONNECTION have their own predicates further down.
   */
  @Override
  public boolean isSystemErrorRetryInterval(){
	  	return this.equals(constants.SYSTEM_ERROR_RETRY_INTERVAL);
	}
  @Override
  public boolean isMplLogFile(){
	  	return this.equals(constants.MPL_LOG_FILE);
	}
  @Override
  public boolean isDefaultEmailSender(){
	  	return this.equals(constants.DEFAULT_EMAIL_SENDER);
	}
  @Override
  public boolean isXsdCompliance(){
	  	return this.equals(constants.XSD_COMPLIANCE);
	}
  /**
   * Three thread pool options are tested separately: non-activity time here, initial size next and
   * maximum size further down.
   */
  @Override
  public boolean isThreadPoolNonActivityTime(){
	  	return this.equals(constants.THREAD_POOL_NON_ACTIVITY_TIME);
	}
  @Override
  public boolean isThreadPoolInitialSize(){
	  	return this.equals(constants.THREAD_POOL_INITIAL_SIZE);
	}
  @Override
  public boolean isSecondsToWaitBeforeMarkingaSenderAvailable(){
	  	return this.equals(constants.SECONDS_TO_WAIT_BEFORE_MARKINGA_SENDER_AVAILABLE);
	}
  @Override
  public boolean isEmailAttachmentFileLocation(){
	  	return this.equals(constants.EMAIL_ATTACHMENT_FILE_LOCATION);
	}
  @Override
  public boolean isThreadPoolMaxSize(){
	  	return this.equals(constants.THREAD_POOL_MAX_SIZE);
	}
  @Override
  public boolean isSystemErrorJdbcConnection(){
	  	return this.equals(constants.SYSTEM_ERROR_JDBC_CONNECTION);
	}
  @Override
  public boolean isMaximumErrorsforaSender(){
	  	return this.equals(constants.MAXIMUM_ERRORSFORA_SENDER);
	}
  @Override
  public boolean isSendErrorAsHttp500(){
	  	return this.equals(constants.SEND_ERROR_AS_HTTP_5_0_0);
	}
  @Override
  public boolean isSystemErrorMaxRetry(){
	  	return this.equals(constants.SYSTEM_ERROR_MAX_RETRY);
	}
  /**
   * Sender availability spans several options: the wait before marking a sender available, the
   * maximum errors for a sender and this automatic resend check, each with its own constant.
   */
  @Override
  public boolean isAutomaticallyAttemptResendingtoUnavailableSender(){
	  	return this.equals(constants.AUTOMATICALLY_ATTEMPT_RESENDINGTO_UNAVAILABLE_SENDER);
	}
  @Override
  public boolean isMessagesJdbcConnection(){
	  	return this.equals(constants.MESSAGES_JDBC_CONNECTION);
	}
  /**
   * XSL_DIRECTORY here and SCHEMA_DIRECTORY below are separate options, as are the email XSL file
   * location and the outbound schema location.
   */
  @Override
  public boolean isXslDirectory(){
	  	return this.equals(constants.XSL_DIRECTORY);
	}
  @Override
  public boolean isDefaultUser(){
	  	return this.equals(constants.DEFAULT_USER);
	}
  @Override
  public boolean isXaiOuboundSchemaLoc(){
	  	return this.equals(constants.XAI_OUBOUND_SCHEMA_LOC);
	}
  @Override
  public boolean isToDoTypeforInboundJMSMessageErrors(){
	  	return this.equals(constants.TO_DO_TYPEFOR_INBOUND_J_M_S_MESSAGE_ERRORS);
	}
  @Override
  public boolean isEmailXSLFileLocation(){
	  	return this.equals(constants.EMAIL_X_S_L_FILE_LOCATION);
	}
  @Override
  public boolean isNumberRecordsMPLprocess(){
	  	return this.equals(constants.NUMBER_RECORDS_M_P_LPROCESS);
	}
  /**
   * Trace settings come in two sets, XAI trace type and file versus MPL trace type and file, and
   * each predicate matches its own constant.
   */
  @Override
  public boolean isXaiTraceType(){
	  	return this.equals(constants.XAI_TRACE_TYPE);
	}
  @Override
  public boolean isSchemaDirectory(){
	  	return this.equals(constants.SCHEMA_DIRECTORY);
	}
  @Override
  public boolean isJdbcConnectionPoolMaxSize(){
	  	return this.equals(constants.JDBC_CONNECTION_POOL_MAX_SIZE);
	}
  @Override
  public boolean isXaiSchemaValidationCheck(){
	  	return this.equals(constants.XAI_SCHEMA_VALIDATION_CHECK);
	}
  @Override
  public boolean isXaiTraceFile(){
	  	return this.equals(constants.XAI_TRACE_FILE);
	}
  @Override
  public boolean isToDoTypeforOutboundMessageErrors(){
	  	return this.equals(constants.TO_DO_TYPEFOR_OUTBOUND_MESSAGE_ERRORS);
	}
  @Override
  public boolean isWsdlAddressLocation(){
	  	return this.equals(constants.WSDL_ADDRESS_LOCATION);
	}
  @Override
  public boolean isSuperUsers(){
	  	return this.equals(constants.SUPER_USERS);
	}
  @Override
  public boolean isMplAdministratorPort(){
	  	return this.equals(constants.MPL_ADMINISTRATOR_PORT);
	}
  /**
   * MPL_TRACE_TYPE ends the list; adding an option means adding a predicate here and a matching
   * method in the interface it overrides.
   */
  @Override
  public boolean isMplTraceType(){
	  	return this.equals(constants.MPL_TRACE_TYPE);
	}
}
