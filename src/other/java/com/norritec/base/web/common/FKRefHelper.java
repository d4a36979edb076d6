package com.norritec.base.web.common;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.XSLTemplateCache;
import com.norritec.base.web.userMap.UserMapXSLTExtensionHelper;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.ServletContext;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 *
 * In order to speed up the performance of the metadata UI servlet, the fkRef information can be
 * added directly to the response document sent by MDService through the UI servlet, rather than
 * adding it separately via JavaScript from Field.js. The addUIMapFkInfo() below adds the fkTable
 * info to those ui field response objects with non-empty fkRef fieldInfo on the fly. That is, it
 * looks up the table name for a given fkRef based on the schema info.
 *
 */

public class FKRefHelper {
  private static final Logger logger = LoggerFactory.getLogger(FKRefHelper.class);
  private static final String UI_MAP_DATA_XSL_URL = "/WEB-INF/xsl/uiMapData.xsl";

  private ServletContext servletContext;
  private RequestContext requestContext;
  private Document response;
  private Document schema;

  private String groupContextPath;

  /**
   * Parses the response text and calls the schema service during construction. Parse errors
   * surface as DocumentException, and service errors are wrapped.
   */
  private FKRefHelper(ServletContext servletContext, RequestContext requestContext,
      String responseDoc, String schemaType, String schemaName, String group)
      throws DocumentException {
    this.servletContext = servletContext;
    this.requestContext = requestContext;
    this.groupContextPath = group;
    this.response = Dom4JHelper.parseText(responseDoc);
    this.schema = retrieveSchemaInfo(schemaType, schemaName);
  }

  /**
   * No group path is set here, so addFKInfo passes the whole schema root to the stylesheet.
   */
  private FKRefHelper(ServletContext servletContext, RequestContext requestContext,
      Document responseDoc, Document schemaDoc) {
    this.servletContext = servletContext;
    this.requestContext = requestContext;
    this.response = responseDoc;
    this.schema = schemaDoc;
  }

  /**
   * Adds the foreign key information to the response document. This information is used on the
   * client side to correctly prefill foreign key references when switching between the UI Map and
   * the Business object associations. The foreign keys of any sub tables are not included by this
   * call.
   *
   * @param servletContext
   * @param requestContext
   * @param responseDoc
   *          an XML string that contains the UiMapData for the table and possible all the UiMapData
   *          for the sub tables
   * @param schemaType
   *          the given schema type
   * @param schemaName
   *          the name of the table schema
   * @param group
   *          the grouping context path
   *
   * @return the response document with the fkTable filled in.
   */

  public static String addUIMapFkInfo(ServletContext servletContext,
      RequestContext requestContext, String responseDoc, String schemaType, String schemaName,
      String group) {
    FKRefHelper me;
    try {
      me = new FKRefHelper(servletContext, requestContext, responseDoc, schemaType, schemaName,
          group);
    } catch (DocumentException e) {
      // The parse failure is logged and rethrown unchecked, so callers never see
      // DocumentException.
      throw LoggedException.wrap(logger, "Unexpected DocumentException adding fkRef info", e);
    }
    Document responseWithFkInfo = me.addFKInfo();
    // The enriched document is serialized back to text to match the String input form.
    return responseWithFkInfo.asXML();
  }

  public static Document addUIMapFkInfo(ServletContext servletContext,
      RequestContext requestContext, Document responseDoc, Document schemaDoc) {
    FKRefHelper me = new FKRefHelper(servletContext, requestContext, responseDoc, schemaDoc);
    return me.addFKInfo();
  }

  private Document addFKInfo() {
    // The transformer comes from XSLTemplateCache, keyed by the stylesheet path and this class
    // name.
    Transformer transformer =
        XSLTemplateCache.getTransformer(UI_MAP_DATA_XSL_URL, FKRefHelper.class.getName(),
            this.servletContext);
    Element contextElement = this.schema.getRootElement();
    // The group path is resolved relative to the schema root, and only the node it selects is
    // given to the stylesheet.
    if (this.groupContextPath != null) {
      contextElement = (Element) contextElement.selectSingleNode(this.groupContextPath);
    }
    // These three parameter names must match the ones the stylesheet reads.
    transformer.setParameter("schema", contextElement);
    UserMapXSLTExtensionHelper helper = new UserMapXSLTExtensionHelper();
    transformer.setParameter("extensionHelper", helper);
    transformer.setParameter("requestContext", this.requestContext);

    Source source = new DocumentSource(this.response);
    DocumentResult result = new DocumentResult();
    try {
      // The output goes into a new document, and this.response is only read as the source.
      transformer.transform(source, result);
    } catch (TransformerException e) {
      throw LoggedException.wrap(logger, "Unexpected TransformerException adding fkRef info", e);
    }
    Document theResult = result.getDocument();
    return theResult;
  }

  private Document retrieveSchemaInfo(String schemaType, String schemaName) {
    PageHeader header = new PageHeader();
    header.put("schemaName", schemaName);
    header.put("schemaType", schemaType);

    try {
      PageBody body =
          ServiceDispatcherFactory.getServiceDispatcher().read("RetrieveMapDataObjectSchemaMDService",
              header, this.requestContext);
      // The schema arrives as XML text in the schemaMD field and is parsed into a document here.
      return Dom4JHelper.parseText(body.getString("schemaMD"));
    }
    catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Unexpected DocumentException retreiving schema", e);
    }
    catch (ApplicationError e) {
      // The message names both schema name and type, so a failed lookup can be traced.
      throw LoggedException.wrap("Unable to retrieve schema '" + schemaName + "', '" + schemaType
              + "'", e);
    }
  }
}
