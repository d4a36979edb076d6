/*
 * Reads the text of OUAF-namespace elements from a SOAP message header. Each public accessor names
 * one element and delegates to a shared lookup. That lookup returns the first matching element's
 * text, or null when nothing matches. The debug and trace flags are true only when that text
 * equals "Yes", ignoring case, so a missing header gives false.
 */
package com.oracle.ouaf.ws.soap11;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.NodeList;

public final class SOAPHeaderParser {
  
  /**
   * Elements must carry this exact namespace URI. The same local name in any other namespace is
   * ignored.
   */
  private static final String OUAF_NS = "http://ouaf.oracle.com/";
  
  private SOAPHeaderParser(){
    
  }
  
  public static boolean isDebug(SOAPMessage soapMessage) throws SOAPException{
   
    return "Yes".equalsIgnoreCase(getTextFromHeader(soapMessage, "Debug"));
    
  }
  
  public static boolean isTrace(SOAPMessage soapMessage) throws SOAPException{
    
    return "Yes".equalsIgnoreCase(getTextFromHeader(soapMessage, "Trace"));
   
  }
  
  public static String getEffectiveUser(SOAPMessage soapMessage) throws SOAPException{
    
    return getTextFromHeader(soapMessage, "effectiveUser");
    
  }

  public static String getEffectiveUserId(SOAPMessage soapMessage) throws SOAPException{
    
    return getTextFromHeader(soapMessage, "effectiveUserId");
    
  }

  public static String getLanguage(SOAPMessage soapMessage) throws SOAPException{
    
    return getTextFromHeader(soapMessage, "language");
    
  }

  public static String getSrInfo(SOAPMessage soapMessage) throws SOAPException{
    
    return getTextFromHeader(soapMessage, "srInfo");
    
  }

  
  /**
   * Returns null when the envelope has no header or no element matches. When several elements
   * match, only the first in document order is read. A SOAPException from reaching the envelope
   * propagates.
   */
  private static String getTextFromHeader(SOAPMessage soapMessage, String tagName) throws SOAPException{
    
    SOAPHeader soapHeader = soapMessage.getSOAPPart().getEnvelope().getHeader();
    
    if(soapHeader == null)
      return null;
    
    NodeList nodeList = soapHeader.getElementsByTagNameNS(OUAF_NS, tagName);
    
    if(nodeList != null && nodeList.getLength() > 0)
      return nodeList.item(0).getTextContent();
    else
      return null;
    
  }


}
