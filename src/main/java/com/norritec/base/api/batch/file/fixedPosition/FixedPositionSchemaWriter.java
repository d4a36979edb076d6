package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;

import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Writes the XML values of schema fields to a fixed position file.
 */
public interface FixedPositionSchemaWriter {

    /**
     * Writes the value of a field, in the field's full width.
     */
    void write(SchemaFieldMD field, String value, OutputStream stream);

    /**
     * Writes the number of occurrences of a list in <code>numBytes</code> bytes, before the list's rows.
     */
    void writeListSize(OutputStream stream, SchemaListMD list, int count, BigInteger numBytes);
}
