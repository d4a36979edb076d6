package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMD;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMDCache;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.SchemaMappingInstance;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.functions.SchemaFunctions;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaGroupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaRowAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaSpecialElementName;
import com.norritec.base.support.schema.metadata.mapping.SchemaFieldMapping;
import com.norritec.base.support.schema.metadata.mapping.SchemaMappings;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;

/**
 * A field of a schema: a single value of one data type.
 * <p>
 * A field maps to a service field ("mapField"), possibly one kept in a row of a list (a "row"
 * element inside the field, see {@link SchemaRowMapping}), or is stored as XML in a field of its
 * own ("mapXML") or as part of an enclosing node stored as XML. It may be private (kept from callers,
 * so it needs a default), part of the prime key, have a default value ("default", which may call a
 * function such as "%CurrentDate") or take its default from another node ("defaultRef"), refer to
 * an entity through a foreign key reference ("fkRef") and name a search ("search", "searchField",
 * "searchOut").
 *
 * @param <T> the type of the field's value in an instance
 */
public abstract class SchemaFieldMD<T> extends SchemaMDNonContainer {

  private static final Logger logger = LoggerFactory.getLogger(SchemaFieldMD.class);

  private String mappedXMLField;

  private boolean isPrivate;

  private boolean isPrimeKey;

  private String defaultValue;

  private String defaultReferencePath;

  private ForeignKeyReference_Id foreignKeyReferenceId;

  private SchemaCustomSearchMD customSearch;

  private SchemaRowMapping rowMapping;

  private String rowReferencePath;

  @Override
  protected void initialize(Element each) {
    mappedXMLField = trimmedOrNull(getAttribute(each, SchemaGroupAttribute.MAP_XML));
    isPrivate = getBooleanAttribute(each, SchemaFieldAttribute.PRIVATE);
    isPrimeKey = getBooleanAttribute(each, SchemaFieldAttribute.IS_PRIME_KEY);
    defaultValue = getAttribute(each, SchemaFieldAttribute.DEFAULT);
    defaultReferencePath = getXPathAttribute(each, SchemaFieldAttribute.DEFAULT_REF,
        com.norritec.base.domain.StandardMessages.INVALID_XPATH_IN_DEFAULT_REF);
    String fkRef = trimmedOrNull(getAttribute(each, SchemaFieldAttribute.FK_REF));
    if (fkRef != null && supportsFKReferenceAttribute()) {
      foreignKeyReferenceId = new ForeignKeyReference_Id(fkRef);
    }
    String search = trimmedOrNull(getAttribute(each, SchemaFieldAttribute.SEARCH));
    if (search != null && supportsCustomSearchAttribute()) {
      customSearch = new SchemaCustomSearchMD(search, getAttribute(each, SchemaFieldAttribute.SEARCH_FIELD),
          getAttribute(each, SchemaFieldAttribute.SEARCH_OUT));
    }
    super.initialize(each);
    if (mappedXMLField != null && super.getMappedServiceField() != null) {
      addParseError(MessageRepository.fieldCannotSpecifyBothMapFieldAndMapXML(each.getPath()));
    }
    if (defaultValue != null && defaultReferencePath != null) {
      addParseError(MessageRepository.fieldCannotHaveBothDefaultAndDefaultRef(each.getPath()));
    }
    if (defaultValue != null && defaultValue.startsWith("%") && !isValidDefaultFunction(defaultValue.substring(1))) {
      addParseError(MessageRepository.invalidDefaultFunction(each.getPath(), defaultValue));
    }
    readRowMapping(each);
  }

