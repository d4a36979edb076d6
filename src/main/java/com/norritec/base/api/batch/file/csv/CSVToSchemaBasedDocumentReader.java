package com.norritec.base.api.batch.file.csv;

import com.norritec.base.api.batch.file.SchemaDeterminer;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;

import org.dom4j.Document;

/**
 * Reads the records of a CSV file into schema-based documents.
 * <p>
 * A file holding one kind of record is read with a fixed schema. A file mixing kinds of records names each
 * record's kind in a "type" column: the {@link SchemaDeterminer} maps that text to the record's schema, and the
 * type column itself is not read into the document.
 */
public class CSVToSchemaBasedDocumentReader {

    private static final Logger logger = LoggerFactory.getLogger(CSVToSchemaBasedDocumentReader.class);

    /** No type column. */
    private static final int NO_TYPE_COLUMN = -1;

    private final CSVRecordReader recordReader;
    private final CSVValueConverter valueConverter;
    private final SchemaDeterminer schemaDeterminer;
    private final Schema_Id fixedSchemaId;
    private final int typeColumn;

    /**
     * Reads records of several kinds.
     *
     * @param recordReader the CSV parser
     * @param schemaDeterminer maps the type column's text to a schema
     * @param typeColumn the 0-based index of the type column
     * @param valueConverter converts column values to XML values
     */
    public CSVToSchemaBasedDocumentReader(CSVRecordReader recordReader, SchemaDeterminer schemaDeterminer,
            int typeColumn, CSVValueConverter valueConverter) {
        if (typeColumn < 0) {
            throw LoggedException.raised(logger, "The type column index cannot be negative: " + typeColumn);
        }
        this.recordReader = recordReader;
        this.schemaDeterminer = schemaDeterminer;
        this.fixedSchemaId = null;
        this.typeColumn = typeColumn;
        this.valueConverter = valueConverter;
    }

    /**
     * Reads records of several kinds with the standard (comma separated) parser.
     */
    public CSVToSchemaBasedDocumentReader(SchemaDeterminer schemaDeterminer, int typeColumn,
            CSVValueConverter valueConverter) {
        this(new StandardCSVRecordReader(), schemaDeterminer, typeColumn, valueConverter);
    }

    /**
     * Reads records that all have the given schema.
     */
    public CSVToSchemaBasedDocumentReader(CSVRecordReader recordReader, Schema_Id schemaId,
            CSVValueConverter valueConverter) {
        this.recordReader = recordReader;
        this.schemaDeterminer = null;
        this.fixedSchemaId = schemaId;
        this.typeColumn = NO_TYPE_COLUMN;
        this.valueConverter = valueConverter;
    }

    /**
     * Reads records that all have the given schema, with the standard (comma separated) parser.
     */
    public CSVToSchemaBasedDocumentReader(Schema_Id schemaId, CSVValueConverter valueConverter) {
        this(new StandardCSVRecordReader(), schemaId, valueConverter);
    }

    /**
     * Reads the next record of the input.
     *
     * @return the record's document, or null at the end of the input
     */
    public Document read(BufferedReader reader) throws IOException {
        CSVRecord record = recordReader.read(reader);
        if (record == null) {
            return null;
        }
        return read(record);
    }

    /**
     * Converts a parsed record.
     */
    public Document read(CSVRecord record) {
        return DocumentFromCSVVisitor.read(determineSchema(record), record, typeColumn, valueConverter);
    }

    /**
     * @return the schema of the record
     */
    public Schema_Id determineSchema(CSVRecord record) {
        if (fixedSchemaId != null) {
            return fixedSchemaId;
        }
        String type = record.getString(typeColumn);
        if (StringUtilities.isBlankOrNull(type)) {
            throw LoggedException.raised(logger, "No record type in column " + (typeColumn + 1) + " of record " + record);
        }
        return schemaDeterminer.determineSchemaFor(type.trim());
    }
}
