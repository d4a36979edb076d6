/*
 * Describes the CICZSTAT layout: a run of top-level text, integer and switch fields with seven
 * groups mixed in among them, each group a nested class that maps its own children in its
 * constructor. initializeFieldMap registers the top level in order. Each top-level leaf then gets
 * a getter and setter typed by field kind: String for text, BigInteger for integers, Bool for
 * switches, Date and Time for the timestamp parts, and char for the single-byte values. A group
 * getter only hands back the group object, and values inside it are read and written through that
 * object, as in get_PROCESS_DTTM().get_PROCESS_DT().
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolByteField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolDateField;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;
import com.norritec.base.support.cobol.CobolTimeField;

import java.math.BigInteger;

/**
 * Represents the copybook CICZSTAT
 */
public class CobolCopybookCICZSTAT extends CobolCopybook {

    /**
     * Passed to the CobolCopybook constructor as this copybook's name; the $NON-NLS-1$ marker
     * keeps the literal out of string externalization.
     */
    private static final String COPYBOOK_NAME = "CICZSTAT"; // $NON-NLS-1$

    public CobolCopybookCICZSTAT() {
        super(COPYBOOK_NAME);
    }

    /**
     * Groups are mixed in among the leaves rather than collected at the end, so each group
     * construction has to stay between the leaf fields around it to keep the order the existing
     * comment requires.
     */
    @Override
    public void initializeFieldMap() {
        // Fields are mapped in the same order as in the copybook.

        mapCobolField(new CobolStringField("JOBID", 8)); // JOBID
        mapCobolField(new CobolStringField("APP_SVC_ID", 20)); // APP_SVC_ID
        // Mapped with the same type and argument, CobolIntegerField with 10, as the SCHEDULER_ID
        // field in the SQL_INFO group of CICZSQLN.
        mapCobolField(new CobolIntegerField("SCHEDULER_ID", 10)); // SCHEDULER_ID
        mapCobolField(new CobolStringField("USER_ID", 8)); // USER_ID
        mapCobolField(new CobolStringField("USER_PSWD", 30)); // USER_PSWD
        mapCobolField(new CobolStringField("LANGUAGE_CD", 3)); // LANGUAGE_CD
        mapCobolField(new CobolStringField("CONNECTION_FLG", 1)); // CONNECTION_FLG

        mapCobolField(new PROCESS_DTTM()); // PROCESS_DTTM

        mapCobolField(new CobolStringField("PROGRAM_STATUS", 1)); // PROGRAM_STATUS
        // Switches like this one are CobolBoolField and surface as Bool through getBoolFieldValue,
        // whereas CONNECTION_FLG and PROGRAM_STATUS are one-character text and come back as
        // String.
        mapCobolField(new CobolBoolField("IGNORE_WARNING_SW", 1)); // IGNORE_WARNING_SW

        mapCobolField(new MESSAGE_AREA()); // MESSAGE_AREA

        mapCobolField(new CobolBoolField("TRC_WRAPPER_SW", 1)); // TRC_WRAPPER_SW
        mapCobolField(new CobolBoolField("TRC_STDOUT_SW", 1)); // TRC_STDOUT_SW
        mapCobolField(new CobolBoolField("TRC_PROG_START_SW", 1)); // TRC_PROG_START_SW
        mapCobolField(new CobolBoolField("TRC_PROG_EXIT_SW", 1)); // TRC_PROG_EXIT_SW
        mapCobolField(new CobolBoolField("TRC_EXEC_SQL_SW", 1)); // TRC_EXEC_SQL_SW
        // TRC_SYS_TIME and TRC_ALIGNMENT are integer fields, so their getters return BigInteger
        // rather than a time value or a Java int.
        mapCobolField(new CobolIntegerField("TRC_SYS_TIME", 8)); // TRC_SYS_TIME
        mapCobolField(new CobolIntegerField("TRC_ALIGNMENT", 3)); // TRC_ALIGNMENT
        mapCobolField(new CobolStringField("TRC_SPACER", 100)); // TRC_SPACER

        mapCobolField(new RANDOM_NUMBER_INFO()); // RANDOM_NUMBER_INFO

        mapCobolField(new LICENSE_INFO()); // LICENSE_INFO

        mapCobolField(new ENV_INFO()); // ENV_INFO
        mapCobolField(new DB_INFO()); // DB_INFO
        mapCobolField(new SPL_VALUES()); // SPL_VALUES
    }

