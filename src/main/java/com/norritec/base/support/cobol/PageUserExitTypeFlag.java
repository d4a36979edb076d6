package com.norritec.base.support.cobol;

/**
 * When a page user exit is called, as the user exit type flag of CICZUXGN gives it: STPR at the
 * start of the page program, EXPR at its end.
 */
public final class PageUserExitTypeFlag {

  public static final String START_PROGRAM = "STPR";

  public static final String END_PROGRAM = "EXPR";

  private final String value;

  public PageUserExitTypeFlag(String value) {
    this.value = value == null ? "" : value.trim();
  }

  public boolean isStartProgram() {
    return START_PROGRAM.equals(value);
  }

  public boolean isEndProgram() {
    return END_PROGRAM.equals(value);
  }

  @Override
  public String toString() {
    return "page user exit type '" + value + "'";
  }
}
