package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is the base class for all the actions which correspond to executable script actions.
 */
public abstract class Action {

  private static Logger logger = LoggerFactory.getLogger(Action.class);
  /**
   * Hook around every step execution. The default calls wrappableInvoke directly.
   * ExtendableInstanceFactory may supply a different ActionExecutionWrapper, configured by the
   * property named below, to surround each step.
   */
  public static class ActionExecutionWrapper {
	  public AST invoke(Action action, InvocationContext executionContext, AST defaultNextExecutionNode) {
		  return action.wrappableInvoke(executionContext,defaultNextExecutionNode);
	  }
  }
  
  /**
   * Resolved once, when the class loads, and shared by every action, so changing the configured
   * wrapper class takes effect only in a new class loader.
   */
  private static final ActionExecutionWrapper executionWrapper = 
		  new ExtendableInstanceFactory<ActionExecutionWrapper>("com.oracle.ouaf.scriptActionExecutionWrapperClass", ActionExecutionWrapper.class,
				  ()->new ActionExecutionWrapper()
				  ).getInstance();
  
  private static final String INDENT_SPACES = "     ";

  /**
   * Each action will implement this method to perform the appropriate action.
   * 
   * @return The next AST to execute
   */
  protected abstract AST privateInvoke(
      final InvocationContext executionContext, final AST defaultNextExecutionNode);

  /**
   * Execute an action within the script. If this action causes any flow control to occur (such as
   * looping or branching) this method will return the AST of the next node that should be executed.
   * Otherwise it will return the defaultNextExecutionNode which is the next sibling AST after this
   * node.
   * 
   * @param executionContext The context in which the script is being executed.
   * @param defaultNextExecutionNode The AST for the next sibling of the current node which will be
   *        the next node to be executed if no flow control results in a different AST being returned.
   *        This value will be <code>null</code> if the current node is the last sibling to
   *        execute.
   * @return The AST for the next node in the tree to execute. Returns
   *         <code>defaultNextExecutionNode</code> if no flow control takes place.
   */
  public AST invoke(final InvocationContext executionContext,
		 final AST defaultNextExecutionNode) {
	  // All execution passes through the shared wrapper. privateInvoke is reached only from
	  // wrappableInvoke, so the counting, timing and logging there surround every step.
	  return executionWrapper.invoke(this, executionContext, defaultNextExecutionNode);
		 };
  
  /**
   * Must be positive, because the modulo below uses it. With the default of 1000, the deadline is
   * checked on the 1000th, 2000th and later executions.
   */
  private static final int CHECK_DEADLINE_EVERY_N_ASTS = ApplicationProperties
          .getNumericPropertyValue(
              "com.oracle.ouaf.script.checkDeadlineEveryNASTExecutions",
              "Check deadline every n script AST executions",
          1000);
  
  /**
   * Milliseconds; a step is reported only when it takes strictly longer than this (3000 by
   * default).
   */
  private static final double LONG_STEP_LOG_THRESHOLD_MS = 
          ApplicationProperties.getNumericPropertyValue(
                  "com.oracle.ouaf.script.logScriptStepsLongerThanMs",
                  "Long running script steps to log a warning for",
                  3000);
  
  private AST wrappableInvoke(final InvocationContext executionContext,
		  final AST defaultNextExecutionNode) {
	  
	  FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
	  // The counter lives in the session's thread storage, so it counts steps across every script
	  // run on the thread. Disabled steps are counted too.
	  long numASTExecutions = session.getThreadStorage().incrementAstExecutions();
	  if (numASTExecutions%CHECK_DEADLINE_EVERY_N_ASTS==0)
	  {
		  session.assertDeadlineNotExceeded();
	  }

    // Set only when the step fails, so the finally block can hand the failure to the step
    // reporter; it stays null on success.
    Exception ex = null;
    long start = logger.getTime();
    try {

          boolean shouldInfoLogTraces = shouldInfoLogTraces(executionContext);

          // Log the details about the environment.

          AdvancedLoggerUtility.logBeforeDataAreaForScript(executionContext);

          if (shouldInfoLogTraces) {
            logActionInvoked();
          }

          AdvancedLoggerUtility.logDescription(this);

          // A disabled step is still counted, timed and logged before data as "Skipping", but it
          // never runs and gets no after-data logging.
          if (isStatementDisabled) {
            return defaultNextExecutionNode;
          }
          AST result = null;
          try {
            result = privateInvoke(executionContext, defaultNextExecutionNode);
          } catch (RuntimeException e) {
            // Only runtime failures are wrapped with the step text; the wrapped exception still
            // passes through the outer catch.
            throw LoggedException.wrap(logger, "Failed invoking step : " + getDescription(), e);
          }
          if (shouldInfoLogTraces && shouldLogAfterResults()) {
            AppLog.logger.info("Data areas values after command execution:\n"
                + executionContext.getDataAreas().debugString());
          }

          AdvancedLoggerUtility.logAfterDataAreaForScript(executionContext);
          return result;
    }
    catch (Exception e) {
      ex = e;
      throw e;
    } finally {
      // Runs on normal return, on the disabled-step return and on failure, so slow failing steps
      // are reported as well.
      double elapsedMs = logger.getElapsedTime(start);
      if (elapsedMs > LONG_STEP_LOG_THRESHOLD_MS) {
          ScriptStepReporter reporter = executionContext.getStepReporter(); 
          if (reporter != null) {
              reporter.longRunningStep(this, executionContext, elapsedMs, LONG_STEP_LOG_THRESHOLD_MS, ex);
          }
        AppLog.logger.info("Long running script step " + getDescription() + ": " +
                LoggerFactory.getElapsedString(elapsedMs) + ", " + executionContext);
        logger.infoTime("Long running script " + executionContext.getInvocableScript().getScriptId() + ", step " + getLineLabel(), start);
      }
    }
  }

