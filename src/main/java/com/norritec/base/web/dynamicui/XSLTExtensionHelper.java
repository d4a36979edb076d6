package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class provides a java interface for XSLT extension calls.
 */

public class XSLTExtensionHelper {
  private static Logger logger = LoggerFactory.getLogger(XSLTExtensionHelper.class);
  private IRequestContext _requestContext;
  /**
   * Both caches belong to one helper instance, and one helper is made per transformer, so entries
   * last for a single transformation.
   */
  private Map<String, Node> _mdDocumentCache = new HashMap<String, Node>();
  private Map<String, String> _schemaDefnMap = new HashMap<String, String>();
  private ServletContext _servletContext;

  public XSLTExtensionHelper(ServletContext servletContext, IRequestContext requestContext) {
    _requestContext = requestContext;
    this._servletContext = servletContext;
  }

  /**
   * An extension for the currently executing MetaData Transformer. To get
   * around the XSL issue of
   * needing to do twice as much work for any two level nested xpath, we allow
   * the user to retrieve the
   * document for a given navigation key one time per transformation. This
   * reduces the amount of work
   * to be proportional to the nodes you have to access one at a time, top down.
   *
   * So if you have A,B,C and want to get A.B.C, instead of doing A[key=AB123 and
   * ABC[key=XYZ123]], you
   * can do $fooNode=SPL:programComponent(AB123), $foobar=$fooNode$[key=ABC123].
   * NOTE: This object is cached on a one per navigation key basis.
   *
   * Extension for XSLT use only.
   * @param navigationKey - the nav key for the UIPage.
   * @return the root element of the DOM document for the UIPage, or null for a blank navigation key.
   */
  protected Node programComponentExtension(String navigationKey) {
    if (StringUtilities.isBlankOrNull(navigationKey)) {
      logger.warn("Attempt to find program component for a blank/null navigation key");
      return null;
    }
    // A cached null counts as a miss, so a lookup that gave null is repeated.
    Node w3cNode = this._mdDocumentCache.get(navigationKey);
    if (w3cNode != null) {
      return w3cNode; 
    }
    try { 
        w3cNode = this.privateProgramComponentExtension(navigationKey);
    } catch(Exception e) {
      throw LoggedException.wrap(logger, "XSLT Extension error getting program component meta data for " + 
        navigationKey, e);
    }

    // Caches the root element so later calls for the same key within this transformation skip the
    // metadata read and DOM conversion.
    this._mdDocumentCache.put(navigationKey, w3cNode);
    return w3cNode;
  }
  
  private Node privateProgramComponentExtension(String navigationKey) throws DocumentException {
    logger.debug("XSLT Extension getting program component data for nav_key = "
        + navigationKey);
    MetaDataHolder metaData = MetaDataHolder.forNavigationKey(_servletContext,
        _requestContext, navigationKey);
    Document doc;
    if (ApplicationMode.isDevelopment()) {
      // Development mode builds the metadata if absent; other modes only read it.
      doc = metaData.devGetOrCreateMetaData();
    } else {
      doc = metaData.getMetaData();
    }
    DOMWriter toW3C = new DOMWriter();
    
    // The dom4j document is converted to W3C DOM, and its root element is what the stylesheet
    // receives.
    Element rootElement = toW3C.write(doc).getDocumentElement();
    // Drop the elat namespace declaration from the root element
    if (rootElement.hasAttribute("xmlns:elat")) {
      // Removing the declaration keeps the elat namespace out of the node handed to the
      // stylesheet.
      rootElement.removeAttribute("xmlns:elat");
    }
    return rootElement;
  }
  
  /**
   * XSLT Extension - get the required field info xml from the Schema attribute of the
   * maintenance object associated with the service (or the navigation key, in this
   * case).
   * @param entityServiceName - the entity service name or navigation (page) key
   * @return the value of the schema attribute.
   */
  protected String getRequiredFieldInfoData(String entityServiceName) {
    // Only the empty string returns early; a null name still goes to the service lookup.
    if ("".equals(entityServiceName)) {
      return null;
    }
    String schemaDefn = this._schemaDefnMap.get(entityServiceName); 
    // A null schema result is stored but reads back as a miss, so the service is called again on
    // the next request for that name.
    if (schemaDefn != null) {
      return schemaDefn;
    }
    schemaDefn = this.getRequiredFieldInfoExtension(entityServiceName);
    this._schemaDefnMap.put(entityServiceName, schemaDefn);
    return schemaDefn;
  }
  
  /**
   * Execute a services call to get the schema attribute value for the entity service.
   * @param entityServiceName - the servce to read the attribute from.
   * @return String the value of the attribute.
   */
  private String getRequiredFieldInfoExtension(String entityServiceName) {
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    IPageBody body = null;
    header.put("SVC_NAME", entityServiceName);
    IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
    // Runs under a system request context, not the user's.
    body = ServiceDispatcherFactory.getServiceDispatcher().readSystem("F1CRREQFLD", header, context);
    return body.getString("SCHEMA_DEFN");
  }
}
