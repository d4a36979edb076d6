package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field constants for the operation-exists query. The header supplies the schema name and type,
 * and the structure carries back ACCESS_SW.
 */
abstract class CheckIWSOperationRecordService_Gen extends QueryPageMaintenance {

    /**
     * This interface is used to access all services configuration (database)
     * defaults.
     */
    public interface DEFAULTS {
    }

    /**
     * This interface is used to access the set elements within the structure.
     * Use this approach to access structure fields from the provided API
     * services.
     */
    public interface STRUCTURE {

        /**
         * Output only: true when a matching IWS operation row exists.
         */
        BooleanField ACCESS_SW = new BooleanField("ACCESS_SW");

        /**
         * This interface is used to access the fields within the header. Use
         * this approach to access header fields from the provided API services.
         */
        public interface HEADER {

            /**
             * Read as a lookup and matched against the SCHEMA_TYPE_FLG column as a trimmed string.
             */
            LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
            StringHeaderField SCHEMA_NAME = new StringHeaderField("SCHEMA_NAME");

        }
    }
}
