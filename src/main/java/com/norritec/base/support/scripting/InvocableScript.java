/*
 * Turns script source into an unmodifiable list of numbered lines, then lazily parses it into an
 * ANTLR AST and usually compiles a Groovy class from that AST. The source is either raw text plus
 * extra numbered chunks, or the sorted steps of a Script entity. The AST is built once per
 * instance under the instance lock and is shared by Groovy compilation, edit-data renumbering and
 * execution. invoke builds an InvocationContext, attaches a new Groovy object when a class exists,
 * and runs the AST through a cglib-generated wrapper class that is cached per script id, so each
 * script runs under its own class name on the call stack. Parse and compile failures become a
 * ScriptParseError whose text shows the failing step's lines with a caret under the error column.
 */
package com.norritec.base.support.scripting;

import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataAreaTypeLookup;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.api.serviceScript.GenericGroovyObject;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.common.script.MessageRepository;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.ScriptDataArea;
import com.norritec.base.domain.common.script.ScriptDataArea_Id;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.ServiceScriptInfo;
import com.norritec.base.support.schema.ServiceScriptInfoCache;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.scripting.actions.EditData;
import com.norritec.base.support.scripting.actions.Terminate;
import com.norritec.base.support.scripting.groovy.GroovyScriptStepParseException;
import com.norritec.base.support.scripting.groovy.GroovyScripting;
import com.norritec.base.support.scripting.groovy.cache.GroovyRequiredImportsCache;
import com.norritec.base.support.scripting.parsers.ScriptLexer;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyRuntimeException;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;
import net.sf.cglib.core.NamingPolicy;
import net.sf.cglib.core.Predicate;
import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;

import org.codehaus.groovy.control.MultipleCompilationErrorsException;
import org.codehaus.groovy.control.messages.ExceptionMessage;
import org.codehaus.groovy.control.messages.Message;
import org.codehaus.groovy.control.messages.SyntaxErrorMessage;
import org.w3c.dom.Element;

/**
 *         <p>
 *         This class contains all of the information that is needed to compile and execute a script. It is built
 *         either from script text or from a {@link Script Script} business entity, and serves as the entry point
 *         into the Script Engine.
 */
@ThreadSafe
public class InvocableScript {
    /**
     * Shared by all instances and by the static wrapper generation code, for parse errors, wrapper
     * timing and invocation warnings.
     */
    private static Logger logger = LoggerFactory.getLogger(InvocableScript.class);
  
    /** 
     * Interface implemented by the wrapper classes that cglib generates per script, so that each script
     * executes under its own named class on the stack.
     */
    public interface StackNamedScriptExecuteWrapper {
        /**
         * Each generated class intercepts this method and forwards both arguments to the shared
         * scriptExecutionWrapper; the per-script class only exists to carry a distinct name.
         */
        void execute(InvocationContext scriptContext, InvocableScript invocableScript);
    }

    /**
     * Holds no state, so the single configured instance serves every generated wrapper and every
     * thread.
     */
    public static class ScriptExecutionWrapper {

        /**
         * Executes the AST of the given script against the given context. This is called by the generated
         * per-script wrapper classes.
         * 
         * You can customize the class used for this by adding a setting to your runtime.properties. Ex.
         * 
         * <pre>
         * <code>
         * com.oracle.ouaf.scriptExecutionWrapperClass=com.acme.script.CustomizedScriptingWrapper
         * </code>
         * </pre>
         * 
         * @param scriptContext
         *            The InvocationContext that the script will execute against.
         * @param invocableScript
         *            The script to execute.
         */
        public void invoke(InvocationContext scriptContext, InvocableScript invocableScript) {
            // getAST parses on first use and makes other threads calling it on the same script
            // wait until parsing finishes.
            scriptContext.executeAST(invocableScript.getAST());
        }
    }

    /**
     * The wrapper that the generated per-script classes delegate execution to. It is obtained through
     * ExtendableInstanceFactory so that a customized class can be configured.
     */
    private static final ScriptExecutionWrapper scriptExecutionWrapper = (ScriptExecutionWrapper) new ExtendableInstanceFactory<ScriptExecutionWrapper>(
            "com.oracle.ouaf.scriptExecutionWrapperClass", ScriptExecutionWrapper.class,
            () -> new ScriptExecutionWrapper()).getInstance();

