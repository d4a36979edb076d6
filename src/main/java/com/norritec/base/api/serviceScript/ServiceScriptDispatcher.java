package com.norritec.base.api.serviceScript;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.SchemaInstanceMasker;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.rules.ServerScriptDefaulter;
import com.norritec.base.support.schema.validation.SchemaInstanceValidator;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.base.support.scripting.WrappedW3CDomElement;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.plugin.ScriptCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.w3c.dom.Element;

/**
 * This class invokes script objects from a java client. When your client application needs to invoke a script, call one of the invoke methods in
 * this class, specifying the script to invoke and a document containing the parameters.
 *
 */
public final class ServiceScriptDispatcher {
    private static Logger logger = LoggerFactory.getLogger(ServiceScriptDispatcher.class);

    /** Prevent construction. */
    private ServiceScriptDispatcher() {
    }

    /**
     * Invoke a script.
     * 
     * @param scriptId The script identifier.
     * @param parmDocument The parameter document.
     * @param checkSecurity Indicate that security must be checked on this and subsequent calls within the script. (The script may call other scripts
     *        as well as API methods).
     */
    public static void invoke(Script_Id scriptId, Document parmDocument, boolean checkSecurity) {
        invoke(scriptId, parmDocument, checkSecurity, false);
    }

    /**
     * Invoke a script with the option to leave the input document with the output when an error occurs.
     * 
     * @param scriptId The script identifier.
     * @param parmDocument The parameter document.
     * @param checkSecurity Indicate that security must be checked on this and subsequent calls within the script. (The script may call other scripts
     *        as well as API methods).
     * @param updateOutputOnError Skip the masking of the output and update the input/output document in case of error or leave the XML document
     *        untouched.
     */
    public static void invoke(Script_Id scriptId, Document parmDocument, boolean checkSecurity, final boolean updateOutputOnError) {
        // Only the root element is wrapped, so script results are written back into the caller's
        // document through it.
        invoke(scriptId, new WrappedDom4JElement(parmDocument.getRootElement()), checkSecurity, updateOutputOnError);
    }

    /**
     * <p>
     * Invoke a script with the option to leave the input document with the output when an error occurs.
     * </p>
     * The behavior of invoke is as follows:
     * <ol>
     * <li>The script parameter area is populated with the data supplied
     * <li>Schema defaulting is applied to the parameters
     * <li>The parameters are validated against the schema
     * <li>The script is invoked
     * <li>If successful, the data area is masked (when security is checked) and subsequently moved to the document, effectively completing the
     * processing of the service request.
     * <li>If a fatal error occurs in the script the document is left unchanged, unless optimized script documents are used
     * <li>If the updateOutputOnError flag is true and a fatal error occurs, the output data area is placed in the document
     * </ol>
     * 
     * @param scriptId The script identifier.
     * @param parmElement The script parameter document.
     * @param checkSecurity Indicate that security must be checked on this and subsequent calls within the script. (The script may call other scripts
     *        as well as API methods).
     * @param updateOutputOnError Skip the masking of the output and update the input/output document in case of error or leave the XML document
     *        untouched.
     */
    public static void invoke(Script_Id scriptId, WrappedElement parmElement, boolean checkSecurity, final boolean updateOutputOnError) {
        // logEndScript runs only when the invocation returns normally; an exception skips it.
        AdvancedLoggerUtility.logStartScript(scriptId);
        // Final copies for use inside the anonymous RunnableWithResult.
        final Script_Id scriptId1 = scriptId;
        final WrappedElement parmElement1 = parmElement;
        final boolean checkSecurity1 = checkSecurity;
        RunnableWithResult codeToRun = new RunnableWithResult() {
            public void run() {
                privateInvoke(scriptId1, parmElement1, checkSecurity1, updateOutputOnError);
            }
        };
        // The invocation runs through the session's call-stack jump rather than calling
        // privateInvoke directly.
        executeCallStackJump(codeToRun);
        AdvancedLoggerUtility.logEndScript();

    }

