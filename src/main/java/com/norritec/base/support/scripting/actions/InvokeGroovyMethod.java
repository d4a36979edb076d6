/*
 * Runs a named method on the script's Groovy object as one script step. privateInvoke takes the
 * Groovy instance from the invocation context, looks the method up by name, gives the instance the
 * data areas' root element, the context and the schemas by data area name, and then invokes it. A
 * step reporter, when present, hears the outcome, and the instance's XQuery connection is closed
 * on every exit path once the method has been found. asText renders the step back as an
 * invokeGroovy statement.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.serviceScript.GenericGroovyObject;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Models the Invoke Groovy statement.
 */
public class InvokeGroovyMethod extends DynamicallyNamedAction {
    private static final Logger logger = LoggerFactory.getLogger(InvokeGroovyMethod.class);

    /**
     * Creates an InvokeGroovyMethod action object.
     * 
     * @param methodNameAst AST
     */
    public InvokeGroovyMethod(AST methodNameAst) {
        super(methodNameAst);
    }

    protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
        GenericGroovyObject theGroovyScript = executionContext.getGroovyScript();

        // Without an instance the step fails before any method lookup.
        if (theGroovyScript == null) {
            throw LoggedException.raised(logger, "Encountered an edit data with groovy step, but no groovy script instance "
                    + "exists! This is a development time error...");
        }

        logger.debug("Using Groovy Script Instance : " + theGroovyScript + " Class Name : "
                + theGroovyScript.getClass() + " Hash Code : " + theGroovyScript.getClass().hashCode());

        String invokeMethodName = getSourceName();
        Method method;
        try {
            // getMethod finds only public methods with no parameters, so the Groovy method must be
            // public and take no arguments.
            method = theGroovyScript.getClass().getMethod(invokeMethodName);
        } catch (NoSuchMethodException | SecurityException e) {
            throw LoggedException.wrap(
                    logger,
                    "There is no method groovy named '" + invokeMethodName + "' on the script's groovy class",
                    e);
        }

        // The method takes no arguments, so all its inputs are set on the instance before the
        // call.
        Element element = executionContext.getDataAreas().getRootElement();
        theGroovyScript.setParm(element);
        theGroovyScript.setInvocationContext(executionContext);
        theGroovyScript.setParmMDsByName(executionContext.getDataAreas().getSchemasByDataAreaNames());
        // ex carries the failure to the reporter and to the close step in finally; every catch
        // sets it before throwing.
        Exception ex = null;

        try {
            method.invoke(theGroovyScript);
        } catch (IllegalAccessException e) {
            ex = e;
            throw LoggedException.wrap(logger, "Unexpected IllegalAccessException", e);
        } catch (IllegalArgumentException e) {
            ex = e;
            throw LoggedException.wrap(logger, "Unexpected IllegalArgumentException", e);
        } catch (InvocationTargetException e) {
            ex = e;
            // The method's own exception is the cause; an ApplicationException is rethrown
            // unwrapped, any other cause is wrapped with the InvocationTargetException, and in
            // both cases ex holds the InvocationTargetException.
            Throwable cause = e.getCause();

            if (cause instanceof ApplicationException) {
                throw (ApplicationException) cause;
            }
            throw LoggedException.wrap(logger, "Unexpected InvocationTargetException", e);
        } catch (Exception e) {
            // Runtime exceptions not caught above are recorded and rethrown unchanged.
            ex = e;
            throw e;
        } finally {
            ScriptStepReporter reporter = executionContext.getStepReporter();
            if (reporter != null) {
                reporter.executedGroovy(this, executionContext, invokeMethodName, ex);
            }
            
            // Runs after reporting on every path: after a successful call a close failure becomes
            // the step's error, but after a failed call it is only logged so the first exception
            // still propagates.
            try {
                theGroovyScript.closeXQueryConnection();
            } catch (Exception e) {
                if (ex == null) {
                    throw LoggedException.wrap(logger, "Error closing xquery connection after a groovy script execution", e);
                } else {
                    logger.error("Error closing XQuery connection after an exception in a groovy script, not stomping on " + 
                            "original exception",
                            e);
                }
            }
        }

        return defaultNextExecutionNode;
    }

    protected boolean shouldLogAfterResults() {
        return true;
    }
    
    /**
     * Produces "invokeGroovy", the source name token and a semicolon, prefixed with the label
     * mapped through newSequenceMapping and indented.
     */
    public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
        StringBuilder resultString = new StringBuilder();
        resultString.append("invokeGroovy");
        resultString.append(" ");
        resultString.append(getSourceNameToken());
        resultString.append(";");
        return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), 
                getLineLabel(newSequenceMapping), 
                resultString.toString()), 
                indentLevel);
    } 
    
    /**
     * The stored-step form wraps the source field name in single quotes and adds no semicolon,
     * label or indentation; e.g. "calc" gives invokeGroovy 'calc'.
     */
    public static String asText(ScriptStep step, int indentLevel) {
    	String methodName = step.getSourceFieldName();
    	return "invokeGroovy '"+methodName+"'";
    }
    
}
