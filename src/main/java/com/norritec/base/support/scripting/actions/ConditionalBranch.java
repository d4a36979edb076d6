/*
 * Evaluates a compiled XPath condition when the step runs and returns the AST of the labelled line
 * to jump to, or the next sibling when the condition is false and no else label was set. Statement
 * text is built in two ways. The static asText rebuilds it from a stored step's criteria fields
 * (between, in, or a plain comparison). The instance asText uses the parsed condition and
 * renumbers labels through a sequence mapping. Both end in the private asText, which formats
 * "branch (cond) goto T else F;".
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.lookup.CriteriaAFieldTypeLookup;
import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.base.support.scripting.ScriptVariableContext;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Map;

/**
 * Command which evaluates a conditional expression and branches to a label if it is true
 */
public class ConditionalBranch extends Action {

  /**
   * Selects which side of the comparison getCriteriaStringValue reads: A is the field being
   * tested, B the field, variable or constant it is compared with.
   */
  private static enum Criteria {
    A, B
  }

  private static Logger logger = LoggerFactory.getLogger(ConditionalBranch.class);

  private final XPathExpression conditionalXPath;

  private final String trueLineLbl;

  /**
   * Not final because the else label is attached after construction by setFalseLineLblAST; while
   * it is null, a false condition falls through to the next sibling.
   */
  private String falseLineLbl;

  public ConditionalBranch(final AST conditional, final AST trueLineLblAST) {
    // The condition is compiled once here, so each invoke only evaluates it.
    this.conditionalXPath = ParseContext.compileXPath(conditional);
    this.trueLineLbl = trueLineLblAST.getText();
  }

  public void setFalseLineLblAST(final AST falseLineLblAST) {
    this.falseLineLbl = falseLineLblAST.getText();
  }
  public String getFalseLineLbl() {
      return falseLineLbl;
  }
  
  public String getTrueLineLbl() {
      return trueLineLbl;
  }

  @Override
  protected final AST privateInvoke(final InvocationContext executionContext,
      final AST defaultNextExecutionNode) {
    // Evaluation sits outside the try, so if it throws, the step reporter in the finally block is
    // not called for this step.
    boolean conditional = StructuredIf.evaluateConditional(executionContext, conditionalXPath);
    Exception ex = null;
    try {
        if (conditional) {
          // Returning the label's AST overrides the default sibling and makes the caller continue
          // execution at that line.
          return getParseContext().prepareJumpToLineLable(trueLineLbl);
        } else if (falseLineLbl != null) {
          return getParseContext().prepareJumpToLineLable(falseLineLbl);
        }
      
      return defaultNextExecutionNode;
    }
    catch(Exception e) {
        ex = e;
        throw e;
    }
    finally {
        // Runs after a jump, after a fall-through and after a failed label lookup; ex carries any
        // failure to the reporter, and the exception is rethrown unchanged.
        ScriptStepReporter reporter = executionContext.getStepReporter();
        if (reporter != null) {
            reporter.executedConditional(this, executionContext, conditionalXPath.getText(), conditional, ex);
        }
    }
  }

  /**
   * Rebuilds the statement text from a stored step. For a constant range "1,5" on field amt, it
   * gives "amt >= 1 and amt <= 5"; a range held in variable $r gives "amt >= substring-before($r, ',') and
   * amt <= substring-after($r, ',')". An "in" list is emitted verbatim as "in(A,x,y,z)".
   */
  public static String asText(final ScriptStep step, final int indentLevel) {
    StringBuffer conditionalString = new StringBuffer();
    conditionalString.append("\"");
    IfTypeLookup ifType = step.getIfType();

    // Between is inclusive at both ends and becomes two comparisons joined by "and".
    if (ifType.isBetween()) {
      if (step.getCriteriaBFieldType().isTemporaryStorage()) {
        // The variable holds the range as 'x,y', so its parts are taken when the condition runs.
        String criteriaB = getCriteriaStringValue(Criteria.B, step);
        conditionalString.append(getCriteriaStringValue(Criteria.A, step) + " >= substring-before("
            + criteriaB + ", ',') and " + getCriteriaStringValue(Criteria.A, step)
            + " <= substring-after(" + criteriaB + ", ',')");
      } else {
        // A constant range must split into exactly two parts, so "1,5" gives "amt >= 1 and amt <=
        // 5".
        String[] parts = splitIntoBetweenParts(ifType, step.getCriteriaBConstantValue());
        conditionalString.append(getCriteriaStringValue(Criteria.A, step) + " >= "
            + parts[0] + " and "
            + getCriteriaStringValue(Criteria.A, step) + " <= "
            + parts[1]);
      }
    } else if (ifType.isIn()) {
        String criteriaB;
      if (step.getCriteriaBFieldType().isTemporaryStorage()) {
        criteriaB = getCriteriaStringValue(Criteria.B, step);
      } else {
        // An "in" list from a constant must be non-blank; the empty branch means a present value
        // needs no further handling.
        criteriaB = step.getCriteriaBConstantValue();
        if (!StringUtilities.isBlankOrNull(criteriaB)) {
        } else {
          throw LoggedException.raised(logger,
              "A set of predefined values must be specified as 'x,y,z,...' for type " + ifType);
        }
      }
      // The list is inserted as stored, without quoting, so a constant "x,y" gives "in(amt,x,y)".
      conditionalString.append("in(" + getCriteriaStringValue(Criteria.A, step) + "," + criteriaB + ")");
    } else {
        // Not-equal is always written as "!="; every other type uses its trimmed lookup value as
        // the operator text.
        String operatorString = step.getIfType().isNotEqual() ? "!=" : ifType.value().trim();
      conditionalString.append(getCriteriaStringValue(Criteria.A, step)
          + " " + operatorString + " "
          + getCriteriaStringValue(Criteria.B, step));
    }
    conditionalString.append("\"");

    String trueLabel = step.getScriptStepForTrue().toString();
    String falseLabel = step.getScriptStepForFalse() == null ? null
        : step.getScriptStepForFalse().toString();
    // The step's sort sequence serves as its line label in the text.
    return asText(isStatementDisabled(step), conditionalString.toString(), trueLabel, falseLabel, step.getSortSequence().toString(), indentLevel);
  }