  private void readRowMapping(Element each) {
    List<Element> rows = each.elements(SchemaSpecialElementName.ROW.elementName());
    if (rows.isEmpty()) {
      return;
    }
    if (rows.size() > 1) {
      addParseError(MessageRepository.onlyOneRowMappingChildAllowed(each.getPath()));
    }
    if (super.getMappedServiceField() == null) {
      addParseError(MessageRepository.fieldMustHaveMapAttributeIfHasRowMapping(each.getPath()));
    }
    Element row = rows.get(0);
    String rowRef = trimmedOrNull(getAttribute(row, SchemaRowAttribute.ROW_REF));
    if (rowRef != null) {
      if (getAttribute(row, SchemaRowAttribute.MAP_LIST) != null || getAttribute(row, SchemaRowAttribute.MAP_CHILD) != null) {
        addParseError(MessageRepository.rowMappingCannotSpecifyBothListNameAndRowRef(row.getPath()));
      }
      rowReferencePath = rowRef;
      return;
    }
    SchemaMDContainer parent = getParent();
    SchemaMappings owner = (parent == null) ? null : parent.getMappingsContext().getMappings();
    rowMapping = readRow(row, owner, true);
  }

  private SchemaRowMapping readRow(Element row, SchemaMappings owner, boolean first) {
    String listName = trimmedOrNull(getAttribute(row, SchemaRowAttribute.MAP_LIST));
    String childTable = trimmedOrNull(getAttribute(row, SchemaRowAttribute.MAP_CHILD));
    if (listName == null && childTable == null) {
      addParseError(first ? MessageRepository.firstRowMappingMustHaveListName(row.getPath())
          : MessageRepository.rowMappingMustSpecifyListNameOrRowRef(row.getPath()));
    }
    Map<String, String> criteria = new LinkedHashMap<String, String>();
    Map<String, String> defaults = new LinkedHashMap<String, String>();
    Element nested = null;
    for (Element each : row.elements()) {
      if (SchemaSpecialElementName.ROW.elementName().equals(each.getName())) {
        if (nested != null) {
          addParseError(MessageRepository.onlyOneRowMappingChildAllowed(row.getPath()));
        }
        nested = each;
        continue;
      }
      String is = getAttribute(each, SchemaRowAttribute.IS);
      String rowDefault = getAttribute(each, SchemaRowAttribute.DEFAULT);
      if (is == null && rowDefault == null) {
        addParseError(MessageRepository.rowFieldRequiresDefaultOrIs(each.getPath()));
      } else if (is != null && rowDefault != null) {
        addParseError(MessageRepository.rowFieldCanHaveOnlyOneOfDefaultOrIs(each.getPath()));
      } else if (is != null) {
        criteria.put(each.getName(), is.trim());
      } else {
        defaults.put(each.getName(), rowDefault.trim());
      }
    }
    SchemaMappings owningMappings = (owner == null) ? new SchemaMappings(null) : owner;
    SchemaRowMapping mapping = owningMappings.register(new SchemaRowMapping(owningMappings, listName, childTable,
        criteria, defaults));
    if (nested != null) {
      return readRow(nested, mapping.getMappings(), false);
    }
    return mapping;
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    for (SchemaFieldAttribute each : SchemaFieldAttribute.values()) {
      names.add(each.attributeName());
    }
    names.add(SchemaGroupAttribute.MAP_XML.attributeName());
    return names;
  }

  public abstract SchemaDataType getDataType();

  public abstract void accept(SchemaFieldDispatcher visitor);

  @Override
  public void accept(SchemaVisitor visitor) {
    accept((SchemaFieldDispatcher) visitor);
  }

  @Override
  public SchemaElementType getType() {
    return SchemaElementType.FIELD;
  }

  @Override
  public boolean isField() {
    return true;
  }

  /**
   * @return the field's value in the instance node
   */
  public abstract T getValue(COTSInstanceNode node);

  public abstract void setValue(COTSInstanceNode node, T value);

  /**
   * @return the value as shown to a user; the element gives the context of the value (such as the
   *         currency of an amount)
   */
  public abstract String localize(T value, Element element);

  /**
   * Adds the element's value to message parameters, in the field's data type.
   */
  public abstract void addAsParameter(MessageParameters params, Element element);

  @Override
  public boolean isStoredAsXML() {
    return mappedXMLField != null;
  }

  /**
   * @return the field holding this field's XML ("mapXML"), else the service field it maps to
   */
  @Override
  public String getMappedServiceField() {
    return mappedXMLField != null ? mappedXMLField : super.getMappedServiceField();
  }

  @Override
  public boolean isPrivate() {
    return isPrivate;
  }

