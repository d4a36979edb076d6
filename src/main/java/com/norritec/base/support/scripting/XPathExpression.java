/*
 * Wraps one script expression and evaluates it against a DOM element as a literal, a script
 * variable lookup or an XPath query. The constructors classify the text once, from a parser token
 * or a plain string, and keep both the raw form and the Java-unescaped form. `evaluate` then
 * dispatches on that classification. XPath 1.0 runs through a new ScriptingXPath that shares one
 * function context and uses the caller's variable context. XPath 2.0 borrows a prepared query from
 * PreparedXQueryCache, binds only the external variables it uses plus the context node, runs it,
 * converts each item to a Java value, and releases the query in a finally block.
 */
package com.norritec.base.support.scripting;

import antlr.collections.AST;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.xquery.XQConstants;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQItemType;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQResultSequence;

import net.jcip.annotations.Immutable;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.xquery.OXQPreparedExpression;
import oracle.xml.xquery.OXQView;

import org.apache.commons.text.StringEscapeUtils;
import org.jaxen.FunctionContext;
import org.jaxen.JaxenException;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * An expression from a script. It is evaluated as a literal value, a temporary variable or an XPath 1.0 / 2.0
 * expression.
 */
@Immutable
public class XPathExpression {

    /**
     * Kind of expression, fixed at construction; `evaluate` strips quotes only for LITERAL, looks
     * up TEMP_VAR directly, and runs every other constructed kind as XPath.
     */
    private static enum TokenType {
        LITERAL, TEMP_VAR, GLOBAL_VAR, QUOTED_STRING, NAKED_TEMP_VAR
    };

    private static final Logger logger = LoggerFactory.getLogger(XPathExpression.class);

    /**
     * Built once and set on every XPath 1.0 instance this class creates, so all expressions see
     * the same function set.
     */
    private static final FunctionContext FUNCTION_CONTEXT = FunctionContextFactory.create();

    /**
     * Used with matches(), so the whole trimmed text must be a dollar sign followed by word
     * characters or hyphens: "$order-id" matches, "$a/b" does not.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$[\\w-]+");

    private final TokenType tokenType;

    private final boolean shouldCache;

    private final String variableName;

    private final String xpathString;

    private final String unescapedXPathString;

    /**
     * Set only for literals: true when the literal text contains a backslash, which sends it to
     * XPath evaluation instead of quote stripping. It stays null for other kinds, where `evaluate`
     * never reads it because the literal check fails first.
     */
    private final Boolean useXPathForLiteral;

    /**
     * Builds an expression from a parsed script token; these expressions always ask
     * PreparedXQueryCache to cache their XPath 2.0 query.
     */
    XPathExpression(AST xpathExpAST) {
        shouldCache = true;
        xpathString = xpathExpAST.toString().trim();
        // Absolute paths are rejected outright, so "/root/a" throws instead of being evaluated.
        if (xpathString.startsWith("/")) {
            throw LoggedException.raised(logger, "Expression should not start with '/': " + xpathString);
        }
        int xpathType = xpathExpAST.getType();
        // Parser token types: 53 literal, 68 quoted string, 19 location, 20 global variable
        if (xpathType == 53) {
            tokenType = TokenType.LITERAL;
            useXPathForLiteral = xpathString.contains("\\");
            variableName = null;
        } else {
            useXPathForLiteral = null;
            if (xpathType == 68) {
                // A quoted string that looks like "$name" refers to a temporary variable
                Matcher matcher = VARIABLE_PATTERN.matcher(xpathString);
                if (matcher.matches()) {
                    tokenType = TokenType.TEMP_VAR;
                    // Drops the leading dollar sign, so "$total" yields the variable name "total".
                    variableName = xpathString.substring(1);
                } else {
                    tokenType = TokenType.QUOTED_STRING;
                    variableName = null;
                }
            } else if (xpathType == 19) {
                tokenType = TokenType.NAKED_TEMP_VAR;
                // The whole text is kept as the name, but `evaluate` resolves names directly only
                // for TEMP_VAR, so this kind still runs as an XPath expression.
                variableName = xpathString;
            } else if (xpathType == 20) {
                throw LoggedException.raised(logger, "Shouldn't be creating XPathExpression for Global variable");
            } else {
                throw LoggedException.raised(logger, "Unexpected token type: " + xpathExpAST.getType());
            }
        }
        // Both XPath engines compile this unescaped form, so a backslash-quote pair in the script
        // becomes a single quote character in the query.
        unescapedXPathString = StringEscapeUtils.unescapeJava(xpathString);
    }

