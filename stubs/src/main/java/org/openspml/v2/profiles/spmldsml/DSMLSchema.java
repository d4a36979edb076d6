/*
 * Stand-in for the SPML v2 library's DSMLSchema (org.openspml.v2.profiles.spmldsml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles.spmldsml;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;
import org.openspml.v2.util.xml.XmlUtil;

/**
 * The schema of a target in the SPML v2 DSML profile: its attribute definitions, carried as open
 * content of an SPML schema.
 */
public class DSMLSchema implements OpenContentElement {

  private final AttributeDefinition[] attributeDefinitions;

  public DSMLSchema(AttributeDefinition[] attributeDefinitions) {
    this.attributeDefinitions =
        attributeDefinitions == null ? new AttributeDefinition[0] : attributeDefinitions;
  }

  public AttributeDefinition[] getAttributeDefinitions() {
    return attributeDefinitions;
  }

  @Override
  public String toXML() throws Spml2Exception {
    return toXML(0);
  }

  @Override
  public String toXML(int indent) throws Spml2Exception {
    XmlBuffer buffer = new XmlBuffer();
    buffer.setNamespace(XmlUtil.SPMLDSML_NS);
    buffer.setPrefix("spmldsml");
    buffer.setIndent(indent);
    buffer.addStartTag("schema");
    buffer.incIndent();
    for (AttributeDefinition definition : attributeDefinitions) {
      buffer.addOpenStartTag("attributeDefinition");
      buffer.addAttribute("name", definition.getName());
      buffer.addAttribute("multivalued", Boolean.toString(definition.isMultivalued()));
      buffer.closeEmptyElement();
    }
    buffer.decIndent();
    buffer.addEndTag("schema");
    return buffer.toString();
  }
}
