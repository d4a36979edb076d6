package com.norritec.base.api.batch.file.csv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The column values of one CSV record, in file order.
 */
public class CSVRecord {

    private final List<String> columns;

    /**
     * Creates an empty record, to be filled with {@link #addColumnValue(String)}.
     */
    public CSVRecord() {
        this.columns = new ArrayList<>();
    }

    /**
     * Creates a record holding the given column values.
     */
    public CSVRecord(String[] values) {
        this.columns = new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Appends a column; a null value is an empty column.
     */
    public void addColumnValue(String value) {
        columns.add(value);
    }

    public int getNumberOfColumns() {
        return columns.size();
    }

    /**
     * @param index the 0-based column index
     * @return the column value, or null when the record has fewer columns
     */
    public String getString(int index) {
        if (index < 0 || index >= columns.size()) {
            return null;
        }
        return columns.get(index);
    }

    @Override
    public String toString() {
        return columns.toString();
    }
}
