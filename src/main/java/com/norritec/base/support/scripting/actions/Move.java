package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.DestinationFieldTypeLookup;
import com.norritec.base.api.lookup.SourceFieldTypeLookup;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * This is the implementation of the Move command.
 */
public final class Move extends Action 
{
    @SuppressWarnings("hiding")
    private static Logger logger = LoggerFactory.getLogger(Move.class);
    /**
     * Any character outside letters, digits and underscore is a non-word character. So
     * "seg@first_name" yields an attribute name and "seg@first-name" does not.
     */
    private static final Pattern HAS_NON_WORD_CHARACTER_PATTERN = Pattern.compile("\\W");
    private XPathExpression fromXPath = null;
    private AST fromExp;
    private final AST toExp;
    private final String[] pathSegmentStrings;
    private boolean isToVariable = false;
    private boolean isMovingNull = false;
    private boolean isFromLiteral = false;
    private boolean isEscape = false;
    private boolean isEvaluate = false;
    private boolean isEvaluateFrom = false;
    private boolean isToGlobal = false;
    private boolean isFromGlobal = false;
    private boolean isFromVariable = false;
    private final String lastSegmentAttributeTargetName;
    
    /**
     * Sole constructor.
     */
    public Move(AST toExp) 
    {
        this.toExp = toExp;
        // The segments must exist before the next call, because that call rewrites the last
        // element of this array in place.
        pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(toExp);
        // For segments ["a", "b@key"] this returns "key" and leaves the array as ["a", "b"].
        lastSegmentAttributeTargetName = extractLastSegmentAttributeName(pathSegmentStrings);
    }
        
    /** 
     * {@inheritDoc}
     */
    @Override
    protected AST privateInvoke(InvocationContext invocationContext, AST defaultNextExecutionNode) 
    {
        return privateInvoke(invocationContext, defaultNextExecutionNode, null);
    }
    
    /**
     * The given element becomes the move source. Only a null move takes precedence over it.
     */
    public AST invokeWithOverrideResult(InvocationContext invocationContext, AST defaultNextExecutionNode, Element overrideResultElement) 
    {
        return privateInvoke(invocationContext, defaultNextExecutionNode, overrideResultElement);
    }
    
    /**
     * Move by name has a special syntax - "@XXXXX" -- where you typically append the "@" value at the end of the path segment
     * with the "@XXXX" indicating the name of the target of the MoveByName call one would normally 
     * do a setAttribute on the Element.
     * 
     * The raw path must be modified in this case -- i.e. you have to strip the "@" part from the last segment.
     * You also need to store the attribute/element target.
     * 
     * 
     * @param pathSegmentStrings String array of path segments used by "Move Segment" processing.  
     * @return value of the attribute/property target.
     */
    public static String extractLastSegmentAttributeName(String[] pathSegmentStrings) 
    {
        if (pathSegmentStrings == null || pathSegmentStrings.length == 0) 
        {
            return null;
        }
        
        // Grab only the last segment which may indicate a move by name.  We need to remove
        // it from path segments.
        final String lastSegment = pathSegmentStrings[pathSegmentStrings.length-1];
            
        // We need to remove the segment if it is a Move by Name indicator 
        // (which is in the form "this-is-a-name@name-to-set-on").
        final int indexOfLastCharInString = lastSegment.length()-1;
        // The last "@" is used, so "a@b@c" gives the name "c" and leaves the segment "a@b". A
        // leading "@", as in "@id", gives "id" and leaves an empty segment.
        final int indexOfAtSign = lastSegment.lastIndexOf('@');
        
        // The at sign can't be missing or be the last character of the string.
        if (indexOfAtSign == -1 || indexOfAtSign == indexOfLastCharInString) 
        {
            return null;
        }
            
        // Make sure the substring is also a one-word name, if multiple words are involved, we have something
        // wrong as we can only perform an element "set" on a single word.
        final String potentialAttributeName = lastSegment.substring(indexOfAtSign + 1);
        if (StringUtilities.isBlankOrNull(potentialAttributeName)) 
        {
            return null;
        }
            
        final java.util.regex.Matcher hasNonWordCharMatcher = HAS_NON_WORD_CHARACTER_PATTERN.matcher(potentialAttributeName);
        final boolean hasNonWordCharacter = hasNonWordCharMatcher.find();
        if (hasNonWordCharacter) 
        {
            return null;
        }
        
        // Truncate the original string to only be the left hand side of the at symbol.
        pathSegmentStrings[pathSegmentStrings.length-1] = lastSegment.substring(0, indexOfAtSign);
        return potentialAttributeName;
    }
    
