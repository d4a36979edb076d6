package com.norritec.base.web.portal;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.web.common.TRAXErrorListener;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.SAXReader;

/**
 * This class implements the cache used by the portal zone handlers to cache XSLT script templates.
 */
final public class PortalXSLTemplateCache implements ApplicationCache {
  
  private static final Logger logger = LoggerFactory.getLogger( PortalXSLTemplateCache.class );
  
  private final static PortalXSLTemplateCache INSTANCE = new PortalXSLTemplateCache();


  /**
   * Cache map.  Key is a String representing the URI of the XSLT script.
   * Value is a Templates object.
   */

  private Map<String, Templates> _templateCache = new HashMap<String, Templates>();


  private PortalXSLTemplateCache() {
    ContextHolder.getContext().registerCache(this);
  }


  /**
   * @see com.norritec.base.api.ApplicationCache#getName()
   */
  public String getName() {
    return "PortalXSLTemplateCache";
  }


  /**
   * @see com.norritec.base.api.ApplicationCache#flush()
   */
  public void flush() {
    synchronized (this) {
      _templateCache = new HashMap<String, Templates>();
    }
  }


  /**
   * Returns a <code>Transformer</code> for use to transform the xslt file specified by <code>xsltFileName</code>..
   * The xslt file can either be placed with the other static files in the WebContent directory or
   * in some higher level of web application deployment such as HOME.  The parameter 
   * <code>xsltFileName</code> is the file name appended to the context path.  For example, if the
   * app server is running on localhost with a contextpath of "sci", then a call of 
   * <code>getTransformer("/xsl/dummy.xsl")</code> will try to find the xsl file at the following URL:
   * <code>http://localhost/sci/xsl/dummy.xsl</code>
   * 
   * @param xsltFileName Name of xslt file
   */
  public static Transformer getTransformer(String xsltFileName, ServletContext context) {
    return INSTANCE.privateGetTransformer(xsltFileName, context);
  }


  private Transformer privateGetTransformer(String xsltFileName, ServletContext context) {
    
    /**
     * The cache lookup is synchronized so only one Templates object is created
     * per xsl file per application server.
     */
    Templates template;
    synchronized (this) {
      template = _templateCache.get(xsltFileName);
      if (template == null) {
        template = createTemplates(xsltFileName, context);
        _templateCache.put(xsltFileName, template);
      }
    }
    Transformer transformer = null;
    try {
      transformer = template.newTransformer();
    }
    catch (TransformerConfigurationException e) {
      // file missing or invalid is already reported when the templates are created
    }
    
    return transformer;
  }

  
  private Templates createTemplates(String xsltFileName, ServletContext context)
    throws TransformerFactoryConfigurationError {
    
    SAXReader reader = new SAXReader();
    URL xsltURL = null;
    
    try {
      xsltURL = context.getResource(xsltFileName);
    }
    catch (MalformedURLException e) {
      throw LoggedException.wrap(logger, "Cannot create portal zone xslt url for '" + xsltFileName + "'",
          e);
    }
    
    if (xsltURL == null) {
      throw LoggedException.raised(logger, "Portal zone xslt file not found: '" + xsltFileName + "'");
    }
    
    try {
      Document stylesheet = reader.read(xsltURL);
      Source xslSource = new DocumentSource(stylesheet);
      TransformerFactory transFact = TransformerFactory.newInstance();
      ErrorListener listener = new TRAXErrorListener(logger, xsltFileName);
      transFact.setErrorListener(listener);
      return transFact.newTemplates(xslSource);
    }
    catch (Exception e) {
      // some kind of parsing error
      throw LoggedException.wrap(logger, "Unable to parse portal zone XSLT file: '" + xsltFileName + "'",
          e);
    }

  }
}
