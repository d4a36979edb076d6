package com.norritec.base.support.scripting;

import antlr.RecognitionException;
import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.serviceScript.GenericGroovyObject;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.service.ServiceExecutionStack;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Contains the temporary data structures used to implement the script engine (the activation record).
 *
 */
public class InvocationContext implements IScriptInvocationContext {

	private static Logger logger = LoggerFactory.getLogger(InvocationContext.class);

	// The data areas this script was invoked with.  These may be freshly
	// created or may be the passed in data areas
	private final DataAreas dataAreas;

	private final ScriptTreeWalker treeParser = new ScriptTreeWalker();

	private final Map<String, Object> localVariables = new HashMap<>();

	private final boolean isRequestTracing;

	private ScriptVariableContext variableContext = new ScriptVariableContext();

	private final boolean isTopOfCallStack;

	private final boolean isExecutingInBatch;

	private final boolean isCurrentItemApplyingSecurity;

	private final ScriptEngineVersionLookup version;

	/**
	 * The Groovy script object associated with this invocation.
	 */
	private GenericGroovyObject groovyScript;

	/**
	 * The script currently being executed
	 */
	private final InvocableScript invocableScript;

	private ScriptStepReporter stepReporter;

	/**
	 * The session-derived flags are computed once here. Later changes to the session or service
	 * stack are not reflected.
	 */
	public InvocationContext(InvocableScript invocableScript, DataAreas dataAreas, ScriptEngineVersionLookup version) {
		this.invocableScript = invocableScript;
		this.dataAreas = dataAreas;
		this.version = version;
		isRequestTracing = determineIsRequestTracing();
		isTopOfCallStack = determineIsTopOfCallStack();
		isExecutingInBatch = determineIsExecutingInBatch();
		isCurrentItemApplyingSecurity = determineIsCurrentItemApplyingSecurity();
	}

	@Override
	public boolean useXPath2() {
		// Engine versions 2.0 and 3.0 evaluate with XPath 2; all others use XPath 1.
		return version.isV20() || version.isV30();
	}

	private boolean determineIsRequestTracing() {
		Session session = SessionHolder.getSession();

		// Early creation of invocation context may not have a session.
		if (session == null) {
			return false;
		}
		RequestContext requestContext = session.getRequestContext();

		// Early creation of invocation context may not have a request context.
		if (requestContext == null) {
			return false;
		}
		return requestContext.traceStandardOut();
	}

	private boolean determineIsExecutingInBatch(){
		Session session = SessionHolder.getSession();

		// Early creation of invocation context may not have a session.
		if (session == null) {
			return false;
		}

		// Any session that is not an online connection counts as batch; with no session the
		// context is treated as online.
		return !session.isOnlineConnection();
	}

	private boolean determineIsTopOfCallStack() {
		Session session = SessionHolder.getSession();

		// Early creation of invocation context may not have a session.
		if (session == null) {
			return false;
		}
		ServiceExecutionStack serviceStack = session.getServiceStack();

		// Early creation of invocation context may not have a service stack.
		if (serviceStack == null) {
			return false;
		}
		// A depth of 1 means the context was created within the outermost service call.
		return serviceStack.stackDepth() == 1;
	}

	private boolean determineIsCurrentItemApplyingSecurity() {
		Session session = SessionHolder.getSession();

		// Early creation of invocation context may not have a session.
		if (session == null) {
			return false;
		}
		ServiceExecutionStack serviceStack = session.getServiceStack();

		// Early creation of invocation context may not have a service stack.
		if (serviceStack == null) {
			return false;
		}
		return serviceStack.isCurrentItemApplyingSecurity();
	}

	/**
	 * To be called when starting the invocation of an action.
	 * The next node to execute is passed in and the node to execute should be returned.
	 */
	public AST invokeAction(AST defaultNextExecutionNode, AST actionAST) {
		Action action = ((ScriptingAST)actionAST).getAction();

		// The flag returned here must be passed back to the after-invoke log so the two calls pair
		// up. If the action throws, the after-invoke log is skipped.
		boolean fromEditData = AdvancedLoggerUtility.logActionBeforeInvoke(actionAST);

		// The action decides the next node; it may return the default it was given.
		AST ast = action.invoke(this, defaultNextExecutionNode);

		AdvancedLoggerUtility.logActionAfterInvoke(actionAST, fromEditData);

		return ast;
	}

	public DataAreas getDataAreas() {
		return dataAreas;
	}

	/**
	 * Evaluates the given XPath expression against the data areas.
	 * @param xpath The expression to evaluate. Can be null.
	 * @return the evaluation result, or null if the expression is null.
	 */
	public Object evaluateExpression(XPathExpression xpath) {
		return evaluateExpression(xpath, useXPath2());
	}

	private Object evaluateExpression(XPathExpression xpath, boolean shouldUseXPath2) {
		if (xpath == null) {
			return null;
		}
		// Expressions are evaluated from the root element, so paths begin at the data area names.
		return xpath.evaluate(dataAreas.getRootElement(), this, shouldUseXPath2);
	}

	/**
	 * Selects the nodes based on the passed in element and xpath.
	 * @param startingElement The element to use to begin processing the nodes
	 * @param xpath The expression to evaluate nodes from. Can be null.
	 */
	public List<Object> selectNodes(Element startingElement, XPathExpression xpath) {
		// A null expression yields null, not an empty list, and selectElements passes that null
		// on.
		if ( xpath == null ) return null;

		// Always XPath 1, whatever the engine version, and evaluated against the variable context
		// rather than this invocation context.
		Object tempResult = xpath.evaluateXPath1(startingElement, variableContext);
		if (tempResult instanceof List<?>) {
			return (List<Object>)tempResult;
		}

		List<Object> resultList = new ArrayList<>();
		// A single non-list result, such as one element or a string, is wrapped in a one-element
		// list.
		resultList.add(tempResult);
		return resultList;
	}

