package com.norritec.base.web.portal;

import com.norritec.base.api.service.PageHeader;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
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

import lombok.SneakyThrows;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.DocumentSource;

/**
 * The ServiceZoneHandler class is used for all zones that get related data via a MetaInfo
 * service. This Servlet/JSP class has Factory intelligence to construct the correct portal 
 * zone behavior (i.e. which MetaInfo Service to use, which XSL script to use, etc.).
 *
 */
public class ServiceZoneHandler implements IPortalZoneHandler {
  
  private class DocumentAndCache {

    private Document doc;
    private String cacheDoc;
    
    protected void initialize(IUserZone zone) {
      if (cacheData) {
        loadFromCache(zone);
      }
      if (doc == null) {
        createDocument(zone);
      }
    }
    
    private void createDocument(IUserZone zone) {
      if (shouldFetchData(zone.getRequest())) {
        doc = DataHelper.getDataDocument(service, zone.getRequest());
        if (cacheData) {
          cacheDoc = doc.asXML();                
        }
      } 
      else {
        doc = DataHelper.newEmptyDocument();
      }
    }
    
    private void loadFromCache(IUserZone zone) {
      String cacheKey = ZONE_CACHE_PREFIX + zone.getName();
      cacheDoc = zone.getRequest().getParameter(cacheKey);
      if (cacheDoc != null) {
        try {
          doc = Dom4JHelper.parseText(cacheDoc);
        }
        catch (DocumentException e) {
          doc = null;
        }       
      }
    }
  }
   
  private static final String EMPTY = "";
  private static final int NUMBER_OF_KEYS = 5;
  private static final String USER_ID = "USER_ID"; 
  private static final String ZONE_CACHE_PREFIX = "cache_";

  private static Logger logger = LoggerFactory.getLogger( ServiceZoneHandler.class );

  private String service;
  private String xslURL;
  private boolean allowGetAll = false;
  private boolean cacheData = false;
  private boolean allowNullKeys;
  private String[] keys;

  public ServiceZoneHandler() {
    keys = new String[NUMBER_OF_KEYS];
    for( int i=0; i<NUMBER_OF_KEYS; i++ ) {
      keys[i] = EMPTY;
    }
  }

  /**
   * Outputs HTML to stream for a zone that calls a service.
   * 
   * @param zone Zone declaration data
   * @param outStream stream to which the HTML will be written out. 
   * @throws ServletException if there is a problem with the servlet or download.
   * @throws IOException if there is a problem writing to the file.
   */
  public void handleRequest(final IUserZone zone, final OutputStream outStream) 
      throws ServletException, IOException {
      
    String language = zone.getLanguage();
    final DocumentAndCache docAndCache = new DocumentAndCache();
    try {
      docAndCache.initialize(zone);
    }
    catch (final DataException e) {
      final Document serverMessage = e.getServerMessage();
      emitServerMessage(serverMessage, outStream, zone.getServletContext(), language);
      return;
    }
    privateHandleRequest(zone, outStream, docAndCache.doc, language, docAndCache.cacheDoc);
  }

  /**
   * Transforms the zone document with the zone's XSL script inside a read-only session.
   */
  @SneakyThrows
  private void privateHandleRequest(IUserZone zone, final OutputStream outStream, final Document doc, 
      String language, String cacheDoc) {    
    Transformer transformer = PortalXSLTemplateCache.getTransformer(xslURL, zone.getServletContext());
    
    /*
     * Set up the transformation
     */
    DocumentSource source = new DocumentSource(doc);
    StreamResult result = new StreamResult(outStream);
    //set parameters to be used in xsl transformation
    transformer.setParameter("request", zone.getRequest());
    transformer.setParameter("zoneName", zone.getName());
    transformer.setParameter("description", zone.getDescription());
    transformer.setParameter("zoneLongDescription", ((UserZone)zone).getLongDescription());
    transformer.setParameter("sequenceId", zone.getSequenceId());
    transformer.setParameter("language", language);
    transformer.setParameter("languageDir", zone.isLanguageLTR() ? "ltr" : "rtl");
    transformer.setParameter("isLTR", zone.isLanguageLTR());
    transformer.setParameter("service", service);
    transformer.setParameter("locale", zone.getLocale());

    if (cacheData && StringUtilities.notEmptyOrBlank(cacheDoc)) {
      StringBufferStream stream = new StringBufferStream();
      stream.print("parent.zoneCache.");
      stream.print(zone.getName());
      stream.print("='");
      stream.print(WebStringUtilities.asJavaScriptLiteral(cacheDoc));
      stream.print("'");
      transformer.setParameter("cacheDoc", stream.toString());
    }
    SessionExecutable executable = new SessionExecutable() {
      public Object execute() throws ServletException, IOException {
        try {
          transformer.transform(source, result);
          handleMoreRows(doc, zone, outStream);
        }
        catch (TransformerException e) {
          throw LoggedException.wrap( "Unable to transform document", e );
        }
        return null;
      }
    };
    executable.doInReadOnlySession(ServletHelper.getRequestContext(zone.getRequest()));
  }
  
