/*
 * Describes a schema field whose string value must be the key of an instance of the business
 * object named by the "lookupBO" attribute. Parsing records that business object's id, or records
 * a parse error when the attribute is missing or blank. The id and the trimmed value together form
 * an ExtendedLookupValue_Id. That id is used to validate the value, to fetch the language
 * description shown to users and to build message parameters. The attribute is written back when
 * the schema is output.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaExtendedLookupAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.ServerMessage;

import java.util.Set;

import org.dom4j.Element;

/**
 * A field whose value is a value of an extended lookup: a business object ("lookupBO") whose
 * instances are the values.
 */
public class SchemaFieldExtendedLookupMD extends AbstractSchemaStringFieldMD<String> {

  /**
   * Stays null when lookupBO is missing; validation then accepts any value.
   */
  private BusinessObject_Id businessObjectId;

  @Override
  protected void initialize(Element each) {
    super.initialize(each);
    String lookupBO = trimmedOrNull(getAttribute(each, SchemaExtendedLookupAttribute.LOOKUP_BO));
    if (lookupBO == null) {
      // The problem is recorded as a parse error rather than thrown, and businessObjectId is left
      // null.
      addParseError(MessageRepository.schemaLookupBOMissing(each.getPath()));
    } else {
      businessObjectId = new BusinessObject_Id(lookupBO);
    }
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaExtendedLookupAttribute.LOOKUP_BO.attributeName());
    return names;
  }

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.LOOKUP_BO;
  }

  @Override
  public void accept(SchemaFieldDispatcher visitor) {
    visitor.visitExtendedLookup(this);
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public BusinessObjectInfo getBusinessObjectInfo() {
    // Resolved through BusinessObjectInfoCache on each call; the field keeps no copy.
    return BusinessObjectInfoCache.getBusinessObjectInfo(businessObjectId);
  }

  /**
   * @return the id of the extended lookup value with the given value
   */
  public ExtendedLookupValue_Id getExtendedLookupValueId(String value) {
    // Trims the value, so " A " and "A" give the same id; a null value would throw a
    // NullPointerException here.
    return new ExtendedLookupValue_Id(businessObjectId, value.trim());
  }

  @Override
  public String getValue(COTSInstanceNode node) {
    // Reads the raw XML string, not a resolved lookup entity.
    return node.getXMLString(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, String value) {
    node.setExtendedLookupValue(getName(), value);
  }

  @Override
  public String localize(String value, Element element) {
    // Null or blank values come back unchanged, with no lookup.
    if (value == null || value.trim().length() == 0) {
      return value;
    }
    ExtendedLookupValue lookupValue = getExtendedLookupValueId(value).getEntity();
    // A value with no matching entity falls back to its raw text, so display still works.
    return lookupValue == null ? value : lookupValue.fetchLanguageDescription();
  }

  /**
   * @return null when the business object has the value
   */
  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    // With no business object id, any value passes; otherwise the trimmed, non-blank value must
    // resolve to an existing entity.
    if (businessObjectId == null || getExtendedLookupValueId(value).getEntity() != null) {
      return null;
    }
    return MessageRepository.schemaInvalidExtendedLookupValue(value, businessObjectId);
  }

  @Override
  public void addAsParameter(MessageParameters params, Element element) {
    // Uses the untrimmed text; localize returns blank text as is and otherwise gives the
    // description or the raw text. The result is added as a plain string.
    params.addRawString(localize(element.getText(), element));
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    // Written only when parsing found a lookupBO, so output of a schema that lacked it does not
    // gain the attribute.
    if (businessObjectId != null) {
      addAttribute(element, SchemaExtendedLookupAttribute.LOOKUP_BO, businessObjectId.getTrimmedValue());
    }
  }
}
