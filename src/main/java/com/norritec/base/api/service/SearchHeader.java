package com.norritec.base.api.service;

/**
 * The header of a search: the criteria and which of the search's criteria sets to use. The set
 * called main is the default.
 */
public class SearchHeader extends Header implements ISearchHeader {
  public static final String MAIN = "MAIN";

  private String searchByFlag = MAIN;
  private boolean moreRows;
  private String actionFlag;

  @Override
  public void setSearchByFlag(String searchByFlag) {
    this.searchByFlag = searchByFlag;
  }

  @Override
  public String getSearchByFlag() {
    return searchByFlag;
  }

  @Override
  public void useMain() {
    setSearchByFlag(MAIN);
  }

  public boolean isMain() {
    return MAIN.equals(searchByFlag);
  }

  @Override
  public boolean hasMoreRows() {
    return moreRows;
  }

  @Override
  public void setMoreRows(boolean moreRows) {
    this.moreRows = moreRows;
  }

  public String getActionFlag() {
    return actionFlag;
  }

  public void prepareToRead() {
    actionFlag = PageHeader.READ;
  }
}
