/*
 * Records changes to a business object's XML CLOB fields into XML resolution tables.
 * createXmlMapping first loads a per-table map from each CLOB field to its XPath in the physical
 * BO schema, or builds and stores that map, and it keeps both the map and the parsed schema in
 * instance fields. It must therefore run before compareAndUpdateXmlChanges, which reads both. The
 * compare step walks the old and new BO documents. Primary-table fields are compared at absolute
 * XPaths, while child-table occurrences are paired by key values, falling back to production key
 * tables, and are compared at relative XPaths. Each changed occurrence becomes one INSERT of its
 * new values plus its key values, and a row of nulls keyed by the primary key is inserted when no
 * primary-table insert happened.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.serviceScript.XMLDifference;
import com.norritec.base.api.serviceScript.XMLUtilities;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds per-run state: the data area with the stored mapping, the mapping itself and the parsed
 * physical BO schema, so one instance serves one BO from createXmlMapping through later compare
 * calls.
 */
public class XmlResolutionAlgHelper_Impl extends GenericBusinessComponent implements XmlResolutionAlgHelper {
  private static final Logger logger = LoggerFactory.getLogger(XmlResolutionAlgHelper_Impl.class);

  /**
   * This is the data area instance that has the xml mapping saved as a DME structure.
   */
  private DataAreaInstance dataArea = null;

  /**
   * Prefixes for numbered bind names: CLOB values bind as bindVal0, bindVal1 and so on, and key
   * values as pkVal0, pkVal1; retrievePKValue uses pkVal on its own.
   */
  private static final String BIND_VALUE = "bindVal";
  private static final String BIND_PK_VALUE = "pkVal";
  private static final String CX_ID_FLD = "CX_ID";
  private static final String CI_ID_FLD = "CI_ID";
  /**
   * Together with SQL_SELECT_WHERE_CIID_LIKE and a key table name these form SELECT CX_ID FROM
   * <table> WHERE CI_ID LIKE :pkVal.
   */
  private static final String SQL_SELECT_CXID_FRM = "SELECT CX_ID FROM ";
  private static final String SQL_SELECT_WHERE_CIID_LIKE = " WHERE CI_ID LIKE :";

  // Data Area constants
  private static final String DATA_AREA_CD = "F1-CVXMLProcRecRunVars";
  /**
   * Element names in the data area: bo holds the BO id, and each tableList entry holds tableName,
   * tableXPath and a fieldList of fieldName and xpathValue pairs.
   */
  private static final String DATA_AREA_BO = "bo";
  private static final String DATA_AREA_LIST_TBL = "tableList";
  private static final String DATA_AREA_TBL_NAME = "tableName";
  private static final String DATA_AREA_TBL_XPATH = "tableXPath";
  private static final String DATA_AREA_LIST_FLD = "fieldList";
  private static final String DATA_AREA_FLD_NAME = "fieldName";
  private static final String DATA_AREA_XPATH = "xpathValue";

  // XPath-related constants
  private static final String XPATH_ALL = "//";
  /**
   * XPATH_TOP_WILDCARD is the table XPath of the primary table and also replaces the root step of
   * schema paths, so paths match BO documents whatever their root element is called.
   */
  private static final String XPATH_TOP = "/";
  private static final String XPATH_TOP_WILDCARD = "/*";

  /**
   * CLOB field ids per table, filled from the MO table tree only while a new mapping is being
   * built.
   */
  private Map<Table_Id, List<Field_Id>> tableClobFldMap = null;

  /**
   * Keyed by trimmed table name; each value carries the table XPath and a map from CLOB field name
   * to absolute field XPath.
   */
  private Map<String, SchemaTblClobMapping> tableClobSchemaMap = null;

  /**
   * Physical BO schema as a document, refreshed on each createXmlMapping; child key XPaths are
   * looked up in it during comparison.
   */
  private Document physicalBOSchema = null;

  /**
   * Passing null replaces any held instance with a fresh, empty data area, so the next
   * createXmlMapping finds no tableList and builds and stores a new mapping.
   */
  public void setDataArea(DataAreaInstance dataAreaInstance) {
    dataArea = dataAreaInstance;
    // Create the data area instance if none was passed in.
    if (dataArea == null) {
      dataArea = createDataAreaInstance(DATA_AREA_CD);
    }
  }

  public DataAreaInstance getDataArea() {
    return dataArea;
  }

  /**
   * The stored mapping is reused when the data area already has tableList entries. Only when none
   * exist are the MO's CLOB fields read and XPaths derived, and the result is saved back only if
   * at least one table has CLOB fields.
   */
  public void createXmlMapping(MaintenanceObjectInfo moInfo, BusinessObjectInfo physicalBOInfo) {

    if (dataArea == null) {
      dataArea = createDataAreaInstance(DATA_AREA_CD);
    }

    // Retrieve the mapping saved in the Data Area into a map
    tableClobSchemaMap = retrieveTableClobSchemaMap(dataArea);

    // Grab the Physical BO Schema
    physicalBOSchema = physicalBOInfo.getSchemaMD().toXMLDocument();

    if (tableClobSchemaMap == null) {
      logger.info("There is no initial data in DA. Creating CLOB/XML Mapping and storing to Data Area.");

      // Must exist before buildTableClobFieldList, which puts into it while walking the table
      // tree.
      tableClobFldMap = new HashMap<Table_Id, List<Field_Id>>();

      // Read in all the XML/CLOB fields for the MO/BO
      buildTableClobFieldList(moInfo);

      // Build the mapping for schema
      tableClobSchemaMap = buildTableClobSchemaMap(moInfo.getPrimaryTableId().getTrimmedValue(), physicalBOSchema,
          tableClobFldMap);
      // Save the mapping into the Data Area
      if (tableClobSchemaMap != null && !tableClobSchemaMap.isEmpty()) {
        updateDataArea(physicalBOInfo.getBusinessObjectId().getTrimmedValue(), tableClobSchemaMap);
      }
    }

  }