    public void setToVariable(boolean toVariable) 
    {
        this.isToVariable = toVariable;
    }
    
    public boolean isToVariable() 
    {
        return isToVariable;
    }
    
    public void setToGlobal(final boolean toGlobal)
    {
        this.isToGlobal = toGlobal;
    }
        
    public void setFromGlobal(final boolean fromGlobal)
    {
        this.isFromGlobal = fromGlobal;
    }
    
    public boolean isToGlobal()
    {
        return this.isToGlobal;
    }
    
    public boolean isFromGlobal()
    {
        return this.isFromGlobal;
    }
    
    public void setFromExp(AST fromExp) 
    {
        if (fromExp != null) 
        {
            // A null argument is ignored, and any earlier expression is kept.
            this.fromExp = fromExp;
            
            // remember that the source is a literal
            if (fromExp.getType() == 53) 
            {
                // The literal flag is set before the early return below, so it does not depend on
                // whether an XPath gets compiled.
                isFromLiteral = true;
            }
            
            // this token type needs no XPath expression
            if (fromExp.getType() == 20) 
            {
                // fromXPath stays null here. The instance asText then writes an empty source
                // unless the move is of null or from a global.
                return;
            }
            
            fromXPath = ParseContext.compileXPath(fromExp);
        }
    }
    
    public boolean isFromLiteral() 
    {
        return isFromLiteral;
    }

