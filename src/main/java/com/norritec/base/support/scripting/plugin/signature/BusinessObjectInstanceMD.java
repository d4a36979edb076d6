package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.w3c.dom.Element;

/**
 * A property holding a business object instance: the node's element holds the instance's fields
 * (such as parm/hard/businessObject/bo). An instance read back is an instance of the business
 * object the parameters are for (or the instance passed in) holding the node's content.
 */
public class BusinessObjectInstanceMD extends AbstractRawNodeMD {

  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectInstanceMD.class);

  public BusinessObjectInstanceMD(SchemaMDContainer parent, String nodeName) {
    this(parent, BusinessObjectInstance.class);
  }

  protected BusinessObjectInstanceMD(SchemaMDContainer parent, Class<?> nodeClass) {
    super(parent, nodeClass);
  }

  @Override
  protected void writeContent(Object value, Element element) {
    XMLUtils.appendAndConvertDom4JToDom(((BusinessObjectInstance) value).getElement(), element);
  }

  @Override
  protected Object readContent(Element element, Object existingValue) {
    BusinessObjectInstance instance;
    if (existingValue != null) {
      instance = (BusinessObjectInstance) existingValue;
    } else {
      BusinessObject_Id boId = PluginParmsSchemaMD.getRoot(this).getBusinessObjectId();
      if (boId == null) {
        throw LoggedException.raised(logger, "A business object instance returned by a plug-in script (" + getName()
            + ") needs the business object of the plug-in");
      }
      instance = BusinessObjectInstance.create(boId);
    }
    org.dom4j.Element root = instance.getElement();
    root.clearContent();
    XMLUtils.appendAndConvertDomToDom4j(element, root);
    instance.clearCachedDocumentReferences();
    return instance;
  }
}
