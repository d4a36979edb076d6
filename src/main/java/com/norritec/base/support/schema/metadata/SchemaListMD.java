package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.SchemaMappingInstance;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaGroupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaListAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaRowAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaSpecialElementName;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractScaledNumberField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.TimeField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;
import org.dom4j.XPath;

/**
 * A repeating node of a schema. Its rows map to the rows of a service list ("mapList"), to the rows
 * of a child table ("mapChild"), or are stored as XML in a field ("mapXML").
 * <p>
 * A list mapped to a service list may keep only some of its rows: a "row" element in the list
 * gives the values that its rows have, such as {@code <row><CHAR_TYPE_CD is="COLOR"/></row>}. Rows
 * without those values are not part of the schema list, and new rows get them.
 */
public class SchemaListMD extends SchemaMDContainer {

  private String serviceListName;

  private String childTableName;

  private String mappedXMLField;

  private Boolean storeEmptyNodes;

  private final Map<String, String> filter = new LinkedHashMap<String, String>();

  @Override
  protected void initialize(Element each) {
    serviceListName = trimmedOrNull(getAttribute(each, SchemaListAttribute.MAP_LIST));
    childTableName = trimmedOrNull(getAttribute(each, SchemaListAttribute.MAP_CHILD));
    mappedXMLField = trimmedOrNull(getAttribute(each, SchemaGroupAttribute.MAP_XML));
    storeEmptyNodes = getNullableBooleanAttribute(each, SchemaGroupAttribute.STORE_EMPTY_NODES);
    if (serviceListName != null && mappedXMLField != null) {
      addParseError(MessageRepository.listCannotSpecifyBothMapListAndMapXML(each.getPath()));
    }
    super.initialize(each);
  }

  /**
   * The "row" element of a list holds its filter and is not a node of its own.
   */
  @Override
  protected SchemaNodeMD createChildNode(Element child) {
    if (SchemaSpecialElementName.ROW.elementName().equals(child.getName())
        && child.attribute(MappedSchemaNodeAttribute.TYPE.attributeName()) == null) {
      readFilter(child);
      return null;
    }
    return super.createChildNode(child);
  }

  private void readFilter(Element row) {
    if (serviceListName == null) {
      addParseError(MessageRepository.listFilteringOnlyAppliesToMappedLists(row.getPath()));
      return;
    }
    for (Element each : row.elements()) {
      String name = each.getName();
      String value = each.attributeValue(SchemaRowAttribute.IS.attributeName());
      if (value == null) {
        addParseError(MessageRepository.listFilteringOnlyIsCriteriaAllowed(each.getPath()));
        continue;
      }
      if (value.trim().startsWith("%")) {
        addParseError(MessageRepository.listFilteringNoSupportForFunctions(each.getPath(), value));
        continue;
      }
      if (filter.containsKey(name)) {
        addParseError(MessageRepository.listFilteringDuplicateCriteriaField(each.getPath()));
        continue;
      }
      filter.put(name, value.trim());
    }
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    for (SchemaListAttribute each : SchemaListAttribute.values()) {
      names.add(each.attributeName());
    }
    for (SchemaGroupAttribute each : SchemaGroupAttribute.values()) {
      names.add(each.attributeName());
    }
    return names;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitList(this);
  }

  @Override
  public SchemaElementType getType() {
    return SchemaElementType.LIST;
  }

  @Override
  public boolean isList() {
    return true;
  }

  public String getServiceListName() {
    return serviceListName;
  }

  public String getChildTableName() {
    return childTableName;
  }

  @Override
  public boolean isStoredAsXML() {
    return mappedXMLField != null;
  }

  /**
   * @return the field the list is stored in as XML, else the service list it maps to
   */
  @Override
  public String getMappedServiceField() {
    return mappedXMLField != null ? mappedXMLField : serviceListName;
  }

  public Boolean storeEmptyNodes() {
    return storeEmptyNodes;
  }

  /**
   * @return the values that the rows of this list have in the service list, by field name
   */
  public Map<String, String> getFilter() {
    return Collections.unmodifiableMap(filter);
  }

  public boolean hasFilter() {
    return !filter.isEmpty();
  }

