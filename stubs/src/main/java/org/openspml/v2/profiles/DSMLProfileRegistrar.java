/*
 * Stand-in for the SPML v2 library's DSMLProfileRegistrar (org.openspml.v2.profiles),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLModification;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.profiles.spmldsml.AttributeDefinition;
import org.openspml.v2.profiles.spmldsml.DSMLSchema;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.ObjectFactory;
import org.openspml.v2.util.xml.XmlUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The DSML profile: reads DSML attributes and modifications and the profile's schemas.
 */
public class DSMLProfileRegistrar implements ObjectFactory.ProfileRegistrar {

  @Override
  public OpenContentElement createOpenContentElement(Element element) throws Spml2Exception {
    String name = XmlUtil.localName(element);
    if (XmlUtil.DSML_NS.equals(element.getNamespaceURI())) {
      if ("attr".equals(name)) {
        return new DSMLAttr(element.getAttribute("name"), values(element));
      } else if ("modification".equals(name)) {
        return new DSMLModification(element.getAttribute("name"), values(element),
            ModificationMode.fromXml(XmlUtil.getAttribute(element, "operation")));
      }
    } else if (XmlUtil.SPMLDSML_NS.equals(element.getNamespaceURI()) && "schema".equals(name)) {
      NodeList nodes = element.getElementsByTagNameNS(XmlUtil.SPMLDSML_NS, "attributeDefinition");
      AttributeDefinition[] definitions = new AttributeDefinition[nodes.getLength()];
      for (int i = 0; i < definitions.length; i++) {
        Element definition = (Element) nodes.item(i);
        definitions[i] = new AttributeDefinition(definition.getAttribute("name"),
            Boolean.parseBoolean(definition.getAttribute("multivalued")));
      }
      return new DSMLSchema(definitions);
    }
    return null;
  }

  private static DSMLValue[] values(Element element) {
    List<DSMLValue> values = new ArrayList<>();
    for (Element value : XmlUtil.getChildElements(element, "value")) {
      values.add(new DSMLValue(value.getTextContent()));
    }
    return values.toArray(new DSMLValue[0]);
  }
}
