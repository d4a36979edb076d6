package com.norritec.base.support.scripting;

/**
 * What an expression needs from the script run it is evaluated in: which XPath version to use,
 * the variables in scope, and whether the optimized (XQuery) evaluation may be used.
 */
public interface IScriptInvocationContext {

	/**
	 * True when expressions are evaluated as XPath 2.0 (through XQuery), false for XPath 1.0.
	 */
	boolean useXPath2();

	/**
	 * The variables visible to the expression.
	 */
	ScriptVariableContext getVariableContext();

	/**
	 * True when an XPath 2.0 expression may be run against the optimized document form directly.
	 */
	boolean canOptimizeXPathEvaluate();
}
