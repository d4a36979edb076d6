package com.norritec.base.web.dynamicui;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.ServletContext;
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
 * XSL Template cache.  These objects are thread-safe.
 */
public final class XSLTemplateCache implements ApplicationCache {

  /** Map of file names to compiled templates, that are thread-safe. */
  private static ConcurrentMap<String, Templates> templateCache = new ConcurrentHashMap<String, Templates>();

  /** Logger for messages. */
  private static Logger logger = LoggerFactory.getLogger(XSLTemplateCache.class);

  /** The singleton instance of the context cache. */
  private static final XSLTemplateCache INSTANCE = new XSLTemplateCache();

  /**
   * Used to ensure only one instance is created.
   */
  private XSLTemplateCache() {
    // Runs once, when INSTANCE is created during class initialization, so a context must already
    // be available the first time this class is used.
    ContextHolder.getContext().registerCache(this);
  }
  
  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "XSLTemplateCache";
  }
  
  /**
   * Returns an XSL transformer, caching the functionality if needed.  This 
   * is thread-safe.
   * @param xsltFileName xsl location directory, relative to root
   * @param programName name of the top-level program for the request
   * @param context servlet context of the request
   * @return new or cached transformer
   */
  public static Transformer getTransformer(String xsltFileName, String programName, ServletContext context) {
    return INSTANCE.privateGetTransformer(xsltFileName, programName, context);
  }

  /**
   * Returns an XSL transformer like getTransformer(xsltFileName, programName, context); with
   * forceReload the stylesheet is compiled again first, replacing the cached one.
   */
  public static Transformer getTransformer(String xsltFileName, String programName, ServletContext context,
      boolean forceReload) {
    if (forceReload) {
      templateCache.remove(xsltFileName);
    }
    return INSTANCE.privateGetTransformer(xsltFileName, programName, context);
  }

  /**
   * Returns an XSL transformer, caching the functionality if needed.
   * @param xsltFileName xsl location directory, relative to root
   * @param programName name of the top-level program for the request
   * @param context servlet context of the request
   * @return new or cached transformer
   */
  private Transformer privateGetTransformer(String xsltFileName, String programName, ServletContext context) {
    // Compiled templates are cached per file name until the cache is flushed.
    Templates templates = templateCache.get(xsltFileName);
    // Two threads can miss at once and both compile. putIfAbsent keeps whichever was stored first,
    // and the loser drops its own copy, so every caller shares one Templates.
    if (templates == null) {
      // A compile failure throws before the put, so nothing is cached for that file and the next
      // call tries again.
      templates = createTemplates(xsltFileName, programName, context);
      Templates oldTemplate = templateCache.putIfAbsent(xsltFileName, templates);
      if (oldTemplate != null) {
        templates = oldTemplate;
      }
    }
    try {
      // Templates can be shared across threads but a Transformer cannot, so every call gets a new
      // one.
      Transformer transformer = templates.newTransformer();
      return transformer;
    } catch (TransformerConfigurationException e) {
      throw LoggedException.wrap(logger, "Unable to get transformer for XSL '" + xsltFileName + "' for page '" + programName + "'", e);
    }
  }

  /**
   * Creates an XSLT templates object for use in an XSLT transformer.
   * @param xsltFileName xsl location directory, relative to root
   * @param programName name of the top-level program for the request
   * @param context servlet context for use
   * @return templates if it could be created
   * @throws TransformerFactoryConfigurationError  shouldn't happen
   */
  private Templates createTemplates(String xsltFileName, String programName, ServletContext context)
      throws TransformerFactoryConfigurationError {
    SAXReader reader = new SAXReader();
    try {
      // The file is resolved through the servlet context; any read, parse or compile failure is
      // wrapped with the file and page names.
      Document stylesheet = reader.read(context.getResource(xsltFileName));
      Source xslSource = new DocumentSource(stylesheet);
      TransformerFactory transFact = TransformerFactory.newInstance();
      Templates templates = transFact.newTemplates(xslSource);
      return templates;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to parse XSL '" + xsltFileName + "' for page '" + programName + "'", e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void flush() {
    synchronized (this) {
      // After clearing, the next request for each file reads and compiles the stylesheet again.
      templateCache.clear();
    }
    
  }
}