    /**
     * Each leaf getter uses the read method for its field kind: getPicXFieldValue for
     * CobolStringField, getPic9FieldValue for CobolIntegerField, getBoolFieldValue for
     * CobolBoolField. Its literal must be the name used when that field was mapped.
     */
    public final String get_JOBID() {
        return getPicXFieldValue("JOBID");
    }

    /**
     * setFieldValue is overloaded, and Java picks the overload from this method's declared String
     * parameter, so each setter's parameter type has to match the kind of field under its name.
     */
    public final void set_JOBID(String data) {
        setFieldValue("JOBID", data);
    }

    public final String get_APP_SVC_ID() {
        return getPicXFieldValue("APP_SVC_ID");
    }

    public final void set_APP_SVC_ID(String data) {
        setFieldValue("APP_SVC_ID", data);
    }

    public final BigInteger get_SCHEDULER_ID() {
        return getPic9FieldValue("SCHEDULER_ID");
    }

    public final void set_SCHEDULER_ID(BigInteger data) {
        setFieldValue("SCHEDULER_ID", data);
    }

    public final String get_USER_ID() {
        return getPicXFieldValue("USER_ID");
    }

    public final void set_USER_ID(String data) {
        setFieldValue("USER_ID", data);
    }

    public final String get_USER_PSWD() {
        return getPicXFieldValue("USER_PSWD");
    }

    public final void set_USER_PSWD(String data) {
        setFieldValue("USER_PSWD", data);
    }

    public final String get_LANGUAGE_CD() {
        return getPicXFieldValue("LANGUAGE_CD");
    }

    public final void set_LANGUAGE_CD(String data) {
        setFieldValue("LANGUAGE_CD", data);
    }

    public final String get_CONNECTION_FLG() {
        return getPicXFieldValue("CONNECTION_FLG");
    }

    public final void set_CONNECTION_FLG(String data) {
        setFieldValue("CONNECTION_FLG", data);
    }

    /**
     * No setter exists for any group; PROCESS_DTTM's contents change only through the setters on
     * the object returned here.
     */
    public final PROCESS_DTTM get_PROCESS_DTTM() {
        return (PROCESS_DTTM) getCobolField("PROCESS_DTTM");
    }

    public final String get_PROGRAM_STATUS() {
        return getPicXFieldValue("PROGRAM_STATUS");
    }

    public final void set_PROGRAM_STATUS(String data) {
        setFieldValue("PROGRAM_STATUS", data);
    }

    /**
     * Returns the framework's Bool type rather than a primitive boolean.
     */
    public final Bool get_IGNORE_WARNING_SW() {
        return getBoolFieldValue("IGNORE_WARNING_SW");
    }

    public final void set_IGNORE_WARNING_SW(Bool data) {
        setFieldValue("IGNORE_WARNING_SW", data);
    }

    public final MESSAGE_AREA get_MESSAGE_AREA() {
        return (MESSAGE_AREA) getCobolField("MESSAGE_AREA");
    }

    public final Bool get_TRC_WRAPPER_SW() {
        return getBoolFieldValue("TRC_WRAPPER_SW");
    }

    public final void set_TRC_WRAPPER_SW(Bool data) {
        setFieldValue("TRC_WRAPPER_SW", data);
    }

    public final Bool get_TRC_STDOUT_SW() {
        return getBoolFieldValue("TRC_STDOUT_SW");
    }

    public final void set_TRC_STDOUT_SW(Bool data) {
        setFieldValue("TRC_STDOUT_SW", data);
    }

    public final Bool get_TRC_PROG_START_SW() {
        return getBoolFieldValue("TRC_PROG_START_SW");
    }

    public final void set_TRC_PROG_START_SW(Bool data) {
        setFieldValue("TRC_PROG_START_SW", data);
    }

    public final Bool get_TRC_PROG_EXIT_SW() {
        return getBoolFieldValue("TRC_PROG_EXIT_SW");
    }

