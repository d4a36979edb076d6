package com.norritec.base.web.common;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A simple class to retrieve a navigation option's description. This class will query the back end
 * system and return the translated description of the given navigation option.
 *
 */

public final class NavigationOptionRepository {

  private static final String EMPTY = ""; //$NON-NLS-1$
  private static Logger logger = LoggerFactory.getLogger(NavigationOptionRepository.class);

  private NavigationOptionRepository() {
    // utility class, no instances
  }

  /**
   * Returns the translated description for the given navigation option in the given language.
   * 
   * @param navigationOptionCode
   * @param languageCode
   * 
   * @return the navigation option's description
   */
  public static String getDescription(String navigationOptionCode, String languageCode) {
    // The context is fresh and carries only the language, so the description comes back in that
    // language.
    RequestContext context = new RequestContext();
    context.setLanguageCode(languageCode);

    PageHeader header = new PageHeader();
    header.put("NAV_OPT_CD", navigationOptionCode);
    try {
      PageBody body =
          (PageBody) ServiceDispatcherFactory.getServiceDispatcher().readSystem("CILENVOP", header, context);
      return body.getString("DESCR");
    }
    catch (ApplicationError e) {
      logger.error("Unable to retrieve Navigation Option description for nav option: '"
          + navigationOptionCode + "'", e);
      return EMPTY;
    }

  }

}