	/**
	 * Selects the elements based on the xpath
	 * @param startingElement The element to use to begin processing the nodes
	 * @param xpath The expression to evaluate nodes from. Can be null.
	 */
	public List<Element> selectElements(Element startingElement, XPathExpression xpath) {

		List<Object> objects = selectNodes(startingElement, xpath);
		if(objects == null) return null;

		List<Element> elements = new ArrayList<>();
		for (Object each : objects) {
			// One non-element item, for example a text value, fails the whole selection.
			if (each instanceof Element) {
				Element element = (Element)each;
				elements.add(element);
			} else {
				throw AdvancedLoggerUtility.raisedException(logger, "Expected result of xpath to be elements. XPath = " + xpath);
			}
		}
		return elements;
	}

	/**
	 * Evaluates the xpath expression against the dom for a single string result.
	 * Uses XPath2 when the script engine version supports it.
	 */
	public String evaluateSingleResult(XPathExpression xpath) {
		return evaluateSingleResult(xpath, useXPath2());
	}

	/**
	 * Evaluates the xpath expression against the dom for a single string result.
	 * Uses XPath1
	 */
	public String evaluateSimpleXPath1SingleResult(XPathExpression xpath) {
		return evaluateSingleResult(xpath, false);
	}

	/**
	 * Evaluates the xpath expression against the dom for a single string result.
	 */
	private String evaluateSingleResult(XPathExpression xpath, boolean useXPath2) {
		Object evaluationResult = evaluateExpression(xpath, useXPath2);

		if (evaluationResult == null) {
			return null;
		} else if (evaluationResult instanceof String) {
			return (String)evaluationResult;
		} else if (evaluationResult instanceof Element) {
			return XMLUtils.getText((Element)evaluationResult);
		} else if (evaluationResult instanceof List){
			String formattedValue = "";
			List resultList = ((List)evaluationResult);
			// Only the first item decides whether the list is formatted as elements.
			if(resultList.size() > 0 && resultList.get(0) instanceof Element) {
				formattedValue = XMLUtils.formatXMLList(resultList);
			} else {
				formattedValue = XMLUtils.formatXMLObject(evaluationResult);
			}
			// Any list result fails, even one with zero or one item.
			throw AdvancedLoggerUtility.raisedException(logger, "Expression (" + xpath.getText()
					+ ") should only return a single value but returned a list(size=" + resultList.size() + ") '"
					+ formattedValue + "'");
		} else if (evaluationResult instanceof Boolean){
			// Booleans become "true" or "false". Numbers and other types fall through to the error
			// below.
			return ((Boolean)evaluationResult).toString();
		} else {
			throw AdvancedLoggerUtility
					.raisedException(logger, "Expression (" + xpath.getText()
							+ ") returned an unexpected result having class "
							+ evaluationResult.getClass().getName()
							+ " and value "
							+ XMLUtils.formatXMLObject(evaluationResult));
		}
	}

	public void executeAST(AST astToExecute) {
		try {
			treeParser.evaluate(astToExecute, this);
		} catch (RecognitionException e) {
			throw LoggedException.wrap(logger, "Unable to execute script.", e);
		}
	}

	/**
	 * Sets a local variable value.
	 */
	public void setLocalVariable(String variableName, Object variableValue) {
		// The variable is kept both in the local variables and in the variable context used for xpath evaluation.
		localVariables.put(variableName, variableValue);
		this.variableContext.setVariableValue(variableName, variableValue);
	}

	public final boolean isRequestTracing() {
		return isRequestTracing;
	}

	public final boolean isTopOfCallStack() {
		return isTopOfCallStack;
	}

	public final boolean isCurrentItemApplyingSecurity() {
		return isCurrentItemApplyingSecurity;
	}

	public final boolean isExecutingInBatch() {
		return isExecutingInBatch;
	}

	/**
	 * Gets a local variable value by key. Returns null if the variable doesn't exist.
	 */
	public Object getVariableValue(String variableName) {
		// Null is returned both for an unknown name and for a variable set to null.
		return localVariables.get(variableName);
	}

	@Override
	public boolean canOptimizeXPathEvaluate() {
		// Optimized evaluation is allowed only for version 3.0, a subset of the XPath 2 versions.
		return version.isV30();
	}

	@Override
	public ScriptVariableContext getVariableContext() {
		return variableContext;
	}

	@Override
	public String toString() {
		return "InvocationContext(variableContext=" + variableContext + "\n  localVariables=" + localVariables
				+ "\n  dataAreas=" + dataAreas + "\n  )";
	}

	/**
	 * @return the script currently being executed
	 */
	public InvocableScript getInvocableScript() {
		return invocableScript;
	}

	public GenericGroovyObject getGroovyScript() {
		return groovyScript;
	}

	public void setGroovyScript(GenericGroovyObject groovyScript) {
		this.groovyScript = groovyScript;
	}

	public ScriptStepReporter getStepReporter() {
		return stepReporter;
	}

	public void setStepReporter(ScriptStepReporter stepReporter) {
		this.stepReporter = stepReporter;
	}

}
