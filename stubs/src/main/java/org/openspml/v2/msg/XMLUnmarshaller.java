/*
 * Stand-in for the SPML v2 library's XMLUnmarshaller (org.openspml.v2.msg),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg;

import org.openspml.v2.util.Spml2Exception;

/**
 * Reads an SPML message from its XML text.
 */
public interface XMLUnmarshaller {

  /**
   * @return the message the document's root element stands for
   */
  Object unmarshall(String xml) throws Spml2Exception;
}
