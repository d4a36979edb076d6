/*
 * Describes a schema field whose value is one value of a lookup field. Parsing takes the lookup
 * field's name from the "lookup" attribute, or from the metadata field name when that attribute is
 * absent or blank. That name then drives validation against the lookup field's raw values. It also
 * drives turning text into a Lookup through the container of the current context, which feeds
 * message parameters. On output, the attribute is written only when it differs from the metadata
 * field name.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaLookupAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

import org.dom4j.Element;

/**
 * A field whose value is a value of a lookup field: the one the "lookup" attribute names, else its
 * metadata field.
 */
public class SchemaFieldLookupMD extends AbstractSchemaStringFieldMD<Lookup> {

  private static final Logger logger = LoggerFactory.getLogger(SchemaFieldLookupMD.class);

  private String lookupFieldName;

  @Override
  protected void initialize(Element each) {
    super.initialize(each);
    lookupFieldName = trimmedOrNull(getAttribute(each, SchemaLookupAttribute.LOOKUP));
    if (lookupFieldName == null) {
      // After this defaulting, lookupFieldName is null only when getMdFieldName also returns null.
      lookupFieldName = getMdFieldName();
    }
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaLookupAttribute.LOOKUP.attributeName());
    return names;
  }

  @Override
  public SchemaDataType getDataType() {
    return SchemaDataType.LOOKUP;
  }

  @Override
  public void accept(SchemaFieldDispatcher visitor) {
    visitor.visitLookup(this);
  }

  /**
   * @return the lookup field whose values the field takes
   */
  public LookupField_Id getLookupFieldId() {
    if (lookupFieldName == null) {
      // Throws rather than returning null, so getLookup and validation fail with the field's path
      // in the message.
      throw LoggedException.raised(logger, "Lookup field " + getPath() + " names no lookup field");
    }
    return new LookupField_Id(lookupFieldName);
  }

  /**
   * @return the lookup of the field's lookup field with the given value, or null when the value is
   *         blank
   */
  public Lookup getLookup(String value) {
    // Blank text gives null without a container call. Otherwise both the lookup field name and the
    // value are trimmed before the lookup.
    if (value == null || value.trim().length() == 0) {
      return null;
    }
    return ContextHolder.getContext().getContainer().getLookupFor(getLookupFieldId().getTrimmedValue(), value.trim());
  }

  @Override
  public Lookup getValue(COTSInstanceNode node) {
    return node.getLookup(getName());
  }

  @Override
  public void setValue(COTSInstanceNode node, Lookup value) {
    node.set(getName(), value);
  }

  @Override
  public String localize(Lookup value, Element element) {
    return value == null ? null : value.toLocalizedString();
  }

  /**
   * @return null when the lookup field has the value
   */
  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    // A lookup field that does not exist gives null here, and that case also leads to the
    // invalid-value message.
    LookupField lookupField = getLookupFieldId().getEntity();
    // The trimmed, non-blank text from SchemaFieldMD.isValidXMLStringValue is checked with
    // contains against the raw values.
    if (lookupField != null && lookupField.getRawValues().contains(value)) {
      return null;
    }
    // getLookupFieldId is called again to name the lookup field in the message.
    return MessageRepository.schemaInvalidLookupValue(value, getLookupFieldId().getTrimmedValue());
  }

  @Override
  public void addAsParameter(MessageParameters params, Element element) {
    // The untrimmed text is passed in, but getLookup trims it. Blank text returns null, so it
    // takes the raw-string branch.
    Lookup lookup = getLookup(element.getText());
    if (lookup == null) {
      params.addRawString(element.getText());
    } else {
      params.addLookup(lookup);
    }
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    // For example, with metadata field name "STATUS" and no lookup attribute, lookupFieldName is
    // "STATUS" and nothing is written. With lookup="STS_FLG", the attribute is written back.
    if (lookupFieldName != null && !lookupFieldName.equals(getMdFieldName())) {
      addAttribute(element, SchemaLookupAttribute.LOOKUP, lookupFieldName);
    }
  }
}
