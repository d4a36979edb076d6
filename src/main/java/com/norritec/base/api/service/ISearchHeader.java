/*
 * Search header holding a search-by flag and a marker for whether more rows follow.
 */
package com.norritec.base.api.service;

public interface ISearchHeader extends IHeader {

    void setSearchByFlag(String searchByFlag);

    String getSearchByFlag();

    void useMain();

    boolean hasMoreRows();

    void setMoreRows(boolean moreRows);

}
