package com.norritec.base.support.service.metainfo;

/**
 * Groups list body fields. parent points back to the owning ListBodyField and stays null until
 * setParent is called.
 */
public class ListBodyGroupField extends AbstractBodyField {

  private ListBodyField parent;

  /**
   * The path, in the program's record, of the array whose rows hold this group's fields.
   */
  private String recordPath;

  // ---------------------------------------------------------------------------
  //  Class Items
  // ---------------------------------------------------------------------------

  public void setParent(ListBodyField parent) {
    this.parent = parent;
  }

  public ListBodyField getParent() {
    return this.parent;
  }

  public void setRecordPath(String recordPath) {
    this.recordPath = recordPath;
  }

  public String getRecordPath() {
    return this.recordPath;
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(BodyGroup)");
    printCurrencyCode(out);
  }
}
