package com.norritec.base.support.scripting;

import org.jaxen.JaxenException;
import org.jaxen.dom.DOMXPath;

/**
 * An XPath 1.0 expression over the W3C DOM data areas of a script. The caller sets the function
 * context (FunctionContextFactory) and the variable context (the script's variables) before
 * evaluating.
 */
public class ScriptingXPath extends DOMXPath {

	private static final long serialVersionUID = 1L;

	public ScriptingXPath(String xpathExpression) throws JaxenException {
		super(xpathExpression);
	}
}
