/*
 * Line and column are copied from the token in initialize(Token), so nodes built any other way
 * keep 0 for both. The action, the parse context and the metadata are filled in later through
 * setters, and start as null or empty.
 */
package com.norritec.base.support.scripting;

import antlr.CommonAST;
import antlr.Token;

import com.norritec.base.support.scripting.actions.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * Script AST node that keeps the source line and column, the action built for it, its parse context and metadata
 * properties.
 */
public class ScriptingAST extends CommonAST {
    /**
     * Holds one value per name: puMdProperty replaces any earlier value, and getMDProperty returns
     * null for a name that was never set.
     */
    private final Map<String, String> mdProperty = new HashMap<String, String>();
    private int line = 0, column = 0;
    private Action action;
    private ParseContext parseContext;

    public void initialize(Token tok) {
        super.initialize(tok);
        line = tok.getLine();
        column = tok.getColumn();
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public ParseContext getParseContext() {
        return parseContext;
    }

    public void setParseContext(ParseContext parseContext) {
        this.parseContext = parseContext;
    }

    public boolean isComment() {
        // 17 is the comment token type
        return getType() == 17;
    }

    public String getMDProperty(String name) {
        return mdProperty.get(name);
    }

    public void puMdProperty(String name, String val) {
        mdProperty.put(name, val);
    }
}
