package com.norritec.base.support.scripting;

import org.jaxen.FunctionContext;
import org.jaxen.XPathFunctionContext;

/**
 * Builds the XPath function library that script expressions are evaluated with: the XPath 1.0
 * core functions, together with the extension functions of the XPath engine (such as
 * upper-case, lower-case and ends-with).
 */
public final class FunctionContextFactory {

	private FunctionContextFactory() {
	}

	/**
	 * A new function context; it holds no state, so one instance can be shared by every
	 * expression.
	 */
	public static FunctionContext create() {
		return new XPathFunctionContext(true);
	}
}
