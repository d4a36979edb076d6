package com.norritec.base.api.businessObject;

/**
 * The actions a business object call may ask for, each with the code that requests name it by, as
 * in "UPD" for UPDATE.
 */
public enum BusinessObjectAction {
  READ("READ"), ADD("ADD"), UPDATE("UPD"), REPLACE("REPL"), DELETE("DEL"), FAST_ADD("FADD"),
  FAST_UPDATE("FUPD"), READ_WITHOUT_VERSION("RWOV");

  private final String lookupValue;

  BusinessObjectAction(String lookupValue) {
    this.lookupValue = lookupValue;
  }

  public String getLookupValueString() {
    return lookupValue;
  }

  public String getValue() {
    return lookupValue;
  }

  /**
   * @return the action whose code or constant name is the one given, in any case and trimmed, or
   *         null when there is none
   */
  public static BusinessObjectAction getMappedAction(String action) {
    if (action == null) {
      return null;
    }
    String trimmed = action.trim();
    for (BusinessObjectAction each : values()) {
      if (each.lookupValue.equalsIgnoreCase(trimmed) || each.name().equalsIgnoreCase(trimmed)) {
        return each;
      }
    }
    return null;
  }
}
