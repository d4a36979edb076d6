/*
 * Holds a page service's body and a back link to its owning page, which setParent sets. It prints
 * a PageBody tag followed by the currency code.
 */
package com.norritec.base.support.service.metainfo;

/**
 * The body of a page service.
 */
public class PageBodyField extends AbstractBodyField {
  private PageField parent;

  public void setParent(PageField parent) {
    this.parent = parent;
  }

  public PageField getParent() {
    return parent;
  }

  /**
   * Left empty, so no byte size is computed here, unlike ListBodyField.
   */
  @Override
  protected void finishedBuilding() {
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitPageBody(this);
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(PageBody)");
    printCurrencyCode(out);
  }
}