  /**
   * Whether to log data areas after the script is executed This will only be logged if data area
   * logging is enabled anyway.
   * 
   * Override to enable logging.
   * 
   * @return
   */
  protected abstract boolean shouldLogAfterResults();

  private ScriptingAST scriptingAST;

  public final void setScriptingAST(final ScriptingAST scriptingAST) {
    this.scriptingAST = scriptingAST;
  }

  /**
   * Requires setScriptingAST to have been called first.
   */
  protected final ParseContext getParseContext() {
    return scriptingAST.getParseContext();
  }

  /**
   * A null line gives "\n". Otherwise each line gets indentLevel times five spaces and loses its
   * trailing blanks, with no final newline. For example, "a  \nb" at level 1 gives "     a\n
   * b". Trailing empty lines are dropped by split.
   */
  public static String writeTextLine(final String lineText, final int indentLevel) {
    if (lineText == null) {
      return "\n";
    }
    StringBuffer scriptText = new StringBuffer();
    String[] lines = lineText.split("\n");
    for (int i = 0; i < lines.length; i++) {
      if (i > 0) {
        scriptText.append("\n");
      }
      indent(scriptText, indentLevel);
      scriptText.append(StringUtilities.rightTrim(lines[i]));
    }
    return scriptText.toString();
  }

  private static void indent(final StringBuffer scriptText, final int indentLevel) {
    for (int i = 0; i < indentLevel; i++) {
      scriptText.append(INDENT_SPACES);
    }
  }

  /**
   * The disabled marker goes before the label: (true, "10", "x;") gives "*DISABLED* 10: x;".
   */
  public static String prependLineLabel(boolean isStatementDisabled, 
          final String lineLabel,	  
          final String restOfLine) {
	  String result;
    if (lineLabel == null) {
    		result = restOfLine;
    } else
    		result = lineLabel + ": " + restOfLine;
    
    if (isStatementDisabled) {
		result = "*DISABLED* " + result;
}

    return result;
  }

  /**
   * Produces a text representation of the script step as it would appear in an editor.
   */
  public final String asText(final int indentLevel) {
	  // An empty mapping leaves every label as it is.
	  return asText(indentLevel, new HashMap<BigInteger, BigInteger>());
  }
  
  public abstract String asText(final int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping);

  /**
   * This is the label which is to be used for referencing the scriptStep
   */
  private String lineLabel;

  public final String getLineLabel() {
    return lineLabel;
  }
  
  protected final String getLineLabel(Map<BigInteger, BigInteger> newSequenceMapping) {
	  return getReferenceLineLable(getLineLabel(), newSequenceMapping);
  }
  
  /**
   * Null stays null. Labels that are not numbers, and numbers missing from the mapping, come back
   * unchanged. With {10→20}, "10" gives "20", while "15" and "abc" are unchanged.
   */
  protected final String getReferenceLineLable(String oldLineLabelString, Map<BigInteger, BigInteger> newSequenceMapping) {
	  if (oldLineLabelString == null) return null;
	  try {
		BigInteger oldLineLabel = new BigInteger(oldLineLabelString);
		BigInteger newLineLabel = newSequenceMapping.get(oldLineLabel);
		if (newLineLabel == null) return oldLineLabelString;
		return newLineLabel.toString();
	  } catch (NumberFormatException e) {
		return oldLineLabelString;
	}
  }

  public final void setLineLabel(final String lineLabel) {
    this.lineLabel = lineLabel;
  }

