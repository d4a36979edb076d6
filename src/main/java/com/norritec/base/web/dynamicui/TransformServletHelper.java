package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.URLHelper;
import com.norritec.base.web.common.cache.FieldValuesRepository;
import com.norritec.base.web.common.cache.TableValuesRepository;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 * SuperClass for classes which do the work of applying XSL to the MD (meta-data) xml.
 */
public class TransformServletHelper
{
  /**
   * Class names of the XSLT transformer factory implementations.
   */
   // ONLY CHANGE THIS IF YOU KNOW WHAT YOU'RE DOING.
  static final String XSLT_INTERPRETED = "org.apache.xalan.processor.TransformerFactoryImpl";
  static final String XSLT_COMPILED = "org.apache.xalan.xsltc.trax.TransformerFactoryImpl";
 // Installed by default on most sunJava systems
  static final String XSLT_JAVA_TRANSFORMER_FACTORY = "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl";
  
   // Controls whether or not the response is compressed.
  public static final boolean DISABLE_UIPAGE_COMPRESSION;
  
  /**
   * Starting capacity of the HTML buffer, 4 KB (4*1024 = 4096 bytes); the stream grows past this
   * as needed.
   */
  private static final int INITIAL_OUTPUT_SIZE = 4*1024;
  private static Logger logger = LoggerFactory.getLogger(TransformServletHelper.class);
  
  static {
    // Defaults to compressed output. A missing JNDI entry throws a naming exception, and a null
    // lookup result fails when unboxed to boolean. Both are caught below, so the flag stays false.
    boolean disableCompression = false;
    try {
      final Context initialContext = new InitialContext();
      disableCompression = (Boolean) initialContext.lookup("java:comp/env/disableUIPageCompression");
      logger.info("Disable UIPage Compression set to " + disableCompression);
    } catch (Exception e) {
      logger.error("Unable to read web.xml disableUIPageCompression env entry, defaulting to false", e);
    }
    // Assigned exactly once, after the lookup, so the final field has a value even when the lookup
    // fails.
    DISABLE_UIPAGE_COMPRESSION = disableCompression;
  }
  
  private HttpServletRequest request;
  private HttpServletResponse response;
  private ServletContext servletContext;
  private NavMetaDataHolder metaData;
  private IRequestContext requestContext;
  private String language;

  /**
   * @param servletContext
   */
  public TransformServletHelper(ServletContext servletContext) {
    // Request context is left unset here; privateOutputHTMLResult takes it from the request before
    // any transform runs.
    this.servletContext = servletContext;
    this.request = null;
    this.language = null;
  }

  /**
   * @param servletContext
   * @param requestContext
   */
  public TransformServletHelper(ServletContext servletContext, IRequestContext requestContext) {
    // Leaves request null. Templates built through this instance therefore record no service name,
    // and transformers get no serviceName parameter.
    this.servletContext = servletContext;
    this.requestContext = requestContext;
  }
  