    /**
     * Plain strings are always classified as QUOTED_STRING and therefore always evaluated as
     * XPath; the cache flag is handed to PreparedXQueryCache for XPath 2.0.
     */
    public XPathExpression(boolean cache, String xpathStringIn) {
        shouldCache = cache;
        xpathString = xpathStringIn;
        unescapedXPathString = StringEscapeUtils.unescapeJava(xpathString);
        tokenType = TokenType.QUOTED_STRING;
        variableName = null;
        useXPathForLiteral = null;
    }

    /**
     * Expressions created this way are never cached as prepared XQuery.
     */
    public XPathExpression(String xpathStringIn) {
        this(false, xpathStringIn);
    }

    /**
     * Creates a new XPath for this expression, or null if the expression is blank.
     */
    private ScriptingXPath createXPath() {
        // A blank or null expression yields no XPath, which makes evaluateXPath1 return null
        // without evaluating anything.
        if (StringUtilities.isBlankOrNull(xpathString)) {
            return null;
        }
        try {
            ScriptingXPath xpath = new ScriptingXPath(unescapedXPathString);
            xpath.setFunctionContext(FUNCTION_CONTEXT);
            return xpath;
        } catch (JaxenException e) {
            throw LoggedException.wrap(logger, "Unable to evaluate xpath expression: " + getText(), e);
        }
    }

    /**
     * Returns true if this XPath expression is actually just a literal value, not to be taken as an XPath expression.
     */
    public boolean isLiteralValue() {
        return tokenType == TokenType.LITERAL;
    }

    public boolean isTempVariable() {
        return tokenType == TokenType.TEMP_VAR;
    }

    /**
     * Literal text already carries its quotes (`evaluate` strips its first and last characters),
     * so only the other kinds get wrapped in double quotes.
     */
    public String getScriptText() {
        if (isLiteralValue()) {
            return xpathString;
        }
        return "\"" + xpathString + "\"";
    }

    /**
     * Returns the expression text as written in the script.
     */
    public String getText() {
        return xpathString;
    }

    public Object evaluate(Element element, IScriptInvocationContext invokeContext) {
        return evaluate(element, invokeContext, null);
    }

    /**
     * overrideXPath2 can only force XPath 1.0: false disables XPath 2.0, while true or null keeps
     * the choice made by the invocation context.
     */
    protected Object evaluate(Element element, IScriptInvocationContext invokeContext, Boolean overrideXPath2) {
        if (isLiteralValue() && !useXPathForLiteral) {
            // Removes the first and last characters, so the literal 'abc' evaluates to abc.
            return xpathString.substring(1, xpathString.length() - 1);
        } else if (tokenType == TokenType.GLOBAL_VAR) {
            throw LoggedException.raised(logger, "Shouldn't be evaluating a Global variable via XPathExpression");
        } else if (tokenType == TokenType.TEMP_VAR) {
            // A temporary variable is answered from the variable context without running any
            // query.
            return invokeContext.getVariableContext().getVariableValue(variableName);
        } else {
            boolean useXpath2 = invokeContext.useXPath2();
            if (overrideXPath2 != null && !overrideXPath2) {
                useXpath2 = false;
            }
            if (useXpath2) {
                return evaluateXPath2(element, invokeContext);
            }
            return evaluateXPath1(element, invokeContext.getVariableContext());
        }
    }

    private XQPreparedExpression getXQuery() {
        return PreparedXQueryCache.getXQuery(getUnescapedXPathString(), isShouldCache());
    }

