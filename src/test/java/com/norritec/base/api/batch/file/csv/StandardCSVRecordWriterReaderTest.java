/*
 * Tests the CSV writer and reader as a pair: values are joined with the separator, quoted where
 * needed, and read back unchanged. It also covers the record's bounds and the reader's
 * end-of-input and column-limit handling.
 */
package com.norritec.base.api.batch.file.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.file.reader.LimitCheckException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class StandardCSVRecordWriterReaderTest {

    /**
     * Adds the values as columns in argument order; nulls are passed through to the record.
     */
    private static CSVRecord record(String... values) {
        CSVRecord record = new CSVRecord();
        for (String each : values) {
            record.addColumnValue(each);
        }
        return record;
    }

    /**
     * Reads only the first record of the text.
     */
    private static CSVRecord readOne(String text, char separator) throws IOException {
        return new StandardCSVRecordReader(separator).read(new BufferedReader(new StringReader(text)));
    }

    @Test
    void plainValuesAreJoinedWithTheSeparator() {
        assertEquals("a,b,c", new StandardCSVRecordWriter(",").getString(record("a", "b", "c")));
        assertEquals("a;b", new StandardCSVRecordWriter(";").getString(record("a", "b")));
    }

    @Test
    void nullAndEmptyValuesAreEmptyColumns() {
        // A null value and an empty value both come out as an empty column.
        assertEquals(",x,", new StandardCSVRecordWriter(",").getString(record(null, "x", "")));
    }

    @Test
    void valuesNeedingQuotesAreQuotedWithDoubledQuotes() {
        StandardCSVRecordWriter writer = new StandardCSVRecordWriter(",");
        assertEquals("\"a,b\"", writer.getString(record("a,b")));
        // An embedded quote is doubled inside a quoted field: say "hi" is written as "say ""hi""".
        assertEquals("\"say \"\"hi\"\"\"", writer.getString(record("say \"hi\"")));
        assertEquals("\"line1\nline2\"", writer.getString(record("line1\nline2")));
        // Leading blanks force quoting, but trailing blanks (next line) do not.
        assertEquals("\"  lead\"", writer.getString(record("  lead")));
        assertEquals("trail  ", writer.getString(record("trail  ")));
    }

    @Test
    void blankOrNullSeparatorMeansComma() {
        assertEquals(",", new StandardCSVRecordWriter((String) null).getSeparator());
        assertEquals(",", new StandardCSVRecordWriter("").getSeparator());
        assertEquals(",", new StandardCSVRecordWriter().getSeparator());
    }

    @Test
    void quoteCannotBeTheSeparator() {
        // The quote character is refused as a separator when the writer is constructed.
        assertThrows(RuntimeException.class, () -> new StandardCSVRecordWriter("\""));
    }

    @Test
    void readerGivesBackWhatTheWriterWrote() throws IOException {
        // Each value exercises one writing rule; the value with a newline means the reader must
        // continue past the line end while inside quotes.
        String[] values = {"plain", "with,comma", "with \"quotes\"", "two\nlines", "  leading", "", "trailing "};
        String line = new StandardCSVRecordWriter(",").getString(record(values));
        CSVRecord read = readOne(line, ',');
        assertEquals(values.length, read.getNumberOfColumns());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], read.getString(i), "column " + i);
        }
    }

    @Test
    void readerGivesBackWhatTheWriterWroteWithOtherSeparator() throws IOException {
        String[] values = {"a;b", "c", "d,e"};
        String line = new StandardCSVRecordWriter(";").getString(record(values));
        CSVRecord read = readOne(line, ';');
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], read.getString(i));
        }
    }

    @Test
    void recordGivesNullBeyondItsColumns() {
        CSVRecord record = new CSVRecord(new String[] {"x"});
        assertEquals(1, record.getNumberOfColumns());
        assertEquals("x", record.getString(0));
        assertNull(record.getString(1));
        // A negative index also gives null rather than an exception.
        assertNull(record.getString(-1));
    }

    @Test
    void readerReturnsNullAtEndOfInput() throws IOException {
        // Empty input yields null, not an empty record.
        assertNull(readOne("", ','));
    }

    @Test
    void readerEnforcesTheColumnLimit() {
        // The limit is two columns, so the three-column line "a,b,c" exceeds it.
        StandardCSVRecordReader reader = new StandardCSVRecordReader(',', 2);
        assertThrows(LimitCheckException.class,
                () -> reader.read(new BufferedReader(new StringReader("a,b,c"))));
    }
}
