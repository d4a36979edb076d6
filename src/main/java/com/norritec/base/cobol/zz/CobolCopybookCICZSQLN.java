/*
 * Describes the CICZSQLN layout as three groups. Each group is a nested class that maps its own
 * children in its constructor, and two of them end with a whole nested copybook. A caller reaches
 * a leaf value in two steps: first the group getter, which looks the group up by name and casts
 * it, then that group's typed getter or setter. Groups have no setters of their own; only their
 * leaves are written.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

/**
 * Represents the copybook CICZSQLN
 *
 */
public class CobolCopybookCICZSQLN extends CobolCopybook {

    private static final String COPYBOOK_NAME = "CICZSQLN"; // $NON-NLS-1$

    public CobolCopybookCICZSQLN() {
        super(COPYBOOK_NAME);
    }

    /**
     * The groups map their children in their constructors, but the copybook maps its top level
     * only here, so the group getters below rely on this having run.
     */
    @Override
    public void initializeFieldMap() {
        // Fields are mapped in the same order as in the copybook.

        mapCobolField(new DBMS_INFO());
        mapCobolField(new SQL_INFO());
        mapCobolField(new MSG_INFO());

    }

    /**
     * The key is the same literal DBMS_INFO passes to super, so renaming one means renaming both;
     * the cast throws ClassCastException if the field under that key is of another type.
     */
    public final DBMS_INFO get_DBMS_INFO() {
        return (DBMS_INFO) getCobolField("DBMS_INFO");
    }

    public final SQL_INFO get_SQL_INFO() {
        return (SQL_INFO) getCobolField("SQL_INFO");
    }

    public final MSG_INFO get_MSG_INFO() {
        return (MSG_INFO) getCobolField("MSG_INFO");
    }

    public static final class DBMS_INFO extends CobolGroupField {
        /**
         * Private, so instances come only from the enclosing copybook's initializeFieldMap and
         * from getEmptyInstance.
         */
        private DBMS_INFO() {
            super("DBMS_INFO");

            mapCobolField(new CobolStringField("DBMS_NAME", 8));

        }

        public final String get_DBMS_NAME() {
            return getPicXFieldValue("DBMS_NAME");
        }

        public final void set_DBMS_NAME(String data) {
            setFieldValue("DBMS_NAME", data);
        }

        /**
         * Builds a fresh DBMS_INFO whose constructor maps a new DBMS_NAME field, so the result
         * does not share this one's child; it is passed to copyMetaData before being returned.
         */
        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new DBMS_INFO();
            copyMetaData(group);
            return group;
        }
    }

    public static final class SQL_INFO extends CobolGroupField {
        private SQL_INFO() {
            super("SQL_INFO");

            mapCobolField(new CobolIntegerField("SCHEDULER_ID", 10));
            mapCobolField(new CobolStringField("SQL_ACTION", 1));
            mapCobolField(new CobolStringField("SQL_NAME", 10));

            // A whole copybook is mapped as the last child, after the three plain fields, and is
            // read back only through get_CICZSCDI.
            mapCobolField(new CobolCopybookCICZSCDI());
        }

        public final BigInteger get_SCHEDULER_ID() {
            return getPic9FieldValue("SCHEDULER_ID");
        }

        /**
         * The BigInteger parameter makes Java pick the setFieldValue overload for that type,
         * matching the integer field mapped as SCHEDULER_ID.
         */
        public final void set_SCHEDULER_ID(BigInteger data) {
            setFieldValue("SCHEDULER_ID", data);
        }

        public final String get_SQL_ACTION() {
            return getPicXFieldValue("SQL_ACTION");
        }

        public final void set_SQL_ACTION(String data) {
            setFieldValue("SQL_ACTION", data);
        }

        public final String get_SQL_NAME() {
            return getPicXFieldValue("SQL_NAME");
        }

        public final void set_SQL_NAME(String data) {
            setFieldValue("SQL_NAME", data);
        }

        /**
         * Uses getCobolCopybook rather than getCobolField, and the cast assumes the entry found
         * under this key is a CobolCopybookCICZSCDI.
         */
        public final CobolCopybookCICZSCDI get_CICZSCDI() {
            return (CobolCopybookCICZSCDI) getCobolCopybook("CICZSCDI");
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new SQL_INFO();
            copyMetaData(group);
            return group;
        }
    }

    public static final class MSG_INFO extends CobolGroupField {
        private MSG_INFO() {
            super("MSG_INFO");

            mapCobolField(new CobolStringField("ERR_MSG", 80));
            mapCobolField(new CobolStringField("ERR_SECTION", 52));

            // Placed after ERR_MSG and ERR_SECTION, in the same last position as the nested
            // copybook in SQL_INFO.
            mapCobolField(new CobolCopybookCICZCJPW());
        }

        public final String get_ERR_MSG() {
            return getPicXFieldValue("ERR_MSG");
        }

        public final void set_ERR_MSG(String data) {
            setFieldValue("ERR_MSG", data);
        }

        public final String get_ERR_SECTION() {
            return getPicXFieldValue("ERR_SECTION");
        }

        public final void set_ERR_SECTION(String data) {
            setFieldValue("ERR_SECTION", data);
        }

        public final CobolCopybookCICZCJPW get_CICZCJPW() {
            return (CobolCopybookCICZCJPW) getCobolCopybook("CICZCJPW");
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new MSG_INFO();
            copyMetaData(group);
            return group;
        }
    }
}
