/*
 * Checks that reading a line sequential file fills a fixed-length record field one line at a time.
 * A line exactly as long as the record size comes back whole, and the next read starts on the
 * following line instead of returning the CRLF as data. The record interface supplies the file
 * name, record size and line fields. FileControlImpl is given these fields through initialize
 * before the file is opened and read.
 */
package com.norritec.base.support.program.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.file.FileOrganization;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading a line sequential file of a program.
 */
class FileControlImplTest {

  /**
   * Record layout that RecordFactory builds; seq orders the fields, and LINE is five characters
   * wide to match the record size of 5 set below.
   */
  public interface FileRecord extends Record {
    @StringFieldRef(seq = 1, primaryName = "FILE-NAME", length = 200)
    StringField refFileName();

    @NumberFieldRef(seq = 2, primaryName = "REC-SIZE", precision = 3)
    NumberField refRecSize();

    @StringFieldRef(seq = 3, primaryName = "LINE", length = 5)
    StringField refLine();
  }

  @Test
  void aLineOfTheFullRecordSizeIsFollowedByTheNextLine(@TempDir Path dir) throws Exception {
    File file = dir.resolve("lines.txt").toFile();
    // The first line is exactly the five-character record size. The second is shorter, so it must
    // come back padded with spaces to five, as the second assertion expects.
    Files.write(file.toPath(), "ABCDE\r\nFG\r\n".getBytes(StandardCharsets.US_ASCII));
    FileRecord record = RecordFactory.getFactory(FileRecord.class).newInstance();
    record.refFileName().setValue(file.getAbsolutePath());
    record.refRecSize().setValue(BigDecimal.valueOf(5));
    // The file is named by the FILE-NAME field, so that field is filled with the path before the
    // control is built and opened.
    FileControlImpl control = new FileControlImpl(record.refFileName(), "LINES", FileNameType.DYNAMIC,
        FileOrganization.LINE_SEQUENTIAL);
    control.initialize(record.refFileName(), null, record.refRecSize(), record.refLine());
    control.openForInput();

    control.read();
    assertEquals("ABCDE", record.refLine().getStringDelimitedBySize());
    control.read();
    // Had the CRLF after ABCDE been read as data, this read would not return FG.
    assertEquals("FG   ", record.refLine().getStringDelimitedBySize());
    control.close();
  }
}