  /**
   * Relies on createXmlMapping having set tableClobSchemaMap and physicalBOSchema.
   * primaryKeyMapping holds the primary row's key values, which go into every inserted row; on a
   * shared field the child's own key value takes precedence.
   */
  public void compareAndUpdateXmlChanges(final Document oldDetails, final Document newDetails,
      final Table_Id primary, final BusinessObjectInfo boInformation, final Map<Field_Id, String> primaryKeyMapping) {

    updateChanges(oldDetails, newDetails, tableClobSchemaMap, primary, primaryKeyMapping);
  }

  public String determineFieldXPath(Document schemaDoc, String primaryTable, String table, String field) {

    Node node = null;
    String xpath = null;

    // Table names compare ignoring case, but mapField and mapChild values must match exactly,
    // because they go straight into the XPath text.
    if (table.equalsIgnoreCase(primaryTable)) {
      node = schemaDoc.selectSingleNode("/schema/*[@mapField='" + field + "']");
      if (node != null) {
        xpath = node.getPath();

        // Wildcard the BO root element
        return wildcardBORootElem(xpath);

      }
    } else {

      node = schemaDoc.selectSingleNode("//*[@mapChild='" + table + "']" + "/*[@mapField='" + field + "']");

      if (node != null) {
        xpath = node.getPath();

        // Wildcard the BO root element
        return wildcardBORootElem(xpath);

      }
    }

    logger.info("XPATH for field [" + table + "." + field + "] not found.");

    return null;
  }

  /**
   * This method derives xpath of a table using the schema document passed in as parameter
   *
   * @param schemaDoc
   * @param primaryTable
   * @param table
   */
  public String determineTableXPath(Document schemaDoc, String primaryTable, String table) {

    Node node = null;
    String xpath = null;

    if (table.equalsIgnoreCase(primaryTable)) {

      xpath = XPATH_TOP_WILDCARD;
      return xpath;

    } else {
      node = schemaDoc.selectSingleNode("//*[@mapChild='" + table + "']");
      if (node != null) {
        xpath = node.getPath();

        // Wildcard the BO root element
        return wildcardBORootElem(xpath);

      }
    }

    logger.info("XPATH for table [" + table + "] not found.");
    return null;
  }

  /**
   * This method processes the "primary" table fields for updates
   *
   * @param tableName
   * @param clobFields
   * @param docOldBODetails
   * @param docNewBODetails
   * @param primaryKeyMapping
   */
  private boolean processPrimaryTableChanges(final String tableName, final Map<String, String> clobFields,
      final Document docOldBODetails, final Document docNewBODetails, final Map<Field_Id, String> primaryKeyMapping) {

    Node oldNodes = null;
    Node newNodes = null;

    String xmlResolutionTable = null;

    // Store new values of fields that changed
    Map<String, String> newValues = new HashMap<String, String>();

    // Each field's absolute XPath is applied to both whole BO documents. The new text is kept only
    // when both nodes exist and differ; otherwise the field is put with null. Every field
    // therefore gets an entry, so newValues is empty only when clobFields is.
    for (Map.Entry<String, String> clobFld : clobFields.entrySet()) {

      String resolvedValue = null;
      String fieldName = clobFld.getKey();
      String xpath = clobFld.getValue();

      oldNodes = docOldBODetails.selectSingleNode(xpath);
      newNodes = docNewBODetails.selectSingleNode(xpath);

      if (newNodes != null && oldNodes != null && (isNodeChanged((Element) oldNodes, (Element) newNodes))) {
        resolvedValue = newNodes.getText();
      }

      newValues.put(fieldName, resolvedValue);
    }

    if (newValues.isEmpty())
      return false;

    // The resolution table name comes from ConversionTableHelper; returning true afterwards tells
    // updateChanges not to insert the default primary row.
    xmlResolutionTable = ConversionTableHelper.getXmlTable(tableName);

    // Save changes into XML Resolution tables
    executeUpdateXmlResTable(xmlResolutionTable, newValues, primaryKeyMapping);
    return true;
  }

  private String deriveFieldRelativeXPath(String tblXPath, String absoluteFieldXPath) {

    if (!absoluteFieldXPath.contains(tblXPath)) {
      logger.info("FAILED deriving Field relative XPath.\nTable XPath [" + tblXPath + "]\nField absolute XPath ["
          + absoluteFieldXPath + "]");
      return null;
    }

    return absoluteFieldXPath.replace(tblXPath, ".");

  }

