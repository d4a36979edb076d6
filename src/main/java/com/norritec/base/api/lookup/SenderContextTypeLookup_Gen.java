/*
 * Implements the sender-context-type queries over the lookup held by AbstractComponentLookup. Each
 * method calls getLookup() and tests it with equals against one field of
 * SenderContextTypeLookup.constants, and fieldName returns the field name for this lookup type.
 * The class is abstract, so it is used through a subclass. The comparisons read constants at call
 * time, so they depend on Constants.initialize having run. Before that, each field is null and,
 * under the equals contract, each query returns false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The type argument ties the inherited lookup handling to SenderContextTypeLookup. The query
 * methods here carry the same names and signatures as the ones that interface declares.
 */
public abstract class SenderContextTypeLookup_Gen extends AbstractComponentLookup<SenderContextTypeLookup> {

  /**
   * Returns a fixed name for this lookup type, exactly as written, trailing spaces included.
   */
  @Override
  public String fieldName() {
    // The name is padded with trailing spaces, like the names in the other lookups here. Trimming
    // it would change the value callers receive.
    return "SENDER_CTXT_FLG               ";
  }

  /************************  TMSC - SOAP Timestamp *******************************/
  public boolean isSoapTimestamp() {
    // getLookup() must not return null here, since equals is invoked on it. The argument may be
    // null, which happens only if initialize has not run, and then the result is false.
    return getLookup().equals(SenderContextTypeLookup.constants.SOAP_TIMESTAMP);
  }