  /**
   * A new helper is made for every call because the instance holds per-request state (request,
   * response, metadata, language).
   */
  public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response,
      String navigationKey, String language) throws IOException {
    TransformServletHelper newMe = new TransformServletHelper(servletContext);
    newMe.privateOutputHTMLResult(request, response, navigationKey, language);
  }
  
  /**
   * Get the MetaDataHolder for the navigation key.
   * @param request - the HttpServletRequest object. Could be null.
   * @param servletContext - the ServletContext. NOT Null.
   * @param requestContext - the RequestContext object. NOT Null.
   * @param navigationKey - the NavigationKey (URL). NOT Null.
   * @return the MetaDataHolder for the navigationKey.
   */
  protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest request, ServletContext servletContext, 
      IRequestContext requestContext, String navigationKey) {
    return MetaDataHolder.forNavigationKey(servletContext, requestContext, navigationKey);
  }

  public void privateOutputHTMLResult(HttpServletRequest request, HttpServletResponse response, 
      String navigationKey, String language) throws IOException {
    this.request = request;
    this.response = response;
    // The request context must be set before the metadata lookup, which receives it.
    this.requestContext = ServletHelper.getRequestContext(request);
    // Metadata must be set before getResultFromHolder, since every transform step reads it through
    // getMetaData.
    setMetaData(getMetaDataHolder(request, this.servletContext, this.requestContext, navigationKey));
    // Language must be set before the final transform, which passes it to the stylesheet as a
    // parameter.
    this.language = language;
    LanguageIndependentXSLPage langXSLHolder = LanguageIndependentXSLPageCache.getPageLanguageXSLHolder(navigationKey);
    byte[] bytes = getResultFromHolder(langXSLHolder);
    sendResultToResponse(request, bytes);
  }
  
  /**
   * Preloads the cache entry for the page by creating the language independent XSL document and
   * the Templates jvm template object responsible for transforming the xsl into the final document.
   * @param navigationKey - the NavigationKey (URL). NOT Null
   * @param preloadDropDowns - boolean indicating if the drop downs should be preloaded as well.
   */
  public void preloadLanguageIndependentXSLPage(String navigationKey, boolean preloadDropDowns, String aLanguage) {
    // Uses this.requestContext, so this instance must have been built with the two-argument
    // constructor.
    setMetaData(MetaDataHolder.forNavigationKey(this.servletContext, this.requestContext, navigationKey));
    // Only pages whose template code starts with "UIX" are preloaded; all others return without
    // touching the cache.
    if (!this.getMetaData().getTemplateCode().startsWith("UIX")) {
      return;
    }
    LanguageIndependentXSLPage langXSLHolder = LanguageIndependentXSLPageCache.getPageLanguageXSLHolder(navigationKey);
    Document doc = doLanguageIndependentTransform(langXSLHolder);
    // A null document means the holder was left unchanged, so there is nothing to scan for drop
    // downs.
    if (doc == null) {
      // Failed to preload page
      logger.error("Error preloading UI page for navigation key '" + this.metaData.getNavigationKey() + 
          "', file name '" + this.metaData.getLocation() + "/" + this.metaData.getProgramName() + "' (URL '" + 
          this.metaData.getMDURL() + "')");
      return;
    }
    if (preloadDropDowns) {
      preloadDropDownsFrom(doc, aLanguage);
    }
  }
  
  /**
   * Preloads drop down fields into the field cache.
   * @param xslDoc - the document with dropdown descriptions in it.
   */
  public void preloadDropDownsFrom(Document xslDoc, String aLanguage) {
    // The "spl" prefix must resolve against the namespace declarations in the generated XSL, or
    // nothing is selected.
    List<Node> fieldValues = xslDoc.selectNodes("//spl:fieldValues");
    Node node;
    Iterator<Node> iter = fieldValues.iterator();
    while(iter.hasNext()) {
      node = iter.next();
      String fieldName = node.valueOf("@fieldName");
      // Called only to load the field cache; the returned values are discarded. A field named
      // twice is requested twice.
      FieldValuesRepository.getFieldValues(fieldName, aLanguage, 
          false, TransformServletHelper.logger.isDebugEnabled());
    }
    List<Node> tableValues = xslDoc.selectNodes("//spl:tableValues");
    iter = tableValues.iterator();
    while(iter.hasNext()) {
      node = iter.next();
      String programName = node.valueOf("@programName");
      TableValuesRepository.getFieldValues(programName, aLanguage, 
          false, TransformServletHelper.logger.isDebugEnabled());      
    }
  }

  /**
   * Write the resulting byte array to the running response stream. 
   * @param request - the HttpServletRequest. NOT Null.
   * @param bytes - the final output HTML.
   * @throws IOException
   */
  protected void sendResultToResponse(HttpServletRequest request, byte[] bytes) throws IOException {
    // The content type must be set before the body is written.
    response.setContentType("text/html; charset=UTF-8");    
    // Compression is requested unless the disableUIPageCompression entry was true at class load.
    CompressedResponseHelper.writeResponse(servletContext, request, response, "UIPage " + getMetaData().getNavigationKey(), bytes, !DISABLE_UIPAGE_COMPRESSION);
  }

  /**
   * Retrieve the metadata for the passed in holder object.
   * @return the metadata for the passed in holder object.
   */
  protected Document retrieveMetaData() {
    return getMetaData().getMetaData();
  }

  /**
   * Run the meta data to language independent XSL transformation and store the result in the holder.
   * @param htmlHolder - the holder.
   * @return the language independent XSL document, or null if the language independent transform produced none.
   */
  protected Document doLanguageIndependentTransform(LanguageIndependentXSLPage htmlHolder) {
    // The transformer is built before the trace starts, so its cost is logged by getTransformer's
    // own trace, not this one.
    Transformer transformer = getTransformer();
    long begin = startTrace("language independent transform " + getMetaData().getNavigationKey());
    Document langIndXSL = this.transformMDToLanguageIndependentXSL(transformer);
    // On a null result the holder keeps whatever template it had before.
    if (langIndXSL != null) {
      storeLangIndXSLInHolder(htmlHolder, langIndXSL);
    }
    endTrace(begin, "language independent transform " + getMetaData().getNavigationKey());
    return langIndXSL;
  }

  /**
   * Store the passed in language independent XSL Document into the holder.
   * @param htmlHolder - the holder object where the results will go.
   * @param langIndXSLDoc - the Document with the language independent XSL.
   */
  protected void storeLangIndXSLInHolder(LanguageIndependentXSLPage htmlHolder, Document langIndXSLDoc) {
    Source xslSource = new DocumentSource(langIndXSLDoc);
    TransformerFactory transFact = getTransformerFactory();
    Templates template;
    try {
      // The compiled Templates is kept in the shared holder. Each request then makes its own
      // Transformer from it, because a JAXP Templates can be shared across threads and a
      // Transformer cannot.
      template = transFact.newTemplates(xslSource);
    } catch (TransformerConfigurationException e) {
      throw LoggedException.wrap(logger, 
          "Error creating Templates caching object for " + getMetaData().getNavigationKey(), e);
    }
    htmlHolder.setTemplate(template);   
    // Records which svcName the template was built for; shouldConstructLanguageIndependentXSL
    // rebuilds when a later request asks for another one.
    if (this.request != null) {
      htmlHolder.setEntityServiceName(this.request.getParameter("svcName"));
    }
  }

  /**
   * Close the output stream used to store the final HTML.
   * @param out the final output HTML stream.
   */
  protected void closeStream(OutputStream out) {
    try {
        out.close();
    } catch (IOException e) {
       throw LoggedException.wrap(logger,"Error closing output stream trying to transform page for " + getMetaData().getNavigationKey(), e);
    }
  }

  /**
   * Get the base transformer used to create the final HTML. May be a specific or generic transformer.
   * @return the base transformer used to create the final HTML.
   */
  protected Transformer getTransformer() {
    long begin = startTrace("get transfomer " + getMetaData().getNavigationKey());
    // Order matters: the program's own user exit comes first, then the product user exits.
    List<URL> allUserExitXSLs = new ArrayList<URL>();
    URL userExitXSL = this.getMetaData().getUserExitURL();
    if (userExitXSL != null) {
      allUserExitXSLs.add(userExitXSL);
    }
    List<URL> productUserExitXSLs = this.getMetaData().getProductUserExitURLs();
    // getProductUserExitURLs must not return null here; an empty list is allowed.
    allUserExitXSLs.addAll(productUserExitXSLs);
    // If even one user exit was returned, build a specific transformer that loads the user exit files
    // onto the stylesheet; otherwise use the general transformer for the template file.
    Transformer transformer;
    // A specific transformer is compiled anew on every call. Only the general one comes from the
    // metadata holder.
    if (allUserExitXSLs.size() > 0) {
      transformer = privateGetSpecificTransformer(allUserExitXSLs);
    } else {      
      transformer = privateGetGeneralTransformer();
    }
    endTrace(begin, "get transformer " + getMetaData().getNavigationKey());
    return transformer;
  }

  /**
   * Retrieve the TransformerFactory associated with the XSL engine.
   * @return the TransformerFactory to use.
   */
  protected TransformerFactory getTransformerFactory() {
    
    TransformerFactory transFactory = null;
    transFactory = XMLParserHelper.getTransformerFactory();
    // A null factory is turned into a logged exception, so callers never receive null.
    if (transFactory == null) {
      throw LoggedException.raised(logger,
          "Could not create XSL factory.");
    }
    return transFactory;
  }
  
  protected Transformer privateGetGeneralTransformer() {
    return getMetaData().getTransformer(getMetaData().getTemplateFilename());
  }

  /**
   * Get a transformer without using the transformer cache in the holder.
   * @param userExitURLs - the List of URL's for the program user exit (if any)
   * @return a Transformer for use in rendering the html for the programName.
   */
  protected Transformer privateGetSpecificTransformer(List<URL> userExitURLs) {
    // All user exit files are merged into one stylesheet text; the loop below only logs their
    // paths.
    String xslText = this.getMetaData().getSpecificXSLText(userExitURLs);
    Iterator<URL> iter = userExitURLs.iterator();
    while (iter.hasNext()){
      logger.debug("Found user exit file " + ((URL)iter.next()).getPath() + " for "
           + getMetaData().getNavigationKey());   
    }
    Document stylesheet;
    try {
      stylesheet = Dom4JHelper.parseText(xslText);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, 
          "Error reading stylesheet for " + getMetaData().getNavigationKey(), e);
    }
    Source xslSource = new DocumentSource(stylesheet);
    //need to set the systemId so that xsl:include and xsl:import directives, if any, work.
    String baseURLString = URLHelper.buildDirectoryURL("/WEB-INF/uiXSL/", this.servletContext);
    // The system id is the base against which relative xsl:include and xsl:import hrefs resolve,
    // here /WEB-INF/uiXSL/.
    xslSource.setSystemId(baseURLString);
    
    TransformerFactory tfactory = getTransformerFactory(); 
    try {
      Templates template = tfactory.newTemplates(xslSource);
      Transformer transformer = template.newTransformer();
      return transformer;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, 
          "Error getting transformer for " + getMetaData().getNavigationKey(), e);
    }    
  }

  /**
   * Set the transformer extension parameters.
   * @param transformer the transformer to use to do the work.
   */
  protected void setTransformerExtensionParams(Transformer transformer) {
    transformer.setParameter("servletContext", this.servletContext);
    transformer.setParameter("requestNavigationKey", this.getMetaData().getNavigationKey());
    // A new extension helper per transformer, so its lookup caches last for one transformation
    // only.
    transformer.setParameter("extensionHelper", new XSLTExtensionHelper(this.servletContext, this.requestContext));
    // display trace at console if standardOut tracing is enabled
    transformer.setParameter("debug", getDebugParameter());
    transformer.setParameter("locale", this.requestContext.getLocale());
    // serviceName is set only when the request carries svcName; otherwise the stylesheet sees no
    // such parameter.
    if ((request != null) && (request.getParameterValues("svcName") != null)) {
      transformer.setParameter("serviceName", request.getParameter("svcName"));
    }
  }

  /**
   * Get the value of the 'debug' transformer parameter.
   * @return "true" or "false".
   */
  protected String getDebugParameter() {
    return requestContext.traceStandardOut() ? "true" : "false";
  }
  
  /**
   * Add all variables from the metadata to the transformer.
   * @param prettyMetaData the metadata.
   * @param transformer the transformer.
   */
  public void populateTransformerParameters(Document prettyMetaData, Transformer transformer) { 
    // Each variable under the ProgramComponent root yields two parameters. For example,
    // name="mode" value="A" altValue="B" gives mode=A and alt_mode=B. A missing attribute yields
    // an empty string, and a repeated name keeps the last value.
    List<Node> variables = prettyMetaData.selectNodes("ProgramComponent/variable");
    ListIterator<Node> iter = variables.listIterator();
    Node variable;
    String varName;
    while (iter.hasNext()) {
      variable = iter.next();
      varName = variable.valueOf("@name");
      transformer.setParameter(varName, variable.valueOf("@value"));
      transformer.setParameter("alt_"+varName, variable.valueOf("@altValue"));
    }
    // Runs after the variables, so a variable named like an extension parameter (for example
    // "locale") is overwritten.
    setTransformerExtensionParams(transformer);
  }  

  /**
   * Transforms the meta data XML into language independent XSL.
   * @return the language independent XSL Document.
   */
  protected Document transformMDToLanguageIndependentXSL(Transformer transformer) {
    Document prettyMetaData = retrieveMetaData();
    NavMetaDataHolder navMetaData = getMetaData();
    // Missing metadata is an error, reported with the file location where it was expected.
    if (prettyMetaData == null) {
      String relativeFilename = navMetaData.getRelativeMDFilename();
      throw LoggedException.raised(logger,
          "Unable to find UI xml file for navigation key " + 
          navMetaData.getNavigationKey() + " expected at location "
          + relativeFilename);
    }
    populateTransformerParameters(prettyMetaData, transformer);
    DocumentSource source = new DocumentSource(prettyMetaData);
    DocumentResult result = new DocumentResult();
    try {
      transformer.transform(source, result);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, 
          "Error transforming " + navMetaData.getNavigationKey(), e);
    }
    return result.getDocument();
  }

  /**
   * Return a boolean indicating if it is necessary to regenerate the cached language 
   * independent document.
   * @param htmlHolder - the holder containing the Template.
   * @return boolean indicating if it is necessary to regenerate the cached language 
   * independent document. 
   */
  protected boolean shouldConstructLanguageIndependentXSL(LanguageIndependentXSLPage htmlHolder) {
    // Rebuild when nothing has been compiled yet. Otherwise the service name decides: with a
    // holder built for svcName A, a request for B or with no svcName rebuilds, and a request for A
    // reuses the template; with a holder built with no svcName, only a request with one rebuilds.
    boolean shouldConstruct = (htmlHolder.getTemplate() == null); 
    if ((htmlHolder.getTemplate() != null) && (this.request != null)) {
      String svcName = this.request.getParameter("svcName");
      shouldConstruct = (htmlHolder.getEntityServiceName() == null) ? (svcName != null)
          : !(htmlHolder.getEntityServiceName().equals(svcName));
    }
    if (shouldConstruct) {
      logger.debug("HTML Cache for " + getMetaData().getNavigationKey() + " and language=" + 
          this.language + " not found, will construct HTML");
    }
    return shouldConstruct;
  }

  /**
   * Get the byte array which encodes the result of the XSL MD transformation.
   * @param languageXSLHolder - the holder with the template used to create it.
   * @return the byte array which encodes the result of the XSL MD transformation.
   */
  protected byte[] getResultFromHolder(LanguageIndependentXSLPage languageXSLHolder) {
    // The holder comes from a shared cache. The lock lets only one thread check and rebuild a
    // page's template at a time.
    Templates template;
    synchronized (languageXSLHolder) {
      if (shouldConstructLanguageIndependentXSL(languageXSLHolder)) {
        this.doLanguageIndependentTransform(languageXSLHolder);
      }
      template = languageXSLHolder.getTemplate();
    }
    // The final transform runs outside the lock, so concurrent requests for a page render in
    // parallel, each with its own Transformer.
    return this.doLanguageTransform(template);
  }

  /**
   * Get the transformer used to do the final transformation from language
   * independent XSL to the result HTML.
   * @param template the template to use to create the transformer.
   * @return the transformer used to do the final transformation.
   */
  protected Transformer getLanguageTransformer(Templates template) {
    long begin = startTrace("get language transformer " + getMetaData().getNavigationKey());
    Transformer transformer;
    try {
      transformer = template.newTransformer();
    } catch (TransformerConfigurationException e) {
      throw LoggedException.wrap(logger, 
          "Error instantiating transformer for final language transform for " 
          + getMetaData().getNavigationKey(), e);
    }
    setTransformerExtensionParams(transformer);
    // Request and response are passed through so stylesheet extension calls can use them.
    transformer.setParameter("request", request);
    transformer.setParameter("response", response);
    transformer.setParameter("language",  this.language);
    transformer.setParameter("languageDir",  this.requestContext.getLanguageDir());
    transformer.setParameter("isLTR",  this.requestContext.isLanguageLTR());
    endTrace(begin, "get language transformer " + getMetaData().getNavigationKey());
    return transformer;
  }

  /**
   * Do the actual transformation to the result HTML.
   * @param template the template to use to create the transformer.
   * @return the byte array representing the result HTML.
   */
  protected byte[] doLanguageTransform(Templates template) {
    Transformer transformer = getLanguageTransformer(template);
    long begin = startTrace("language transform " + getMetaData().getNavigationKey());

    ByteArrayOutputStream out = new ByteArrayOutputStream(INITIAL_OUTPUT_SIZE);
    Result result = new StreamResult(out);
    // The input is an empty document; all output comes from the compiled stylesheet and its
    // parameters.
    Document doc = Dom4JHelper.createDocument();
    DocumentSource source = new DocumentSource(doc);
    try {
      transformer.transform(source, result);
    } catch (TransformerException e) {
      throw LoggedException.wrap(logger, "Error in final language transform for " + getMetaData().getNavigationKey(), e);
    }
    // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray below still
    // returns the full output.
    closeStream(out);
    endTrace(begin, "language transform " + getMetaData().getNavigationKey());
    return out.toByteArray();
  }

  protected long startTrace(String message) {
    logger.debug("Start " + message);
    return System.currentTimeMillis();
  }
  
  protected void endTrace(long begin, String message) {
    // Wall-clock milliseconds, logged only at debug level.
    long elapsed = System.currentTimeMillis() - begin;
    logger.debug("End " + message + ", time: " + elapsed + " ms"); 
  }

  /**
   * The metaData to set.
   *
   * @param metaData the metaData to set.
   */
  void setMetaData(NavMetaDataHolder metaData) {
    this.metaData = metaData;
  }
  
  /**
   * The metaData to get.
   *
   */
  NavMetaDataHolder getMetaData() {
    return this.metaData;
  }
  
  /**
   * The servletContext to set.
   *
   * @param servletContext the servletContext to set.
   */
  void setServletContext(ServletContext servletContext) {
    this.servletContext = servletContext;
  }
  
  /**
   * The servletContext to get.
   *
   */
  ServletContext getServletContext() {
    return this.servletContext;
  }
}
