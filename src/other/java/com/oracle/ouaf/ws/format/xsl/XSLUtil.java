/*
 * Runs an XSL transformation on a DOM node with a transformer looked up by file name. The output
 * goes into a new empty document, and its root element is returned. An optional map is applied as
 * stylesheet parameters before the transform runs.
 */
package com.oracle.ouaf.ws.format.xsl;

import com.norritec.shared.common.XMLParserHelper;

import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class XSLUtil {
  private XSLUtil(){
    
  }
  
  public static Node transformNode( String xslFileName, Node sourceNode, Map params) throws Exception{

    Transformer xmlTransformer = XSLTransformerRepository.getTransformer(xslFileName);
    
    DocumentBuilderFactory builderFactory = XMLParserHelper.getDocumentBuilderFactory();
    
    Document resultNode = builderFactory.newDocumentBuilder().newDocument();
    
    setParmsForTransformation(xmlTransformer, params);
    
    xmlTransformer.transform(new DOMSource(sourceNode), new DOMResult(resultNode) );
    
    // If the transformation produced no root element, this returns null.
    return resultNode.getDocumentElement();
  }

  public static Node transformNode(String pXSLFileName, Node pNode)
      throws Exception {
    return transformNode(pXSLFileName, pNode, null);
  }

  private static void setParmsForTransformation(Transformer transformer, Map parmMap) {
    // A null map sets no parameters. Every key must be a String, otherwise the cast throws
    // ClassCastException.
    if(parmMap != null){
      Iterator parmIterator = parmMap.entrySet().iterator();
      
      Map.Entry parmEntry;
      
      while(parmIterator.hasNext()){
        parmEntry = (Map.Entry)parmIterator.next();
        
        transformer.setParameter((String)parmEntry.getKey(), parmEntry.getValue());
      }
    }
    
  }
  
}