  public boolean isPrimeKey() {
    return isPrimeKey;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public String getDefaultReferencePath() {
    return defaultReferencePath;
  }

  public boolean hasDefaultValueOrReference() {
    return defaultValue != null || defaultReferencePath != null;
  }

  /**
   * @return the default of the field: the text of the node its default reference selects from the
   *         given (parent) element, else its default value with any function evaluated; null when it
   *         has neither
   */
  public String evaluateDefault(Element element) {
    if (defaultReferencePath != null) {
      return getValueViaXPath(element, defaultReferencePath);
    }
    return evaluateDefaultValue();
  }

  /**
   * As {@link #evaluateDefault(Element)}, for an element of either kind of document.
   */
  public String evaluateDefault(WrappedElement element) {
    if (defaultReferencePath != null) {
      if (element == null) {
        return null;
      }
      WrappedElement found = element.selectSingleNode(defaultReferencePath);
      if (found == null) {
        return null;
      }
      String text = found.getText();
      return text == null ? null : text.trim();
    }
    return evaluateDefaultValue();
  }

  private String evaluateDefaultValue() {
    if (defaultValue == null) {
      return null;
    }
    return SchemaFunctions.defaultValue(defaultValue);
  }

  /**
   * @param name the function name without its leading "%"
   * @return whether the field may default to the result of the function
   */
  protected boolean isValidDefaultFunction(String name) {
    return SchemaFunctions.isDefaultFunctionFor(name, getDataType());
  }

  protected boolean supportsFKReferenceAttribute() {
    return false;
  }

  protected boolean supportsCustomSearchAttribute() {
    return false;
  }

  public ForeignKeyReference_Id getForeignKeyReferenceId() {
    return foreignKeyReferenceId;
  }

  public boolean hasFKReference() {
    return foreignKeyReferenceId != null;
  }

  /**
   * @return the metadata of the field's foreign key reference, or null when it has none
   */
  public ForeignKeyReferenceMD getForeignKeyReferenceMD() {
    if (foreignKeyReferenceId == null) {
      return null;
    }
    return ForeignKeyReferenceMDCache.getForeignKeyReferenceMD(foreignKeyReferenceId);
  }

  /**
   * @return the entity the value refers to through the field's foreign key reference; null for a
   *         blank value or an entity that does not exist
   */
  public <E extends BusinessEntity> E getEntity(String value, Class<E> businessInterface) {
    if (StringUtilities.isBlankOrNull(value)) {
      return null;
    }
    ForeignKeyReferenceMD md = getForeignKeyReferenceMD();
    if (md == null) {
      throw LoggedException.raised(logger, "Field " + getPath() + " has no foreign key reference to find an entity with");
    }
    EntityId<?> id = md.getEntityId(Collections.singletonList(value.trim()));
    if (id == null) {
      return null;
    }
    Object entity = id.getEntity();
    return (entity == null) ? null : businessInterface.cast(entity);
  }

  public SchemaCustomSearchMD getCustomSearch() {
    return customSearch;
  }

  /**
   * @return how the field maps to a service: the field it maps to and, for a flattened field, the row
   *         it is kept in
   */
  public SchemaFieldMapping getMapping() {
    return new SchemaFieldMapping(super.getMappedServiceField(), getRowMapping());
  }

  /**
   * @return the row mapping of a flattened field (its own, or that of the field its row refers to),
   *         or null
   */
  public SchemaRowMapping getRowMapping() {
    if (rowMapping != null || rowReferencePath == null) {
      return rowMapping;
    }
    SchemaMDContainer parent = getParent();
    SchemaNodeMD referenced = (parent == null) ? null : parent.findNodeMDForPath(rowReferencePath);
    if (!(referenced instanceof SchemaFieldMD) || ((SchemaFieldMD<?>) referenced).getRowMapping() == null) {
      throw LoggedException.raised(logger, "No row mapping found by reference '" + rowReferencePath + "' of field "
          + getPath());
    }
    return ((SchemaFieldMD<?>) referenced).getRowMapping();
  }

  public boolean isFlattened() {
    return rowMapping != null || rowReferencePath != null;
  }

  /**
   * @return the XML text converted to the type of the service field
   */
  @SuppressWarnings("unchecked")
  public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField) {
    return serviceField.convertStringToWebType(stringValue);
  }

