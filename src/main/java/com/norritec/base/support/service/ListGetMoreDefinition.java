package com.norritec.base.support.service;

import com.norritec.shared.environ.ServiceDefinition;

/**
 * The definition of a "get more" service of a list: the service that gives the next rows of a
 * list of a page that was read in parts.
 */
public class ListGetMoreDefinition extends ServiceDefinition {

  private String listName;

  /**
   * @return the list whose further rows the service gives
   */
  public String getListName() {
    return listName;
  }

  public void setListName(String listName) {
    this.listName = listName;
  }
}
