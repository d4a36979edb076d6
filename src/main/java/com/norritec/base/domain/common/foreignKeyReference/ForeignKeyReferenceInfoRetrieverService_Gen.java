/*
 * Declares the field names this lookup service uses. STRUCTURE lists the output fields that read
 * fills in, and its nested HEADER lists the request fields: the reference code, five key value
 * slots and the icon flag. The subclass reads HEADER fields from the page header and writes
 * STRUCTURE fields into the DataElement it returns.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class ForeignKeyReferenceInfoRetrieverService_Gen extends QueryPageMaintenance {

    static public interface DEFAULTS {
    }

    static public interface STRUCTURE {
        static public StringField COLOR_OPT_CD = new StringField("COLOR_OPT_CD");

        static public StringField CONTEXT_MENU_NAME = new StringField("CONTEXT_MENU_NAME");

        static public StringField DISP_ICON_CD = new StringField("DISP_ICON_CD");

        static public StringField INFO_DESCR = new StringField("INFO_DESCR");

        static public StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

        static public StringField OVERLINE = new StringField("OVERLINE");

        static public StringField PRIMARY_TEXT = new StringField("PRIMARY_TEXT");

        static public StringField QUARTERNARY_TEXT = new StringField("QUARTERNARY_TEXT");

        static public StringField SECONDARY_TEXT = new StringField("SECONDARY_TEXT");

        static public StringField SHORT_INFO = new StringField("SHORT_INFO");

        /**
         * Receives the primary key field names of the referenced table as one comma-separated
         * string.
         */
        static public StringField TBL_PK_SEQ = new StringField("TBL_PK_SEQ");

        static public StringField TERTIARY_TEXT = new StringField("TERTIARY_TEXT");

        static public StringField ZONE_CD = new StringField("ZONE_CD");

        static public interface HEADER {
            static public StringHeaderField FK_REF_CD = new StringHeaderField("FK_REF_CD");

            /**
             * The five slots are read in order, so a key of up to five parts can be passed.
             */
            static public StringHeaderField FK_VALUE1 = new StringHeaderField("FK_VALUE1");

            static public StringHeaderField FK_VALUE2 = new StringHeaderField("FK_VALUE2");

            static public StringHeaderField FK_VALUE3 = new StringHeaderField("FK_VALUE3");

            static public StringHeaderField FK_VALUE4 = new StringHeaderField("FK_VALUE4");

            static public StringHeaderField FK_VALUE5 = new StringHeaderField("FK_VALUE5");

            /**
             * When this flag is absent, the service treats it as false.
             */
            static public BooleanHeaderField RETRIEVE_ICON = new BooleanHeaderField("RETRIEVE_ICON");
        }
    }
}
