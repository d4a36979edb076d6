package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.ServerMessage;

import java.util.Set;

import org.dom4j.Element;

/**
 * A field whose value is a date and time, written in ISO form.
 * <p>
 * Its value may be kept in standard time ("stdTime", shifted from and to the installation's time
 * zone), or in the standard time of the time zone that another field holds ("stdTimeRef", the XPath
 * of that field from the field's parent). It may be shown in the time zone of another field
 * ("displayRef").
 */
public class SchemaFieldDateTimeMD extends SchemaFieldMD<DateTime> {

  private boolean physicalTimeZoneShifting;

  private String referencedTimeZoneXPath;

  private String displayRefTimeZoneXPath;

  @Override
  protected void initialize(Element each) {
    super.initialize(each);
    physicalTimeZoneShifting = getBooleanAttribute(each, SchemaDateTimeAttribute.STD_TIME);
    referencedTimeZoneXPath = getXPathAttribute(each, SchemaDateTimeAttribute.STD_TIME_REF,
        StandardMessages.INVALID_XPATH_IN_DATETIME_TIMEZONE_REF);
    displayRefTimeZoneXPath = getXPathAttribute(each, SchemaDateTimeAttribute.DISPLAY_REF,
        StandardMessages.INVALID_XPATH_IN_DISPLAY_REF);
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    for (SchemaDateTimeAttribute each : SchemaDateTimeAttribute.values()) {
      names.add(each.attributeName());
    }
    return names;
  }

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.DATE_TIME;
  }

  @Override
  public void accept(SchemaFieldDispatcher visitor) {
    visitor.visitDateTime(this);
  }

  @Override
  public DateTime getValue(COTSInstanceNode node) {
    return node.getDateTime(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, DateTime value) {
    node.set(getName(), value);
  }

  public boolean usesPhysicalTimeZoneShifting() {
    return physicalTimeZoneShifting;
  }

  public boolean usesReferencedTimeZoneShifting() {
    return referencedTimeZoneXPath != null;
  }

  public boolean usesDisplayRefTimeZoneShifting() {
    return displayRefTimeZoneXPath != null;
  }

  public String getReferencedTimeZoneXPath() {
    return referencedTimeZoneXPath;
  }

  public String getDisplayRefTimeZoneXPath() {
    return displayRefTimeZoneXPath;
  }

  /**
   * @return the time zone that the field's standard time reference selects from the given (parent)
   *         element, or null when there is none
   */
  public TimeZone getReferencedTimeZone(Element element) {
    String timeZone = getValueViaXPath(element, referencedTimeZoneXPath);
    if (timeZone == null || timeZone.length() == 0) {
      return null;
    }
    return new TimeZone_Id(timeZone).getEntity();
  }

  /**
   * @return the time zone that the field's display reference selects from the given (parent)
   *         element, or null when there is none
   */
  public TimeZone getDisplayRefTimeZone(Element element) {
    String timeZone = getValueViaXPath(element, displayRefTimeZoneXPath);
    if (timeZone == null || timeZone.length() == 0) {
      return null;
    }
    return new TimeZone_Id(timeZone).getEntity();
  }

  @Override
  public String localize(DateTime value, Element element) {
    return value == null ? null : value.toLocalizedString();
  }

  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    if (DateTime.isValidISODateTimeString(value)) {
      return null;
    }
    return MessageRepository.schemaInvalidDateTimeFormat(value);
  }

  @Override
  public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField) {
    return serviceField.convertDateTimeXMLStringToWebType(stringValue);
  }

  @Override
  public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
    return serviceField.convertWebTypetoDateTimeXMLString(value);
  }

  @Override
  public void addAsParameter(MessageParameters params, Element element) {
    params.addLocalizableValue(DateTime.fromIso(element.getTextTrim()));
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    if (physicalTimeZoneShifting) {
      addAttribute(element, SchemaDateTimeAttribute.STD_TIME, true);
    }
    if (referencedTimeZoneXPath != null) {
      addAttribute(element, SchemaDateTimeAttribute.STD_TIME_REF, referencedTimeZoneXPath);
    }
    if (displayRefTimeZoneXPath != null) {
      addAttribute(element, SchemaDateTimeAttribute.DISPLAY_REF, displayRefTimeZoneXPath);
    }
  }
}
