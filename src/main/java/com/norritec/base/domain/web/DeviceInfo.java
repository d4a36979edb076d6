package com.norritec.base.domain.web;

/**
 * What is known of the device a request comes from: its operating system, its browser and the
 * kind of display it has, with the key that names the device's information as a whole. The web
 * tier copies these into the request context.
 */
public class DeviceInfo {

  private final String informationKey;

  private final String os;

  private final String browser;

  private final String displayType;

  /**
   * Null values are kept as "".
   */
  public DeviceInfo(String informationKey, String os, String browser, String displayType) {
    this.informationKey = informationKey == null ? "" : informationKey;
    this.os = os == null ? "" : os;
    this.browser = browser == null ? "" : browser;
    this.displayType = displayType == null ? "" : displayType;
  }

  public String getInformationKey() {
    return informationKey;
  }

  public String getOs() {
    return os;
  }

  public String getBrowser() {
    return browser;
  }

  public String getDisplayType() {
    return displayType;
  }

  @Override
  public String toString() {
    return "DeviceInfo[" + informationKey + ", os=" + os + ", browser=" + browser + ", display=" + displayType + "]";
  }
}
