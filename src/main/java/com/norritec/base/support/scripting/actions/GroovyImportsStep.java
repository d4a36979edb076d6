/*
 * Holds the Groovy import lines of a "groovy imports ... end-groovy-imports" script block. The
 * constructor cuts the body out of the block's text once, and the two asText forms render the
 * block back as script text: one from this parsed step, one from a stored ScriptStep. Running the
 * step does nothing and goes on to the default next node.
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

public class GroovyImportsStep extends AbstractGroovySourceStep {
    
    private final AST statementBlock;
    
    private final String groovySource;

    public GroovyImportsStep(AST statementBlock) {
        this.statementBlock = statementBlock;

        String text = statementBlock.getText();
        String startToken = "\n";
        // The body starts just after the first newline, so the header line is dropped; with no
        // newline indexOf gives -1 and start becomes 0.
        int start = text.indexOf(startToken) + 1;
        // lastIndexOf finds the final marker, which must sit at or after start or substring
        // throws; e.g. "groovy imports\nimport a.B\nend-groovy-imports" yields "import a.B\n",
        // trailing newline kept.
        int end = text.lastIndexOf("end-groovy-imports");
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
     * Renders a stored step: its edit data area text becomes the body and its sort sequence,
     * unmapped, the line label.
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
                lineLabel, "groovy imports"),
                indentLevel);
        
        // The body is indented one level deeper than the header and end line.
        result = result + "\n" + Action.writeTextLine(groovyText, indentLevel + 1);

        result = result + "\n" + Action.writeTextLine("end-groovy-imports;", indentLevel);
        return result;
    }
    
    /**
     * Same layout as the static form, but built from the extracted source, with the line label
     * renumbered through newSequenceMapping.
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
