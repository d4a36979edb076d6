package com.norritec.base.domain.statistics;

import com.norritec.shared.common.ServerMessage;

/**
 * Statistics Messages accessor.
 */
public class MessageRepository extends StatisticsMessages {

  private static MessageRepository instance;

  /**
   * Created on first use and then reused by every message accessor below.
   */
  static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Snapshot hours must not be less than zero.
   * <P>
   * @return A reference to the message text.
   */
  public static ServerMessage snapshotHoursMustNotBeLessThanZero() {
    MessageRepository repo = getInstance();
    return repo.getMessage(12300);
  }

  /**
   * Retention days must be greater than zero.
   * <P>
   * @return A reference to the message text.
   */
  public static ServerMessage retentionDaysMustBeGreaterThanZero() {
    MessageRepository repo = getInstance();
    return repo.getMessage(12301);
  }

}
