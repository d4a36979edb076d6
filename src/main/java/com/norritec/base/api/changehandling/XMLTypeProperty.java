package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

import org.w3c.dom.Document;

/**
 * An XML document property of an entity, stored in an XML or large text column. A document
 * without a root element counts as not populated.
 */
public class XMLTypeProperty extends SingleValueProperty<Document> {

  public XMLTypeProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  @Override
  public boolean isPopulated(Object newValue) {
    if (newValue instanceof Document) {
      return ((Document) newValue).getDocumentElement() != null;
    }
    return newValue != null;
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }
}
