/*
 * Base for fields that carry a name, read once and never changed. It answers true to hasName and
 * false to isList and isSearch.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A field whose name comes from the "name" attribute of its element.
 */
public abstract class NamedField implements IField {
  private final String name;

  protected NamedField(Element element) {
    // A missing name attribute makes the name null, while hasName still returns true.
    this(element.attributeValue(Constants.NAME));
  }

  protected NamedField(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean hasName() {
    return true;
  }

  @Override
  public boolean isList() {
    return false;
  }

  @Override
  public boolean isSearch() {
    return false;
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder();
    // Each subclass's printOn defines its string form.
    printOn(out);
    return out.toString();
  }
}
