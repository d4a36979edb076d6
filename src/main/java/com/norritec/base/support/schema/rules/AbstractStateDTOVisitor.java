package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

import org.dom4j.Element;
import org.dom4j.VisitorSupport;

/**
 * Walks the description of a DTO (its entity's DTO info document) to the field that holds the
 * entity's status, and hands that field's element to {@link #visitLookupStatus} or
 * {@link #visitStringStatus} by the field's type.
 * <p>
 * A field element of the DTO info names its database field ("name"), its type (the element name, or
 * a "type" attribute) and the DTO property that holds it ("property", else the field name in
 * camel case).
 */
public abstract class AbstractStateDTOVisitor<E extends BusinessEntity<E>> extends VisitorSupport {

  private static final String LOOKUP_TYPE = "lookup";

  private static final String STRING_TYPE = "string";

  private final DataTransferObject<E> dto;

  private final String statusFieldName;

  protected AbstractStateDTOVisitor(DataTransferObject<E> dto, String statusFieldName) {
    this.dto = dto;
    this.statusFieldName = statusFieldName == null ? null : statusFieldName.trim();
  }

  protected final DataTransferObject<E> getDTO() {
    return dto;
  }

  protected final String getStatusFieldName() {
    return statusFieldName;
  }

  @Override
  public void visit(Element element) {
    if (statusFieldName == null || !statusFieldName.equals(element.attributeValue("name"))) {
      return;
    }
    String type = element.attributeValue("type");
    if (type == null) {
      type = element.getName();
    }
    if (LOOKUP_TYPE.equalsIgnoreCase(type)) {
      visitLookupStatus(element);
    } else if (STRING_TYPE.equalsIgnoreCase(type)) {
      visitStringStatus(element);
    }
  }

  /**
   * @return the DTO property that holds the field of the element
   */
  protected final String buildProperty(Element element) {
    String property = element.attributeValue("property");
    if (property != null && property.trim().length() > 0) {
      return property.trim();
    }
    StringBuilder result = new StringBuilder();
    boolean upper = false;
    for (char c : element.attributeValue("name").trim().toLowerCase().toCharArray()) {
      if (c == '_') {
        upper = true;
      } else {
        result.append(upper ? Character.toUpperCase(c) : c);
        upper = false;
      }
    }
    return result.toString();
  }

  protected abstract void visitLookupStatus(Element element);

  protected abstract void visitStringStatus(Element element);
}
