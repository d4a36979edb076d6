/*
 * Declares the field names used by the manifest details read: batch code, number and rerun number
 * in the request header, and file name, hash algorithm and hash value in the response body.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class ManifestFileDetailsService_Gen extends AbstractPageMaintenance {
  public interface DEFAULTS {
  }

  /**
   * Body fields that the read fills and returns to the caller.
   */
  public interface STRUCTURE {

    public static final StringField F1_HASH_ALGO = new StringField("F1_HASH_ALGO");

    public static final StringField F1_HASH_VALUE = new StringField("F1_HASH_VALUE");

    public static final StringField FILENAME = new StringField("FILENAME");

    /**
     * Request header fields; the read requires batch code and number, while the rerun number may
     * be absent.
     */
    public interface HEADER {

      public static final StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");

      public static final BigIntegerHeaderField BATCH_NBR = new BigIntegerHeaderField("BATCH_NBR");

      public static final BigIntegerHeaderField BATCH_RERUN_NBR =
          new BigIntegerHeaderField("BATCH_RERUN_NBR");

    }
  }
}