  private void logActionInvoked() {
    String stepDescription = getDescription();

    String infoPrefix = (isStatementDisabled) ? "Skipping disabled step:" : "Executing step:";

    String scriptPrefix = "";
    // The script prefix is left out when no script id can be reached.
    if ((scriptingAST != null) && (scriptingAST.getParseContext() != null)
        && (scriptingAST.getParseContext().getScriptId() != null)) {
        scriptPrefix =
            "Executing script '" + scriptingAST.getParseContext().getScriptId().getTrimmedValue()
                + "' : ";
      }

    logger.info(scriptPrefix + infoPrefix + "  " + stepDescription);
    AppLog.logger.info(scriptPrefix + infoPrefix + "  " + stepDescription); 

  }
  
  /**
   * Falls back to the line label, which may be null, when the subclass cannot render itself as
   * text.
   */
  public String getDescription() {
      String stepDescription = "";
      try {
          stepDescription = asText(0);
        } catch (UnsupportedOperationException e) {
          stepDescription = lineLabel;
        }
      return stepDescription;
    
  }

  /**
   * Return the string value that is appropriate for logging.
   * 
   * @param objectToFormat
   * @return
   */
  protected final String getFormattedValueForLogging(final Object objectToFormat) {
    String theFormattedValue;

    if (objectToFormat instanceof String) {
      theFormattedValue = (String) objectToFormat;
    } else if (objectToFormat instanceof Double) {
      theFormattedValue = ((Double) objectToFormat).toString();
    } else if (objectToFormat instanceof BigDecimal) {
      theFormattedValue = ((BigDecimal) objectToFormat).toString();
    } else if (objectToFormat instanceof Integer) {
      theFormattedValue = ((Integer) objectToFormat).toString();
    } else if (objectToFormat instanceof Boolean) {
      theFormattedValue = ((Boolean) objectToFormat).toString();
    } else if (objectToFormat instanceof Document) {
      // A Document is formatted through its root element; any other type falls through to the
      // generic formatter.
      theFormattedValue = XMLUtils.formatXMLObject(((Document) objectToFormat).getDocumentElement());
    } else if (objectToFormat instanceof Element) {
      theFormattedValue = XMLUtils.formatXMLObject((Element) objectToFormat);
    } else {
      theFormattedValue = XMLUtils.formatXMLObject(objectToFormat);
    }

    return theFormattedValue;
  }

  private boolean isStatementDisabled = false;

  /**
   * Determine whether it is necessary to convert this statement to a comment.
   * 
   * @return
   */
  public final boolean isStatementDisabled() {
    return isStatementDisabled;
  }

  /**
   * Decide whether or not the statement will be treated as a comment line.
   * 
   * @param isDisabled
   */
  public final void setStatementDisabled(final boolean isDisabled) {
    isStatementDisabled = isDisabled;
  }

  /**
   * Determine whether traces should be logged on info, instead of debug.
   * 
   * @param executionContext
   * @return
   */
  private boolean shouldInfoLogTraces(final InvocationContext executionContext) {
    return shouldInfoLogTraces(executionContext, logger);
  }
  
  /**
   * Traces go to info when request tracing is on, or when the given logger has debug enabled.
   */
  protected static final boolean shouldInfoLogTraces(final InvocationContext executionContext, final Logger aLogger) {
      return executionContext.isRequestTracing()
              || aLogger.isDebugEnabled();
  }

  /**
   * Determine if a statement should be executed, using the convention that a statement starting with
   * "//" will be treated as a comment and not executed.
   * 
   * @param step
   * @return
   */
  public static boolean isStatementDisabled(final ScriptStep step) {
    // Only a leading "//" after trimming disables a step; null or blank text counts as enabled.
    String languageText = step.getDTO().getLanguageText();

    if (StringUtilities.isBlankOrNull(languageText)) {
      return false;
    }

    return languageText.trim().startsWith("//");
  }
  
  /**
   * Get the next sibling Action in the tree, or null if there is none.
   * @return
   */
  public Action getNextSibling() {
	  // Skips sibling nodes that carry no action and returns null after the last one. Requires the
	  // scripting AST to be set.
	  Action action = null;
	  ScriptingAST ast = getScriptingAST();
	  do
	  {
		  ast = (ScriptingAST) ast.getNextSibling();
		  if (ast == null) break;
		  action = ast.getAction();
	  } while (action == null);
	  return action;
  }
  

  /**
   * Accept a visit from a tree visitor.  The default implementation does nothing.
   */
  public void accept(ScriptTreeVisitor visitor) {}
  
  /**
   * Name of the field that is the destination of this action, or null if there is none.
   */
  public String getDestFieldName() {
	  return null;
  }
  
  protected  ScriptingAST getScriptingAST() {
      return scriptingAST;
  }
  
  protected String getGlobalVariable(final String varName) {
      return SessionHolder.getSession().getRequestContext().getVariable(varName);
  }
  protected String setGlobalVariable(final String varName, final String varValue) {
      return SessionHolder.getSession().getRequestContext().setVariable(varName, varValue);
  }
}
