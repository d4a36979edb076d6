package com.norritec.base.support.service.metainfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a list or search: the fields of one list entry, split into the groups that the COBOL
 * array breaks mark.
 */
public class ListBodyField extends AbstractBodyField {
  private AbstractListField parent;
  private final List<ListBodyGroupField> groupFields = new ArrayList<>();
  private int byteSize;

  public void setParent(AbstractListField parent) {
    this.parent = parent;
  }

  public AbstractListField getParent() {
    return parent;
  }

  public List<ListBodyGroupField> getGroupFields() {
    return groupFields;
  }

  /**
   * True when a row action flag of this body carries a COBOL program status.
   */
  public boolean hasCobolProgramStatusField() {
    for (IField each : getChildren()) {
      if (each instanceof RowActionFlagField && ((RowActionFlagField) each).hasCobolProgramStatusField()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int getByteSize() {
    return byteSize;
  }

  @Override
  protected void finishedBuilding() {
    byteSize = ByteSizeCalculator.computeSize(this);
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitListBody(this);
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(ListBody)");
    printCurrencyCode(out);
  }
}
