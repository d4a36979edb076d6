package com.norritec.base.support.schema.wsdl;

import org.dom4j.Document;

/**
 * The mapping schemas made for an operation of a web service: that of its request and that of its
 * response.
 */
public final class WSDLMappingResult {

  private final Document requestSchema;

  private final Document responseSchema;

  public WSDLMappingResult(Document requestSchema, Document responseSchema) {
    this.requestSchema = requestSchema;
    this.responseSchema = responseSchema;
  }

  public Document getRequestSchema() {
    return requestSchema;
  }

  public Document getResponseSchema() {
    return responseSchema;
  }
}
