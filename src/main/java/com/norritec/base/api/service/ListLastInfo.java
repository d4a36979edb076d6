package com.norritec.base.api.service;

import com.norritec.base.api.BusinessEntity;

import java.util.Collection;

/**
 * Where the previous page of a list stopped: the parent entity of the list and the values of the
 * last row shown, so that the next page starts after them.
 */
public interface ListLastInfo {
  BusinessEntity getParent();

  Collection<String> getKeys();

  Object getValue(String name);

  Header getInputHeader();

  ListHeader getFilteredListHeader();

  String toXmlString();
}
