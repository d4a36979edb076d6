package com.norritec.base.support.scripting.groovy;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.codehaus.groovy.control.messages.Message;

/**
 * The Groovy code of a script step did not compile. It tells where: the line of the whole script
 * at which the step starts, the line within the step's code, and the column; -1 where the error
 * is not in any step's code.
 */
public class GroovyScriptStepParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int scriptStepLine;
	private final int scriptLine;
	private final int column;

	/**
	 * @param scriptStepLine the line of the whole script at which the step starts.
	 * @param scriptLine the line within the step's code.
	 * @param column the column of the error.
	 * @param firstError the compiler's first error, which gives the message.
	 * @param cause the compiler's exception.
	 */
	public GroovyScriptStepParseException(int scriptStepLine, int scriptLine, int column, Message firstError,
			Throwable cause) {
		super(describe(firstError, cause), cause);
		this.scriptStepLine = scriptStepLine;
		this.scriptLine = scriptLine;
		this.column = column;
	}

	private static String describe(Message firstError, Throwable cause) {
		if (firstError == null) {
			return cause == null ? "Groovy compilation failed" : cause.getMessage();
		}
		StringWriter text = new StringWriter();
		firstError.write(new PrintWriter(text));
		return text.toString().trim();
	}

	public int getScriptStepLine() {
		return scriptStepLine;
	}

	public int getScriptLine() {
		return scriptLine;
	}

	public int getColumn() {
		return column;
	}
}
