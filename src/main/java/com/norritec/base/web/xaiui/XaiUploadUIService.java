/*
 * Base for upload UI services that render a request schema through a subclass's stylesheet.
 * privateGetResult stores the schema file name, loads the schema, builds the transformer, sets the
 * stylesheet parameters and transforms into a DocumentResult. The order matters: setParameters
 * needs the transformer from initTransformer, and error messages read the stored name through
 * extraLogInfo.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;
import javax.xml.transform.Result;
import javax.xml.transform.TransformerException;

import org.dom4j.Document;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

public abstract class XaiUploadUIService extends XaiService {

  public XaiUploadUIService(RequestContext requestContext,
      ServletContext servletContext) {
    _requestContext = requestContext;
    setServletContext(servletContext);
  }

  public String extraLogInfo() {
    return " for schema '" + _schemaFileName + "'";
  }

  public Document privateGetResult(String theSchemaFileName) {
    // The name is stored first so that any error raised below already names the schema.
    _schemaFileName = theSchemaFileName;
    Document schema = null;
    try {
      long start = logStartTime("get request schema");
      schema = WebXaiSchemaRepository
          .getRequestSchema(getServletContext(), _schemaFileName);
      logStopTime(start, "get request schema");

    } catch (Exception e) {
      handleError("Unable to retrieve schema", e);
    }

    // load up the transform
    try {
      initTransformer();
    } catch (Exception e) {
      handleError("Unable to retrieve transformer", e);
    }

    // Parameters are set on the cached transformer before each run and stay on it afterwards.
    setParameters();

    DocumentResult result = new DocumentResult();
    transform(schema, result);
    return result.getDocument();
  }

  public void setParameters() {
    // The schema parameter is set only for a non-empty name, while language and debug are set on
    // every call.
    if (_schemaFileName != null && _schemaFileName.length() > 0)
      getTransformer().setParameter("schema", _schemaFileName);
    getTransformer().setParameter("language",
        _requestContext.getLanguageCode());
    getTransformer().setParameter("debug",
        (_requestContext.traceStandardOut() ? "true" : "false"));
  }

  public void transform(Document dom4jDoc, Result finalResult) {
    // convert XML that does not appear to be in MS Schema format to be in MS
    // Schema
    // format so it can be transformed with jaxp
    Document msDoc = conditionallyConvertToMSSchema(dom4jDoc);
    DocumentSource msDocumentSource = new DocumentSource(msDoc);

    try {
      // Errors are rethrown by handleError, so a failed transform never returns a partial document
      // from privateGetResult.
      getTransformer().transform(msDocumentSource, finalResult);
    } catch (TransformerException e) {
      handleError("Unable to perform  transform", e);

    }
  }

  protected String getSchemaFileName() {
    return _schemaFileName;
  }

  private RequestContext _requestContext;
  private String _schemaFileName;

}
