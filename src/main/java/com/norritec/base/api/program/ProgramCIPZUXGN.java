/*
 * Runs one user-exit call. invoke wraps the caller's standard records and the ZUXLN and ZUXGN
 * records in a ProgramCIPZUXGN_Impl, then drives perform_AA000_MAIN through a debug entry call,
 * two phase hooks that are empty here, the action phase and a final exit. For row and page
 * template codes, the action phase fills the ZCTJN parameter record with a handler class name, a
 * method name and a list of copybook pointers and sizes, then calls ProgramCIPZCTJN with it. A
 * non-OK status after that call ends the program through perform_ZZ999_EXIT_PROGRAM, which, when
 * the status is an error, adds this program's name to the message call sequence.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGX;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.domain.common.data.FieldCICZMSG8;
import com.norritec.base.domain.common.data.RecordCICZCTJN;
import com.norritec.base.domain.common.data.RecordCICZCTJNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.base.domain.common.data.RecordCICZUXGNFragment;
import com.norritec.base.domain.common.data.RecordCICZUXLN;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.shared.common.ApplicationError;

/**
 * Abstract class: invoke always runs the ProgramCIPZUXGN_Impl subclass, and that subclass's
 * constructor hands the records up through the protected constructor below.
 */
public abstract class ProgramCIPZUXGN extends AbstractProgram {

    //~ Static factory fields --------------------------------------------------------------------------------------

