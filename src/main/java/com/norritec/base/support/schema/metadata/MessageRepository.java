/*
 * Builds the ServerMessages that schema metadata reports, such as parse errors or values that do
 * not fit their field. Each static builder fills a MessageParameters in a fixed order and asks the
 * shared instance for the numbered message, which comes from the StandardMessages constants.
 * Parameters are positional, so their order decides which value lands in which substitution of the
 * message text. A caller such as AbstractSchemaIncludeMD only picks the builder and passes raw
 * strings. The builders keep no state between calls apart from the shared instance.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * The messages of schema metadata: problems of a schema definition found while parsing it, and
 * values of instances that do not fit their field.
 */
public class MessageRepository extends StandardMessages {

  /**
   * Created by the first getInstance call and reused afterwards by every builder that resolves its
   * own message number.
   */
  private static MessageRepository instance;

  public static MessageRepository getInstance() {
    // Lazy creation: the instance exists only once some message is first built.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The expected root name becomes the first substitution and the actual name the second.
   */
  public static ServerMessage schemaRootNodeNameIncorrect(String expectedName, String actualName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(expectedName);
    params.addRawString(actualName);
    // getMessage pairs the message constant with the ordered parameters to produce the
    // ServerMessage.
    return getInstance().getMessage(SCHEMA_ROOT_NODE_NAME_INCORRECT, params);
  }

  public static ServerMessage listCannotSpecifyBothMapListAndMapXML(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(LIST_NODE_CANNOT_SPECIFY_BOTH_MAPLIST_MAPXML, params);
  }

  public static ServerMessage unknownFieldDataType(String path, String dataType) {
    MessageParameters params = new MessageParameters();
    // The data type goes before the path. Several builders below follow the same shape: the
    // offending value first and the node path last.
    params.addRawString(dataType);
    params.addRawString(path);
    return getInstance().getMessage(UNKNOWN_FIELD_DATA_TYPE, params);
  }

  public static ServerMessage invalidXMLBooleanValue(String path, String attributeName, String value) {
    MessageParameters params = new MessageParameters();
    // Three parameters in order: the value, the attribute name, then the node path.
    params.addRawString(value);
    params.addRawString(attributeName);
    params.addRawString(path);
    return getInstance().getMessage(INVALID_XML_BOOLEAN_VALUE, params);
  }

  public static ServerMessage invalidSchemaNodeType(String path, String type) {
    MessageParameters params = new MessageParameters();
    params.addRawString(type);
    params.addRawString(path);
    return getInstance().getMessage(INVALID_SCHEMA_NODE_TYPE, params);
  }

  public static ServerMessage invalidDefaultFunction(String path, String defaultValue) {
    // The rejected default value comes first and the path second, matching the other
    // value-then-path builders.
    MessageParameters params = new MessageParameters();
    params.addRawString(defaultValue);
    params.addRawString(path);
    return getInstance().getMessage(INVALID_DEFAULT_FUNCTION, params);
  }

  /**
   * Carries only the version value and no node path.
   */
  public static ServerMessage invalidSchemaVersion(String version) {
    MessageParameters params = new MessageParameters();
    params.addRawString(version);
    return getInstance().getMessage(INVALID_SCHEMA_VERSION_ATTRIBUTE_VALUE, params);
  }

  public static ServerMessage invalidPageAction(String pageAction) {
    MessageParameters params = new MessageParameters();
    // Reuses the general invalid-format message. The second parameter is the literal attribute
    // name pageAction rather than a caller-supplied name, so this message takes no path.
    params.addRawString(pageAction);
    params.addRawString("pageAction");
    return getInstance().getMessage(INVALID_FORMAT_FOR_SCHEMA_FIELD, params);
  }

  public static ServerMessage listFilteringOnlyAppliesToMappedLists(String path) {
    // The list-filtering builders here pass only the node path, except the function variant below,
    // which also passes the value.
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_LIST_FILTERING_ONLY_APPLIES_TO_MAPPED_LISTS, params);
  }

