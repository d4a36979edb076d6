/*
 * Runs one script "move" statement: it computes a source value and writes it into a local
 * variable, a global context variable, or elements (or an attribute) in the data areas, and it can
 * render the statement back into script text. A parser builds the instance with the target
 * expression and then sets the source and flags through setters; privateInvoke reads the source in
 * getFromResult, resolves targets through getTargetInfo and MoveTargetSegment, and picks a write
 * path by the runtime type of the result. The inner MoveByName pairs source child elements with
 * target children of the same name, and it calls back into moveFromResultToTargetElement for each
 * pair. The flags chosen at parse time drive both execution and the instance asText rendering.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.DestinationFieldTypeLookup;
import com.norritec.base.api.lookup.SourceFieldTypeLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public final class Move extends Action {

    private static final Pattern HAS_NON_WORD_CHARACTER_PATTERN = Pattern.compile("\\W");
    /**
     * Not final because it is assigned later in setFromExp; methods that read its token type
     * assume it has been set.
     */
    private AST fromExp;
    private final AST toExp;
    /**
     * Stays null when the source token has type 17 or when no source was set; asText then renders
     * an empty source.
     */
    private XPathExpression fromXPath = null;
    private boolean isToVariable = false;
    private boolean isMovingNull = false;
    private boolean isFromLiteral = false;
    private boolean isEscape = false;
    private boolean isEvaluate = false;
    private boolean isEvaluateFrom = false;
    private boolean isToGlobal = false;
    private boolean isFromGlobal = false;
    private boolean isFromVariable = false;

    private final String[] pathSegmentStrings;
    private final String lastSegmentAttributeTargetName;
    private static Logger logger = LoggerFactory.getLogger(Move.class);

    /**
     * The order matters: extractLastSegmentAttributeName edits the segment array in place, so the
     * segments must exist before it runs.
     */
    public Move(AST toExp) {
        super();
        this.toExp = toExp;
        pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(toExp);
        lastSegmentAttributeTargetName = extractLastSegmentAttributeName(pathSegmentStrings);
    }

    @Override
    protected AST privateInvoke(InvocationContext invocationContext, AST defaultNextExecutionNode) {
        return privateInvoke(invocationContext, defaultNextExecutionNode, null);
    }

    /**
     * The given element becomes the source value instead of the evaluated expression, unless the
     * move is a null move, which takes precedence in getFromResult.
     */
    public AST invokeWithOverrideResult(InvocationContext invocationContext, AST defaultNextExecutionNode,
            Element overrideResultElement) {
        return privateInvoke(invocationContext, defaultNextExecutionNode, overrideResultElement);
    }

    static String extractLastSegmentAttributeName(String[] pathSegmentStrings) {
        if (pathSegmentStrings != null && pathSegmentStrings.length != 0) {
            String lastSegment = pathSegmentStrings[pathSegmentStrings.length - 1];

            int indexOfLastCharInString = lastSegment.length() - 1;
            int indexOfAtSign = lastSegment.lastIndexOf('@');
            // An '@' in the last position leaves no name after it, so the segment is treated as a
            // plain element.
            if (indexOfAtSign == -1 || indexOfAtSign == indexOfLastCharInString) {
                return null;
            } else {
                String potentialAttributeName = lastSegment.substring(indexOfAtSign + 1);

                // A name made only of whitespace is rejected here, so the segment keeps its text.
                if (StringUtilities.isBlankOrNull(potentialAttributeName)) {
                    return null;
                } else if (HAS_NON_WORD_CHARACTER_PATTERN.matcher(potentialAttributeName).find()) {
                    return null;
                } else {
                    // This write changes the caller's array, and it is the only way the stripped
                    // path reaches pathSegmentStrings.
                    pathSegmentStrings[pathSegmentStrings.length - 1] = lastSegment.substring(0, indexOfAtSign);
                    return potentialAttributeName;
                }
            }
        } else {
            return null;
        }
    }

    public void setToVariable(boolean toVariable) {
        this.isToVariable = toVariable;
    }

    public boolean isToVariable() {
        return this.isToVariable;
    }

    public void setToGlobal(boolean toGlobal) {
        this.isToGlobal = toGlobal;
    }

    public void setFromGlobal(boolean fromGlobal) {
        this.isFromGlobal = fromGlobal;
    }

    public boolean isToGlobal() {
        return isToGlobal;
    }

    public boolean isFromGlobal() {
        return isFromGlobal;
    }

    /**
     * A null argument is ignored and keeps any earlier expression. Token type 49 sets the literal
     * flag, and every type except 17 gets an XPath compiled once here rather than on each run.
     */
    public void setFromExp(AST fromExp) {
        if (fromExp != null) {
            this.fromExp = fromExp;
            if (fromExp.getType() == 49) {
                this.isFromLiteral = true;
            }
            if (fromExp.getType() != 17) {
                fromXPath = ParseContext.compileXPath(fromExp);
            }
        }
    }

    public boolean isFromLiteral() {
        return this.isFromLiteral;
    }

    /**
     * Steps: compute the source, resolve the target, then store in a variable or global and stop,
     * or else write to every resolved target element. The source is evaluated first, so a failing
     * source expression raises before any target is touched.
     */
    protected AST privateInvoke(InvocationContext invocationContext, AST defaultNextExecutionNode,
            Element fromExternalGroupNode) {
        boolean shouldInfoLogTraces = shouldInfoLogTraces(invocationContext, logger);

        DataAreas dataAreas = invocationContext.getDataAreas();
        Object fromResult = getFromResult(invocationContext, fromExternalGroupNode);

        if (logger.isDebugEnabled()) {
            logger.debug("Data areas values BEFORE move operation =>" + dataAreas.debugString());
        }

        // Called before the variable and global branches as well; when isEvaluate is set it may
        // read a variable or path to find the real target text.
        MoveTargetInfo targetInfo = getTargetInfo(invocationContext, toExp.getText());

        // Moving to a local variable: store the result directly and return.
        if (isToVariable && !isEvaluate) {
            // When the context allows optimized XPath evaluation, an Element result is
            // deep-imported as the root of a new XMLDocument. The variable then holds its own
            // copy, and later changes to the source tree do not show through it.
            if (invocationContext.canOptimizeXPathEvaluate() && fromResult instanceof Element) {
                XMLDocument doc = new XMLDocument();
                XMLNode newRoot = (XMLNode) doc.importNode((Element) fromResult, true);
                doc.appendChild(newRoot);
                fromResult = doc.getDocumentElement();
            }
            logFromExpressionEvaluationValue(shouldInfoLogTraces, fromResult);

            invocationContext.setLocalVariable(toExp.getText(), fromResult);
            AdvancedLoggerUtility.logToVariable(toExp, fromResult);
            return defaultNextExecutionNode;
        } else if (isToGlobal) {
            String value;
            if (fromResult instanceof Element)
                value = ((Element) fromResult).getTextContent();
            else if (fromResult instanceof List)
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Cannot move a list element to a global context variable");
            else
                value = fromResult == null ? "" : fromResult.toString();
            setGlobalVariable(toExp.getText(), value);

            return defaultNextExecutionNode;
        }

        MoveTargetSegment targetSegment = null;

        try {
            // Resolves the target path to matching elements in the data areas; a failed lookup by
            // name is rethrown as a logged exception.
            targetSegment = MoveTargetSegment.getTargetElements(targetInfo.getTargetPaths(), dataAreas,
                    targetInfo.getTargetString(), invocationContext);
        } catch (NoTargetSegmentByNameException e) {
            throw LoggedException.wrap(logger, "Unable to collect target element data for move command", e);
        }

        logFromExpressionEvaluationValue(shouldInfoLogTraces, fromResult);

        // Raw child segments carry no schema metadata. Passing null sends later writes down the
        // raw copy or plain text paths.
        SchemaNodeMD nodeMetadata = (targetSegment.getIsRawChildSegment() ? null : targetSegment.getNodeMetadata());

        // Move by name spreads the source children over the target's children by element name;
        // otherwise each target instance receives the whole source value.
        if (targetSegment.isMoveByName()) {
            new MoveByName(fromResult, targetSegment, nodeMetadata, invocationContext).invoke();
        } else {
            for (Element targetElement : targetSegment.getInstanceElements()) {
                // True only at this top level, so an Element moved onto a container target becomes
                // a move by name; MoveByName passes false so matching never recurses further.
                boolean elementMovedToElementIsMoveByName = true;
                moveFromResultToTargetElement(fromResult, targetElement, nodeMetadata, elementMovedToElementIsMoveByName,
                        targetSegment, invocationContext);
            }
        }
        return defaultNextExecutionNode;
    }

    /**
     * The checks run in a fixed order: null move, external element, global, evaluate from path,
     * evaluate from variable, escape from path, escape from variable, then plain evaluation. The
     * string "null" is what variable and global targets receive, while element targets check
     * isMovingNull instead.
     */
    private Object getFromResult(InvocationContext invocationContext, Element fromExternalGroupNode) {
        if (isMovingNull) {
            return "null";
        } else if (fromExternalGroupNode != null) {
            return fromExternalGroupNode;
        } else if (isFromGlobal) {
            return getGlobalVariable(fromExp.getText());
        } else if (isEvaluateFromPath()) {
            // Evaluate takes two steps: the source gives a string that is itself a path, and that
            // path is evaluated again in getEvaluateResult. For example, if "cfg/target" holds the
            // text "order/id", the result is the value at order/id.
            String resolvedNode = invocationContext.evaluateSingleResult(fromXPath);
            if (resolvedNode == null)
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Evaluate failed.  \"" + fromExp.getText() + "\" does not exist.");
            return getEvaluateResult(invocationContext, resolvedNode);
        } else if (isEvaluateFromVariable()) {
            Object resolvedNode = invocationContext.getVariableValue(fromExp.getText());
            if (resolvedNode == null)
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Evaluate failed.  Variable $" + fromExp.getText() + " is undeclared.");
            return getEvaluateResult(invocationContext, resolvedNode);
        } else if (isEscapeFromPath()) {
            String resolvedNode = invocationContext.evaluateSingleResult(fromXPath);
            if (resolvedNode == null)
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Escape failed.  \"" + fromExp.getText() + "\" does not exist.");
            // Escape takes the string value of the resolved node and HTML-escapes it, so element
            // sources contribute only their text.
            return WebStringUtilities.asHTML(getStringValue(resolvedNode));
        } else if (isEscapeFromVariable()) {
            Object resolvedNode = invocationContext.getVariableValue(fromExp.getText());
            if (resolvedNode == null)
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Escape failed.  Variable $" + fromExp.getText() + " is undeclared.");
            return WebStringUtilities.asHTML(getStringValue(resolvedNode));
        } else {
            // Plain case: the compiled source expression is evaluated and the raw result is passed
            // on, whether a node, list, string, number or boolean.
            Object fromResult = invocationContext.evaluateExpression(fromXPath);
            AdvancedLoggerUtility.logFromVariable(fromXPath, fromResult);
            return fromResult;
        }

    }

    /**
     * Converts the first-stage value to text with getStringValue, builds a new XPath from that
     * text, and evaluates it in the same context.
     */
    private Object getEvaluateResult(InvocationContext invocationContext, Object resolvedNode) {
        String resolvedPath = getStringValue(resolvedNode);
        XPathExpression resolvedExpression = new XPathExpression(resolvedPath);
        Object fromResult = invocationContext.evaluateExpression(resolvedExpression);
        return fromResult;
    }

    /**
     * Without isEvaluate, the target text and the segments stripped at construction are used. With
     * isEvaluate, the target text names a variable (when isToVariable is set) or a path whose
     * value is the real target path, and segments are rebuilt from that value.
     */
    private MoveTargetInfo getTargetInfo(InvocationContext invocationContext, String targetString) {
        if (!isEvaluate) {
            return new MoveTargetInfo(targetString, pathSegmentStrings);
        }

        String tempString = targetString;
        Object varValue;
        if (isToVariable) {
            // value to look up is in a variable
            varValue = invocationContext.getVariableValue(tempString);
        } else {
            // value to look up is in the schema
            XPathExpression targetXPath = new XPathExpression(tempString);
            varValue = invocationContext.evaluateSimpleXPath1SingleResult(targetXPath);
        }

        // && binds before ||, so an Attr value is accepted whatever the first part gives; any
        // other type, or a missing value, falls back to the text as written.
        if (varValue != null && (varValue instanceof String || varValue instanceof Element)
                || varValue instanceof Attr) {
            tempString = getStringValue(varValue);
            return new MoveTargetInfo(tempString, MoveTargetSegment.getPathSegmentStrings(tempString));
        }

        return new MoveTargetInfo(tempString, pathSegmentStrings);
    }

    /**
     * Turns a String, an attribute's value, or an element's text into a path string; any other
     * result type raises an error that shows the value.
     */
    private String getStringValue(Object varValue) {
        if (varValue instanceof String)
            return (String) varValue;
        if (varValue instanceof Attr)
            return ((Attr) varValue).getValue();
        if (varValue instanceof Element) {
            return XMLUtils.getText((Element) varValue);
        }

        throw AdvancedLoggerUtility.raisedException(logger,
                "Result of evaluation cannot be resolved to a valid path.  Result: " + varValue.toString());
    }

    /**
     * Logs only when traces are enabled for this invocation, and formats the source value through
     * getFormattedValueForLogging.
     */
    private void logFromExpressionEvaluationValue(boolean shouldInfoLogTraces, Object fromResult) {
        if (shouldInfoLogTraces) {
            logger.info("Evaluating " + fromExp + "   value=>" + getFormattedValueForLogging(fromResult)
                    + "\nto local variable " + toExp);
        }
    }

    public void setMovingNull(boolean movingNull) {
        isMovingNull = movingNull;
    }

    /**
     * @return Returns the isMovingNull.
     */
    public boolean isMovingNull() {
        return isMovingNull;
    }

    /**
     * This flag controls how the target is resolved in getTargetInfo; setEvaluateFrom is the
     * matching flag for the source.
     */
    public void setEvaluate(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setEvaluateFrom(boolean isEvaluate) {
        this.isEvaluateFrom = isEvaluate;
    }

    public void setEscape(boolean isEscaped) {
        this.isEscape = isEscaped;
    }

    /**
     * @return Returns the isEvaluate.
     */
    public boolean isEvaluate() {
        return isEvaluate;
    }

    /**
     * Token type 16 marks the source as a variable rather than a path. This and the next three
     * checks read fromExp's type, so fromExp must already be set.
     */
    public boolean isEvaluateFromVariable() {
        return isEvaluateFrom && fromExp.getType() == 16;
    }

    public boolean isEvaluateFromPath() {
        return isEvaluateFrom && fromExp.getType() != 16;
    }

    public boolean isEscapeFromVariable() {
        return isEscape && fromExp.getType() == 16;
    }

    public boolean isEscapeFromPath() {
        return isEscape && fromExp.getType() != 16;
    }

    /**
     * Groups the source elements by element name, then moves each group into the target's child of
     * the same name. Source names with no matching target child are skipped.
     */
    private final class MoveByName {
        private final Object fromResult;
        private final MoveTargetSegment targetSegment;
        private final SchemaNodeMD targetNodeMetadata;
        private final InvocationContext invocationContext;

        private MoveByName(Object fromResult, MoveTargetSegment targetSegment, SchemaNodeMD targetNodeMetadata,
                InvocationContext invocationContext) {
            this.fromResult = fromResult;
            this.targetSegment = targetSegment;
            this.targetNodeMetadata = targetNodeMetadata;
            this.invocationContext = invocationContext;
        }

        /**
         * Null moves are rejected here, before any target is changed.
         */
        public void invoke() {
            if (isMovingNull) {
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Cannot move 'null' to a 'move by name' target: " + toExp.getText());
            }

            // A non-raw target whose metadata is not a container raises in getSchemaMDContainer,
            // so such targets fail before anything is cleared.
            SchemaMDContainer targetContainerMD = (targetSegment.getIsRawSegment() || targetSegment.getIsRawChildSegment()) ? null
                    : getSchemaMDContainer();

            // Only raw targets reach this branch; their instances are emptied first so the copies
            // below land in empty elements rather than next to old content.
            if (targetContainerMD == null) {
                Iterable<Element> rawElements = targetSegment.getInstanceElements();
                for (Element rawElement : rawElements) {
                    XMLUtils.clearContent(rawElement);
                }

            }
            // Every source entry is checked and grouped before any move starts, so a bad entry
            // raises without a partial write.
            ElementsByName elementsByName = getElementsByName();

            for (String fromElementName : elementsByName.getElementNames()) {
                moveFromElementToTargetChild(fromElementName, elementsByName.getElements(fromElementName));
            }
        }

        /**
         * A single Element becomes a one-entry group under its own name; a List must hold only
         * Elements; any other result type raises.
         */
        private ElementsByName getElementsByName() {
            ElementsByName elementsByName = new ElementsByName();

            if (fromResult instanceof List) {
                List fromList = (List) fromResult;
                addListElements(fromList, elementsByName);
            } else if (fromResult instanceof Element) {
                Element fromElement = (Element) fromResult;
                elementsByName.add(XMLUtils.getName(fromElement), fromElement);
            } else {
                throw AdvancedLoggerUtility.raisedException(
                        logger,
                        "When doing a 'move by name' the values being moved must be a list of elements. Expression being moved is "
                                + fromExp.getText() + " and a value being moved is not an element but has class "
                                + fromResult.getClass().getName());
            }

            return elementsByName;
        }

        /**
         * Raises at the first entry that is not an Element, naming its class in the message.
         */
        private void addListElements(List fromList, ElementsByName elementsByName) {
            for (Object fromObject : fromList) {
                if (fromObject instanceof Element) {
                    Element fromElement = (Element) fromObject;
                    elementsByName.add(XMLUtils.getName(fromElement), fromElement);
                } else {
                    throw AdvancedLoggerUtility.raisedException(
                            logger,
                            "When doing a 'move by name' the values being moved must be a list of elements. Expression being moved is "
                                    + fromExp.getText() + " and the result has a class of "
                                    + fromObject.getClass().getName());
                }
            }
        }

        /**
         * Returns the target metadata as a container, or raises when it is not one.
         */
        private SchemaMDContainer getSchemaMDContainer() {
            SchemaMDContainer targetContainerMD = null;
            if (targetNodeMetadata instanceof SchemaMDContainer) {
                targetContainerMD = (SchemaMDContainer) targetNodeMetadata;
            } else {
                throw AdvancedLoggerUtility.raisedException(
                        logger,
                        "Target node of a 'move by name' operation must be a container for other nodes.  The target expression is "
                                + toExp.getText());
            }
            return targetContainerMD;
        }

        /**
         * Note that this is safe to call even if the container does not have an element named fromElementName. In that
         * case it just returns without doing anything.
         */
        private void moveFromElementToTargetChild(String fromElementName, List<Element> fromElements) {
            try {
                // Raw targets skip name matching: every element in the group is copied under every
                // target instance.
                if (targetSegment.getIsRawSegment()) {
                    moveToRawChild(fromElements);
                    return;
                }
                // drillDown raises NoTargetSegmentByNameException when the target has no child
                // with this name; the catch below turns that into a skip.
                MoveTargetSegment childSegmentToMoveValueTo = targetSegment.drillDown(fromElementName, invocationContext);
                // False so that an Element moved into a container child is copied as a value and
                // not matched by name again.
                boolean elementMovedToElementIsMoveByName = false;
                SchemaNodeMD targetChildMetadata = childSegmentToMoveValueTo.getNodeMetadata();
                // List children are rebuilt from the sources; non-list children take exactly one
                // source element.
                if (targetChildMetadata.isList()) {
                    moveListElementsToTargetNodes(fromElements, elementMovedToElementIsMoveByName, targetChildMetadata,
                            childSegmentToMoveValueTo);
                } else {
                    // For example, two "phone" source elements moved to a single, non-list phone
                    // field raise here.
                    if (fromElements.size() > 1) {
                        throw AdvancedLoggerUtility.raisedException(logger, "Attempting to move " + fromElements.size()
                                + " elements to a non-list element (" + fromElementName + ")");
                    } else if (fromElements.size() == 0) {
                        throw AdvancedLoggerUtility.raisedException(logger,
                                "List size is zero.  This is an internal programming error");
                    }
                    Element fromElement = fromElements.get(0);
                    // The same source element is written into each instance of the matching child.
                    for (Element targetChild : childSegmentToMoveValueTo.getInstanceElements()) {
                        moveFromResultToTargetElement(fromElement, targetChild, targetChildMetadata,
                                elementMovedToElementIsMoveByName, targetSegment, invocationContext);
                    }
                }
            } catch (NoTargetSegmentByNameException e) {
                // Nothing to do here when the from element has no corresponding target element.
            }
        }

        /**
         * Copies every source into every target instance, so 2 sources and 3 target instances give
         * 6 copies.
         */
        private void moveToRawChild(List<Element> fromElements) {
            for (Element fromElement : fromElements) {
                for (Element targetElement : targetSegment.getInstanceElements()) {
                    XMLUtils.copyNode(fromElement, targetElement);
                }
            }
        }

        /**
         * Replaces the list: instances with the list's name are removed first, then one new child
         * is appended per source per parent. For example, 3 sources under 1 parent give exactly 3
         * fresh children.
         */
        private void moveListElementsToTargetNodes(List<Element> fromElements,
                boolean elementMovedToElementIsMoveByName, SchemaNodeMD targetChildMetadata,
                MoveTargetSegment childSegmentToMoveValueTo) {
            String listName = targetChildMetadata.getNodeName();
            for (Element targetChild : childSegmentToMoveValueTo.getInstanceElements()) {
                // Only instances whose name equals the list name are removed, so others under the
                // child segment stay.
                if (XMLUtils.getName(targetChild).equals(listName)) {
                    XMLUtils.remove(targetChild);
                }
            }

            for (Element fromElement : fromElements) {
                for (Element targetParent : targetSegment.getInstanceElements()) {
                    // The new child goes under each parent instance of the outer segment, not
                    // under the removed child instances.
                    Element targetChild = XMLUtils.addElement(targetParent, targetChildMetadata.getNodeName());
                    moveFromResultToTargetElement(fromElement, targetChild, targetChildMetadata,
                            elementMovedToElementIsMoveByName, targetSegment, invocationContext);
                }
            }
        }

    }

    /**
     * Dispatch by source: a null move removes or empties the target, a null result leaves it
     * unchanged, and Elements, Lists and scalars each take their own path.
     */
    private void moveFromResultToTargetElement(Object fromResult, Element targetElement, SchemaNodeMD nodeMetadata,
            boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
            InvocationContext invocationContext) {
        if (isMovingNull) {
            removeTargetElement(targetElement);
        } else if (fromResult == null) {
            // Do nothing.
        } else if (fromResult instanceof Element) {
            moveFromElement((Element) fromResult, targetElement, nodeMetadata, elementMovedToElementIsMoveByName,
                    targetSegment, invocationContext);
        } else if (fromResult instanceof List) {
            moveFromList(fromResult, targetElement, nodeMetadata, elementMovedToElementIsMoveByName, targetSegment,
                    invocationContext);
        } else {
            moveFromScalars(fromResult, targetElement, nodeMetadata);
        }
    }

    /**
     * Element content is cleared unless the write goes to an attribute, which keeps the element's
     * children. Numbers and Booleans use toString, so 42 writes "42" and true writes "true".
     */
    private void moveFromScalars(Object fromResult, Element targetElement, SchemaNodeMD nodeMetadata) {
        if (!isMovingToAttribute()) {
            XMLUtils.clearContent(targetElement);
        }
        if (fromResult instanceof String) {
            moveValueToTarget(targetElement, null, (String) fromResult, nodeMetadata);
        } else if (fromResult instanceof Text) {
            moveValueToTarget(targetElement, null, XMLUtils.getText((Text) fromResult), nodeMetadata);
        } else if (fromResult instanceof Number) {
            moveValueToTarget(targetElement, null, ((Number) fromResult).toString(), nodeMetadata);
        } else if (fromResult instanceof Boolean) {
            moveValueToTarget(targetElement, null, ((Boolean) fromResult).toString(), nodeMetadata);
        } else {
            throw AdvancedLoggerUtility.raisedException(logger,
                    "Unexpected result class being moved to target element: " + fromResult.getClass().getName());
        }
    }

    /**
     * An empty list leaves the target unchanged, a one-entry list is unwrapped and dispatched
     * again, and longer lists raise. For example, a query that matches two nodes moved onto one
     * element fails here.
     */
    private void moveFromList(Object fromResult, Element targetElement, SchemaNodeMD nodeMetadata,
            boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
            InvocationContext invocationContext) {
        List fromResultList = (List) fromResult;
        switch (fromResultList.size()) {
        case 0:
            return;
        case 1:
            moveFromResultToTargetElement(fromResultList.get(0), targetElement, nodeMetadata,
                    elementMovedToElementIsMoveByName, targetSegment, invocationContext);
            return;
        default:
            throw AdvancedLoggerUtility.raisedException(
                    logger,
                    "Attempting to insert a queried list of elements below a node.  This functionality is currently not supported.  The XPath expression defining the query is "
                            + fromExp.getText());
        }
    }

    /**
     * Chooses between move by name (container target at top level), verbatim copy of children (raw
     * metadata or raw child segment), and a value write checked against the metadata.
     */
    private void moveFromElement(Element fromResultElement, Element targetElement, SchemaNodeMD nodeMetadata,
            boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
            InvocationContext invocationContext) {
        List<Element> allElements = XMLUtils.elements(fromResultElement);
        String elementText = XMLUtils.getText(fromResultElement);
        if (elementMovedToElementIsMoveByName && nodeMetadata instanceof SchemaMDContainer) {
            new MoveByName(allElements, targetSegment, nodeMetadata, invocationContext).invoke();
        } else if ((nodeMetadata instanceof SchemaRawMD) || targetSegment.getIsRawChildSegment()) {
            if (targetSegment.getIsRawChildSegment()) {
                // Attributes are copied only for raw child segments. Each one is imported into the
                // target's document first, because DOM does not let a node from another document
                // be attached directly; setAttributeNode replaces any attribute with the same
                // name.
                NamedNodeMap attributeMap = fromResultElement.getAttributes();
                Document owningDoc = targetElement.getOwnerDocument();
                for (int i = 0; i < attributeMap.getLength(); i++) {
                    Node attr = attributeMap.item(i);
                    Attr copiedAttr = (Attr) owningDoc.importNode(attr, true);
                    targetElement.setAttributeNode(copiedAttr);
                }
            }
            XMLUtils.clearContent(targetElement);
            XMLUtils.copyChildNodes(fromResultElement, targetElement);
        } else {
            // Child elements and text both go to moveValueToTarget, which decides which of them
            // the metadata allows.
            XMLUtils.clearContent(targetElement);
            moveValueToTarget(targetElement, allElements, elementText, nodeMetadata);
        }
    }

    /**
     * An element directly under the document root is only emptied, so the data area itself
     * survives; deeper elements are detached.
     */
    private void removeTargetElement(Element targetElement) {
        if (isDataAreaElement(targetElement)) {
            XMLUtils.clearContent(targetElement);
        } else {
            XMLUtils.detach(targetElement);
        }
    }

    /**
     * Compares by identity: the element counts as a data area when its parent is the document's
     * root element.
     */
    private boolean isDataAreaElement(Element targetElement) {
        return XMLUtils.getRootElement(XMLUtils.getDocument(targetElement)) == XMLUtils.getParent(targetElement);
    }

    private boolean isMovingToAttribute() {
        return lastSegmentAttributeTargetName != null;
    }

    private void moveValueToTarget(Element targetElement, List<Element> childSourceElements, String childElementText,
            SchemaNodeMD nodeMetadata) {
        if (lastSegmentAttributeTargetName != null) {
            moveValueToAttribute(targetElement, childSourceElements, childElementText);
        } else if (nodeMetadata instanceof SchemaMDContainer) {
            // Blank text is allowed for containers, for example whitespace between child elements.
            if (!StringUtilities.isBlankOrNull(childElementText)) {
                throw AdvancedLoggerUtility.raisedException(logger, "Cannot move text value to container field. Value: "
                        + childElementText + "\nMetadata: " + nodeMetadata);
            }
            if (childSourceElements != null) {
                for (Element childSourceElement : childSourceElements) {
                    XMLUtils.copyNode(childSourceElement, targetElement);
                }
            }
        } else {
            if (childSourceElements != null && childSourceElements.size() > 0) {
                throw AdvancedLoggerUtility.raisedException(logger,
                        "Cannot move elements to noncontainer field. Metadata: " + nodeMetadata);
            }
            XMLUtils.setText(targetElement, childElementText);
        }
    }

    /**
     * Attributes take text only; blank text is passed as null rather than as the blank string.
     */
    private void moveValueToAttribute(Element targetElement, List childSourceElements, String childElementText) {
        if (childSourceElements != null && childSourceElements.size() > 0) {
            throw AdvancedLoggerUtility.raisedException(logger,
                    "Cannot move elements to attribute " + lastSegmentAttributeTargetName);
        }
        if (StringUtilities.isBlankOrNull(childElementText)) {
            XMLUtils.addAttribute(targetElement, lastSegmentAttributeTargetName, null);
        } else {
            XMLUtils.addAttribute(targetElement, lastSegmentAttributeTargetName, childElementText);
        }
    }

    /**
     * Returns the script text line for a move step, for example:
     * 
     * <pre>
     *      move "2003-05-12" to "today";
     * </pre>
     * 
     * @param step The script step to render.
     * @param indentLevel Indentation level for formatting.
     * @return the string that reproduces this statement in our script text.
     */
    public static String asText(ScriptStep step, int indentLevel) {
        // Builds the line from a stored ScriptStep; the step's sort sequence becomes the line
        // label and its disabled state is passed along.
        return asText(Action.isStatementDisabled(step), getFromString(step), getToString(step), step.getSortSequence()
                .toString(), indentLevel);
    }

    /**
     * Produces "move <from> to <to>;" and then adds the label and indentation through the shared
     * Action helpers.
     */
    private static String asText(boolean isStatementDisabled, String fromString, String toString, String lineLabel,
            int indentLevel) {
        StringBuffer resultString = new StringBuffer();
        resultString.append("move ");
        resultString.append(fromString);
        resultString.append(" to ");
        resultString.append(toString);
        resultString.append(";");
        return Action.writeTextLine(prependLineLabel(isStatementDisabled, lineLabel, resultString.toString()),
                indentLevel);
    }

    /**
     * Source forms: temporary storage as "$name" in double quotes, context variables as $$name,
     * predefined values in single quotes, and anything else as a double-quoted path. For example,
     * temporary storage named total gives "$total" with the quotes.
     */
    private static String getFromString(ScriptStep step) {
        StringBuffer resultString = new StringBuffer();
        SourceFieldTypeLookup sourceFieldType = step.getSourceFieldType();

        if (sourceFieldType.isTemporaryStorage()) {
            resultString.append("\"" + "$" + step.getSourceFieldName() + "\"");
        } else if (sourceFieldType.isContextVariable()) {
            resultString.append("$$" + step.getSourceFieldName());
        } else if (sourceFieldType.isPredefinedValue()) {
            resultString.append("'" + step.getSourceFieldValue() + "'");
        } else {
            resultString.append("\"" + step.getSourceFieldName() + "\"");
        }
        return resultString.toString();
    }

    /**
     * Target forms differ from sources: temporary storage is an unquoted $name, context variables
     * are $$name, and paths are double-quoted.
     */
    private static String getToString(ScriptStep step) {
        StringBuffer resultString = new StringBuffer();
        DestinationFieldTypeLookup destinationFieldType = step.getDestinationFieldType();

        if (destinationFieldType.isTemporaryStorage()) {
            resultString.append("$" + step.getDestinationFieldName());
        } else if (destinationFieldType.isContextVariable()) {
            resultString.append("$$" + step.getDestinationFieldName());
        } else {
            resultString.append("\"" + step.getDestinationFieldName() + "\"");
        }

        return resultString.toString();
    }

    /**
     * Rebuilds the statement from the parsed flags rather than from a ScriptStep; the line label
     * comes from the new sequence mapping.
     */
    @Override
    public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {

        // Source precedence: null, then a $$global, then a $variable or the XPath's own script
        // text when an XPath was compiled, else empty.
        String fromText = isMovingNull ? "null" : isFromGlobal ? "$$" + fromExp.getText()
                : fromXPath != null ? (isFromVariable ? "$" + fromExp.getText() : fromXPath.getScriptText()) : "";

        // At most one wrapper is applied, and evaluate wins over escape when both flags are set.
        if (isEvaluateFrom) {
            fromText = "evaluate(" + fromText + ")";
        } else if (isEscape) {
            fromText = "escape(" + fromText + ")";
        }

        // Token type 49 targets are written as they stand, without added quotes. For example, a
        // variable target x with isEvaluate set renders as evaluate($x).
        String toText = isToVariable ? "$" + toExp.getText() : isToGlobal ? "$$" + toExp.getText()
                : toExp.getType() == 49 ? toExp.getText() : "\"" + toExp.getText() + "\"";

        if (isEvaluate) {
            toText = "evaluate(" + toText + ")";
        }

        return asText(isStatementDisabled(), fromText, toText, getLineLabel(newSequenceMapping), indentLevel);

    }

    @Override
    protected boolean shouldLogAfterResults() {
        return true;
    }

    @Override
    public void accept(ScriptTreeVisitor visitor) {
        visitor.visitMoveAction(this);
    }

    /**
     * Strips the surrounding quotes from the source text, so the script text "order/id" in quotes
     * returns order/id. Literal values always lose their first and last characters. Outside null
     * moves this needs a compiled fromXPath.
     */
    public String getSourceFieldName() {
        if (isMovingNull) {
            return null;
        } else {
            String fieldName = fromXPath.getScriptText();
            if (fromXPath.isLiteralValue()) {
                fieldName = fieldName.substring(1, fieldName.length() - 1);
            } else if (fieldName.startsWith("\"") && fieldName.endsWith("\"")) {
                fieldName = fieldName.substring(1, fieldName.length() - 1);
            }
            return fieldName;
        }
    }

    /**
     * Returns the target token text as written, not the segment array that the constructor edited.
     */
    @Override
    public String getDestFieldName() {
        return toExp.getText();
    }

    public boolean isFromVariable() {
        return this.isFromVariable;
    }

    public void setFromVariable(boolean isFromVariable) {
        this.isFromVariable = isFromVariable;
    }

}