  /**
   * @return whether a row of the service list belongs to this list
   */
  public <T extends SchemaMappingInstance<T>> boolean matchesFilter(T instance) {
    return SchemaRowMapping.matchesCriteria(filter, instance);
  }

  /**
   * Gives a new row of the service list the values of this list's filter.
   */
  public void populateFilterFields(ListBodyField bodyField, ListBody body) {
    for (Map.Entry<String, String> each : filter.entrySet()) {
      SingletonField<?> field = bodyField.getSingletonChild(each.getKey());
      body.put(each.getKey(), field == null ? each.getValue() : toServiceValue(field, each.getValue()));
    }
  }

  public static Object toServiceValue(SingletonField<?> field, String value) {
    if (field instanceof BooleanField) {
      return field.convertBooleanXMLStringToWebType(value);
    }
    if (field instanceof DateField) {
      return field.convertDateXMLStringToWebType(value);
    }
    if (field instanceof DateTimeField) {
      return field.convertDateTimeXMLStringToWebType(value);
    }
    if (field instanceof TimeField) {
      return field.convertTimeXMLStringToWebType(value);
    }
    if (field instanceof AbstractScaledNumberField || field instanceof BigIntegerField) {
      return field.convertNumericalXMLStringToWebType(value);
    }
    return field.convertStringToWebType(value);
  }

  /**
   * With the add directive, a new row is added. With a predicate, the first row it selects is
   * returned; without one, the first row. Null when there is no such row.
   */
  @Override
  public COTSInstanceNode getNode(COTSInstanceNode node, SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
    COTSInstanceList list = node.getList(getName());
    if (nameAndPossiblePredicate.shouldAddListElement()) {
      return list.newChild();
    }
    List<COTSInstanceNode> matches = getPossibleNodes(node, nameAndPossiblePredicate);
    return matches.isEmpty() ? null : matches.get(0);
  }

  /**
   * @return the rows the predicate selects: by position for a number (from 1), else those for which
   *         the XPath predicate holds; every row without a predicate
   */
  @Override
  public List<COTSInstanceNode> getPossibleNodes(COTSInstanceNode node,
      SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
    COTSInstanceList list = node.getList(getName());
    List<COTSInstanceNode> result = new ArrayList<COTSInstanceNode>();
    if (nameAndPossiblePredicate.shouldAddListElement()) {
      result.add(list.newChild());
      return result;
    }
    String predicate = nameAndPossiblePredicate.getPredicate();
    if (predicate == null) {
      for (COTSInstanceListNode each : list) {
        result.add(each);
      }
      return result;
    }
    if (predicate.matches("\\d+")) {
      int index = Integer.parseInt(predicate) - 1;
      if (index >= 0 && index < list.size()) {
        result.add(list.get(index));
      }
      return result;
    }
    XPath xpath = node.getElement().createXPath("self::*[" + predicate + "]");
    for (COTSInstanceListNode each : list) {
      if (xpath.selectSingleNode(each.getElement()) != null) {
        result.add(each);
      }
    }
    return result;
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    addAttribute(element, MappedSchemaNodeAttribute.TYPE, SchemaTypeAttributeValue.LIST);
    if (context.includeMappingInfo()) {
      if (serviceListName != null) {
        addAttribute(element, SchemaListAttribute.MAP_LIST, serviceListName);
      }
      if (childTableName != null) {
        addAttribute(element, SchemaListAttribute.MAP_CHILD, childTableName);
      }
      if (mappedXMLField != null) {
        addAttribute(element, SchemaGroupAttribute.MAP_XML, mappedXMLField);
      }
      if (storeEmptyNodes != null) {
        addAttribute(element, SchemaGroupAttribute.STORE_EMPTY_NODES, storeEmptyNodes.booleanValue());
      }
      if (!filter.isEmpty()) {
        Element row = element.addElement(SchemaSpecialElementName.ROW.elementName());
        for (Map.Entry<String, String> each : filter.entrySet()) {
          row.addElement(each.getKey()).addAttribute(SchemaRowAttribute.IS.attributeName(), each.getValue());
        }
      }
    }
  }
}
