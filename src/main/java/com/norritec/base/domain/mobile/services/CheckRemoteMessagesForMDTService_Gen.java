/*
 * Declares the fields of the remote-message count service: the terminal id is read from the page
 * header, and the count is returned as a big-integer field in the body.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CheckRemoteMessagesForMDTService_Gen extends AbstractPageMaintenance {
  
    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        public static final BigIntegerField F1_REM_MSG_COUNT = new BigIntegerField("F1_REM_MSG_COUNT");
        interface HEADER {
            public static final StringHeaderField F1_MDT_ID = new StringHeaderField("F1_MDT_ID");
        }

    }

    public CheckRemoteMessagesForMDTService_Gen() {
    }
}
