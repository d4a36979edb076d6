/*
 * Declares the input fields of the three search variants (type code, description and web service
 * category code) and the result columns they fill; the subclass reads and writes fields through
 * these constants.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Outbound Message Type
 */
abstract class OutboundMessageTypeSearch_Gen extends AbstractSearchService {
    public interface INPUT_MAIN {
        public static final StringHeaderField OUTMSG_TYPE_CD = new StringHeaderField("OUTMSG_TYPE_CD");
    }

    public interface INPUT_ALT {
        public static final StringHeaderField DESCR = new StringHeaderField("DESCR");
    }

    public interface INPUT_ALT2 {
        public static final StringHeaderField WEB_SVC_CAT_CD = new StringHeaderField("WEB_SVC_CAT_CD");
    }

    /**
     * OUTMSG_TYPE_CD, BUS_OBJ_CD and DESCR come from query results, while BUS_OBJ_DESCR and
     * WEB_SVC_CAT_CD are filled per row by the subclass helper.
     */
    public interface RESULT {
        /**
         * Outmsg Type Cd
         */
        public static final StringField OUTMSG_TYPE_CD = new StringField("OUTMSG_TYPE_CD");

        /**
         * Descr
         */
        public static final StringField DESCR = new StringField("DESCR");

        /**
         * Bus Obj Cd
         */
        public static final StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");

        /**
         * Bus Obj Descr
         */
        public static final StringField BUS_OBJ_DESCR = new StringField("BUS_OBJ_DESCR");

        /**
         * Web Svc Cat Cd
         */
        public static final StringField WEB_SVC_CAT_CD = new StringField("WEB_SVC_CAT_CD");

    }

    /**
     * All three SQL helper hooks are final and return null, so no variant can be given an SQL
     * helper; the subclass supplies query helpers instead.
     */
    @Override
    protected final SQLSearchExecutionHelper getAltSQLExecutionHelper() {
        return null;
    }

    @Override
    protected final SQLSearchExecutionHelper getAlt2SQLExecutionHelper() {
        return null;
    }

    @Override
    protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
        return null;
    }
}
