package com.norritec.base.support.scripting;

import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import com.norritec.base.support.scripting.parsers.ScriptVocabularyTokenTypes;

public class ScriptTreeWalker extends TreeParser       implements ScriptVocabularyTokenTypes
 {

	/**
	 * Walks the sibling chain starting at the given node, descending into
	 * nested blocks, skipping comments and invoking every other node's action.
	 */
	public final void evaluate(AST inputAST,
		InvocationContext context
	) throws RecognitionException {
		AST current = inputAST;
		while ( true ) {
			// A null sibling is mapped to ASTNULL so that both ways of ending the chain stop the
			// loop.
			if ( current == null ) current = ASTNULL;
			if ( current == ASTNULL ) {
				// Always the starting node, wherever the walk ended.
				_retTree = inputAST;
				return;
			}
			// Read before the action runs. The action may replace it, and a null return ends the
			// walk.
			AST nextAST = current.getNextSibling();
			if ( current.getType() == 4 ) {
				// nested block
				evaluate( current.getFirstChild(), context );
			} else if ( current.getType() != 14 ) {
				// the action decides which node is evaluated next
				nextAST = context.invokeAction(nextAST, current);
			}
			current = nextAST;
		}
	}
	}
