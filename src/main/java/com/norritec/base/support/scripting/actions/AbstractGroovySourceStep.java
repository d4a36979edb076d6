package com.norritec.base.support.scripting.actions;

import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.groovy.GroovyScripting;

import java.util.List;

/**
 * Base class for statements that include Groovy source code, with a hook for
 * subclasses to add their own member(s).
 *
 */
public abstract class AbstractGroovySourceStep extends StructuredAction {

	/**
	 * Key for the Groovy method name.
	 */
	public static final String GROOVY_METHOD_NAME = "groovyMethodName"; //$NON-NLS-1$

	/**
	 * Provides the Groovy script lines.
	 *
	 * @return Script lines.
	 */
	public abstract String getGroovySource();

	/**
	 * Hook for subclasses to add their own Groovy members within the script class.
	 *
	 * @param scripting
	 *            Scripting facade.
	 * @param context
	 *            Groovy context.
	 * @param sourceBuilder
	 *            Builder receiving the source.
	 * @param lineInfoList
	 *            Line information.
	 *
	 */
	public abstract void appendMembers(ScriptingAST scripting, GroovyScripting.GroovyContext context,
			StringBuilder sourceBuilder, List<GroovyScripting.GroovyScriptStepLineInfo> lineInfoList);

	/**
	 * Returns the number of line terminators in a given Groovy source string,
	 * ignoring one at the very first position.
	 *
	 * @param scriptClassSource
	 *            Groovy source.
	 * @return Number of lines.
	 */
	public static int numberOfLinesIn(String scriptClassSource) {
		int numPrefixLines = 0;
		int index = -1;
		// Each search starts one past the previous terminator, so this counts terminators, not
		// lines: "a\nb\nc" gives 2. The loop also ends when indexOf returns 0, which only the
		// first search (from 0) can do.
		while ((index = scriptClassSource.indexOf("\n", index + 1)) > 0) {
			++numPrefixLines;
		}
		return numPrefixLines;
	}

}