  /**
   * This method processes a "Child" table fields for updates
   *
   * @param primaryTblName
   * @param tblClobMap
   * @param docOldBODetails
   * @param docNewBODetails
   * @param primaryKeyMapping
   */

  private void processChildTableChanges(String primaryTblName, SchemaTblClobMapping tblClobMap,
      Document docOldBODetails, Document docNewBODetails, Map<Field_Id, String> primaryKeyMapping) {

    List<Node> newChildEntries = null;
    List<Node> oldChildEntries = null;
    String childTableXPath = null;
    String tblName = null;
    Table_Id tblId = null;
    Node tempNode = null;
    ConversionTableMD cnvTblMd = null;

    // Fields and their relative xpath values
    Map<String, String> clobFields = new HashMap<String, String>();
    Map<Field_Id, String> childPKMapping = null;

    // Conversion metadata of the child table is needed by the second matching step to find
    // production key tables.
    tblId = tblClobMap.getTblId();
    cnvTblMd = ConversionTableMDCache.getConversionTableMD(tblId);

    tblName = tblClobMap.getTblName();
    // Grab the table XPath
    childTableXPath = tblClobMap.getTblXPath();

    // For each field CLOB field Build a map that has a field name and a
    // relative XPath, and convert field's absolute XPath to relative xPath
    for (Map.Entry<String, String> fieldEntry : tblClobMap.getClobMapping().entrySet()) {
      // Child entries are compared as separate nodes, so field XPaths are made relative to the
      // table XPath before use.
      clobFields.put(fieldEntry.getKey(), deriveFieldRelativeXPath(childTableXPath, fieldEntry.getValue()));
    }

    // Retrieve the primary key map for a child
    childPKMapping = mapChildPKs(tblId, childTableXPath, physicalBOSchema, primaryTblName);

    // For each NEW occurrence of the child nodes
    newChildEntries = docNewBODetails.selectNodes(childTableXPath);

    // For the OLD corresponding occurrence of the child nodes
    oldChildEntries = docOldBODetails.selectNodes(childTableXPath);

    Map<Node, Map<Field_Id, String>> oldNodesPKValues = new HashMap<Node, Map<Field_Id, String>>();

    for (Node tempOld : oldChildEntries) {

      Document tempOldDoc = stringToDocument(tempOld.asXML());
      oldNodesPKValues.put(tempOld, acquireMapValues(tempOldDoc, childPKMapping));

    }

    // Iterate through all new and old occurrences
    for (Node currNew : newChildEntries) {

      tempNode = null;
      Map<Field_Id, String> newChildPkValues = null;
      Map<Field_Id, String> oldChildPKValues = null;
      Node currOld = null;
      tempNode = null;

      // look for any CLOB field present in the new child entry
      for (Map.Entry<String, String> clobField : clobFields.entrySet()) {
        tempNode = currNew.selectSingleNode(clobField.getValue());
        if (tempNode != null) {
          break;
        }
      }

      // child entry might have only non-CLOB fields, so process it only if a
      // CLOB field is present
      if (tempNode != null) {

        // Only entries holding at least one mapped CLOB field reach here; reparsing lets the key
        // XPaths apply to this entry alone.
        Document currNewDoc = stringToDocument(currNew.asXML());

        newChildPkValues = acquireMapValues(currNewDoc, childPKMapping);

        /// FIRST MATCHING OPERATION
        // The Old-to-New child node matching is done as follows:
        // the PK values of the new child node are matched against the PK
        // values of the old child nodes.

        for (Node tempOld : oldChildEntries) {

          // The first old entry in list order that passes areFieldValuesTheSame wins; that check
          // compares only keys present in both maps.
          oldChildPKValues = oldNodesPKValues.get(tempOld);
          if (areFieldValuesTheSame(newChildPkValues, oldChildPKValues)) {
            currOld = tempOld;
            break;
          }
        }

        /// SECOND MATCHING OPERATION
        // Matching Operation using the old keys from the production key tables
        if (currOld == null) {
          // When no old entry shares the new key values, the new values are looked up in
          // production key tables to find the old keys; an entry still without a match is logged
          // and left out.
          currOld = getMatchingNode(newChildPkValues, cnvTblMd, oldNodesPKValues);
          if (currOld == null) {
            logger.info("FAILED in second matching operation for:\n\n" + currNewDoc.asXML() + "\n\n");
            continue;
          } else {
            oldChildPKValues = oldNodesPKValues.get(currOld);
          }
        }

        // Removing the matched old entry from both collections keeps it from being paired with a
        // later new entry.
        oldNodesPKValues.remove(currOld);
        oldChildEntries.remove(currOld);

        // Process if the CLOB field changed.
        processChildClobFields(tblName, clobFields, currNew, currOld, oldChildPKValues, primaryKeyMapping);
      }
    }
  }

