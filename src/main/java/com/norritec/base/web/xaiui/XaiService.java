/*
 * Base for services that run one XSLT stylesheet over XML documents. A subclass names its
 * stylesheet in getTransformerFileName. initTransformer loads that file from the servlet context
 * under xslPath, compiles it once and keeps the Transformer in a per-instance field, so the
 * servlet context must be set first. handleError always ends by throwing a wrapped exception whose
 * message carries extraLogInfo. The timing helpers log only when debug logging is on.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.support.xaiui.W3CToMSSchemaConverter;
import com.norritec.base.web.common.URLHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;

public abstract class XaiService
{

  public String extraLogInfo()
  {
    return "";
  }
  
  /**
   * Builds the message as error followed by the subclass's extraLogInfo, for example "Unable to
   * retrieve schema for schema 'a.xsd'" in XaiUploadUIService.
   */
  protected String logError(String error, Exception e)
  {
    String resultError = error + extraLogInfo();
    return resultError;
  }
  
  protected void handleError(String error, Exception e)
  {
    String resultError = logError(error, e);
    // This method never returns normally, so code after a handleError call in a caller is not
    // reached.
    throw LoggedException.wrap(logger, resultError, e);
  }

  /*
   * Builds the transformer once; later calls reuse it.
   */
  protected void initTransformer()
  {
    // The cache is per instance, so every new service object compiles its stylesheet again.
    if (getTransformer() != null)
      return;

    // load up the  XSL stream
    try {
      
      long start = logStartTime("initTransformer");
      
      // A missing stylesheet yields a null stream, and compilation then fails into the handleError
      // path below.
      InputStream transformStream = getServletContext().getResourceAsStream(xslPath()+ getTransformerFileName());      
      Source source = new StreamSource( transformStream);
      // The directory URL serves as base for relative xsl:import and xsl:include references.
      source.setSystemId(URLHelper.buildDirectoryURL(xslPath(),
        getServletContext()));

      TransformerFactory tfactory = TransformerFactory.newInstance();

      // create the transform
      Templates stylesheet = tfactory.newTemplates(source);
      setTransformer(stylesheet.newTransformer());
      logStopTime(start, "initTransformer");
    } catch (TransformerConfigurationException e) {
      handleError("Unable to get transformer", e);
    } catch (Exception e) {
      handleError("Unable to get transformer ", e);
    }
  }

  public abstract String getTransformerFileName();
  
  /*
   * Guard with isDebugEnabled.
   */
  public long logStartTime(String message)
  {    
    if (logger.isDebugEnabled()) {
      
      String logStartMessage = message;
      logStartMessage += " - applying " + getTransformerFileName()  + " - " + extraLogInfo() + " ";
      logger.info(logStartMessage);
      
    }

    // The time is returned whether or not anything was logged, so logStopTime can always subtract
    // it.
    return System.currentTimeMillis();
  }

  public void logStopTime(long start, String logStartMessage)
  {
    
    if (logger.isDebugEnabled()) {
            
      // The elapsed time is in milliseconds, e.g. a start of 1000 and a current time of 1250 log
      // "Total time = 250".
      long diff = System.currentTimeMillis() - start;
      logger.debug("\t" + logStartMessage + ": Total time = " + diff);
    }
  }

  public Document conditionallyConvertToMSSchema(Document dom4jDoc)
  {
    try {
      // Conversion errors are rethrown through handleError, so the return of null is not reached.
      return W3CToMSSchemaConverter.unsafeConditionallyConvertToMSSchema(dom4jDoc);
    } catch (Exception e) {
      handleError("Error converting dom4j->w3c ", e);
      return null;
    }
   
  }
  
  public static String xslPath()
  {
    return WebXaiSchemaRepository.xslPath();
  }
  
  protected void setTransformer(Transformer theTransformer) { transformer = theTransformer; }
  protected Transformer getTransformer() { return transformer; }
  protected void setServletContext(ServletContext servletContext) { _servletContext = servletContext; }
  protected ServletContext getServletContext() { return _servletContext; }
  private Transformer transformer;
  private ServletContext _servletContext;
  private static Logger logger = LoggerFactory.getLogger(XaiService.class);
}
