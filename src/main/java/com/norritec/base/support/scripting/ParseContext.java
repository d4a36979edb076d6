package com.norritec.base.support.scripting;

import antlr.CommonAST;
import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * What the parser knows about one statement block of a script: the line labels of its statements,
 * for the jumps of goto and branch statements, and the block it is nested in. The script id is
 * held by the outermost context.
 */
public class ParseContext {

	private static final Logger logger = LoggerFactory.getLogger(ParseContext.class);

	/** Token type of a temporary variable reference, such as $total. */
	private static final int TEMP_VAR = 19;

	private final ParseContext parent;

	private final Map<String, ScriptingAST> labelledStatements = new HashMap<String, ScriptingAST>();

	private Script_Id scriptId;

	/**
	 * The context of the whole script.
	 */
	public ParseContext() {
		this(null);
	}

	/**
	 * The context of a block nested in the given one.
	 */
	public ParseContext(ParseContext parent) {
		this.parent = parent;
	}

	public ParseContext getParent() {
		return parent;
	}

	/**
	 * The id of the script being parsed, taken from the outermost context; null for a script that
	 * is not stored, such as one built from text.
	 */
	public Script_Id getScriptId() {
		if (scriptId == null && parent != null) {
			return parent.getScriptId();
		}
		return scriptId;
	}

	public void setScriptId(Script_Id scriptId) {
		this.scriptId = scriptId;
	}

	/**
	 * Records the statement that carries the label. Labels are meant to be unique in a script (the
	 * script change handler reports repeated ones); if one is repeated in a block, jumps go to the
	 * statement registered last.
	 */
	public void registerLineLabel(String lineLabel, ScriptingAST statement) {
		labelledStatements.put(lineLabel, statement);
	}

	/**
	 * The statement to continue with when jumping to the label: the labelled statement of this
	 * block, or else of the nearest enclosing block that has it.
	 */
	public AST prepareJumpToLineLable(String lineLabel) {
		for (ParseContext context = this; context != null; context = context.parent) {
			ScriptingAST target = context.labelledStatements.get(lineLabel);
			if (target != null) {
				return target;
			}
		}
		throw AdvancedLoggerUtility.raisedException(logger, "Cannot jump to line label " + lineLabel
				+ ": no statement has this label" + scriptDescription());
	}

	private String scriptDescription() {
		Script_Id id = getScriptId();
		return id == null ? "" : " in script " + id.getTrimmedValue();
	}

	/**
	 * The expression a script token stands for. A temporary variable token (its text is the name
	 * without the "$") is turned into the XPath variable reference "$name", so that it reads the
	 * variable's value.
	 */
	public static XPathExpression compileXPath(AST expressionAST) {
		if (expressionAST.getType() == TEMP_VAR && !expressionAST.getText().startsWith("$")) {
			AST variableReference = new CommonAST();
			variableReference.initialize(TEMP_VAR, "$" + expressionAST.getText());
			return new XPathExpression(variableReference);
		}
		return new XPathExpression(expressionAST);
	}
}
