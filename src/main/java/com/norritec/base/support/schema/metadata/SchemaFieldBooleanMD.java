/*
 * Describes a schema field holding a Bool. It reads and writes the value on an instance node under
 * the field's name. In XML it accepts only the exact texts "true" and "false". Conversion between
 * XML text and a service field goes through the service field's boolean-specific methods.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.ServerMessage;

import org.dom4j.Element;

/**
 * A field whose value is "true" or "false".
 */
public class SchemaFieldBooleanMD extends SchemaFieldMD<Bool> {

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.BOOLEAN;
  }

  @Override
  public void accept(SchemaFieldDispatcher visitor) {
    visitor.visitBoolean(this);
  }

  @Override
  public Bool getValue(COTSInstanceNode node) {
    return node.getBoolean(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, Bool value) {
    node.set(getName(), value);
  }

  @Override
  public String localize(Bool value, Element element) {
    if (value == null) {
      return null;
    }
    // Shows the same "true"/"false" text used in XML, not a translated word.
    return value.isTrue() ? "true" : "false";
  }

  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    // The match is case-sensitive, so "True" or "1" gets the invalid-format message. Blank text
    // never reaches here, because SchemaFieldMD.isValidXMLStringValue returns null for it first
    // and trims the rest.
    if ("true".equals(value) || "false".equals(value)) {
      return null;
    }
    return MessageRepository.schemaInvalidBooleanFormat(value);
  }

  @Override
  public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField) {
    return serviceField.convertBooleanXMLStringToWebType(stringValue);
  }

  @Override
  public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
    return serviceField.convertWebTypeToBooleanXMLString(value);
  }

  @Override
  public String convertToStandardizedString(String value) {
    // Trims and lower-cases the text, so " TRUE " and "true" both standardize to "true"; null
    // stays null.
    return value == null ? null : value.trim().toLowerCase();
  }

  @Override
  public void addAsParameter(MessageParameters params, Element element) {
    // Adds the trimmed text as it stands, without parsing it into a Bool.
    params.addRawString(element.getTextTrim());
  }
}
