package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.batch.file.SchemaDeterminer;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;

/**
 * Reads the records of a fixed position file into schema-based documents.
 * <p>
 * A file holding one kind of record is read with a fixed schema. A file mixing kinds of records holds each
 * record's kind in "type" bytes at a fixed place of the record: the {@link SchemaDeterminer} maps their (trimmed)
 * text to the record's schema, and the type bytes themselves are not read into the document.
 * <p>
 * Line breaks (CR, LF) between records are skipped.
 */
public class FixedPositionToSchemaReader {

    private static final Logger logger = LoggerFactory.getLogger(FixedPositionToSchemaReader.class);

    private static final int CR = '\r';
    private static final int LF = '\n';

    private final FixedPositionByteSchemaReader byteReader;
    private final SchemaDeterminer schemaDeterminer;
    private final Schema_Id fixedSchemaId;
    private final int typeIndex;
    private final int typeLength;
    private final String charSet;

    /**
     * Reads records of several kinds.
     *
     * @param schemaDeterminer maps the type text to a schema
     * @param typeIndex the 0-based byte index of the type in each record
     * @param typeLength the number of type bytes
     * @param byteReader reads the fields
     * @param charSet the character set of the type bytes
     */
    public FixedPositionToSchemaReader(SchemaDeterminer schemaDeterminer, int typeIndex, int typeLength,
            FixedPositionByteSchemaReader byteReader, String charSet) {
        if (typeIndex < 0 || typeLength <= 0) {
            throw LoggedException.raised(logger, "Invalid type position: index " + typeIndex + ", length " + typeLength);
        }
        this.schemaDeterminer = schemaDeterminer;
        this.fixedSchemaId = null;
        this.typeIndex = typeIndex;
        this.typeLength = typeLength;
        this.byteReader = byteReader;
        this.charSet = charSet;
    }

    /**
     * Reads records of several kinds, in UTF-8 with the standard byte reader.
     */
    public FixedPositionToSchemaReader(SchemaDeterminer schemaDeterminer, int typeIndex, int typeLength) {
        this(schemaDeterminer, typeIndex, typeLength, new StandardFixedPositionByteSchemaReader(), "UTF-8");
    }

    /**
     * Reads records that all have the given schema.
     */
    public FixedPositionToSchemaReader(Schema_Id schemaId, FixedPositionByteSchemaReader byteReader) {
        this.schemaDeterminer = null;
        this.fixedSchemaId = schemaId;
        // No type bytes: an index never reached and no length.
        this.typeIndex = -1;
        this.typeLength = 0;
        this.byteReader = byteReader;
        this.charSet = "UTF-8";
    }

    /**
     * Reads the next record.
     *
     * @param input the file; it must support mark/reset (as buffered streams do)
     * @return the record's document, or null at the end of the input
     */
    public Document read(BufferedInputStream input) throws IOException {
        DocumentFromFlatFileVisitor.DocumentReadResult result = readRecord(input);
        return result == null ? null : result.getDoc();
    }

    /**
     * Reads the next record.
     *
     * @return the record's document and the number of bytes it took, or null at the end of the input
     */
    public DocumentFromFlatFileVisitor.DocumentReadResult readRecord(BufferedInputStream input) throws IOException {
        if (!skipLineBreaks(input)) {
            return null;
        }
        Schema_Id schemaId = determineSchema(input);
        return DocumentFromFlatFileVisitor.read(schemaId, input, typeIndex, typeLength, byteReader);
    }

    /**
     * @return false at the end of the input
     */
    private static boolean skipLineBreaks(BufferedInputStream input) throws IOException {
        while (true) {
            input.mark(1);
            int next = input.read();
            if (next < 0) {
                return false;
            }
            if (next != CR && next != LF) {
                input.reset();
                return true;
            }
        }
    }

    private Schema_Id determineSchema(BufferedInputStream input) throws IOException {
        if (fixedSchemaId != null) {
            return fixedSchemaId;
        }
        int needed = typeIndex + typeLength;
        byte[] bytes = new byte[needed];
        input.mark(needed);
        int total = 0;
        while (total < needed) {
            int read = input.read(bytes, total, needed - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        input.reset();
        if (total < needed) {
            throw new EOFException("Record too short to hold its type: " + total + " bytes, type at " + typeIndex
                    + " for " + typeLength + " bytes");
        }
        String type;
        try {
            type = new String(bytes, typeIndex, typeLength, charSet).trim();
        } catch (UnsupportedEncodingException e) {
            throw LoggedException.wrap(logger, "Unsupported character set " + charSet, e);
        }
        if (StringUtilities.isBlankOrNull(type)) {
            throw LoggedException.raised(logger, "Blank record type at byte " + typeIndex);
        }
        return schemaDeterminer.determineSchemaFor(type);
    }
}
