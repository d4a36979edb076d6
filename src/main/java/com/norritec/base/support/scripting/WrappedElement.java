package com.norritec.base.support.scripting;

import java.util.List;

import org.w3c.dom.Element;

/**
 * This interface acts as a wrapper around elements when used
 * inside a Script function. The purpose of the interface is to allow
 * Script functions to be used on both Dom4J and W3C Dom documents.
 * 
 */
public interface WrappedElement {

  String safePrettyPrint();

  WrappedElement addElement( String name );

  void setText( String defaultValue );

  /**
   * Null when there is no such child. The W3C DOM implementation throws when there is more than
   * one.
   */
  WrappedElement getSameNameSpacedElement( String name );

  List<WrappedElement> getSameNameSpacedElements( String name );

  String getUniquePath();

  String getText();

  WrappedElement getParent();

  String getSameNameSpacedAttributeValue( String attributeName );

  String elementText( String name );

  String attributeValue( String attributeName );

  List<WrappedElement> getElements();

  String getName();

  List<WrappedElement> getSameNameSpacedElements();

  /**
   * Null when nothing matches. A match that is not an element fails the cast in both
   * implementations.
   */
  WrappedElement selectSingleNode( String xpath );

  /**
   * This method moves the child elements of this
   * element into the passed in element.
   */
  void moveChildElementsTo( Element parmsElementForScript );

  /**
   * This method moves the child elements of the passed
   * in element into this element.
   */
  void moveChildElementsFrom( Element parmsElementForScript );

}
