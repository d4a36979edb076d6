package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.w3c.dom.Element;

/**
 * A list of single values, such as the strings of a List&lt;String&gt;: each item is written as
 * the content of one element of the list's name (the text of a scalar, the XML of a schema
 * instance), by a node made for the item class.
 */
public class SimpleListElementMD extends SignatureListElementMD {

  private static final Logger logger = LoggerFactory.getLogger(SimpleListElementMD.class);

  private final NodeMD itemNode;

  public SimpleListElementMD(SchemaMDContainer parent, Class<?> nodeClass, String nodeName) {
    super(parent, nodeClass, null);
    itemNode = PropertyMDFactory.create(parent, nodeClass, nodeName, false);
    if (!(itemNode instanceof ScalarNodeMD) && !(itemNode instanceof AbstractRawNodeMD)) {
      throw LoggedException.raised(logger, "A list of " + nodeClass.getName() + " (" + nodeName
          + ") cannot be a list of single values");
    }
  }

  @Override
  protected void writeItem(Object item, Element element) {
    if (itemNode instanceof ScalarNodeMD) {
      XMLUtils.setText(element, ((ScalarNodeMD) itemNode).toXMLString(item));
    } else {
      ((AbstractRawNodeMD) itemNode).writeContent(item, element);
    }
  }

  @Override
  protected Object readItem(Element element) {
    if (itemNode instanceof ScalarNodeMD) {
      return ((ScalarNodeMD) itemNode).fromElementText(element);
    }
    return ((AbstractRawNodeMD) itemNode).readContent(element, null);
  }
}
