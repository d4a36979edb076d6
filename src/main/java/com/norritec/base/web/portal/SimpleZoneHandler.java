/*
 * Renders a zone by running its configured XSLT script over an empty document and writing the
 * result to the given stream. setParameter must supply XSLURL before handleRequest. handleRequest
 * then fetches a Transformer for that path from PortalXSLTemplateCache, passes zone values in as
 * stylesheet parameters, and transforms.
 */
package com.norritec.base.web.portal;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;

/**
 * This class renders zones that do not access the database.  They simply render static HTML
 * to the browser.
 */
public class SimpleZoneHandler implements IPortalZoneHandler {

  private static Logger logger = LoggerFactory.getLogger( SimpleZoneHandler.class );

  /**
   * Script path relative to the servlet context, set only by the XSLURL parameter and null until
   * then.
   */
  private String _xslURL;
  
  public void handleRequest(IUserZone zone, OutputStream outStream)
      throws ServletException, IOException {

    // Fails early with a ServletException naming the zone, rather than passing a null path to the
    // cache.
    validateXSLURL(zone.getName());
    
    Transformer transformer = PortalXSLTemplateCache.getTransformer(_xslURL, zone.getServletContext());
    
    /*
     * Set up the transformation
     */
    Document doc = DataHelper.newEmptyDocument();
    DocumentSource source = new DocumentSource(doc);
    StreamResult result = new StreamResult(outStream);
    //set parameters to be used in xsl transformation
    transformer.setParameter("request", zone.getRequest());
    transformer.setParameter("zoneName", zone.getName());
    transformer.setParameter("description", zone.getDescription());
    // Assumes the zone is a UserZone; any other IUserZone implementation throws ClassCastException
    // here.
    transformer.setParameter("zoneLongDescription", ((UserZone)zone).getLongDescription());
    transformer.setParameter("sequenceId", zone.getSequenceId());
    transformer.setParameter("language", zone.getLanguage());
    // A right-to-left language gives "rtl" here and false for isLTR.
    transformer.setParameter("languageDir", zone.isLanguageLTR() ? "ltr" : "rtl");
    transformer.setParameter("isLTR", zone.isLanguageLTR());
    transformer.setParameter("locale", zone.getLocale());
    try {
      transformer.transform(source, result);
    } catch (TransformerException e) {
      // Logged here before being rethrown as a ServletException.
      logger.error("Unable to transform document", e );
      throw new ServletException(e);
    }
  }


  private void validateXSLURL(String zoneName) throws ServletException {
    if (_xslURL == null) {
      throw new ServletException(
	  "SimpleZoneHandler '" + zoneName + "' is missing required xslURL parameter");
    }
  }


  /**
   * Matching is exact and case-sensitive, and a later XSLURL overwrites an earlier one.
   */
  public void setParameter(String parameterName, String value) {
    // unknown parameters are ignored
    if ("XSLURL".equals(parameterName)) {
      _xslURL = value;
    }

  }

}