    protected AST privateInvoke(InvocationContext invocationContext, AST defaultNextExecutionNode, Element fromExternalGroupNode) 
    {
        final boolean shouldInfoLogTraces = shouldInfoLogTraces(invocationContext, logger);
        final DataAreas dataAreas = invocationContext.getDataAreas();

        // The source is evaluated outside the try block, so a failure here never reaches the step
        // reporter.
        final FromInfo fromInfoResultInfo = getFromResult(invocationContext, fromExternalGroupNode);
        Object fromResult = fromInfoResultInfo.getResult();

        if (logger.isDebugEnabled()) 
        {
            AppLog.logger.debug("Data areas values BEFORE move operation =>" + dataAreas.debugString());
        }
        
        ToResult toResultInfo = null;
        Exception ex = null;
        String targetString = null;
        
        try  
        {
            //
            // Move to a local variable.
            //
            targetString = this.toExp.getText();
            
            // Without evaluate this is the constructor-time target. With evaluate, the target text
            // is resolved first.
            final MoveTargetInfo targetInfo = getTargetInfo(invocationContext, targetString);
            
            // With evaluate set, a variable target is not written here. It goes through the
            // resolved target in the segment branch below.
            if (this.isToVariable && !isEvaluate) 
            {
                // A single element result is copied as the root of a new document,
                // so the variable holds a standalone element.
                if (invocationContext.canOptimizeXPathEvaluate() && fromResult instanceof Element) 
                {
                    final XMLDocument doc = new XMLDocument();
                    XMLNode newRoot = (XMLNode)doc.importNode((Element)fromResult, true);
                    doc.appendChild(newRoot);
                    fromResult = doc.getDocumentElement();
                }
                
                toResultInfo = new ToResult("variable", targetString);
                logFromExpressionEvaluationValue(shouldInfoLogTraces, fromResult);
                invocationContext.setLocalVariable(targetString, fromResult);
                AdvancedLoggerUtility.logToVariable(this.toExp, fromResult);
                return defaultNextExecutionNode;
            }
            else if(isToGlobal)
            {
                // Globals hold text only: an element contributes its text content, a list is
                // rejected and anything else contributes its toString. A null move arrives here as
                // the string "null".
                String value;
                if(fromResult instanceof Element)
                {
                    value = ((Element)fromResult).getTextContent();
                }
                else if(fromResult instanceof List)
                {
                	throw AdvancedLoggerUtility.raisedException(logger, "Cannot move a list element to a global context variable");
                }
                else
                {
                    value = fromResult == null ? "" : fromResult.toString();
                }
                toResultInfo = new ToResult("global", targetString);
                setGlobalVariable(targetString, value);
                return defaultNextExecutionNode;
            }
            else 
            {
                // Move to/from segment and move by name.
                MoveTargetSegment targetSegment = null;
                
                try 
                {
                    targetSegment = MoveTargetSegment.getTargetElements(targetInfo.getTargetPaths(), dataAreas, targetInfo.getTargetString(), invocationContext);
                } 
                catch (NoTargetSegmentByNameException e) 
                {
                    throw LoggedException.wrap(logger, "Unable to collect target element data for move command", e);
                }
                
                logFromExpressionEvaluationValue(shouldInfoLogTraces, fromResult);

                // Raw child segments have no schema metadata.
                final SchemaNodeMD nodeMetadata = targetSegment.getIsRawChildSegment() ? null : targetSegment.getNodeMetadata();
                
                // A move by name has a simple target element which will be set with the the "fromResult" as an attribute.
                // 
                // Move by name invocation.
                if (targetSegment.isMoveByName()) 
                {
                    // Moving null to a move by name target is not allowed.
                    if (this.isMovingNull) 
                    {
                        throw AdvancedLoggerUtility.raisedException(logger, "Cannot move 'null' to a 'move by name' target: " + this.toExp.getText());
                    }
                    
                    toResultInfo = new ToResult("moveByName", targetString);
                    // The whole source value goes to the single move-by-name target; there is no
                    // per-instance loop here.
                    final MoveByNameHelper byNameHelper = new MoveByNameHelper(fromResult, targetSegment, nodeMetadata, invocationContext, this.toExp.getText());
                    byNameHelper.invoke();
                }
                else 
                {
                    final MoveHelper helper = new MoveHelper(fromResult, nodeMetadata, targetSegment, invocationContext, this.isMovingNull, this.lastSegmentAttributeTargetName, this.toExp.toString());
                    final List<Element> instanceElements = targetSegment.getInstanceElements();
                    // The reported count is the number of target instances. With none, nothing is
                    // written and the count is 0.
                    toResultInfo = new ToResult("move", targetString, instanceElements.size());
                    
                    // One helper is reused, so each instance receives the same source value.
                    for (final Element targetElement : instanceElements) 
                    {
                        helper.invoke(targetElement);
                    }
                }
                
                return defaultNextExecutionNode;
            }
        }
        catch (final Exception e) 
        {
            // Kept only so the finally block can hand the failure to the reporter. The exception
            // still propagates unchanged.
            ex = e;
            throw e;
        }
        finally 
        {
            final ScriptStepReporter reporter = invocationContext.getStepReporter();
            if (reporter != null) 
            {
                // Runs on success and on failure. toResultInfo is null when the failure came
                // before a target type was chosen.
                reporter.executedMove(this, invocationContext, fromInfoResultInfo, toResultInfo, ex);
            }
        }
    }
    
    /**
     * 
     * Returns object represents some information about move from processing.  Used for an optional 
     * script step reporter.
     *
     */
    public static class FromInfo {
        private final Object result;
        private final String type;
        private final String info;
        private final int count;
        
        private FromInfo(final Object result, final String type, final String info) {
            this.result = result;
            this.type = type;
            this.info = info;
            
            // A collection reports its size. Anything else counts as 1, including a null move,
            // whose result is the string "null".
            if (result instanceof Collection<?>) {
                this.count = ((Collection<?>)result).size();
            } else {
                this.count = 1;
            }
        }
        
        /**
         * Actual FROM result - value to be moved to a target.  This is the value
         * taken either from XPath or from a variable.
         */
        public Object getResult() {
            return this.result;
        }
        
        /**
         * Gets type of from result - used for auditing.
         */
        public String getType() {
            return this.type;
        }
        