  /**
   * @return the service field's value as XML text
   */
  public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
    return serviceField.convertWebTypetoString(value);
  }

  /**
   * @return the XML text in a form that compares in the order of the field's values
   */
  public Comparable<?> convertToComparable(String value) {
    return (value == null) ? null : value.trim();
  }

  /**
   * @return the XML text in one form for each value, so that equal values give equal text
   */
  public String convertToStandardizedString(String value) {
    return (value == null) ? null : value.trim();
  }

  /**
   * @return null when the (non-blank) XML text is a valid value of the field, else the message
   *         saying why not
   */
  public ServerMessage isValidXMLStringValue(String value) {
    if (StringUtilities.isBlankOrNull(value)) {
      return null;
    }
    return privateIsValidXMLStringValue(value.trim());
  }

  /**
   * @return null when the trimmed, non-blank text is a valid value of the field
   */
  public ServerMessage privateIsValidXMLStringValue(String value) {
    return null;
  }

  public boolean mightNeedMasking() {
    return false;
  }

  public boolean mightNeedEncrypting() {
    return false;
  }

  /**
   * @return the value as shown to the user of a node of the instance; unmasked by default
   */
  public String mask(String originalValue, WrappedElement parent) {
    return originalValue;
  }

  /**
   * @return the value as shown to the user of a service body; unmasked by default
   */
  public String mask(String originalValue, SchemaMappingInstance valueInput) {
    return originalValue;
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    addAttribute(element, SchemaFieldAttribute.DATA_TYPE, getDataType());
    if (isPrimeKey) {
      addAttribute(element, SchemaFieldAttribute.IS_PRIME_KEY, true);
    }
    if (defaultValue != null) {
      addAttribute(element, SchemaFieldAttribute.DEFAULT, defaultValue);
    }
    if (defaultReferencePath != null) {
      addAttribute(element, SchemaFieldAttribute.DEFAULT_REF, defaultReferencePath);
    }
    if (foreignKeyReferenceId != null) {
      addAttribute(element, SchemaFieldAttribute.FK_REF, foreignKeyReferenceId.getTrimmedValue());
    }
    if (customSearch != null) {
      customSearch.addAttributes(element);
    }
    if (!context.includeMappingInfo()) {
      return;
    }
    if (isPrivate) {
      addAttribute(element, SchemaFieldAttribute.PRIVATE, true);
    }
    if (mappedXMLField != null) {
      addAttribute(element, SchemaGroupAttribute.MAP_XML, mappedXMLField);
    }
    if (rowReferencePath != null) {
      element.addElement(SchemaSpecialElementName.ROW.elementName()).addAttribute(
          SchemaRowAttribute.ROW_REF.attributeName(), rowReferencePath);
    } else if (rowMapping != null) {
      addRowElements(element, rowMapping);
    }
  }

  private static Element addRowElements(Element element, SchemaRowMapping mapping) {
    Element parentElement = element;
    if (mapping.getOwningMappings().getMappingsOwner() instanceof SchemaRowMapping) {
      parentElement = addRowElements(element, (SchemaRowMapping) mapping.getOwningMappings().getMappingsOwner());
    }
    Element row = parentElement.addElement(SchemaSpecialElementName.ROW.elementName());
    if (mapping.getServiceListName() != null) {
      row.addAttribute(SchemaRowAttribute.MAP_LIST.attributeName(), mapping.getServiceListName());
    }
    if (mapping.getChildTableName() != null) {
      row.addAttribute(SchemaRowAttribute.MAP_CHILD.attributeName(), mapping.getChildTableName());
    }
    for (Map.Entry<String, String> each : mapping.getCriteria().entrySet()) {
      row.addElement(each.getKey()).addAttribute(SchemaRowAttribute.IS.attributeName(), each.getValue());
    }
    for (Map.Entry<String, String> each : mapping.getDefaults().entrySet()) {
      row.addElement(each.getKey()).addAttribute(SchemaRowAttribute.DEFAULT.attributeName(), each.getValue());
    }
    return row;
  }
}
