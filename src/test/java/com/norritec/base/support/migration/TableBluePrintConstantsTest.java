/*
 * Writes each kind of fixed-width blueprint field into one buffer, then reads them back in the
 * same order from a reader. It also checks the errors for too-wide numbers, short text and
 * malformed numbers or switches.
 */
package com.norritec.base.support.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.shared.common.LoggedException;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class TableBluePrintConstantsTest {

  @Test
  void blueprintFieldsWrittenAreReadBackInOrder() {
    StringBuilder out = new StringBuilder();
    // " abc " is trimmed to "abc". "01" says the size takes one digit, "3" is the size, then "abc"
    // follows.
    TableBluePrintConstants.writeSizeOfSizePrefixedString(out, " abc ", 2, "clob");
    TableBluePrintConstants.writeSizePrefixedString(out, "TBL", 2, "table name");
    TableBluePrintConstants.writeSizePrefixedNumber(out, 1234, 2, "rows");
    TableBluePrintConstants.writePaddedNumber(out, 7, 3, "pk length");
    // A null switch is written as a blank and TRUE as "Y".
    TableBluePrintConstants.writeYNBoolean(out, null, "switch");
    TableBluePrintConstants.writeYNBoolean(out, Boolean.TRUE, "switch");
    // "AB" is padded to width 4 with blanks, and the reader returns it with the padding kept.
    TableBluePrintConstants.writePaddedString(out, "AB", 4, " ", "code");
    // Traced: "01" "3" "abc", "03" "TBL", "04" "1234", "007", " ", "Y", "AB  ".
    assertEquals("013abc03TBL041234007 YAB  ", out.toString());

    StringReader in = new StringReader(out.toString());
    assertEquals("abc", TableBluePrintConstants.readSizeOfSizePrefixedString(in, 2, "clob"));
    assertEquals("TBL", TableBluePrintConstants.readSizePrefixedString(in, 2, "table name"));
    assertEquals(1234, TableBluePrintConstants.readSizePrefixedNumber(in, 2, "rows"));
    assertEquals(7, TableBluePrintConstants.readPaddedNumber(in, 3, "pk length"));
    assertNull(TableBluePrintConstants.readPossiblyNullYNBoolean(in, "switch"));
    assertTrue(TableBluePrintConstants.readRequiredYNBoolean(in, "switch"));
    assertEquals("AB  ", TableBluePrintConstants.readString(in, 4, "code", false));
  }

  @Test
  void nullAndBlankStringsComeBackAsNull() {
    StringBuilder out = new StringBuilder();
    TableBluePrintConstants.writeSizeOfSizePrefixedString(out, null, 2, "clob");
    TableBluePrintConstants.writeSizeOfSizePrefixedString(out, "   ", 2, "clob");
    // Null and an all-blank string both become "01" then a size of "0".
    assertEquals("010010", out.toString());
    StringReader in = new StringReader(out.toString());
    assertNull(TableBluePrintConstants.readSizeOfSizePrefixedString(in, 2, "clob"));
    assertNull(TableBluePrintConstants.readSizeOfSizePrefixedString(in, 2, "clob"));
  }

  @Test
  void numberTooWideForItsFieldIsRefused() {
    StringBuilder out = new StringBuilder();
    // 100 needs three digits but the field has two, so the write fails and nothing is appended.
    assertThrows(LoggedException.class, () -> TableBluePrintConstants.writePaddedNumber(out, 100, 2, "count"));
    assertEquals("", out.toString());
  }

  @Test
  void shortTextIsAnUnderrunUnlessTrimmingIsAllowed() {
    assertThrows(MigrationParsingException.class,
        () -> TableBluePrintConstants.readString(new StringReader("AB"), 4, "code", false));
    assertEquals("AB", TableBluePrintConstants.readString(new StringReader("AB"), 4, "code", true));
    // "015ab" announces 5 characters but only 2 follow, so the read fails.
    assertThrows(MigrationParsingException.class,
        () -> TableBluePrintConstants.readSizeOfSizePrefixedString(new StringReader("015ab"), 2, "clob"));
  }

  @Test
  void malformedNumbersAndSwitchesAreParsingErrors() {
    // Numbers are padded with zeros, as in "007", so a leading blank is a parsing error.
    assertThrows(MigrationParsingException.class,
        () -> TableBluePrintConstants.readPaddedNumber(new StringReader(" 7"), 2, "count"));
    assertThrows(MigrationParsingException.class,
        () -> TableBluePrintConstants.readPossiblyNullYNBoolean(new StringReader("X"), "switch"));
    // The required variant refuses the blank that the nullable one reads as null.
    assertThrows(MigrationParsingException.class,
        () -> TableBluePrintConstants.readRequiredYNBoolean(new StringReader(" "), "switch"));
    assertFalse(TableBluePrintConstants.readRequiredYNBoolean(new StringReader("N"), "switch"));
  }
}
