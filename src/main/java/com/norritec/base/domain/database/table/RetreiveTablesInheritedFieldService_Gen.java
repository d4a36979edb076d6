/*
 * Declares the field names that the inherited-field query page uses: a header field that selects
 * the table, plus output fields that echo its id and carry the resolved key field name.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class RetreiveTablesInheritedFieldService_Gen extends QueryPageMaintenance {
    
    /**
     * Wrap the incoming data structure
     */
    public static interface STRUCTURE {
        /**
         * Output field for the inherited key field name; its text matches the column string of
         * Table's inheritedKeyField property.
         */
        StringField KEY_PREFIX_FLD_NAME = new StringField("KEY_PREFIX_FLD_NAME");
        StringField TBL_NAME = new StringField("TBL_NAME");
        
        public static interface HEADER {
            /**
             * Header input naming the table to read; it shares its name with the output field that
             * returns the table id.
             */
            StringHeaderField TBL_NAME = new StringHeaderField("TBL_NAME");
        }
    }
    
    /**
     * Wrap the default data structure
     */
    public static interface DEFAULTS {
    }
}
