/*
 * Derives sibling staging table names from a conversion table id by replacing its second character
 * with K (key table), X (target table) or R (XML table). The Table_Id overloads trim the id and
 * call the String versions.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.domain.database.table.Table_Id;

public final class ConversionTableHelper {
    private ConversionTableHelper() {
    }
    
    public static String getKeyTable(final String tblId) {
        // The id needs at least two characters or substring throws; for example "C1_ACCT" gives
        // "CK_ACCT" here, "CX_ACCT" for the target and "CR_ACCT" for the XML table.
        final String tbl = tblId.substring(0, 1) + "K" + tblId.substring(2);
        return tbl;
    }
    
    public static String getTargetTable(final String tblId) {
        final String tbl = tblId.substring(0, 1) + "X" + tblId.substring(2);
        return tbl;
    }
    
    public static String getXmlTable(final String tblId) {
        final String tbl = tblId.substring(0, 1) + "R" + tblId.substring(2);
        return tbl;
    }
    
    public static String getKeyTable(final Table_Id tblId) {
        return getKeyTable(tblId.getTrimmedValue());
    }
    
    public static String getTargetTable(final Table_Id tblId) {
        return getTargetTable(tblId.getTrimmedValue());
    }
    
    public static String getXmlTable(final Table_Id tblId) {
        return getXmlTable(tblId.getTrimmedValue());
    }
}
