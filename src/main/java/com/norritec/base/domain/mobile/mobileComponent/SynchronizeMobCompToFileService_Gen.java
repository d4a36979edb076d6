/*
 * Declares the field keys the service reads from its data element: the mobile component name as a
 * string field and the current-owner-only flag as a boolean field, while HEADER and DEFAULTS
 * declare nothing.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;

abstract class SynchronizeMobCompToFileService_Gen extends AbstractPageMaintenance {

    public interface STRUCTURE {

        StringField F1_COMPONENT_NAME_CD = new StringField("F1_COMPONENT_NAME_CD");
        BooleanField F1_CUR_OWN_ONLY = new BooleanField("F1_CUR_OWN_ONLY");

        public interface HEADER {

        }
    }

    public interface DEFAULTS {

    }
}
