package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

/**
 * This class hosts the methods used to determine whether a page service should be reread and the
 * code to execute the reread operation. Since this logic is common to all web services when
 * invoking COBOL, it is being placed in one location in order to have a consistent operation of
 * this functionality.
 * 
 */
public final class CobolPageRereadHelper {

  /**
   * i.e., prevent instantiation
   */
  private CobolPageRereadHelper() {
  }
  
  /**
   * Determines whether a web page should be reread.
   * @param returnHeader the header object returned by the call service call
   * @return true if the header carries an action flag and the page read switch is set; false otherwise.
   */
  public static boolean shouldReread(PageHeader returnHeader) {
    returnHeader.assertIsWeb();
    Boolean pageReadSwitchValue = (Boolean) returnHeader.get("PAGE_READ_SW");
    // A missing PAGE_READ_SW counts as false, so there is no reread unless the program set the
    // switch.
    boolean rereadOverride = pageReadSwitchValue == null? false: pageReadSwitchValue;
        // A reread needs both a non-blank action flag and the switch set to true.
        return StringUtilities.notEmptyOrBlank(returnHeader.getActionFlag()) && rereadOverride;
  }

  /**
   * Calls the data retrieval service and returns the resulting PageBody
   * @param serviceName the name of the service to be called to retrieve the page body
   * @param returnHeader the header for requesting the new page body
   * @param pageBodyAfterAction the page body returned by the call to the update logic
   * @return the page body for the web page
   */
  public static PageBody read(String serviceName, PageHeader returnHeader, PageBody pageBodyAfterAction) {
    returnHeader.assertIsWeb();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);

    // The header that came back from the update is switched to read mode, so it now requests the
    // fresh page.
    returnHeader.prepareToRead();
    // The body from the update is passed as the input body for the read.
    PageBody outputBody = serviceAdapter.invokePageService(returnHeader, pageBodyAfterAction);
    // Lists the program returned only partly are completed by further list service calls before
    // the page is returned.
    continueLists(serviceName, outputBody);
    return outputBody;
  }

  private static void continueLists(String serviceName, PageBody body) throws ApplicationError {
    // The meta information is cast to PageField, so serviceName must name a page service.
    PageField pageField = (PageField) MetaInformationRepository.getMetaInformation(serviceName);
    ListContinuation.processPageBody(pageField, body, SessionHolder.getSession().getRequestContext());
  }
}
