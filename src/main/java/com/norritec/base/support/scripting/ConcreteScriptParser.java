package com.norritec.base.support.scripting;

import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.scripting.parsers.ScriptLexer;
import com.norritec.base.support.scripting.parsers.ScriptParser;

/**
 * The script parser for one script: it reads the tokens of the lexer and records the script's id
 * in the parse context, so that actions can name their script in messages.
 */
public class ConcreteScriptParser extends ScriptParser {

	/**
	 * @param scriptId the script being parsed; null for a script built from text.
	 */
	public ConcreteScriptParser(ScriptLexer lexer, Script_Id scriptId) {
		super(lexer);
		getParseContext().setScriptId(scriptId);
	}
}
