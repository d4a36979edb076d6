package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;

import org.dom4j.Element;

/**
 * Thrown when a node of a schema instance is asked for by a name that its schema does not hold as
 * a node of that kind.
 */
public class NoSuchSchemaNodeException extends RuntimeException {
  private final String nodeName;
  private final SchemaTypeAttributeValue nodeType;

  public NoSuchSchemaNodeException(Element element, SchemaMDContainer schemaMD, String nodeName,
      SchemaTypeAttributeValue nodeType) {
    super("No " + nodeType.attributeValue() + " named '" + nodeName + "' in "
        + (schemaMD == null ? "schema" : schemaMD.getName()) + " at element "
        + (element == null ? null : element.getPath()));
    this.nodeName = nodeName;
    this.nodeType = nodeType;
  }

  public String getNodeName() {
    return nodeName;
  }

  public SchemaTypeAttributeValue getNodeType() {
    return nodeType;
  }
}
