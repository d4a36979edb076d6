/*
 * Header for a list that may be paged. It records whether more rows follow, how many rows remain,
 * an alert row index, an action flag and last-row info.
 */
package com.norritec.base.api.service;

public interface IListHeader extends IHeader {

    int getAlertRowIndex();

    void setAlertRowIndex(int alertRowIndex);

    void setMoreRows(boolean moreRows);

    /**
     * Takes the last-row info as a string; getLastInfoXmlString is the reading counterpart.
     */
    void setLastInfoFromString(String lastInfo);

    boolean hasMoreRows();

    long getRemainingRows();

    void setRemainingRows(long remainingRows);

    String getLastInfoXmlString();

    String getActionFlag();

    void setActionFlag(String actionFlag);

}
