package com.norritec.base.support.service.metainfo;

/**
 * The meta information of one service, as parsed from its description: a page, a list or a
 * search.
 */
public interface MetaInformation extends IField {
  String getServiceName();

  IHeaderField getHeader();

  AbstractBodyField getBody();
}
