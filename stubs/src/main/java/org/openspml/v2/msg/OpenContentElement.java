/*
 * Stand-in for the SPML v2 library's OpenContentElement (org.openspml.v2.msg),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg;

import org.openspml.v2.util.Spml2Exception;

/**
 * An element of another namespace carried inside an SPML element, such as a DSML attribute.
 */
public interface OpenContentElement {

  String toXML() throws Spml2Exception;

  /**
   * @param indent the number of spaces before each line
   */
  String toXML(int indent) throws Spml2Exception;
}