        /**
         * Gets information about from result - Variable name, XPath expression, etc. - used for auditing.
         */
        public String getInfo() {
            return this.info;
        }
        
        /**
         * If the result is a collection, this will indicate
         * the size of said collection.  Otherwise it's 1 because it indicates just a single object.
         */
        public int getCount() {
            return this.count;
        }
    }
    
    /**
     * 
     * Returns object represents some information about move to processing.  Used for an optional 
     * script step reporter.
     *
     */
    public static class ToResult
    {
        private final String type;
        private final String info;
        private final int count;
    
        private ToResult(final String type, final String info)
        {
            super();
            this.type = type;
            this.info = info;
            this.count = 1;
        }
        
        private ToResult(final String type, final String info, final int count)
        {
            super();
            this.type = type;
            this.info = info;
            this.count = count;
        }

        public String getType()
        {
            return this.type;
        }

        public String getInfo()
        {
            return this.info;
        }
        
        public int getCount()
        {
            return this.count;
        }
    }
    
    /**
     * Gets a value to move based on descriptive instructions such as evaluate, escape and other content to move from.
     * @param invocationContext Context to resolve values from.
     * @param fromExternalGroupNode Override if using external group moving to local group.
     * @return Result from moving.
     */
    private FromInfo getFromResult(final InvocationContext invocationContext, final Element fromExternalGroupNode) 
    {
        // The branches are tried in this order. So a null move beats an override element, a global
        // source beats evaluate and escape, and evaluate beats escape when both flags are set.
        Object fromResult;

        String type = "";
        String info = "";
        
        if (this.isMovingNull) 
        {
            // Null moves carry the string "null", not a Java null.
            return new FromInfo("null", "null", "");
        }
        else if (fromExternalGroupNode != null) 
        {
            return new FromInfo(fromExternalGroupNode, "externalGroupNode", "");
        }
        else if (this.isFromGlobal) 
        {
            return new FromInfo(getGlobalVariable(this.fromExp.getText()), "Global", this.fromExp.getText());
        }
        else if (isEvaluateFromPath()) 
        {
            // The value found at the path is itself a path. If "x" holds "a/b", the result is the
            // value at "a/b".
            final String pathToExecute = invocationContext.evaluateSingleResult(this.fromXPath);
            
            if (pathToExecute == null) 
            {
                throw AdvancedLoggerUtility.raisedException(logger, "Evaluate failed.  \"" + this.fromExp.getText() + "\" does not exist.");
            }
            
            fromResult = getEvaluateResult(invocationContext, pathToExecute);
            type = "fromPath";
            info = this.fromXPath.getText();
            
            return new FromInfo(fromResult, type, info);
        }
        else if (isEvaluateFromVariable()) 
        {
            final Object variablePathToExecute = invocationContext.getVariableValue(this.fromExp.getText());
            
            if (variablePathToExecute == null) 
            {
                // A variable with no value stops the move rather than falling back to another
                // source.
                throw AdvancedLoggerUtility.raisedException(logger, "Evaluate failed.  Variable $" + this.fromExp.getText() + " is undeclared.");
            }
            
            fromResult = getEvaluateResult(invocationContext, variablePathToExecute);
            type = "fromVariable";
            info = this.fromExp.getText();
            
            return new FromInfo(fromResult, type, info);
        }
        else if (isEscapeFromPath()) 
        {
            final String pathToEscape = invocationContext.evaluateSingleResult(this.fromXPath);
            
            if (pathToEscape == null) 
            {
                throw AdvancedLoggerUtility.raisedException(logger, "Escape failed.  \"" + this.fromExp.getText() + "\" does not exist.");
            }
            
            // The text found at the path is HTML-escaped, not evaluated a second time.
            return new FromInfo(WebStringUtilities.asHTML(getStringValue(pathToEscape)), "escapedFromPath", this.fromXPath.getText());
        }
        else if (isEscapeFromVariable()) 
        {
            final Object variablePathToEscape = invocationContext.getVariableValue(this.fromExp.getText());
            
            if (variablePathToEscape == null) 
            {
                throw AdvancedLoggerUtility.raisedException(logger, "Escape failed.  Variable $" + this.fromExp.getText() + " is undeclared.");
            }
            
            return new FromInfo(WebStringUtilities.asHTML(getStringValue(variablePathToEscape)), "escapedFromVariable", this.fromExp.getText());
        }
        else 
        {
            // The plain case: the compiled source expression is evaluated once.
            fromResult = invocationContext.evaluateExpression(this.fromXPath);
            AdvancedLoggerUtility.logFromVariable(this.fromXPath, fromResult);
            type = "expression";
            info = this.fromXPath.getText();
            
            return new FromInfo(fromResult, type, info);
        }
    }

