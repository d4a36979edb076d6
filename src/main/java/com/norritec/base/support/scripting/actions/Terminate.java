/*
 * Stops script execution by always throwing: NormalTerminationException for the plain variant, or
 * an ApplicationError carrying a server message once setErrorInfo has switched on the error
 * variant. Parameter expressions registered through addParameter are evaluated in position order,
 * and addToMessageParameters converts each value depending on whether it is a literal, a context
 * variable, a function call or a schema field path. When an error element is configured, a name
 * starting with "$" is resolved through getListPKFromXpath, which gathers the list's prime key
 * values and stores the list path in listName for privateInvoke to read straight afterwards.
 * asText renders the step as script text, either from a stored ScriptStep or from this action's
 * own fields.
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
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.NonWrappingException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The terminate action of a script simply allows a user to insert an error message that will appear to the end user.
 * 
 */
public class Terminate

extends Action {

	/**
	 * Logging destination.
	 */
	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(Terminate.class);

	private static final String SLASH = "/";

	/**
	 * Attribute of the expanded schema node that must equal "list" (ignoring case) before prime
	 * keys are collected.
	 */
	private static final String TYPE = "type";

	/**
	 * Prime key fields whose suppress attribute is "true" (ignoring case) are left out of the key
	 * map.
	 */
	private static final String SUPPRESS = "suppress";

	/**
	 * Written by getListPKFromXpath as the list element's node name plus any subpath after the
	 * variable, and read by privateInvoke right after that call, so it only ever holds the path
	 * from the most recent lookup.
	 */
	private String listName = null;

	/** A bit to distinguish the two variants of terminate. */
	private boolean withError;
	
	/** The major category of the message. */
	private BigInteger errorCat;
	
	/** The minor number of the message. */
	private BigInteger errorNbr;

	/**
	 * A null value means the message gets neither an error element path nor prime keys; its token
	 * type decides how getErrorElementName resolves it.
	 */
	private AST elementNameAST;
	
	/** The expressions evaluating to the parameters of the message. */
	private final List<XPathExpression> messageParmExpressions = new ArrayList<XPathExpression>();
	
	/**
	 * Turns this action into the error variant of terminate, with the given message and error element.
	 */
	public void setErrorInfo(AST errorCatAST, AST errorNbrAST, AST elementNameAST) {
		// Both AST texts are parsed as decimal integers, so non-numeric text throws
		// NumberFormatException. Without this call withError stays false and the action terminates
		// normally.
		withError = true;
		errorCat = new BigInteger(errorCatAST.toString());
		errorNbr = new BigInteger(errorNbrAST.toString());
		this.elementNameAST = elementNameAST;
	}

	/**
	 * Builds the error message and throws an ApplicationError. If this is the normal termination variant of
	 * terminate, then throws a NormalTerminationException.
	 * 
	 * @param executionContext
	 *            The context in which the action is executed.
	 * @param defaultNextExecutionNode
	 *            The position of this action in the AST after execution.
	 * @return The AST node represents the action to be executed next
	 */
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {

		// Runs before the branch, so the log cleanup happens for both variants.
		AdvancedLoggerUtility.cleanUpLogForTerminate();

		if (withError) {
			ServerMessageFactory serverMessageFactory = ServerMessageFactory.Factory.newInstance();

			MessageParameters messageParameters = new MessageParameters();
			// Parameters are added by list position: a gap left by addParameter becomes a null raw
			// string, so later parameters keep their %n numbers.
			Iterator<XPathExpression> iter = messageParmExpressions.iterator();
			while (iter.hasNext()) {
				XPathExpression xpathExpression = iter.next();
				if (xpathExpression == null) {
					messageParameters.addRawString(null);
					continue;
				}
				String expressionResult = executionContext.evaluateSingleResult(xpathExpression);

				String parmValue = (expressionResult == null ? null : expressionResult);
				addToMessageParameters(xpathExpression, executionContext, messageParameters, parmValue);
			}
			// Only the int value of the message number is used here; BigInteger.intValue keeps the
			// low-order 32 bits.
			ServerMessage serverMessage = serverMessageFactory.createMessage(new MessageCategory_Id(errorCat),
					errorNbr.intValue(), messageParameters);
			if (elementNameAST != null) {
				// Trimmed so that surrounding blanks do not defeat the "$" test.
				String errorElementName = getErrorElementName(executionContext).trim();
				if (!errorElementName.isEmpty() && errorElementName.startsWith("$")) {
					// A "$" name refers to a list script variable; if no prime keys are found,
					// neither the keys nor listName are set, and the message carries no element
					// path.
					HashMap primeKeys = getListPKFromXpath(errorElementName, executionContext);
					if (!primeKeys.isEmpty()) {
						serverMessage.setPrimeKeys(primeKeys);
						serverMessage.setErrorElementPath(listName);
					}
				}
				else

				{
					// Any other name, including an empty one, is used as the error element path as
					// it stands.
					serverMessage.setErrorElementPath(errorElementName);
				}
			}
			AdvancedLoggerUtility.cleanUpLogForTerminateWithError();
			throw new ApplicationError(serverMessage);
		}
		else {
			// Carries no message; it ends the script without an error.
			throw new NormalTerminationException();
		}
	}

	/**
	 * Adds the given parameter value to the message parameters, converting it according to the schema field or
	 * context variable the expression refers to.
	 * 
	 * @param xpathExpression
	 * @param executionContext
	 * @param messageParameters
	 * @param parmValue
	 */
	public void addToMessageParameters(XPathExpression xpathExpression, InvocationContext executionContext,
			MessageParameters messageParameters, String parmValue) {
		// Literals and null or empty values are passed unconverted, so no schema lookup is
		// attempted for them.
		if (xpathExpression.isLiteralValue() || StringUtilities.isEmptyOrNull(parmValue)) {
			messageParameters.addRawString(parmValue);
		}
		else {
			// Surrounding double quotes are removed, e.g. "\"parm/amount\"" becomes parm/amount,
			// before the prefix and shape checks.
			String xpathParam = trimmedXpath(xpathExpression.getScriptText());
			if (xpathParam.startsWith("$")) {
				String contextVar = xpathParam.substring(1);
				// Only supported constants get typed handling; other script variables go in as raw
				// strings.
				if (ScriptVariableContext.isSupportedConstant(contextVar)) {
					addToMessageContextVariables(messageParameters, contextVar, parmValue);

				}
				else {
					messageParameters.addRawString(parmValue);
				}
			}
			else if (xpathParam.indexOf('(') > -1 && xpathParam.endsWith(")")) {
				// Text containing '(' and ending in ')' is treated as a function call, e.g.
				// concat(a, b), so its value is added raw.
				messageParameters.addRawString(parmValue);
			}
			else {
				// Anything else is treated as a data area path; a raw schema node takes the value
				// unconverted.
				SchemaNodeMD schemaNodeMD = getSchemaFieldMDFromXpath(xpathParam, executionContext);

				if (schemaNodeMD instanceof SchemaRawMD) {
					messageParameters.addRawString(parmValue);
					return;
				}
				SchemaFieldMD schemaFieldMD = (SchemaFieldMD) schemaNodeMD;

				// A null node means nothing in the data area schema matches the path; the error
				// names the path, the value and the message id.
				if (schemaFieldMD == null) {
					throw LoggedException.raised(logger, "Unable to find a schema field for xpath " + xpathParam
							+ " to convert the raw parameter '" + parmValue + "' to add to error message "
							+ new Message_Id(new MessageCategory_Id(errorCat), errorNbr));
				}
				// The evaluated DOM element is converted to dom4j so the field metadata can add a
				// typed parameter; getElementName returns null when the expression does not yield
				// an Element.
				Element element = getElementName(xpathExpression, executionContext);
				schemaFieldMD.addAsParameter(messageParameters, XMLUtils.convertToDom4JElement(element));

			}
		}
	}

	/**
	 * @param messageParameters
	 * @param contextVar
	 * @param parmValue
	 */
	private void addToMessageContextVariables(MessageParameters messageParameters, String contextVar, String parmValue) {
		// Names are matched ignoring case; the two DATE constants pass only the date part of the
		// session date-time, and the DTTM constants pass the full value. Any other supported
		// constant falls back to the evaluated raw value.
		Session session = SessionHolder.getSession();
		if (contextVar.equalsIgnoreCase("PROCESS-DATE")) {
			messageParameters.addLocalizableValue(session.getProcessDateTime().getDate());
		}
		else if (contextVar.equalsIgnoreCase("CURRENT-DATE")) {
			messageParameters.addLocalizableValue(session.getSystemDateTime().getDate());
		}
		else if (contextVar.equalsIgnoreCase("PROCESS-DTTM")) {
			messageParameters.addLocalizableValue(session.getProcessDateTime());
		}
		else if (contextVar.equalsIgnoreCase("CURRENT-DTTM")) {
			messageParameters.addLocalizableValue(session.getSystemDateTime());
		}
		else if (contextVar.equalsIgnoreCase("USER")) {
			messageParameters.addRawString(session.getRequestContext().getUserId());
		}
		else if (contextVar.equalsIgnoreCase("LANGUAGE")) {
			messageParameters.addRawString(session.getRequestContext().getLanguageCode());
		}
		else {
			messageParameters.addRawString(parmValue);
		}
	}

	private SchemaNodeMD getSchemaFieldMDFromXpath(String xpath, InvocationContext executionContext) {
		String nodePath = "";
		// The data area comes from the first segment returned by
		// MoveTargetSegment.getPathSegmentStrings, and the node path is everything after the first
		// slash, e.g. "parm/account/id" gives "account/id"; with no slash, indexOf returns -1 and
		// the whole path is used.
		String[] pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(xpath);
		nodePath = xpath.substring(xpath.indexOf(SLASH) + 1);

		SchemaMD schemaMD = executionContext.getDataAreas().getSchemaForDataArea(pathSegmentStrings[0]);
		return schemaMD.findNodeMDForPath(nodePath);
	}

	public HashMap getListPKFromXpath(String xpath, InvocationContext executionContext) {

		// A lone "$" has no variable name, so it is rejected before any lookup.
		if (xpath.length() == 1) {
			throw LoggedException.raised(logger,
					"invalid value <" + xpath + ">"
							+ " defined on 'element' attribute of 'terminate with error' step in script "
							+ executionContext.getInvocableScript().getScriptId());
		}

		HashMap<String, String> pk = new HashMap();
		String listVar;
		String listAbsolutePath;
		String pkFieldName;
		// For "$list/item" listVar is "$list" and the subpath is "/item"; for "$list" the whole
		// string is listVar.
		int index = xpath.indexOf(SLASH);
		listVar = index != -1 ? xpath.substring(0, index) : xpath;

		// The "$" is stripped for the lookup, and the variable's value is cast to a DOM Element.
		Element listDA = (Element) executionContext.getVariableContext().getVariableValue(listVar.substring(1));
		if (listDA != null) {
			listAbsolutePath = listDA.getNodeName();
			// With node name "list" and xpath "$list/item", listName becomes "list/item".
			listName = index != -1 ? listAbsolutePath.concat(xpath.substring(index)) : listAbsolutePath;
			Node parentNode = listDA.getParentNode();
			// Walks up to the document node, prepending each ancestor's name, e.g. building
			// "root/da/list".
			while (parentNode != null && !parentNode.getNodeName().equalsIgnoreCase("#document")) {
				String parentName = parentNode.getNodeName();
				listAbsolutePath = parentName + SLASH + listAbsolutePath;
				parentNode = parentNode.getParentNode();
			}
			// Drops the first segment ("root/da/list" becomes "da/list"); the step after drops the
			// data area too, leaving "list" to select within the expanded schema.
			listAbsolutePath = listAbsolutePath.substring(listAbsolutePath.indexOf(SLASH) + 1);

			String listPath = listAbsolutePath.contains(SLASH)
					? listAbsolutePath.substring(listAbsolutePath.indexOf(SLASH) + 1, listAbsolutePath.length())
					: listAbsolutePath;
			org.dom4j.Element listSchema = (org.dom4j.Element) getExpandedSchema(listAbsolutePath, executionContext)
					.getRootElement().selectObject(listPath);

			if (listSchema.attributeValue(TYPE).equalsIgnoreCase("list")) {
				// Selects the child definitions flagged isPrimeKey='true' under the list's schema
				// node.
				List<org.dom4j.Node> pkField = listSchema.selectNodes("*[@isPrimeKey='true']");

				for (org.dom4j.Node resultNode : pkField) {
					org.dom4j.Element pkElement = (org.dom4j.Element) resultNode;
					if (pkElement.attributeValue(SUPPRESS) != null
							&& pkElement.attributeValue(SUPPRESS).equalsIgnoreCase("true")) {
						continue;
					}
					String pkName = resultNode.getName();
					// The map key is the field's mapField attribute; the value is evaluated from
					// the variable's child of the same name, e.g. "$list/id".
					pkFieldName = pkElement.attributeValue("mapField");
					String pkValue = executionContext.evaluateSingleResult(new XPathExpression(listVar + SLASH + pkName));
					pk.put(pkFieldName, pkValue);
				}
			}
			else {
				throw LoggedException.raised(logger, "script variable <" + listVar + ">"
						+ " is not a List defined on 'element' attribute of 'terminate with error' step in script <"
						+ executionContext.getInvocableScript().getScriptId() + ">.");
			}
		}
		else {
			throw LoggedException.raised(logger, "Unable to find a script variable <" + listVar + ">"
					+ " defined on 'element' attribute of 'terminate with error' step in script <"
					+ executionContext.getInvocableScript().getScriptId() + ">.");
		}
		return pk;
	}

	private Document getExpandedSchema(String xpath, InvocationContext executionContext) {
		Document schemaMD;
		// The expanded schema belongs to the data area named by the path's first segment.
		String[] pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(xpath);
		schemaMD = executionContext.getDataAreas().getSchemaForDataArea(pathSegmentStrings[0])
				.toExpandedXMLDocument(true);
		return schemaMD;
	}

	private String trimmedXpath(String xpath) {
		if (xpath.startsWith("\"") && xpath.endsWith("\"")) {
			return xpath.substring(1, xpath.length() - 1);
		}

		return xpath;
	}

	private Element getElementName(XPathExpression xpathExpression, InvocationContext executionContext) {

		if (xpathExpression == null) {
			return null;
		}
		// Only an Element result is returned; any other result gives null.
		Object elemName = executionContext.evaluateExpression(xpathExpression);

		if (elemName instanceof Element) {
			return (Element) elemName;
		}
		return null;
	}

	/**
	 * Parameter numbers are 1-based; the list is padded with nulls up to the number so index n-1
	 * exists, e.g. number 3 on an empty list gives [null, null, expr]. A repeated number replaces
	 * the earlier expression.
	 */
	public void addParameter(AST parmNumberAST, AST expressionAST) {
		int parmNumberInt = Integer.parseInt(parmNumberAST.toString());
		while (messageParmExpressions.size() < parmNumberInt) {
			messageParmExpressions.add(null);
		}

		XPathExpression expressionXPath = ParseContext.compileXPath(expressionAST);
		messageParmExpressions.set(parmNumberInt - 1, expressionXPath);
	}

	/**
	 * Renders from a stored step, using its edit data area text as the error text.
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		return asText(isStatementDisabled(step), step.getSortSequence().toString(), indentLevel, step.getTerminate()
				.isError(), step.getEditDataArea());
	}

	private static String asText(boolean isStatementDisabled, String lineLabel, int indentLevel, boolean withError,
			String errorText) {
		String editData;
		StringBuffer resultString = new StringBuffer();

		resultString.append("terminate");

		if (withError) {
			// It is real error terminate
			resultString.append(" with error (");
			// Trimmed and with newlines replaced by spaces, so the error text stays on one
			// rendered line.
			editData = errorText.trim();
			resultString.append(editData.replace('\n', ' '));
			resultString.append(")");
		}
		resultString.append(";");
		return Action.writeTextLine(
				Action.prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()), indentLevel);
	}

	/**
	 * Renders this action as text, which should be a valid simplified Cobol program.
	 * 
	 * @param indentLevel
	 *            The current level of indentation. Level 0 is no indentation.
	 * @param newSequenceMapping
	 *            if the script's original values have been re-written, this mapping shows
	 *            how the original values map onto the normalized values.
	 */
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		String errorText;
		if (withError) {
			// Builds "category, number" followed by " %n=expr" for each parameter; a gap renders
			// as "%2=" with nothing after it, and non-literal expressions are wrapped in double
			// quotes.
			errorText = errorCat.toString() + ", " + errorNbr.toString();

			for (int i = 0; i < messageParmExpressions.size(); i++) {
				XPathExpression messageParmExpression = messageParmExpressions.get(i);
				String expressionText = "";
				if (messageParmExpression != null) {
					if (messageParmExpression.isLiteralValue()) {
						expressionText += messageParmExpression.getText();
					}
					else {
						expressionText += "\"" + messageParmExpression.getText() + "\"";
					}
				}

				errorText += " %" + (i + 1) + "=" + expressionText;
			}

			if (elementNameAST != null) {
				// With a null context, getErrorElementName renders the AST as script text rather
				// than resolving it.
				errorText += " element=" + getErrorElementName(null);
			}
		}
		else {
			errorText = null;
		}

		return asText(isStatementDisabled(), getLineLabel(newSequenceMapping), indentLevel, withError, errorText);
	}

	/**
	 * Return true so that results are logged after executing this action.
	 */
	protected boolean shouldLogAfterResults() {
		return true;
	}

	/**
	 * The exception that causes the script executor to exit without an error.
	 */
	public static final class NormalTerminationException extends RuntimeException implements NonWrappingException {

		/**
		 * Private, so only this class can create it, which happens in privateInvoke.
		 */
		private NormalTerminationException() {
			super(
					"The script terminated normally.  This exception should be trapped at the top level of script execution");
		}
	}

	public void accept(ScriptTreeVisitor visitor) {
		visitor.visitTerminate(this);
	}

	/**
	 * With a context the name is resolved to its runtime value; without one, it is rendered back
	 * as script source text.
	 */
	private String getErrorElementName(InvocationContext executionContext) {
		if (this.elementNameAST == null) {
			return "";
		}

		String name = "";
		if (executionContext != null) {
			// Token type 68 is compiled and evaluated as an expression; only an Element result
			// supplies a name (its text content), otherwise the name stays empty.
			if (elementNameAST.getType() == 68) {
				Object result = executionContext.evaluateExpression(ParseContext.compileXPath(elementNameAST));
				if (result instanceof Element) {
					name = ((Element) result).getTextContent();
				}
			}
			else if (elementNameAST.getType() == 19) {
				// Token type 19: single quotes are removed and the named script variable's value
				// is used through toString.
				String tempVarName = elementNameAST.getText().replace("'", "");
				Object tempValue = executionContext.getVariableValue(tempVarName);
				name = tempValue.toString();
			}
			else {
				name = elementNameAST.getText().replace("'", "");
			}
		}
		else {
			// For rendering, token type 53 is used as is, type 19 gets a "$" prefix, and any other
			// type is wrapped in double quotes.
			if (elementNameAST.getType() == 53) {
				name = elementNameAST.getText();
			}
			else if (elementNameAST.getType() == 19) {
				name = "$" + elementNameAST.getText();
			}
			else {
				name = "\"" + elementNameAST.getText() + "\"";
			}
		}

		return name;
	}
}