  /**
   * This is the logic for second matching operation
   *
   * @param pkValuesToMatch
   * @param cnvTblMd
   * @param nodesAndPKValToMatch
   */
  private Node getMatchingNode(Map<Field_Id, String> pkValuesToMatch, ConversionTableMD cnvTblMd,
      Map<Node, Map<Field_Id, String>> nodesAndPKValToMatch) {

    Node matchNode = null;
    Map<Field_Id, String> retrievedValues = new HashMap<Field_Id, String>();

    // Builds a map of old key values. For each key field with a foreign key to a table that has a
    // production key table, the CX_ID found for the new value is kept; fields without such a table
    // or without a hit are skipped. For example, new key ACCT=N1 whose row holds CX_ID O7 gives
    // {ACCT=O7}.
    for (Map.Entry<Field_Id, String> pkValue : pkValuesToMatch.entrySet()) {

      Field_Id fieldId = pkValue.getKey();
      String value = pkValue.getValue();

      String prodKeyTable = getProdKeyTable(cnvTblMd, fieldId);

      if (prodKeyTable == null)
        continue;

      String oldValue = retrievePKValue(prodKeyTable, value);

      if (oldValue == null)
        continue;

      retrievedValues.put(fieldId, oldValue);

    }

    // With no old values retrieved there is nothing to compare, so null is returned; otherwise the
    // empty map would let every node pass the check below.
    if (retrievedValues.isEmpty()) {
      logger.info("Unable to retrieve any PKs!!!");
      return null;
    }

    // Use the old PK Values retrieved from sql and match them against
    // existing old nodes

    for (Map.Entry<Node, Map<Field_Id, String>> nodeEntry : nodesAndPKValToMatch.entrySet()) {

      boolean nodeInvalid = false;
      Node node = nodeEntry.getKey();
      Map<Field_Id, String> nodePKs = nodeEntry.getValue();

      // A node matches only when it has every retrieved field with an equal value; its other key
      // fields are not checked. The first such node in HashMap iteration order is returned.
      for (Map.Entry<Field_Id, String> retrievedVal : retrievedValues.entrySet()) {

        Field_Id pkFieldId = retrievedVal.getKey();
        String nodeValue = nodePKs.get(pkFieldId);

        if (nodeValue == null || !(nodeValue.equals(retrievedVal.getValue()))) {
          nodeInvalid = true;
          break;
        }
      }

      if (!nodeInvalid) {
        matchNode = node;
        break;
      }
    }

    if (matchNode == null)
      logger.info("Node match not found!");

    return matchNode;
  }

  /**
   * Looks up the CX_ID stored against the given CI_ID value in a production key table and returns
   * the first non-empty one, trimmed, or null when no row has one.
   */
  private String retrievePKValue(String prodKeyTable, String value) {

    StringBuilder sqlText = new StringBuilder();

    sqlText.append(SQL_SELECT_CXID_FRM);
    sqlText.append(prodKeyTable);
    sqlText.append(SQL_SELECT_WHERE_CIID_LIKE);
    sqlText.append(BIND_PK_VALUE);

    PreparedStatement sqlPrepStatement = createPreparedStatement(sqlText.toString(),
        this.getClass().getSimpleName() + " retrievePKValue()");

    sqlPrepStatement.bindLikableString(BIND_PK_VALUE, value, CI_ID_FLD);

    List<SQLResultRow> result = null;

    try {
      // The statement is closed even if listing fails.
      result = sqlPrepStatement.list();
    } finally {
      sqlPrepStatement.close();
    }

    if (result == null || result.isEmpty())
      ;
    else {
      for (SQLResultRow row : result) {
        String oldID = row.getString(CX_ID_FLD);
        if (!StringUtilities.isEmptyOrNull(oldID)) {
          oldID = oldID.trim();
          return oldID;
        }
      }
    }

    logger.info("Unable to retrieve CX_ID from [" + prodKeyTable + "] using CI_ID [" + value + "]");
    return null;
  }

  /**
   * Takes the first foreign key constraint on this field of the conversion table whose referenced
   * table can be fetched, and returns that referenced table's production key table name; null when
   * none qualifies.
   */
  private String getProdKeyTable(ConversionTableMD cnvTblMd, Field_Id fieldId) {

    Table table = cnvTblMd.getTableId().getEntity();
    Table refTable = null;

    Field field = fieldId.getEntity();

    List<Constraint> constraints = table.getConstraintsWithField(field);

    for (Constraint constraint : constraints) {

      if (!constraint.getConstraintType().isForeignKey()) {
        continue;
      }

      refTable = constraint.fetchReferencedTable();

      if (refTable == null)
        continue;

      // Get the name of production key table
      String keyTbl = ConversionTableHelper.getKeyTable(refTable.getId());
      return keyTbl;

    }

    logger.info("Unable to find production key table for [" + cnvTblMd.getTableId().getTrimmedValue() + "."
        + fieldId.getTrimmedValue() + "]");
    return null;

  }

  /*
   * This method processes the changes on the individual clob fields of the child entry and updates
   * xmlResolutionTables
   */

