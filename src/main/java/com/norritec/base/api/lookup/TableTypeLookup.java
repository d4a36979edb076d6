package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TableTypeLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is TABLE.
     * 
     * @generated
     */
    public boolean isTable();

    /**
     * Returns true if the value of the lookup object is EXTERNAL_TABLE.
     * 
     * @generated
     */
    public boolean isExternalTable();

    /**
     * Returns true if the value of the lookup object is VIEW.
     * 
     * @generated
     */
    public boolean isView();

    public static class Constants {

        public TableTypeLookup TABLE;

        public TableTypeLookup EXTERNAL_TABLE;

        public TableTypeLookup VIEW;

        public void initialize() {
            TABLE = LookupHelper.getLookupInstance(TableTypeLookup.class, "TBL ");
            EXTERNAL_TABLE = LookupHelper.getLookupInstance(TableTypeLookup.class, "F1EX");
            VIEW = LookupHelper.getLookupInstance(TableTypeLookup.class, "VIEW");
        }
    }
}
