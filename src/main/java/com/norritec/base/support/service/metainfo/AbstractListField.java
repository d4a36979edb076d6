/*
 * Base for list fields read from an XML element. It holds the element's required numeric size
 * attribute, an empty list body and a header supplied by the subclass, and combines them into the
 * list's total byte size.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

public abstract class AbstractListField extends NamedField implements ServiceMetaInfo {

  private final int       size;
  private ListBodyField   body;

  // ---------------------------------------------------------------------------
  //  Class Methods
  // ---------------------------------------------------------------------------

  protected AbstractListField(Element element) {
    super(element);
    body = new ListBodyField();
    // copy the size attribute
    this.size = Integer.parseInt(element.attributeValue(Constants.SIZE));
  }

  @Override
  public abstract AbstractListHeaderField getHeader();

  @Override
  public ListBodyField getBody() {
    return body;
  }

  public int getSize() {
    return this.size;
  }

  @Override
  public boolean hasName() {
    return true;
  }

  @Override
  public boolean isList() {
    return true;
  }

  @Override
  public boolean isSearch() {
    return false;
  }

  public int getTotalBodyByteSize() {
    // The header's last index precision plus one body byte size per row; e.g. a precision of 5, a
    // size of 10 and a body byte size of 20 give 5 + 10 * 20 = 205.
    return this.getHeader().getLastIndexPrecision() + (this.getSize() * this.getBody().getByteSize());
  }

}
