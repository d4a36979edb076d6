package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

/**
 * The fields of the copybook CICZSTAT, the status record every program is called with: who runs
 * it, when, the program's status, the call sequence of an error, trace switches, the state of the
 * random number generator and the database values.
 */
public interface RecordCICZSTATFragment extends RecordFragment {

    //~ Methods ----------------------------------------------------------------------------------------------------

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
     */
    @StringFieldRef(seq = 1, primaryName = "JOBID", length = 8)
    StringField refJobid();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(20)}}}
     */
    @StringFieldRef(seq = 2, primaryName = "APP-SVC-ID", length = 20)
    StringField refAppSvcId();

    /**
     * @SeeCom {@PicRef {@PicDef {9(10)}}}
     */
    @NumberFieldRef(seq = 3, primaryName = "SCHEDULER-ID", precision = 10)
    NumberField refSchedulerId();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
     */
    @StringFieldRef(seq = 4, primaryName = "USER-ID", length = 8)
    StringField refUserId();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(30)}}}
     */
    @StringFieldRef(seq = 5, primaryName = "USER-PSWD", length = 30)
    StringField refUserPswd();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(3)}}}
     */
    @StringFieldRef(seq = 6, primaryName = "LANGUAGE-CD", length = 3)
    StringField refLanguageCd();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
     */
    @StringFieldRef(seq = 7, primaryName = "CONNECTION-FLG", length = 1)
    StringField refConnectionFlg();

    @GroupRef(seq = 8, primaryName = "PROCESS-DTTM")
    ProcessDttm refProcessDttm();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
     */
    @StringFieldRef(seq = 9, primaryName = "PROGRAM-STATUS", length = 1)
    ProgramStatusStringField refProgramStatus();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
     */
    @StringFieldRef(seq = 10, primaryName = "IGNORE-WARNING-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    IgnoreWarningSwStringField refIgnoreWarningSw();

    @GroupRef(seq = 11, primaryName = "MESSAGE-AREA")
    MessageArea refMessageArea();

    @StringFieldRef(seq = 12, primaryName = "TRC-WRAPPER-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    YesNoStringField refTrcWrapperSw();

    @StringFieldRef(seq = 13, primaryName = "TRC-STDOUT-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    YesNoStringField refTrcStdoutSw();

    @StringFieldRef(seq = 14, primaryName = "TRC-PROG-START-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    YesNoStringField refTrcProgStartSw();

    @StringFieldRef(seq = 15, primaryName = "TRC-PROG-EXIT-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    YesNoStringField refTrcProgExitSw();

    @StringFieldRef(seq = 16, primaryName = "TRC-EXEC-SQL-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
    YesNoStringField refTrcExecSqlSw();

    /**
     * @SeeCom {@PicRef {@PicDef {9(8)}}}
     */
    @NumberFieldRef(seq = 17, primaryName = "TRC-SYS-TIME", precision = 8)
    NumberField refTrcSysTime();

    /**
     * @SeeCom {@PicRef {@PicDef {9(3)}}}
     */
    @NumberFieldRef(seq = 18, primaryName = "TRC-ALIGNMENT", precision = 3)
    NumberField refTrcAlignment();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(100)}}}
     */
    @StringFieldRef(seq = 19, primaryName = "TRC-SPACER", length = 100)
    StringField refTrcSpacer();

    @GroupRef(seq = 20, primaryName = "RANDOM-NUMBER-INFO")
    RandomNumberInfo refRandomNumberInfo();

    @GroupRef(seq = 21, primaryName = "LICENSE-INFO")
    LicenseInfo refLicenseInfo();

    @GroupRef(seq = 22, primaryName = "ENV-INFO")
    EnvInfo refEnvInfo();

    @GroupRef(seq = 23, primaryName = "DB-INFO")
    DbInfo refDbInfo();

    @GroupRef(seq = 24, primaryName = "SPL-VALUES")
    SplValues refSplValues();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    /**
     * The status of the program: blank while all is well, W after a warning, E after an error.
     */
    @FieldChoices
    public interface ProgramStatusStringField extends StringField {

        /**
         * @SeeCom {@ComChoice STATUS-OK, {@ChoiceValue SPACE}}
         */
        @StringFieldTester(values = { " " })
        boolean isStatusOk();

        /**
         * @SeeCom {@ComChoice STATUS-OK, {@ChoiceValue SPACE}}
         */
        @StringFieldSetter(" ")
        void setStatusOk();

        /**
         * @SeeCom {@ComChoice STATUS-WARNING, {@ChoiceValue W}}
         */
        @StringFieldTester(values = { "W" })
        boolean isStatusWarning();

        /**
         * @SeeCom {@ComChoice STATUS-WARNING, {@ChoiceValue W}}
         */
        @StringFieldSetter("W")
        void setStatusWarning();

        /**
         * @SeeCom {@ComChoice STATUS-ERROR, {@ChoiceValue E}}
         */
        @StringFieldTester(values = { "E" })
        boolean isStatusError();

        /**
         * @SeeCom {@ComChoice STATUS-ERROR, {@ChoiceValue E}}
         */
        @StringFieldSetter("E")
        void setStatusError();
    }

    /**
     * Whether warnings are ignored (Y) or stop the request (N).
     */
    @FieldChoices
    public interface IgnoreWarningSwStringField extends StringField {

        /**
         * @SeeCom {@ComChoice SW-YES, {@ChoiceValue Y}}
         */
        @StringFieldTester(values = { "Y" })
        boolean isSwYes();

        /**
         * @SeeCom {@ComChoice SW-YES, {@ChoiceValue Y}}
         */
        @StringFieldSetter("Y")
        void setSwYes();

        /**
         * @SeeCom {@ComChoice SW-NO, {@ChoiceValue N}}
         */
        @StringFieldTester(values = { "N" })
        boolean isSwNo();

        /**
         * @SeeCom {@ComChoice SW-NO, {@ChoiceValue N}}
         */
        @StringFieldSetter("N")
        void setSwNo();
    }

    /**
     * The process date and time: date (10), separator (1), time (15).
     */
    public interface ProcessDttm extends Record {

        @StringFieldRef(seq = 1, primaryName = "PROCESS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
        StringField refProcessDt();

        @StringFieldRef(seq = 2, primaryName = "PROCESS-DTTM-SEP", length = 1)
        StringField refProcessDttmSep();

        @StringFieldRef(seq = 3, primaryName = "PROCESS-TM", length = 15, extendedType = ExtendedStringFieldType.TIME)
        StringField refProcessTm();
    }

    /**
     * The programs called so far (CALL-SEQ, separated by ;) and the program that raised the
     * error.
     */
    public interface MessageArea extends Record {

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(254)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "CALL-SEQ", length = 254)
        StringField refCallSeq();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8)
        StringField refProgramName();
    }

    /**
     * The state of the random number generator of the request.
     */
    public interface RandomNumberInfo extends Record {

        @StringFieldRef(seq = 1, primaryName = "RANDOM-GEN-SEED-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
        YesNoStringField refRandomGenSeedSw();

        @NumberFieldRef(seq = 2, primaryName = "RANDOM-NBR-1", precision = 9)
        NumberField refRandomNbr1();

        @NumberFieldRef(seq = 3, primaryName = "RANDOM-NBR-2", precision = 9)
        NumberField refRandomNbr2();

        @NumberFieldRef(seq = 4, primaryName = "RANDOM-NBR-3", precision = 9)
        NumberField refRandomNbr3();

        @NumberFieldRef(seq = 5, primaryName = "RANDOM-NBR-4", precision = 9)
        NumberField refRandomNbr4();
    }

    public interface LicenseInfo extends Record {

        @StringFieldRef(seq = 1, primaryName = "LK-LICENSE-KEY", length = 80)
        StringField refLkLicenseKey();

        @StringFieldRef(seq = 2, primaryName = "LK-PROGRAM", length = 8)
        StringField refLkProgram();

        @StringFieldRef(seq = 3, primaryName = "LK-MODULE", length = 2)
        StringField refLkModule();

        @NumberFieldRef(seq = 4, primaryName = "LK-DIGIT1", precision = 3)
        NumberField refLkDigit1();

        @NumberFieldRef(seq = 5, primaryName = "LK-DIGIT2", precision = 3)
        NumberField refLkDigit2();

        @StringFieldRef(seq = 6, primaryName = "LK-EXPIRY-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
        StringField refLkExpiryDt();
    }

    public interface EnvInfo extends Record {

        @NumberFieldRef(seq = 1, primaryName = "ENV-ID", precision = 6)
        NumberField refEnvId();
    }

    public interface DbInfo extends Record {

        @StringFieldRef(seq = 1, primaryName = "DB-MODE", length = 1)
        DbModeStringField refDbMode();

        /**
         * The kind of database the programs run against.
         */
        @FieldChoices
        public interface DbModeStringField extends StringField {

            /**
             * @SeeCom {@ComChoice DB-MODE-ORACLE, {@ChoiceValue O}}
             */
            @StringFieldTester(values = { "O" })
            boolean isDbModeOracle();

            /**
             * @SeeCom {@ComChoice DB-MODE-ORACLE, {@ChoiceValue O}}
             */
            @StringFieldSetter("O")
            void setDbModeOracle();
        }
    }

    /**
     * The characters the programs take as HIGH-VALUE and LOW-VALUE.
     */
    public interface SplValues extends Record {

        @StringFieldRef(seq = 1, primaryName = "SPL-HIGH-VALUE", length = 1)
        StringField refSplHighValue();

        @StringFieldRef(seq = 2, primaryName = "SPL-LOW-VALUE", length = 1)
        StringField refSplLowValue();
    }
}
