/*
 * Converts an XML document into maintenance object table rows by walking its schema and reading
 * each mapped field's value from the matching element. The schema drives the traversal through the
 * visit methods, while this visitor keeps a cursor of shared state: current element, current
 * table, current row and their language-table counterparts. Groups move the element cursor and
 * lists move the table cursor, and both restore the parent state afterwards. Field visitors parse
 * text into typed values and write them into the current row and the current language row,
 * filtered by each table's metadata. Rows are collected per table and returned together with the
 * metadata of every table entered.
 */
package com.norritec.base.support.migration;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeIntervalMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Visit the document along with a schema and create the maintenance object table data for the document.
 */
public class SchemaInstanceToMoTableDataVisitor extends SchemaVisitor {

    private final static Logger logger = LoggerFactory.getLogger(SchemaInstanceToMoTableDataVisitor.class);
    
    /**
     * Output rows grouped first by table and then by row id; a table gets its inner map the first
     * time getTableRows is called for it, and tables whose map stays empty are dropped by
     * getConvertedData.
     */
    private final Map<Table_Id, Map<Id, TableRowData>> outputDataMap;
    private final String language;
    /**
     * Original data for the same maintenance object; it supplies the object id, table metadata
     * that takes priority over the cache, and existing language rows that addLanguageRows carries
     * into the output.
     */
    private final MOTableRowData inputMoData;
    
    //
    // update as we visit different parts of the XML and schema
    //
    private Element currentElement;
    /**
     * Row being filled for the current table; it stays null until visitSchema creates the primary
     * row, and visitList swaps in a fresh map for each list element.
     */
    private Map<Field_Id, Object> currentRow;
    private Table_Id currentTableId;
    
    /**
     * Null whenever the current table has no language table, which makes setTableRowValue skip
     * language writes and addLanguageRows add nothing.
     */
    private Map<Field_Id, Object> currentLanguageRow;
    private Table_Id currentLanguageTableId;
    
    /**
     * Metadata for every table entered, including language tables, so the result can describe each
     * table that may appear in the output.
     */
    private Map<Table_Id, TableMetaData> outputTableMetadata;
    
    /**
     * Starts the cursor at the given root element and the maintenance object's primary table, and
     * records metadata for that table and its language table; no row exists until visitSchema
     * runs.
     */
    private SchemaInstanceToMoTableDataVisitor(Element element, String requestedLanguage, MOTableRowData inputData){
        this.currentElement = element;
        this.language = requestedLanguage;
        this.inputMoData = inputData;
        
        this.outputDataMap = new HashMap<Table_Id, Map<Id, TableRowData>>();
        this.outputTableMetadata = new HashMap<Table_Id, TableMetaData>();
        
        MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getMaintenanceObjectInfo( getMaintenanceObjectId() );
        
        this.currentTableId = info.getPrimaryTableId();
        addMetadataToOutput( currentTableId );
        
        currentLanguageTableId = getLanguageTableId( currentTableId );
        addMetadataToOutput( currentLanguageTableId );
    }
    
    /**
     * Generate the maintenance object table data from the given document.
     * @param schema - the schema used for the document.
     * @param doc - the document
     * @param requestedLanguage - the expected language for the document
     * @param inputMOData - the original maintenance object data
     * @return the corresponding maintenance object data
     */
    public static MOTableRowData convertDocumentToMoTableData(SchemaMD schema, Document doc, String requestedLanguage, MOTableRowData inputMOData) {
        // A missing document gives a null result and the schema is never visited.
        if ( doc == null){
            return null;
        }
        
        SchemaInstanceToMoTableDataVisitor newMe = new SchemaInstanceToMoTableDataVisitor(doc.getRootElement(), requestedLanguage, inputMOData);
        // The schema dispatches back into visitSchema, which creates the primary row, and the
        // field, group and list visits below run inside that call.
        schema.accept(newMe);
        
        MOTableRowData newMoTableRowData = new MOTableRowData(newMe.getMaintenanceObjectId(), newMe.getConvertedData(), newMe.getOutputTableMetadata() );
        
        return newMoTableRowData;
    }