    public final void set_TRC_PROG_EXIT_SW(Bool data) {
        setFieldValue("TRC_PROG_EXIT_SW", data);
    }

    public final Bool get_TRC_EXEC_SQL_SW() {
        return getBoolFieldValue("TRC_EXEC_SQL_SW");
    }

    public final void set_TRC_EXEC_SQL_SW(Bool data) {
        setFieldValue("TRC_EXEC_SQL_SW", data);
    }

    public final BigInteger get_TRC_SYS_TIME() {
        return getPic9FieldValue("TRC_SYS_TIME");
    }

    public final void set_TRC_SYS_TIME(BigInteger data) {
        setFieldValue("TRC_SYS_TIME", data);
    }

    public final BigInteger get_TRC_ALIGNMENT() {
        return getPic9FieldValue("TRC_ALIGNMENT");
    }

    public final void set_TRC_ALIGNMENT(BigInteger data) {
        setFieldValue("TRC_ALIGNMENT", data);
    }

    public final String get_TRC_SPACER() {
        return getPicXFieldValue("TRC_SPACER");
    }

    public final void set_TRC_SPACER(String data) {
        setFieldValue("TRC_SPACER", data);
    }

    /**
     * Like the other group getters, the cast relies on the object mapped under this name in
     * initializeFieldMap being the matching nested class.
     */
    public final RANDOM_NUMBER_INFO get_RANDOM_NUMBER_INFO() {
        return (RANDOM_NUMBER_INFO) getCobolField("RANDOM_NUMBER_INFO");
    }

    public final LICENSE_INFO get_LICENSE_INFO() {
        return (LICENSE_INFO) getCobolField("LICENSE_INFO");
    }

    public final ENV_INFO get_ENV_INFO() {
        return (ENV_INFO) getCobolField("ENV_INFO");
    }

    public final DB_INFO get_DB_INFO() {
        return (DB_INFO) getCobolField("DB_INFO");
    }

    public final SPL_VALUES get_SPL_VALUES() {
        return (SPL_VALUES) getCobolField("SPL_VALUES");
    }

    /**
     * Splits the process timestamp into a date, a one-character separator and a time, so the date
     * and time parts are set separately and the separator has its own accessor pair.
     */
    public static final class PROCESS_DTTM extends CobolGroupField {
        /**
         * Private, so only initializeFieldMap and getEmptyInstance create instances.
         */
        private PROCESS_DTTM() {
            super("PROCESS_DTTM");

            mapCobolField(new CobolDateField("PROCESS_DT", 10)); // PROCESS_DT
            mapCobolField(new CobolStringField("PROCESS_DTTM_SEP", 1)); // PROCESS_DTTM_SEP
            mapCobolField(new CobolTimeField("PROCESS_TM", 15)); // PROCESS_TM
        }

        /**
         * Returns the Date type from com.norritec.base.api.datatypes, not java.util.Date.
         */
        public final Date get_PROCESS_DT() {
            return getDateFieldValue("PROCESS_DT");
        }

        public final void set_PROCESS_DT(Date data) {
            setFieldValue("PROCESS_DT", data);
        }

        public final String get_PROCESS_DTTM_SEP() {
            return getPicXFieldValue("PROCESS_DTTM_SEP");
        }

        public final void set_PROCESS_DTTM_SEP(String data) {
            setFieldValue("PROCESS_DTTM_SEP", data);
        }

        /**
         * Returns the Time type from com.norritec.base.api.datatypes and reads through
         * getTimeFieldValue, matching the CobolTimeField mapped as PROCESS_TM.
         */
        public final Time get_PROCESS_TM() {
            return getTimeFieldValue("PROCESS_TM");
        }

        public final void set_PROCESS_TM(Time data) {
            setFieldValue("PROCESS_TM", data);
        }

