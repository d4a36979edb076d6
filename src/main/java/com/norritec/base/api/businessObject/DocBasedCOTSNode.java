package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * A schema instance node at the root of a document.
 */
public abstract class DocBasedCOTSNode extends COTSInstanceNode {
  protected DocBasedCOTSNode(SchemaMDContainer schema, Document document) {
    super(schema, document.getRootElement());
  }

  protected DocBasedCOTSNode(SchemaMDContainer schema, Element element) {
    super(schema, element);
  }

  /**
   * @return the document the root element belongs to
   */
  public Document getDocument() {
    return getElement().getDocument();
  }
}
