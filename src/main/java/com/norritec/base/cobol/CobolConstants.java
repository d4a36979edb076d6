/*
 * Holds fixed integer sizes and limits, plus one string value, as public static final constants
 * with no behaviour.
 */
package com.norritec.base.cobol;

/**
 * Sizes and limits shared by the COBOL copybook classes.
 */

public class CobolConstants {

    public static final int CI_CONST_AUDIT_TRAIL_DATA = 1000;

    public static final int CI_CONST_ZZ_L_COPYBOOK_SIZE = 5000;

    /**
     * Equals the 100-row capacity that CobolCopybookCICZADTN passes to AUDIT_COLL as a literal.
     * That class does not read this constant, so the two must be changed together.
     */
    public static final int CI_CONST_ZZ_MAX_AUDIT_COLL = 100;

    public static final int CI_CONST_ZZ_MAX_SUPPORTED_BUFFER_SIZE = 73000000;

    public static final int CI_CONST_ZZ_MSG_CAT = 25;

    /**
     * Equals the 50 rows given as a literal to ALG_PARM_ARRAY in CobolCopybookCICZALPN.
     */
    public static final int CI_CONST_ZZ_MAX_ALG_PARM_COLL = 50;

    public static final int CI_CONST_ZZ_S_COPYBOOK_SIZE = 5000;

    public static final int CI_CONST_ZZ_MAX_J_CPYBK_COLL = 50;

    public static final int CI_CONST_ZZ_MAX_PK_COLL = 6;

    public static final String CI_CONST_CHECK_VALUE = "HECKCONST";

    public static final int CI_CONST_USER_EXIT_DATA = 1000;

    public static final int CI_CONST_ZZ_H_COPYBOOK_SIZE = 4000000;

    public static final int CI_CONST_ZZ_C_COPYBOOK_SIZE = 4000000;

    public static final int CI_CONST_ZZ_T_COPYBOOK_SIZE = 5000;

    /**
     * Equals the 150 rows given as a literal to OPTIONS_LIST in CobolCopybookCICZBOPN.
     */
    public static final int CI_CONST_ZZ_MAX_PARM_LIST_COLL = 150;

    public static final int CI_CONST_ZZ_D_COPYBOOK_SIZE = 4000000;

    public static final int CI_CONST_ZZ_MAX_MESSAGE_COLL = 10;

    public static final int CI_CONST_ZZ_P_COPYBOOK_SIZE = 5000;

}
