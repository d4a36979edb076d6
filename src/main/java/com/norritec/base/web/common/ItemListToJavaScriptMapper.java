package com.norritec.base.web.common;

import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;

import java.util.Iterator;
import java.util.List;

/**
 * Maps a ItemList to a JavaScript object. The JavaScript object is normally passed into a
 * JavaScript function for parsing and as such it is important that it is correctly formatted.
 *
 */

public class ItemListToJavaScriptMapper
    extends AbstractObjectToJavaScriptMapper {

  /**
   * Converts a ItemList into a JavaScript object with the slots <code>name</code>,
   * <code>header</code> and <code>list</code>.
   *
   * @param writeStream
   * @param itemList
   */
  public static void print(WriteStream writeStream, IItemList<? extends IListBody> itemList) {
    ItemListToJavaScriptMapper newMe = new ItemListToJavaScriptMapper();
    newMe.privatePrint(writeStream, itemList);
  }

  /**
   * The output has the shape {name: ..., header: {...}, list: [item, ...]}. An empty list gives
   * "list: [" followed by "]".
   */
  protected void privatePrint(WriteStream writeStream, IItemList<? extends IListBody> itemList) {
    setWriteStream(writeStream);
    ListField listField = itemList.getMetaInfo();
    String listName = listField.getName();
    print("{"); //$NON-NLS-1$
    incrementTabLevel();
    printSlot("name", listName); //$NON-NLS-1$
    comma();
    crtab();
    print("\"header\": "); //$NON-NLS-1$
    IListHeader header = itemList.getHeader();
    printListHeader(header, listField.getHeader());
    comma();
    crtab();
    List<? extends IListBody> list = itemList.getListBodies();
    print("\"list\": ["); //$NON-NLS-1$
    ListBodyField bodyField = listField.getBody();
    for (Iterator<? extends IListBody> iterator = list.iterator(); iterator.hasNext();) {
      IListBody item = iterator.next();
      // pushTarget and popTarget bracket printBody, so the body fields are read from the current
      // item only.
      pushTarget(item);
      printBody(bodyField);
      popTarget();
      // Commas go only between items, so no trailing comma is written.
      if (iterator.hasNext()) {
        comma();
      }
    }
    // This undoes the incrementTabLevel call above, so the closing bracket lines up with the
    // opening brace.
    decrementTabLevel();
    crtab();
    print("]\n}"); //$NON-NLS-1$
  }
}