  public static ServerMessage listFilteringDuplicateCriteriaField(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_LIST_FILTERING_DUPLICATE_CRITERIA_FIELD, params);
  }

  public static ServerMessage listFilteringOnlyIsCriteriaAllowed(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_LIST_FILTERING_ONLY_IS_CRITERIA_ALLOWED, params);
  }

  public static ServerMessage listFilteringNoSupportForFunctions(String path, String value) {
    MessageParameters params = new MessageParameters();
    // The value comes before the path, so the path is the second substitution here, not the only
    // one.
    params.addRawString(value);
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_LIST_FILTERING_IS_NO_SUPPORT_FOR_FUNCTIONS, params);
  }

  public static ServerMessage fieldCannotSpecifyBothMapFieldAndMapXML(String path) {
    // Mapping conflicts like this one carry only the node path; the message text itself says which
    // two attributes clash.
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(FIELD_MAPPING_CANNOT_SPECIFY_BOTH_MAPFIELD_AND_MAPXML, params);
  }

  public static ServerMessage fieldCannotHaveBothDefaultAndDefaultRef(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(FIELD_CANNOT_HAVE_DEFAULT_VAL_AND_DEF_REF, params);
  }

  public static ServerMessage onlyOneRowMappingChildAllowed(String path) {
    // The row-mapping builders that follow each take just the node path, one message per distinct
    // rule broken.
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(ONLY_ONE_ROW_MAPPING_CHILD_ALLOWED, params);
  }

  public static ServerMessage fieldMustHaveMapAttributeIfHasRowMapping(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(FIELD_MUST_HAVE_MAP_ATTRIBUTE_IF_HAS_ROW_MAPPING, params);
  }

  public static ServerMessage rowMappingCannotSpecifyBothListNameAndRowRef(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(ROW_MAPPING_CANNOT_SPECIFY_BOTH_LISTNAME_OR_ROWREF, params);
  }

  public static ServerMessage firstRowMappingMustHaveListName(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(FIRST_ROW_MAPPING_MUST_HAVE_LISTNAME_ATTRIBUTE, params);
  }

  public static ServerMessage rowMappingMustSpecifyListNameOrRowRef(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(ROW_MAPPING_MUST_SPECIFY_EITHER_LISTNAME_OR_ROWREF, params);
  }

  public static ServerMessage rowFieldRequiresDefaultOrIs(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(ROW_FIELD_REQUIRES_DEFAULT_OR_IS_ATTRIBUTE, params);
  }

  public static ServerMessage rowFieldCanHaveOnlyOneOfDefaultOrIs(String path) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(ROW_FIELD_CAN_HAVE_ONLY_ONE_OF_DEFAULT_OR_IS_ATTRIBUTE, params);
  }

  public static ServerMessage noSchemaForInclude(String path, String schemaName) {
    // The schema name comes before the path. AbstractSchemaIncludeMD passes an empty string for
    // the name when the include node has no name attribute, so the first substitution is then
    // blank.
    MessageParameters params = new MessageParameters();
    params.addRawString(schemaName);
    params.addRawString(path);
    return getInstance().getMessage(NO_SCHEMA_FOR_INCLUDE, params);
  }

  public static ServerMessage schemaLookupBOMissing(String path) {
    // Only the path of the node lacking its business object is passed.
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_LOOKUP_BO_MISSING, params);
  }

  public static ServerMessage schemaInvalidBooleanFormat(String value) {
    // The value-format builders for booleans, dates, date-times and times carry only the offending
    // value, with no field name or path.
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    return getInstance().getMessage(SCHEMA_INVALID_BOOLEAN_FORMAT, params);
  }

  public static ServerMessage schemaInvalidDateFormat(String value) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    return getInstance().getMessage(SCHEMA_INVALID_DATE_FORMAT, params);
  }

  public static ServerMessage schemaInvalidDateTimeFormat(String value) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    return getInstance().getMessage(SCHEMA_INVALID_DATETIME_FORMAT, params);
  }

  public static ServerMessage schemaInvalidTimeFormat(String value) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    return getInstance().getMessage(SCHEMA_INVALID_TIME_FORMAT, params);
  }

  public static ServerMessage schemaInvalidLookupValue(String value, String lookupFieldName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    // The lookup field name is added with addField, not addRawString, unlike the raw strings the
    // other parameters use.
    params.addField(lookupFieldName);
    return getInstance().getMessage(SCHEMA_INVALID_LOOKUP_VALUE, params);
  }

  public static ServerMessage schemaInvalidExtendedLookupValue(String value, BusinessObject_Id businessObjectId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    // The business object enters as its trimmed value, so the message gets the id's text rather
    // than the id object.
    params.addRawString(businessObjectId.getTrimmedValue());
    return getInstance().getMessage(SCHEMA_INVALID_EXTENDED_LOOKUP_VALUE, params);
  }

  public static ServerMessage multipleMasksForASchemaFieldError(String mdFieldName) {
    MessageParameters params = new MessageParameters();
    // The metadata field name is added as a field parameter, as in the lookup value message.
    params.addField(mdFieldName);
    return getInstance().getMessage(MULTIPLE_MASKS_FOR_A_FIELD, params);
  }

  /**
   * A schema attribute holding an invalid XPath, reported with the given standard message number.
   */
  public static ServerMessage invalidXPathAttribute(int messageNumber, String path, String attributeName, String value) {
    // Unlike the other builders, the message number comes from the caller, so one builder serves
    // each XPath-valued attribute with its own number. For example, AbstractSchemaNumberFieldMD
    // hands INVALID_XPATH_IN_CURRENCY_REF to getXPathAttribute for its currencyRef attribute.
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    params.addRawString(attributeName);
    params.addRawString(path);
    // The caller-supplied number is resolved exactly like the fixed constants used elsewhere.
    return getInstance().getMessage(messageNumber, params);
  }

  /**
   * A number that is not valid for the field (the field may be null when unknown).
   */
  public static ServerMessage schemaInvalidNumericFormat(String value, AbstractSchemaNumberFieldMD<?> field) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    // With a null field the message gets a single parameter, the value; otherwise the field name
    // becomes the second. AbstractSchemaNumberFieldMD passes itself in both of its calls, for text
    // that is not a number and for a number that does not fit.
    if (field != null) {
      params.addRawString(field.getName());
    }
    return getInstance().getMessage(SCHEMA_INVALID_NUMERIC_FORMAT, params);
  }

  /**
   * A path step that names no node of the schema.
   */
  public static ServerMessage schemaPathNoSuchNode(String path, String nodeName) {
    MessageParameters params = new MessageParameters();
    // The unmatched node name comes first, then the path being followed.
    params.addRawString(nodeName);
    params.addRawString(path);
    return getInstance().getMessage(SCHEMA_PATH_NO_SUCH_NODE, params);
  }

  /**
   * A string longer than the metadata field of its schema field allows.
   */
  public static ServerMessage schemaStringValueTooLong(String value, String fieldName, int maxLength) {
    // Delegates to the inherited valueTooLong with the same three arguments in the same order, so
    // no parameters are built here and getInstance is not called.
    return valueTooLong(value, fieldName, maxLength);
  }
}
