package com.norritec.base.web.userMap;

/**
 * Holds one F1_MAP row's HTML_DEFN and UI_MAP_TYPE_FLG, and the map's description. All are null until set.
 */
public class UiMapDescriptor {

  private String htmlDefn;
  private String uiMapType;
  private String desc;

  public UiMapDescriptor() {
  }

  public String getHtmlDefn() {
    return this.htmlDefn;
  }

  public void setHtmlDefn(String htmlDefn) {
    this.htmlDefn = htmlDefn;
  }

  public String getUiMapType() {
    return this.uiMapType;
  }

  public void setUiMapType(String uiMapType) {
    this.uiMapType = uiMapType;
  }

  public String getDesc() {
    return this.desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

}
