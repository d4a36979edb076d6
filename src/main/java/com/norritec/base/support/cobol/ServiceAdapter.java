/*
 * Calls a named COBOL program as a page, search or list service, and sizes and lays out its
 * buffers from metadata found under a service name derived from the program name. Each invoke
 * method builds an anonymous buffer helper. Its write step converts the web header and body into
 * the COBOL buffer, and its read step converts the returned buffer back and stores the result in
 * instance fields that the method then returns. Page calls also wrap the COBOL call in session
 * change tracking. On an application error they mark the failing list row in the alert row before
 * rethrowing.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.cobol.ListContinuation;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.shared.common.AlertRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public final class ServiceAdapter {
  private static final Logger logger = LoggerFactory.getLogger(ServiceAdapter.class);

  private final GenericCobolServiceProgram cobolProgram;
  /**
   * Set by the read step of whichever helper ran last and cast by the calling method, so each call
   * replaces the previous result.
   */
  private Object resultObject;
  /**
   * Only page calls set this, so getPageHeader returns the header of the most recent page call, or
   * null if none has run.
   */
  private PageHeader resultHeader;

  public ServiceAdapter(String programName) {
    this.cobolProgram = GenericCobolServiceProgram.createServiceProgram(programName);
  }

  public PageBody invokePageService(PageHeader header, PageBody body) {
    String serviceName = getServiceName();
    final PageField pageField = MetaInformationRepository.getMetaInformation(serviceName);

    CobolServiceBufferHelper helper = new CobolServiceBufferHelper() {

      @Override
      public void write(CobolByteBuffer buffer) {
        PageHeaderField headerField = pageField.getHeader();

        // With no header, the header region is skipped rather than written, so the body still
        // starts at the offset the metadata expects.
        if (header != null) {
          WebToCobolBufferConverter.writePageHeader(buffer, header, headerField);
        } else {
          buffer.skip(headerField.getByteSize());
        }
        PageBodyField bodyField = pageField.getBody();
        WebToCobolBufferConverter.writePageBody(buffer, body, bodyField);
      }

      @Override
      public void read(CobolByteBuffer buffer) {
        resultHeader = CobolBufferToWebConverter.readPageHeader(buffer, pageField);
        resultObject = CobolBufferToWebConverter.readPageBody(buffer, pageField);
      }
    };

    try {
      Session session = SessionHolder.getSession();
      // Change tracking is opened and saved only when the session need not be side-effect free;
      // otherwise the COBOL call runs without it.
      boolean allowDeferredValidation = !session.shouldBeSideEffectFree();

      if (allowDeferredValidation) {
        session.startChanges();
      }
      cobolProgram.callCobol(helper, pageField.getHeader().getByteSize(), pageField.getBody()
          .getByteSize());
      if (allowDeferredValidation) {
        session.saveChanges();
      }
      return (PageBody) resultObject;
    } catch (ApplicationError e) {
      // This error is recognised by a fixed code in the message text and replaced by a dedicated
      // exception, with no alert row population.
      if (isMissingSRInfoError(e)) {
        throw new COBOLMissingAuditInfoSQLException();
      }
      try {
        // Uses whatever body the read step stored; a failure here is only logged, so the original
        // error is still thrown.
        populateAlertRow((PageBody) resultObject, pageField.getBody(), e.getServerMessage()
            .getAlertRow());
      } catch (Exception nestedException) {
        logger.error("Error populating the alert row information after an error calling a COBOL page service",
            nestedException);
      }
      throw e;
    }
  }

  public SearchList<ListBody> invokeSearchService(SearchHeader header) {
    String serviceName = getServiceName();
    final SearchField searchField = MetaInformationRepository.getMetaInformation(serviceName);

    CobolServiceBufferHelper helper = new CobolServiceBufferHelper() {

      @Override
      public void write(CobolByteBuffer buffer) {
        WebToCobolBufferConverter.writeSearch(buffer, header, searchField.getHeader());
      }

      @Override
      public void read(CobolByteBuffer buffer) {
        resultObject = CobolBufferToWebConverter.readSearchList(buffer, searchField);
      }
    };

    // The body size passed is the search metadata's total body size rather than a single body
    // size.
    cobolProgram.callCobol(helper, searchField.getHeader().getByteSize(),
        searchField.getTotalBodyByteSize());

    return (SearchList<ListBody>) resultObject;
  }

  public ItemList<ListBody> invokeListService(ListHeader header,
      final boolean shouldContinueFetching) {
    String serviceName = getServiceName();
    final ListField listField = MetaInformationRepository.getMetaInformation(serviceName);

    CobolServiceBufferHelper helper = new CobolServiceBufferHelper() {

      @Override
      public void write(CobolByteBuffer buffer) {
        WebToCobolBufferConverter.writeList(buffer, header, listField.getHeader());
      }

      @Override
      public void read(CobolByteBuffer buffer) {
        ItemList<ListBody> itemList = CobolBufferToWebConverter.readList(buffer, listField);
        // When continuation is requested, the list goes to ListContinuation with the current
        // request context before it is stored as the result.
        if (shouldContinueFetching) {
          ListContinuation.processItemListInSession(listField, itemList, SessionHolder.getSession()
              .getRequestContext());
        }
        resultObject = itemList;
      }
    };

    cobolProgram.callCobol(helper, listField.getHeader().getByteSize(),
        listField.getTotalBodyByteSize());

    return (ItemList<ListBody>) resultObject;

  }

  public PageHeader getPageHeader() {
    return resultHeader;
  }

  private String getServiceName() {
    String programName = cobolProgram.getProgramName();
    // Replaces the third character with L, so program ABXCD gives service ABLCD; a name shorter
    // than three characters makes substring throw.
    String service = programName.substring(0, 2) + "L" + programName.substring(3);
    return service;
  }

  private void populateAlertRow(AbstractBody body, IBodyField bodyField, AlertRow alertRow) {
    String listName;

    // Finds the first list whose header reports a positive alert row index, records it, descends
    // into that row and stops; if no list has one, nothing is added.
    for (Iterator<String> iterator = body.listIterator(); iterator.hasNext();) {
      listName = iterator.next();
      ItemList itemList = body.getList(listName);
      int alertRowIndex = itemList.getHeader().getAlertRowIndex();
      if (alertRowIndex > 0) {
        // The header index is one-based, so 3 becomes row 2 for both the alert row and the list
        // lookup.
        alertRowIndex--;
        alertRow.addListAndIndex(listName, alertRowIndex);
        ListBodyField childBodyField = bodyField.getList(listName).getBody();
        ListBody childBody = (ListBody) itemList.getList().get(alertRowIndex);
        populateAlertRow(childBody, childBodyField, alertRow);
        return;
      }
    }
  }

  private boolean isMissingSRInfoError(Exception e) {
    return (e.getMessage() != null && e.getMessage().indexOf("SQL Error code 000020001") >= 0);
  }
}
