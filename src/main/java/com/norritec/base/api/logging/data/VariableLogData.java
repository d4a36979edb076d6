package com.norritec.base.api.logging.data;

/**
 * A script variable read or set by a statement, with its value as text.
 */
public class VariableLogData {

  private String name;
  private String value;

  public VariableLogData() {
  }

  public VariableLogData(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
