package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Search over the Java time zone names: by part of the name (main) or by the offset from GMT in
 * minutes (alternate).
 */
abstract class JavaTimeZoneNameService_Gen extends AbstractSearchService {

  public interface INPUT_MAIN {
    public static final StringHeaderField F1_TIMEZONE_NAME = new StringHeaderField("F1_TIMEZONE_NAME");
  }

  public interface INPUT_ALT {
    public static final BigIntegerHeaderField F1_MINUTES = new BigIntegerHeaderField("F1_MINUTES");
  }

  public interface RESULT {
    public static final StringField F1_TIMEZONE_NAME = new StringField("F1_TIMEZONE_NAME");
    public static final BigIntegerField F1_MINUTES = new BigIntegerField("F1_MINUTES");
    public static final BooleanField AVAIL_SW = new BooleanField("AVAIL_SW");
  }

  // The searches are done in Java, not by SQL.
  @Override
  protected final SQLSearchExecutionHelper getAltSQLExecutionHelper() {
    return null;
  }

  @Override
  protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
    return null;
  }
}
