/*
 * Reads one fixed-position record from a buffered byte stream into a dom4j Document by walking the
 * schema metadata with the inherited stream-to-document visitor. The static read method creates a
 * root element named after the schema, brackets the walk with the byte reader's startRecord and
 * endRecord, and returns the document with the count of bytes consumed. Each instance field is
 * read through the byte reader, first skipping the type bytes when the running index reaches their
 * offset, and list counts come from prefix bytes. IOExceptions travel through the visitor wrapped
 * in PlaceHolderException and are unwrapped in read.
 */
package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.batch.file.AbstractStreamToDocumentVisitor;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Visitor to read a fixed position flat file into a Document.
 */
@SuppressWarnings("deprecation")
final class DocumentFromFlatFileVisitor extends AbstractStreamToDocumentVisitor {

    private final static Logger logger = LoggerFactory.getLogger(DocumentFromFlatFileVisitor.class);

    private final BufferedInputStream input;
    private final FixedPositionByteSchemaReader byteReader;

    /** Byte index and length of the "type" bytes to skip. */
    private final int skipIndex;
    private final int skipLength;

    /**
     * Running count of bytes consumed in this record by field reads, the type-byte skip and
     * list-size prefixes; it is both the offset compared with skipIndex and the total returned to
     * the caller.
     */
    private int currentIndex;

    DocumentFromFlatFileVisitor(final BufferedInputStream input, final FixedPositionByteSchemaReader byteReader, final Element element, final int typeIndex,
            final int typeLength) {
        super(element);

        this.input = input;
        this.byteReader = byteReader;
        this.skipIndex = typeIndex;
        this.skipLength = typeLength;
    }

    /**
     * Consume the schema's fields for the current record, creating the Document.
     */
    public static DocumentReadResult read(final Schema_Id schemaId, final BufferedInputStream bufferedInputStream,
            final int typeIndex, final int typeLength, final FixedPositionByteSchemaReader byteReader) throws IOException {
        final Document doc = Dom4JHelper.createDocument(schemaId.getSchemaName().trim());
        final Element element = doc.getRootElement();

        final DocumentFromFlatFileVisitor newMe = new DocumentFromFlatFileVisitor(bufferedInputStream, 
                byteReader, element, typeIndex, typeLength);

        // startRecord must run before the visit and endRecord after it, because both work on the
        // same stream the fields are read from.
        byteReader.startRecord(bufferedInputStream);

        final AbstractSchemaInfo schemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
        try {
            // Visitor methods cannot throw the checked IOException, so reads wrap it in
            // PlaceHolderException; here the original IOException is rethrown to match this
            // method's throws clause, while other runtime errors pass through unchanged.
            newMe.visitTopSchema(schemaInfo.getSchemaMD());
        } catch (final PlaceHolderException e) {
            throw e.getCause();
        }

        byteReader.endRecord(bufferedInputStream);

        // Bytes taken by startRecord or endRecord are not part of this count, since only field
        // reads, the skip and list prefixes advance currentIndex.
        return new DocumentReadResult(doc, newMe.currentIndex);
    }

    @Override
    public void visitInstanceField(final SchemaFieldMD field) {

        // The skip fires only when a field starts exactly at skipIndex; for example with skipIndex
        // 4 and skipLength 2, after fields totalling 4 bytes the next field skips 2 bytes and is
        // read from offset 6, so the type bytes never reach the document.
        possiblySkipTypeBytes(field);

        final FixedPositionByteSchemaReader.ReadResult result = read(field);
        currentIndex += result.getBytesConsumed();

        final String xmlString = result.getXmlString();
        final boolean addAsProvisional = result.isProvisional();
        
        if (addAsProvisional) {
            addProvisionalFieldValue(field, xmlString);
        } else {
            addFieldValue(field, xmlString);
        }
    }

    private FixedPositionByteSchemaReader.ReadResult read(final SchemaFieldMD field) {

        // currentIndex is advanced only after this returns, so every error message reports the
        // byte offset where the failing field starts.
        try {
            return byteReader.read(input, field);
        } catch (final IOException e) {
            throw new PlaceHolderException("Encountered IOException while reading field " + 
                    field.getName() + " starting at record's byte index " + currentIndex, e);
        } catch (final ApplicationError e) {
            // ApplicationError is logged with its message text and rethrown as is, while any other
            // exception is wrapped and logged by LoggedException.
            logger.error("Error reading field " + field.getName() + " starting at record's byte index " + 
                    currentIndex + ": " + e.getServerMessage().getMessageText());
            throw e;
        } catch (final Exception e) {
            throw LoggedException.wrap(logger, "Error reading field " + field.getName() + 
                    " starting at record's byte index " + currentIndex, e);
        }
    }

