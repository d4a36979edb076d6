/*
 * Describes a node whose content is arbitrary XML. Its mapXML attribute is read during
 * initialization and names the field that holds that XML. When mapXML is present, the node counts
 * as stored as XML and that field becomes its mapped service field. Otherwise the inherited
 * mapping applies, and the node's XML is kept as part of an enclosing node stored as XML.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaGroupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;

import java.util.Set;

import org.dom4j.Element;

/**
 * A node whose content is any XML, kept as it is. Its content is stored as XML: in its own field
 * ("mapXML"), or as part of an enclosing node stored as XML.
 */
public class SchemaRawMD extends SchemaMDNonContainer {

  private String mappedXMLField;

  @Override
  protected void initialize(Element each) {
    // This value, after passing through trimmedOrNull, is the only input to isStoredAsXML and to
    // the mapXML branch of getMappedServiceField.
    mappedXMLField = trimmedOrNull(getAttribute(each, SchemaGroupAttribute.MAP_XML));
    super.initialize(each);
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaGroupAttribute.MAP_XML.attributeName());
    return names;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitRaw(this);
  }

  @Override
  public SchemaElementType getType() {
    return SchemaElementType.RAW;
  }

  @Override
  public boolean isRaw() {
    return true;
  }

  @Override
  public boolean isStoredAsXML() {
    return mappedXMLField != null;
  }

  @Override
  public String getMappedServiceField() {
    // When mapXML is set, the inherited mapping is never consulted.
    return mappedXMLField != null ? mappedXMLField : super.getMappedServiceField();
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    // The raw type is written in every output context. The mapXML field is written only when the
    // context asks for mapping info and the node has one.
    addAttribute(element, MappedSchemaNodeAttribute.TYPE, SchemaTypeAttributeValue.RAW);
    if (context.includeMappingInfo() && mappedXMLField != null) {
      addAttribute(element, SchemaGroupAttribute.MAP_XML, mappedXMLField);
    }
  }
}