  private void processChildClobFields(String tableName, Map<String, String> clobFields, Node nodeNew, Node nodeOld,
      Map<Field_Id, String> childPKMapping, Map<Field_Id, String> primaryPKMapping) {
    Node nodeNewClob = null;
    Node nodeOldClob = null;
    String fieldName = null;
    String fieldXPath = null;
    // Here childPKMapping holds the old entry's key values, not XPaths. Fields are compared
    // between the matched entries at their relative XPaths, and a field missing from either side
    // is skipped.
    String xmlResolutionTable = ConversionTableHelper.getXmlTable(tableName);
    // Populate map with new values
    Map<String, String> newValues = new HashMap<String, String>();

    for (Map.Entry<String, String> clobField : clobFields.entrySet()) {

      fieldName = clobField.getKey();
      fieldXPath = clobField.getValue();

      nodeNewClob = nodeNew.selectSingleNode(fieldXPath);
      nodeOldClob = nodeOld.selectSingleNode(fieldXPath);

      if (nodeNewClob == null) {
        logger.info("There is no CLOB in this new child entry");
        continue;
      }

      if (nodeOldClob == null) {
        logger.info("There is no CLOB in this old child entry");
        continue;
      }

      // Only fields whose content differs contribute, so an unchanged entry yields no insert.
      if (!isNodeChanged((Element) nodeNewClob, (Element) nodeOldClob)) {
        continue;
      }

      // Store new values of fields that changed
      newValues.put(fieldName, nodeNewClob.getText());
    }

    if (!newValues.isEmpty()) {

      // merge primary and child map
      for (Map.Entry<Field_Id, String> pkField : primaryPKMapping.entrySet()) {
        // Primary key values are added only where the child has no value for the same field id, so
        // the child's own keys win; this changes the map passed in.
        childPKMapping.putIfAbsent(pkField.getKey(), pkField.getValue());
      }

      // Save changes into XML Resolution tables
      executeUpdateXmlResTable(xmlResolutionTable, newValues, childPKMapping);
    }
  }

  /**
   * Returns false only when a field name present in both maps, compared trimmed and ignoring case,
   * has values that differ ignoring case. Fields present in one map alone are ignored, so two maps
   * with no common field, or an empty map, count as the same. For example, {ID=5} and {ID=5,
   * SEQ=2} match.
   */
  private boolean areFieldValuesTheSame(Map<Field_Id, String> fieldValues1, Map<Field_Id, String> fieldValues2) {

    for (Map.Entry<Field_Id, String> fieldVal1 : fieldValues1.entrySet()) {

      String field1Name = fieldVal1.getKey().getTrimmedValue();
      String field1Val = fieldVal1.getValue();

      for (Map.Entry<Field_Id, String> fieldVal2 : fieldValues2.entrySet()) {

        String field2Name = fieldVal2.getKey().getTrimmedValue();
        String field2Val = fieldVal2.getValue();

        if (field1Name.equalsIgnoreCase(field2Name) && !(field1Val.equalsIgnoreCase(field2Val)))
          return false;
      }
    }

    return true;
  }

  private void updateChanges(Document docOldBODetails, Document docNewBODetails,
      Map<String, SchemaTblClobMapping> schemaTblClbMap, Table_Id primaryTbl,
      Map<Field_Id, String> primaryKeyMapping) {

    ConversionTableMD primaryTblConvMD = ConversionTableMDCache.getConversionTableMD(primaryTbl);

    // Without a stored mapping no comparison is possible, so only the default primary row is
    // inserted.
    if (schemaTblClbMap == null || schemaTblClbMap.isEmpty()) {
      insertDefaultRecord(primaryTblConvMD, primaryKeyMapping);
      return;
    }

    String primaryTblName = primaryTbl.getTrimmedValue();
    boolean isPrimaryTbl;

    String tableName;
    boolean primaryRTableModified = false;
    SchemaTblClobMapping tblClobMap;
    Map<String, String> fields;

    // For each table inside map do
    for (Map.Entry<String, SchemaTblClobMapping> tableEntry : schemaTblClbMap.entrySet()) {

      tableName = tableEntry.getKey();

      // The primary table is recognised by name ignoring case; all other tables are processed as
      // children.
      isPrimaryTbl = tableName.equalsIgnoreCase(primaryTblName);

      tblClobMap = tableEntry.getValue();
      fields = tblClobMap.getClobMapping();

      if (isPrimaryTbl) {
        primaryRTableModified = processPrimaryTableChanges(tableName, fields, docOldBODetails, docNewBODetails,
            primaryKeyMapping);

      } else {
        processChildTableChanges(primaryTblName, tblClobMap, docOldBODetails, docNewBODetails, primaryKeyMapping);
      }

    }
    // if no changes for primary table, insert a blank XML entry for reference
    if (!primaryRTableModified) {
      // Child tables are processed either way. The default row of nulls is written only for the
      // primary table, and only when processPrimaryTableChanges did not insert.
      insertDefaultRecord(primaryTblConvMD, primaryKeyMapping);
    }

  }

  /*
   * Retrieve the values found at the mapped XPaths of the document
   */
  private Map<Field_Id, String> acquireMapValues(Document document, Map<Field_Id, String> fieldMap) {

    // Keys whose XPath finds no node are left out rather than stored as null, so the result may
    // hold fewer fields than fieldMap.
    Map<Field_Id, String> values = new HashMap<Field_Id, String>();
    Node node = null;

    for (Map.Entry<Field_Id, String> fieldEntry : fieldMap.entrySet()) {

      Field_Id fieldId = fieldEntry.getKey();
      String fieldXPath = fieldEntry.getValue();

      node = document.selectSingleNode(fieldXPath);

      // check if PK is in node
      if (node == null)
        continue;

      values.put(fieldId, node.getText());
    }

    return values;
  }

