/*
 * Stand-in for the SPML v2 library's ReflectiveDOMXMLUnmarshaller (org.openspml.v2.util.xml),
 * which no registry serves. Written from the project's callers: it reads the SPML v2 core
 * requests and the list targets response from their XML.
 */
package org.openspml.v2.util.xml;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.XMLUnmarshaller;
import org.openspml.v2.msg.spml.AddRequest;
import org.openspml.v2.msg.spml.DeleteRequest;
import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.ExecutionMode;
import org.openspml.v2.msg.spml.Extensible;
import org.openspml.v2.msg.spml.ListTargetsRequest;
import org.openspml.v2.msg.spml.ListTargetsResponse;
import org.openspml.v2.msg.spml.LookupRequest;
import org.openspml.v2.msg.spml.Modification;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.msg.spml.ModifyRequest;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.ReturnData;
import org.openspml.v2.msg.spml.Schema;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.msg.spml.Target;
import org.openspml.v2.util.Spml2Exception;
import org.w3c.dom.Element;

/**
 * Reads an SPML v2 message from XML. The root element must be in the SPML v2 core namespace;
 * open content is read by the profiles registered with {@link ObjectFactory}.
 */
public class ReflectiveDOMXMLUnmarshaller implements XMLUnmarshaller {

  @Override
  public Object unmarshall(String xml) throws Spml2Exception {
    Element root = XmlParser.parse(xml).getDocumentElement();
    String name = XmlUtil.localName(root);
    if (!XmlUtil.SPML_NS.equals(root.getNamespaceURI())) {
      throw new Spml2Exception("Not an SPML v2 element: {" + root.getNamespaceURI() + "}" + name);
    }
    switch (name) {
      case "addRequest":
        AddRequest add = readRequest(root, new AddRequest());
        add.setPsoID(readPsoID(XmlUtil.getChildElement(root, "psoID")));
        add.setTargetID(XmlUtil.getAttribute(root, "targetID"));
        add.setReturnData(ReturnData.fromXml(XmlUtil.getAttribute(root, "returnData")));
        Element data = XmlUtil.getChildElement(root, "data");
        if (data != null) {
          add.setData(readOpenContent(data, new Extensible()));
        }
        return add;
      case "modifyRequest":
        ModifyRequest modify = readRequest(root, new ModifyRequest());
        modify.setPsoID(readPsoID(XmlUtil.getChildElement(root, "psoID")));
        modify.setReturnData(ReturnData.fromXml(XmlUtil.getAttribute(root, "returnData")));
        for (Element each : XmlUtil.getChildElements(root, "modification")) {
          Modification modification = readOpenContent(each, new Modification());
          modification.setModificationMode(
              ModificationMode.fromXml(XmlUtil.getAttribute(each, "modificationMode")));
          modify.addModification(modification);
        }
        return modify;
      case "deleteRequest":
        DeleteRequest delete = readRequest(root, new DeleteRequest());
        delete.setPsoID(readPsoID(XmlUtil.getChildElement(root, "psoID")));
        return delete;
      case "lookupRequest":
        LookupRequest lookup = readRequest(root, new LookupRequest());
        lookup.setPsoID(readPsoID(XmlUtil.getChildElement(root, "psoID")));
        lookup.setReturnData(ReturnData.fromXml(XmlUtil.getAttribute(root, "returnData")));
        return lookup;
      case "listTargetsRequest":
        return readRequest(root, new ListTargetsRequest());
      case "listTargetsResponse":
        return readListTargetsResponse(root);
      // In this stub only these six element names are read, and any other SPML v2 element, such as
      // a search or suspend request, ends here with an exception; the library's unmarshaller
      // instead maps elements onto message classes by reflection.
      default:
        throw new Spml2Exception("Unsupported SPML v2 element: " + name);
    }
  }

  private <R extends Request> R readRequest(Element element, R request) throws Spml2Exception {
    request.setRequestID(XmlUtil.getAttribute(element, "requestID"));
    request.setExecutionMode(ExecutionMode.fromXml(XmlUtil.getAttribute(element, "executionMode")));
    return readOpenContent(element, request);
  }

  private PSOIdentifier readPsoID(Element element) {
    if (element == null) {
      return null;
    }
    return new PSOIdentifier(XmlUtil.getAttribute(element, "ID"),
        readPsoID(XmlUtil.getChildElement(element, "containerID")),
        XmlUtil.getAttribute(element, "targetID"));
  }

  private ListTargetsResponse readListTargetsResponse(Element root) throws Spml2Exception {
    List<String> messages = new ArrayList<>();
    for (Element message : XmlUtil.getChildElements(root, "errorMessage")) {
      messages.add(message.getTextContent());
    }
    List<Target> targets = new ArrayList<>();
    for (Element target : XmlUtil.getChildElements(root, "target")) {
      List<Schema> schemas = new ArrayList<>();
      for (Element schema : XmlUtil.getChildElements(target, "schema")) {
        schemas.add(readOpenContent(schema, new Schema()));
      }
      targets.add(readOpenContent(target, new Target(XmlUtil.getAttribute(target, "targetID"),
          XmlUtil.getAttribute(target, "profile"), schemas.toArray(new Schema[0]))));
    }
    return new ListTargetsResponse(messages.toArray(new String[0]),
        StatusCode.fromXml(XmlUtil.getAttribute(root, "status")),
        XmlUtil.getAttribute(root, "requestID"), ErrorCode.fromXml(XmlUtil.getAttribute(root, "error")),
        targets.toArray(new Target[0]));
  }

  /**
   * Adds the element's children of other namespaces, as far as a registered profile reads them.
   */
  private <E extends Extensible> E readOpenContent(Element element, E extensible) throws Spml2Exception {
    for (Element child : XmlUtil.getChildElements(element)) {
      if (!XmlUtil.SPML_NS.equals(child.getNamespaceURI())) {
        extensible.addOpenContentElement(ObjectFactory.getInstance().createOpenContentElement(child));
      }
    }
    return extensible;
  }
}
