package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Reads the bytes of schema fields from a fixed position file, converting them to XML values.
 */
public interface FixedPositionByteSchemaReader {

    /**
     * Reads the bytes of one field.
     */
    ReadResult read(BufferedInputStream input, SchemaFieldMD field) throws IOException;

    /**
     * Reads the given number of bytes as (trimmed) text, e.g. a list size prefix.
     */
    ReadResult read(BufferedInputStream input, int numBytes) throws IOException;

    /**
     * Called before the first field of each record is read.
     */
    void startRecord(BufferedInputStream input) throws IOException;

    /**
     * Called after the last field of each record was read.
     */
    void endRecord(BufferedInputStream input) throws IOException;

    /**
     * The outcome of reading a field: its XML value, the number of bytes consumed, and whether the value is
     * provisional (blank or zero: kept only when the row it belongs to has other, real values).
     */
    class ReadResult {
        private final String xmlString;
        private final int bytesConsumed;
        private final boolean provisional;

        public ReadResult(String xmlString, int bytesConsumed, boolean provisional) {
            this.xmlString = xmlString;
            this.bytesConsumed = bytesConsumed;
            this.provisional = provisional;
        }

        public String getXmlString() {
            return xmlString;
        }

        public int getBytesConsumed() {
            return bytesConsumed;
        }

        public boolean isProvisional() {
            return provisional;
        }

        @Override
        public String toString() {
            return "'" + xmlString + "' (" + bytesConsumed + " bytes" + (provisional ? ", provisional)" : ")");
        }
    }
}
