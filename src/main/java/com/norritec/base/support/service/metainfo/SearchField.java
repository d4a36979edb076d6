/*
 * Models the top of a search service, built from a dom4j element. The superclass reads the list
 * part of the element, and this class reads only the service attribute. The header is set
 * afterwards. Although it extends the list field, it reports itself as a search and not as a list.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * The top of a search service.
 */
public class SearchField extends AbstractListField {
  private final String serviceName;
  private SearchHeaderField header;

  public SearchField(Element element) {
    super(element);
    // dom4j's attributeValue gives null when the service attribute is missing.
    this.serviceName = element.attributeValue(Constants.SERVICE);
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }

  @Override
  public SearchHeaderField getHeader() {
    return header;
  }

  public void setHeader(SearchHeaderField header) {
    this.header = header;
  }

  @Override
  public boolean isList() {
    // Together with isSearch, this lets callers tell a search top apart from an ordinary list.
    return false;
  }

  @Override
  public boolean isSearch() {
    return true;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitSearch(this);
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(Search) ").append(getName()).append(" ").append(getSize());
  }
}
