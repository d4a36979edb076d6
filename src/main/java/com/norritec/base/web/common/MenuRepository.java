package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The MenuRepository exists as a place to collect and cache menus for later retrieval. Menu
 * specifications are retrieved per language from the MenuLoginService and kept until the cache is
 * flushed.
 * <p>
 * Implementation Notes: It has one lock; locking on the instance guards all access to the cached
 * menus.
 *
 */

public final class MenuRepository
    implements ApplicationCache {

  private static Logger logger = LoggerFactory.getLogger(MenuRepository.class);
  private final static MenuRepository INSTANCE = new MenuRepository();

  private Map<String, String> globalMenus; // maps language to menu spec

  private MenuRepository() {
    // The map is keyed by language code and holds one menu spec per language.
    this.globalMenus = new HashMap<String, String>(3);
    ContextHolder.getContext().registerCache(this);
  }

  @Override
  public String getName() {
    return "MenuRepository";
  }

  @Override
  public void flush() {
    synchronized (this) {
      // The map is replaced rather than cleared, under the same lock that readers use.
      this.globalMenus = new HashMap<String, String>(3);
    }
  }

  /**
   * Retrieves the menu for the given request context.
   */
  public static String getMenu(RequestContext context) {
    return INSTANCE.privateGetMenu(context);
  }

  private String privateGetMenu(RequestContext context) {
    String language = context.getLanguageCode();
    // A null language returns an empty menu without calling the service or caching anything.
    if (language == null) {
      return ""; //$NON-NLS-1$
    }

    // The service call happens while the lock is held, so all menu readers wait while one language
    // loads.
    synchronized (this) {

      String menu = this.globalMenus.get(language);
      // A null spec from the service is stored as null, so it is fetched again on the next call.
      if (menu == null) {
        try {
          PageBody body =
              (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read("MenuLoginService",
                  new PageHeader(), context);
          menu = body.getString("F1_MENU_SPEC");
          this.globalMenus.put(language, menu);
        } catch (Exception e) {
          // Any failure, including a runtime one, is logged and rethrown unchecked. Nothing is
          // cached for that language.
          throw LoggedException.wrap(logger, "Error retrieving Menu, language="
              + context.getLanguageCode(), e);
        }
      }

      return menu;
    }

  }
}
