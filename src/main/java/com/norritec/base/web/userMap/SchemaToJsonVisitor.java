/*
 * Serialises a schema metadata tree into a JavaScript object literal that becomes part of the UI
 * map sent to the client. A static convert method builds a visitor over a caller-owned
 * StringBuilder, and the schema's accept call drives the inherited traversal back into the visit
 * methods here. Containers (schema, list, group) become objects with a children array, and fields,
 * lookups and raw nodes become flat objects. Each property after the first is preceded by a comma.
 * Included schemas are expanded in place by temporarily switching the table that the base visitor
 * resolves physical fields against. Date, time and money fields add attributes taken from field
 * metadata, feature options and a service read of context labels.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.lookup.CustomStyleSheetFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.functions.SchemaFunctions;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaCustomSearchMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaMDNonContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaPhysicalStructureVisitor;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldMoneyAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldNumberAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaListAttribute;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class visits a schema object structure recursively building a JSON structure that is a part of the
 * out-bound UI Map sent to the client
 */
public final class SchemaToJsonVisitor extends SchemaPhysicalStructureVisitor {
  // Logger
  private final static Logger logger = LoggerFactory.getLogger(SchemaToJsonVisitor.class);

  // Private constants
  private final static String COLON = ":";
  /**
   * The text is a JavaScript literal rather than strict JSON: string values are wrapped in single
   * quotes (QUOTE) and passed through asJavaScriptLiteral.
   */
  private final static String OPEN = "{";
  private final static String CLOSE = "}";
  private final static String ARRAY_START = "[";
  private final static String ARRAY_END = "]";
  private final static String QUOTE = "'";
  private final static String COMMA = ",";
  /**
   * Column names read from each row of the context-label service list; the flag becomes the key
   * and the label becomes the value.
   */
  private final static String CONTEXT_LBL = "CONTEXT_LBL";
  private final static String CONTEXT_LABEL_TYPE_FLG = "CONTEXT_LABEL_TYPE_FLG";

  /**
   * Computed once per visitor in the constructor, so feature options are looked up only once for
   * each conversion.
   */
  private final boolean autoUiMapHelp;
  /**
   * Shared sink that every append call writes into, in traversal order; the caller owns it and can
   * read the result after convert returns.
   */
  private final StringBuilder out;
  /**
   * Emitted as the type attribute of the root schema node in place of the element type.
   */
  private final String schemaType;
  /**
   * Emitted as the root node's name in place of the schema's own node name.
   */
  private final String schemaName;

  /**
   * Constructor
   * 
   * @param aBuffer
   * @param type
   * @param name
   */
  private SchemaToJsonVisitor(final StringBuilder aBuffer, final String type, final String name) {
    out = aBuffer;
    schemaType = type;
    schemaName = name;
    autoUiMapHelp = getAutoUIMapHelp();
  }

  /**
   * If feature option "ui-map-help" is defined for CUSTOM_LOOK_AND_FEEL, return the value, otherwise use auto-help by
   * default.
   * 
   * @return
   */
  private boolean getAutoUIMapHelp() {
    // Defaults to true: auto-help stays on unless the option list exists and at least one entry's
    // value equals "off", ignoring case. A null list, an empty list, or values such as "on" all
    // give true.
    List<FeatureConfigurationOptionInfo> uiMapHelpOptions = FeatureConfigurationOptionsCache.getAllOptionsFor(
        ExternalSystemTypeLookup.constants.CUSTOM_LOOK_AND_FEEL, CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP);

    if (uiMapHelpOptions == null) {
      return true;
    }

    for (FeatureConfigurationOptionInfo each : uiMapHelpOptions) {
      if ("off".equalsIgnoreCase(each.getValue())) {
        return false;
      }
    }
    return true;
  }

  /**
   * Convert a Schema MD to a JSON structure
   * 
   * @param schemaMD
   * @param output
   * @param type
   * @param name
   */
  public static void convert(final SchemaMD schemaMD, final StringBuilder output, final String type, String name) {
    // Each call makes a fresh visitor, so nothing carries over between conversions except what is
    // already in the output buffer.
    SchemaToJsonVisitor me = new SchemaToJsonVisitor(output, type, name);
    schemaMD.accept(me);
  }