    private void possiblySkipTypeBytes(final SchemaFieldMD field) {
        if(currentIndex != skipIndex) {
            return;
        }
        try {
            // skip may return fewer bytes than asked, so it is repeated; reaching the end of the stream is an error.
            long remaining = skipLength;
            while (remaining > 0) {
                long skipped = input.skip(remaining);
                if (skipped <= 0) {
                    // A zero result from skip may mean a stalled skip rather than end of stream,
                    // so one byte is read to decide: -1 raises an error, otherwise that byte
                    // counts as one skipped; e.g. skipLength 3, skip returns 2 then 0, read
                    // returns a byte, remaining reaches 0.
                    if (input.read() < 0) {
                        throw LoggedException.raised(logger, "Couldn't skip " + skipLength + " bytes in record buffer for field " + field.getName());
                    }
                    skipped = 1;
                }
                remaining -= skipped;
            }
            // The full skipLength is added only after every byte is gone, which moves currentIndex
            // past skipIndex so later fields do not skip again.
            currentIndex += skipLength;
        } catch (final IOException e) {
            throw new PlaceHolderException("Encountered IOException while skipping 'type' data bytes prior to reading field " + 
                    field.getName() + " starting at record's byte index " + currentIndex, e);
        }
    }

    /**
     * {@inheritDoc}  <p>This implementation uses the B bytes found preceding the start of this list's data to 
     * determine the number of occurrences.  Note that these additional bytes will NOT be copied into the
     * <code>Document</code> under construction.
     */
    @Override
    protected BigInteger determineSpecificSize(final SchemaListMD list) {
        final BigInteger numBytesInt = new FixedPositionSchemaAttributeHelper().getNumberOfSpecificListPrefixBytes(list);
        // A list without a configured prefix byte count yields null here and no bytes are
        // consumed.
        if (numBytesInt == null) {
            return null;
        }
        final int numBytes = numBytesInt.intValue();
        FixedPositionByteSchemaReader.ReadResult result;
        try {
            result = byteReader.read(input, numBytes);
        } catch (final IOException e) {
            throw new PlaceHolderException("Error reading list size prefixed value for list " + list.getName() + " starting at record's byte index " + currentIndex,
                    e);
        }
        currentIndex += result.getBytesConsumed();
        try {
            // The prefix is read as one value and parsed as a decimal BigInteger; a 3-byte prefix
            // "005" gives 5, while embedded spaces or letters throw NumberFormatException, which
            // is wrapped with the list name and offset.
            return new BigInteger(result.getXmlString());
        } catch (final NumberFormatException e) {
            throw LoggedException.wrap(logger, "Error reading list size for list " + list + " from '" + result.getXmlString() + "' starting at record's byte index " +
                    currentIndex, e);
        }
    }

    @Override
    protected String getListSizeNameSpaceURI() {
        // Same URI as DocumentToFlatFileVisitor, so list sizes written by one are recognised by
        // the other.
        return "http://oracle.com/fixedPositionFileUpload";
    }

    /**
     * To work with the Visitor pattern, the exception thrown while reading cannot be an IOException itself.
     * This is a wrapper exception class which can be thrown during reading.
     */
    public static class PlaceHolderException extends RuntimeException {
        /**
         * Only an IOException can be passed in, which is why the cast in getCause always succeeds.
         */
        PlaceHolderException(final String text, final IOException e) {
            super(text, e);
        }

        @Override
        public IOException getCause() {
            return (IOException) super.getCause();
        }
    }

    /**
     * The result of reading a segment.
     */
    public static class DocumentReadResult {
        private Document doc;
        private int bytesConsumed;

        DocumentReadResult(final Document doc, final int bytesRead) {
            this.doc = doc;
            this.bytesConsumed = bytesRead;
        }

        public int getBytesConsumed() {
            return bytesConsumed;
        }

        public Document getDoc() {
            return doc;
        }
    }
}