  /**
   * Retrieve a map with table/xref fields from the DA
   *
   * @param dataAreaInstance
   */
  private Map<String, SchemaTblClobMapping> retrieveTableClobSchemaMap(DataAreaInstance dataAreaInstance) {

    // Returns null, not an empty map, when there is no data area or it has no tableList entry;
    // createXmlMapping takes that as the signal to build a new mapping.
    Map<String, SchemaTblClobMapping> schemaMap = new HashMap<String, SchemaTblClobMapping>();

    if (dataAreaInstance != null) {
      Document docDA = dataAreaInstance.getDocument();
      // The descendant search finds tableList entries at any depth. Each entry must hold tableName
      // and tableXPath, and each fieldList entry must hold fieldName and xpathValue, since their
      // text is read directly.
      List<Node> tableNodes = docDA.selectNodes(XPATH_ALL + DATA_AREA_LIST_TBL);
      if (tableNodes.isEmpty()) {
        logger.info("there is NO tableList in Data Area");
        return null;
      }

      for (Node table : tableNodes) {
        String tableName = table.selectSingleNode(DATA_AREA_TBL_NAME).getText();
        String tableXPath = table.selectSingleNode(DATA_AREA_TBL_XPATH).getText();

        Map<String, String> fieldMap = new HashMap<String, String>();

        SchemaTblClobMapping schemaTblClob = new SchemaTblClobMapping(new Table_Id(tableName));
        schemaTblClob.setTblXPath(tableXPath);
        // The field map is attached before it is filled; the same map object is filled below, so
        // the mapping sees the entries.
        schemaTblClob.setClobMapping(fieldMap);

        schemaMap.put(tableName, schemaTblClob);

        List<Node> fieldNodes = table.selectNodes(DATA_AREA_LIST_FLD);
        if (fieldNodes.isEmpty())
          ;
        else {
          for (Node field : fieldNodes) {
            String fieldName = field.selectSingleNode(DATA_AREA_FLD_NAME).getText();
            String xpath = field.selectSingleNode(DATA_AREA_XPATH).getText();
            fieldMap.put(fieldName, xpath);
          }
        }

      }
      return schemaMap;
    }
    return null;
  }

  /**
   * This Method saves the table/xref mapping into the data area
   *
   * @param boID
   * @param schemaMap
   */
  private DataAreaInstance updateDataArea(String boID, Map<String, SchemaTblClobMapping> schemaMap) {

    // Entries are appended to tableList. createXmlMapping calls this only when no tableList was
    // found, so one set of entries is written per stored mapping.
    if (dataArea == null) {
      dataArea = createDataAreaInstance(DATA_AREA_CD);
    }

    // The BO id is stored alongside the mapping in the bo element.
    dataArea.set(DATA_AREA_BO, boID);

    for (Map.Entry<String, SchemaTblClobMapping> tableMap : schemaMap.entrySet()) {

      String tableName = tableMap.getKey();
      SchemaTblClobMapping tableSchemaMap = tableMap.getValue();

      COTSInstanceList dataAreaTblList = dataArea.getList(DATA_AREA_LIST_TBL);
      COTSInstanceNode dataAreaTbl = dataAreaTblList.newChild();
      dataAreaTbl.set(DATA_AREA_TBL_NAME, tableName);
      dataAreaTbl.set(DATA_AREA_TBL_XPATH, tableSchemaMap.getTblXPath());

      Map<String, String> fieldMapping = tableSchemaMap.getClobMapping();

      for (Map.Entry<String, String> field : fieldMapping.entrySet()) {

        String fieldName = field.getKey();
        String xpath = field.getValue();

        COTSInstanceList dataAreaFldList = dataAreaTbl.getList(DATA_AREA_LIST_FLD);
        COTSInstanceNode dataAreaFld = dataAreaFldList.newChild();
        dataAreaFld.set(DATA_AREA_FLD_NAME, fieldName);
        dataAreaFld.set(DATA_AREA_XPATH, xpath);
      }

    }

    return dataArea;
  }

  /**
   * Fills the table vs list of CLOB field ids map for every table of the MO's table tree
   */
  private void buildTableClobFieldList(MaintenanceObjectInfo moInfo) {

    // Visits the MO's table tree depth first, the root table before its children, recording every
    // table that has XML CLOB fields.
    MaintenanceObjectTableTreeNode tree = moInfo.getTableRelationshipTree();
    buildTableClobFieldList(tree);

  }

  private void buildTableClobFieldList(MaintenanceObjectTableTreeNode node) {

    buildTableClobFieldList(node.getTableId());

    for (MaintenanceObjectTableTreeNode each : node.getChildren()) {
      buildTableClobFieldList(each);
    }
  }

  private void buildTableClobFieldList(Table_Id tblId) {

    // Tables without XML CLOB fields get no entry, so an MO with none leaves the map empty and
    // buildTableClobSchemaMap returns null.
    ConversionTableMD convTblMD2 = ConversionTableMDCache.getConversionTableMD(tblId);

    List<Field_Id> xmlClobFldIds = convTblMD2.getXmlClobFieldIds();

    if (!xmlClobFldIds.isEmpty())
      tableClobFldMap.put(tblId, xmlClobFldIds);

  }