    /**
     * One entry per physical line, in step sort order, each tagged with its step sequence and its
     * 1-based line within that step. It is the only source for getScriptText, and its indexes are
     * what parse-error line numbers are mapped back onto.
     */
    private final List<ScriptLine> scriptLines;

    /**
     * Null for text-built scripts unless the five-argument constructor supplies one; a null id
     * maps to the wrapper key "NULL" and makes the edit-data verification return immediately.
     */
    private final Script_Id scriptId;

    /**
     * Null for text-built scripts; the entity constructor dereferences it to decide whether to
     * skip Groovy compilation.
     */
    private final ScriptTypeLookup scriptType;

    /**
     * Snapshots taken from the entity's data areas; null for text-built scripts.
     */
    private final List<DataAreaInfo> dataAreaInfos;

    private final BusinessObject_Id boId;

    private final AlgorithmEntityLookup algorithmEntity;

    /**
     * Handed to GroovyScripting.getCompiledScript on every compile; text-built scripts always pass
     * false.
     */
    private boolean cachable;

    /**
     * Stays null until the development-mode verification creates it; invoke only logs its entries
     * when request tracing or debug logging is on.
     */
    private List<ServerMessage> invocationWarnings;

    /**
     * Passed to every Groovy compile together with ambiguousImports.
     */
    private List<String> importsToAdd = new ArrayList<>();

    /**
     * Passed into GroovyScripting.getCompiledScript, which may add entries while compiling;
     * getAmbiguousImports exposes this same map.
     */
    private Map<String, List<String>> ambiguousImports = new HashMap<>();

    /**
     * Only getAST reads or writes this, always inside synchronized(this).
     */
    @GuardedBy("this")
    private AST ast;

    /**
     * Selects the engine for InvocationContext and decides useOptimizedSciptDocuments.
     */
    private final ScriptEngineVersionLookup version;
    private final CustomizationOwnerLookup customizationOwner;

    /**
     * Constructs a runtime script that will be fully synchronized from a String representation of a script using the
     * V1 engine, or the V2 engine if useXPath2 is set.
     * 
     * @param aScript
     *            The Script as a String
     */
    @SuppressWarnings("boxing")
    @Deprecated
    public InvocableScript(String aScript, boolean useXPath2) {
        // No extra numbered lines; the whole script is treated as step zero.
        this(aScript, useXPath2, null);
    }

    @Deprecated
    public InvocableScript(String aScript, boolean useXPath2, LinkedHashMap<BigInteger, String> extraLines) {
        // false maps to engine V_1_0 and true to V_2_0; Groovy compilation is not skipped, so
        // parsing happens during construction.
        this(aScript, !useXPath2 ?  ScriptEngineVersionLookup.constants.V_1_0 : ScriptEngineVersionLookup.constants.V_2_0, extraLines,  false );
    }

    @Deprecated
    public InvocableScript(String aScript, ScriptEngineVersionLookup version,
            LinkedHashMap<BigInteger, String> extraLines, boolean skipGroovy) {
        // Builds a script without an id, which therefore shares the "NULL" execution wrapper with
        // every other id-less script.
        this(aScript, version, extraLines, skipGroovy, null);
    }

