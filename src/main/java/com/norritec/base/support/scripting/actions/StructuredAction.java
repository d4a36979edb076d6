package com.norritec.base.support.scripting.actions;

import antlr.TreeParser;
import antlr.collections.AST;

import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ScriptingAST;

import java.math.BigInteger;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An action that holds blocks of statements of its own, such as edit data, if and for. It runs a
 * block statement by statement, following jumps between the block's statements, and writes a
 * block back as script text.
 */
public abstract class StructuredAction extends Action {

	/** Token type of a block of statements. */
	private static final int STATEMENT_BLOCK = 4;

	/** Token type of a comment. */
	private static final int COMMENT = 17;

	/**
	 * Runs the statements of the block in order. A statement may return another statement to
	 * continue with (a goto or branch): one of this block's statements is continued with here;
	 * any other is returned, for the enclosing statement to continue with. Null is returned when
	 * the block ran to its end.
	 */
	protected final AST executeStatementBlock(InvocationContext executionContext, AST statementBlock) {
		if (statementBlock == null) {
			return null;
		}
		Set<AST> blockStatements = Collections.newSetFromMap(new IdentityHashMap<AST, Boolean>());
		for (AST each = statementBlock.getFirstChild(); each != null && each != TreeParser.ASTNULL; each = each
				.getNextSibling()) {
			blockStatements.add(each);
		}
		AST statement = statementBlock.getFirstChild();
		while (statement != null && statement != TreeParser.ASTNULL) {
			AST next;
			if (statement.getType() == STATEMENT_BLOCK) {
				next = executeStatementBlock(executionContext, statement);
				if (next == null) {
					next = statement.getNextSibling();
				}
			} else if (statement.getType() == COMMENT) {
				next = statement.getNextSibling();
			} else {
				next = executionContext.invokeAction(statement.getNextSibling(), statement);
			}
			if (next != null && !blockStatements.contains(next)) {
				return next;
			}
			statement = next;
		}
		return null;
	}

	/**
	 * The script text of the block's statements and comments, one after the other, with line
	 * labels renumbered as the mapping says.
	 */
	protected final String getStatementBlockAsText(AST statementBlock, Map<BigInteger, BigInteger> newSequenceMapping) {
		StringBuilder text = new StringBuilder();
		if (statementBlock == null) {
			return text.toString();
		}
		for (AST each = statementBlock.getFirstChild(); each != null && each != TreeParser.ASTNULL; each = each
				.getNextSibling()) {
			String eachText = null;
			if (each.getType() == COMMENT) {
				eachText = each.getText();
			} else if (each instanceof ScriptingAST && ((ScriptingAST) each).getAction() != null) {
				eachText = ((ScriptingAST) each).getAction().asText(0, newSequenceMapping);
			}
			if (eachText != null) {
				if (text.length() > 0) {
					text.append("\n");
				}
				text.append(eachText);
			}
		}
		return text.toString();
	}

	/**
	 * The action of the first statement of the block, or null when the block has none.
	 */
	protected final Action getFirstChild(AST statementBlock) {
		if (statementBlock == null) {
			return null;
		}
		for (AST each = statementBlock.getFirstChild(); each != null && each != TreeParser.ASTNULL; each = each
				.getNextSibling()) {
			if (each instanceof ScriptingAST && ((ScriptingAST) each).getAction() != null) {
				return ((ScriptingAST) each).getAction();
			}
		}
		return null;
	}

	/**
	 * The action of the first statement nested in this action, or null when it holds none.
	 */
	public Action getFirstChild() {
		return null;
	}
}
