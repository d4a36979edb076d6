package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.UiMapInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.w3c.dom.Element;

/**
 * A property holding an instance of any schema: the node's element holds a copy of the instance's
 * root element, named after its schema (such as parm/hard/fileOutput/F1-SomeBO/...). The instance
 * read back is a new instance of the schema named by that element: a business object, data area or
 * UI map.
 */
public class SchemaInstanceMD extends AbstractRawNodeMD {

  private static final Logger logger = LoggerFactory.getLogger(SchemaInstanceMD.class);

  public SchemaInstanceMD(SchemaMDContainer parent, String nodeName) {
    this(parent, SchemaInstance.class);
  }

  protected SchemaInstanceMD(SchemaMDContainer parent, Class<?> nodeClass) {
    super(parent, nodeClass);
  }

  @Override
  protected void writeContent(Object value, Element element) {
    org.dom4j.Element root = ((SchemaInstance) value).getElement();
    Document copy = Dom4JHelper.createDocument(root.createCopy());
    XMLUtils.copyNode(XMLUtils.convertToDom(copy).getDocumentElement(), element);
  }

  @Override
  protected Object readContent(Element element, Object existingValue) {
    List<Element> roots = XMLUtils.elements(element);
    if (roots.isEmpty()) {
      return null;
    }
    Element root = roots.get(0);
    String schemaName = XMLUtils.getName(root);
    Document document = Dom4JHelper.createDocument(schemaName);
    XMLUtils.appendAndConvertDomToDom4j(root, document.getRootElement());
    return findSchemaInfo(schemaName).createSchemaInstance(document);
  }

  /**
   * @return the information of the named schema
   */
  protected AbstractSchemaInfo findSchemaInfo(String schemaName) {
    if (new BusinessObject_Id(schemaName).getEntity() != null) {
      return BusinessObjectInstance.create(schemaName).getSchemaInfo();
    }
    AbstractSchemaInfo info = DataAreaInfoCache.getDataAreaInfo(schemaName);
    if (info == null) {
      info = UiMapInfoCache.getUiMapInfo(schemaName);
    }
    if (info == null) {
      throw LoggedException.raised(logger, "A plug-in script returned an instance of " + schemaName + " in "
          + getName() + ", which is not a business object, data area or UI map");
    }
    return info;
  }
}
