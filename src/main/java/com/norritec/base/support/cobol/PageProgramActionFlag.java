package com.norritec.base.support.cobol;

/**
 * The action a page program is asked to carry out, as the page header's action flag gives it:
 * R read, A add, C change, D delete, P copy, F default (fill in the defaults of a new page).
 */
public final class PageProgramActionFlag {

  public static final String READ = "R";

  public static final String ADD = "A";

  public static final String CHANGE = "C";

  public static final String DELETE = "D";

  public static final String COPY = "P";

  public static final String DEFAULT = "F";

  private final String value;

  public PageProgramActionFlag(String value) {
    this.value = value == null ? "" : value.trim();
  }

  public boolean isRead() {
    return READ.equals(value);
  }

  public boolean isAdd() {
    return ADD.equals(value);
  }

  public boolean isChange() {
    return CHANGE.equals(value);
  }

  public boolean isDelete() {
    return DELETE.equals(value);
  }

  public boolean isCopy() {
    return COPY.equals(value);
  }

  public boolean isDefault() {
    return DEFAULT.equals(value);
  }

  @Override
  public String toString() {
    return "page action '" + value + "'";
  }
}
