package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.ScriptStepWarningLevelLookup;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Invokes a business object or business service with a data area representing
 * the fields of the source object/service.
 *
 */
public abstract class AbstractInvoke extends DynamicallyNamedAction {
	private static final String REQUEST_ROOT_ELEMENT_NAME = "root";
	private static Logger logger = LoggerFactory.getLogger(AbstractInvoke.class);
	/**
	 * Keys are the warning keywords written in the script text. Both lookups below depend on each
	 * keyword mapping to a distinct value. The map is filled only in the static block.
	 */
	private static Map<String, ScriptStepWarningLevelLookup> warnLevelMap = new HashMap<>();

	/**
	 * Maps script warning level keywords to lookup values.
	 *
	 */
	static {
		warnLevelMap.put("suppress", ScriptStepWarningLevelLookup.constants.SUPPRESS_WARNINGS);
		warnLevelMap.put("popup", ScriptStepWarningLevelLookup.constants.WARN_AS_POPUP);
		warnLevelMap.put("asError", ScriptStepWarningLevelLookup.constants.WARN_AS_ERROR);
	}

	private final AST usingGroupXPathAST;
	/**
	 * Both warning fields change only through setWarningLevel. Until it is called, the level
	 * resolves to "suppress".
	 */
	private AST warningAST;
	private boolean isEvaluate = false;
	private boolean isWarningEnabled = false;

	/**
	 * Sole constructor.
	 *
	 * @param invokeObjectNameAST
	 * @param usingGroupXPathAST
	 * @param isEvaluate
	 */
	public AbstractInvoke(AST invokeObjectNameAST, AST usingGroupXPathAST, boolean isEvaluate) {
		super(invokeObjectNameAST);
		this.isEvaluate = isEvaluate;
		this.usingGroupXPathAST = usingGroupXPathAST;
	}

	protected String getScriptKeyword() {
		return "invokeBO ";
	}

	/**
	 * Is this a call to evaluate only?
	 *
	 * @return True if it is, false otherwise.
	 */
	public final boolean isEvaluate() {
		return isEvaluate;
	}

	/**
	 * The AST used to derive the script step text, like "pass input from row"
	 *
	 * @return Appropriate AST.
	 */
	protected final AST getUsingGroupXPathAST() {
		return usingGroupXPathAST;
	}

	/**
	 * Gets the script text of the group XPath with quotes removed.
	 *
	 * @return Source field name.
	 */
	public String getSrcFieldName() {
		// All quotes are removed wherever they occur, not only enclosing ones: 'a"b' becomes ab.
		XPathExpression xpath = ParseContext.compileXPath(usingGroupXPathAST);
		// Remove single and double quotes.
		String fieldName = xpath.getScriptText().replaceAll("'", ""); //$NON-NLS-1$
		fieldName = fieldName.replaceAll("\"", ""); //$NON-NLS-1$
		return fieldName;
	}

	/**
	 * Gets the element in the source document referred to by the script.
	 *
	 * @param invocationContext
	 *            Invocation context.
	 * @param usingGroupXPath
	 *            Path using the element.
	 * @return The single element identified by the path.
	 */
	public static Element getGroupElement(InvocationContext invocationContext, String usingGroupXPath) {
		String[] pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(usingGroupXPath);
		String groupName = usingGroupXPath;
		MoveTargetSegment targetSegment = null;
		try {
			targetSegment = MoveTargetSegment.getTargetElements(pathSegmentStrings, invocationContext.getDataAreas(),
					groupName, invocationContext);
		} catch (NoTargetSegmentByNameException e) {
			throw LoggedException.wrap(logger, "Unable to collect target element data for invoke command", e); //$NON-NLS-1$
		}
		List<?> targetNodes = targetSegment.getInstanceElements();
		// The whole path also serves as the group name. Exactly one matching node is required:
		// zero or several raise an error, and so does a match that is not an element.
		if (targetNodes.size() != 1) {
			throw AdvancedLoggerUtility.raisedException(logger,
					"Group being passed (" + usingGroupXPath + ") must identify a single element but evaluation found " //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
							+ targetNodes.size() + " nodes."); //$NON-NLS-1$
		}
		Object targetNodeObject = targetNodes.get(0);
		if (!(targetNodeObject instanceof Element)) {
			throw AdvancedLoggerUtility.raisedException(logger,
					"Group being passed must identify an element but identifies object of class " //$NON-NLS-1$
							+ targetNodeObject.getClass().getName() + " with value " + targetNodeObject); //$NON-NLS-1$
		}
		return (Element) targetNodeObject;
	}

