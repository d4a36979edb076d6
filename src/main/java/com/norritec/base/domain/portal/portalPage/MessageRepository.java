package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the portal page maintenance, in the common category.
 */
public class MessageRepository extends CommonMessages {

  /** The menu code is empty while the portal is to be added to a menu. */
  public static final int MENU_CODE_IS_EMPTY = 11750;

  /** The menu code names no menu. */
  public static final int MENU_CODE_NOT_VALID = 11751;

  /** The menu is neither a main menu nor a submenu. */
  public static final int INVALID_MENU_TYPE = 11752;

  /** The portal code does not start with a letter or holds other characters than letters, digits and '_'. */
  public static final int PORTAL_CODE_NOT_VALID = 11753;

  /** The portal code is longer than a portal's code may be. */
  public static final int PORTAL_CODE_TOO_LONG = 11754;

  /** A new portal is secured by its application service and reached through its navigation option. */
  public static final int NEW_PORTAL_WARNING = 11755;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage menuCodeIsEmpty() {
    return getInstance().getMessage(MENU_CODE_IS_EMPTY);
  }

  public static ServerMessage menuCodeNotValid() {
    return getInstance().getMessage(MENU_CODE_NOT_VALID);
  }

  public static ServerMessage invalidMenuType() {
    return getInstance().getMessage(INVALID_MENU_TYPE);
  }

  public static ServerMessage portalCodeNotValid() {
    return getInstance().getMessage(PORTAL_CODE_NOT_VALID);
  }

  public static ServerMessage portalCodeTooLong() {
    return getInstance().getMessage(PORTAL_CODE_TOO_LONG);
  }

  /**
   * Tells which application service and navigation option were generated for a new portal.
   */
  public static ServerMessage newPortalWarningMessage(ApplicationService_Id appService, NavigationOption_Id navOptionId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(appService == null ? "" : appService.getTrimmedValue());
    params.addRawString(navOptionId == null ? "" : navOptionId.getTrimmedValue());
    return getInstance().getMessage(NEW_PORTAL_WARNING, params);
  }
}
