package com.norritec.base.api.batch.file.csv;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * Converts a CSV column value into the internal, string-formatted value of a schema field.
 */
public interface CSVValueConverter {

    /**
     * @param csvValue the column value, not blank
     * @param field the schema field the column is read into
     * @return the XML value of the field
     */
    String read(String csvValue, SchemaFieldMD field);
}
