package com.norritec.base.support.schema.walkState;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.support.schema.IToXMLMapper;
import com.norritec.base.support.schema.SchemaMappingInstance;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * The XML storage of one service body being walked: for each field of the body that holds schema
 * nodes as XML, the element holding its content. A field holds an XML fragment (its nodes, one
 * after the other, without a root); the storage element is an element named after the field with
 * the fragment's nodes as its children.
 * <p>
 * With the path included in the XML storage, a node inside groups is kept inside elements of
 * those groups in the storage (as in the instance); else it is kept at the top of the storage.
 */
public class XMLStorageFragmentState {

  private static final Logger logger = LoggerFactory.getLogger(XMLStorageFragmentState.class);

  private final boolean includePathInXMLStorage;

  private final Map<String, Element> storages = new LinkedHashMap<String, Element>();

  public XMLStorageFragmentState(boolean includePathInXMLStorage) {
    this.includePathInXMLStorage = includePathInXMLStorage;
  }

  public boolean shouldIncludePathInXMLStorage() {
    return includePathInXMLStorage;
  }

  // ---------------------------------------------------------------------------------------------
  // Storage elements
  // ---------------------------------------------------------------------------------------------

  /**
   * @return the storage element of the XML text of a field (empty for null or blank text)
   */
  public static Element createStorageFromXMLString(String name, String xmlString) {
    String elementName = elementName(name);
    if (StringUtilities.isBlankOrNull(xmlString)) {
      return Dom4JHelper.createDocument(elementName).getRootElement();
    }
    try {
      return Dom4JHelper.wrapXml(xmlString, elementName).getRootElement();
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "The XML stored in field " + name + " can not be parsed: " + xmlString, e);
    }
  }

  /**
   * @return the storage element of a field whose value is a document: the document's root, as the
   *         one node of the fragment (or as the storage itself when it is named after the field)
   */
  public static Element createStorageFromDocument(String name, Document document) {
    String elementName = elementName(name);
    Element root = (document == null) ? null : document.getRootElement();
    if (root != null && root.getName().equals(elementName)) {
      return Dom4JHelper.createDocument(root.createCopy()).getRootElement();
    }
    Element storage = Dom4JHelper.createDocument(elementName).getRootElement();
    if (root != null) {
      storage.add(root.createCopy());
    }
    return storage;
  }

  /**
   * @return the XML text a field holds for the storage element: its child nodes, one after the
   *         other; "" when it has none
   */
  public static String toXMLString(Element storage) {
    StringBuilder result = new StringBuilder();
    for (Element each : storage.elements()) {
      result.append(each.asXML());
    }
    return result.toString();
  }

  private static String elementName(String fieldName) {
    return fieldName == null ? "xmlStorage" : fieldName.trim();
  }

  /**
   * @return the storage of the field, a new empty one when there is none yet
   */
  public Element getOrCreateXMLStorage(String fieldName) {
    Element storage = storages.get(fieldName);
    if (storage == null) {
      storage = createStorageFromXMLString(fieldName, null);
      storages.put(fieldName, storage);
    }
    return storage;
  }

  /**
   * @return the storage of the field for reading, taken from the field of the body the mapper reads
   *         the first time it is asked for
   */
  public <T extends SchemaMappingInstance<T>> Element getXMLStorage(IToXMLMapper<?, T, ?> mapper, String fieldName) {
    Element storage = storages.get(fieldName);
    if (storage == null) {
      T input = mapper.getInputAndMD();
      Object value = (input == null) ? null : input.getServiceValue(fieldName);
      storage = (value instanceof Document) ? createStorageFromDocument(fieldName, (Document) value)
          : createStorageFromXMLString(fieldName, (value == null) ? null : value.toString());
      storages.put(fieldName, storage);
    }
    return storage;
  }

  /**
   * @return whether the state holds a storage for the field
   */
  public boolean hasXMLStorage(String fieldName) {
    return storages.containsKey(fieldName);
  }

  /**
   * Keeps the element as the storage of the field.
   */
  public void setXMLStorage(String fieldName, Element storage) {
    storages.put(fieldName, storage);
  }

  /**
   * @return the element of the storage that holds the node: the storage itself, or (with the path
   *         included) the element of the node's enclosing groups in it, added when missing
   */
  public Element getStorageParent(Element storage, SchemaNodeMD node) {
    if (!includePathInXMLStorage) {
      return storage;
    }
    List<String> groups = new ArrayList<String>();
    for (SchemaMDContainer each = node.getParent(); each != null && isInSameBody(each); each = each.getParent()) {
      groups.add(0, each.getName());
    }
    Element result = storage;
    for (String each : groups) {
      Element child = Dom4JHelper.getSameNameSpacedElement(result, each);
      result = (child == null) ? result.addElement(each) : child;
    }
    return result;
  }

  /**
   * @return whether the container is a group of the body that holds it (not the schema, nor a list
   *         with its own rows)
   */
  private static boolean isInSameBody(SchemaMDContainer container) {
    return container.isGroup();
  }

  // ---------------------------------------------------------------------------------------------
  // Bodies
  // ---------------------------------------------------------------------------------------------

  /**
   * Takes the storage of the XML storage fields that the nodes of the container (a schema, or a
   * list whose rows are bodies) keep in the body from the body's fields.
   */
  public void populateXMLStorageFromExistingBody(SchemaMDContainer container, AbstractBody body) {
    if (body == null) {
      return;
    }
    for (String each : getXMLStorageFields(container)) {
      Object value = body.get(each);
      Element storage = (value instanceof Document) ? createStorageFromDocument(each, (Document) value)
          : createStorageFromXMLString(each, (value == null) ? null : value.toString());
      storages.put(each, storage);
    }
  }

  /**
   * Puts the XML text of each storage into its field of the body.
   */
  public void populateXMLStoredFragmentsInto(AbstractBody body) {
    if (body == null) {
      return;
    }
    for (Map.Entry<String, Element> each : storages.entrySet()) {
      body.put(each.getKey(), toXMLString(each.getValue()));
    }
  }

  /**
   * @return the fields that the nodes of the container's body keep XML in (not those of lists of
   *         their own rows inside it)
   */
  public static Set<String> getXMLStorageFields(SchemaMDContainer container) {
    Set<String> result = new LinkedHashSet<String>();
    collectXMLStorageFields(container, result);
    return result;
  }

  private static void collectXMLStorageFields(SchemaMDContainer container, Set<String> result) {
    for (MappedSchemaNodeMD each : container.getMappedChildren()) {
      MappedSchemaNodeMD node = each;
      if (node.isStoredAsXML()) {
        result.add(node.getMappedServiceField());
      } else if (each.isGroup()) {
        collectXMLStorageFields((SchemaMDContainer) each, result);
      } else if (each.isList() && ((SchemaListMD) each).getServiceListName() == null
          && ((SchemaListMD) each).getChildTableName() == null) {
        collectXMLStorageFields((SchemaMDContainer) each, result);
      }
    }
  }
}
