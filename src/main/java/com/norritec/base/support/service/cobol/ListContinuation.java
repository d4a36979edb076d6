/*
 * Walks a page body or list tree against its field metadata and, for each list whose header
 * reports more rows, calls that list's service and appends the rows until none remain or a call
 * limit is reached. Each static entry point builds a new instance for one request context; the
 * InSession variants first switch dispatching to executeListInSession. visitBody and visitList
 * recurse into each other: each list found in a body is topped up first, then every row is visited
 * when its row definition holds nested lists.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class ListContinuation {
  private static Logger logger = LoggerFactory.getLogger(ListContinuation.class);
  /**
   * Counted in pages, as list size divided by the list's page size.
   */
  private static final int EMERGENCY_BUFFER_LIMIT = 30;
  private RequestContext _context;
  /**
   * When true, continuation calls use executeListInSession instead of executeList.
   */
  private boolean useExistingSession;
  
  /**
   * For each list in an itemList, call the service until all rows have been retrieved, or call the
   * service until the emergency buffer limit is hit.
   */
  public static void processItemList(ListField listField,
      ItemList<ListBody> itemList, RequestContext context) throws ApplicationError {
    ListContinuation newMe = new ListContinuation(context);
    newMe.visitList(itemList, listField);
  }

  /**
   * For each list in an itemList, call the service until all rows have been retrieved, or call the
   * service until the emergency buffer limit is hit.
   */
  public static void processItemListInSession(ListField listField,
      ItemList<ListBody> itemList, RequestContext context) throws ApplicationError {
    ListContinuation newMe = new ListContinuation(context);
    // Must be set before visitList, because privateFetchMore reads the flag on every call.
    newMe.useExistingSession();
    newMe.visitList(itemList, listField);
  }

  private void useExistingSession() {
    useExistingSession = true;
    
  }

  public static void processPageBody(PageField pageField, PageBody body, RequestContext context) throws ApplicationError {
    ListContinuation newMe = new ListContinuation(context);
    PageBodyField bodyField = pageField.getBody();
    newMe.visitBody(body, bodyField);    
  }

  public static void processPageBodyInSession(PageField pageField, PageBody body, RequestContext context) throws ApplicationError {
    ListContinuation newMe = new ListContinuation(context);
    newMe.useExistingSession();
    PageBodyField bodyField = pageField.getBody();
    newMe.visitBody(body, bodyField);    
  }

  public ListContinuation(RequestContext context){
    _context = context;
  }

  private void possiblyFetchMore(ItemList<ListBody> itemList, ListField listField) throws ApplicationError {
    // Lists marked for user-driven get-more are left alone unless the context asks for all rows;
    // for example getAll false with getUserGetMore true returns here, while getAll true always
    // passes this check.
    if (!_context.getAll() && listField.getUserGetMore()) {
      return;
    }
    if (itemList == null) {
      return;
    }
    ListHeader h = itemList.getHeader();
    if (!h.hasMoreRows()) {
      return;
    }
    String service = listField.getService();
    if (service == null) {
      // The rows already present are kept; only the warning records the incomplete list.
      logger.warn("List cannot continue fetching because service name is missing\n" + itemList.toString());
      return;
    }
    privateFetchMore(h, itemList, listField, service);
  }

  private void privateFetchMore(ListHeader theHeader, ItemList<ListBody> itemList,
      ListField listField, String service) {
    ListHeader h = theHeader;
    while (h.hasMoreRows()) {
      // Checked before each call; for example with a page size of 20, 599 rows gives 29 and
      // another call is made, while 600 rows gives 30 and fetching stops.
      if (itemList.size() / listField.getSize() >= EMERGENCY_BUFFER_LIMIT) {
        // Stop after a fixed number of service calls so a list cannot grow without bound
        logger.debug("List service " + service + " reached emergency buffer limit (" + EMERGENCY_BUFFER_LIMIT + " calls); data will be truncated");
        return;
      }
      ItemList<ListBody> newList;
      if (useExistingSession) {
        newList = ServiceDispatcher.executeListInSession(service, h, false, _context);
      } else {
        newList = ServiceDispatcher.executeList(service, h, false, _context);
      }
      itemList.append(newList);
      // The next check and call use the header the list reports after the append, not the one
      // passed in.
      h = itemList.getHeader();
    }
  }
  
  
  protected void visitBody(AbstractBody body, IBodyField bodyField) throws ApplicationError {
    Iterator<String> iterator = body.listIterator();
    while (iterator.hasNext()) {
      String listAttributeName = iterator.next();
      ItemList<ListBody> itemList = body.getList(listAttributeName);

      //Support for multiple lists of the same type. The tabs must be
      //named listname, listname2, listname3 etc.
      ListField listField = bodyField.getList(listAttributeName);
      // For example a list named orders is matched to a definition named orders, orders2, orders3
      // or orders4, the first one found being used.
      if (listField == null) {
        String listAttributeName2 = listAttributeName + "2";
        listField = bodyField.getList(listAttributeName2);
        if (listField == null) {
          listAttributeName2 = listAttributeName + "3";
          listField = bodyField.getList(listAttributeName2);
          if (listField == null) {
            listAttributeName2 = listAttributeName + "4";
            listField = bodyField.getList(listAttributeName2);
          }
        }
      }
      if (listField == null) {
        continue;
      }
      visitList(itemList, listField);
    }  
  }

  protected void visitList(ItemList<ListBody> itemList, ListField listField) throws ApplicationError {
    // Fetching comes first so the nested visit below covers rows added by continuation too.
    possiblyFetchMore(itemList, listField);
    
    ListBodyField bodyField = listField.getBody();

    // The descent stops when there is no list or the row definition holds no nested lists.
    if (itemList == null || !bodyField.hasLists()) {
      return;
    }

    // Each row is visited with the row definition, so nested lists at any depth the metadata
    // describes are continued the same way.
    for (ListBody body : itemList) {
      visitBody(body, bodyField);
    }
  }

}
