package com.norritec.base.support.schema.wsdl.schema;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * An element of a mapping schema being made, which may be made only when something is put in it
 * (an attribute or a child): a possible element that nothing is put in never appears. A real
 * element is made at once.
 */
public abstract class ElementWithAttributeGetter {

  private final ElementWithAttributeGetter parent;

  private final String name;

  protected ElementWithAttributeGetter(ElementWithAttributeGetter parent, String name) {
    this.parent = parent;
    this.name = name;
  }

  /**
   * The getter of an element that exists already (the top of the mapping schema).
   */
  public static final class ExistingElementAndAttributeWrapper extends ElementWithAttributeGetter {

    private final Element element;

    public ExistingElementAndAttributeWrapper(Element element) {
      super(null, element.getName());
      this.element = element;
    }

    @Override
    public Element getElement() {
      return element;
    }

    @Override
    public boolean definitelyExists() {
      return true;
    }
  }

  /**
   * A child element, made in its parent's element when first needed.
   */
  private static final class ChildElement extends ElementWithAttributeGetter {

    private Element element;

    ChildElement(ElementWithAttributeGetter parent, String name) {
      super(parent, name);
    }

    @Override
    public Element getElement() {
      if (element == null) {
        element = getParent().getElement().addElement(getName());
      }
      return element;
    }

    @Override
    public boolean definitelyExists() {
      return element != null;
    }
  }

  /**
   * @return the element, made (with the elements above it) if it was not yet
   */
  public abstract Element getElement();

  /**
   * @return whether the element has been made
   */
  public abstract boolean definitelyExists();

  public String getName() {
    return name;
  }

  /**
   * @return the getter of the parent element, or null at the top
   */
  public ElementWithAttributeGetter getParent() {
    return parent;
  }

  /**
   * @return a child element that is made only when something is put in it
   */
  public ElementWithAttributeGetter addPossibleElement(String childName) {
    return new ChildElement(this, childName);
  }

  /**
   * @return a child element, made now
   */
  public ElementWithAttributeGetter addRealElement(String childName) {
    ElementWithAttributeGetter result = new ChildElement(this, childName);
    result.getElement();
    return result;
  }

  public void addAttribute(QName attributeName, String value) {
    getElement().addAttribute(attributeName, value);
  }

  public void addAttribute(String attributeName, String value) {
    getElement().addAttribute(attributeName, value);
  }

  @Override
  public String toString() {
    return (parent == null ? "" : parent.toString() + "/") + name;
  }
}
