package com.norritec.base.domain.integration.xsl;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated page service used to manipulate {@link XslManagedContent}.
 * 
 */
public abstract class XslManagedContentService_Gen extends QueryPageMaintenance {

  /**
   * This defines the fields and sub-structures used to define the structure for this page service.
   * 
   */
  public static interface STRUCTURE {

    /**
     * The managed content data.
     * <p>
     * Field ID: MANAG_CONTENT_DATA
     * <p>
     * Value: This text is a String
     */
    public static final StringField MANAG_CONTENT_DATA = new StringField("MANAG_CONTENT_DATA");

    /**
     * The managed content id.
     * <p>
     * Field ID: MANAG_CONTENT_CD
     * <p>
     * Value: The value of this header is a String
     */
    public static interface HEADER {
      /**
       * read() in XslManagedContentService takes this header value as the managed content id for
       * the XSL lookup. The field name must match the key callers send.
       */
      public static final StringHeaderField MANAG_CONTENT_CD = new StringHeaderField("MANAG_CONTENT_CD");
    }
  }

  /**
   * This defines all field levels defaults used on this page service.
   * 
   */
  public static interface DEFAULTS {
  }
}
