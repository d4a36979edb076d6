/*
 * Holds the paging state of a list call beside the header's named attributes: an alert row index,
 * a more-rows flag, a remaining-row count, the last-page position as XML text, and an action flag
 * drawn from the page header's constants. asCopy duplicates all of it.
 */
package com.norritec.base.api.service;

/**
 * The header of a list: whether more rows follow, how many remain, the row an alert refers to, and
 * where the last page stopped.
 */
public class ListHeader extends Header implements IListHeader {
  private int alertRowIndex;
  private boolean moreRows;
  private long remainingRows;
  private String lastInfo;
  private String actionFlag;

  @Override
  public int getAlertRowIndex() {
    return alertRowIndex;
  }

  @Override
  public void setAlertRowIndex(int alertRowIndex) {
    this.alertRowIndex = alertRowIndex;
  }

  @Override
  public void setMoreRows(boolean moreRows) {
    this.moreRows = moreRows;
  }

  @Override
  public boolean hasMoreRows() {
    return moreRows;
  }

  @Override
  public long getRemainingRows() {
    return remainingRows;
  }

  @Override
  public void setRemainingRows(long remainingRows) {
    this.remainingRows = remainingRows;
  }

  @Override
  public void setLastInfoFromString(String lastInfo) {
    this.lastInfo = lastInfo;
  }

  public void setLastInfo(ListLastInfo info) {
    // The position is kept only as XML text, so getLastInfoXmlString returns whatever setLastInfo
    // or setLastInfoFromString stored last; a null info clears it.
    this.lastInfo = info == null ? null : info.toXmlString();
  }

  @Override
  public String getLastInfoXmlString() {
    return lastInfo;
  }

  @Override
  public String getActionFlag() {
    return actionFlag;
  }

  @Override
  public void setActionFlag(String actionFlag) {
    this.actionFlag = actionFlag;
  }

  public void prepareToAdd() {
    setActionFlag(PageHeader.ADD);
  }

  public void prepareToRead() {
    setActionFlag(PageHeader.READ);
  }

  public ListHeader asCopy() {
    ListHeader copy = new ListHeader();
    // copyInto puts the same attribute values into the copy's own map and copies the header type;
    // the values themselves are shared, not cloned.
    copyInto(copy);
    copy.alertRowIndex = alertRowIndex;
    copy.moreRows = moreRows;
    copy.remainingRows = remainingRows;
    copy.lastInfo = lastInfo;
    copy.actionFlag = actionFlag;
    return copy;
  }
}