  /**
   * Convert a Schema MD to a JSON structure, overriding the root table
   * 
   * @param schemaMD
   * @param output
   * @param type
   * @param name
   * @param rootTableName
   */
  public static void convert(final SchemaMD schemaMD, final StringBuilder output, final String type, String name, String rootTableName) {

    SchemaToJsonVisitor me = new SchemaToJsonVisitor(output, type, name);
    // The override must happen before accept so that physical-field lookups for the root, such as
    // the DB-required check, resolve against the given table instead of the schema's own one.
    me.overrideTableId(new Table_Id(rootTableName));
    schemaMD.accept(me);
  }

  /* ****************************************************************
   * VISITOR-SPECIFIC IMPLEMENTATION STARTS HERE
   * **************************************************************** */

  @Override
  public void visitSchema(SchemaMD schema) {
    // The root uses the name passed to convert, not the node name stored in the metadata.
    visitArrayTypedContainer(schema, schemaName);
  }

  @Override
  public void visitList(SchemaListMD list) {
    visitArrayTypedContainer(list);
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    visitArrayTypedContainer(group);
  }

  /*
   * Visit a collection-typed container; the kind that resolves to a JSON array containing
   * name-value pairs for that container's attributes
   * Remaining children are just walked.
   * @param container
   */
  private void visitArrayTypedContainer(final SchemaMDContainer container) {
    visitArrayTypedContainer(container, container.getNodeName());
  }

  /*
   * Visit a collection-typed container; the kind that resolves to a JSON array containing
   * name-value pairs for that container's attributes
   * Remaining children are just walked.
   * @param container
   * @param nodeName
   */
  private void visitArrayTypedContainer(final SchemaMDContainer container, String nodeName) {
    // The name is always written first and without a leading comma, so every later property can
    // safely start with its own comma.
    append(OPEN);

    appendStringProperty(SchemaAttribute.NAME.attributeName(), nodeName);
    appendMetadata(container);

    // The children key is left out entirely for an empty container rather than written as an empty
    // array.
    boolean hasChildren = !container.getChildren().isEmpty();
    if (hasChildren) {
      append(COMMA);

      appendPropertyName("children");
      append(ARRAY_START);
      // The inherited visitContainer walks the children through visitChildren below, which writes
      // the commas between elements of the array.
      super.visitContainer(container);
      append(ARRAY_END);
    }

    // hasDescrLong is only a flag; the description text itself is not written. It is suppressed
    // when the ui-map-help option is off.
    if (container.hasDescription() && autoUiMapHelp) {
      append(COMMA);
      this.appendBooleanProperty("hasDescrLong", Boolean.TRUE);
    }
    append(CLOSE);
  }

  @Override
  public void visitLookup(SchemaFieldLookupMD field) {
    append(OPEN);

    addFieldProperties(field);
    append(COMMA);
    // The property key is the LOOKUP data-type value itself, and its value is the lookup field id,
    // so the client can tell this from a plain field by the presence of that key.
    appendStringProperty(SchemaDataType.LOOKUP.attributeValue(), field.getLookupFieldId().getTrimmedValue());

    append(CLOSE);
  }

  @Override
  public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
    append(OPEN);

    addFieldProperties(field);
    append(COMMA);
    // Same shape as visitLookup, but the key is the LOOKUP_BO value and the value is the business
    // object id.
    appendStringProperty(SchemaDataType.LOOKUP_BO.attributeValue(), field.getBusinessObjectId().getTrimmedValue());

    append(CLOSE);
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    append(OPEN);

    addFieldProperties(field);