  private static String[] splitIntoBetweenParts(final IfTypeLookup ifType,
      String predefinedValue) {

    if (StringUtilities.isBlankOrNull(predefinedValue)) {
        throw  LoggedException.raised(logger, "A range of predefined values must be specified as 'x,y' for type " + ifType);
    }
    // String.split drops trailing empty strings, so "1," yields one part and is rejected, while
    // ",5" yields two parts with an empty lower bound.
    String [] parts = predefinedValue.split(",");
    if (parts.length != 2) {
        throw  LoggedException.raised(logger, "Range in condition of type " + ifType + " must have the form 'x,y'");
    }
    
    return parts;
      
  }

  private static String asText(boolean isStatementDisabled, final String conditionString,
          final String trueLabel,
      final String falseLabel, final String lineLabel, final int indentLevel) {
    StringBuffer resultString = new StringBuffer();

    resultString.append("branch (");
    resultString.append(conditionString);
    resultString.append(") goto " + trueLabel);
    if (falseLabel != null) {
      resultString.append(" else " + falseLabel);
    }
    
    resultString.append(";");

    // prependLineLabel adds "label: " and a "*DISABLED* " prefix when needed; writeTextLine then
    // indents each line.
    return Action.writeTextLine(Action
        .prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()), indentLevel);
  }

  /**
   * Temporary-storage names get a "$" prefix so they read as variables; only side B can be a
   * predefined constant.
   */
  private static String getCriteriaStringValue(final Criteria criteria, final ScriptStep step) {
    if (criteria == Criteria.A) {
      CriteriaAFieldTypeLookup fieldType = step.getCriteriaAFieldType();
      if (fieldType.isTemporaryStorage()) {
        return "$" + step.getCriteriaAFieldName();
      } else {
        return step.getCriteriaAFieldName();
      }
    } else {
      CriteriaBFieldTypeLookup fieldType = step.getCriteriaBFieldType();
      if (fieldType.isTemporaryStorage()) {
        return "$" + step.getCriteriaBFieldName();
      } else if (fieldType.isPredefinedValue()) {
        return getPredefinedValue(step);
      } else {
        return step.getCriteriaBFieldName();
      }
    }
  }

  private static String getPredefinedValue(final ScriptStep step) {
    String constantValue = step.getCriteriaBConstantValue();
    // supported constants written as %name become variable references
    if (constantValue != null && constantValue.length() > 1 && constantValue.startsWith("%")) {
        String variableName = constantValue.substring(1);
        if (ScriptVariableContext.isSupportedConstant(variableName)) {
            return "$" + variableName;
        }
    }
    
    // quote values that are not numeric
    try {
        // Numbers stay bare and anything else is quoted: "12.5" stays 12.5, while "abc" becomes
        // 'abc'.
        Double.parseDouble(constantValue);
    }
    catch(NumberFormatException e) {
        constantValue = "'" + constantValue + "'";
    }
    
    
    return constantValue;
  }

  @Override
  public String asText(final int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {

	// Labels are renumbered through the mapping, so with 10→20 "goto 10" becomes "goto 20". Labels
	// that are not numeric or not in the mapping stay as they were.
	String trueLineLabelString = getReferenceLineLable(trueLineLbl, newSequenceMapping);
	String falseLineLabelString = getReferenceLineLable(falseLineLbl, newSequenceMapping);
	// The condition text comes from the compiled expression, not from stored criteria fields.
	return asText(isStatementDisabled(), conditionalXPath.getScriptText(), trueLineLabelString, 
			falseLineLabelString, getLineLabel(newSequenceMapping),	indentLevel);
  }

  @Override
  protected boolean shouldLogAfterResults() {
    return false;
  }
  
  @Override
  public void accept(ScriptTreeVisitor visitor) {
      // Dispatches to the visitor's branch-specific method instead of the base class's no-op.
      visitor.visitConditionalBranchAction(this);
  }
  
  public XPathExpression getConditonXPath() {
      return conditionalXPath;
  }
}
