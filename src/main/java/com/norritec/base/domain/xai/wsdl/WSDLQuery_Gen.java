/*
 * Abstract base for a query page maintenance, declaring one WSDL string field and seven header
 * fields, each bound to its identifier string.
 */
package com.norritec.base.domain.xai.wsdl;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

public abstract class WSDLQuery_Gen extends QueryPageMaintenance {
    /**
     * Field and structure definitions
     */
    public interface STRUCTURE {

        StringField WSDL = new StringField("WSDL");

        /**
         * Header fields are identified by the exact strings passed to their constructors, so
         * changing a string changes which header the constant addresses.
         */
        interface HEADER {
            StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
            StringHeaderField XAI_IN_SVC_ID = new StringHeaderField("XAI_IN_SVC_ID");
            StringHeaderField PAGE_SERVICE_ID = new StringHeaderField("PAGE_SERVICE_ID");
            StringHeaderField EXT_SYS = new StringHeaderField("EXT_SYS");
            StringHeaderField OUTMSG_TYPE_CD = new StringHeaderField("OUTMSG_TYPE_CD");
            StringHeaderField SCHEMA_DIRECTORY = new StringHeaderField("SCHEMA_DIRECTORY");
            StringHeaderField BASE_URL = new StringHeaderField("BASE_URL");
        }
    }

    /**
     * Things that can be initialized to default values
     */
    public interface DEFAULTS {

    }

}
