package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.RecordReferenceRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.RecordReferenceField;
import com.norritec.base.api.program.types.StringField;

/**
 * The fields of the copybook CICZCTJN, with which a program calls a Java method (CIPZCTJN): the
 * class and the public static method to call, and the records passed as its arguments, in order
 * (a pointer to each record and its length).
 */
public interface RecordCICZCTJNFragment extends RecordFragment {

    //~ Methods ----------------------------------------------------------------------------------------------------

    @GroupRef(seq = 1, primaryName = "INPUT-WRK")
    InputWrk refInputWrk();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface InputWrk extends Record {

        /**
         * The qualified name of the Java class.
         * @SeeCom {@PicRef {@PicDef {PIC X(254)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "JAVA-CLASS-NAME", length = 254)
        StringField refJavaClassName();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(60)}}}
         */
        @StringFieldRef(seq = 2, primaryName = "JAVA-METHOD-NAME", length = 60)
        StringField refJavaMethodName();

        /**
         * The number of records passed.
         * @SeeCom {@PicRef {@PicDef {9(3)}}}
         */
        @NumberFieldRef(seq = 3, primaryName = "COPYBOOK-COLL-CNT", precision = 3)
        NumberField refCopybookCollCnt();

        @GroupRef(seq = 4, primaryName = "COPYBOOK-COLL", occurs = 50)
        ArrayField<CopybookColl> refCopybookColl();

        public interface CopybookColl extends Record {

            /**
             * @SeeCom {@PicRef {@PicDef {USAGE POINTER}}}
             */
            @RecordReferenceRef(seq = 1, primaryName = "COPYBOOK-PTR")
            RecordReferenceField refCopybookPtr();

            /**
             * @SeeCom {@PicRef {@PicDef {9(9)}}}
             */
            @NumberFieldRef(seq = 2, primaryName = "COPYBOOK-SIZE", precision = 9)
            NumberField refCopybookSize();
        }
    }
}