	/**
	 * Gets the subset that is to be cloned into the dom4j Document
	 *
	 * @param executionContext
	 *            Execution context.
	 * @param path
	 *            Name of ancestor element.
	 * @return Cloned document.
	 */
	public static Document cloneAllElements(InvocationContext executionContext, String path) {
		Element groupElement = getGroupElement(executionContext, path);

		Document dom4jDoc = Dom4JHelper.createDocument();
		// The request always gets a fresh root element named "root", and the group is converted
		// into dom4j under it. The data area's own DOM nodes are never part of the request.
		org.dom4j.Element root = dom4jDoc.addElement(REQUEST_ROOT_ELEMENT_NAME);
		XMLUtils.appendAndConvertDomToDom4j(groupElement, root);
		return dom4jDoc;
	}

	@Override
	protected final AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {

		String name = this.deriveSourceObjectName(executionContext);

		privateInvokeViaDom(executionContext, name);

		// Invoking never alters control flow. Execution always continues at the default next node.
		return defaultNextExecutionNode;
	}

	/**
	 * Helper method for privateInvoke. Derived classes can override this to invoke
	 * a custom private invoke method.
	 *
	 * @param executionContext
	 *            Execution context.
	 * @param name
	 *            Field name.
	 */
	protected void privateInvokeViaDom(InvocationContext executionContext, String name) {
		// The steps run in this order. The request is a converted copy, so the called object sees
		// the group as it was before the call. Its result reaches the data area only through
		// mergePassDocument, written back to the same group path.
		Document requestDocument = cloneAllElements(executionContext, usingGroupXPathAST.getText());
		Document resultDocument = privateInvokeViaDom4J(executionContext, requestDocument, name);
		mergePassDocument(resultDocument, executionContext, usingGroupXPathAST);
	}

	/**
	 * Helper method for privateInvokeViaDom. Derived classes can override this to
	 * invoke a custom private invoke method.
	 *
	 * @param executionContext
	 *            Execution context.
	 * @param requestDocument
	 * @param name
	 *            Field name.
	 * @return Result document.
	 */
	protected Document privateInvokeViaDom4J(InvocationContext executionContext, Document requestDocument,
			String name) {
		// This method should have been overridden i.e. this abstract method is not
		// supposed to be called.
		throw LoggedException.raised(logger, "Not implemented");
	}

