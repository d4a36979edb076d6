package com.norritec.base.support.cobol;

/**
 * The action a row program is asked to carry out on its row, as the program action flag of
 * CICZCRJN gives it: RD read, EX exists, AD add, AO add only, CH change, CO change only, DL
 * delete, DO delete only, TC touch, VA validate, RL read the language row, EL the language row
 * exists, VR validate for archiving.
 */
public final class RowProgramActionFlag {

  public static final String READ = "RD";

  public static final String EXISTS = "EX";

  public static final String ADD = "AD";

  public static final String ADD_ONLY = "AO";

  public static final String CHANGE = "CH";

  public static final String CHANGE_ONLY = "CO";

  public static final String DELETE = "DL";

  public static final String DELETE_ONLY = "DO";

  public static final String TOUCH = "TC";

  public static final String VALIDATE = "VA";

  public static final String READ_LANG = "RL";

  public static final String EXISTS_LANG = "EL";

  public static final String VALIDATE_ARCHIVE = "VR";

  private final String value;

  public RowProgramActionFlag(String value) {
    this.value = value == null ? "" : value.trim();
  }

  public boolean isRead() {
    return READ.equals(value);
  }

  public boolean isExists() {
    return EXISTS.equals(value);
  }

  public boolean isAdd() {
    return ADD.equals(value);
  }

  public boolean isAddOnly() {
    return ADD_ONLY.equals(value);
  }

  public boolean isChange() {
    return CHANGE.equals(value);
  }

  public boolean isChangeOnly() {
    return CHANGE_ONLY.equals(value);
  }

  public boolean isDelete() {
    return DELETE.equals(value);
  }

  public boolean isDeleteOnly() {
    return DELETE_ONLY.equals(value);
  }

  public boolean isTouch() {
    return TOUCH.equals(value);
  }

  public boolean isValidate() {
    return VALIDATE.equals(value);
  }

  public boolean isReadLang() {
    return READ_LANG.equals(value);
  }

  public boolean isExistsLang() {
    return EXISTS_LANG.equals(value);
  }

  public boolean isValidateArchive() {
    return VALIDATE_ARCHIVE.equals(value);
  }

  @Override
  public String toString() {
    return "row program action '" + value + "'";
  }
}
