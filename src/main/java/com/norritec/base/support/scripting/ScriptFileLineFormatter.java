package com.norritec.base.support.scripting;

/**
 * Turns line numbers of a script's complete text (all steps joined, as the parser and the Groovy
 * compiler see it) into the step and line within the step that the script author sees. The script
 * whose lines are mapped is set per thread before formatting.
 */
public final class ScriptFileLineFormatter {

	private static final ThreadLocal<InvocableScript> SCRIPT = new ThreadLocal<InvocableScript>();

	private ScriptFileLineFormatter() {
	}

	/**
	 * Sets the script whose line numbers this thread formats.
	 */
	public static void setScriptToMapLineNumbers(InvocableScript script) {
		SCRIPT.set(script);
	}

	/**
	 * "step 20, line 3" for a line of the complete script text (numbered from 1), or "line n" when
	 * no script is set or the number is outside the script.
	 */
	public static String formatLine(int completeScriptLineNumber) {
		InvocableScript script = SCRIPT.get();
		if (script == null || completeScriptLineNumber < 1) {
			return "line " + completeScriptLineNumber;
		}
		ScriptLine line;
		try {
			line = script.getForCompleteScriptLine(completeScriptLineNumber);
		} catch (IndexOutOfBoundsException e) {
			return "line " + completeScriptLineNumber;
		}
		return "step " + line.getStepSequence() + ", line " + line.getLineInStep();
	}
}
