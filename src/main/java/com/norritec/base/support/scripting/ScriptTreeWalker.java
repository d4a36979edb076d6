package com.norritec.base.support.scripting;

import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import com.norritec.base.support.scripting.parsers.ScriptVocabularyTokenTypes;

/**
 * Walks the script AST, invoking the action of each node through the invocation context.
 */
public class ScriptTreeWalker extends TreeParser
        implements ScriptVocabularyTokenTypes {

    /**
     * Walks _t and its following siblings in order. Each action returns the node to continue with,
     * so a step can jump elsewhere, or end the walk by returning null.
     */
    public final void evaluate(AST _t, InvocationContext context) throws RecognitionException {

        AST evaluate_AST_in = _t;

        while (_t != null && _t != ASTNULL) {
            AST _prevSibling = _t;
            AST _nextSibling;
            if (_t.getType() == 4) { // block: walk its children
                _nextSibling = _t.getNextSibling();
                evaluate(_t.getFirstChild(), context); // Events are not sent for blocks.
            } else if (_t.getType() == 17) { // comment: skipped
                _nextSibling = _t.getNextSibling();
            } else {
                // The natural next sibling is passed in, and the action decides where execution
                // continues.
                _nextSibling = context.invokeAction(_t.getNextSibling(), _prevSibling);
            }
            _t = _nextSibling;
        }
        // _retTree is set back to the node the walk started from.
        _retTree = evaluate_AST_in;
    }
}