    /**
     * Removes entries for tables that ended with no rows, through the iterator so the map can be
     * changed while it is walked, and returns the trimmed live map.
     */
    private Map<Table_Id, Map<Id, TableRowData>> getConvertedData() {
        Iterator<Map.Entry<Table_Id, Map<Id, TableRowData>>> iter = this.outputDataMap.entrySet().iterator();
        while (iter.hasNext()){
            Map.Entry<Table_Id, Map<Id, TableRowData>> next = iter.next();
            if ( next.getValue().size() == 0){
                iter.remove();
            }
        }
        
        return this.outputDataMap;
    }

    
    /**
     * Accepts only the exact lowercase texts "true" and "false", so "TRUE" or "1" raises an
     * exception; a missing or blank value is stored as null, but only when the column is nullable.
     */
    public void visitBoolean(SchemaFieldBooleanMD field) {
        logger.debug("visiting boolean " + field);
        
        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        // Mapping is checked against the current table only, so a field found only on the language
        // table is skipped here.
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Bool fieldValueObject = null;
        if ( null != fieldValue && fieldValue.equals("true")){
            fieldValueObject = Bool.TRUE;
        }
        else if ( null != fieldValue && fieldValue.equals("false")){
            fieldValueObject = Bool.FALSE;
        }
        else if ( null != fieldValue){
            throw LoggedException.raised(logger,"Invalid value for boolean: " + fieldValue);
        }
        else if (!tableFieldMD.isNullable()){
            throw LoggedException.raised(logger, "Field does not accept nulls : " + tableFieldMD);
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * Missing or blank text stays null, even for a non-nullable column, which is only logged; any
     * other text is parsed as an ISO date.
     */
    public void visitDate(SchemaFieldDateMD field) {
        logger.debug("visiting date " + field);
        
        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            fieldValueObject = Date.fromIso(fieldValue);
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * Same flow as visitDate, with the text parsed as an ISO date-time.
     */
    public void visitDateTime(SchemaFieldDateTimeMD field) {
        logger.debug("visiting dateTime " + field);
        
        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            fieldValueObject = DateTime.fromIso(fieldValue);
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * Same flow as visitDate, with the text parsed as an ISO time.
     */
    public void visitTime(SchemaFieldTimeMD field) {
        logger.debug("visiting time " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            fieldValueObject = Time.fromIso(fieldValue);
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * Same flow as visitDate, with the text read as a number of seconds, e.g. "90" becomes a
     * ninety-second interval.
     */
    public void visitTimeInterval(SchemaFieldTimeIntervalMD field) {
        logger.debug("visiting timeInterval " + field);
        
        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            fieldValueObject = TimeInterval.fromSecondsString(fieldValue);
        }
            
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * The column's field metadata picks the type: month-in-year fields use their internal string
     * form, integer fields become a BigInteger (so "42" works and "3.5" fails when the constructor
     * rejects it), and all others become an ICU BigDecimal.
     */
    public void visitNumber(SchemaFieldNumberMD field) {
        logger.debug("visiting number " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            FieldMetaData fieldMD = tableFieldMD.getFieldMD();
            if( fieldMD.isMonthInYear() ) {
                fieldValueObject = MonthInYear.fromInternalString(fieldValue);
            } 
            else if ( fieldMD.isInteger() ){
                fieldValueObject = new BigInteger( fieldValue );

            }
            else {
                fieldValueObject = new BigDecimal( fieldValue );
            }
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    public void visitMoney(SchemaFieldMoneyMD field) {
        logger.debug("visiting money " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                logger.debug("non-nullable field is null: " + tableFieldMD);
            }
        }
        else {
            // The parsed amount is built from the text alone, with null passed as the second
            // constructor argument.
            fieldValueObject = new Money(fieldValue, null);
        }
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    public void visitString(SchemaFieldStringMD field) {
        logger.debug("visiting string " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        // Unlike the other field types, a string may live only on the language table, so that
        // table's metadata is checked when the current table lacks the field.
        if (null == tableFieldMD && null != currentLanguageTableId) {
            tableFieldMD = getTableMetaData( currentLanguageTableId ).getFieldMD(fieldIdToSet);
        }
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        // A non-nullable column gets an empty string in place of a missing value, while a nullable
        // one keeps null.
        if ( null == fieldValue){
            if (!tableFieldMD.isNullable()){
                fieldValueObject = "";
            }
        }
        else {
            FieldMetaData fieldMD = tableFieldMD.getFieldMD();
            // Day-of-month fields are converted from their internal string form; every other
            // string is stored unchanged.
            if( fieldMD.isDayOfMonth() ) {
                fieldValueObject = DayInMonth.fromInternalString(fieldValue);
            }
        }
        
        // Both writes are attempted, and setTableRowValue keeps each one only on the table whose
        // metadata has the field.
        setTableRowValue(currentTableId, currentRow, fieldIdToSet, fieldValueObject);
        setTableRowValue(currentLanguageTableId, currentLanguageRow, fieldIdToSet, fieldValueObject);
    }

    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
        logger.debug("visiting extended lookup " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        // Stored as raw text; a missing value becomes an empty string when the column is
        // non-nullable and stays null otherwise.
        if ( null == fieldValue && !tableFieldMD.isNullable()){
            fieldValueObject = "";
        }
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    public void visitLookup(SchemaFieldLookupMD field) {
        logger.debug("visiting lookup " + field);

        String fieldName = field.getMappedServiceField();
        if (null == fieldName) {
            // field is not mapped to service; skip it
            return;
        }
        Field_Id fieldIdToSet = new Field_Id(fieldName);
        AbstractTableFieldMetaData tableFieldMD = getTableMetaData( currentTableId ).getFieldMD(fieldIdToSet);
        if (null == tableFieldMD) {
            // not on any data table? skip it.
            return;
        }
        
        String fieldValue = extractStringValue(field);
        Object fieldValueObject = fieldValue;
        // A missing value in a non-nullable column is replaced by a single space before the
        // lookup, while a nullable column passes null through to the lookup.
        if ( null == fieldValue && !tableFieldMD.isNullable()){
            logger.debug("non-nullable field is null: " + tableFieldMD);
            fieldValue = " ";
        }
        
        
        
        // The stored value is whatever the context container's lookup returns for the mapped
        // service field name and the text, not the text itself.
        fieldValueObject = ContextHolder.getContext().getContainer().getLookupFor(field.getMappedServiceField(), fieldValue);
        
        setCurrentValues(fieldIdToSet, fieldValueObject);
    }

    /**
     * Writes one value to the current row and to the current language row, leaving each table's
     * filtering to setTableRowValue.
     */
    private void setCurrentValues(Field_Id fieldIdToSet, Object fieldValueObject) {
        setTableRowValue(currentTableId, currentRow, fieldIdToSet, fieldValueObject);
        setTableRowValue(currentLanguageTableId, currentLanguageRow, fieldIdToSet, fieldValueObject);
    }

    /**
     * Does nothing when the row is null; otherwise the value is put only if the table's metadata
     * knows the field, so a field found on just one of the two tables ends up only in that table's
     * row.
     */
    private void setTableRowValue(Table_Id tableToSet, Map<Field_Id, Object> rowToSet, Field_Id fieldIdToSet, Object fieldValueObject) {
        if ( null != rowToSet ){
            Table_Id languageTableId = tableToSet;
            if ( null != getTableMetaData( languageTableId ).getFieldMD(fieldIdToSet) ){
                rowToSet.put(fieldIdToSet, fieldValueObject);
            }
        }
    }

    /**
     * Looks up the field's node by schema name relative to the current element, and turns a
     * missing node or empty or whitespace-only text into null, so every visitor treats those cases
     * as "no value".
     */
    private String extractStringValue(SchemaFieldMD field) {
        Node fieldNode = currentElement.selectSingleNode(field.getName());
        if ( null == fieldNode ){
            return null;
        }
        String fieldValue = fieldNode.getText();
        if ( StringUtilities.isBlankOrNull(fieldValue)){
            return null;
        }
        return fieldValue;
    }

    /**
     * Moves the element cursor to the group's child element; if that element is absent the whole
     * group is skipped, so none of its fields are written.
     */
    public void visitGroup(SchemaGroupMD group) {
        logger.debug("visiting group " + group);
        
        Element parentElement = currentElement;
        currentElement = (Element)parentElement.selectSingleNode(group.getName());
        if ( null != currentElement ) {
            super.visitGroup(group);
        }
        // Restoring the parent element is needed so that later fields of the enclosing level are
        // read from the right element.
        currentElement = parentElement;
    }

    /**
     * Each matching element becomes one row of the list's child table, plus a language row where
     * that table has one; lists with no child table or no matching elements are skipped.
     */
    public void visitList(SchemaListMD list) {
        logger.debug("visiting list " + list);

        String childTableName = list.getChildTableName();
        if ( null == childTableName ){
            // don't process list that isn't mapped to a table
            return;
        }
        
        List<Node> listNodes = currentElement.selectNodes(list.getName());
        if ( listNodes.isEmpty() ){
            return;
        }
        
        // The full parent cursor is saved so it can be restored after the loop; without this,
        // fields after the list would be written into the last child row or table.
        Map<Field_Id, Object> parentRow = currentRow;
        Map<Field_Id, Object> parentLangRow = currentLanguageRow;
        Element parentElement = currentElement;
        Table_Id parentTableId = currentTableId;
        Table_Id parentLanguageTableId = currentLanguageTableId;
        
        currentTableId = new Table_Id( childTableName );
        addMetadataToOutput( currentTableId );
        currentLanguageTableId = getLanguageTableId( currentTableId );
        addMetadataToOutput( currentLanguageTableId );
        
        Map<Id, TableRowData> currentRows = getTableRows( currentTableId);
        Map<Id, TableRowData> currentLangRows = getTableRows( currentLanguageTableId);
        for (Node each : listNodes) {
            // Elements with no content produce no row.
            if ( !each.hasContent()){
                continue;
            }
            
            currentElement = (Element)each;
            
            // A fresh row per element; the language row is reset to null first so a table without
            // a language table never reuses the previous element's map.
            currentRow = new HashMap<Field_Id, Object>();
            currentLanguageRow = null;
            if (null != currentLanguageTableId){
                currentLanguageRow = new HashMap<Field_Id, Object>();
            }
            
            super.visitList(list);
            
            // A row is kept only if at least one field was mapped and written; its id, taken from
            // TableRowData, is the key, so two elements that yield the same id leave only the
            // later row.
            if ( currentRow.size() > 0){
                TableRowData currentTableRow = new TableRowData(currentTableId, currentRow);
                currentRows.put(currentTableRow.getId(), currentTableRow);
                addLanguageRows(currentLangRows, currentTableRow);
            }
        }
        
        currentRow = parentRow;
        currentLanguageRow = parentLangRow;
        currentElement = parentElement;
        currentTableId = parentTableId;
        currentLanguageTableId = parentLanguageTableId;
    }

    
    /**
     * Entry point of the traversal; it builds the single primary-table row, and nested lists add
     * child rows while it runs.
     */
    public void visitSchema(SchemaMD schema) {
        logger.debug("visiting schema " + schema);
        
        // An empty root element yields no rows at all, so the result holds only metadata.
        if ( !this.currentElement.hasContent()){
            return;
        }
        
        Map<Id, TableRowData> currentRows = getTableRows( currentTableId);
        Map<Id, TableRowData> currentLangRows = getTableRows( currentLanguageTableId);
        
        currentRow = new HashMap<Field_Id, Object>();
        currentLanguageRow = null;
        if (null != currentLanguageTableId){
            currentLanguageRow = new HashMap<Field_Id, Object>();
        }
        
        super.visitSchema(schema);
        
        // Unlike list rows, the primary row is added even when no field was written.
        TableRowData currentTableRow = new TableRowData(currentTableId, currentRow);
        currentRows.put(currentTableRow.getId(), currentTableRow);
        addLanguageRows(currentLangRows, currentTableRow);
    }

    /**
     * Adds the filled language row tagged with the requested language, then copies the input
     * data's language rows for the same parent, leaving out the one whose id equals the new row's
     * id so the new row wins.
     */
    private void addLanguageRows(Map<Id, TableRowData> currentLangRows, TableRowData currentTableRow) {
        if (null != currentLanguageRow && currentLanguageRow.size() > 0){
            // The language code is added only after the size check, so it never makes an otherwise
            // empty language row count as filled.
            currentLanguageRow.put(new Field_Id("LANGUAGE_CD"), this.language);
            
            TableRowData currentLangTableRow = new TableRowData(currentLanguageTableId, currentLanguageRow);
            currentLangRows.put(currentLangTableRow.getId(), currentLangTableRow);
            
            for ( Map.Entry<Id, TableRowData> each : this.inputMoData.getChildRows(currentLanguageTableId, currentTableRow).entrySet()){
                if ( !each.getKey().equals( currentLangTableRow.getId() ) ){
                    currentLangRows.put(each.getKey(), each.getValue());
                }
            }
        }
    }

    /**
     * Returns the row map for a table, creating and registering it on first use; a null table id
     * gives null, which is only passed on when no language table exists.
     */
    private Map<Id, TableRowData> getTableRows(Table_Id tableId) {
        if ( null == tableId){
            return null;
        }
        
        Map<Id, TableRowData> currentRows = this.outputDataMap.get(tableId);
        if (null == currentRows){
            currentRows = new HashMap<Id, TableRowData>();
            this.outputDataMap.put(tableId, currentRows);
        }
        return currentRows;
    }
    
    private void addMetadataToOutput(Table_Id tableId){
        if ( null != tableId){
            this.outputTableMetadata.put(tableId, getTableMetaData(tableId));
        }
    }
    
    /**
     * Finds the language table through the table entity; a table with no entity gives null, as
     * does a table that has no language table.
     */
    private Table_Id getLanguageTableId(Table_Id tableId){
        Table languageTableId = tableId.getEntity();
        if (null == languageTableId){
            return null;
        }
        return languageTableId.getLanguageTableId();
    }
    
    private TableMetaData getTableMetaData( Table_Id tableId ) {
        //
        // if the meta data is from the input table row data, then use it. Otherwise fall back on the cache.
        //
        TableMetaData tableMetaData = this.inputMoData.getTableMD(tableId);
        // Cache fallback for tables the input data does not describe.
        if ( tableMetaData == null ){
            tableMetaData = TableMetaDataCache.getTableMD(tableId);
        }
        return tableMetaData;
    }

    private MaintenanceObject_Id getMaintenanceObjectId() {
        return this.inputMoData.getMaintenanceObjectId();
    }

    private Map<Table_Id, TableMetaData> getOutputTableMetadata() {
        return this.outputTableMetadata;
    }
}
