package com.norritec.base.support.schema.metadata;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.StringUtilities;

import java.util.Set;

import org.dom4j.Element;

/**
 * A schema node that an instance holds as an element of its own (a field, group, list, raw node or
 * the schema itself), and that may be mapped to a field or list of a service, or be stored as XML
 * in a field.
 * <p>
 * Its metadata field (the "mdField" attribute, or else the field it is mapped to) gives its label
 * and, for fields, its data type and size.
 */
public abstract class MappedSchemaNodeMD extends SchemaNodeMD {

  private String mappedField;

  private String explicitMdFieldName;

  private String label;

  private Boolean emitEmpty;

  private boolean skipAudit;

  @Override
  protected void initialize(Element each) {
    mappedField = trimmedOrNull(getAttribute(each, MappedSchemaNodeAttribute.MAP_FIELD));
    explicitMdFieldName = trimmedOrNull(getAttribute(each, MappedSchemaNodeAttribute.MD_FIELD));
    label = getAttribute(each, MappedSchemaNodeAttribute.LABEL);
    emitEmpty = getNullableBooleanAttribute(each, MappedSchemaNodeAttribute.EMIT_EMPTY);
    skipAudit = getBooleanAttribute(each, MappedSchemaNodeAttribute.SKIP_AUDIT);
    super.initialize(each);
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    for (MappedSchemaNodeAttribute each : MappedSchemaNodeAttribute.values()) {
      names.add(each.attributeName());
    }
    return names;
  }

  static String trimmedOrNull(String value) {
    if (StringUtilities.isBlankOrNull(value)) {
      return null;
    }
    return value.trim();
  }

  /**
   * @return the service field this node is mapped to (or, for a node stored as XML, the field
   *         holding the XML), or null
   */
  public String getMappedServiceField() {
    return mappedField;
  }

  /**
   * @return whether this node's content is stored as XML in a field
   */
  public boolean isStoredAsXML() {
    return false;
  }

  /**
   * @return the "mdField" attribute, or null
   */
  public String getExplicitMdFieldName() {
    return explicitMdFieldName;
  }

  /**
   * @return the metadata field of this node: the "mdField" attribute, else the field it is mapped
   *         to (unless it is stored as XML)
   */
  public String getMdFieldName() {
    if (explicitMdFieldName != null) {
      return explicitMdFieldName;
    }
    if (isStoredAsXML()) {
      return null;
    }
    return mappedField;
  }

  /**
   * @return the metadata of the metadata field, or null when there is none
   */
  public FieldMetaData getMdField() {
    return FieldMetaDataRepository.getFieldMetaData(getMdFieldName());
  }

  /**
   * @return the "label" attribute, else the label of the metadata field
   */
  public String getLabel() {
    if (!StringUtilities.isBlankOrNull(label)) {
      return label;
    }
    String mdFieldName = getMdFieldName();
    if (mdFieldName == null) {
      return null;
    }
    return FieldLabelRepository.getFieldLabel(mdFieldName);
  }

  /**
   * @return the "label" attribute as written, or null
   */
  public String getLabelAttributeValue() {
    return label;
  }

  /**
   * @return whether the metadata field has a long description (help text)
   */
  public boolean hasDescription() {
    String mdFieldName = getMdFieldName();
    if (mdFieldName == null) {
      return false;
    }
    Field field = new Field_Id(mdFieldName).getEntity();
    if (field == null) {
      return false;
    }
    return StringUtilities.notEmptyOrBlank(field.getDTO().getLanguageLongDescription());
  }

  /**
   * @return whether this node may be left out of instances written as XML when empty; null when the
   *         node does not say
   */
  public Boolean shouldEmitEmptyElements() {
    return emitEmpty;
  }

  /**
   * @return whether changes to this node are left out of audits
   */
  public boolean shouldSkipAudit() {
    return skipAudit;
  }

  public boolean isPrivate() {
    return false;
  }

  /**
   * Writes the node's own attributes onto its element when the schema is written out. The mapping
   * attributes are written only when the context asks for mapping information.
   */
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    if (context.includeMappingInfo()) {
      if (mappedField != null) {
        addAttribute(element, MappedSchemaNodeAttribute.MAP_FIELD, mappedField);
      }
      if (explicitMdFieldName != null) {
        addAttribute(element, MappedSchemaNodeAttribute.MD_FIELD, explicitMdFieldName);
      }
      if (skipAudit) {
        addAttribute(element, MappedSchemaNodeAttribute.SKIP_AUDIT, true);
      }
    }
    if (label != null) {
      addAttribute(element, MappedSchemaNodeAttribute.LABEL, label);
    }
    if (emitEmpty != null) {
      addAttribute(element, MappedSchemaNodeAttribute.EMIT_EMPTY, emitEmpty.booleanValue());
    }
  }
}
