/*
 * Syntax tree node that can carry an Action and a ParseContext in addition to the CommonAST token
 * data. Both are stored by setters and returned unchanged by the getters.
 */
package com.norritec.base.support.scripting;

import antlr.CommonAST;

import com.norritec.base.support.scripting.actions.Action;

public class ScriptingAST extends CommonAST {

    private Action action;
    private ParseContext parseContext;

    public void setAction(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return this.action;
    }

    public ParseContext getParseContext() {
        return parseContext;
    }

    public void setParseContext(ParseContext parseContext) {
        this.parseContext = parseContext;
    }

    public boolean isComment() {
        // 14 is the comment token type
        return this.getType() == 14;
    }
}