  /************************  HTTM - HTTP Transport Method *******************************/
  public boolean isHttpTransportMethod() {
    // The comparison uses equals, not ==, so a distinct instance that equals the stored HTTM value
    // still matches.
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_TRANSPORT_METHOD);
  }

  /************************  JMPR - JMS Provider *******************************/
  public boolean isJmsProvider() {
    return getLookup().equals(SenderContextTypeLookup.constants.JMS_PROVIDER);
  }

  /************************  HTTO - HTTP Timeout *******************************/
  public boolean isHttpTimeout() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_TIMEOUT);
  }

  /************************  OATL - OAuth Access Token URL *******************************/
  public boolean isOAuthAccessTokenUrl() {
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_ACCESS_TOKEN_URL);
  }

  /************************  HTHD - HTTP Header *******************************/
  public boolean isHttpHeader() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_HEADER);
  }

  /************************  HTU1 - HTTP URL 1 *******************************/
  public boolean isHttpUrl1() {
    // Worked case: if getLookup() returns a value equal to the one stored for HTU1, isHttpUrl1 is
    // true while isHttpUrl2 through isHttpUrl9 stay false, as long as the nine URL codes gave
    // unequal values.
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_1);
  }

  /************************  HTU2 - HTTP URL 2 *******************************/
  public boolean isHttpUrl2() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_2);
  }

  /************************  HTU3 - HTTP URL 3 *******************************/
  public boolean isHttpUrl3() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_3);
  }

  /************************  ODIR - Flat File Output Directory *******************************/
  public boolean isFlatFileOutputDirectory() {
    return getLookup().equals(SenderContextTypeLookup.constants.FLAT_FILE_OUTPUT_DIRECTORY);
  }

  /************************  OPOL - OWSM Policy Set *******************************/
  public boolean isOwsmPolicySet() {
    return getLookup().equals(SenderContextTypeLookup.constants.OWSM_POLICY_SET);
  }

  /************************  FPNM - File Name Processor Class Name *******************************/
  public boolean isFileNameProcessorClassName() {
    return getLookup().equals(SenderContextTypeLookup.constants.FILE_NAME_PROCESSOR_CLASS_NAME);
  }

  /************************  SACT - SOAP Action *******************************/
  public boolean isSoapAction() {
    return getLookup().equals(SenderContextTypeLookup.constants.SOAP_ACTION);
  }

  /************************  OACS - OAuth Client Secret *******************************/
  public boolean isOAuthClientSecret() {
    // Returns only a boolean and reads no state besides the inherited lookup and the shared
    // constants, so calling it any number of times has no effect.
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_CLIENT_SECRET);
  }

  /************************  RSTO - Response TimeOut *******************************/
  public boolean isResponseTimeOut() {
    // RESPONSE_TIME_OUT and HTTP_TIMEOUT are separate values with codes RSTO and HTTO. A lookup
    // matching one returns false from the other's query.
    return getLookup().equals(SenderContextTypeLookup.constants.RESPONSE_TIME_OUT);
  }

  /************************  FLNM - Flat File Filename Pattern *******************************/
  public boolean isFlatFileFilenamePattern() {
    return getLookup().equals(SenderContextTypeLookup.constants.FLAT_FILE_FILENAME_PATTERN);
  }

  /************************  OATB - OAuth Token Req in Body *******************************/
  public boolean isOAuthTokenReqInBody() {
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_TOKEN_REQ_IN_BODY);
  }

  /************************  OAGT - OAuth Grant Type *******************************/
  public boolean isOAuthGrantType() {
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_GRANT_TYPE);
  }

  /************************  SNSU - Message Namespace URI *******************************/
  public boolean isMessageNamespaceUri() {
    return getLookup().equals(SenderContextTypeLookup.constants.MESSAGE_NAMESPACE_URI);
  }

  /************************  HTMT - HTTP Method *******************************/
  public boolean isHttpMethod() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_METHOD);
  }

  /************************  SMUS - SMTP User Name *******************************/
  public boolean isSmtpUserName() {
    return getLookup().equals(SenderContextTypeLookup.constants.SMTP_USER_NAME);
  }

  /************************  STYP - Sender Security Type *******************************/
  public boolean isSenderSecurityType() {
    return getLookup().equals(SenderContextTypeLookup.constants.SENDER_SECURITY_TYPE);
  }

  /************************  CNTY - Content Type *******************************/
  public boolean isContentType() {
    return getLookup().equals(SenderContextTypeLookup.constants.CONTENT_TYPE);
  }

  /************************  OACI - OAuth Client ID *******************************/
  public boolean isOAuthClientId() {
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_CLIENT_ID);
  }

  /************************  BMSG - Bytes Message *******************************/
  public boolean isBytesMessage() {
    // No result is cached, so the answer always reflects what getLookup() returns at the moment of
    // the call.
    return getLookup().equals(SenderContextTypeLookup.constants.BYTES_MESSAGE);
  }

  /************************  TRCL - JMS Target Client - JMSMQ *******************************/
  public boolean isJmsTargetClientJmsmq() {
    return getLookup().equals(SenderContextTypeLookup.constants.JMS_TARGET_CLIENT_JMSMQ);
  }

  /************************  APTF - Append Time Stamp Format *******************************/
  public boolean isAppendTimeStampFormat() {
    return getLookup().equals(SenderContextTypeLookup.constants.APPEND_TIME_STAMP_FORMAT);
  }

  /************************  JMSU - JMS User *******************************/
  public boolean isJmsUser() {
    return getLookup().equals(SenderContextTypeLookup.constants.JMS_USER);
  }

  /************************  SMHO - SMTP host Name *******************************/
  public boolean isSmtpHostName() {
    // Each query is independent of the others, so the order of these methods has no effect on
    // results.
    return getLookup().equals(SenderContextTypeLookup.constants.SMTP_HOST_NAME);
  }

  /************************  SMPW - SMTP Password *******************************/
  public boolean isSmtpPassword() {
    return getLookup().equals(SenderContextTypeLookup.constants.SMTP_PASSWORD);
  }

  /************************  JMSP - JMS Password *******************************/
  public boolean isJmsPassword() {
    return getLookup().equals(SenderContextTypeLookup.constants.JMS_PASSWORD);
  }

  /************************  APND - Append Data to File *******************************/
  public boolean isAppendDataToFile() {
    // This query pairs with APPEND_DATA_TO_FILE. Renaming a value means renaming it in the
    // interface, in its Constants field and here together.
    return getLookup().equals(SenderContextTypeLookup.constants.APPEND_DATA_TO_FILE);
  }

  /************************  KRNG - Key Ring Code *******************************/
  public boolean isKeyRingCode() {
    return getLookup().equals(SenderContextTypeLookup.constants.KEY_RING_CODE);
  }

  /************************  HTLU - HTTP Login User *******************************/
  public boolean isHttpLoginUser() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_LOGIN_USER);
  }

  /************************  OARS - OAuth REST API Scope *******************************/
  public boolean isOAuthRestApiScope() {
    return getLookup().equals(SenderContextTypeLookup.constants.O_AUTH_REST_API_SCOPE);
  }

  /************************  JMSH - JMS Header *******************************/
  public boolean isJmsHeader() {
    return getLookup().equals(SenderContextTypeLookup.constants.JMS_HEADER);
  }

  /************************  HTFR - HTTP Form Data *******************************/
  public boolean isHttpFormData() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_FORM_DATA);
  }

  /************************  HTU4 - HTTP URL4 *******************************/
  public boolean isHttpUrl4() {
    // HTU4 to HTU9 continue the URL set begun with HTU1 to HTU3 above. The methods follow the
    // order of the constants, so HTU9 comes after two unrelated queries rather than right after
    // HTU8.
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_4);
  }

  /************************  HTU5 - HTTP URL5 *******************************/
  public boolean isHttpUrl5() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_5);
  }

  /************************  HTU6 - HTTP URL6 *******************************/
  public boolean isHttpUrl6() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_6);
  }

  /************************  HTU7 - HTTP URL7 *******************************/
  public boolean isHttpUrl7() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_7);
  }

  /************************  HTU8 - HTTP URL8 *******************************/
  public boolean isHttpUrl8() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_8);
  }

  /************************  ENCO - Character Encoding *******************************/
  public boolean isCharacterEncoding() {
    return getLookup().equals(SenderContextTypeLookup.constants.CHARACTER_ENCODING);
  }

  /************************  HTLP - HTTP Login Password *******************************/
  public boolean isHttpLoginPassword() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_LOGIN_PASSWORD);
  }

  /************************  HTU9 - HTTP URL9 *******************************/
  public boolean isHttpUrl9() {
    return getLookup().equals(SenderContextTypeLookup.constants.HTTP_URL_9);
  }

  /************************  TMSE - SOAP Expires Offset *******************************/
  public boolean isSoapExpiresOffset() {
    // Final query. An added constant needs a matching method here, since the interface declares
    // one is* method per value and this class supplies their bodies.
    return getLookup().equals(SenderContextTypeLookup.constants.SOAP_EXPIRES_OFFSET);
  }

}
