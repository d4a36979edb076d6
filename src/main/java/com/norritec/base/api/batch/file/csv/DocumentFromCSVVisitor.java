package com.norritec.base.api.batch.file.csv;

import com.norritec.base.api.batch.file.AbstractStreamToDocumentVisitor;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Fills a document from one CSV record, consuming columns strictly in schema visit order. Column
 * order must therefore follow the schema's field and list order.
 */
final class DocumentFromCSVVisitor extends AbstractStreamToDocumentVisitor {

    private final static Logger logger = LoggerFactory.getLogger(DocumentFromCSVVisitor.class);

    private final CSVValueConverter valueConverter;
    private final CSVRecord csvRecord;
    private final int skipColumn;
    /**
     * Starts at 0 and only moves forward.
     */
    private int currentColumn;

    private DocumentFromCSVVisitor(Element element, CSVRecord csvRecord, CSVValueConverter valueConverter, int skipColumn) {
        super(element);
        this.valueConverter = valueConverter;
        this.csvRecord = csvRecord;
        this.skipColumn = skipColumn;
    }

    /**
     * Converts the row from a CSV file (as a CSVRecord) in a Document for a particular Schema.
     * 
     * @param schemaId to be compared against to ensure the correct transformation is used. Used to get the
     * name of the root node for the Document.
     * @param csvRecord the record that was read from the CSV file
     * @param skipColumn the column to be skipped while reading
     * @param valueConverter the conversion mechanism
     * @return a Document, not a schema XMLObject.
     */
    public static Document read(Schema_Id schemaId, CSVRecord csvRecord, int skipColumn, CSVValueConverter valueConverter) {
        Document doc = Dom4JHelper.createDocument(schemaId.getSchemaName().trim());
        Element element = doc.getRootElement();
        DocumentFromCSVVisitor newMe = new DocumentFromCSVVisitor(element, csvRecord, valueConverter, skipColumn);
        AbstractSchemaInfo schemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
        newMe.visitTopSchema(schemaInfo.getSchemaMD());
        return doc;
    }

    private String getNextColumnValue() {
        // The skipped column is passed over once when reached. For example, with skipColumn 1,
        // fields read columns 0, 2, 3 and so on. A negative value never matches, so nothing is
        // skipped.
        if (currentColumn == skipColumn) {
            currentColumn++;
        }        
        
        return csvRecord.getString(currentColumn++);
    }

    @Override
    public void visitInstanceField(SchemaFieldMD field) {
        
        String val = getNextColumnValue();

        // A blank column adds no field, but its column is still consumed.
        if (StringUtilities.isBlankOrNull(val)) {
          return;
        }

        String xmlValue = null;
        try {
          xmlValue = this.valueConverter.read(val, field);
        } catch (ApplicationError e) {
          // currentColumn has already advanced past the column being read, so the logged number is
          // its 1-based position.
          logger.error("Error converting column "+currentColumn+" for field " + field + ": " + e.getServerMessage().getMessageText());
          throw e;
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Error converting column "+currentColumn+" for field " + field, e);
        }

        super.addFieldValue(field, xmlValue);
    }

    @Override
    protected BigInteger determineSpecificSize(SchemaListMD list) {
        
        // A size-prefix column is consumed before the list's rows, matching the order in which
        // DocumentToCSVVisitor writes it.
        boolean useNextColumn = new CSVSchemaAttributeHelper().doesListHavePrefixColumnAsSize(list);
        
        if (!useNextColumn) {
            return null;
        }
        
        String nextColumnValue = getNextColumnValue();
        try {
          return new BigInteger(nextColumnValue);
        } catch (NumberFormatException e) {
          throw LoggedException.wrap(logger, "Error reading list size for list "+list+" from column value "+nextColumnValue+" in column "+currentColumn, e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getListSizeNameSpaceURI() {
        // Must equal the namespace used by DocumentToCSVVisitor, so both directions read the same
        // list-size attributes.
        return "http://oracle.com/CSVFileUpload";
    }
}
