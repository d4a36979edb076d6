package com.norritec.base.api.testers.remoteBatch;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The property handler used when a test gives none: entries are written as "name=value" (or as
 * they are, without a value), no extra entries are added, and variables written as ${NAME} are
 * replaced by the environment variable of that name; ${COMPUTERNAME} falls back to the host name
 * (without its domain),
 * so that the thread pool a test's worker offers and the one its jobs are submitted to have the
 * same name on every platform.
 */
public class DefaultBatchJVMPropertyHandler implements BatchJVMPropertyHandler {

  private static final Pattern VARIABLE = Pattern.compile("\\$\\{(\\w+)\\}");

  private static final String COMPUTER_NAME = "COMPUTERNAME";

  private BatchJVMType batchJVMType;

  private PropertyFileType propertyFileType;

  @Override
  public void setBatchJVMType(BatchJVMType batchJVMType) {
    this.batchJVMType = batchJVMType;
  }

  @Override
  public BatchJVMType getBatchJVMType() {
    return batchJVMType;
  }

  @Override
  public void setPropertyFileType(PropertyFileType propertyFileType) {
    this.propertyFileType = propertyFileType;
  }

  /**
   * @return what is being written now
   */
  public PropertyFileType getPropertyFileType() {
    return propertyFileType;
  }

  @Override
  public String appendProperty(String propertyName, String propertyValue) {
    if (propertyValue == null) {
      return propertyName;
    }
    return propertyName + "=" + propertyValue;
  }

  @Override
  public String appendProperty() {
    return null;
  }

  @Override
  public String replaceProperties(String propertiesText) {
    Matcher matcher = VARIABLE.matcher(propertiesText);
    StringBuffer result = new StringBuffer();
    while (matcher.find()) {
      String value = variableValue(matcher.group(1));
      matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
    }
    matcher.appendTail(result);
    return result.toString();
  }

  /**
   * @return the value of the variable; null leaves it as written
   */
  protected String variableValue(String name) {
    String value = System.getenv(name);
    if (value == null && COMPUTER_NAME.equals(name)) {
      try {
        String hostName = InetAddress.getLocalHost().getHostName();
        int dot = hostName.indexOf('.');
        value = dot > 0 ? hostName.substring(0, dot) : hostName;
      } catch (UnknownHostException e) {
        value = "localhost";
      }
    }
    return value;
  }
}