    /**
     * Given a string path and an invocation context, collect a result as we "evaluate through" for Move.
     * @param invocationContext Context for data resolution.
     * @param resolvedNode Value whose text is the path to evaluate.
     * @return Result of evaluating the resolved path.
     */
    private Object getEvaluateResult(final InvocationContext invocationContext, final Object resolvedNode) 
    {
        // getStringValue throws on anything but a string, attribute or element, so the first value
        // must be one of those.
        final String resolvedPath = getStringValue(resolvedNode);
        // The path is compiled at run time from data, not at parse time.
        final XPathExpression resolvedExpression = new XPathExpression(resolvedPath);
        return invocationContext.evaluateExpression(resolvedExpression);
    }

    /**
     * Given an input string targetString, determine if we require actual processing.
     * For simple cases where we don't do Evaluate and have just a raw string for moving to,
     * we can move the string to the target.
     * 
     * @param invocationContext Context for access to variables.
     * @param targetString Passed in "To" string - starting. 
     * @return Determined target to move to.
     */
    private MoveTargetInfo getTargetInfo(final InvocationContext invocationContext, final String targetString) 
    {
        if (!isEvaluate) 
        {
            // Without evaluate, the precomputed segments are used, with any "@name" already
            // stripped.
            return new MoveTargetInfo(targetString, this.pathSegmentStrings);
        }
        
        final String tempString = targetString;
        Object varValue;

        // This target string may be variable or have an XPath.
        if (this.isToVariable) 
        {
            varValue = invocationContext.getVariableValue(tempString);
        }
        else 
        {
            final XPathExpression targetXPath = new XPathExpression(targetString);
            varValue = invocationContext.evaluateSimpleXPath1SingleResult(targetXPath);
        }
        
        // A missing value keeps the current target string.
        if (varValue == null) 
        {
            return new MoveTargetInfo(tempString, this.pathSegmentStrings);
        }
        
        // String, element and attribute targets are all turned into text and split into segments
        // again. Every other type falls through and keeps the original target.
        if (varValue instanceof String || varValue instanceof Element) 
        {    
            final String newTempString = getStringValue(varValue);
            // These segments do not pass through extractLastSegmentAttributeName, so
            // lastSegmentAttributeTargetName still reflects the constructor-time target.
            return new MoveTargetInfo(newTempString, MoveTargetSegment.getPathSegmentStrings(newTempString));
        }
        // Attributes are supported as targets as well.
        else if (varValue instanceof Attr) {
            final String newTempString = getStringValue(varValue);
            return new MoveTargetInfo(newTempString, MoveTargetSegment.getPathSegmentStrings(newTempString));
        }
        
        // Just return the original target string and path segment if Evaluate resolves NOT to a String,
        // element or attribute.
        return new MoveTargetInfo(tempString, this.pathSegmentStrings);
    }

    /**
     * Resolves a string, attribute or element value to its text.
     *  
     * @param varValue Value to resolve.
     * @return Text of the value.
     */
    private String getStringValue(final Object varValue) 
    {
        // Callers check for null before calling.
        if (varValue instanceof String) 
        {
            return (String)varValue;
        }
        else if (varValue instanceof Attr) 
        {
            return ((Attr)varValue).getValue();
        }
        else if (varValue instanceof Element) 
        {
            return XMLUtils.getText((Element)varValue);
        }
        
        throw AdvancedLoggerUtility.raisedException(logger, "Result of evaluation cannot be resolved to a valid path.  Result: " + varValue.toString());
    }

