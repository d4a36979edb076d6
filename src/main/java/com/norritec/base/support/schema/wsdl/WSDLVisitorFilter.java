/*
 * Decides whether a schema visitor should descend into an element by counting the entries on the
 * visitor's element stack that have the same type name. By default any repeat raises an error; a
 * subclass can turn that off and add its own filter through the two protected hooks.
 */
package com.norritec.base.support.schema.wsdl;

import com.norritec.base.support.schema.wsdl.schema.W3CSchemaVisitor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaType;

public class WSDLVisitorFilter {

  public static final int MAX_NESTING = 5;

  private static final Logger logger = LoggerFactory.getLogger(WSDLVisitorFilter.class);

  /**
   * The type name comes from the schema type, the referenced element's type or the type QName's
   * local part, and is "" when none applies. Stack entries without a type name never count. With
   * errors turned off, six "Node" entries give depth 6 and return false, while depth 5 still
   * visits.
   */
  public final boolean shouldVisit(W3CSchemaVisitor w3cSchemaVisitor,
      XmlSchemaElement element) {
    String name = element.getName() != null ? element.getName()
        : (element.getRef().getTarget()).getName();
    String typeName = "";
    if (element.getSchemaType() != null) {
      typeName = element.getSchemaType().getName();
    } else if (element.getRef() != null && element.getRef().getTarget() != null) {
      typeName = element.getRef().getTarget().getSchemaType().getName();
    } else if (element.getSchemaTypeName() != null) {
      typeName = element.getSchemaTypeName().getLocalPart();
    }
    int depth = 0;

    for (XmlSchemaElement each : w3cSchemaVisitor.getElementDeclStack()) {
      XmlSchemaType eachType = each.getSchemaType() != null ? each.getSchemaType()
          : each.getRef() != null && each.getRef().getTarget() != null
              ? each.getRef().getTarget().getSchemaType() : null;
      String eachTypeName = eachType != null ? eachType.getName()
          : each.getSchemaTypeName() != null ? each.getSchemaTypeName().getLocalPart() : null;
      if (eachTypeName == null || !eachTypeName.equals(typeName)) {
        continue;
      }
      depth++;
    }

    if (shouldErrorOnOverRecursive() && depth != 0) {
      throw LoggedException.raised(logger,
          "Recursive data structure definition encountered for type '" + typeName + "'" + ", name '"
              + name + "'");
    }

    if (depth > MAX_NESTING) {
      return false;
    }
    return privateShouldVisit(element);
  }

  protected boolean shouldErrorOnOverRecursive() {
    return true;
  }

  protected boolean privateShouldVisit(XmlSchemaElement element) {
    return true;
  }

}