  /**
   * One table's part of the mapping: table id, its trimmed name, the table XPath and a map from
   * field name to absolute field XPath. It is built either from the schema or from the data area.
   */
  private static class SchemaTblClobMapping {

    private Table_Id tblId = null;
    private String tblXPath = null;
    private String name = null;
    private Map<String, String> clobXPathMap = null;

    public SchemaTblClobMapping(Table_Id tblId) {
      this.tblId = tblId;
      this.name = this.tblId.getTrimmedValue();
    }

    public void setTblXPath(String xpath) {
      tblXPath = xpath;
    }

    public String getTblXPath() {
      return tblXPath;
    }

    public Table_Id getTblId() {
      return tblId;
    }

    public String getTblName() {
      return name;
    }

    // Map a field (fieldName, fieldXPath)
    public void setClobMapping(Map<String, String> map) {
      clobXPathMap = map;
    }

    public Map<String, String> getClobMapping() {
      return clobXPathMap;
    }

    /**
     * Replaces any current map with a new empty one and returns it for the caller to fill.
     */
    public Map<String, String> createNewClobMapping() {
      clobXPathMap = new HashMap<String, String>();
      return clobXPathMap;
    }
  }

  /**
   * Method to map child table primary keys
   *
   * @param tableId
   * @param childTblXPath
   * @param schemaDoc
   * @param primaryTable
   */
  private Map<Field_Id, String> mapChildPKs(Table_Id tableId, String childTblXPath, Document schemaDoc,
      String primaryTable) {

    ConversionTableMD cnvTblMD = ConversionTableMDCache.getConversionTableMD(tableId);
    String table = tableId.getTrimmedValue();
    List<Field_Id> list = cnvTblMD.getPkFieldIds();

    if (list.isEmpty())
      return null;

    Node childSchemaNode = schemaDoc.selectSingleNode(childTblXPath);
    Document childSchemaDoc = stringToDocument(childSchemaNode.asXML());

    return mapChildKeys(list, table, childSchemaDoc, primaryTable);

  }

  // Map the primary keys of a single child table
  private Map<Field_Id, String> mapChildKeys(List<Field_Id> fldList, String table, Document schemaDoc,
      String primaryTable) {

    // A key whose XPath is not found is stored with a null XPath.
    Map<Field_Id, String> keyMap = new HashMap<Field_Id, String>();
    for (Field_Id field : fldList) {

      String xpath = determineFieldXPath(schemaDoc, primaryTable, table, field.getTrimmedValue());
      keyMap.put(field, xpath);
    }

    return keyMap;

  }

  private Map<String, SchemaTblClobMapping> buildTableClobSchemaMap(final String primaryTable, Document schemaDoc,
      Map<Table_Id, List<Field_Id>> xmlFieldMap) {

    // Null when no table has XML CLOB fields, so createXmlMapping saves nothing.
    if (xmlFieldMap.isEmpty())
      return null;

    Map<String, SchemaTblClobMapping> mapping = new HashMap<String, SchemaTblClobMapping>();

    for (Map.Entry<Table_Id, List<Field_Id>> tableEntry : xmlFieldMap.entrySet()) {

      Table_Id tableId = tableEntry.getKey();
      SchemaTblClobMapping schemaMapping = new SchemaTblClobMapping(tableId);
      Map<String, String> fieldMap = schemaMapping.createNewClobMapping();

      String tableName = schemaMapping.getTblName();

      // A table or field XPath that cannot be found in the schema is stored as null.
      String tableXPath = determineTableXPath(schemaDoc, primaryTable, tableName);
      schemaMapping.setTblXPath(tableXPath);

      mapping.put(tableName, schemaMapping);

      for (Field_Id fieldEntry : tableEntry.getValue()) {

        String field = fieldEntry.getTrimmedValue();
        String xpath = determineFieldXPath(schemaDoc, primaryTable, tableName, field);
        fieldMap.put(field, xpath);
      }

    }

    return mapping;

  }

