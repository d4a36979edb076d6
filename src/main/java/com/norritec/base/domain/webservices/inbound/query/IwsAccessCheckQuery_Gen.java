/*
 * Declares the field constants for the access check query: three header inputs that select the
 * service and operation, and the output fields that read fills from the matching service and
 * operation.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class IwsAccessCheckQuery_Gen extends QueryPageMaintenance {

    /**
     * Holds no default values.
     */
    public static interface DEFAULTS {
    }

    /**
     * The HEADER fields are read from the page header, while the top-level fields name the values
     * put into the returned element.
     */
    public static interface STRUCTURE {

        public static interface HEADER {

            public static final StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
            public static final StringHeaderField OPERATION_NAME = new StringHeaderField("OPERATION_NAME");
            public static final StringHeaderField RESOURCE_URI = new StringHeaderField("RESOURCE_URI");
        }

        public static final BooleanField ACTIVE_SW = new BooleanField("ACTIVE_SW");

        public static final StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");

        public static final StringField OPERATION_NAME = new StringField("OPERATION_NAME");

        public static final StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");

        /**
         * Schema type and transaction type hold lookup values rather than plain strings, typed by
         * their lookup classes.
         */
        public static final LookupField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupField<SchemaTypeLookup, SchemaTypeLookup>(
                "SCHEMA_TYPE_FLG");

        public static final LookupField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG = new LookupField<TransactionTypeLookup, TransactionTypeLookup>(
                "TRANS_TYPE_FLG");
    }
}