    private Object evaluateXPath2(Element element, IScriptInvocationContext invokeContext) {
        XMLNode newRoot = null;

        // Binding the caller's node directly is allowed only when the context permits it and the
        // node is already an Oracle XMLNode. Otherwise the element and its descendants are
        // imported into a new XMLDocument as its root, and the query runs on that copy.
        if (invokeContext.canOptimizeXPathEvaluate() && element instanceof XMLNode) {
            newRoot = (XMLNode) element;
        } else {
            XMLDocument doc = new XMLDocument();
            newRoot = (XMLNode) doc.importNode(element, true);
            doc.appendChild(newRoot);
        }

        XQPreparedExpression pq = null;
        try {
            // Obtained inside the try so the finally block below releases the query even when
            // binding or execution throws.
            pq = getXQuery();
            Set<Entry<String, Object>> bindVariableSet = invokeContext.getVariableContext().getVariables();
            XQResultSequence resultSeq = getXPath2ResultSequence(newRoot, bindVariableSet, pq);
            if (null == resultSeq) {
                return null;
            }
            try {
                // Zero items give null, one item gives that value unwrapped, and two or more give
                // a list in sequence order; for example, three matching nodes give a three-element
                // list.
                if (resultSeq.next()) {
                    Object first = extractValueFromXMLItem(resultSeq);
                    if (resultSeq.next()) {
                        List<Object> resultList = new ArrayList<Object>();
                        resultList.add(first);
                        do {
                            Object val = extractValueFromXMLItem(resultSeq);
                            resultList.add(val);
                        } while (resultSeq.next());
                        return resultList;
                    } else {
                        return first;
                    }
                } else {
                    return null;
                }
            } catch (XQException e) {
                throw LoggedException.wrap(logger, "Unexpected XQException while getting next from result sequence",
                        e);
            } finally {
                // Runs on every exit from the inner try, including the returns, so the sequence is
                // closed before the outer finally releases the query.
                try {
                    resultSeq.close();
                } catch (XQException e) {
                    throw LoggedException.wrap(logger, "Unexpected XQException while closing the result sequence", e);
                }
            }
        } finally {
            // Returns the prepared query to the cache only after its result sequence has been
            // closed.
            PreparedXQueryCache.releaseQuery(pq);
        }
    }

