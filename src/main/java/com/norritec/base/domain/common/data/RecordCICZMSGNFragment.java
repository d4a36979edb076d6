package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

/**
 * The fields of the copybook CICZMSGN, the message record every program is called with: the
 * message a program raises (category, number, severity, the table and field it is about, its
 * parameters and the prime key it names) and the warnings raised so far.
 */
public interface RecordCICZMSGNFragment extends RecordFragment {

    //~ Methods ----------------------------------------------------------------------------------------------------

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(10)}}}
     */
    @StringFieldRef(seq = 1, primaryName = "PROGRAM-NAME", length = 10)
    StringField refProgramName();

    /**
     * @SeeCom {@PicRef {@PicDef {9(10)}}}
     */
    @NumberFieldRef(seq = 2, primaryName = "MESSAGE-SEQ", precision = 10)
    NumberField refMessageSeq();

    @StringFieldRef(seq = 3, primaryName = "MESSAGE-FILLER", length = 10)
    StringField refMessageFiller();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(2)}}}
     */
    @StringFieldRef(seq = 4, primaryName = "MESSAGE-SEVERITY", length = 2)
    MessageSeverityStringField refMessageSeverity();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(18)}}}
     */
    @StringFieldRef(seq = 5, primaryName = "TBL-NAME", length = 18)
    StringField refTblName();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(30)}}}
     */
    @StringFieldRef(seq = 6, primaryName = "FLD-NAME", length = 30)
    StringField refFldName();

    @GroupRef(seq = 7, primaryName = "PK-GROUP")
    PkGroup refPkGroup();

    @GroupRef(seq = 8, primaryName = "PARM-GROUP")
    ParmGroup refParmGroup();

    @GroupRef(seq = 9, primaryName = "WARNING-GROUP")
    WarningGroup refWarningGroup();

    /**
     * @SeeCom {@PicRef {@PicDef {9(5)}}}
     */
    @NumberFieldRef(seq = 10, primaryName = "MESSAGE-CAT-NBR", precision = 5)
    NumberField refMessageCatNbr();

    /**
     * @SeeCom {@PicRef {@PicDef {9(5)}}}
     */
    @NumberFieldRef(seq = 11, primaryName = "MESSAGE-NBR", precision = 5)
    NumberField refMessageNbr();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    /**
     * The severity of the message, as the message severity lookup codes it.
     */
    @FieldChoices
    public interface MessageSeverityStringField extends StringField {

        /**
         * @SeeCom {@ComChoice SEVERITY-INFO, {@ChoiceValue 10}}
         */
        @StringFieldTester(values = { "10" })
        boolean isSeverityInfo();

        /**
         * @SeeCom {@ComChoice SEVERITY-WARNING, {@ChoiceValue 20}}
         */
        @StringFieldTester(values = { "20" })
        boolean isSeverityWarning();

        /**
         * @SeeCom {@ComChoice SEVERITY-WARNING, {@ChoiceValue 20}}
         */
        @StringFieldSetter("20")
        void setSeverityWarning();

        /**
         * @SeeCom {@ComChoice SEVERITY-ERROR, {@ChoiceValue 30}}
         */
        @StringFieldTester(values = { "30" })
        boolean isSeverityError();

        /**
         * @SeeCom {@ComChoice SEVERITY-ERROR, {@ChoiceValue 30}}
         */
        @StringFieldSetter("30")
        void setSeverityError();

        /**
         * @SeeCom {@ComChoice SEVERITY-SEVERE, {@ChoiceValue 40}}
         */
        @StringFieldTester(values = { "40" })
        boolean isSeveritySevere();
    }

    /**
     * The prime key the message names: up to 5 name and value pairs.
     */
    public interface PkGroup extends Record {

        @NumberFieldRef(seq = 1, primaryName = "PK-COUNT", precision = 1)
        NumberField refPkCount();

        @GroupRef(seq = 2, primaryName = "PK-COLL", occurs = 5)
        ArrayField<PkColl> refPkColl();

        public interface PkColl extends Record {

            @StringFieldRef(seq = 1, primaryName = "PK-NAME", length = 18)
            StringField refPkName();

            @StringFieldRef(seq = 2, primaryName = "PK-VAL", length = 50)
            StringField refPkVal();
        }
    }

    /**
     * The parameters of the message: up to 9.
     */
    public interface ParmGroup extends Record {

        @NumberFieldRef(seq = 1, primaryName = "PARM-COUNT", precision = 2)
        NumberField refParmCount();

        @GroupRef(seq = 2, primaryName = "PARM-COLL", occurs = 9)
        ArrayField<ParmColl> refParmColl();

        public interface ParmColl extends Record {

            /**
             * @SeeCom {@PicRef {@PicDef {PIC X(254)}}}
             */
            @StringFieldRef(seq = 1, primaryName = "MESSAGE-PARM", length = 254)
            StringField refMessageParm();

            @StringFieldRef(seq = 2, primaryName = "MSG-PARM-TYP-FLG", length = 4)
            StringField refMsgParmTypFlg();
        }
    }

    /**
     * The warnings raised so far: up to 10, each with its own parameters and prime key.
     */
    public interface WarningGroup extends Record {

        @NumberFieldRef(seq = 1, primaryName = "WARNING-COLL-CNT", precision = 2)
        NumberField refWarningCollCnt();

        @GroupRef(seq = 2, primaryName = "WARNING-COLL", occurs = 10)
        ArrayField<WarningColl> refWarningColl();

        public interface WarningColl extends Record {

            @NumberFieldRef(seq = 1, primaryName = "WARNING-CAT-NBR", precision = 5)
            NumberField refWarningCatNbr();

            @NumberFieldRef(seq = 2, primaryName = "WARNING-NBR", precision = 5)
            NumberField refWarningNbr();

            @StringFieldRef(seq = 3, primaryName = "WARNING-PROGRAM-NAME", length = 8)
            StringField refWarningProgramName();

            @StringFieldRef(seq = 4, primaryName = "WARNING-TBL-NAME", length = 18)
            StringField refWarningTblName();

            @StringFieldRef(seq = 5, primaryName = "WARNING-FLD-NAME", length = 30)
            StringField refWarningFldName();

            @NumberFieldRef(seq = 6, primaryName = "WARNING-PARM-CNT", precision = 2)
            NumberField refWarningParmCnt();

            @GroupRef(seq = 7, primaryName = "WARNING-PARM-COLL", occurs = 9)
            ArrayField<WarningParmColl> refWarningParmColl();

            @NumberFieldRef(seq = 8, primaryName = "WARNING-PK-CNT", precision = 1)
            NumberField refWarningPkCnt();

            @GroupRef(seq = 9, primaryName = "WARNING-PK-COLL", occurs = 5)
            ArrayField<WarningPkColl> refWarningPkColl();

            public interface WarningParmColl extends Record {

                @StringFieldRef(seq = 1, primaryName = "WARNING-PARM", length = 254)
                StringField refWarningParm();

                @StringFieldRef(seq = 2, primaryName = "WRN-PARM-TYP-FLG", length = 4)
                StringField refWrnParmTypFlg();
            }

            public interface WarningPkColl extends Record {

                @StringFieldRef(seq = 1, primaryName = "WARNING-PK-NAME", length = 18)
                StringField refWarningPkName();

                @StringFieldRef(seq = 2, primaryName = "WARNING-PK-VAL", length = 50)
                StringField refWarningPkVal();
            }
        }
    }
}
