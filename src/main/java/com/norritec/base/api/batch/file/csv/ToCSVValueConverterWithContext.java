package com.norritec.base.api.batch.file.csv;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * Converter with additional conversion context information.  Used in download processing.
 */
public interface ToCSVValueConverterWithContext {

    /**
     * Convert a field to CSV format, using the XML input context.
     * @param xmlValue -- the value to convert to CSV format.
     * @param field -- the metadata for the field being converted.
     * @param context -- the input context of <code>xmlValue</code>, includingthe enclosing XML Element who's value 
     * is <code>xmlValue</code>.
     * @return the interpretation of <code>xmlValue</code> in CSV format.
     */
    public String xmlToCSV(final String xmlValue,
            final SchemaFieldMD field, final CSVInputContext context);;
}
