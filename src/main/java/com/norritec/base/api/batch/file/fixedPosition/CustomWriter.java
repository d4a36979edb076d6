package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes a number field in a project-specific encoding. The class is named by the field's
 * <code>customClass</code> attribute (see {@link FixedPositionSchemaAttributeHelper}).
 */
public interface CustomWriter {

    /**
     * Writes the field's XML value (possibly null).
     */
    void write(OutputStream output, SchemaFieldMD field, String xmlValue, Charset charSet);
}
