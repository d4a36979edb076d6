/*
 * Holds Groovy member declarations from a "groovy members ... end-groovy-members" block and
 * splices them into a shared Groovy source buffer. The constructor extracts the body between the
 * header line and the last end marker; appendMembers appends it between marker comments and
 * records where it lands, so that Groovy class lines can be mapped back to the script line.
 * Running the step itself only returns the default next node, and asText renders the block back as
 * script text.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.groovy.GroovyScripting;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class GroovyMembersStep extends AbstractGroovySourceStep {
    
    private final AST statementBlock;
    
    private final String groovySource;

    private Method method;
    
    public GroovyMembersStep(AST statementBlock) {
        this.statementBlock = statementBlock;

        String text = statementBlock.getText();
        String startToken = "\n";
        int start = text.indexOf(startToken) + 1;
        // As in the other Groovy blocks, the body runs from after the first newline up to the last
        // end marker, which must be present at or after that point or substring throws.
        int end = text.lastIndexOf("end-groovy-members");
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
     * Renders a stored step, using its edit data area as the body and its unmapped sort sequence
     * as the label.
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
                lineLabel, "groovy members"),
                indentLevel);
        
        result = result + "\n" + Action.writeTextLine(groovyText, indentLevel + 1);

        result = result + "\n" + Action.writeTextLine("end-groovy-members;", indentLevel);
        return result;
    }
    
    @Override public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
        return asText(
                isStatementDisabled(),
                groovySource,
                getLineLabel(newSequenceMapping),
                indentLevel);
    }

    public void appendMembers(
            ScriptingAST ast,
            GroovyScripting.GroovyContext groovyContext, 
            StringBuilder groovyMethodsSource, 
            List<GroovyScripting.GroovyScriptStepLineInfo> groovyStepLineOffsets) {
        String lineLabel = getLineLabel();
        
        // Counted before anything of this step is appended, so the recorded Groovy line is the
        // buffer's line count as it stood when this step's header comment begins.
        int numPrefixLines = numberOfLinesIn(groovyMethodsSource.toString());
        
        GroovyScripting.GroovyScriptStepLineInfo scriptInfo = new GroovyScripting.GroovyScriptStepLineInfo();
        scriptInfo.groovyClassLineNumber = numPrefixLines;
        // Pairs that Groovy position with this step's script line from its AST node; entries are
        // added in the order steps append to the buffer.
        scriptInfo.scriptLineNumber = ast.getLine();
        groovyStepLineOffsets.add(scriptInfo);
        
        // Header and footer each end in a newline, but the body is appended as extracted, so the
        // footer begins on its own line only when the body ends with a newline.
        groovyMethodsSource.append("   // --  members from step " + lineLabel + " \n");

        groovyMethodsSource.append(getGroovySource());
        
        groovyMethodsSource.append("   // --  end members from step " + lineLabel + " \n\n\n");
    }
}