    private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);

    /**
     * The factories are static and shared by the class, but each program object takes its own
     * records from newInstance rather than from a cache.
     */
    private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);

    private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

    //~ Program fields ---------------------------------------------------------------------------------------------
    // working storage fields
    private final Indexes _indexes = INDEXES_FACTORY.newInstance();

    private final WLit _wLit = W_LIT_FACTORY.newInstance();

    private final WWrk _wWrk = W_WRK_FACTORY.newInstance();

    /**
     * Parameter record for the ProgramCIPZCTJN call. perform_GA000_PERFORM_ACTION initializes it
     * before filling it, so counts and pointers from an earlier fill are not sent again.
     */
    private final RecordCICZCTJN _zctjn = RecordCICZCTJN.Factory.FACTORY.newInstance();

    // linkage section structures
    private final RecordCICZUXLN _zuxln;

    /**
     * The caller's record, held by reference. Its whole storage is sent as entry 1 of the call,
     * and its own first entry (and, for page templates, its second) is copied into the later
     * entries.
     */
    private final RecordCICZUXGN _zuxgn;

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

    public RecordCICZCTJN getZCTJN() {
        return _zctjn;
    }

    public RecordCICZUXLN getZUXLN() {
        return _zuxln;
    }

    public RecordCICZUXGN getZUXGN() {
        return _zuxgn;
    }

    // methods for subclass constructors to call superclass with records
    protected ProgramCIPZUXGN(StandardRecords standardParameters, RecordCICZUXLN _zuxln, RecordCICZUXGN _zuxgn) {
        super(standardParameters);
        this._zuxln = _zuxln;
        this._zuxgn = _zuxgn;
    }

    /**
     * execute program logic as a stand alone program.
     * @param standardParameters
     * @param _zuxln
     * @param _zuxgn
     */
    public static void invoke(StandardRecords standardParameters, RecordCICZUXLN _zuxln, RecordCICZUXGN _zuxgn) {
        // The concrete subclass is always the one run, whichever class calls invoke.
        ProgramCIPZUXGN newMe = new ProgramCIPZUXGN_Impl(standardParameters, _zuxln, _zuxgn);

        try {
            // A RuntimeException from the run goes to handleExitingException, and the finally
            // block runs handleProgramExit whether the run ends normally or with an exception.
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException e) {
            handleExitingException(newMe, e);
        } finally {
            // perform final processing for message area
            newMe.handleProgramExit();
        }
    }

    protected void perform_AA000_MAIN() {
        // The debug entry hook runs before any phase; perform_ZZ999_EXIT_PROGRAM calls the
        // matching SubprogramCICZDBGX on the way out.
        SubprogramCICZDBGP.invoke(this);
        // main logic
        perform_CA000_INITIALIZE();

        perform_EA000_CHECK_INPUT();

        perform_GA000_PERFORM_ACTION();

        // Passes END_OF_LOGIC to the inherited overload. The no-argument exit is the one called
        // after a failed ProgramCIPZCTJN call.
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);

    }

    /**
     * Empty here. A subclass may override this hook and the input check to add steps before the
     * action phase.
     */
    protected void perform_CA000_INITIALIZE() {

    }

    protected void perform_EA000_CHECK_INPUT() {

    }

    protected void perform_GA000_PERFORM_ACTION() {
        // Process Zuxgn and Call Zctjn
        getZCTJN().initialize();

        RecordCICZCTJNFragment.InputWrk inputWrk = getZCTJN().refInputWrk();
        ArrayField<RecordCICZCTJNFragment.InputWrk.CopybookColl> copybookCollOfZctjn = inputWrk.refCopybookColl();
        ArrayField<RecordCICZUXGNFragment.CopybookColl> copybookCollOfZuxgn = getZUXGN().refCopybookColl();
        // Number of copybook entries the call should read: 2 for row templates and 3 for page
        // templates.
        NumberField copybookCollCnt = inputWrk.refCopybookCollCnt();

        // Fetched before the call and tested after it to decide whether to stop.
        RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();

        RecordCICZUXGNFragment.TmplCdStringField tmplCd = getZUXGN().refTmplCd();

        StringField javaClassName = inputWrk.refJavaClassName();
        StringField javaMethodName = inputWrk.refJavaMethodName();

        // Only the row and page template codes prepare and make a call. Array entries are
        // addressed from 1.
        if (tmplCd.isRowPgm()) {
            javaClassName.setValue("com.norritec.base.support.cobol.JavaRowUserExitHandler");
            javaMethodName.setValue("handle");
            copybookCollCnt.setValue(2L);

            // Entry 1 points at the whole ZUXGN record with its full length, so the handler gets
            // the template code along with the caller's entry list.
            copybookCollOfZctjn.get(1).refCopybookPtr().setValue(getZUXGN());
            copybookCollOfZctjn.get(1).refCopybookSize().setValue(getZUXGN().getLength());

            // Entry 2 copies the pointer and size held in ZUXGN's first entry; it does not point
            // at the entry itself.
            copybookCollOfZctjn.get(2).refCopybookPtr().setValue(copybookCollOfZuxgn.get(1).refCopybookPtr());
            copybookCollOfZctjn.get(2).refCopybookSize().setValue(copybookCollOfZuxgn.get(1).refCopybookSize());

            // An ApplicationError from the call is passed to processError. Other runtime
            // exceptions leave this method and reach the catch in invoke.
            try {
                ProgramCIPZCTJN.invoke(getStandardParameters(), getZCTJN());
            } catch (ApplicationError exc) {
                processError(exc);
            }

            // A status other than OK ends the program here, through the exit that records this
            // program's name when the status is an error.
            if (!programStatus.isStatusOk()) {
                perform_ZZ999_EXIT_PROGRAM();
            }

        } else if (tmplCd.isPagePgm()) {
            javaClassName.setValue("com.norritec.base.support.cobol.JavaPageUserExitHandler");
            javaMethodName.setValue("handle");
            // Page templates send one more entry than row templates: entry 3 carries the pointer
            // and size from ZUXGN's second entry.
            copybookCollCnt.setValue(3L);

            copybookCollOfZctjn.get(1).refCopybookPtr().setValue(getZUXGN());
            copybookCollOfZctjn.get(1).refCopybookSize().setValue(getZUXGN().getLength());

            copybookCollOfZctjn.get(2).refCopybookPtr().setValue(copybookCollOfZuxgn.get(1).refCopybookPtr());
            copybookCollOfZctjn.get(2).refCopybookSize().setValue(copybookCollOfZuxgn.get(1).refCopybookSize());
            copybookCollOfZctjn.get(3).refCopybookPtr().setValue(copybookCollOfZuxgn.get(2).refCopybookPtr());
            copybookCollOfZctjn.get(3).refCopybookSize().setValue(copybookCollOfZuxgn.get(2).refCopybookSize());

            try {
                ProgramCIPZCTJN.invoke(getStandardParameters(), getZCTJN());
            } catch (ApplicationError exc) {
                processError(exc);
            }

            if (!programStatus.isStatusOk()) {
                perform_ZZ999_EXIT_PROGRAM();
            }
        } else if (tmplCd.isListPgm()) {
        } else if (tmplCd.isSearchPgm()) {
        }

    }

    /**
     * Overrides the shared exit so the call sequence is extended before the debug exit and
     * exitProgram run.
     */
    @Override
    public void perform_ZZ999_EXIT_PROGRAM() {

        RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();

        if (programStatus.isStatusError()) {
            StringField callSeq = getZSTAT().refMessageArea().refCallSeq();
            StringField programName = getWLit().refProgramName();

            // append this program's name to the call sequence
            Stringer stringer = callSeq.createStringer();
            // Reads the sequence up to its first space, then adds ';' and the program name up to
            // its first space, writing the result back into the same field. For example, a
            // sequence of CIPZCTJN becomes CIPZCTJN;CIPZUXGN.
            stringer.addInputDelimitedBySpace(callSeq);
            stringer.addInputDelimitedBySize(LITERAL_SEMICOLON);
            stringer.addInputDelimitedBySpace(programName);
            stringer.string();
        }
        // Runs whatever the status, after any call-sequence update.
        SubprogramCICZDBGX.invoke(this);
        exitProgram();
    } // end perform_ZZ999_EXIT_PROGRAM

    /**
     * Separator placed between program names in the call sequence.
     */
    protected static final StringLiteral LITERAL_SEMICOLON = Literal.newString(";");

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface WWrk extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * @SeeCom {@PicRef {@PicDef {PIC X(1)}}}
         */
        @StringFieldRef(seq = 1, primaryName = "DUMMY", length = 1)
        StringField refDummy();

    }

    /**
     * Literal values. The PROGRAM-NAME default, CIPZUXGN, is the name perform_ZZ999_EXIT_PROGRAM
     * appends to the call sequence.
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
        @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CIPZUXGN")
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

    public interface Indexes extends Record {

        //~ Methods ------------------------------------------------------------------------------------------------

        /**
         * Message parameter index, precision 4
         */
        @NumberFieldRef(seq = 1, primaryName = "MESSAGE-PARM-NDX", precision = 4)
        NumberField refMessageParmNdx();

    }

}
