/*
 * Holds a search result as a list of entries plus a search header. The entry list is a new
 * ArrayList set at construction. The header starts as a fresh one set to the main criteria and can
 * be replaced. Metadata is looked up by the meta info key.
 */
package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;

import java.util.ArrayList;

/**
 * The result of a search: its entries and a search header.
 */
public class SearchList<E extends DynamicAttributeObject> extends AbstractList<E> implements
    ISearchList<E> {
  private SearchHeader header = new SearchHeader();

  public SearchList() {
    setList(new ArrayList<E>());
  }

  public SearchList(String metaInfoKey) {
    // this() runs first, so the entry list exists before the key is set.
    this();
    setMetaInfoKey(metaInfoKey);
  }

  @Override
  public SearchHeader getHeader() {
    return header;
  }

  public void setHeader(SearchHeader header) {
    this.header = header;
  }

  @Override
  public Header getAbstractHeader() {
    // Returns the same object as getHeader.
    return header;
  }

  @Override
  public SearchField getMetaInfo() {
    // A null from the repository passes through the cast as null. Metadata of another kind fails
    // the cast.
    return (SearchField) MetaInformationRepository.safelyGetMetaInformation(getMetaInfoKey());
  }

  @Override
  protected String getClassName() {
    return "SearchList";
  }
}