    /**
     * Log from expression evaluation operation if trace logging was on.
     * @param shouldInfoLogTraces Log flag.
     * @param fromResult Move from value result (could be actual custom element, attribute or simple value).
     */
    private void logFromExpressionEvaluationValue(final boolean shouldInfoLogTraces, final Object fromResult) {
        if (shouldInfoLogTraces) {
            AppLog.logger.info("Evaluating "
                                + this.fromExp
                                + "   value=>" 
                                + getFormattedValueForLogging(fromResult)
                                + "\n" 
                                + "to local variable " 
                                + this.toExp);
        }
    }
    
    public void setMovingNull(final boolean movingNull)
    {
        this.isMovingNull = movingNull;
    }

    public boolean isMovingNull() 
    {
        return this.isMovingNull;
    }

    public void setEvaluate(final boolean isEvaluate) 
    {
        this.isEvaluate = isEvaluate;
    }

    public void setEvaluateFrom(final boolean isEvaluate) 
    {
    	this.isEvaluateFrom = isEvaluate;
    }

    public void setEscape(final boolean isEscaped) 
    {
    	this.isEscape = isEscaped;
    }

    public boolean isEvaluate() 
    {
        return this.isEvaluate;
    }
    
    /** If is evaluate, check If the "from" operation is "from" a variable.
     */
    public boolean isEvaluateFromVariable() 
    {
        // Token type 19 decides between the variable and path forms. Every other token type counts
        // as a path.
        return this.isEvaluateFrom && this.fromExp.getType() == 19;
    }
    
    /** If is evaluate, check If the "from" operation is "from" a path.
     */
    public boolean isEvaluateFromPath() 
    {
        return this.isEvaluateFrom && this.fromExp.getType() != 19;
    }

    /** If is escape, check if the "from" operation is "from" a variable.
     */
    public boolean isEscapeFromVariable() 
    {
        return this.isEscape && this.fromExp.getType() == 19;
    }
    
    /** If is escape, check If the "from" operation is "from" a path.
     */
    public boolean isEscapeFromPath() 
    {
        return this.isEscape && this.fromExp.getType() != 19;
    }
    
    /**
     * This method writes out this Move Action as text.
     * @param ScriptStep step : ScriptStep which represents this Move Action
     * @return : String which represents this Move Action
     */
    public static String asText(final ScriptStep step, final int indentLevel)
    {
        final boolean isStatementDisabled = Action.isStatementDisabled(step);
        
        return asText(isStatementDisabled,
                      getFromString(step),
                      getToString(step),
                      step.getSortSequence().toString(),
                      indentLevel);
    }
    
