/*
 * Runs a program whose steps are all user-exit hooks. invoke wraps the standard records and the
 * caller's ZUXLN record in a ProgramCIPZUXLN_Impl and drives perform_AA000_MAIN. That method runs
 * the debug entry hook, then the initialize, input-check and process phases in that order. Each
 * phase only runs its own performExit hook and returns at once when the hook asks to end the
 * section. A final main exit hook can stop the run before perform_ZZ999_EXIT_PROGRAM, which runs
 * the debug exit and then exitProgram. Working-storage records come from their factories' caches,
 * each under a static key shared by every object of this class.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGX;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZMSG8;
import com.norritec.base.domain.common.data.RecordCICZCTJN;
import com.norritec.base.domain.common.data.RecordCICZUXCN;
import com.norritec.base.domain.common.data.RecordCICZUXLN;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;

/**
 * Abstract class: invoke always runs the ProgramCIPZUXLN_Impl subclass. The performExit hook
 * methods called by the phases are not declared here; they come from the supertypes.
 */
public abstract class ProgramCIPZUXLN extends AbstractCommonProgram implements LoggingProgram {
    //~ Static factory fields --------------------------------------------------------------------------------------

    private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);

    private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);

    private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

    private static final RecordFactory<SaveArea> SAVE_AREA_FACTORY = RecordFactory.getFactory(SaveArea.class);

    private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(WFlags.class);

    /**
     * Each record type gets its own static key object, so every object of this class asks its
     * factory for the same key for that record.
     */
    private static final RecordFactory.RecordCacheKey INDEXES_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_LIT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_WRK_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey SAVE_AREA_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_FLAGS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZCTJN_KEY = new RecordFactory.RecordCacheKey();
    //~ Program fields ---------------------------------------------------------------------------------------------
    // working storage fields

    private final Indexes _indexes = INDEXES_FACTORY.getCachedInstance(INDEXES_KEY);

    /**
     * Unlike ProgramCIPZUXGN, which takes new instances, these records come from getCachedInstance
     * with the static keys declared above.
     */
    private final WLit _wLit = W_LIT_FACTORY.getCachedInstance(W_LIT_KEY);

    private final WWrk _wWrk = W_WRK_FACTORY.getCachedInstance(W_WRK_KEY);

    private final SaveArea _saveArea = SAVE_AREA_FACTORY.getCachedInstance(SAVE_AREA_KEY);

    private final WFlags _wFlags = W_FLAGS_FACTORY.getCachedInstance(W_FLAGS_KEY);

    /**
     * ZCTJN comes from the record's own factory, but it is cached under this class's ZCTJN_KEY.
     */
    private final RecordCICZCTJN _zctjn = RecordCICZCTJN.Factory.FACTORY.getCachedInstance(ZCTJN_KEY);

    // linkage section structures
    private final RecordCICZUXLN _zuxln;

    /**
     * @return @SeeCom CopybookZMSGN
     */
    @Override
    public FieldCICZMSG8 getSubSystemMessageNumber() {
        // Wraps the message number from the ZMSGN record as a FieldCICZMSG8 field.
        return MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
            FieldCICZMSG8.class);
    }

    //~ Methods ----------------------------------------------------------------------------------------------------

    // getters for fields
    public Indexes getIndexes() {
        return _indexes;
    }

    @Override
    public WLit getWLit() {
        return _wLit;
    }

    public WWrk getWWrk() {
        return _wWrk;
    }

    public SaveArea getSaveArea() {
        return _saveArea;
    }

    public WFlags getWFlags() {
        return _wFlags;
    }

    public RecordCICZCTJN getZCTJN() {
        return _zctjn;
    }

    public RecordCICZUXLN getZUXLN() {
        return _zuxln;
    }

    // methods for subclass constructors to call superclass with records
    protected ProgramCIPZUXLN(StandardRecords standardParameters, RecordCICZUXLN _zuxln) {
        super(standardParameters);
        // Holds the caller's record by reference for the whole run; nothing here copies it.
        this._zuxln = _zuxln;
    }

    /**
     * execute program logic as a stand alone program.
     * @param standardParameters
     * @param _zuxln
     */
    public static void invoke(StandardRecords standardParameters, RecordCICZUXLN _zuxln) {
        // Always constructs the Impl subclass, whichever class calls invoke.
        ProgramCIPZUXLN newMe = new ProgramCIPZUXLN_Impl(standardParameters, _zuxln);

        try {
            // A RuntimeException goes to handleExitingException, and handleProgramExit runs in the
            // finally block after both normal and failed runs.
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException e) {
            handleExitingException(newMe, e);
        } finally {
            // perform final processing for message area
            newMe.handleProgramExit();
        }
    }

    protected void perform_AA000_MAIN() {
        // The debug entry hook runs before any phase; perform_ZZ999_EXIT_PROGRAM runs the matching
        // exit hook.
        SubprogramCICZDBGP.invoke(this);
        // main logic
        perform_CA000_INITIALIZE();

        perform_EA000_CHECK_INPUT();

        // Each phase returns void and this method continues regardless. An early return inside a
        // phase ends only that phase, and the next phase still runs.
        perform_GA000_PERFORM_PROC();

        // The main exit hook runs after all phases. When it asks to end the section, this method
        // returns without reaching perform_ZZ999_EXIT_PROGRAM, so the debug exit and exitProgram
        // are not run from here, while invoke still runs handleProgramExit.
        UserExitResult exitSection = performExit_AA000_MAIN_EXIT_PROGRAM();
        if (exitSection.shouldExitSection()) {
            return;
        }

        // Passes END_OF_LOGIC to the inherited overload that takes an exit condition.
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
    }

    /**
     * Overrides the superclass phase. Its only step is the initialize user exit.
     */
    @Override
    protected void perform_CA000_INITIALIZE() {

        // Any step added after this check runs only when the hook lets the section go on.
        UserExitResult exitSection = performExit_CA000_INITIALIZE_INITIALIZE();
        if (exitSection.shouldExitSection()) {
            return;
        }

    }

    @Override
    protected void perform_EA000_CHECK_INPUT() {

        // Same pattern for input checking: the hook runs first, and a request to end the section
        // returns before any later step.
        UserExitResult exitSection = performExit_EA000_CHECK_INPUT_CHECK_INPUT();
        if (exitSection.shouldExitSection()) {
            return;
        }

    }

    /**
     * Unlike the two phases above, this method is not an override. Its hook is the before-process
     * exit, so any processing added here belongs after the check.
     */
    protected void perform_GA000_PERFORM_PROC() {
        UserExitResult exitSection = performExit_GA000_PERFORM_PROC_BEFORE_PROCESS();
        if (exitSection.shouldExitSection()) {
            return;
        }
    }

    /**
     * Unlike ProgramCIPZUXGN's exit, this adds nothing to the call sequence. It only runs the
     * debug exit and then exitProgram.
     */
    @Override
    public void perform_ZZ999_EXIT_PROGRAM() {
        SubprogramCICZDBGX.invoke(this);
        exitProgram();
    } // end perform_ZZ999_EXIT_PROGRAM

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface WFlags extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "S-COM-STATUS-FLG", length = 1)
        SComStatusFlgStringField refSComStatusFlg();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
         */
        @StringFieldRef(seq = 2, primaryName = "S-TBL-STATUS-FLG", length = 1)
        STblStatusFlgStringField refSTblStatusFlg();

        /**
         * StringField to hold more than just picDef for label.
         * Allows for type to be used in methods needing them for testing and/or setting.
         */
        @FieldChoices
        public interface SComStatusFlgStringField extends StringField {

            //~ Methods --------------------------------------------------------------------------------------------

            /**
             * @SeeCom {@ComChoice S-COM-INIT, {@ChoiceValue 0}}
             */
            @StringFieldTester(values = { "0" })
            boolean isSComInit();

            /**
             * @SeeCom {@ComChoice S-COM-INIT, {@ChoiceValue 0}}
             */
            @StringFieldSetter("0")
            void setSComInit();

            /**
             * @SeeCom {@ComChoice S-COM-MORE, {@ChoiceValue 1}}
             */
            @StringFieldTester(values = { "1" })
            boolean isSComMore();

            /**
             * @SeeCom {@ComChoice S-COM-MORE, {@ChoiceValue 1}}
             */
            @StringFieldSetter("1")
            void setSComMore();

            /**
             * @SeeCom {@ComChoice S-COM-NO-MORE, {@ChoiceValue 2}}
             */
            @StringFieldTester(values = { "2" })
            boolean isSComNoMore();

            /**
             * @SeeCom {@ComChoice S-COM-NO-MORE, {@ChoiceValue 2}}
             */
            @StringFieldSetter("2")
            void setSComNoMore();

        }

        /**
         * StringField to hold more than just picDef for label.
         * Allows for type to be used in methods needing them for testing and/or setting.
         */
        @FieldChoices
        public interface STblStatusFlgStringField extends StringField {

            //~ Methods --------------------------------------------------------------------------------------------

            /**
             * @SeeCom {@ComChoice S-TBL-INIT, {@ChoiceValue 0}}
             */
            @StringFieldTester(values = { "0" })
            boolean isSTblInit();

            /**
             * @SeeCom {@ComChoice S-TBL-INIT, {@ChoiceValue 0}}
             */
            @StringFieldSetter("0")
            void setSTblInit();

            /**
             * @SeeCom {@ComChoice S-TBL-MORE, {@ChoiceValue 1}}
             */
            @StringFieldTester(values = { "1" })
            boolean isSTblMore();

            /**
             * @SeeCom {@ComChoice S-TBL-MORE, {@ChoiceValue 1}}
             */
            @StringFieldSetter("1")
            void setSTblMore();

            /**
             * @SeeCom {@ComChoice S-TBL-NO-MORE, {@ChoiceValue 2}}
             */
            @StringFieldTester(values = { "2" })
            boolean isSTblNoMore();

            /**
             * @SeeCom {@ComChoice S-TBL-NO-MORE, {@ChoiceValue 2}}
             */
            @StringFieldSetter("2")
            void setSTblNoMore();

        }

    }

    /**
     * Fields are laid out in seq order: SAVE-AREA-B, the ZUXCN group, then SAVE-AREA-A. Both save
     * areas are ten characters long and default to a space.
     */
    public interface SaveArea extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(10)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "SAVE-AREA-B", length = 10, defaultValue = " ")
        StringField refSaveAreaB();

        /**
         * Nested ZUXCN record at seq 2, between the two ten-character save areas.
         */
        @GroupRef(seq = 2, primaryName = "ZUXCN")
        RecordCICZUXCN refZuxcn();

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(10)}}}
         */
        @StringFieldRef(seq = 3, primaryName = "SAVE-AREA-A", length = 10, defaultValue = " ")
        StringField refSaveAreaA();

    }

    /**
     * Work fields: a one-character filler, a found-in-cache switch that defaults to N, and the
     * WRK-FLD group.
     */
    public interface WWrk extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * Filler, PIC X(1)
         */
        @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 1)
        StringField refFiller();

        /**
         * Found in cache indicator
         */
        @StringFieldRef(seq = 2, primaryName = "FOUND-IN-CACHE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
        YesNoStringField refFoundInCacheSw();

        /**
         * Group of list-handling work fields at seq 3, after the found-in-cache switch.
         */
        @GroupRef(seq = 3, primaryName = "WRK-FLD")
        WrkFld refWrkFld();

        /**
         * Holds a list index with precision 5 and a Y/N data-found switch. Unlike
         * FOUND-IN-CACHE-SW, the switch has no default value.
         */
        public interface WrkFld extends Record {

            //~ Methods --------------------------------------------------------------------------------------------

            /**
             * @SeeCom {@PicRef {@PicDef {9(5)}}}
             */
            @NumberFieldRef(seq = 1, primaryName = "LIST-IDX", precision = 5)
            NumberField refListIdx();

            /**
             * Data found switch
             * @SeeCom {@Choice Y}
             * @SeeCom {@Choice N}
             */
            @StringFieldRef(seq = 2, primaryName = "DATA-FOUND-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
            YesNoStringField refDataFoundSw();

        }

    }

    /**
     * Same layout as ProgramCIPZUXGN's literals except for PROGRAM-NAME, which defaults to
     * CIPZUXLN. The log switch defaults to N and the message category to 25.
     */
    public interface WLit extends WLitCommon, Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * Filler, PIC X(25)
         */
        @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 25, defaultValue = "\"@(#) $Revision: #1 $\"")
        StringField refFiller();

        /**
         * Program name, length 8
         * @SeeCom {@PicRef {@PicDef {PIC X(8)}}}
         */
        @Override
        @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CIPZUXLN")
        StringField refProgramName();

        /**
         * Log Message Switch, length 1
         * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
         */
        @Override
        @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
        StringField refLogMessageSw();

        /**
         * Message Category number, precision 5
         * @SeeCom {@PicRef {@PicDef {9(5)}}}
         */
        @Override
        @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 25L)
        NumberField refMessageCatNbr();

    }

    /**
     * Holds a single message parameter index with precision 4.
     */
    public interface Indexes extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * Message parameter index, precision 4
         */
        @NumberFieldRef(seq = 1, primaryName = "MESSAGE-PARM-NDX", precision = 4)
        NumberField refMessageParmNdx();

    }

}
