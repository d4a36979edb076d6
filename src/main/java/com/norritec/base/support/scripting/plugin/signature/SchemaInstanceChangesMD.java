package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.SchemaChangedFieldValue;
import com.norritec.base.api.businessObject.SchemaGroupChanges;
import com.norritec.base.api.businessObject.SchemaInstanceChanges;
import com.norritec.base.api.businessObject.SchemaInstanceRawNodeChange;
import com.norritec.base.api.businessObject.SchemaListChanges;
import com.norritec.base.api.businessObject.SchemaListElementChanges;
import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A property holding the changes between two versions of a schema instance. The changes are
 * written in the shape of the schema: a changed field as an element of its name holding its
 * "before" and "after" values, a group as an element of its name holding its changes, a changed
 * list element as an element of the list's name with the list action ("action") and its prime key
 * fields, and a changed raw node as an element of its name holding its "before" and "after"
 * content. Changes are passed to a script only; the value read back is the one passed in.
 */
public class SchemaInstanceChangesMD extends AbstractRawNodeMD {

  private static final Logger logger = LoggerFactory.getLogger(SchemaInstanceChangesMD.class);

  public static final String BEFORE_NAME = "before";

  public static final String AFTER_NAME = "after";

  public SchemaInstanceChangesMD(SchemaMDContainer parent, String nodeName) {
    super(parent, SchemaInstanceChanges.class);
  }

  @Override
  protected void writeContent(Object value, Element element) {
    writeChanges((AbstractSchemaInstanceChanges) value, element);
  }

  private void writeChanges(AbstractSchemaInstanceChanges changes, Element element) {
    for (Object each : changes.getChanges()) {
      if (each instanceof SchemaChangedFieldValue) {
        SchemaChangedFieldValue field = (SchemaChangedFieldValue) each;
        Element fieldElement = XMLUtils.addElement(element, field.getField().getName());
        XMLUtils.setText(XMLUtils.addElement(fieldElement, BEFORE_NAME), field.getBeforeValue());
        XMLUtils.setText(XMLUtils.addElement(fieldElement, AFTER_NAME), field.getAfterValue());
      } else if (each instanceof SchemaGroupChanges) {
        SchemaGroupChanges group = (SchemaGroupChanges) each;
        writeChanges(group, XMLUtils.addElement(element, group.getGroup().getName()));
      } else if (each instanceof SchemaListElementChanges) {
        writeListElementChanges((SchemaListElementChanges) each, element);
      } else if (each instanceof SchemaListChanges) {
        writeChanges((SchemaListChanges) each, element);
      } else if (each instanceof SchemaInstanceRawNodeChange) {
        SchemaInstanceRawNodeChange raw = (SchemaInstanceRawNodeChange) each;
        Element rawElement = XMLUtils.addElement(element, raw.getRaw().getName());
        copyRawElements(raw.getBeforeElements(), XMLUtils.addElement(rawElement, BEFORE_NAME));
        copyRawElements(raw.getAfterElements(), XMLUtils.addElement(rawElement, AFTER_NAME));
      }
    }
  }

  private void writeListElementChanges(SchemaListElementChanges listElement, Element element) {
    SchemaListChanges list = (SchemaListChanges) listElement.getParent();
    Element listElementElement = XMLUtils.addElement(element, list.getList().getName());
    if (listElement.getAction() != null) {
      XMLUtils.addAttribute(listElementElement, SchemaListInstanceAttribute.ACTION.attributeName(),
          listElement.getAction().attributeValue());
    }
    for (Map.Entry<SchemaFieldMD, String> each : listElement.getPrimaryKeyValues().entrySet()) {
      XMLUtils.setText(XMLUtils.addElement(listElementElement, each.getKey().getName()), each.getValue());
    }
    writeChanges(listElement, listElementElement);
  }

  private static void copyRawElements(List<org.dom4j.Element> rawElements, Element target) {
    if (rawElements == null) {
      return;
    }
    org.dom4j.Element holder = Dom4JHelper.createElement(target.getNodeName());
    for (org.dom4j.Element each : rawElements) {
      holder.add(each.createCopy());
    }
    XMLUtils.appendAndConvertDom4JToDom(holder, target);
  }

  @Override
  protected Object readContent(Element element, Object existingValue) {
    if (existingValue == null) {
      throw LoggedException.raised(logger, "Schema instance changes (" + getName()
          + ") are passed to a plug-in script and cannot be returned by one");
    }
    return existingValue;
  }
}
