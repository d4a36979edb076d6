package com.norritec.base.web.userMap;

/**
 * Holds one F1_MAP row's HTML_DEFN and UI_MAP_TYPE_FLG. Both are null until set.
 */
public class UiMapDescriptor {

  private String htmlDefn;
  private String uiMapType;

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

}
