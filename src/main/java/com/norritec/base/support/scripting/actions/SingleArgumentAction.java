/*
 * Base class for actions that take one AST argument. The constructor classifies the argument once
 * by token type. getArgumentValue returns either the raw token text or the argument compiled to
 * XPath with its quotes removed. Running the action does nothing except continue at the default
 * next node; subclasses must supply asText and accept. getScriptName builds the quoted destination
 * text of a stored step.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.lookup.DestinationFieldTypeLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.XPathExpression;

import java.math.BigInteger;
import java.util.Map;

/**
 * For Actions that take only One argument.
 * 
 */
public abstract class SingleArgumentAction extends Action
{
    private final AST argumentAst;
    private boolean isArgumentAVariable;
    private boolean isLiteral = false;

    public SingleArgumentAction(final AST anArgumentAst)
    {
        this.argumentAst = anArgumentAst;
        
        // Both flags are set only here, from the token type: 19 sets the variable flag and 53 the
        // literal flag. No setter exists, so they stay fixed for the action's lifetime.
        this.isArgumentAVariable = anArgumentAst.getType() == 19 ? true : false;
        this.isLiteral = anArgumentAst.getType() == 53 ? true : false;
    }

    /** {@inheritDoc} */
    @Override
    protected final AST privateInvoke(final InvocationContext executionContext, final AST defaultNextExecutionNode)
    {
        // Declared final, so subclasses cannot add run-time work; execution always moves on to the
        // default next node.
        return defaultNextExecutionNode;
    }

    /** {@inheritDoc} */
    @Override
    protected boolean shouldLogAfterResults() 
    {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public abstract String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping);

    /**
     * @return True if variable is being processed.
     */
    public boolean isVariable() 
    {
        return this.isArgumentAVariable;
    }

    /**
     * @return True if literal is being processed.
     */
    public boolean isLiteral() 
    {
        return this.isLiteral;
    }

    /** {@inheritDoc} */
    @Override
    public abstract void accept(ScriptTreeVisitor treeVisitor);

    public String getArgumentValue()
    {
        if (this.isArgumentAVariable)
        {
            return this.argumentAst.getText();
        }
        else
        {
            // Any non-variable argument is compiled to XPath, and every single and double quote is
            // stripped from its script text. For example, 'abc' becomes abc, and quotes inside the
            // value are removed as well.
            XPathExpression xpath = ParseContext.compileXPath(this.argumentAst);
            String scriptName = xpath.getScriptText().replaceAll("'", "");
            scriptName = scriptName.replaceAll("\"", "");
            return scriptName;
        }
    }

    public AST getArgumentAst()
    {
        return this.argumentAst;
    }
    
    public boolean isArgumentAVariable()
    {
        return this.isArgumentAVariable;
    }
    
    /**
     * Get script name for a destination field.  This may be a script, data area, or it may be a host element.
     * @param step Script step to read the destination from.
     * @return String name of destination.
     */
    protected static String getScriptName(final ScriptStep step)
    {
        final StringBuffer resultString = new StringBuffer();

        DestinationFieldTypeLookup destFieldType = step.getDestinationFieldType();
        // Temporary storage gives a double-quoted id with a leading $, a data area gives a plain
        // double-quoted id, and anything else gives a single-quoted id; an id of 42 in temporary
        // storage gives "$42".
        if (destFieldType.isTemporaryStorage())
        {
            resultString.append("\"$" + step.getSubScriptId().getIdValue() + "\"");
        }
        else if (destFieldType.isDataArea())
        {
        	resultString.append("\"" + step.getSubScriptId().getIdValue() + "\"");
        }
        else
        {
            resultString.append("'" + step.getSubScriptId().getIdValue() + "'");
        }

        return resultString.toString();
    }
}
