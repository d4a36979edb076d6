/*
 * Implements the script terminate statement, which ends script execution in one of two ways. A
 * plain terminate throws NormalTerminationException. After setErrorInfo, invoking the action
 * builds a ServerMessage from the error category, the error number and the parameter expressions,
 * then throws it inside an ApplicationError. setErrorInfo and addParameter must be called while
 * the statement is built, before the action runs, because privateInvoke and asText only read the
 * fields they fill. The asText methods turn the statement back into script text for display.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptVariableContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.base.support.scripting.parsers.ScriptVocabularyTokenTypes;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.NonWrappingException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class Terminate extends Action {

    private final static Logger logger = LoggerFactory.getLogger(Terminate.class);

    // boolean that says whether an error should be thrown
    private boolean withError;

    // optional category
    private BigInteger errorCat;

    // optional error number
    private BigInteger errorNbr;

    // optional xpath that positions to the field to be highlighted
    private AST elementNameAST;

    // XPath expressions that contain values for parameters in the ServerMessage
    private final List<XPathExpression> messageParmExpressions = new ArrayList<XPathExpression>();

    /**
     * Needed to set up all this error info
     */
    public void setErrorInfo(AST errorCatAST, AST errorNbrAST, AST elementNameAST) {
        // Calling this is the only way to switch the action into error mode; new BigInteger throws
        // NumberFormatException if either token's text is not an integer.
        withError = true;
        this.errorCat = new BigInteger(errorCatAST.toString());
        this.errorNbr = new BigInteger(errorNbrAST.toString());
        this.elementNameAST = elementNameAST;

    }

    /**
     * This never returns normally, since both branches throw; pending log entries are cleaned up
     * first in either case.
     */
    protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
        // AdvancedLoggerUtility may still have suspended logging that it has to flush
        // out if
        // there's logging going on we need to clean up.
        AdvancedLoggerUtility.cleanUpLogForTerminate();
        if (withError) {
            // build up Error Based on enhanced error terminate
            // parse error category, number, then optional parameters
            ServerMessageFactory serverMessageFactory = ServerMessageFactory.Factory
                    .newInstance();

            MessageParameters messageParameters = new MessageParameters();

            // Slots that addParameter padded with null still add a null raw string, so later
            // parameters keep their numbers; with only %2 defined, the list is [null, expr] and
            // parameter 1 goes in as null.
            Iterator<XPathExpression> iter = messageParmExpressions.iterator();
            while (iter.hasNext()) {
                XPathExpression xpathExpression = iter.next();
                if (xpathExpression == null) {
                    messageParameters.addRawString(null);
                    continue;
                }
                String expressionResult = executionContext.evaluateSingleResult(xpathExpression);
                String parmValue = (expressionResult == null) ? null : expressionResult;

                addToMessageParameters(xpathExpression, executionContext, messageParameters,
                        parmValue);

            }

            // The category wraps errorCat, while the number is passed as an int taken from
            // errorNbr.
            ServerMessage serverMessage = serverMessageFactory.createMessage(
                    new MessageCategory_Id(errorCat), errorNbr.intValue(), messageParameters);

            // set errorElementID to identify the element that error is associated with
            if (elementNameAST != null) {
                // The error element path is set only when the statement named an element.
                serverMessage.setErrorElementPath(getErrorElementName(executionContext));
            }

            // suspended log entries needs to be flushed out
            AdvancedLoggerUtility.cleanUpLogForTerminateWithError();

            throw new ApplicationError(serverMessage);

        } else {
            // A normal terminate is simply about throwing an exception that we later catch to stop
            // script processing
            throw new NormalTerminationException();
        }
    }

    /**
     * Picks how one evaluated value enters the message: literals and empty values go in raw; $
     * constants that ScriptVariableContext supports become typed session values; other $ names and
     * function calls go in raw; anything else is looked up as a schema field, which formats the
     * value itself.
     */
    public void addToMessageParameters(XPathExpression xpathExpression,
            InvocationContext executionContext, MessageParameters messageParameters,
            String parmValue) {
        // Check first to see if the XPath expression returned a literal or empty value. If so,
        // just add the text as is.
        if (xpathExpression.isLiteralValue() || StringUtilities.isEmptyOrNull(parmValue)) {
            messageParameters.addRawString(parmValue);
        } else {
            // The script text may carry surrounding double quotes, which must be removed before
            // the $ and function tests below.
            String xpathParam = trimmedXpath(xpathExpression.getScriptText());

            // Is it a context variable (i.e. $PROCESS-DATE) or an ordinary xpath expression
            if (xpathParam.startsWith("$")) {
                String contextVar = xpathParam.substring(1);
                if (ScriptVariableContext.isSupportedConstant(contextVar)) {
                    addToMessageContextVariables(messageParameters, contextVar, parmValue);
                } else {
                    messageParameters.addRawString(parmValue);
                }
            } else if (xpathParam.indexOf('(') > -1 && xpathParam.endsWith(")")) {
                // Look for a function expression.
                messageParameters.addRawString(parmValue);
            } else {
                // Raw schema nodes cannot format a value, so the evaluated string is used
                // unchanged.
                SchemaNodeMD schemaNodeMD = getSchemaFieldMDFromXpath(xpathParam, executionContext);
                if (schemaNodeMD instanceof SchemaRawMD) {
                    messageParameters.addRawString(parmValue);
                    return;
                }
                // A node that is neither raw nor a field makes this cast throw ClassCastException;
                // a null node passes the cast and is reported just below.
                SchemaFieldMD schemaFieldMD = (SchemaFieldMD) schemaNodeMD;
                if (schemaFieldMD == null) {
                    throw LoggedException.raised(
                            logger,
                            "Unable to find a schema field for xpath " + xpathParam
                                    + " to convert the raw parameter '" + parmValue
                                    + "' to add to error message "
                                    + new Message_Id(new MessageCategory_Id(errorCat), errorNbr));
                }

                // The expression is evaluated a second time to get the DOM element, which is
                // converted to dom4j for the field metadata; this is null when the result is not
                // an Element.
                Element element = getElementName(xpathExpression, executionContext);

                schemaFieldMD.addAsParameter(messageParameters,
                        XMLUtils.convertToDom4JElement(element));
            }
        }
    }

    /**
     * Names are matched case-insensitively; the four date names add localizable date or date-time
     * values from the session, USER and LANGUAGE add raw strings, and any other supported name
     * falls back to the already evaluated value.
     */
    private void addToMessageContextVariables(MessageParameters messageParameters,
            String contextVar, String parmValue) {
        Session session = SessionHolder.getSession();
        if (contextVar.equalsIgnoreCase("PROCESS-DATE")) {
            messageParameters.addLocalizableValue(session.getProcessDateTime().getDate());
        } else if (contextVar.equalsIgnoreCase("CURRENT-DATE")) {
            messageParameters.addLocalizableValue(session.getSystemDateTime().getDate());
        } else if (contextVar.equalsIgnoreCase("PROCESS-DTTM")) {
            messageParameters.addLocalizableValue(session.getProcessDateTime());
        } else if (contextVar.equalsIgnoreCase("CURRENT-DTTM")) {
            messageParameters.addLocalizableValue(session.getSystemDateTime());
        } else if (contextVar.equalsIgnoreCase("USER")) {
            messageParameters.addRawString(session.getRequestContext().getUserId());
        } else if (contextVar.equalsIgnoreCase("LANGUAGE")) {
            messageParameters.addRawString(session.getRequestContext().getLanguageCode());
        } else {
            messageParameters.addRawString(parmValue);
        }
    }

    /**
     * For "a/b/c", nodePath becomes "b/c"; with no "/", indexOf gives -1, so nodePath is the whole
     * xpath. The first path segment selects the data area schema that is searched for nodePath.
     */
    private SchemaNodeMD getSchemaFieldMDFromXpath(String xpath, InvocationContext executionContext) {
        String nodePath = "";
        String[] pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(xpath);
        nodePath = xpath.substring(xpath.indexOf("/") + 1);

        SchemaMD schemaMD = executionContext.getDataAreas().getSchemaForDataArea(
                pathSegmentStrings[0]);

        SchemaNodeMD nodeMD = schemaMD.findNodeMDForPath(nodePath);

        return nodeMD;
    }

    /**
     * Only one enclosing pair of double quotes is stripped: "x" becomes x, and text without both
     * quotes is returned unchanged.
     */
    private String trimmedXpath(String xpath) {
        if (xpath.startsWith("\"") && xpath.endsWith("\"")) {
            return xpath.substring(1, xpath.length() - 1);
        } else {
            return xpath;
        }
    }

    /**
     * Any result that is not a DOM Element, including a null expression, gives null.
     */
    private Element getElementName(XPathExpression xpathExpression,
            InvocationContext executionContext) {
        if (xpathExpression == null) {
            return null;
        } else {
            Object elemName = executionContext.evaluateExpression(xpathExpression);
            if (elemName instanceof Element) {
                return (Element) elemName;
            } else {
                return null;
            }
        }
    }

    /**
     * This is how the list gets built: %1 = xpath. We *KNOW* that we can only go up from %1, so we
     * can add on a parameter and then dump the AST into the list at position parmNumber-1.
     */
    public void addParameter(AST parmNumberAST, AST expressionAST) {
        // Parameter numbers are 1-based: %3 on an empty list pads it to [null, null, null] and
        // then fills index 2. Repeating a number overwrites that slot, and %0 makes set(-1) throw
        // IndexOutOfBoundsException.
        int parmNumberInt = Integer.parseInt(parmNumberAST.toString());
        while (messageParmExpressions.size() < parmNumberInt) {
            messageParmExpressions.add(null);
        }
        XPathExpression expressionXPath = ParseContext.compileXPath(expressionAST);
        messageParmExpressions.set(parmNumberInt - 1, expressionXPath);
    }
    
    /**
     * Renders a stored ScriptStep rather than a built action; the step's edit data area text is
     * shown as the error text.
     */
    public static String asText(ScriptStep step, int indentLevel) {
        return asText(isStatementDisabled(step), step.getSortSequence().toString(),
                indentLevel, step.getTerminate().isError(), step.getEditDataArea());
    }

    private static String asText(boolean isStatementDisabled, String lineLabel,
            int indentLevel, boolean withError, String errorText) {

        StringBuffer resultString = new StringBuffer();

        resultString.append("terminate");
        if (withError) {
            // The asText output is for display purposes only
            resultString.append(" with error (");
            // The error text must be non-null whenever withError is true; newlines become spaces
            // so the statement stays on one output line.
            String editData = errorText.trim();
            resultString.append(editData.replace('\n', ' '));
            resultString.append(")");
        }
        resultString.append(";");

        return Action.writeTextLine(
                Action.prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()),
                indentLevel);
    }

    /**
     * Rebuilds the error clause, for example "10, 5 %1='x' %2=\"a/b\" %3=": literal expressions
     * are written as is, others are wrapped in double quotes, and padded null slots print nothing
     * after the equals sign.
     */
    public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
        String errorText;
        if (withError) {
            errorText = errorCat.toString() + ", " + errorNbr.toString();
            for (int i = 0; i < messageParmExpressions.size(); i++) {
                XPathExpression messageParmExpression = messageParmExpressions.get(i);
                String expressionText = "";
                if (messageParmExpression != null) {
                    if (messageParmExpression.isLiteralValue()) {
                        expressionText += messageParmExpression.getText();
                    } else {
                        expressionText += "\"" + messageParmExpression.getText() + "\"";
                    }
                }
                errorText += " %" + (i + 1) + "=" + expressionText;
            }
            if (elementNameAST != null) {
                // Passing a null context makes getErrorElementName use its text-rendering branch
                // instead of evaluating anything.
                errorText += " element=" + getErrorElementName(null);
            }
        } else {
            errorText = null;
        }
        return Terminate.asText(isStatementDisabled(), getLineLabel(newSequenceMapping),
                indentLevel, withError, errorText);
    }

    protected boolean shouldLogAfterResults() {
        return true;
    }

    /**
     * The private constructor means only Terminate can create this exception, which the
     * surrounding script execution must catch to end processing without an error.
     */
    public static final class NormalTerminationException extends RuntimeException implements
            NonWrappingException {
        private NormalTerminationException() {
            super(
                    "The script terminated normally.  This exception should be trapped at the top level of script execution");
        }
    }

    @Override
    public void accept(ScriptTreeVisitor visitor) {
        // Double dispatch: the visitor receives this action through its terminate-specific method.
        visitor.visitTerminate(this);
    }

    /**
     * With a context, a quoted-string token is compiled and evaluated as XPath and the resulting
     * element's text content is returned, a non-Element result gives an empty name, and other
     * tokens have their single quotes removed. Without a context, the text is only rendered:
     * literal-string tokens as is and other tokens inside double quotes.
     */
    private String getErrorElementName(InvocationContext executionContext) {
        if (elementNameAST == null) {
            return "";
        } else {
            String name = "";

            if (executionContext != null) {
                /** execution mode */
                if (elementNameAST.getType() == ScriptVocabularyTokenTypes.QUOTED_STRING) {
                    Object result = executionContext.evaluateExpression(ParseContext
                            .compileXPath(elementNameAST));

                    if (result instanceof Element) {
                        name = ((Element) result).getTextContent();
                    }
                } else {
                    name = elementNameAST.getText().replace("'", "");
                }
            } else {
                /** compile mode */
                if (elementNameAST.getType() == ScriptVocabularyTokenTypes.LITERAL_STRING) {
                    name = elementNameAST.getText();
                } else {
                    name = "\"" + elementNameAST.getText() + "\"";
                }
            }

            return name;
        }
    }
}
