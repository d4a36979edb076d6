/*
 * Describes a schema field holding a Date. The value is read from and written to an instance node
 * under the field's name, and XML text must be an ISO date. Conversion between XML text and a
 * service field goes through the service field's date-specific methods. For display and for
 * message parameters, the value is shown in the Date's localized form.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.ServerMessage;

import org.dom4j.Element;

/**
 * A field whose value is a date, written in ISO form (yyyy-mm-dd).
 */
public class SchemaFieldDateMD extends SchemaFieldMD<Date> {

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.DATE;
  }

  @Override
  public void accept(SchemaFieldDispatcher visitor) {
    visitor.visitDate(this);
  }

  @Override
  public Date getValue(COTSInstanceNode node) {
    return node.getDate(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, Date value) {
    node.set(getName(), value);
  }

  @Override
  public String localize(Date value, Element element) {
    // A null value gives null, not empty text.
    return value == null ? null : value.toLocalizedString();
  }

  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    // The text arrives already trimmed and non-blank from SchemaFieldMD.isValidXMLStringValue.
    if (Date.isValidISODateString(value)) {
      return null;
    }
    return MessageRepository.schemaInvalidDateFormat(value);
  }

  @Override
  public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField) {
    return serviceField.convertDateXMLStringToWebType(stringValue);
  }

  @Override
  public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
    return serviceField.convertWebTypetoDateXMLString(value);
  }

  @Override
  public void addAsParameter(MessageParameters params, Element element) {
    // Unlike the boolean field, the trimmed text is parsed into a Date, so the message shows it
    // localized rather than in ISO form.
    params.addLocalizableValue(Date.fromIso(element.getTextTrim()));
  }
}
