package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.RecordReferenceRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.RecordReferenceField;
import com.norritec.base.api.program.types.StringField;

/**
 * The fields of the copybook CICZUXGN, with which a program calls its user exits (CIPZUXGN): which
 * exit, the action of the program, the programs, the template of the calling program and the
 * records the exit works on (a pointer to each and its length).
 */
public interface RecordCICZUXGNFragment extends RecordFragment {

    //~ Methods ----------------------------------------------------------------------------------------------------

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(4)}}}
     */
    @StringFieldRef(seq = 1, primaryName = "USER-EXIT-TYPE-FLG", length = 4)
    StringField refUserExitTypeFlg();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(2)}}}
     */
    @StringFieldRef(seq = 2, primaryName = "PROGRAM-ACTION-FLG", length = 2)
    StringField refProgramActionFlg();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
     */
    @StringFieldRef(seq = 3, primaryName = "CM-PROGRAM-NAME", length = 8)
    StringField refCmProgramName();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
     */
    @StringFieldRef(seq = 4, primaryName = "PROGRAM-NAME", length = 8)
    StringField refProgramName();

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
     */
    @StringFieldRef(seq = 5, primaryName = "TMPL-CD", length = 8)
    TmplCdStringField refTmplCd();

    /**
     * @SeeCom {@PicRef {@PicDef {9(3)}}}
     */
    @NumberFieldRef(seq = 6, primaryName = "COPYBOOK-COLL-CNT", precision = 3)
    NumberField refCopybookCollCnt();

    @GroupRef(seq = 7, primaryName = "COPYBOOK-COLL", occurs = 50)
    ArrayField<CopybookColl> refCopybookColl();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    /**
     * The template of the calling program: row (RP), page (PP), list (LP) or search (SP) program.
     */
    @FieldChoices
    public interface TmplCdStringField extends StringField {

        /**
         * @SeeCom {@ComChoice ROW-PGM, {@ChoiceValue RP}}
         */
        @StringFieldTester(values = { "RP" })
        boolean isRowPgm();

        /**
         * @SeeCom {@ComChoice ROW-PGM, {@ChoiceValue RP}}
         */
        @StringFieldSetter("RP")
        void setRowPgm();

        /**
         * @SeeCom {@ComChoice PAGE-PGM, {@ChoiceValue PP}}
         */
        @StringFieldTester(values = { "PP" })
        boolean isPagePgm();

        /**
         * @SeeCom {@ComChoice PAGE-PGM, {@ChoiceValue PP}}
         */
        @StringFieldSetter("PP")
        void setPagePgm();

        /**
         * @SeeCom {@ComChoice LIST-PGM, {@ChoiceValue LP}}
         */
        @StringFieldTester(values = { "LP" })
        boolean isListPgm();

        /**
         * @SeeCom {@ComChoice SEARCH-PGM, {@ChoiceValue SP}}
         */
        @StringFieldTester(values = { "SP" })
        boolean isSearchPgm();
    }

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
