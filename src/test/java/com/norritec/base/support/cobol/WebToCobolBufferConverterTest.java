/*
 * Writes a page header and body into a CobolByteBuffer in the layout parsed from PAGE_SERVICE,
 * checks the exact bytes, then reads them back with CobolBufferToWebConverter. Two more tests
 * check that the writer refuses a list longer than its array and a number too large for a long.
 * The metadata is parsed afresh through pageField() in each test, and each buffer is sized from
 * the byte sizes the metadata reports.
 */
package com.norritec.base.support.cobol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.XMLMetaInformationParser;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PrecisionException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

/**
 * A COBOL page service gets its page header and body in one buffer laid out as its copybook says,
 * and gives them back in the same layout (as ServiceAdapter calls it).
 */
class WebToCobolBufferConverterTest {

  /** A list of three entries whose fields lie in two COBOL arrays. */
  private static final String PAGE_SERVICE = "<page service='CILTTSTP'>"
      + "<pageHeader><string name='ID' size='4'/></pageHeader><pageBody>"
      + "<string name='DESCR' size='6'/><bigInteger name='CNT' precision='5'/><boolean name='FLAG' size='1'/>"
      + "<bigDecimal name='AMT' precision='5' scale='2'/><dateTime name='DTTM' size='26'/>"
      + "<list name='ITEM' size='3'><listHeader lastIndex='ITEM_COLL_CNT' countFieldSize='3'/><listBody>"
      + "<rowActionFlag/><string name='CODE' size='2'/><cobolArrayBreak/><string name='VAL' size='3'/>"
      + "</listBody></list></pageBody></page>";

  private static PageField pageField() throws Exception {
    return (PageField) XMLMetaInformationParser.parse(DocumentHelper.parseText(PAGE_SERVICE), "CILTTSTP");
  }

  /**
   * Adds a row to the list and fills its action flag and both array fields; VAL may be passed as
   * null.
   */
  private static void addRow(ItemList<ListBody> list, String action, String code, String value) {
    ListBody row = list.newListBody();
    row.setActionFlag(action);
    row.put("CODE", code);
    row.put("VAL", value);
  }

  @Test
  void aPageIsWrittenInTheCopybookLayoutAndReadBack() throws Exception {
    PageField pageField = pageField();
    PageHeader header = new PageHeader();
    header.setActionFlag(PageHeader.READ);
    header.put("ID", "X1");
    PageBody body = new PageBody("CILTTSTP");
    body.put("DESCR", "Hi");
    body.put("CNT", BigInteger.valueOf(42));
    body.put("FLAG", Boolean.TRUE);
    body.put("AMT", new BigDecimal("-1.5"));
    body.put("DTTM", "2024-03-01-10.20.30");
    ItemList<ListBody> items = body.newList("ITEM");
    addRow(items, "A", "C1", "V1");
    addRow(items, "C", "C2", "V2");

    // The buffer holds exactly header plus body, so getBytes(size) below covers the whole written
    // page.
    int size = pageField.getHeader().getByteSize() + pageField.getBody().getByteSize();
    CobolByteBuffer buffer = new CobolByteBuffer(size);
    WebToCobolBufferConverter.writePageHeader(buffer, header, pageField.getHeader());
    WebToCobolBufferConverter.writePageBody(buffer, body, pageField.getBody());
    // Expected bytes traced: "R " is the two-character action flag and ID pads to 4, DESCR to 6,
    // CNT 42 to five digits "00042", TRUE gives "Y". The amount -1.5 at scale 2 gives digits
    // "0015" and a last character that differs from the plain "0" because it also carries the
    // minus sign. The date-time is completed to 26 characters with ".000000", and "002" is the
    // count in 3 digits. The arrays then run "A C1", "C C2", blank, and "V1 ", "V2 ", blank.
    buffer.rewind();

    // header: action flag, ID; body: fields, the entry count, then each array for all three entries
    assertEquals("R " + "X1  " + "Hi    " + "00042" + "Y" + "0015p" + "2024-03-01-10.20.30.000000" + "002"
        + "A C1" + "C C2" + "    " + "V1 " + "V2 " + "   ", new String(buffer.getBytes(size)));

    // Rewound again so the readers start from the header's first byte.
    buffer.rewind();
    PageHeader readHeader = CobolBufferToWebConverter.readPageHeader(buffer, pageField);
    PageBody readBody = CobolBufferToWebConverter.readPageBody(buffer, pageField);
    assertEquals("R", readHeader.getActionFlag());
    assertEquals("X1", readHeader.get("ID"));
    assertEquals("Hi", readBody.get("DESCR"));
    assertEquals(BigInteger.valueOf(42), readBody.get("CNT"));
    assertEquals(Boolean.TRUE, readBody.get("FLAG"));
    // compareTo ignores scale, so the check holds whatever scale the reader gives the amount back
    // with.
    assertEquals(0, new BigDecimal("-1.5").compareTo((BigDecimal) readBody.get("AMT")));
    List<ListBody> rows = readBody.getList("ITEM").getListBodies();
    // Only the two written rows come back; the blank third entry is not read as a row.
    assertEquals(2, rows.size());
    assertEquals(List.of("C", "C2", "V2"), List.of(rows.get(1).getActionFlag(), rows.get(1).get("CODE"),
        rows.get(1).get("VAL")));
  }

  @Test
  void moreEntriesThanTheArrayHoldsAreRefused() throws Exception {
    PageField pageField = pageField();
    PageBody body = new PageBody("CILTTSTP");
    ItemList<ListBody> items = body.newList("ITEM");
    // Four rows for a list declared with size 3, one more than the arrays hold.
    for (int i = 0; i < 4; i++) {
      addRow(items, "A", "C" + i, null);
    }

    CobolByteBuffer buffer = new CobolByteBuffer(pageField.getBody().getByteSize());
    assertThrows(LoggedException.class, () -> WebToCobolBufferConverter.writePageBody(buffer, body,
        pageField.getBody()));
  }

  @Test
  void aNumberBeyondTheLongRangeIsRefusedNotWrapped() throws Exception {
    PageField pageField = pageField();
    PageBody body = new PageBody("CILTTSTP");
    // 2^64 + 42: its low 64 bits, which BigInteger.longValue() would keep, are 42 and would fit
    // CNT's five digits, so the test expects a PrecisionException rather than "00042" in the
    // buffer.
    body.put("CNT", BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf(42)));

    CobolByteBuffer buffer = new CobolByteBuffer(pageField.getBody().getByteSize());
    assertThrows(PrecisionException.class, () -> WebToCobolBufferConverter.writePageBody(buffer, body,
        pageField.getBody()));
  }
}