  /**
   * Call this to pass in any unique parameters and settings for a particular zone.
   * If the key is recognized, set the appropriate value accordingly.
   * Does nothing if the key is not recognized.
   * @param parameterName The parameter key for which to search.
   * @param value The parameter value.
   */
  public void setParameter(String parameterName, String value) {
    if ("SERVICE".equals(parameterName)) {
      service = value;
    }
    else if ("XSLURL".equals(parameterName)) {
      xslURL = value;
    }
    else if ("ALLOW_GET_ALL".equals(parameterName)) {
      allowGetAll = "Y".equals(value);
    }
    else if ("CACHE_DATA".equals(parameterName)) {
      cacheData = "Y".equals(value);
    }
    else if ("KEY1".equals(parameterName)) {
      keys[0] = value;
    }
    else if ("KEY2".equals(parameterName)) {
      keys[1] = value;
    }
    else if ("KEY3".equals(parameterName)) {
      keys[2] = value;
    }
    else if ("KEY4".equals(parameterName)) {
      keys[3] = value;
    }
    else if ("KEY5".equals(parameterName)) {
      keys[4] = value;
    }
    else if ("ALLOW_NULL_KEYS".equals(parameterName)) {
      allowNullKeys = "Y".equals(value);
    }
  }
  
  /**
   * Determines if the list zone has had its rows limited by the server, and outputs
   * HTML that either offers to get all rows or informs the user of the limit.
   * @param doc
   * @param zone
   * @param out
   * @throws IOException
   */
  @SuppressWarnings("unchecked")
  protected void handleMoreRows(Document doc, IUserZone zone, OutputStream out) 
      throws IOException {
    if (!allowGetAll) {
      return;
    }
    Attribute attribute = (Attribute) 
      doc.selectSingleNode("/pageBody/list/listHeader/@hasMoreRows");
    if (attribute != null && "true".equals(attribute.getValue())) {
      //already attempted to get all, just limit to MAX_ROWS and inform user
      if ("true".equals(zone.getRequest().getParameter("getAll"))) {
        zone.emitZoneLimitMessage(out);
      }
      else {
        zone.emitGetAll(out);
      }
    }    
  }
  
  protected PageHeader buildPageHeader(HttpServletRequest request, String aService) {
    PageField metaInfo = (PageField) MetaInformationRepository.getMetaInformation(aService);
    PageHeaderField headerField = metaInfo.getHeader();
    PageHeader header = new PageHeader();
    
    ServletRequestToHeaderMapper.populate(header, headerField, request);
    
    return header;
  }

  /**
   * Writes a server message to the stream (<font color="red">Server Message:</font>[msg])
   * @param serverMessage
   * @param out
   */
  protected void emitServerMessage(Document serverMessage, OutputStream out, ServletContext context, String language)
      throws ServletException {
    Transformer transformer = PortalXSLTemplateCache.getTransformer(
        "/WEB-INF/xsl/serverMessage.xsl", context);
    DocumentSource source = new DocumentSource(serverMessage);
    StreamResult result = new StreamResult(out);
    transformer.setParameter("language", language);
    try {
      transformer.transform(source, result);
    } catch (TransformerException e) {
      logger.error("Unable to transform document", e );
      throw new ServletException(e);
    }
  }
  
  protected boolean shouldFetchData(HttpServletRequest request) {

    boolean[] hasKey = new boolean[NUMBER_OF_KEYS];
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      hasKey[i] = (keys[i].length() > 0);
    }
    if (!hasAtLeastOneKey(hasKey)) {
      return true;
    }

    String[] parameterValues = new String[NUMBER_OF_KEYS];
    populateParameterValues(request, hasKey, parameterValues);

    boolean[] hasValue = new boolean[NUMBER_OF_KEYS];
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      hasValue[i] = (parameterValues[i] != null && parameterValues[i].length() > 0);
    }

    if (allowNullKeys) {
      return hasAtLeastOneValue(hasValue);
    }

    return areExpectedValuesPresent(hasKey, hasValue);
  }

  private void populateParameterValues(HttpServletRequest request, boolean[] hasKey,
      String[] parameterValues) {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasKey[i]) {
        String keyName = keys[i];
        if (USER_ID.equals(keyName)) {
          parameterValues[i] = ServletHelper.getRequestContext(request).getUserId();
        }
        else {
          String parameterValue = request.getParameter(keyName);
          if (parameterValue != null) {
            parameterValues[i] = parameterValue;
          }
          else {
            warnOfMissingParameter(keyName);
            parameterValues[i] = EMPTY;
          }
        }
      }
    }

  }

  private void warnOfMissingParameter(String keyName) {
    logger.warn("Missing parameter value for service '" + service + "', key '" + keyName + "'");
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

  private boolean areExpectedValuesPresent(boolean[] hasKey, boolean[] hasValue) {
    for (int i = 0; i < NUMBER_OF_KEYS; i++) {
      if (hasKey[i] != hasValue[i]) return false;
    }
    return true;
  }

}
