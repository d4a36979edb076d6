/*
 * Declares the field names of the revision comparison page for the concrete service to fill.
 * HEADER holds the two revision ids read from the page header. STRUCTURE holds both sides' ids,
 * status times, users, descriptions and pretty-printed XML, plus the maintenance object code and
 * summary.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class ObjectRevisionBeforeAfterService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {
    StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
    StringField MO_INFO = new StringField("MO_INFO");
    StringField REV_ID_AFT = new StringField("REV_ID_AFT");
    StringField REV_ID_BEF = new StringField("REV_ID_BEF");
    StringField REV_INFO_AFT = new StringField("REV_INFO_AFT");
    StringField REV_INFO_BEF = new StringField("REV_INFO_BEF");
    DateTimeField STATUS_UPD_DTTM_AFT = new DateTimeField("STATUS_UPD_DTTM_AFT");
    DateTimeField STATUS_UPD_DTTM_BEF = new DateTimeField("STATUS_UPD_DTTM_BEF");
    StringField USER_ID_AFT = new StringField("USER_ID_AFT");
    StringField USER_ID_BEF = new StringField("USER_ID_BEF");
    StringField XML_AFTER = new StringField("XML_AFTER");
    StringField XML_BEFORE = new StringField("XML_BEFORE");

    /**
     * These header fields share their names with the STRUCTURE fields REV_ID_BEF and REV_ID_AFT,
     * so ids read from the header are written back to the result under the same names.
     */
    public interface HEADER {
      StringHeaderField REV_ID_BEF = new StringHeaderField("REV_ID_BEF");
      StringHeaderField REV_ID_AFT = new StringHeaderField("REV_ID_AFT");
    }
  }
}
