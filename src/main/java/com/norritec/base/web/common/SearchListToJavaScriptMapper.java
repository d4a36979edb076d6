package com.norritec.base.web.common;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.SearchField;

import java.util.Iterator;
import java.util.List;

/**
 * Maps a SearchList to a JavaScript object. The JavaScript object is normally passed into a
 * JavaScript function for parsing and as such it is important that it is correctly formatted.
 *
 */

public class SearchListToJavaScriptMapper
    extends AbstractObjectToJavaScriptMapper {

  /**
   * Converts a SearchList into a JavaScript object with the slots <code>header</code> and
   * <code>list</code>.
   *
   * @param writeStream
   * @param searchList
   */
  public static void print(WriteStream writeStream, ISearchList<? extends IListBody> searchList) {
    SearchListToJavaScriptMapper newMe = new SearchListToJavaScriptMapper();
    newMe.privatePrint(writeStream, searchList);
  }

  /**
   * The output has the shape {header: {...}, list: [item, ...]}. Unlike the item list mapper, no
   * name slot is written.
   */
  protected void privatePrint(WriteStream writeStream, ISearchList<? extends IListBody> searchList) {
    setWriteStream(writeStream);
    SearchField searchField = searchList.getMetaInfo();
    List<? extends IListBody> list = searchList.getListBodies();
    print("{"); //$NON-NLS-1$
    incrementTabLevel();
    print("\"header\": "); //$NON-NLS-1$
    ISearchHeader header = searchList.getHeader();
    printSearchHeader(header);
    comma();
    crtab();
    print("\"list\": ["); //$NON-NLS-1$
    ListBodyField bodyField = searchField.getBody();
    for (Iterator<? extends IListBody> iterator = list.iterator(); iterator.hasNext();) {
      IListBody search = iterator.next();
      // Each item is pushed as the current target for printBody and popped afterwards.
      pushTarget(search);
      printBody(bodyField);
      popTarget();
      // A comma is written only when another item follows, so the list never ends with one.
      if (iterator.hasNext()) {
        comma();
      }
    }
    // This balances the incrementTabLevel call, so the closing bracket is indented at the outer
    // level.
    decrementTabLevel();
    crtab();
    print("]\n}"); //$NON-NLS-1$
  }

}
