/*
 * Holds the Groovy source of a "groovy interface ... end-groovy-interface" script block. The
 * constructor extracts the body once, and the asText forms write the block back as script text,
 * either from this parsed step or from a stored ScriptStep. Executing the step has no effect
 * beyond returning the default next node.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.groovy.GroovyScripting;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class GroovyInterfaceStep extends AbstractGroovySourceStep {
    
    private final AST statementBlock;
    
    private final String groovySource;

    public GroovyInterfaceStep(AST statementBlock) {
        this.statementBlock = statementBlock;

        String text = statementBlock.getText();
        String startToken = "\n";
        // Skipping past the first newline drops the header line; if the text has none, indexOf
        // returns -1 and the body starts at 0.
        int start = text.indexOf(startToken) + 1;
        // The last end marker bounds the body and must occur at or after start, otherwise
        // substring throws; e.g. "groovy interface\ninterface I {}\nend-groovy-interface" yields
        // "interface I {}\n".
        int end = text.lastIndexOf("end-groovy-interface");
        groovySource = text.substring(start, end);
    }

    public String getGroovySource() {
        return groovySource;
    }

    protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
        return defaultNextExecutionNode;
    }

    protected boolean shouldLogAfterResults() {
        return false;
    }

    /**
     * Works from a stored step: the edit data area supplies the body and the sort sequence
     * supplies the label without renumbering.
     */
    public static String asText(ScriptStep step, int indentLevel) {
        return asText(
                Action.isStatementDisabled(step),
                step.getEditDataArea(),
                step.getSortSequence().toString(),
                indentLevel);
    }
    
    private static String asText(
            boolean isStatementDisabled, 
            String groovyText,
            String lineLabel,
            int indentLevel) {
        String result;
        
        result = Action.writeTextLine(Action.prependLineLabel(
                isStatementDisabled,
                lineLabel, "groovy interface"),
                indentLevel);
        
        result = result + "\n" + Action.writeTextLine(groovyText, indentLevel + 1);

        result = result + "\n" + Action.writeTextLine("end-groovy-interface;", indentLevel);
        return result;
    }
    
    /**
     * Uses the extracted source and a label mapped through newSequenceMapping, so renumbered
     * scripts print new labels.
     */
    @Override public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
        return asText(
                isStatementDisabled(),
                groovySource,
                getLineLabel(newSequenceMapping),
                indentLevel);
    }

    public void appendMembers(
            ScriptingAST ast,
            GroovyScripting.GroovyContext context, 
            StringBuilder groovyMethodsSource, 
            List<GroovyScripting.GroovyScriptStepLineInfo> methodLineOffsets) {
        // no op.
    }
}
