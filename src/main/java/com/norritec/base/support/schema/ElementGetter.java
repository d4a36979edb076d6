package com.norritec.base.support.schema;

import org.dom4j.Element;

/**
 * Gives the element that values are added to, which may only be made when it is first asked for
 * (so that a group without values gets no element).
 */
public interface ElementGetter {

  /**
   * @return the element, made (and added to its parent) if it was not yet
   */
  Element getElement();

  /**
   * An element that exists already.
   */
  final class ExistingElementWrapper implements ElementGetter {

    private final Element element;

    public ExistingElementWrapper(Element element) {
      this.element = element;
    }

    @Override
    public Element getElement() {
      return element;
    }
  }
}
