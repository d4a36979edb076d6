package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.domain.StandardMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the ILM eligibility algorithm, in the standard category next to the other ILM
 * messages.
 */
public class MessageRepository extends StandardMessages {

  /** Restricting by the final status of the business object needs a business object with a status. */
  public static final int ILM_INVALID_BO_STATUS_VALUE = 3605;

  /** The maintenance object option that restricts by business object final status is not Y or N. */
  public static final int ILM_INVALID_BO_STATUS = 3606;

  /** The maintenance object option that restricts by status is not Y or N. */
  public static final int ILM_INVALID_MO_STATUS = 3607;

  private static MessageRepository instance;

  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The record is restricted by business object final status but is not a business object with a
   * status.
   */
  public static ServerMessage invalidBOStatusValue() {
    return getInstance().getMessage(ILM_INVALID_BO_STATUS_VALUE);
  }

  /**
   * The restrict-by-business-object-final-status option has a value other than Y or N.
   */
  public static ServerMessage invalidBOStatus() {
    return getInstance().getMessage(ILM_INVALID_BO_STATUS);
  }

  /**
   * The restrict-by-status option has a value other than Y or N.
   */
  public static ServerMessage invalidMOStatus() {
    return getInstance().getMessage(ILM_INVALID_MO_STATUS);
  }
}
