package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;

/**
 * The record of the copybook CICZUXLN, with which a program looks up its user exits (CIPZUXLN):
 * the program's name in, and out the name of its user exit program, its audit program with the
 * type of that program, and whether a Java user exit exists.
 */
public interface RecordCICZUXLN extends Record {

    //~ Methods ----------------------------------------------------------------------------------------------------

    @GroupRef(seq = 1, primaryName = "INPUT-WRK")
    InputWrk refInputWrk();

    @GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
    OutputWrk refOutputWrk();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface InputWrk extends Record {

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "CIS-PROG-NAME", length = 8)
        StringField refCisProgName();
    }

    public interface OutputWrk extends Record {

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "UEX-PROG-NAME", length = 8)
        StringField refUexProgName();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(254)}}}
         */
        @StringFieldRef(seq = 2, primaryName = "AUDIT-PROG-NAME", length = 254)
        StringField refAuditProgName();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(4)}}}
         */
        @StringFieldRef(seq = 3, primaryName = "AUDIT-PGM-TYPE-FLG", length = 4)
        StringField refAuditPgmTypeFlg();

        @StringFieldRef(seq = 4, primaryName = "JAVA-EXIT-EXISTS-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
        YesNoStringField refJavaExitExistsSw();
    }
}