	private void mergePassDocument(Document passDocument, InvocationContext executionContext, AST toAST) {

		// A null result empties the target group rather than leaving it as it was.
		if (passDocument == null) {
			String targetName = toAST.getText();

			Element targetElement = null;
			Element rootElement = executionContext.getDataAreas().getRootElement();
			// A path containing '/' is evaluated as XPath from the data areas root. A plain name
			// matches only the first direct child element with that tag.
			if (targetName.indexOf('/') > -1) {
				targetElement = (Element) XMLUtils.selectSingleNode(rootElement, targetName);
			} else {
				for (Node child = rootElement.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						Element childElement = (Element) child;
						if (targetName.equals(childElement.getTagName())) {
							targetElement = childElement;
							break;
						}
					}
				}
			}
			XMLUtils.clearContent(targetElement);
		} else {
			Move move = new Move(toAST);
			org.w3c.dom.Document domDoc = XMLUtils.convertToDom(passDocument);
			// A non-null result is written back as a move into the group path, with the result's
			// root element as the value moved.
			move.invokeWithOverrideResult(executionContext, null, XMLUtils.getRootElement(domDoc));
		}
	}

	/**
	 * Gets the group name as declared in the script.
	 *
	 * @return Group name.
	 */
	protected final String getGroupName() {
		return usingGroupXPathAST.getText();
	}

	/**
	 * Returns the formatted group text as it appears in the script.
	 *
	 * @return Formatted group text.
	 */
	protected final String getFormattedGroupName() {

		// token type 53: XPath expression
		if (usingGroupXPathAST.getType() == 53) {
			return usingGroupXPathAST.getText();
		}

		// Anything else is a plain name and is shown in double quotes: grp becomes "grp".
		return "\"" + usingGroupXPathAST.getText() + "\""; //$NON-NLS-1$
	}

	/**
	 * Sets warning level.
	 *
	 * @param isWarningEnabled
	 * @param warningAST
	 */
	public void setWarningLevel(boolean isWarningEnabled, AST warningAST) {
		// token type 80: null literal
		if (warningAST != null && warningAST.getType() == 80) {
			// A null literal as the level turns warnings off whatever the flag says. The AST is
			// still kept.
			this.isWarningEnabled = false;
		} else {
			this.isWarningEnabled = isWarningEnabled;
		}
		this.warningAST = warningAST;
	}

	/**
	 * Is warning enabled?
	 *
	 * @return True if it is, false otherwise.
	 */
	public boolean isWarningEnabled() {
		return isWarningEnabled;
	}

	/**
	 * Gets a warn level lookup.
	 *
	 * @return Warn level lookup.
	 */
	public ScriptStepWarningLevelLookup getWarningLevelLookup() {
		String warnType = getWarningLevel();
		// Returns null when the level text is not one of the map's keywords.
		return warnLevelMap.get(warnType);
	}

	/**
	 * Gets the warn type.
	 *
	 * @return Warn type.
	 */
	protected String getWarningLevel() {
		// if warning is set and no level specifed, default to asError
		String warnType;

		if (warningAST == null) {// there is no level specified
			// With no level given, an enabled warning defaults to "asError" and a disabled one to
			// blank, which becomes "suppress" below.
			warnType = isWarningEnabled ? "asError" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			warnType = warningAST.getText();
		}

		// the default warning scenario
		if (StringUtilities.isBlankOrNull(warnType)) {
			warnType = "suppress"; //$NON-NLS-1$
		}
		return warnType;
	}

	/**
	 * Gets the warning level as displayed in the script.
	 *
	 * @param warningLevel
	 *            Script step warning lookup.
	 * @return Warning level displayed in the script.
	 */
	public static String getWarningLevel(ScriptStepWarningLevelLookup warningLevel) {
		if (warningLevel == null) {
			// Null is treated as the suppress value, so the result is "suppress".
			return getWarningLevel(ScriptStepWarningLevelLookup.constants.SUPPRESS_WARNINGS);
		}
		for (Map.Entry<String, ScriptStepWarningLevelLookup> entry : warnLevelMap.entrySet()) {
			if (entry.getValue().equals(warningLevel)) {
				return entry.getKey();
			}
		}
		// A value that no keyword maps to gives null.
		return null;
	}

	/**
	 * As text.
	 *
	 * @param isStatementDisabled
	 * @param lineLabel
	 * @param indentLevel
	 * @param action
	 * @param objectName
	 * @param formattedGroupName
	 * @param objectAction
	 * @param isWarningEnabled
	 * @param warningLevel
	 * @return Script text line.
	 */
	protected static String asText(boolean isStatementDisabled, String lineLabel, int indentLevel, String action,
			String objectName, String formattedGroupName, String objectAction, boolean isWarningEnabled,
			String warningLevel) {
		StringBuffer resultString;

		resultString = new StringBuffer();

		// Builds, for example, invokeBO X using "grp" for read with warn popup; before the line
		// label and indent are applied. The "for" part appears only when objectAction is non-null,
		// and "with warn" only when warnings are enabled.
		resultString = resultString.append(action + " " + objectName); //$NON-NLS-1$

		resultString = resultString.append(" using " + formattedGroupName);//$NON-NLS-1$

		if (objectAction != null) {
			resultString = resultString.append(" for " + objectAction);//$NON-NLS-1$
		}

		if (isWarningEnabled) {
			resultString.append(" with warn "); //$NON-NLS-1$
			if (warningLevel != null) {
				resultString.append(warningLevel);
			}
		}

		resultString = resultString.append(";"); //$NON-NLS-1$

		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()),
				indentLevel);
	}

	@Override
	protected final boolean shouldLogAfterResults() {
		// This is final, so every invoke subclass logs after results.
		return true;
	}

	/**
	 * Is a security violation check required when invoking this action?
	 *
	 * @param executionContext
	 *            Execution context.
	 * @return True if a security violation check is required, false otherwise.
	 */
	protected final boolean shouldCheckSecurity(InvocationContext executionContext) {

		// Batch execution never checks security, regardless of the script's flag. Otherwise the
		// parm data area must have a schema, since its flag is read unconditionally.
		if (executionContext.isExecutingInBatch()) {
			return false;
		}

		SchemaMD scriptSchema = executionContext.getDataAreas().getSchemaForDataArea("parm"); //$NON-NLS-1$

		// a flag on the script's parm data area indicates whether the script
		// enforces security.

		if (!scriptSchema.shouldApplySecurityCheckUnderScript()) {
			return false;
		}

		// security applies when this script is at the top of the call stack

		if (executionContext.isTopOfCallStack()) {
			return true;
		}

		// otherwise only when the current item of the caller is applying security

		if (executionContext.isCurrentItemApplyingSecurity()) {
			return true;
		}

		return false;
	}

}
