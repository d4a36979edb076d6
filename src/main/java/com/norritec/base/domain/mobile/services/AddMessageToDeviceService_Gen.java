/*
 * Declares the fields the add-message service reads and writes. STRUCTURE holds typed field
 * constants keyed by their element names, and the concrete service uses them to get and put values
 * on a DataElement. DEFAULTS and HEADER declare nothing.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

abstract class AddMessageToDeviceService_Gen extends AbstractPageMaintenance {

    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        public static final StringField F1_REMOTE_MSG_ID = new StringField("F1_REMOTE_MSG_ID");
        public static final StringField F1_COMPONENT_NAME_CD = new StringField("F1_COMPONENT_NAME_CD");
        public static final StringField F1_MSG_DATA = new StringField("F1_MSG_DATA");
        /**
         * This is the only lookup-typed field, so its value comes back as an F1QueueLookup, which
         * the implementation replaces with NORMAL when it is null or blank.
         */
        public static final LookupField<F1QueueLookup,F1QueueLookup> F1_QUEUE_FLG = new LookupField<F1QueueLookup,F1QueueLookup>("F1_QUEUE_FLG");
        public static final StringField F1_MDT_ID = new StringField("F1_MDT_ID");
        public static final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
        public static final StringField PK_VALUE1 = new StringField("PK_VALUE1");
        public static final StringField PK_VALUE2 = new StringField("PK_VALUE2");
        public static final StringField PK_VALUE3 = new StringField("PK_VALUE3");
        public static final StringField PK_VALUE4 = new StringField("PK_VALUE4");
        public static final StringField PK_VALUE5 = new StringField("PK_VALUE5");
        
        interface HEADER {
        }

    }

    public AddMessageToDeviceService_Gen() {
    }
}
