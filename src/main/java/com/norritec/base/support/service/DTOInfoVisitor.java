package com.norritec.base.support.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;
import org.dom4j.VisitorSupport;

/**
 * A visitor of the description of a DTO (its entity's DTO info document): each field element is
 * handed to the method of its data type. The type of an element is its name (a subclass may take it
 * from elsewhere, such as a "type" attribute); elements of other names are passed over. A field
 * element names its database field ("name") and the DTO property that holds it ("property", else
 * the field name in camel case); a field of the language table says so ("language").
 */
public abstract class DTOInfoVisitor extends VisitorSupport {

  private static final Logger logger = LoggerFactory.getLogger(DTOInfoVisitor.class);

  @Override
  public void visit(Element element) {
    String type = getVisitorDataType(element);
    if (type == null) {
      return;
    }
    switch (type.trim().toLowerCase()) {
      case "string":
        visitString(element);
        break;
      case "biginteger":
      case "integer":
        visitBigInteger(element);
        break;
      case "bigdecimal":
      case "decimal":
        visitBigDecimal(element);
        break;
      case "money":
        visitMoney(element);
        break;
      case "currency":
        visitCurrency(element);
        break;
      case "boolean":
        visitBoolean(element);
        break;
      case "date":
        visitDate(element);
        break;
      case "time":
        visitTime(element);
        break;
      case "datetime":
        visitDateTime(element);
        break;
      case "timeinterval":
        visitTimeInterval(element);
        break;
      case "dayinmonth":
        visitDayInMonth(element);
        break;
      case "lookup":
        visitLookup(element);
        break;
      case "id":
        visitId(element);
        break;
      case "foreignkey":
        visitForeignKey(element);
        break;
      case "logicalforeignkey":
        visitLogicalForeignKey(element, new LogicalForeignKeyHandler<BusinessEntity>(element));
        break;
      case "version":
        visitVersion(element);
        break;
      case "xmltype":
        visitXMLType(element);
        break;
      case "extratcopyfields":
        visitExtraTCopbooks(element);
        break;
      case "extrarcopyfields":
        visitExtraRCopbooks(element);
        break;
      default:
        break;
    }
  }

  /**
   * @return the data type of the element: its name
   */
  protected String getVisitorDataType(Element element) {
    return element.getName();
  }

  /**
   * Raised for a data type the visitor does not handle.
   */
  protected final void unimplemented(String dataType, Element element) {
    throw LoggedException.raised(logger, getClass().getName() + " does not handle " + dataType + " field "
        + element.attributeValue("name"));
  }

  /**
   * @return whether the field is a field of the entity's language table
   */
  protected boolean isLanguageField(Element element) {
    return "true".equalsIgnoreCase(element.attributeValue("language"));
  }

  /**
   * @return the DTO property that holds the field of the element
   */
  protected String buildProperty(Element element) {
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

  protected void visitString(Element element) {
    unimplemented("string", element);
  }

  protected void visitBigInteger(Element element) {
    unimplemented("bigInteger", element);
  }

  protected void visitBigDecimal(Element element) {
    unimplemented("bigDecimal", element);
  }

  protected void visitMoney(Element element) {
    unimplemented("money", element);
  }

  protected void visitCurrency(Element element) {
    unimplemented("currency", element);
  }

  protected void visitBoolean(Element element) {
    unimplemented("boolean", element);
  }

  protected void visitDate(Element element) {
    unimplemented("date", element);
  }

  protected void visitTime(Element element) {
    unimplemented("time", element);
  }

  protected void visitDateTime(Element element) {
    unimplemented("dateTime", element);
  }

  protected void visitTimeInterval(Element element) {
    unimplemented("timeInterval", element);
  }

  protected void visitDayInMonth(Element element) {
    unimplemented("dayInMonth", element);
  }

  protected void visitLookup(Element element) {
    unimplemented("lookup", element);
  }

  protected void visitId(Element element) {
    unimplemented("id", element);
  }

  protected void visitForeignKey(Element element) {
    unimplemented("foreignKey", element);
  }

  protected <E extends BusinessEntity> void visitLogicalForeignKey(Element element, LogicalForeignKeyHandler<E> handler) {
    unimplemented("logicalForeignKey", element);
  }

  protected void visitVersion(Element element) {
    unimplemented("version", element);
  }

  protected void visitXMLType(Element element) {
    unimplemented("xmlType", element);
  }

  /**
   * Visits the fields the entity keeps in its extra T copybook; none by default.
   */
  protected void visitExtraTCopbooks(Element element) {
  }

  /**
   * Visits the fields the entity keeps in its extra R copybook; none by default.
   */
  protected void visitExtraRCopbooks(Element element) {
  }
}
