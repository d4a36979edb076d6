package com.norritec.xai.adapters.LDAPImport;

import java.util.Enumeration;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchResult;

/**
 * This class designs to provide the functionality to the java.util.Enumeration so the objects of this Enumeration 
 * could be accessed via javax.naming.NamingEnumeration methods. The aim is to use different enumeration objects 
 * (java.util.Enumeration, or javax.naming.NamingEnumeration) in the same manner.
 * This class isn't thread safe. 
 */
class NamingEnumerationAdapter implements NamingEnumeration {

  private Enumeration             oEnum;                       // encapsulated object
  private boolean                 originIsNamingEnumeration;   // the flag shows that object from class javax.naming.NamingEnumeration

  protected NamingEnumerationAdapter(Enumeration pEnum) {
    oEnum = pEnum;
    originIsNamingEnumeration = false;
  }

  /**
   * The overload is chosen by the argument's static type. A NamingEnumeration passed as a plain
   * Enumeration lands in the other constructor, and its elements are then returned unwrapped.
   */
  protected NamingEnumerationAdapter(NamingEnumeration pEnum) {
    oEnum = pEnum;
    originIsNamingEnumeration = true;
  }

  /**
   * @see javax.naming.NamingEnumeration#next()
   */
  @Override
public Object next() throws NamingException {
    Object nextElement = oEnum.nextElement();

    // Only elements from a NamingEnumeration origin are cast to SearchResult and reduced to their
    // attributes. Elements of a plain Enumeration pass through unchanged.
    if (originIsNamingEnumeration) { // elements of a NamingEnumeration are search results
      return ((SearchResult) nextElement).getAttributes();
    }
    // A NamingException stored as an element is rethrown here, so next() reports it as a failure.
    // nextElement() returns the same element as an ordinary object.
    if (nextElement instanceof NamingException) {
      throw (NamingException) nextElement; // we can't manage this element to return the correct object
    }
    return nextElement;
  }

  /**
   * @see java.util.Enumeration#hasMoreElements()
   */
  @Override
public boolean hasMoreElements() {
    return oEnum.hasMoreElements();
  }

  /**
   * @see javax.naming.NamingEnumeration#hasMore()
   */
  @Override
public boolean hasMore() throws NamingException {
    // A NamingEnumeration origin delegates to its own hasMore(), so its exceptions propagate.
    if (originIsNamingEnumeration) {
      return ((NamingEnumeration) oEnum).hasMore();
    }
    return oEnum.hasMoreElements();
  }

  /**
   * @see java.util.Enumeration#nextElement()
   */
  @Override
public Object nextElement() {
    if (!originIsNamingEnumeration) {
      return oEnum.nextElement();
    }

    SearchResult retVal = (SearchResult) oEnum.nextElement();
    // A null element yields null instead of an attribute set.
    if (retVal != null) {
      // the attributes of the search result are returned instead of the search result itself
      return retVal.getAttributes();
    } else {
      return null;
    }
  }

  /**
   * @see javax.naming.NamingEnumeration#close()
   */
  @Override
public void close() throws NamingException {
    //does nothing
  }

}