    append(CLOSE);
  }

  /*
   * Adds properties common to both lookups and actual fields
   */
  private void addFieldProperties(SchemaFieldMD field) {
    // Writes name, mapping metadata, field metadata, an optional fkRef and then search attributes,
    // all in one object; the three field visitors rely on this fixed order for their comma
    // handling.
    appendStringProperty(SchemaAttribute.NAME.attributeName(), field.getNodeName());

    appendMetadata(field);
    appendFieldMetadata(field);

    ForeignKeyReference_Id fkRefId = field.getForeignKeyReferenceId();

    if (fkRefId != null) {
      append(",");
      appendStringProperty(SchemaFieldAttribute.FK_REF.attributeName(), fkRefId.getTrimmedValue());
    }

    // A custom search defined on the schema field takes precedence. The FK reference's zone is
    // used only when there is no custom search, and then only if fkRef is set.
    SchemaCustomSearchMD customSearch = field.getCustomSearch();
    if (customSearch != null) {
      getSearchAttributesFromSchemaFieldMD(customSearch);
    } else if (fkRefId != null) {
      getSearchAttributesFromFKRefMD(fkRefId);
    }
  }

  private void getSearchAttributesFromSchemaFieldMD(SchemaCustomSearchMD customSearch) {
    append(",");
    // With a sub-query zone, both zone ids go into a single search value joined by a comma, for
    // example zones Z1 and Z2 give 'Z1,Z2'.
    if (customSearch.getSubQuerySearchZoneId() != null) {
      appendStringProperty(
          SchemaFieldAttribute.SEARCH.attributeName(),
          customSearch.getSearchZoneId().getTrimmedValue().concat(",")
              .concat(customSearch.getSubQuerySearchZoneId().getTrimmedValue()));
    } else {
      appendStringProperty(SchemaFieldAttribute.SEARCH.attributeName(), customSearch.getSearchZoneId().getTrimmedValue());
    }

    if (customSearch.getSearchField() != null) {
      append(",");
      appendStringProperty(SchemaFieldAttribute.SEARCH_FIELD.attributeName(), customSearch.getSearchField());
    }
    if (customSearch.getSearchOut() != null) {
      append(",");
      appendStringProperty(SchemaFieldAttribute.SEARCH_OUT.attributeName(), customSearch.getSearchOut());
    }
  }

  private void getSearchAttributesFromFKRefMD(ForeignKeyReference_Id fkRefId) {
    // The reference id may not resolve to an entity; in that case fkRef has already been written
    // but no search attributes are added.
    ForeignKeyReference fkReference = fkRefId.getEntity();
    if (fkReference == null) {
      return;
    }
    ContentZone_Id searchZoneId = fkReference.getZoneId();
    if (searchZoneId != null) {
      append(",");
      appendStringProperty(SchemaFieldAttribute.SEARCH.attributeName(), searchZoneId.getTrimmedValue());

      // searchField is the referenced table's prime key column list, written only when the FK
      // reference has a zone.
      String searchField = getPKString(fkReference.getTable());
      if (searchField != null) {
        append(",");
        appendStringProperty(SchemaFieldAttribute.SEARCH_FIELD.attributeName(), searchField);
      }

    }

  }

  /*
   * Comma-separated list of the table's prime key field names
   * @param table
   * @return
   */
  private String getPKString(Table table) {
    Constraint primeKeyConstraint = table.fetchPrimeKeyConstraint();
    if (primeKeyConstraint == null) {
      // A table without a prime key constraint yields an empty string, not null.
      return "";
    }
    StringBuilder builder = new StringBuilder();
    ConstraintFields constFields = primeKeyConstraint.getFields();
    Iterator<ConstraintField> iter = constFields.iterator();

    while (iter.hasNext()) {
      ConstraintField constraintField = iter.next();
      builder.append(constraintField.getFieldId().getTrimmedValue());
      // The separator is placed only between entries, so fields A and B give "A, B" with no
      // trailing separator.
      if (iter.hasNext()) {
        builder.append(", ");
      }
    }

    return builder.toString();
  }

  @Override
  public void visitRaw(SchemaRawMD rawMD) {
    append(OPEN);

    appendStringProperty(SchemaAttribute.NAME.attributeName(), rawMD.getNodeName());
    appendMetadata(rawMD);
    appendRawMetadata(rawMD);

    append(CLOSE);
  }

  /*
   * Walks the children, expanding included schemas in place
   */
  @Override
  public void visitChildren(SchemaMDContainer container) {
    // Writes siblings comma-separated inside the parent's children array; the comma goes after
    // every node except the last one in the list.
    List<SchemaNodeMD> children = container.getChildren();
    Iterator<SchemaNodeMD> iter = children.iterator();

    while (iter.hasNext()) {
      SchemaNodeMD node = iter.next();

      // Mapped nodes dispatch back into the visit methods here, while include nodes are flattened
      // so that their mapped children appear as direct siblings. Any other node type aborts the
      // conversion with a logged exception.
      if (node instanceof MappedSchemaNodeMD) {
        node.accept(this);
      } else if (node instanceof AbstractSchemaIncludeMD) {
        privateVisitIncludedSchema((AbstractSchemaIncludeMD) node);
      } else {
        throw LoggedException.raised(logger, "Unanticipated node type " + node.getClass().getName());
      }

      if (iter.hasNext()) {
        append(",");
      }
    }
  }

  /*
   * Visits the mapped children of an included schema against its own table, then restores the original table
   */
  private void privateVisitIncludedSchema(AbstractSchemaIncludeMD node) {
    // The current table is saved so that fields after the include resolve against the outer
    // schema's table again once the included nodes are written.
    Table_Id originalTableId = this.getTableId();
    overrideTableIdFromSchemaId(node.getIncludedSchemaId());
    List<MappedSchemaNodeMD> result = new ArrayList<MappedSchemaNodeMD>();
    // addMappedChildren fills the list with the include's mapped nodes, which are then visited
    // against the included schema's table set just above.
    node.addMappedChildren(result);
    visitIterator(result.iterator());
    overrideTableId(originalTableId);
  }

  private void visitIterator(Iterator<MappedSchemaNodeMD> mappedNodeIter) {
    while (mappedNodeIter.hasNext()) {
      SchemaNodeMD node = mappedNodeIter.next();
      node.accept(this);
      if (mappedNodeIter.hasNext()) {
        append(",");
      }
    }
  }

  /*
   * All fields have names and types. The type attribute is also the field type name.
   * @param field
   */
  private void appendMetadata(final MappedSchemaNodeMD field) {
    // The SCHEMA case writes only the type, taken from the convert argument, and returns at once.
    // Root schemas therefore get no mdField, mapField or label.
    SchemaElementType type = field.getType();

    if (SchemaElementType.SCHEMA.equals(type)) {
      append(",");
      appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), schemaType);
      return;
    } else if (!SchemaElementType.FIELD.equals(type)) {
      // Superfluous but explicit
      append(",");
      appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), type.attributeValue());
      if (field.isList()) {
        // The cast relies on isList being true only for SchemaListMD instances.
        final SchemaListMD list = (SchemaListMD) field;

        // If a list defines its child table name, add it
        if (!StringUtilities.isBlankOrNull(list.getChildTableName())) {
          append(",");

          appendStringProperty(SchemaListAttribute.MAP_CHILD.attributeName(), list.getChildTableName());
        }

        // If a list defines its service list, add it
        if (!StringUtilities.isBlankOrNull(list.getServiceListName())) {
          append(",");

          appendStringProperty(SchemaListAttribute.MAP_LIST.attributeName(), list.getServiceListName());
        }
      }
    }

    // If a field defines its metadata field name, add it
    if (!StringUtilities.isBlankOrNull(field.getMdFieldName()) && !field.getMdFieldName().equals(field.getMappedServiceField())) {
      append(",");

      appendStringProperty(MappedSchemaNodeAttribute.MD_FIELD.attributeName(), field.getMdFieldName());
    }

    // If a field defines its service field name, add it
    if (!StringUtilities.isBlankOrNull(field.getMappedServiceField())) {
      append(",");

      appendStringProperty(MappedSchemaNodeAttribute.MAP_FIELD.attributeName(), field.getMappedServiceField());
    }

    String label = field.getLabel();
    // All fields get labels, if possible
    append(",");
    // The label is written even when it is null, since there is no guard here.
    appendStringProperty(MappedSchemaNodeAttribute.LABEL.attributeName(), label);

  }

  /*
   * @param field
   */
  private void appendFieldMetadata(final SchemaFieldMD field) {
    // Counts the context labels already written, so that a comma goes before every label except
    // the first.
    int startIndex = 0;
    // This leading comma is consumed by whatever comes next. Each time-zone flag below writes its
    // own trailing comma, so dataType always follows directly.
    append(",");

    final SchemaDataType schemaDataType = field.getDataType();

    if (schemaDataType.equals(SchemaDataType.DATE_TIME)) {
      SchemaFieldDateTimeMD dateTimeMd = (SchemaFieldDateTimeMD) field;

      if (dateTimeMd.usesPhysicalTimeZoneShifting()) {
        appendBooleanProperty(SchemaDateTimeAttribute.STD_TIME.attributeName(), Boolean.TRUE);
        append(",");
      }

      if (dateTimeMd.usesReferencedTimeZoneShifting()) {
        appendStringProperty(SchemaDateTimeAttribute.STD_TIME_REF.attributeName(), dateTimeMd.getReferencedTimeZoneXPath());
        append(",");
      }

      if (dateTimeMd.usesDisplayRefTimeZoneShifting()) {
        appendStringProperty(SchemaDateTimeAttribute.DISPLAY_REF.attributeName(), dateTimeMd.getDisplayRefTimeZoneXPath());
        append(",");
      }
    }

    String dataType = schemaDataType.attributeValue();
    appendStringProperty(SchemaFieldAttribute.DATA_TYPE.attributeName(), dataType);

    if (field.isPrimeKey()) {
      append(",");
      appendBooleanProperty(SchemaFieldAttribute.IS_PRIME_KEY.attributeName(), true);
    }

    // A field is marked required if the schema says so or if the backing physical table column is
    // required.
    if (field.isRequired() || requiredInDB(field)) {
      append(",");
      appendBooleanProperty(SchemaFieldAttribute.REQUIRED.attributeName(), true);
    }

    // check if the field is MONEY and if the currency reference is defined in
    // the schema
    if (schemaDataType.equals(SchemaDataType.MONEY)) {
      // The casts rely on MONEY and NUMBER data types being carried by the matching metadata
      // subclasses.
      SchemaFieldMoneyMD moneyMd = (SchemaFieldMoneyMD) field;

      if (moneyMd.hascurrencyReferencePath()) {
        append(",");
        appendStringProperty(SchemaFieldMoneyAttribute.CURRENCY_REF.attributeName(), moneyMd.getCurrencyReferenceXPath());
      }
    }

    if (schemaDataType.equals(SchemaDataType.NUMBER)) {
      SchemaFieldNumberMD numberMd = (SchemaFieldNumberMD) field;

      if (numberMd.hascurrencyReferencePath()) {
        append(",");
        appendStringProperty(SchemaFieldNumberAttribute.CURRENCY_REF.attributeName(), numberMd.getCurrencyReferenceXPath());
      }
    }

    // Size information is looked up by the metadata field name, not by the node name.
    appendSizeInformation(field, schemaDataType);

    if (field.hasDescription() && autoUiMapHelp) {
      append(COMMA);
      this.appendBooleanProperty("hasDescrLong", Boolean.TRUE);
    }

    if (field.hasDefaultValueOrReference()) {
      String defaultValue = field.getDefaultValue();
      String defaultValueReferencePath = field.getDefaultReferencePath();

      if (!StringUtilities.isBlankOrNull(defaultValue)) {
        // Check for context variable
        if (SchemaFunctions.isContextFunction(defaultValue.substring(1))) {
          append(",");

          int parenStartIndex = defaultValue.indexOf('(');
          int parenEndIndex = defaultValue.indexOf(')');
          defaultValue = defaultValue.substring(parenStartIndex + 1, parenEndIndex);

          appendStringProperty(SchemaFieldAttribute.DEFAULT.attributeName() + "Context", defaultValue);
        } else {
          append(",");
          // Default to Oracle date/time, etc functions
          if (schemaDataType.equals(SchemaDataType.DATE_TIME) &&
              "CurrentDateTime".equals(defaultValue.substring(1))) {
            appendStringProperty(SchemaFieldAttribute.DEFAULT.attributeName() + "Value",
                "[$oraCurrentDatetime]");
          } else if ("CurrentUser".equals(defaultValue.substring(1))) {
            appendStringProperty(SchemaFieldAttribute.DEFAULT.attributeName() + "Value",
                "[$oraCurrentUser]");
          } else if ("CurrentDate".equals(defaultValue.substring(1))) {
            appendStringProperty(SchemaFieldAttribute.DEFAULT.attributeName() + "Value",
                "[$oraCurrentDate]");
          } else {
            appendStringProperty(SchemaFieldAttribute.DEFAULT.attributeName() + "Value", SchemaFunctions.defaultValue(defaultValue));
          }
        }
      }

      // A reference path is written in addition to any literal default, so a field can carry both
      // defaultValue and defaultRef.
      if (!StringUtilities.isBlankOrNull(defaultValueReferencePath)) {
        append(",");

        appendStringProperty(SchemaFieldAttribute.DEFAULT_REF.attributeName(), defaultValueReferencePath);
      }
    }

    /*
     * Append context labels for date and time fields
     */

    if (schemaDataType.equals(SchemaDataType.DATE_TIME) || schemaDataType.equals(SchemaDataType.DATE) ||
        schemaDataType.equals(SchemaDataType.TIME)) {
      // Every date, datetime or time field triggers a service read of the context-label
      // repository, keyed by the session's language and the field's metadata name.
      PageHeader header = new PageHeader();

      RequestContext context = SessionHolder.getSession().getRequestContext();

      header.put("LANGUAGE_CD", context.getLanguageCode());
      header.put("FLD_NAME", field.getMdFieldName());
      PageBody pageBody = ServiceDispatcher.readItem("F1-FieldCtxtLblRepo", header, context);

      ItemList<? extends ListBody> fieldContextLabelsList = pageBody.getList("FIELD_CONTEXT_LABELS_LIST");

      append(",");
      appendPropertyName("contextLabels");
      append(ARRAY_START);

      // Each label is written as {FLAG:'label'}, with an unquoted key. An empty service list still
      // produces contextLabels:[].
      for (ListBody listBody : fieldContextLabelsList.getListBodies()) {
        if (startIndex != 0) {
          append(COMMA);
        }
        append("{");
        append(WebStringUtilities.asJavaScriptLiteral(listBody.getString(CONTEXT_LABEL_TYPE_FLG).trim()));
        append(COLON);
        append(QUOTE);
        append(WebStringUtilities.asJavaScriptLiteral(listBody.getString(CONTEXT_LBL).trim()));
        append(QUOTE);
        append("}");
        ++startIndex;
      }
      append(ARRAY_END);
    }
  }

  /*
   * @param rawMD
   */
  private void appendRawMetadata(final SchemaRawMD rawMD) {
    // Raw nodes carry only the required flag beyond the common metadata, using the same
    // schema-or-database rule as fields.
    if (rawMD.isRequired() || requiredInDB(rawMD)) {
      append(",");

      appendBooleanProperty(SchemaFieldAttribute.REQUIRED.attributeName(), true);
    }
  }

  /*
   * Whether the physical table field behind this node is required; false if there is none.
   */
  private boolean requiredInDB(final SchemaMDNonContainer nonContainerNode) {
    // getPhysicalTableField is inherited and resolves against the table currently in effect, which
    // the include handling and the rootTableName override change.
    TableField dbFieldInfo = getPhysicalTableField(nonContainerNode, true);
    if (null == dbFieldInfo) {
      return false;
    } else {
      // The flag is read through isTrue on the column's required value.
      return dbFieldInfo.getIsRequired().isTrue();
    }
  }

  private void appendSizeInformation(final SchemaFieldMD field, final SchemaDataType schemaDataType) {
    String fieldName = field.getMdFieldName();
    FieldMetaData fieldMd = FieldMetaDataRepository.getFieldMetaData(fieldName);

    // Fields with no repository metadata get no precision or scale.
    if (fieldMd == null) {
      return ;
    }

    if (schemaDataType.isStringBased()) {
      int precision = fieldMd.getIntPrecision();

      // For string-based types, a precision of zero is treated as "no size" and nothing is
      // written.
      if (precision == 0) {
        return;
      }

      append(",");
      appendIntegerProperty("precision", precision);
    } else if (schemaDataType.equals(SchemaDataType.NUMBER) || schemaDataType.equals(SchemaDataType.MONEY)) {
      // Number and money types always write precision and scale, including zeros. Other non-string
      // types, such as dates, get neither.
      int precision = fieldMd.getIntPrecision();
      append(",");
      appendIntegerProperty("precision", precision);
      int scale = fieldMd.getScale();
      append(",");
      appendIntegerProperty("scale", scale);
    }
  }

  private void appendIntegerProperty(final String name, final int value) {
    appendPropertyName(name);
    append(Integer.toString(value));
  }

  private void appendBooleanProperty(final String name, final boolean value) {
    appendPropertyName(name);
    append(Boolean.toString(value));
  }

  /**
   * Every string value is escaped and single-quoted, so a null or blank value still yields a
   * quoted property.
   */
  private void appendStringProperty(final String name, final String value) {
    appendPropertyName(name);
    append(QUOTE);
    append(WebStringUtilities.asJavaScriptLiteral(value));
    append(QUOTE);
  }

  private void appendPropertyName(final String name) {
    append(name);
    append(COLON);
  }

  /**
   * This is the single write point into the shared buffer; nothing is ever removed, so any comma
   * written here stays in the output.
   */
  private void append(final String aString) {
    out.append(aString);
  }
}