        /**
         * Every nested group overrides this the same way: it constructs a new instance whose
         * constructor maps fresh child fields, passes it to copyMetaData, and returns it as a
         * CobolField.
         */
        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new PROCESS_DTTM();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * Holds two text fields; CALL_SEQ is mapped with 254 as its second constructor argument,
     * against 8 for PROGRAM_NAME.
     */
    public static final class MESSAGE_AREA extends CobolGroupField {
        private MESSAGE_AREA() {
            super("MESSAGE_AREA");

            mapCobolField(new CobolStringField("CALL_SEQ", 254)); // CALL_SEQ
            mapCobolField(new CobolStringField("PROGRAM_NAME", 8)); // PROGRAM_NAME
        }

        public final String get_CALL_SEQ() {
            return getPicXFieldValue("CALL_SEQ");
        }

        public final void set_CALL_SEQ(String data) {
            setFieldValue("CALL_SEQ", data);
        }

        public final String get_PROGRAM_NAME() {
            return getPicXFieldValue("PROGRAM_NAME");
        }

        public final void set_PROGRAM_NAME(String data) {
            setFieldValue("PROGRAM_NAME", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new MESSAGE_AREA();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * Groups one Bool switch with four integer fields declared the same way, each a
     * CobolIntegerField with 9, each reached through its own numbered accessor pair.
     */
    public static final class RANDOM_NUMBER_INFO extends CobolGroupField {
        private RANDOM_NUMBER_INFO() {
            super("RANDOM_NUMBER_INFO");

            mapCobolField(new CobolBoolField("RANDOM_GEN_SEED_SW", 1)); // RANDOM_GEN_SEED_SW
            mapCobolField(new CobolIntegerField("RANDOM_NBR_1", 9)); // RANDOM_NBR_1
            mapCobolField(new CobolIntegerField("RANDOM_NBR_2", 9)); // RANDOM_NBR_2
            mapCobolField(new CobolIntegerField("RANDOM_NBR_3", 9)); // RANDOM_NBR_3
            mapCobolField(new CobolIntegerField("RANDOM_NBR_4", 9)); // RANDOM_NBR_4
        }

        public final Bool get_RANDOM_GEN_SEED_SW() {
            return getBoolFieldValue("RANDOM_GEN_SEED_SW");
        }

        public final void set_RANDOM_GEN_SEED_SW(Bool data) {
            setFieldValue("RANDOM_GEN_SEED_SW", data);
        }

        /**
         * The four RANDOM_NBR accessors differ only in method name and key literal; adding or
         * copying one needs both changed together.
         */
        public final BigInteger get_RANDOM_NBR_1() {
            return getPic9FieldValue("RANDOM_NBR_1");
        }

        public final void set_RANDOM_NBR_1(BigInteger data) {
            setFieldValue("RANDOM_NBR_1", data);
        }

        public final BigInteger get_RANDOM_NBR_2() {
            return getPic9FieldValue("RANDOM_NBR_2");
        }

        public final void set_RANDOM_NBR_2(BigInteger data) {
            setFieldValue("RANDOM_NBR_2", data);
        }

        public final BigInteger get_RANDOM_NBR_3() {
            return getPic9FieldValue("RANDOM_NBR_3");
        }

        public final void set_RANDOM_NBR_3(BigInteger data) {
            setFieldValue("RANDOM_NBR_3", data);
        }

        public final BigInteger get_RANDOM_NBR_4() {
            return getPic9FieldValue("RANDOM_NBR_4");
        }

        public final void set_RANDOM_NBR_4(BigInteger data) {
            setFieldValue("RANDOM_NBR_4", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new RANDOM_NUMBER_INFO();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * Mixes text, integer and date fields: LK_EXPIRY_DT is a CobolDateField read through
     * getDateFieldValue into Date, while LK_DIGIT1 and LK_DIGIT2 come back as BigInteger.
     */
    public static final class LICENSE_INFO extends CobolGroupField {
        private LICENSE_INFO() {
            super("LICENSE_INFO");

            mapCobolField(new CobolStringField("LK_LICENSE_KEY", 80)); // LK_LICENSE_KEY
            mapCobolField(new CobolStringField("LK_PROGRAM", 8)); // LK_PROGRAM
            mapCobolField(new CobolStringField("LK_MODULE", 2)); // LK_MODULE
            mapCobolField(new CobolIntegerField("LK_DIGIT1", 3)); // LK_DIGIT1
            mapCobolField(new CobolIntegerField("LK_DIGIT2", 3)); // LK_DIGIT2
            mapCobolField(new CobolDateField("LK_EXPIRY_DT", 10)); // LK_EXPIRY_DT
        }

        public final String get_LK_LICENSE_KEY() {
            return getPicXFieldValue("LK_LICENSE_KEY");
        }

        public final void set_LK_LICENSE_KEY(String data) {
            setFieldValue("LK_LICENSE_KEY", data);
        }

        public final String get_LK_PROGRAM() {
            return getPicXFieldValue("LK_PROGRAM");
        }

        public final void set_LK_PROGRAM(String data) {
            setFieldValue("LK_PROGRAM", data);
        }

        public final String get_LK_MODULE() {
            return getPicXFieldValue("LK_MODULE");
        }

        public final void set_LK_MODULE(String data) {
            setFieldValue("LK_MODULE", data);
        }

        public final BigInteger get_LK_DIGIT1() {
            return getPic9FieldValue("LK_DIGIT1");
        }

        public final void set_LK_DIGIT1(BigInteger data) {
            setFieldValue("LK_DIGIT1", data);
        }

        public final BigInteger get_LK_DIGIT2() {
            return getPic9FieldValue("LK_DIGIT2");
        }

        public final void set_LK_DIGIT2(BigInteger data) {
            setFieldValue("LK_DIGIT2", data);
        }

        public final Date get_LK_EXPIRY_DT() {
            return getDateFieldValue("LK_EXPIRY_DT");
        }

        public final void set_LK_EXPIRY_DT(Date data) {
            setFieldValue("LK_EXPIRY_DT", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new LICENSE_INFO();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * Holds a single integer field, yet the group object must still be fetched first through
     * get_ENV_INFO.
     */
    public static final class ENV_INFO extends CobolGroupField {
        private ENV_INFO() {
            super("ENV_INFO");

            mapCobolField(new CobolIntegerField("ENV_ID", 6)); // ENV_ID
        }

        public final BigInteger get_ENV_ID() {
            return getPic9FieldValue("ENV_ID");
        }

        /**
         * Takes BigInteger like every integer setter here, so a plain int or long has to be
         * converted before the call.
         */
        public final void set_ENV_ID(BigInteger data) {
            setFieldValue("ENV_ID", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new ENV_INFO();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * Its single field is one-character text returned as String, unlike the char-typed byte fields
     * in SPL_VALUES.
     */
    public static final class DB_INFO extends CobolGroupField {
        private DB_INFO() {
            super("DB_INFO");

            mapCobolField(new CobolStringField("DB_MODE", 1)); // DB_MODE
        }

        public final String get_DB_MODE() {
            return getPicXFieldValue("DB_MODE");
        }

        public final void set_DB_MODE(String data) {
            setFieldValue("DB_MODE", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new DB_INFO();
            copyMetaData(group);
            return group;
        }
    }

    /**
     * The last group mapped by initializeFieldMap.
     */
    public static final class SPL_VALUES extends CobolGroupField {
        private SPL_VALUES() {
            super("SPL_VALUES");

            // One byte each, read and written as a raw Java char through getByteFieldValue rather
            // than as text.
            mapCobolField(new CobolByteField("SPL_HIGH_VALUE", 1)); // SPL_HIGH_VALUE
            mapCobolField(new CobolByteField("SPL_LOW_VALUE", 1)); // SPL_LOW_VALUE
        }

        /**
         * Declared to return a primitive char, so unlike the String getters its result can never
         * be null.
         */
        public final char get_SPL_HIGH_VALUE() {
            return getByteFieldValue("SPL_HIGH_VALUE");
        }

        /**
         * The char parameter selects the char overload of setFieldValue; a String argument does
         * not compile here.
         */
        public final void set_SPL_HIGH_VALUE(char data) {
            setFieldValue("SPL_HIGH_VALUE", data);
        }

        public final char get_SPL_LOW_VALUE() {
            return getByteFieldValue("SPL_LOW_VALUE");
        }

        public final void set_SPL_LOW_VALUE(char data) {
            setFieldValue("SPL_LOW_VALUE", data);
        }

        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new SPL_VALUES();
            copyMetaData(group);
            return group;
        }
    }
}