    private XQResultSequence getXPath2ResultSequence(XMLNode newRoot,
            Set<Entry<String, Object>> bindVariableSet, XQPreparedExpression pq) {
        try {
            bindXQueryVariables(bindVariableSet, pq);
        } catch (XQException e1) {
            throw LoggedException.wrap(logger, "Unexpected XQException while binding variables", e1);
        }

        // Variables are bound first and the context item second, then the query runs.
        bindDocument(newRoot, pq);

        try {
            return pq.executeQuery();
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "XQ Error in XPath 2.0 evaluation", e);
        } catch (DOMException e) {
            throw LoggedException.wrap(logger, "DOM Error in XPath 2.0 evaluation", e);
        }
    }

    /**
     * Checks through the Oracle view whether the query leaves its context item unbound, and only
     * then binds the node.
     */
    private void bindDocument(XMLNode newRoot, XQPreparedExpression pq) {
        boolean mustBindContext = false;
        OXQPreparedExpression oexpr = OXQView.getPreparedExpression(pq);
        try {
            mustBindContext = oexpr.isContextItemUnbound();
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException", e);
        }

        try {
            // Bind the node as the context item only if the query leaves it unbound.
            if (mustBindContext) {
                pq.bindNode(XQConstants.CONTEXT_ITEM, newRoot, null);
            }
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException while binding context item", e);
        }
    }

    /**
     * Binds the script variables that the query uses as external variables.
     *
     * @param bindVariableSet
     * @param pq
     * @throws XQException
     */
    @SuppressWarnings("deprecation")
    private void bindXQueryVariables(Set<Entry<String, Object>> bindVariableSet, XQPreparedExpression pq)
            throws XQException {
        OXQPreparedExpression oexpr = OXQView.getPreparedExpression(pq);
        //
        // Get the list of all the variables used in the query so we don't have to go through all the dom elements
        // that are given to bind later.
        //
        QName[] externalVars = oexpr.getAllUnboundAndUsedExternalVariables();
        // No unbound external variables are used, so none of the script variables need to be
        // examined.
        if (externalVars.length == 0) {
            return;
        }

        // Only local parts are kept, so script variable names are matched by local name regardless
        // of namespace.
        Set<String> usedVars = new HashSet<String>(externalVars.length);
        for (QName eachVar : externalVars) {
            usedVars.add(eachVar.getLocalPart());
        }

        for (Entry<String, Object> each : bindVariableSet) {
            String name = each.getKey();
            Object value = each.getValue();
            // Context variables the query does not use are skipped without being bound.
            if (!usedVars.contains(name)) {
                continue;
            }

            try {
                // The Java type selects the binding: strings, doubles and booleans use typed
                // binds, elements bind as nodes, and BigDecimal goes through bindObject. Lists
                // bind as sequences, null binds as an empty sequence, and any other type throws.
                if (value instanceof String) {
                    pq.bindString(new QName(name), (String) value, null);
                } else if (value instanceof Element) {
                    pq.bindNode(new QName(name), (Element) value, null);
                } else if (value instanceof BigDecimal) {
                    pq.bindObject(new QName(name), value, null);
                } else if (value instanceof Double) {
                    pq.bindDouble(new QName(name), (Double) value, null);
                } else if (value instanceof Boolean) {
                    pq.bindBoolean(new QName(name), (Boolean) value, null);
                } else
                // A list value (for example the result of an XPath 1.0 query returning several values) is bound
                // as a sequence.
                if (value instanceof List) {
                    pq.bindSequence(new QName(name), PreparedXQueryCache.createSequence(pq, (List) value));
                } else
                // A null value is bound as an empty sequence so that exists and empty work as expected.
                if (value == null) {
                    pq.bindSequence(new QName(name), PreparedXQueryCache.createSequence(pq, new ArrayList<Object>()));
                } else {
                    throw LoggedException.raised(logger, "Unknown type of XPath 2.0 bind variable.");
                }

                // Stops scanning as soon as every used variable is bound; names the context does
                // not supply stay unbound.
                usedVars.remove(name);
                if (usedVars.isEmpty()) {
                    return;
                }

            } catch (XQException e) {
                // Clear the variables and context item that has been bound. Otherwise this query
                // cannot be reused again.
                oexpr.unbindAllExternalVariablesAndContextItem();
                throw LoggedException.wrap(logger, "Unexpected XQException while binding variables", e);
            }
        }
    }

    /**
     * Converts the current item of the sequence, so the caller must have advanced it with next()
     * first.
     */
    private Object extractValueFromXMLItem(XQResultSequence result) {
        try {
            XQItemType itemType = result.getItemType();
            // For this item kind the base type picks a getter: a double, an int widened to
            // BigDecimal, a boolean, or otherwise the atomic value. Two other kinds return the
            // node itself, and any remaining kind comes back as its string form.
            if (itemType.getItemKind() == 1) {
                // Cases that we use in this product
                if (itemType.getBaseType() == 18) {
                    return result.getDouble();
                } else if (itemType.getBaseType() == 13) {
                    // Returned as a BigDecimal built from the integer value
                    return BigDecimal.valueOf(result.getInt());
                } else if (itemType.getBaseType() == 10) {
                    return result.getBoolean();
                } else if (itemType.getBaseType() == 29) {
                    return result.getAtomicValue();
                } else {
                    return result.getAtomicValue();
                }
            } else if (itemType.getItemKind() == 9) {
                return result.getNode();
            } else if (itemType.getItemKind() == 7) {
                return result.getNode();
            } else {
                return result.getItemAsString(null);
            }
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException", e);
        }
    }

    /**
     * Evaluates with XPath 1.0, using the script variable context for variable references; blank
     * expressions return null.
     */
    protected Object evaluateXPath1(Element element, ScriptVariableContext context) {
        // A new XPath is created for each evaluation.
        ScriptingXPath xpath = createXPath();
        Object result = null;
        try {
            if (xpath != null) {
                xpath.setVariableContext(context);
                result = xpath.evaluate(element);
            }
        } catch (JaxenException e) {
            throw LoggedException.wrap(logger, "Unable to evaluate xpath expression: " + getText(), e);
        }

        // A one-element list is unwrapped, so a single matching node is returned as that node;
        // empty or longer lists and non-list results are returned as they are.
        if (result != null && result instanceof List && ((List) result).size() == 1) {
            return ((List) result).get(0);
        }
        return result;
    }

    @Override
    public String toString() {
        return "XPath Expression: " + getText();
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    /**
     * Serves as the query text, and so as the lookup key, when fetching the prepared XQuery from
     * PreparedXQueryCache.
     */
    public String getUnescapedXPathString() {
        return unescapedXPathString;
    }

    public String getXpathString() {
        return xpathString;
    }

}
