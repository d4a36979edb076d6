/*
 * Static helpers that read XAI request schemas and derive schema file names. A request schema is
 * parsed with dom4j, either from a given file name or, when none is given, from the blank request
 * schema in the XAI XSL directory; other classes read that same directory through xslPath().
 * Schema file names come from XaiSchemaRepository, keyed by the caller's cookie and a service name
 * taken from the first element inside a SOAP body.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.base.support.xaiui.XaiSchemaRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/** Utility methods for reading the XAI XML schemas. */
public final class WebXaiSchemaRepository {

  private static Logger logger = LoggerFactory.getLogger(WebXaiSchemaRepository.class);

  private static String xslPath = "/xai/xmlUpload/";

  private WebXaiSchemaRepository() {
    super();
  }

  /**
   * Reads the request schema, falling back to the blank request schema when no file name is given.
   *
   * @param servletContext
   * @param schemaFileName
   * @return the parsed schema document
   */
  public static Document buildRequestSchema(ServletContext servletContext, String schemaFileName) {
    String schemaPath = schemaFileName;
    // A null or empty name selects blankRequestSchema.xml, resolved to a URL string through the
    // servlet context.
    if (StringUtilities.isEmptyOrNull(schemaPath)) {
      schemaPath = getSchemaPath(servletContext);
    }

    return buildRequestSchema(schemaPath);
  }

  static Document buildRequestSchema(String schemaPath) {
    Document document;
    try {
      URL schemaPathURL = XaiFileHelper.buildNormalizedFileURL(schemaPath);

      // The reader does not validate, and both external entity features are switched off, so
      // entity references in the schema do not load outside resources.
      SAXReader reader = new SAXReader(false);
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      document = reader.read(schemaPathURL);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Exception parsing schema '" + schemaPath + "'", e);
    }
    // A read that yields no document is reported as a missing file instead of being returned to
    // the caller.
    if (document == null) {
      throw LoggedException.raised(logger, "Invalid URL (missing file?) for schema '" + schemaPath + "'");
    }
    return document;
  }

  private static String getSchemaPath(ServletContext servletContext) {

    String schemaPath = null;
    try {
      schemaPath = xslPath + "blankRequestSchema.xml";
      URL schemaURL = servletContext.getResource(schemaPath);
      schemaPath = schemaURL.toString();
    } catch (MalformedURLException e) {

      throw LoggedException.wrap(logger, "Malformed URL for schema '" + schemaPath + "'", e);
    }
    return schemaPath;
  }

  public static Document getRequestSchema(ServletContext servletContext, String schemaFileName) {
    return buildRequestSchema(servletContext, schemaFileName);
  }

  public static String getSchemaFileNameForRequestDoc(Document origDoc, String cookie) {
    return getSchemaFileNameForServiceAndVersion(getServiceName(origDoc), cookie);
  }

  public static String getSchemaFileNameForServiceAndVersion(String theServiceName, String cookie) {
    return XaiSchemaRepository.getSchemaFileNameForServiceAndVersion(theServiceName, cookie);
  }

  public static String getServiceName(Document origDoc) {
    // Takes the first child element of the SOAP body; for a body holding an element named
    // ServiceX, the result is ServiceX.
    Node rootNode = origDoc.selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/*");
    return rootNode.getName();
  }

  public static String xslPath() {
    return xslPath;
  }
}
