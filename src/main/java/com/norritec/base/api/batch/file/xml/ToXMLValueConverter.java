package com.norritec.base.api.batch.file.xml;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * Contract for converting internal, string-formatted schema values into XML formatted values.
 */
public interface ToXMLValueConverter {
    /**
     * @param unformattedValue the internal value
     * @param field the schema field the value belongs to
     * @param context additional context for the conversion
     * @return A possibly-formatted (but still string-based) value.
     */
    String formatXML(String unformattedValue, SchemaFieldMD field, XMLInputContext context);
}
