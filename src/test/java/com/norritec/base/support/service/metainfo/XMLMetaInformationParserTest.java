/*
 * Parses hand-written page, search and list meta XML with XMLMetaInformationParser and checks two
 * things. First, the record access paths read from each element's path attributes. Second, the
 * byte sizes the fields add up to, which count the flags and counts the buffer holds besides the
 * named fields. Each test parses its own text, so no state is shared.
 */
package com.norritec.base.support.service.metainfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

/**
 * Each test parses text with dom4j's DocumentHelper and casts the result to the field type its top
 * element names.
 */
class XMLMetaInformationParserTest {

  /**
   * A page service as the program service XML creator writes it: a row action flag, a field and a
   * list of two COBOL arrays in the body.
   */
  private static final String PAGE = "<page service='CILTTSTP'>"
      + "<pageHeader><string name='ID' size='10' accessPath='/ID'/></pageHeader>"
      + "<pageBody>"
      + "<rowActionFlag rowActionFlagPath='/ROW-ACTION-FLG' mustExistPath='/MUST-EXIST-SW'"
      + " statusPath='/ROW-MAINT-STAT-FLG' hasStatusFlag='true'/>"
      + "<string name='DESCR' size='30' accessPath='/GRP/DESCR'/>"
      + "<list name='ITEM' accessPath='/ITEM_COLL' size='3'>"
      + "<listHeader lastIndex='ITEM_COLL_CNT' lastIndexPath='/ITEM_COLL_CNT' countFieldSize='5'"
      + " actionFlagPath='/LIST_ACTION_FLG' alertRowPath='/ALERT_ROW' moreRowsPath='/MORE_ROWS_SW'/>"
      + "<listBody>"
      + "<string name='A' size='4' accessPath='/A'/>"
      + "<cobolArrayBreak accessPath='/OTHER_COLL'/>"
      + "<string name='B' size='6' accessPath='/B'/>"
      + "</listBody></list>"
      + "</pageBody></page>";

  /**
   * A search of size 2: a header with an action flag, a search-by flag and a three-digit result
   * count, one criteria field, and one 7-byte result field per row.
   */
  private static final String SEARCH = "<search service='CILTTSTS' size='2'>"
      + "<searchHeader actionFlag='SRCH_ACTION_FLG' actionFlagPath='/SRCH_ACTION_FLG'"
      + " searchByFlag='SEARCH_BY_FLG' searchByFlagPath='/SEARCH_BY_FLG' moreRowsPath='/MORE_ROWS_SW'"
      + " lastIndex='RES_COLL_CNT' lastIndexPath='/RES_COLL_CNT' countFieldSize='3'>"
      + "<string name='CRIT' size='8' accessPath='/CRIT'/>"
      + "</searchHeader>"
      + "<listBody><string name='RES' size='7' accessPath='/RES'/></listBody>"
      + "</search>";

  @Test
  void theRecordPathsOfAPageAreReadFromTheAttributesTheCreatorWrites() throws Exception {
    PageField page = (PageField) XMLMetaInformationParser.parse(DocumentHelper.parseText(PAGE), "CILTTSTP");
    PageBodyField body = page.getBody();

    // The row action flag is the first child of the body, ahead of DESCR.
    RowActionFlagField rowAction = (RowActionFlagField) body.getChildren().get(0);
    assertEquals("/ROW-ACTION-FLG", rowAction.getRowActionFlagPath());
    assertEquals("/MUST-EXIST-SW", rowAction.getMustExistPath());
    assertEquals("/ROW-MAINT-STAT-FLG", rowAction.getStatusPath());
    // DESCR's path keeps its group prefix /GRP exactly as written.
    assertEquals("/GRP/DESCR", body.getSingletonChild("DESCR").getRecordAccessPath());

    ListField list = body.getList("ITEM");
    ListHeaderField header = list.getHeader();
    assertEquals("/ITEM_COLL_CNT", header.getLastIndexFieldPath());
    assertEquals("/LIST_ACTION_FLG", header.getActionFlagPath());
    assertEquals("/ALERT_ROW", header.getAlertRowPath());
    assertEquals("/MORE_ROWS_SW", header.getMoreRowsPath());

    // the first group lies in the list's array, each later one in the array its break names
    List<ListBodyGroupField> groups = list.getBody().getGroupFields();
    // The cobolArrayBreak splits the list body into two groups, A before it and B after it.
    assertEquals(2, groups.size());
    assertEquals("/ITEM_COLL", groups.get(0).getRecordPath());
    assertEquals("/OTHER_COLL", groups.get(1).getRecordPath());
  }

  @Test
  void pageSizesCountTheActionFlagsTheBufferHolds() throws Exception {
    PageField page = (PageField) XMLMetaInformationParser.parse(DocumentHelper.parseText(PAGE), "CILTTSTP");

    // page action flag 2 + ID 10
    assertEquals(12, page.getHeader().getByteSize());
    // row action flag 2 + DESCR 30 + list count 5 + 3 entries of 4 + 6
    assertEquals(2 + 30 + 5 + 3 * 10, page.getBody().getByteSize());
  }

  @Test
  void aSearchHeaderCountsItsSearchByFlagAndReadsItsCountSize() throws Exception {
    SearchField search = (SearchField) XMLMetaInformationParser.parse(DocumentHelper.parseText(SEARCH),
        "CILTTSTS");
    SearchHeaderField header = search.getHeader();

    // The search-by path comes from searchByFlagPath, and the count path from lastIndexPath, as in
    // a list header.
    assertEquals("/SEARCH_BY_FLG", header.getSearchByPath());
    assertEquals("/RES_COLL_CNT", header.getLastIndexFieldPath());
    // search by flag 2 + CRIT 8
    assertEquals(10, header.getByteSize());
    // count of 3 digits + 2 entries of 7
    assertEquals(3 + 2 * 7, search.getTotalBodyByteSize());
  }

  @Test
  void aListCountWithoutCountFieldSizeTakesNineDigits() throws Exception {
    // The header gives lastIndex but neither countFieldSize nor any paths; size 4 sets the entry
    // count.
    String list = "<list size='4'><listHeader lastIndex='X_COLL_CNT'/>"
        + "<listBody><string name='X' size='5' accessPath='/X'/></listBody></list>";
    ListField field = (ListField) XMLMetaInformationParser.parse(DocumentHelper.parseText(list), "CILTTSTL");

    // alert row index 9
    assertEquals(9, field.getHeader().getByteSize());
    // The body is the default 9-digit count plus 4 entries of the 5-byte X field: 9 + 20 = 29
    // bytes.
    assertEquals(9 + 4 * 5, field.getTotalBodyByteSize());
  }
}
