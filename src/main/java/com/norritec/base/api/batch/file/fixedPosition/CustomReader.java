package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.io.BufferedInputStream;
import java.nio.charset.Charset;

/**
 * Reads a number field held in a project-specific encoding. The class is named by the field's
 * <code>customClass</code> attribute (see {@link FixedPositionSchemaAttributeHelper}).
 */
public interface CustomReader {

    /**
     * Reads the field's bytes.
     *
     * @return the XML value and the number of bytes consumed
     */
    FixedPositionByteSchemaReader.ReadResult readXMLValue(BufferedInputStream input, SchemaFieldMD field, Charset charSet);
}
