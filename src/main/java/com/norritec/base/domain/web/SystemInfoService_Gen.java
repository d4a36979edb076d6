/*
 * Declares the response fields that SystemInfoService fills: creation date and date-time, a UTF-8
 * database switch and the system owner label, each named by the string passed to its field
 * constant. The header declares no fields, and there are no defaults.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;

/**
 * Retrieve date and time information from the server.
 */
abstract class SystemInfoService_Gen extends AbstractPageMaintenance {
    public interface DEFAULTS {

    }

    public interface STRUCTURE {

        public interface HEADER {
        }

        DateField CRE_DT = new DateField("CRE_DT");
        DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM");

        BooleanField DB_IS_UTF8_SW = new BooleanField("DB_IS_UTF8_SW");

        StringField SYS_OWNER_LBL = new StringField("SYS_OWNER_LBL");
    }

}
