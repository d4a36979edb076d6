/*
 * Decides whether a Java value may be passed for one named extra field of an entity by comparing
 * the value's class with the type the entity's DTO info XML declares for that field. isValid
 * builds a validator that holds the field name and value, visits every extraField element under
 * extraTCopyFields, and returns the flag the visit methods set. The element's type attribute is
 * what this visitor reports as its data type. Each visit method whose element's name attribute
 * matches the field overwrites the flag, so when names repeat, the last matching element decides.
 */
package com.norritec.base.support.cobol;

import java.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.service.DTOInfoVisitor;
import com.norritec.shared.common.Dom4JHelper;

import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Determine if the java object on the Java side, identified by <code>fieldName</code>, matches
 * the definition on the Cobol Side. 
 * 
 */
public class ExtraCopybookFieldValidator extends DTOInfoVisitor {
  private final String fieldName;
  private final Object value;
  /**
   * Stays false unless a matching element is visited, so a field name absent from the XML is
   * reported invalid.
   */
  private boolean isValid;
  
  public ExtraCopybookFieldValidator(String fieldName, Object value) {
    this.fieldName = fieldName;
    this.value = value;
  }
  
  public static boolean isValid(ContainerRegisteredEntityData configuration, String field, Object value) {
    // A null value passes for any field, before the XML is read.
    if (value == null) {
      return true;
    }
    
    Document dtoInfo = configuration.getDtoInfo();
    ExtraCopybookFieldValidator newMe = new ExtraCopybookFieldValidator(field, value);
    
    // Search through the document and find the extra field to check
    Element extraTFieldElement = dtoInfo.getRootElement()
                                        .element("extraTCopyFields");
    Iterable<Element> elements = Dom4JHelper.getElements(extraTFieldElement, "extraField");
    
    // Every extraField element is visited, not only the matching one, so each element's type
    // method runs on every call.
    for(Element each : elements) {
      newMe.visit(each);
    }
    
    return newMe.isValid;
  }
  
  @Override
  protected String getVisitorDataType(org.dom4j.Element element) {
    return element.attributeValue("type");
  }

  @Override
  protected void visitBigDecimal(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    // BigDecimal here is the java.math class imported above.
    isValid = (value instanceof BigDecimal);
  }

  @Override
  protected void visitBigInteger(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    // Only java.math.BigInteger passes; a boxed Integer or Long is rejected.
    isValid = (value instanceof BigInteger);
  }

  @Override
  protected void visitBoolean(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    // Requires the framework Bool type; a java.lang.Boolean value does not pass.
    isValid = (value instanceof Bool);
  }

  @Override
  protected void visitCurrency(Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof String);
  }

  @Override
  protected void visitDate(Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    // Date here is the framework type imported above, not java.util.Date.
    isValid = (value instanceof Date);
  }

  @Override
  protected void visitDateTime(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof DateTime);
  }

  @Override
  protected void visitDayInMonth(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof DayInMonth);
  }

  @Override
  protected void visitForeignKey(Element element) {
    unimplemented("foreignKey", element);
  }

  @Override
  protected void visitId(Element element) {
    unimplemented("Id", element);
  }

  @Override
  protected void visitLookup(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    // A Lookup must also pass its own isValidLookupValue check; any other class is invalid.
    if (!(value instanceof Lookup)) {
      isValid = false;
      return;
    }
    
    Lookup lookup = (Lookup) value;
    isValid = lookup.isValidLookupValue();
  }

  @Override
  protected void visitMoney(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof Money);
  }

  @Override
  protected void visitString(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof String);
  }

  @Override
  protected void visitTime(final Element element) {
    final String name = element.attributeValue("name");
    if (!fieldName.equals(name)) {
      return;
    }
    
    isValid = (value instanceof Time);
  }

  @Override
  protected void visitTimeInterval(final Element element) {
    // Throws before any name check, so the call fails even when this element is not the field
    // being validated.
    throw new UnsupportedOperationException("Time Intervals not supported in COBOL!");
  }

  @Override
  protected void visitVersion(Element element) {
    unimplemented("version", element);
  }
  
  @Override
  protected final void visitXMLType(org.dom4j.Element element) {
    throw new UnsupportedOperationException("XML Type not supported in COBOL!");
  }

}
