package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface SenderContextTypeLookup extends Lookup {

  public static final Constants constants = new Constants();
  public boolean isHttpFormData();
  public boolean isHttpProxyHost();
  public boolean isFlatFileOutputDirectory();
  public boolean isSmtpUserName();
  public boolean isFileNameProcessorClassName();
  public boolean isJmsProvider();
  public boolean isSmtpHostName();
  public boolean isHttpMethodPostaget();
  public boolean isHttpTimeout();
  public boolean isCharacterEncoding();
  public boolean isHttpUrl1();
  public boolean isHttpUrl2();
  public boolean isHttpUrl3();
  public boolean isHttpTransportMethod();
  public boolean isAppendDataToFile();
  public boolean isHttpUrl9();
  public boolean isJmsUser();
  public boolean isHttpUrl8();
  public boolean isHttpUrl7();
  public boolean isHttpUrl6();
  public boolean isHttpUrl5();
  public boolean isBytesMessage();
  public boolean isHttpUrl4();
  public boolean isJmsTargetClientJmsmq();
  public boolean isJmsPassword();
  public boolean isSmtpPassword();
  public boolean isHttpLoginPassword();
  public boolean isHttpHeader();
  public boolean isJmsHeader();
  public boolean isFlatFileFilenamePattern();
  public boolean isAppendTimeStampFormat();
  public boolean isResponseTimeOut();
  public boolean isHttpProxyPort();
  public boolean isHttpLoginUser();
  

  /**
   * @generated
   */
  static class Constants {
    public SenderContextTypeLookup HTTP_FORM_DATA;
    public SenderContextTypeLookup HTTP_PROXY_HOST;
    public SenderContextTypeLookup FLAT_FILE_OUTPUT_DIRECTORY;
    public SenderContextTypeLookup SMTP_USER_NAME;
    public SenderContextTypeLookup FILE_NAME_PROCESSOR_CLASS_NAME;
    public SenderContextTypeLookup JMS_PROVIDER;
    public SenderContextTypeLookup SMTP_HOST_NAME;
    public SenderContextTypeLookup HTTP_METHOD_POSTAGET;
    public SenderContextTypeLookup HTTP_TIMEOUT;
    public SenderContextTypeLookup CHARACTER_ENCODING;
    public SenderContextTypeLookup HTTP_URL_1;
    public SenderContextTypeLookup HTTP_URL_2;
    public SenderContextTypeLookup HTTP_URL_3;
    public SenderContextTypeLookup HTTP_TRANSPORT_METHOD;
    public SenderContextTypeLookup APPEND_DATA_TO_FILE;
    public SenderContextTypeLookup HTTP_URL_9;
    public SenderContextTypeLookup JMS_USER;
    public SenderContextTypeLookup HTTP_URL_8;
    public SenderContextTypeLookup HTTP_URL_7;
    public SenderContextTypeLookup HTTP_URL_6;
    public SenderContextTypeLookup HTTP_URL_5;
    public SenderContextTypeLookup BYTES_MESSAGE;
    public SenderContextTypeLookup HTTP_URL_4;
    public SenderContextTypeLookup JMS_TARGET_CLIENT_JMSMQ;
    public SenderContextTypeLookup JMS_PASSWORD;
    public SenderContextTypeLookup SMTP_PASSWORD;
    public SenderContextTypeLookup HTTP_LOGIN_PASSWORD;
    public SenderContextTypeLookup HTTP_HEADER;
    public SenderContextTypeLookup JMS_HEADER;
    public SenderContextTypeLookup FLAT_FILE_FILENAME_PATTERN;
    public SenderContextTypeLookup APPEND_TIME_STAMP_FORMAT;
    public SenderContextTypeLookup RESPONSE_TIME_OUT;
    public SenderContextTypeLookup HTTP_PROXY_PORT;
    public SenderContextTypeLookup HTTP_LOGIN_USER;
    public void initialize() {
      HTTP_FORM_DATA = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTFR");
      HTTP_PROXY_HOST = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTPH");
      FLAT_FILE_OUTPUT_DIRECTORY = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "ODIR");
      SMTP_USER_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMUS");
      FILE_NAME_PROCESSOR_CLASS_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "FPNM");
      JMS_PROVIDER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMPR");
      SMTP_HOST_NAME = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMHO");
      HTTP_METHOD_POSTAGET = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTMT");
      HTTP_TIMEOUT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTTO");
      CHARACTER_ENCODING = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "ENCO");
      HTTP_URL_1 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU1");
      HTTP_URL_2 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU2");
      HTTP_URL_3 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU3");
      HTTP_TRANSPORT_METHOD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTTM");
      APPEND_DATA_TO_FILE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "APND");
      HTTP_URL_9 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU9");
      JMS_USER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSU");
      HTTP_URL_8 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU8");
      HTTP_URL_7 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU7");
      HTTP_URL_6 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU6");
      HTTP_URL_5 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU5");
      BYTES_MESSAGE = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "BMSG");
      HTTP_URL_4 = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTU4");
      JMS_TARGET_CLIENT_JMSMQ = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "TRCL");
      JMS_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSP");
      SMTP_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "SMPW");
      HTTP_LOGIN_PASSWORD = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTLP");
      HTTP_HEADER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTHD");
      JMS_HEADER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "JMSH");
      FLAT_FILE_FILENAME_PATTERN = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "FLNM");
      APPEND_TIME_STAMP_FORMAT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "APTF");
      RESPONSE_TIME_OUT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "RSTO");
      HTTP_PROXY_PORT = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTPP");
      HTTP_LOGIN_USER = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "HTLU");
    }
  }

}
