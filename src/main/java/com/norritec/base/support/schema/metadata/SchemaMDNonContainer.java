/*
 * Handles the optional required flag of a schema leaf node. The flag is read from the element and
 * added to the attribute names the node understands, so it is not logged as unexpected. It is
 * written back out only when true.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;

import java.util.Set;

import org.dom4j.Element;

/**
 * A schema node without child nodes: a field or a raw node. Either may be required in an instance.
 */
public abstract class SchemaMDNonContainer extends MappedSchemaNodeMD {

  private boolean required;

  @Override
  protected void initialize(Element each) {
    // An absent attribute reads as false. So does any value other than "true" (ignoring case and
    // surrounding spaces), and a value that is not "false" is also reported as a parse error.
    required = getBooleanAttribute(each, SchemaFieldAttribute.REQUIRED);
    super.initialize(each);
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaFieldAttribute.REQUIRED.attributeName());
    return names;
  }

  public boolean isRequired() {
    return required;
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    // A false flag is left off the output rather than written as "false", which still reads back
    // as false.
    if (required) {
      addAttribute(element, SchemaFieldAttribute.REQUIRED, true);
    }
  }
}
