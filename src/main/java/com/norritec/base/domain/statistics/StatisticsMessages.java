/*
 * Message numbers 12300 to 12302 for statistics validation errors; the service level agreement
 * message numbers are inherited as well.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.domain.serviceLevelAgreement.ServiceLevelAgreementMessages;

public class StatisticsMessages
  extends ServiceLevelAgreementMessages
{
  public static final int SNAPSHOT_FREQUENCY_HOURS_MUST_NOT_BE_LT_ZERO = 12300;
  
  public static final int RETENTION_DAYS_MUST_BE_GT_ZERO = 12301;
  
  public static final int ACTIVE_RECORD_FOR_SNAPSHOT_BO_EXISTS = 12302;
}