    private static void privateInvoke(final Script_Id scriptId, final WrappedElement parmElement, final boolean checkSecurity,
            final boolean updateOutputOnError) {
        // The script is looked up before pushScript, so a lookup failure leaves nothing on the
        // service stack.
        InvocableScript invocableScript = ScriptCache.getInvocableScript(scriptId);
        try {
            // From here on, the outer finally always pops the script, which keeps the stack
            // balanced when anything below throws.
            SessionHolder.getSession().getServiceStack().pushScript(scriptId, checkSecurity);
            if (checkSecurity) {
                // Authorization is checked before any data area is built, so a refused call never
                // reads or changes the parameters.
                invocableScript.validateUserAuthorization();
            }
            DataAreas areas = null;
            WrappedElement wrappedRoot = null;
            // The optimized path needs both a W3C-backed element and a script that opts in. Dom4j
            // input always takes the default path.
            boolean useOptimizedDA = (parmElement instanceof WrappedW3CDomElement) && invocableScript.useOptimizedSciptDocuments();

            if (useOptimizedDA) {
                // Here the data areas are built from the caller's own W3C element.
                areas = invocableScript.createDataAreas(((WrappedW3CDomElement) parmElement).getElement());
            } else {
                // Set up the data areas and stuff the incoming parms in there.
                areas = invocableScript.createDataAreas();
            }
            areas.populateParmElementsFrom(parmElement);
            Element parmsElementForScript = XMLUtils.element(areas.getRootElement(), "parm");
            // When the data area has no "parm" element, defaulting, validation and masking receive
            // null.
            wrappedRoot = (parmsElementForScript == null) ? null : new WrappedW3CDomElement(parmsElementForScript);
            SchemaMD schema = areas.getSchemaForDataArea("parm");
            boolean hadError = false;
            try {
                // Apply defaulting to the parms that came in.
                ServerScriptDefaulter.applyDefaults(schema, wrappedRoot);
                // Validate the parameters against the schema if any are defined.
                SchemaInstanceValidator.validateFromScriptInvocation(wrappedRoot, schema);
                // The script runs only after defaulting and validation succeed; a validation
                // failure throws before invoke.
                invocableScript.invoke(areas);
                // Mask out any secure data that might have been exposed on parameters.
                if (checkSecurity) {
                    // Masking happens only on success and only when security is checked. On error
                    // the output is never masked.
                    SchemaInstanceMasker.mask(wrappedRoot, schema);
                }
            } catch (RuntimeException e) {

                hadError = true;
                // Any runtime failure is rethrown wrapped with the script id, so callers never see
                // the raw exception.
                throw LoggedException.wrap(logger, "Failure in script : " + invocableScript.getScriptId().toString(), e);
            } finally {
                // The result is written back on success, on error only when updateOutputOnError is
                // set, and always on the optimized path. For example, an error with
                // updateOutputOnError false on a dom4j document leaves the document untouched.
                if ((!hadError || updateOutputOnError) || useOptimizedDA) {
                    // Copy data back to the actual parameters if there
                    // isn't a uncaught error.
                    areas.moveParmElementsTo(parmElement);
                }
            }
        } finally {
            SessionHolder.getSession().getServiceStack().popScript(scriptId);
        }

    }

    /**
     * Invoke a script.
     * 
     * @param scriptId The script identifier.
     * @param parmDocument The parameter document.
     */
    public static void invoke(Script_Id scriptId, Document parmDocument) {
        invoke(scriptId, parmDocument, false, false);
    }

    /**
     * Obtains the session. If this session object does not support the interface FrameWorkSession, an exception will be thrown.
     * 
     * @return FrameworkSession Session object.
     */
    protected static FrameworkSession getSession() {
        // Throws ClassCastException if the current session is not a FrameworkSession.
        return (FrameworkSession) SessionHolder.getSession();
    }

    public static void invoke(ServiceScriptInstance scriptInstance) {
        invoke(scriptInstance, false, false);
    }

    public static void invoke(ServiceScriptInstance scriptInstance, boolean checkSecurity) {
        invoke(scriptInstance, checkSecurity, false);
    }

    public static void invoke(ServiceScriptInstance scriptInstance, boolean checkSecurity, boolean updateOutputOnError) {
        // The script id comes from the instance's script name. Cached document references are
        // cleared only when invoke returns normally.
        invoke(new Script_Id(scriptInstance.getServiceScriptInfo().getName()), scriptInstance.getParmDocument(), checkSecurity, updateOutputOnError);
        scriptInstance.clearCachedDocumentReferences();
    }

    private static void executeCallStackJump(Runnable runnable) {
        // Manually jump into a context.
        getSession().notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
    }

    /**
     * Public, but the private constructor means only this class creates instances. It just
     * delegates run to the wrapped runnable.
     */
    public static final class JumpToFWRunner implements Runnable {
        private Runnable runnable;

        private JumpToFWRunner(Runnable runnable) {
            this.runnable = runnable;
        }

        public void run() {
            runnable.run();
        }

    }

}