    private static String asText(final boolean isStatementDisabled,
                                 final String fromString,
                                 final String toString,
                                 final String lineLabel,
                                 final int indentLevel)
    {
        final StringBuffer resultString = new StringBuffer();
        
        // Produces text such as: move "$X" to $$Y; and the line label and indent are added below.
        resultString.append("move")
                    .append(" ")
                    .append(fromString)
                    .append(" to")
                    .append(" ")
                    .append(toString)
                    .append(";");

        return writeTextLine(prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()),
                             indentLevel);
    }

    /**
     * This method writes out the "from" string of this Move Action.
     * @param ScriptStep step : ScriptStep which represents this Move Action
     * @return : String which represents the "from" string of this Move Action
     */
    private static String getFromString(final ScriptStep step)
    {
        final StringBuffer resultString = new StringBuffer();

        final SourceFieldTypeLookup sourceFieldType = step.getSourceFieldType();
        if (sourceFieldType.isTemporaryStorage())
        {
            // Temporary-storage sources are written in quotes with "$" inside. Temporary-storage
            // targets get a bare "$".
            resultString.append("\"$" + step.getSourceFieldName() + "\"");
        }
        else if (sourceFieldType.isContextVariable())
        {
            resultString.append("$$" + step.getSourceFieldName());
        }
        else if (sourceFieldType.isPredefinedValue())
        {
            // Predefined values are written as single-quoted literals.
            resultString.append("'" + step.getSourceFieldValue() + "'");
        }
        else
        {
            resultString.append("\"" + step.getSourceFieldName() + "\"");
        }
        
        return resultString.toString();
    }
    
    /**
     * This method writes out the "to" string of this Move Action.
     * @param ScriptStep step : ScriptStep which represents this Move Action
     * @return : String which represents the "to" string of this Move Action
     */
    private static String getToString(final ScriptStep step)
    {
        final StringBuffer resultString = new StringBuffer();

        final DestinationFieldTypeLookup destinationFieldType = step.getDestinationFieldType();
        if (destinationFieldType.isTemporaryStorage())
        {
            resultString.append("$" + step.getDestinationFieldName());
        }
        else if (destinationFieldType.isContextVariable())
        {
            resultString.append("$$" + step.getDestinationFieldName());
        }
        else 
        {
            resultString.append("\"" + step.getDestinationFieldName() + "\"");
        }
        
        return resultString.toString();
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String asText(final int indentLevel, final Map<BigInteger, BigInteger> newSequenceMapping) 
    {
        String fromText;
        if (this.isMovingNull) 
        {
            fromText = "null";
        }
        else if (this.isFromGlobal)
        {
            fromText = "$$" + this.fromExp.getText();
        }
        else if (this.fromXPath != null) 
        {
            // A variable source is written as "$name"; otherwise the compiled expression's script
            // text is used.
            fromText = this.isFromVariable ? "$" + this.fromExp.getText() : this.fromXPath.getScriptText();
        }
        else
        {
            fromText = "";
        }
        
        // Only one wrapper is written. Evaluate wins when both flags are set, as it does at run
        // time.
        if (this.isEvaluateFrom) 
        {
            fromText = "evaluate(" + fromText + ")";
        }
        else if (this.isEscape) 
        {
            fromText = "escape(" + fromText + ")";
        }
        
        String toText;
        if (this.isToVariable) 
        {
            toText = "$" + this.toExp.getText();
        }
        else if(this.isToGlobal)
        {
            toText = "$$" + this.toExp.getText();
        }
        else if (this.toExp.getType() == 53) 
        {
            // Type 53 targets are written without added quotes.
            toText = this.toExp.getText();
        }
        else
        {
            toText = "\"" + this.toExp.getText() + "\"";
        }

        if (this.isEvaluate) 
        {
            toText = "evaluate(" + toText + ")";
        }

        return asText(this.isStatementDisabled(),
                      fromText,
                      toText,
                      this.getLineLabel(newSequenceMapping),
                      indentLevel);
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldLogAfterResults() 
    {
        return true;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void accept(final ScriptTreeVisitor visitor)
    {
        visitor.visitMoveAction(this);
    }

    /**
     * Get source field.  This is null if it is moving null.
     * @return Move "from" source.
     */
    public String getSourceFieldName() 
    {
        if (this.isMovingNull) 
        {
            return null;
        }
        
        // Needs a compiled source expression, which setFromExp does not create for token type 20.
        String fieldName = this.fromXPath.getScriptText();

        // Remove leading and trailing quotes on literal values (e.g. 'abc').
        if (this.fromXPath.isLiteralValue()) 
        {
            // Exactly one character is removed from each end: 'abc' gives abc, and "PER" gives
            // PER. Any other text is returned as is.
            fieldName = fieldName.substring(1, fieldName.length()-1);
        }
        // Remove leading and trailing quotes on simple field values (e.g. "PER").
        else if (fieldName.startsWith("\"") && fieldName.endsWith("\"")) 
        {
            fieldName = fieldName.substring(1, fieldName.length()-1);
        }
        
        return fieldName;
    }

    /**
     * Get destination field name.
     * @return Target destination.
     */
    @Override
    public String getDestFieldName() 
    {
        return this.toExp.getText();
    }
    
    /**
     * @return True if "from" expression is variable.
     */
    public boolean isFromVariable() 
    {
        return this.isFromVariable;
    }
    
    /**
     * Keeps track of the input being a variable or not.
     * @param isFromVariable True if the "from" expression is a variable.
     */
    public void setFromVariable(final boolean isFromVariable) 
    {
        this.isFromVariable = isFromVariable;
    }

}
