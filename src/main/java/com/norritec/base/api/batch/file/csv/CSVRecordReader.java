package com.norritec.base.api.batch.file.csv;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads CSV records from a character stream.
 */
public abstract class CSVRecordReader {

    /**
     * Reads the next record, which may span several lines.
     *
     * @param reader the input
     * @return the record, or null at the end of the input
     * @throws IOException when the input cannot be read or is not valid CSV
     */
    public abstract CSVRecord read(BufferedReader reader) throws IOException;
}
