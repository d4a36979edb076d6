package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

/**
 * The fields of the copybook CICZSQCA: the SQL communication area (SQLCA) a program's SQL
 * statements report through: the return code of the last statement (SQLCODE: 0, 100 for no row,
 * negative for an error), its error text and the diagnostic counts (SQLERRD(3) holds the number of
 * rows the statement changed).
 */
public interface RecordCICZSQCAFragment extends RecordFragment {

    //~ Methods ----------------------------------------------------------------------------------------------------

    @GroupRef(seq = 1, primaryName = "SQLCA")
    Sqlca refSqlca();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface Sqlca extends Record {

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "SQLCAID", length = 8)
        StringField refSqlcaid();

        /**
         * @SeeCom {@PicRef {@PicDef {S9(9) COMP}}}
         */
        @NumberFieldRef(seq = 2, primaryName = "SQLCABC", precision = 9, signed = true, byteStorage = NumericByteStorage.COMP)
        NumberField refSqlcabc();

        /**
         * @SeeCom {@PicRef {@PicDef {S9(9) COMP}}}
         */
        @NumberFieldRef(seq = 3, primaryName = "SQLCODE", precision = 9, signed = true, byteStorage = NumericByteStorage.COMP)
        NumberField refSqlcode();

        @GroupRef(seq = 4, primaryName = "SQLERRM")
        Sqlerrm refSqlerrm();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 5, primaryName = "SQLERRP", length = 8)
        StringField refSqlerrp();

        /**
         * SQLERRD OCCURS 6 TIMES.
         */
        @GroupRef(seq = 6, primaryName = "SQLERRD-COLLECTION", occurs = 6)
        ArrayField<SqlerrdCollection> refSqlerrdCollection();

        @GroupRef(seq = 7, primaryName = "SQLWARN")
        Sqlwarn refSqlwarn();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 8, primaryName = "SQLEXT", length = 8)
        StringField refSqlext();

        public interface Sqlerrm extends Record {

            /**
             * @SeeCom {@PicRef {@PicDef {S9(4) COMP}}}
             */
            @NumberFieldRef(seq = 1, primaryName = "SQLERRML", precision = 4, signed = true, byteStorage = NumericByteStorage.COMP)
            NumberField refSqlerrml();

            /**
             * @SeeCom {@PicRef {@PicDef {PIC X(70)}}}
             */
            @StringFieldRef(seq = 2, primaryName = "SQLERRMC", length = 70)
            StringField refSqlerrmc();
        }

        public interface SqlerrdCollection extends Record {

            /**
             * @SeeCom {@PicRef {@PicDef {S9(9) COMP}}}
             */
            @NumberFieldRef(seq = 1, primaryName = "SQLERRD", precision = 9, signed = true, byteStorage = NumericByteStorage.COMP)
            NumberField refSqlerrd();
        }

        public interface Sqlwarn extends Record {

            @StringFieldRef(seq = 1, primaryName = "SQLWARN0", length = 1)
            StringField refSqlwarn0();

            @StringFieldRef(seq = 2, primaryName = "SQLWARN1", length = 1)
            StringField refSqlwarn1();

            @StringFieldRef(seq = 3, primaryName = "SQLWARN2", length = 1)
            StringField refSqlwarn2();

            @StringFieldRef(seq = 4, primaryName = "SQLWARN3", length = 1)
            StringField refSqlwarn3();

            @StringFieldRef(seq = 5, primaryName = "SQLWARN4", length = 1)
            StringField refSqlwarn4();

            @StringFieldRef(seq = 6, primaryName = "SQLWARN5", length = 1)
            StringField refSqlwarn5();

            @StringFieldRef(seq = 7, primaryName = "SQLWARN6", length = 1)
            StringField refSqlwarn6();

            @StringFieldRef(seq = 8, primaryName = "SQLWARN7", length = 1)
            StringField refSqlwarn7();
        }
    }
}
