package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

/**
 * A field whose value is a URI: text read and written as such (see
 * {@link COTSInstanceNode#getUri(String)}), otherwise handled as a string field.
 */
public class SchemaFieldURIMD extends SchemaFieldStringMD {

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.URI;
  }

  @Override
  public String getValue(COTSInstanceNode node) {
    return node.getUri(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, String value) {
    node.setUri(getName(), value);
  }
}
