/*
 * Renders a portal zone by fetching a data document from a named service and transforming it with
 * the configured XSL straight into the response stream. setParameter supplies the service, the XSL
 * URL, up to five request key names and flags. handleRequest uses DocumentAndCache to either parse
 * a document returned in the request parameter "cache_<zone name>" or call DataHelper. That call
 * happens only when shouldFetchData finds the needed key values, and otherwise an empty document
 * is used. A DataException renders its server message through serverMessage.xsl instead, and after
 * a normal transform handleMoreRows may append a get-all link or a limit message. Call timing is
 * logged through AggregatingLogger on each exit path.
 */
package com.norritec.base.web.portal;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.DocumentSource;

public class ServiceZoneHandler implements IPortalZoneHandler {

  /**
   * Every key starts as the empty string so shouldFetchData can call length() on it; keys never
   * set through KEY1 to KEY5 count as not configured.
   */
  public ServiceZoneHandler() {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      keys[i] = EMPTY;
    }
  }

  private static Logger logger = LoggerFactory.getLogger(ServiceZoneHandler.class);

  private static final String EMPTY = "";

  /**
   * Matches the KEY1 to KEY5 parameter names and sizes every per-key array in this class.
   */
  private static final int NUMBER_OF_KEYS = 5;

  /** A special parameter value that represents the user id of the current user. */
  private static final String USER_ID = "USER_ID";

  private String service;
  private String xslURL;
  private boolean allowGetAll = false;
  private boolean cacheData = false;
  private String[] keys = new String[NUMBER_OF_KEYS];
  /**
   * When true, shouldFetchData accepts any single key value; otherwise every configured key needs
   * a value.
   */
  private boolean allowNullKeys;
  
  /**
   * (non-Javadoc)
   * 
   * @see com.norritec.base.web.portal.IPortalZoneHandler#handleRequest(com.norritec.base.web.portal.IUserZone,
   * java.io.OutputStream)
   */
  @Override
  public void handleRequest(IUserZone zone, OutputStream outStream) throws ServletException, IOException {

    String language = zone.getLanguage();
    
    String action = "handleRequest " + zone.getName();
    // The start time is passed to logCallCompletion on each of the three exits below, so every
    // outcome is timed.
    long startTime = AggregatingLogger.logCallStart(null, action);

    DocumentAndCache docAndCache = new DocumentAndCache();
    try {
      docAndCache.initialize(zone);
    } catch (DataException e) {
      logger.error("Could not get data for zone " + zone.getName(), e);

      // The exception carries a document describing the error, which is rendered in place of the
      // zone and ends the request normally.
      Document serverMessage = e.getServerMessage();
      emitServerMessage(serverMessage, outStream, zone.getServletContext(), language);
      
      AggregatingLogger.logCallCompletion(null, action, startTime);
      return;
    } catch (Exception e) {
      logger.error("Could not get data for zone " + zone.getName(), e);
      
      AggregatingLogger.logCallCompletion(null, action, startTime);

      // Other failures are logged and timed, then propagate to the caller.
      throw e;
    }

    privateHandleRequest(zone, outStream, docAndCache.doc, language, docAndCache.cacheDoc);
    
    AggregatingLogger.logCallCompletion(null, action, startTime);    
  }

  /** A class that keeps a cache document and a normal document. */
  private class DocumentAndCache {
    private Document doc;
    private String cacheDoc;

    /**
     * The cache is consulted first only when caching is on; a missing or unparseable cached
     * document leaves doc null and falls through to createDocument.
     */
    protected void initialize(IUserZone zone) {
      if (cacheData) {
        loadFromCache(zone);
      }
      if (doc == null) {
        createDocument(zone);
      }
    }

    /**
     * A fetched document is serialized into cacheDoc when caching is on; an empty document leaves
     * cacheDoc as loadFromCache set it.
     */
    private void createDocument(IUserZone zone) {
      if (!shouldFetchData(zone.getRequest())) {
        doc = DataHelper.newEmptyDocument();
      } else {
        doc = DataHelper.getDataDocument(service, zone.getRequest());
        if (cacheData)
          cacheDoc = doc.asXML();
      }
    }

    /**
     * Tries to get the specified zone from the cache. If the cache document's contents are invalid, it sets doc to null. If there's no cached document
     * for the zone, it simply leaves doc in the uninitialized state.
     */
    private void loadFromCache(IUserZone zone) {

      // For zone "ORDERS" the request parameter read is "cache_ORDERS".
      String cacheKey = "cache_" + zone.getName();
      cacheDoc = zone.getRequest().getParameter(cacheKey);
      if (cacheDoc != null) {
        try {
          doc = Dom4JHelper.parseText(cacheDoc);
        } catch (DocumentException e) {
          doc = null;
        }
      }
    }
  }

  /**
   * The transform writes directly to outStream, so any output emitted before a transform error has
   * already been written.
   */
  private void privateHandleRequest(IUserZone zone, OutputStream outStream, Document doc, String language,
      String cacheDoc) throws IOException {
    Transformer transformer = PortalXSLTemplateCache.getTransformer(xslURL, zone.getServletContext());
    DocumentSource source = new DocumentSource(doc);
    StreamResult result = new StreamResult(outStream);

    transformer.setParameter("request", zone.getRequest());
    transformer.setParameter("zoneName", zone.getName());
    transformer.setParameter("description", zone.getDescription());
    transformer.setParameter("zoneLongDescription", ((UserZone)zone).getLongDescription());
    transformer.setParameter("sequenceId", zone.getSequenceId());
    transformer.setParameter("language", language);
    transformer.setParameter("languageDir", zone.isLanguageLTR() ? "ltr" : "rtl");
    transformer.setParameter("isLTR", Boolean.valueOf(zone.isLanguageLTR()));
    transformer.setParameter("service", service);

    // allow locale to style dates, etc
    transformer.setParameter("locale", zone.getLocale());

    // Builds a script statement such as parent.zoneCache.ORDERS='<escaped xml>'. Only the document
    // text is escaped, not the zone name, and the statement is handed to the XSL as "cacheDoc".
    if (cacheData && StringUtilities.notEmptyOrBlank(cacheDoc)) {
      StringBufferStream stream = new StringBufferStream();
      stream.print("parent.zoneCache.");
      stream.print(zone.getName());
      stream.print("='");
      stream.print(WebStringUtilities.asJavaScriptLiteral(cacheDoc));
      stream.print("'");

      transformer.setParameter("cacheDoc", stream.toString());
    }

    try {
      transformer.transform(source, result);
      // Runs after the transform because it writes to the same stream, placing the link or message
      // after the zone output.
      handleMoreRows(doc, zone, outStream);
    } catch (TransformerException e) {
      throw LoggedException.wrap("Unable to transform document", e);
    }
  }

  @Override
  public void setParameter(String parameterName, String value) {
    // Names that match no branch are ignored, and each flag is true only for exactly "Y".
    if ("SERVICE".equals(parameterName)) {
      service = value;
    } else if ("XSLURL".equals(parameterName)) {
      xslURL = value;
    } else if ("ALLOW_GET_ALL".equals(parameterName)) {
      allowGetAll = "Y".equals(value);
    } else if ("CACHE_DATA".equals(parameterName)) {
      cacheData = "Y".equals(value);
    } else if ("KEY1".equals(parameterName)) {
      keys[0] = value;
    } else if ("KEY2".equals(parameterName)) {
      keys[1] = value;
    } else if ("KEY3".equals(parameterName)) {
      keys[2] = value;
    } else if ("KEY4".equals(parameterName)) {
      keys[3] = value;
    } else if ("KEY5".equals(parameterName)) {
      keys[4] = value;
    } else if ("ALLOW_NULL_KEYS".equals(parameterName)) {
      allowNullKeys = "Y".equals(value);
    }
  }

  /**
   * Emits the get-all link or the zone limit message if there are more records available for the zone.
   */
  protected void handleMoreRows(Document doc, IUserZone zone, OutputStream out) throws IOException {
    if (!allowGetAll) {
      return;
    }

    // Reads the hasMoreRows attribute of the list header; a missing attribute or any value other
    // than "true" emits nothing.
    Attribute attribute = (Attribute) doc.selectSingleNode("/pageBody/list/listHeader/@hasMoreRows");
    if ((attribute != null) && "true".equals(attribute.getValue())) {
      // If the request already asked for all rows with getAll=true, the limit message is shown;
      // otherwise the get-all link is offered.
      if ("true".equals(zone.getRequest().getParameter("getAll")))
        zone.emitZoneLimitMessage(out);
      else {
        zone.emitGetAll(out);
      }
    }
  }

  /**
   * Create and initialize an IPageHeader object based on the HttpServletRequest object passed to it
   */
  protected IPageHeader buildPageHeader(HttpServletRequest request, String aService) {
    
    // Create the return object
    IPageHeader header = null;
    
    // Get the meta information
    PageField metaInfo = (PageField) (Object) MetaInformationRepository.getMetaInformation(aService);
    
    // Get the page header Meta information 
    PageHeaderField headerField = metaInfo.getHeader();
    
    // Create the header
    header = CreationHelper.getInstance().newPageHeader();
    
    // Extract the pieces
    ServletRequestToHeaderMapper.populate(header, headerField, request);

    // The header is filled from request values described by the service's page header meta
    // information.
    return header;
  }

  /**
   * Loads the server message XSL transform and formats the server message.
   */
  protected void emitServerMessage(Document serverMessage, OutputStream out, ServletContext context, String language)
      throws ServletException {
    // Uses a fixed stylesheet and passes only the language, independent of the zone's own XSL.
    Transformer transformer = PortalXSLTemplateCache.getTransformer("/WEB-INF/xsl/serverMessage.xsl", context);
    DocumentSource source = new DocumentSource(serverMessage);
    StreamResult result = new StreamResult(out);

    transformer.setParameter("language", language);

    try {
      transformer.transform(source, result);
    } catch (TransformerException e) {
      logger.error("Unable to transform document", e);
      // The error is logged here and rethrown as a ServletException.
      throw new ServletException(e);
    }
  }

  /**
   * Check the request parameters, and returns true if the parameter values represent a trigger for this zone.
   */
  protected boolean shouldFetchData(HttpServletRequest request) {

    // A key is configured when its name is non-empty.
    boolean[] hasKey = new boolean[NUMBER_OF_KEYS];
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      hasKey[i] = (keys[i].length() > 0);
    }

    // With no keys configured, data is always fetched.
    if (!hasAtLeastOneKey(hasKey)) {
      return true;
    }

    String[] parameterValues = new String[NUMBER_OF_KEYS];
    populateParameterValues(request, hasKey, parameterValues);

    boolean[] hasValue = new boolean[NUMBER_OF_KEYS];
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      // A slot counts as having a value only if it is non-null and non-empty; unconfigured slots
      // stay null, and missing parameters were stored as empty.
      hasValue[i] = (parameterValues[i] != null) && (parameterValues[i].length() > 0);
    }

    // Example with KEY1 "ORDER_NO", KEY2 "CUSTOMER" and a request holding only ORDER_NO=17: with
    // allowNullKeys the data is fetched, and without it hasKey[1] is true but hasValue[1] is
    // false, so it is not.
    if (allowNullKeys) {
      return hasAtLeastOneValue(hasValue);
    } else {
      return areExpectedValuesPresent(hasKey, hasValue);
    }
  }

  /**
   * Retrieve the required parameter values from the request associated with this service. It stores the values in parameterValues, which must be the same
   * size as keys.
   */
  private void populateParameterValues(HttpServletRequest request, boolean[] hasKey, String[] parameterValues) {
    // The USER_ID key is resolved from the request context instead of a parameter. A missing
    // parameter is logged and stored as empty, so it counts as having no value.
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasKey[i]) {
        String keyName = keys[i];
        if (USER_ID.equals(keyName)) {
          parameterValues[i] = ServletHelper.getRequestContext(request).getUserId();
        } else {
          String parameterValue = request.getParameter(keyName);
          if (parameterValue != null) {
            parameterValues[i] = parameterValue;
          } else {
            warnOfMissingParameter(keyName);
            parameterValues[i] = EMPTY;
          }
        }
      }
    }
  }

  private void warnOfMissingParameter(String keyName) {
    logger.warn("Missing parameter value for service '" + service + "', key '" + keyName
        + "'");
  }

  private boolean hasAtLeastOneKey(boolean[] hasKey) {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasKey[i]) {
        return true;
      }
    }
    return false;

  }

  private boolean hasAtLeastOneValue(boolean[] hasValues) {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasValues[i]) {
        return true;
      }
    }
    return false;
  }

  /**
   * Requires that configured keys and present values match slot by slot. Values are only filled
   * for configured keys, so in effect every configured key must have a value.
   */
  private boolean areExpectedValuesPresent(boolean[] hasKey, boolean[] hasValue) {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasKey[i] != hasValue[i]) {
        return false;
      }
    }
    return true;
  }

}
