/*
 * Page header that adds a readable and settable action flag to IHeader.
 */
package com.norritec.base.api.service;

public interface IPageHeader extends IHeader {

    String getActionFlag();

    void setActionFlag(String actionFlag);

}
