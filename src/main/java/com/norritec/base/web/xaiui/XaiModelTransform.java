/*
 * Turns an XML request into a text result through two XSLT passes. getResult first rewrites the
 * SOAP envelope namespace and parses the request. It then picks a schema file name from the parsed
 * document and the Cookie header, and applies xaiUploadModel.xsl to that schema to generate a
 * second stylesheet. That stylesheet is applied to the request, and the text of the output's nodes
 * is concatenated. The first-pass transformer is cached on the instance through XaiService, while
 * the second is compiled on every call.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.URLHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XaiModelTransform extends XaiService
{
  public XaiModelTransform(ServletContext servletContext)
  {
    setServletContext(servletContext);
  }
    
  public  String getResult(String xmlRequest, HttpServletRequest servletRequest) {
    try {
      // The namespace rewrite must happen before parsing, so that the stylesheets see the standard
      // envelope URI.
      Document origDoc = getDocument(replaceSoapEnvValueIfNeeded(xmlRequest));
      String cookieInfo = servletRequest.getHeader("Cookie");
      String schemaFileName = WebXaiSchemaRepository.getSchemaFileNameForRequestDoc(origDoc, cookieInfo);
      Document secondXSL = performFirstTransform(schemaFileName);
      Document doc = performSecondTransform(secondXSL, origDoc);
      Iterator iter = doc.nodeIterator();
      // An output with no nodes is treated as a failure, and the offending request is logged
      // before throwing.
      if (!iter.hasNext()) {
        logger.error("Document is empty after 2nd transformation. XML Request transformed: " + xmlRequest);
        throw new TransformerException("Transformation error: document is empty after 2nd transformation.");
      }
      StringBufferStream strBuf = new StringBufferStream();
      while (iter.hasNext()) {
        Node node = (Node) iter.next();
        strBuf.print(node.getText());
      }
      // For a schema file name "orders.xsd" the result ends with "  ,serviceName: 'orders.xsd' ".
      strBuf.print("  ,serviceName: '" + schemaFileName + "' ");
      return strBuf.toString();
    } catch (Exception e) {
      // handleError always throws, so the return after it is not reached, and failures surface as
      // a wrapped exception.
      handleError("Exception in model transform ", e);
      return null;
    }
  }

  public String getTransformerFileName() {
    return "xaiUploadModel.xsl";
  }

  public Document performFirstTransform(String schemaFileName) {
    try {
      // initTransformer does nothing once this instance already holds a transformer, so repeated
      // calls reuse the compiled xaiUploadModel.xsl.
      initTransformer();
    } catch(Exception e) {
      handleError( "Unable to get schema", e);
      return null;
    }

    Document schema;
    try {
      long start = logStartTime("get request schema");
      schema =  WebXaiSchemaRepository.getRequestSchema(getServletContext(),schemaFileName);
      logStopTime(start, "get request schema");
    } catch(Exception e) {
      handleError("Unable to get schema", e);
      return null;
    }

    // Unlike the schema and transformer steps, a failed stylesheet run here is only logged and
    // yields null.
    return transform(schema);
  }

  public Document transform(Document dom4jDoc) {
    // convert XML that does not appear to be in MS Schema format to be in MS Schema 
    // format so it can be transformed with jaxp                  
    Document msDoc = conditionallyConvertToMSSchema(dom4jDoc);    
    DocumentSource msDocumentSource = new DocumentSource(msDoc);
    // Setting the system id to the XSL directory lets relative imports and includes in the
    // stylesheets resolve against that directory.
    setSystemIdFor(msDocumentSource);
    DocumentResult finalResult = new DocumentResult();
    try {
      getTransformer().transform(msDocumentSource, finalResult);
    } catch (TransformerException e) {
      logger.error("Unable to perform  transform", e);
      return null;
    }
    return finalResult.getDocument();
  }
 
  private void setSystemIdFor(Source docSource) {
    String baseURL = URLHelper.buildDirectoryURL(xslPath(),
        getServletContext()); 
    // handleError throws, so setSystemId is never called with a null URL.
    if (baseURL == null) {
      String message = "Error getting XAI XSL directory URL" + extraLogInfo();
      handleError(message, new RuntimeException(message));
    }
    docSource.setSystemId(baseURL);
  }
 
  public Document performSecondTransform(Document secondXSL, Document requestDoc) throws Exception {
    DocumentSource secondDOMSource = new DocumentSource(secondXSL);
    setSystemIdFor(secondDOMSource);
    TransformerFactory tfactory = TransformerFactory.newInstance();
    // The generated stylesheet is compiled anew on each call, because it depends on the request's
    // schema.
    Transformer secondTransformer = tfactory.newTransformer(secondDOMSource);
    Source requestSs = new DocumentSource(requestDoc);
    setSystemIdFor(requestSs);  
    DocumentResult domResult = new DocumentResult();
    
    try {
      secondTransformer.transform(requestSs, domResult);
    } catch (TransformerException e) {
      handleError("Unable to perform Transform 2", e);
      return null;
    }
    return domResult.getDocument();
  }
  

  /**
   * Parses the request string into a dom4j Document with external entities neutralised by the
   * resolver below.
   */
  public Document getDocument(String xmlRequest) {
    SAXReader reader = new SAXReader();
    // external entities in the request resolve to empty content
    reader.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    // A parse failure throws through handleError, so null is never returned. A null request fails
    // when the reader is created.
    StringReader inStream = new StringReader(xmlRequest);
    Document responseDoc = null;
    try {
      responseDoc = reader.read(inStream);
    } catch (DocumentException e) {
      handleError("Error parsing xml request", e);
    }
    return responseDoc;
  }

  /**
  * Replaces every occurrence of the internally produced SOAP envelope value
  * "urn:schemas-xmlsoap-org:envelope" in the request with the standard
  * "http://schemas.xmlsoap.org/soap/envelope/".
  * 
  * @param xmlRequest
  * @return string
  */
  private String replaceSoapEnvValueIfNeeded(String xmlRequest) {
    String internalSoapEnv = "urn:schemas-xmlsoap-org:envelope";
    String standardSoapEnv = "http://schemas.xmlsoap.org/soap/envelope/";
    // The searched value contains no regex metacharacters and the replacement has no $ or
    // backslash, so both act as literal text.
    Pattern pattern = Pattern.compile(internalSoapEnv);
    Matcher myMatcher = pattern.matcher(xmlRequest);
    return myMatcher.replaceAll(standardSoapEnv);
  }
    
  private static Logger logger = LoggerFactory.getLogger(XaiModelTransform.class);     

}
