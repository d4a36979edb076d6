/*
 * Adapts a dom4j Element to WrappedElement so script functions can handle it the same way as a W3C
 * DOM element. Each element handed back, whether child, parent, list item or XPath match, is a new
 * wrapper over the underlying dom4j node. Null results stay null rather than being wrapped.
 * Namespace-aware lookups go through Dom4JHelper, and moving content to or from a W3C DOM element
 * goes through XMLUtils conversions.
 */
package com.norritec.base.support.scripting;

import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * A dom4j Element wrapper.
 * 
 */
public class WrappedDom4JElement
  implements
    WrappedElement
{

  /**
   * The wrapped node. Methods read or change it directly, so edits made through the wrapper change
   * the dom4j document itself.
   */
  private Element element;

  public WrappedDom4JElement( Element element ) 
  {
    this.element = element;
  }

  @Override
  public WrappedElement addElement(String name) {
    // dom4j creates and attaches the child. The returned wrapper points at that new child, not at
    // this element.
    return new WrappedDom4JElement(element.addElement( name ) );
  }

  @Override
  public WrappedElement getSameNameSpacedElement(String name) {
    Element elem = Dom4JHelper.getSameNameSpacedElement(element, name);
    if ( elem == null )
      return null;
    else
      return  new WrappedDom4JElement(elem);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<WrappedElement> getSameNameSpacedElements( String name ) 
  {
    List<Element> elements = Dom4JHelper.getSameNameSpacedElements( this.element, name );
    return wrappedList(elements);
  }

  public String safePrettyPrint() 
  {
    return Dom4JHelper.safePrettyPrint( element );
  }

  @Override
  public void setText(String defaultValue) {
    this.element.setText(defaultValue);
    
  }

  @Override
  public String getUniquePath() {
    return this.element.getUniquePath();
  }

  @Override
  public String attributeValue(String attributeName) {
    return this.element.attributeValue(attributeName);
  }

  @Override
  public String elementText(String name) {
    return this.element.elementText(name);
  }

  public List<WrappedElement> getElements() 
  {
    @SuppressWarnings("unchecked")
    List<Element> elements = this.element.elements();
    return wrappedList(elements);
  }

  public String getName() 
  {
    return this.element.getName();
  }

  public WrappedElement getParent() {
    Element parent = this.element.getParent();
    if ( parent == null ) 
      return null;
    else
      return new WrappedDom4JElement(parent);
  }

  @Override
  public String getSameNameSpacedAttributeValue(String attributeName) {
    return Dom4JHelper.getSameNameSpacedAttributeValue(this.element, attributeName);
  }

  public List<WrappedElement> getSameNameSpacedElements() 
  {
    List<Element> elements = Dom4JHelper.getSameNameSpacedElements( this.element );
    return wrappedList(elements);
  }

  /**
   * Builds a new ArrayList of wrappers in the same order as the input. Changing the result
   * therefore does not change dom4j's own child list.
   */
  private List<WrappedElement> wrappedList(List<Element> elements) {
    List<WrappedElement> result = new ArrayList<WrappedElement>(elements.size());
    for ( Element each : elements ) {
      result.add(new WrappedDom4JElement(each));
    }
    return result;
  }

  public String getText() 
  {
    return this.element.getText();
  }

  public WrappedElement selectSingleNode(String xpath) {
    // The cast assumes the XPath selects an element. A match on another node type, such as an
    // attribute or text, throws ClassCastException here.
    Element node = (Element) this.element.selectSingleNode(xpath);
    if ( node == null )
      return null;
    else
      return new WrappedDom4JElement(node);
  }

  @Override
  public void moveChildElementsTo( org.w3c.dom.Element parmsElementForScript ) {
    XMLUtils.clearContent(parmsElementForScript);
    XMLUtils.appendAndConvertDom4JToDom(this.element, parmsElementForScript);
  }

  @Override
  public void moveChildElementsFrom( org.w3c.dom.Element parmsElementForScript ) {
    this.element.clearContent();
    XMLUtils.appendAndConvertDomToDom4j(parmsElementForScript, this.element);
  }

  @Override
  public String toString() {
    return "Dom4J Element: " + element.asXML();  
  }

}