  /*
   * INSERT into the XML resolution table
   */
  private boolean executeUpdateXmlResTable(String xmlResolutionTable, Map<String, String> updatedFields,
      Map<Field_Id, String> pkMap) {

    // Builds one INSERT from the CLOB columns and then the key columns, each with a numbered bind.
    // For CLOB fields A and B and key K it gives INSERT INTO T (A, B, K) VALUES (:bindVal0,
    // :bindVal1, :pkVal0). The maps are first copied to lists so names and values share an index.
    int updatedFieldCount = updatedFields.size();
    int pkCount = pkMap.size();
    int x = 0;
    ArrayList<Field_Id> pkFields = new ArrayList<Field_Id>();
    ArrayList<String> pkValues = new ArrayList<String>();

    ArrayList<String> clobFields = new ArrayList<String>();
    ArrayList<String> clobValues = new ArrayList<String>();

    // Turn PK map into 2 arrays so that they can be used in sql and retrieving their types
    for (Map.Entry<Field_Id, String> pkEntry : pkMap.entrySet()) {
      pkFields.add(pkEntry.getKey());
      pkValues.add(pkEntry.getValue());
    }

    // Turn Clob map into 2 arrays so that they can be used in sql
    for (Map.Entry<String, String> updatedField : updatedFields.entrySet()) {
      clobFields.add(updatedField.getKey());
      clobValues.add(updatedField.getValue());
    }

    StringBuilder stmt = new StringBuilder("INSERT INTO " + xmlResolutionTable);
    StringBuilder columnNames = new StringBuilder(" (");
    StringBuilder columnValues = new StringBuilder(" VALUES (");

    // make sure bind parameters are placed in order
    for (x = 0; x < updatedFieldCount; x++) {
      // Every CLOB column is followed by a comma because key columns always come after it; this
      // needs at least one key field.
      columnNames.append(clobFields.get(x));
      columnValues.append(":" + BIND_VALUE + x);

      columnNames.append(", ");
      columnValues.append(", ");
    }

    for (x = 0; x < pkCount; x++) {
      columnNames.append(pkFields.get(x).getTrimmedValue());
      columnValues.append(":" + BIND_PK_VALUE + x);
      // Only key columns between others get a separator, so the list ends cleanly before the
      // closing parenthesis.
      if (x < (pkCount - 1)) {
        columnNames.append(", ");
        columnValues.append(", ");
      }
    }

    columnNames.append(") ");
    columnValues.append(")");
    stmt.append(columnNames.toString());
    stmt.append(columnValues.toString());

    // Turn String Builder to normal String
    String sqlString = stmt.toString();

    PreparedStatement sqlPrepStatement;
    sqlPrepStatement = createPreparedStatement(sqlString, this.getClass().getSimpleName() + "  executeUpdateXmlResTable()");

    // Bind all the XML Mapping fields
    for (x = 0; x < updatedFieldCount; x++) {
      // CLOB values bind as strings, with the column name passed along for each.
      sqlPrepStatement.bindString(BIND_VALUE + x, clobValues.get(x), clobFields.get(x));
    }

    // Bind all the primary key fields
    for (x = 0; x < pkCount; x++) {

      Field_Id pkFieldId = pkFields.get(x);
      Field pkField = pkFieldId.getEntity();
      String pkValue = pkValues.get(x);

      // Date and date-time keys arrive as ISO text from the XML and are parsed before binding;
      // other keys bind as strings.
      if (pkField.isDate()) {

        Date date = changeDate(pkValue);
        sqlPrepStatement.bindDate(BIND_PK_VALUE + x, date);

      } else if (pkField.isDateTime()) {

        DateTime dateTime = changeDateTime(pkValue);
        sqlPrepStatement.bindDateTime(BIND_PK_VALUE + x, dateTime);

      } else {
        sqlPrepStatement.bindString(BIND_PK_VALUE + x, pkValue, pkFieldId.getTrimmedValue());
      }

    }

    int insertCount = 0;

    try {
      insertCount = sqlPrepStatement.executeUpdate();
    } finally {
      sqlPrepStatement.close();
    }

    // Returns true only when exactly one row was inserted.
    if (insertCount != 1)
      return false;

    return true;
  }

  private Date changeDate(final String input) {

    Date date = Date.fromIso(input);

    return date;
  }

  private DateTime changeDateTime(final String input) {

    DateTime dateTime = DateTime.fromIso(input);

    return dateTime;
  }

  // Replaces the BO root element of the XPath with a wildcard
  private String wildcardBORootElem(String xpath) {
    return XPATH_TOP_WILDCARD + xpath.substring(xpath.indexOf(XPATH_TOP, 1));
  }

  /**
   * This method enters a default empty XML Resolution entry with the primary keys
   *
   * @param cnvTblMD
   * @param primaryKeyMapping
   */
  private void insertDefaultRecord(ConversionTableMD cnvTblMD, Map<Field_Id, String> primaryKeyMapping) {

    // Every XML CLOB column of the table is inserted as null together with the given key values;
    // tables without such columns get no row.
    List<Field_Id> clobFields = cnvTblMD.getXmlClobFieldIds();

    String xmlResTable = ConversionTableHelper.getXmlTable(cnvTblMD.getTableId());

    if (clobFields.size() <= 0)
      return;

    Map<String, String> updateFields = new HashMap<String, String>();

    for (Field_Id clobField : clobFields) {
      updateFields.put(clobField.getTrimmedValue(), null);
    }

    executeUpdateXmlResTable(xmlResTable, updateFields, primaryKeyMapping);
  }

  private static Document stringToDocument(String strDocument) {

    Document doc;
    try {
      // A parse failure yields null instead of an exception.
      doc = Dom4JHelper.parseText(strDocument);

    } catch (DocumentException e) {
      return null;
    }

    return doc;

  }

  private boolean isNodeChanged(final Element before, final Element after) {

    XMLDifference difference = XMLUtilities.compare(before, after, true);

    return difference.areDifferent();
  }

  private DataAreaInstance createDataAreaInstance(String dataAreaName) {

    DataAreaInstance instance = null;
    try {
      // When the data area cannot be created, the error is added to this component and null is
      // returned, so callers then hold null.
      instance = DataAreaInstance.create(dataAreaName);
    } catch (ApplicationError error) {
      addError(error.getServerMessage());
    }
    return instance;

  }
}
