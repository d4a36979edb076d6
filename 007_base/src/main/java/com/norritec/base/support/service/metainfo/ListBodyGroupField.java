package com.norritec.base.support.service.metainfo;

/**
 * Groups list body fields. parent points back to the owning ListBodyField and stays null until
 * setParent is called.
 */
public class ListBodyGroupField extends AbstractBodyField {

  private ListBodyField parent;

  // ---------------------------------------------------------------------------
  //  Class Items
  // ---------------------------------------------------------------------------

  public void setParent(ListBodyField parent) {
    this.parent = parent;
  }

  public ListBodyField getParent() {
    return this.parent;
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(BodyGroup)");
    printCurrencyCode(out);
  }
}
