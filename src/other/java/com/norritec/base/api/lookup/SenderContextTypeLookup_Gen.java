package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public abstract class SenderContextTypeLookup_Gen extends AbstractRootLookup
    implements
      SenderContextTypeLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected SenderContextTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "SENDER_CTXT_FLG               ";
  }

  public boolean isHttpFormData() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_FORM_DATA);
  }

  public boolean isHttpProxyHost() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_PROXY_HOST);
  }

  public boolean isFlatFileOutputDirectory() {
    return this
        .equals(SenderContextTypeLookup.constants.FLAT_FILE_OUTPUT_DIRECTORY);
  }

  public boolean isSmtpUserName() {
    return this
        .equals(SenderContextTypeLookup.constants.SMTP_USER_NAME);
  }

  public boolean isFileNameProcessorClassName() {
    return this
        .equals(SenderContextTypeLookup.constants.FILE_NAME_PROCESSOR_CLASS_NAME);
  }

  public boolean isJmsProvider() {
    return this
        .equals(SenderContextTypeLookup.constants.JMS_PROVIDER);
  }

  public boolean isSmtpHostName() {
    return this
        .equals(SenderContextTypeLookup.constants.SMTP_HOST_NAME);
  }

  public boolean isHttpMethodPostaget() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_METHOD_POSTAGET);
  }

  public boolean isHttpTimeout() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_TIMEOUT);
  }

  public boolean isCharacterEncoding() {
    return this
        .equals(SenderContextTypeLookup.constants.CHARACTER_ENCODING);
  }

  public boolean isHttpUrl1() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_1);
  }

  public boolean isHttpUrl2() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_2);
  }

  public boolean isHttpUrl3() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_3);
  }

  public boolean isHttpTransportMethod() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_TRANSPORT_METHOD);
  }

  public boolean isAppendDataToFile() {
    return this
        .equals(SenderContextTypeLookup.constants.APPEND_DATA_TO_FILE);
  }

  public boolean isHttpUrl9() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_9);
  }

  public boolean isJmsUser() {
    return this
        .equals(SenderContextTypeLookup.constants.JMS_USER);
  }

  public boolean isHttpUrl8() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_8);
  }

  public boolean isHttpUrl7() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_7);
  }

  public boolean isHttpUrl6() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_6);
  }

  public boolean isHttpUrl5() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_5);
  }

  public boolean isBytesMessage() {
    return this
        .equals(SenderContextTypeLookup.constants.BYTES_MESSAGE);
  }

  public boolean isHttpUrl4() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_URL_4);
  }

  public boolean isJmsTargetClientJmsmq() {
    return this
        .equals(SenderContextTypeLookup.constants.JMS_TARGET_CLIENT_JMSMQ);
  }

  public boolean isJmsPassword() {
    return this
        .equals(SenderContextTypeLookup.constants.JMS_PASSWORD);
  }

  public boolean isSmtpPassword() {
    return this
        .equals(SenderContextTypeLookup.constants.SMTP_PASSWORD);
  }

  public boolean isHttpLoginPassword() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_LOGIN_PASSWORD);
  }

  public boolean isHttpHeader() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_HEADER);
  }

  public boolean isJmsHeader() {
    return this
        .equals(SenderContextTypeLookup.constants.JMS_HEADER);
  }

  public boolean isFlatFileFilenamePattern() {
    return this
        .equals(SenderContextTypeLookup.constants.FLAT_FILE_FILENAME_PATTERN);
  }

  public boolean isAppendTimeStampFormat() {
    return this
        .equals(SenderContextTypeLookup.constants.APPEND_TIME_STAMP_FORMAT);
  }

  public boolean isResponseTimeOut() {
    return this
        .equals(SenderContextTypeLookup.constants.RESPONSE_TIME_OUT);
  }

  public boolean isHttpProxyPort() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_PROXY_PORT);
  }

  public boolean isHttpLoginUser() {
    return this
        .equals(SenderContextTypeLookup.constants.HTTP_LOGIN_USER);
  }


}
