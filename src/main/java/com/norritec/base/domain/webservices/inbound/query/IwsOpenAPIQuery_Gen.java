package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * <p>
 * Query <code>IwsOpenAPIQuery_Gen</code>.
 * </p> 
 */
abstract class IwsOpenAPIQuery_Gen extends QueryPageMaintenance {


    /** 
     * Structure for Query <code>IwsOpenAPIQuery_Gen</code>. 
     *
     * @see        IwsOpenAPIQuery_Gen
     */
    public interface STRUCTURE {    

        /** String field for Open API Specification */
        StringField OPEN_API_SPEC = new StringField("OPEN_API_SPEC");
        /** 
         * Header structure for Query <code>IwsOpenAPIQuery_Gen</code>. 
         *
         * @see        IwsOpenAPIQuery_Gen
         */
        public interface HEADER {    

            /** String header field for Inbound Service Name */
            StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
            /** String header field for External System */
            StringHeaderField EXT_SYS = new StringHeaderField("EXT_SYS");
            /** String header field for Outbound Message Type */
            StringHeaderField OUTMSG_TYPE_CD = new StringHeaderField("OUTMSG_TYPE_CD");
            /** Header field for Open API Version */
            BigIntegerHeaderField OPEN_API_VERSION = new BigIntegerHeaderField("OPEN_API_VERSION");
        }

    }
    /** 
     * Defaults interface for Query <code>IwsOpenAPIQuery_Gen</code>. 
     *
     * @see        IwsOpenAPIQuery_Gen
     */
    public interface DEFAULTS {    

    } //end defaults interface DEFAULTS

} //end Abstract Query IwsOpenAPIQuery_Gen