    @Deprecated
    public InvocableScript(String aScript, ScriptEngineVersionLookup version,
            LinkedHashMap<BigInteger, String> extraLines, boolean skipGroovy, Script_Id scriptId) {
        this.version = version;
        List<ScriptLine> lines = new ArrayList<>();
        // The main text is tagged with sequence zero, so all its lines count as one step when
        // error output is cut at step boundaries.
        addScriptText(lines, BigInteger.ZERO, aScript);
        if (extraLines != null) {
            // Extra chunks are appended in the map's iteration order, which for a LinkedHashMap is
            // insertion order, so the caller decides where each chunk lands in the combined text.
            for (Map.Entry<BigInteger, String> eachEntry : extraLines.entrySet()) {
                addScriptText(lines, eachEntry.getKey(), eachEntry.getValue());
            }
        }
        this.scriptLines = Collections.unmodifiableList(lines);
        this.scriptId = scriptId;
        this.scriptType = null;
        this.dataAreaInfos = null;
        this.boId = null;
        this.algorithmEntity = null;
        this.invocationWarnings = null;
        this.customizationOwner = null;
        this.cachable = false;

        // Development mode only, and only for the single script id compared here; the check needs
        // the entity, so it is handed to the session to run as a call stack jump instead of
        // running inline.
        if (ApplicationMode.isDevelopment() && (scriptId != null) && scriptId.getTrimmedValue().equals("F1-GetBO")) {
            // The verification is handed to the session as a call stack jump.
            Callable<Void> callable = new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    verifyScriptEditDataAreasAsText();
                    return null;
                }
            };
            ((FrameworkSession) SessionHolder.getSession()).notifyFWCallStackJump(callable);
        }
        // With skipGroovy true, neither the AST nor the Groovy class is built until first use;
        // otherwise getGroovyScriptClass forces parsing now, so a syntax error surfaces from the
        // constructor as ScriptParseError.
        if (!skipGroovy) {
            getGroovyScriptClass();
        }
    }

    /**
     * This implies that the script is not cachable.
     * 
     * @param script
     */
    public InvocableScript(Script script) {
        // Delegates with cachable set to false.
        this(script, false);
    }

    /**
     * Constructs the object from a Script business entity. The caller can indicate if it is reasonable to allow it to
     * be cached after it has been used for the duration of the current request.
     * 
     * @param script
     * @param cachable
     */
    public InvocableScript(Script script, boolean cachable) {
        this(script, cachable, null);
    }

    /**
     * Constructs the object from a Script business entity. The caller can indicate if it is reasonable to allow it to
     * be cached after it has been used for the duration of the current request.
     * 
     * @param script
     * @param cachable
     * @param importsToAdd - not used by this constructor.
     */
    public InvocableScript(Script script, boolean cachable, List<String> importsToAdd) {
        this.version = script.getScriptEngineVersion();
        this.scriptId = script.getId();
        this.scriptType = script.getScriptType();
        this.customizationOwner = script.getCustomizationOwner();
        this.dataAreaInfos = getDataAreaInfos(script);
        this.boId = script.getBusinessObjectId();
        this.algorithmEntity = script.getAlgorithmEntity();
        this.invocationWarnings = null;
        this.cachable = cachable;
        
        // The steps come from a set with no defined order, so they are copied into a list and
        // sorted by sort sequence; the line order of the script text depends on this sort.
        List<ScriptStep> sortedSteps = new ArrayList<>();
        sortedSteps.addAll(script.getSteps().asSet());
        Comparator<ScriptStep> comparatorForSort = new Comparator<ScriptStep>() {
            @Override
            public int compare(ScriptStep step1, ScriptStep step2) {
                return step1.getSortSequence().compareTo(step2.getSortSequence());
            }
        };

        List<ScriptLine> lines = new ArrayList<>();
        Collections.sort(sortedSteps, comparatorForSort);
        for (Iterator<ScriptStep> iter = sortedSteps.iterator(); iter.hasNext();) {
            ScriptStep step = iter.next();
            // BPA-only steps contribute no text, so the parser never sees them and the line
            // numbers run on past them.
            if( step.isBPAOnlyStep() ) {
                continue;
            }
            // Each step is rendered to text and split into lines tagged with the step's sort
            // sequence, which is what lets error output later stop at step boundaries.
            addScriptText(lines, step.getSortSequence(), StepToTextConverter.convert(step));
        }
        this.scriptLines = Collections.unmodifiableList(lines);
        // Unlike the text constructor, every entity-built script is verified in development mode.
        if (ApplicationMode.isDevelopment()) {
            // The verification is handed to the session as a call stack jump.
            Callable<Void> callable = new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    verifyScriptEditDataAreasAsText();
                    return null;
                }
            };
            ((FrameworkSession) SessionHolder.getSession()).notifyFWCallStackJump(callable);
        }
        // BPA scripts return without compiling Groovy; their AST is still built lazily on first
        // getAST call.
        if (this.scriptType.isBpaScript()) {
            return;
        }
        getGroovyScriptClass();
    }

    /**
     * For each edit data step of the stored entity, asks the step whether reformatting changes its
     * meaning, comparing against edit data text rebuilt from the AST, and collects any message it
     * returns as an invocation warning.
     */
    private void verifyScriptEditDataAreasAsText() {
        if (getScriptId() == null) {
            return;
        }
        // Created here so warnings survive on the instance for invoke to log later.
        if (getInvocationWarnings() == null) {
            invocationWarnings = new ArrayList<>();
        }
        Map<BigInteger, String> nonRenumberedEditDataText = null;
        Script currentScript = getScriptId().getEntity();
        for (ScriptStep step : currentScript.getSteps()) {
            if (StepTypeLookup.constants.EDIT_DATA.equals(step.getStepType())) {
                if (nonRenumberedEditDataText == null) {
                    // Built once, on the first edit data step, so scripts without edit data are
                    // never parsed here; the empty mapping leaves the step sequences unchanged.
                    nonRenumberedEditDataText = getRenumberedEditDataText(new HashMap<BigInteger, BigInteger>());
                }
                ServerMessage reformattingMessage = step.verifyReformattingDoesNotChangeMeaning(nonRenumberedEditDataText);
                if (reformattingMessage != null) {
                    invocationWarnings.add(reformattingMessage);
                }
            }
        }
    }

    /**
     * Copies id, type and schema of each data area into plain holders, so later reads do not go
     * back to the entity.
     */
    private List<DataAreaInfo> getDataAreaInfos(Script script) {
        List<DataAreaInfo> result = new ArrayList<>();
        for (ScriptDataArea each : script.getDataAreas()) {
            DataAreaInfo info = new DataAreaInfo(each);
            result.add(info);
        }
        return result;
    }

    /**
     * Splits on "\n" and numbers the pieces from 1; for example "a\nb" with sequence 20 adds
     * (20,1,"a") and (20,2,"b"). Empty text still adds one empty line, while trailing empty lines
     * are dropped by String.split.
     */
    private void addScriptText(List<ScriptLine> lines, BigInteger sortSequence, String text) {
        String[] lineArray = text.split("\n");
        for (int i = 0; i < lineArray.length; i++) {
            lines.add(new ScriptLine(sortSequence, i + 1, lineArray[i]));
        }
    }

    /**
     * Parses the script, building its AST if that has not been done yet.
     */
    public void parse() {
        getAST();
    }

    /**
     * Rebuilds the text of each edit data step from the AST.
     * 
     * @param newSequenceMapping
     *            Mapping of sort sequences passed on when rebuilding the edit data text.
     * @return the rebuilt edit data text, keyed by the step sequence of the edit data action
     */
    public Map<BigInteger, String> getRenumberedEditDataText(Map<BigInteger, BigInteger> newSequenceMapping) {
        // May trigger parsing and so throw ScriptParseError.
        AST myAST = getAST();

        Map<BigInteger, String> result = new HashMap<>();

        // Only the top-level children of the root are visited; the walk stops at null or at the
        // ASTNULL sentinel.
        for (AST firstChild = myAST.getFirstChild(); (firstChild != null) && (firstChild != TreeParser.ASTNULL); firstChild = firstChild
                .getNextSibling()) {

            if (firstChild instanceof ScriptingAST) {
                Action action = ((ScriptingAST) firstChild).getAction();
                // Only EditData actions contribute; the key comes from the action's line label
                // parsed as a BigInteger, so a non-numeric label throws NumberFormatException.
                if ((action != null) && (action instanceof EditData)) {
                    String newEditDataText = ((EditData) action).getStatementBlockAsText(newSequenceMapping);
                    BigInteger oldStepSequence = new BigInteger(action.getLineLabel());
                    result.put(oldStepSequence, newEditDataText);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unused")
    private AST buildAST() {
        // The lexer reads the joined text of all steps, so parser line numbers are 1-based over
        // the complete script rather than per step.
        ScriptLexer lexer = new ScriptLexer(new StringReader(getScriptText()));
        ConcreteScriptParser parser = new ConcreteScriptParser(lexer, scriptId);
        // Makes every tree node a ScriptingAST; getFirstChildAction and the Groovy compile cast to
        // that type.
        parser.getASTFactory().setASTNodeClass(ScriptingAST.class);
        try {
            parser.entireScript();
        } catch (RecognitionException e) {
            // Both recognition paths end in handleParseError, which always throws, so the return
            // below is reached only after a successful parse.
            handleRecognitionException(e, e);
        } catch (TokenStreamRecognitionException e) {
            // The token stream variant carries the underlying RecognitionException in recog, which
            // holds the line and column.
            handleRecognitionException(e, e.recog);
        } catch (TokenStreamException e) {
            // Other token stream failures carry no position, so they are wrapped with the full
            // script text and no caret line.
            throw LoggedException.wrap(logger, "Unable to parse script " + scriptId + ".\n" + getScriptText(), e);
        }
        return parser.getAST();
    }

    private void handleRecognitionException(Exception e, RecognitionException recognitionException) {
        // Registers this script with ScriptFileLineFormatter before the error text is built.
        ScriptFileLineFormatter.setScriptToMapLineNumbers(this);
        // A 0-based index into scriptLines where the printed excerpt starts.
        int exceptionStepLine = getExceptionStepLine(recognitionException);
        int parseErrorLine = recognitionException.getLine();
        int parseErrorcolumn = recognitionException.getColumn();
        handleParseError(e, exceptionStepLine, parseErrorLine, parseErrorcolumn);
    }

    /**
     * Exception indicating a error occurred parsing the invocable script.
     */
    public static class ScriptParseError extends ApplicationError {
        public ScriptParseError(ServerMessage messageItem) {
            super(messageItem);
        }
    }

    /**
     * Returns the imports recorded for this script in the required imports cache.
     */
    public List<String> getAddedImports() {
        // Reads the required imports cache by script id; the importsToAdd field is not consulted.
        return GroovyRequiredImportsCache.getImportsForScript(scriptId);
    }

    /**
     * Return a map of ambiguous imported classes, filled in while compiling the Groovy class of the script.
     */
    public Map<String, List<String>> getAmbiguousImports() {
        // Returns the live map, not a copy, so it reflects whatever the latest compile added.
        return this.ambiguousImports;
    }

    @SuppressWarnings("unused")
    private void handleParseError(Throwable e, int exceptionStepLine, int parseErrorLine, int parseErrorcolumn) {
        StringBuffer formattedScript = new StringBuffer();
        BigInteger step = null;
        for (int i = exceptionStepLine; i < scriptLines.size(); i++) {
            if (i >= 0) {
                ScriptLine scriptLine = scriptLines.get(i);
                if (step == null) {
                    step = scriptLine.getStepSequence();
                }
                formattedScript.append(scriptLine.getText() + "\n");
                if (i == (parseErrorLine - 1)) {
                    appendErrorCarrotLine(parseErrorcolumn, formattedScript);
                }
                if ((i > parseErrorLine) && !scriptLine.getStepSequence().equals(step)) {
                    break;
                }
            }
        }
        // For Groovy compile failures only the first collected error is reported: a syntax error
        // adds its original message, a wrapped GroovyRuntimeException adds its localized message,
        // and anything else adds the message's own write output.
        if (e instanceof MultipleCompilationErrorsException) {
            MultipleCompilationErrorsException me = (MultipleCompilationErrorsException) e;
            Message error = me.getErrorCollector().getError(0);
            if (error instanceof SyntaxErrorMessage) {
                SyntaxErrorMessage synError = (SyntaxErrorMessage) error;
                String internalMessage = synError.getCause().getOriginalMessage();
                formattedScript.append(internalMessage);
            } else if (error instanceof ExceptionMessage) {
                ExceptionMessage em = (ExceptionMessage) error;
                if (em.getCause() instanceof GroovyRuntimeException) {
                    GroovyRuntimeException cause = (GroovyRuntimeException) em.getCause();
                    formattedScript.append(cause.getLocalizedMessage());
                } else {
                    appendMessage(formattedScript, error);
                }
            } else {
                appendMessage(formattedScript, error);
            }
        } else {
            // Any other exception adds its message followed by its toString form.
            String reason = e.getMessage();
            formattedScript.append(reason);
            formattedScript.append("\n\n").append(e);
        }
        logger.error("Unable to parse script.\n" + formattedScript, e);
        throw new ScriptParseError(MessageRepository.invalidScriptSyntax(formattedScript.toString()));
    }

    private void appendMessage(StringBuffer formattedScript, Message error) {
        // Message.write only accepts a PrintWriter, so its output is captured in a StringWriter
        // and then copied in.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        error.write(pw);
        formattedScript.append(sw.getBuffer());
    }

    /**
     * Examines indexes from 0 up to and including recognitionException.getLine() - 1, the 0-based
     * error line, and returns the last one whose text is at most one character or starts with a
     * non-blank character. Returns 0 if none matches.
     */
    private int getExceptionStepLine(RecognitionException recognitionException) {
        int exceptionStepLine = 0;
        for (int i = 0; i < scriptLines.size(); i++) {
            ScriptLine scriptLine = scriptLines.get(i);
            if (i == recognitionException.getLine()) {
                break;
            } else if ((scriptLine.getText().length() <= 1)
                    || !StringUtilities.isBlankOrNull(scriptLine.getText().substring(0, 1))) {
                exceptionStepLine = i;
            }
        }
        return exceptionStepLine;
    }

    private void appendErrorCarrotLine(int column, StringBuffer formattedScript) {
        // Writes column - 1 spaces so the caret sits under the 1-based column; for column 5 that
        // is four spaces, and a column of 1 or less puts the caret at the line start.
        for (int indentColumn = 1; indentColumn < column; indentColumn++) {
            formattedScript.append(" ");
        }
        formattedScript.append("^\n");
    }

    /**
     * Invokes the script with the given data areas.
     * 
     * @param dataAreas
     */
    @SuppressWarnings("unused")
    public void invoke(DataAreas dataAreas) {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // Checked before any compiling or execution starts.
        session.assertDeadlineNotExceeded();
        // A new context per call; the parsed AST and compiled class on this instance are shared
        // across calls.
        InvocationContext scriptContext = new InvocationContext(this, dataAreas, this.version);
        // May compile on first use, and returns null when the entity says no Groovy class is
        // required.
        Class<?> theGroovyScriptClass = getGroovyScriptClass();
        if (theGroovyScriptClass != null) {
            GenericGroovyObject groovyScript;
            try {
                // A new Groovy object for each invocation, tied to this script id and attached to
                // the context.
                groovyScript = (GenericGroovyObject) theGroovyScriptClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw LoggedException.wrap(logger, "Unexpected Exception creating groovy script instance", e);
            }
            groovyScript.setScriptId(scriptId);
            scriptContext.setGroovyScript(groovyScript);
        }
        // Warnings are logged at info level, but only when request tracing or debug logging is on.
        if ((scriptContext.isRequestTracing() || logger.isDebugEnabled()) && (invocationWarnings != null)) {
            for (ServerMessage warning : invocationWarnings) {
                logger.info(warning);
            }
        }
        StackNamedScriptExecuteWrapper wrapper = getExecutionWrapper(scriptId);
        try {
            // A NormalTerminationException is how a terminate action ends the script, so it is
            // swallowed here; every other exception propagates to the caller.
            wrapper.execute(scriptContext, this);
        } catch (Terminate.NormalTerminationException e) {
            // A normal termination of the script
        }

    }

    public static StackNamedScriptExecuteWrapper getExecutionWrapper(Script_Id scriptId) {
        // Keyed by the trimmed id, or "NULL" when there is none; ConcurrentHashMap.computeIfAbsent
        // runs generation at most once per key, so each id gets one generated class.
        return scriptExecuteWrappers.computeIfAbsent(scriptId == null ? "NULL" : scriptId.getTrimmedValue(), theScriptId -> { 
            long start = logger.infoStart("Generating script wrapper class for " + scriptId);
            Enhancer enhancer = new Enhancer();
            // The generated class implements only this interface and has no superclass of
            // interest, so execute is the only method of concern.
            enhancer.setInterfaces(new Class[] { StackNamedScriptExecuteWrapper.class });
            NamingPolicy namingPolicy = new NamingPolicy() {
                @Override
                public String getClassName(final String prefix, final String source, final Object key, final Predicate names) {
                    // The name is the prefix plus ".Script_" plus the sanitized id; for example,
                    // "MY SCRIPT.1" gives Script_MY_SCRIPT_1.
                    String className = prefix + ".Script_" + createShortClassNameFromScriptId(theScriptId);
                    logger.info(" ... using class name " + className + " for " + theScriptId);
                    return className;
                }
            };
            enhancer.setNamingPolicy(namingPolicy);
            // execute forwards to the shared scriptExecutionWrapper; any other call, such as
            // toString, goes to the superclass implementation.
            enhancer.setCallback((MethodInterceptor) (obj, method, args, proxy) -> {
                if (method.getName().equals("execute")) {
                    InvocationContext scriptContext = (InvocationContext) args[0];
                    InvocableScript invocableScript = (InvocableScript) args[1];
                    scriptExecutionWrapper.invoke(scriptContext, invocableScript);

                    return null;
                }

                return proxy.invokeSuper(obj, args);
            });
            // cglib's own class cache is disabled because caching is done by the map below.
            enhancer.setUseCache(false);
            StackNamedScriptExecuteWrapper result = ((StackNamedScriptExecuteWrapper) enhancer.create());
            logger.infoTime("Done generating script wrapper class for " + scriptId, start);
            return result;
        });
    }

    /**
     * Replaces whitespace, dots and dollar signs with underscores. Every remaining code point that
     * isClassNameSafe rejects becomes "_cp", then the decimal value of each of its UTF-16 chars,
     * then "_". For example, "A#B" becomes "A_cp35_B".
     */
    private static String createShortClassNameFromScriptId(String idString) {
        if( idString == null ) {
            return "NULL";
        }
        String result = idString.replaceAll("\\s", "_");
        result = result.replaceAll("\\.", "_");
        result = result.replaceAll("\\$", "_");
        StringBuilder builder = new StringBuilder();
        
        int cp = result.codePointAt(0);
        // The loop advances by the char count of the code point just read, so a surrogate pair
        // moves the index by two.
        for( int i=0; i < result.length(); i+= Character.charCount(cp ) ) {
            cp = result.codePointAt(i);
            char[] chars = Character.toChars(cp);
            
            if( !isClassNameSafe(cp) ) {
                builder.append("_cp");
                for( char eachChar : chars ) {
                    builder.append(Integer.toString(eachChar));
                }
                builder.append("_");
            } else {
                for( char eachChar : chars ) {
                    builder.append(eachChar);
                }
            }
        }
        return builder.toString();
    }

    private static boolean isClassNameSafe(int cp) {
        char[] chars = Character.toChars(cp);
        // The hyphen is allowed explicitly because Character.isJavaIdentifierPart rejects it;
        // everything else must pass that test.
        if (chars.length == 1 && chars[0] == '-') {
            return true;
        }
        return Character.isJavaIdentifierPart(cp);
    }

    /**
     * Shared by all instances and never cleared, so it holds one generated wrapper class per
     * distinct script id for the life of the class loader.
     */
    private static final ConcurrentMap<String, StackNamedScriptExecuteWrapper> scriptExecuteWrappers = new ConcurrentHashMap<String, StackNamedScriptExecuteWrapper>();

    /**
     * 
     * @return The parsed AST of the script, built on first use.
     */
    public AST getAST() {
        synchronized (this) {
            // If buildAST throws, ast stays null and the next call parses again.
            if (ast == null) {
                ast = buildAST();
            }
            return ast;
        }
    }

    /**
     * 
     * @return The definition of the Script as a String.
     */
    public String getScriptText() {
        // Lines are joined with "\n" and no trailing newline, so line n of this text is
        // scriptLines index n - 1.
        StringBuffer result = new StringBuffer();
        for (Iterator<ScriptLine> iter = scriptLines.iterator(); iter.hasNext();) {
            ScriptLine line = iter.next();
            result.append(line.getText());
            if (iter.hasNext()) {
                result.append("\n");
            }
        }
        return result.toString();
    }
    
    public ScriptLine getForCompleteScriptLine(int completeScriptLineNumber) {
        // Takes a 1-based line number of the joined text; 0 or a number past the last line throws
        // IndexOutOfBoundsException.
        return scriptLines.get( completeScriptLineNumber - 1 );
    }

    /**
     * 
     * @return The first Action found by descending through the first children of the script AST
     */
    public Action getFirstChildAction() {
        // Starts at the root and follows first children only, never siblings; returns null if the
        // chain ends without an action.
        ScriptingAST scriptAst = (ScriptingAST) getAST();
        Action action = scriptAst.getAction();

        while (action == null) {
            scriptAst = (ScriptingAST) scriptAst.getFirstChild();
            if (scriptAst == null) {
                break;
            }
            action = scriptAst.getAction();
        }

        return action;
    }

    /**
     * Constructs a data areas object containing all of the data areas needed to run this script.
     * 
     * @return the created data areas object
     */
    public DataAreas createDataAreas() {
        return DataAreasBuilder.create(this);
    }

    /**
     * Constructs a data areas object containing all of the data areas needed to run this script.
     * 
     * @param root
     *            - the input document, if there is one.
     * @return the created data areas object
     */
    public DataAreas createDataAreas(Element root) {
        return DataAreasBuilder.create(this, root, null);
    }

    /**
     * Builds the data areas without an input document, passing along the business object the
     * script is invoked for.
     */
    public DataAreas createDataAreas(BusinessObject_Id invokingBoId) {
        return DataAreasBuilder.create(this, null, invokingBoId);
    }

    /** 
     * Validates that the current user is authorized to execute the current script. The check is only
     * performed if the script's <code>ServiceScriptInfo</code> has a security application service; an
     * error is added to the session if the user lacks execute access.
     */
    public void validateUserAuthorization() {
        // Requires a non-null scriptId.
        ServiceScriptInfo ssInfo = ServiceScriptInfoCache.getRequiredServiceScriptInfo(scriptId.getTrimmedValue());
        ApplicationService_Id appServiceId = ssInfo.getSecurityServiceId();
        if (appServiceId == null) {
            return;
        }
        ApplicationService applicationService = appServiceId.getEntity();
        if (applicationService == null) {
            SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(appServiceId));            
        }
        
        // The user is loaded from the user id of the current request context.
        User user = new User_Id(SessionHolder.getSession().getRequestContext().getUserId()).getEntity();
        AccessModeLookup executeAccessMode = AccessModeLookup.constants.EXECUTE;
        // A failed check is written to the security log with user, script, service and access
        // mode, and then recorded as an error on the session.
        if (!user.hasAccessTo(applicationService, executeAccessMode)) {
            
            ApplicationsSecurityLogger.logServerScriptAuthorizationFailure(logger, 
                    "User " + user.getId().getTrimmedValue() + " is unable to execute script " +
                        scriptId.getTrimmedValue() + " secured by app service " +
                        applicationService.getId().getTrimmedValue() + " access mode " + executeAccessMode,
                    user.getId(), scriptId, applicationService.getId(), executeAccessMode);
            SessionHolder.getSession().addError(MessageRepository.unauthorizedScriptAccess(user, scriptId.getEntity()));
        }
    }

    /**
     * Simple data area data structure
     */
    protected class DataAreaInfo {
        /**
         * Copied at construction, so these values do not change if the entity is later modified.
         */
        private final ScriptDataArea_Id id;
        private final DataAreaTypeLookup type;
        private final Schema_Id schemaId;

        public DataAreaInfo(ScriptDataArea each) {
            this.id = each.getId();
            this.type = each.getDataAreaType();
            this.schemaId = each.getSchemaId();
        }

        public ScriptDataArea_Id getId() {
            return this.id;
        }

        public DataAreaTypeLookup getType() {
            return this.type;
        }

        public Schema_Id getSchemaId() {
            return this.schemaId;
        }
    }

    public ScriptTypeLookup getScriptType() {
        return this.scriptType;
    }

    public List<DataAreaInfo> getDataAreaInfos() {
        return this.dataAreaInfos;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return this.boId;
    }

    public AlgorithmEntityLookup getAlgorithmEntity() {
        return this.algorithmEntity;
    }

    public boolean useOptimizedSciptDocuments() {
        // True only for engine version 3.0.
        return version.isV30();
    }

    public Script_Id getScriptId() {
        return this.scriptId;
    }

    private boolean hasScriptId() {
        return scriptId != null;
    }

    private Script getScriptEntity() {
        // Looks the entity up again on every call; hasScriptEntity and getGroovyScriptClass each
        // call this.
        if (!hasScriptId()) {
            return null;
        }
        return scriptId.getEntity();
    }

    private boolean hasScriptEntity() {
        return (getScriptEntity() != null);
    }

    public List<ServerMessage> getInvocationWarnings() {
        return invocationWarnings;
    }

    public Class<?> getGroovyScriptClass() {
        Class<?> theGroovyScriptClass = null;
        // Compilation is skipped, returning null, only when an entity exists and reports that no
        // Groovy class is required; scripts without an id or entity always compile.
        if (hasScriptEntity()) {
            if (!getScriptEntity().isGroovyImplementationClassRequired()) {
                return null;
            }
        }
        try {
            // Needs the AST, so this call parses the script if it has not been parsed yet.
            theGroovyScriptClass = GroovyScripting.getCompiledScript(scriptId, (ScriptingAST) getAST(), cachable,
                    importsToAdd, ambiguousImports);
        } catch (GroovyScriptStepParseException e) {
            handleParseError(e.getCause(), e.getScriptStepLine() - 1,
                    (e.getScriptLine() + e.getScriptStepLine()) - 1, e.getColumn());
        }

        return theGroovyScriptClass;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }
}
