/*
 * Adapts an org.w3c.dom Element to WrappedElement, mostly through XMLUtils helpers, so script
 * functions can treat it like a dom4j element. Lookups of children by name keep only children
 * whose namespace URI matches this element's own. The single-child lookup accepts at most one
 * match. XPath selection builds an XPathExpression and evaluates it with a private context object
 * that turns off XPath 2 and evaluation optimisation and supplies a fresh ScriptVariableContext.
 */
package com.norritec.base.support.scripting;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * This object is a wrapper around an org.w3c.dom.Element object.
 *
 */
public class WrappedW3CDomElement implements WrappedElement {

  private static final Logger logger = LoggerFactory
      .getLogger(WrappedW3CDomElement.class);

  private Element element;

  /**
   * Minimal invocation context used only by selectSingleNode. Each instance builds its own
   * ScriptVariableContext, so its variables reflect the session at the moment of the call.
   */
  private final class SimpleScriptContext implements IScriptInvocationContext {
    
    private ScriptVariableContext context = new ScriptVariableContext();
    
    public SimpleScriptContext() {
    }

    public boolean useXPath2() {
      return false;
    }

    public ScriptVariableContext getVariableContext() {
      return this.context;
    }

    public boolean canOptimizeXPathEvaluate() {
      return false;
    }
  }

  public WrappedW3CDomElement( Element element ) 
  {
    this.element = element;
  }

  public String getName() 
  {
    return XMLUtils.getName( this.element );
  }

  public WrappedElement getParent() {
    Element parent = (Element) XMLUtils.getParent( this.element );
    if ( parent == null ) 
      return null;
    else 
      return new WrappedW3CDomElement( parent );
  }

  public WrappedElement addElement(String name) 
  {
    Element child = XMLUtils.addElement( this.element, name );
    return new WrappedW3CDomElement( child );
  }

  /**
   * Under the W3C DOM standard a missing attribute gives an empty string here, not null.
   */
  public String attributeValue(String attributeName) 
  {
    return this.element.getAttribute( attributeName );
  }

  /**
   * Relies on getSameNameSpacedElement. It returns null when no same-namespace child has the name
   * and raises when more than one does.
   */
  public String elementText(String name) 
  {
    WrappedElement childElement = getSameNameSpacedElement( name );
    if ( childElement == null ) {
      return null;
    }
    else {
      return childElement.getText();
    }
  }

  public List<WrappedElement> getElements() 
  {
    List<Element> elements = XMLUtils.elements(this.element);
    return wrappedElements(elements);
  }

  public String getSameNameSpacedAttributeValue(String attributeName) 
  {
    // Namespaces are not checked for attributes. This behaves exactly like attributeValue.
    return attributeValue( attributeName );
  }

  /**
   * Example: with two <a/> children in this element's namespace, the name a yields a list of two
   * and the call raises a logged exception. One match is returned as is, and no match gives null.
   */
  public WrappedElement getSameNameSpacedElement(String name) 
  {
    List<Element> children = XMLUtils.elements( this.element, name );
    List<WrappedElement> result = sameNameSpacedWrappedElements(children);
    if (result.size() == 1 ) {
      return result.get(0);
    }
    else if (result.size() == 0 ) {
      return null;
    } else {
      throw LoggedException.raised( logger, "expected only a single element named " + name + " but there were " + result.size() );
    }
  }

  public List<WrappedElement> getSameNameSpacedElements(String name) 
  {
    List<Element> children = XMLUtils.elements( this.element, name );
    return sameNameSpacedWrappedElements(children);
  }
  
  public List<WrappedElement> getSameNameSpacedElements() 
  {
    List<Element> children = XMLUtils.elements( this.element );
    return sameNameSpacedWrappedElements(children);
  }

  /**
   * Removes non-matching children from the passed list in place through the iterator, so the list
   * must support remove. Two null URIs count as a match; a null URI and a non-null URI do not.
   */
  private List<WrappedElement> sameNameSpacedWrappedElements(List<Element> children) {
    String myURI = this.element.getNamespaceURI();
    Iterator<Element> iter = children.iterator();
    while ( iter.hasNext() ) {
      Element each = iter.next();
      String eachURI = each.getNamespaceURI();
      if ( (eachURI == null && myURI == null)
           || (eachURI != null && eachURI.equals( myURI ))) ; // same namespace, keep it
      else {
        iter.remove();
      }
    }
    return wrappedElements( children );
  }

  public String getText() 
  {
    return XMLUtils.getText(this.element);
  }

  public String safePrettyPrint() 
  {
    return XMLUtils.formatXMLObject( this.element );
  }

  public String getUniquePath() 
  {
    return XMLUtils.getUniquePathFromRootTo( this.element );
  }

  public WrappedElement selectSingleNode(String xpathString) 
  {
    // A new expression and a new context are built on every call, with nothing reused between
    // calls.
    XPathExpression xpath = new XPathExpression( false, xpathString );
    // The cast assumes the result is an element. A null result is passed back as null.
    Element selectSingleNode = (Element) xpath.evaluate(this.element, new SimpleScriptContext());
    if ( selectSingleNode == null )
      return null;
    else
      return new WrappedW3CDomElement( selectSingleNode );
  }

  public void setText(String defaultValue) 
  {
    XMLUtils.setText( this.element, defaultValue );
  }

  private List<WrappedElement> wrappedElements(List<Element> elements) 
  {
    List<WrappedElement> result = new ArrayList<WrappedElement>(elements.size());
    for (Element each : elements) {
      result.add(new WrappedW3CDomElement(each));
    }
    return result;
  }

  /**
   * The target is cleared before copying, so afterwards it holds only children copied from this
   * element.
   */
  public void moveChildElementsTo( Element parmsElementForScript ) {
    XMLUtils.clearContent( parmsElementForScript );
    XMLUtils.copyChildElements( this.element, parmsElementForScript );
  }

  public void moveChildElementsFrom( Element parmsElementForScript ) {
    // This element is cleared before copying, so its previous children are replaced by those of
    // the given element.
    XMLUtils.clearContent( this.element );
    XMLUtils.copyChildElements( parmsElementForScript, this.element);
  }

  /**
   * Exposes the underlying DOM node so callers can use DOM methods that WrappedElement does not
   * offer.
   */
  public Element getElement() {
    return this.element;
  }

  @Override
  public String toString() {
    return "W3CDom Element: " + XMLUtils.formatXMLObject( this.element );
  }
}
