package com.norritec.base.support.scripting;

import antlr.collections.AST;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import net.jcip.annotations.Immutable;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.xqxp.datamodel.OXMLItem;
import oracle.xml.xqxp.datamodel.OXMLSequence;
import oracle.xml.xqxp.datamodel.OXMLSequenceType;
import oracle.xml.xqxp.datamodel.XMLItem;
import oracle.xml.xqxp.datamodel.XMLSequence;
import oracle.xquery.PreparedXQuery;
import oracle.xquery.XQException;

import org.apache.commons.lang.StringEscapeUtils;
import org.jaxen.FunctionContext;
import org.jaxen.JaxenException;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * Implementation of a script XPath token. This class is used to evaluate XPath expressions. 
 * XPathExpressions are also used to access variables in a script since the variable
 * context is externalized and available to XPath.
 * <p>
 * Note that, currently, XPath evaluation can only be done on element nodes, not generic
 * DOM nodes.
 */
@Immutable
public class XPathExpression {

	private static final Logger logger = LoggerFactory.getLogger(XPathExpression.class);
	
	private static final FunctionContext FUNCTION_CONTEXT = FunctionContextFactory.create();
	/**
	 * A "$" followed by one or more word characters or hyphens; the constructor uses matches(), so
	 * the whole expression must fit. "$row-count" fits, "$row/id" does not.
	 */
	private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$[\\w-]+");
	
	private enum TokenType { LITERAL,TEMP_VAR,GLOBAL_VAR,QUOTED_STRING,NAKED_TEMP_VAR }
	private final TokenType tokenType;
	private final boolean shouldCache;
	private final String variableName;
	private final String xpathString;
	private final String unescapedXPathString;
	private final Boolean useXPathForLiteral;

    /**
     * Parse-tree expressions are always cached. Absolute paths are rejected, and global-variable
     * tokens never get here.
     */
    XPathExpression(AST xpathExpAST) {
    	
    	this.shouldCache = true;
        this.xpathString = xpathExpAST.toString().trim();
        
        if (xpathString.startsWith("/"))
            throw LoggedException.raised(logger, "Expression should not start with '/': " +  xpathString);       
        
        int xpathType = xpathExpAST.getType();
        
        // Parser token type of a literal value
        if(xpathType == 49)
        {
        	tokenType = TokenType.LITERAL;
        	// A literal with a backslash goes through XPath so its escapes are resolved. Without
        	// one, evaluate just strips the first and last characters, so 'abc' gives abc.
        	useXPathForLiteral = xpathString.contains("\\");
        	variableName = null;
        }
        else
        {
        	// Null for every non-literal. evaluate only unboxes it after isLiteralValue() is true,
        	// so it never unboxes null.
        	useXPathForLiteral = null;
        	
        	// Parser token type of a quoted xpath expression
        	if(xpathType == 64)
        	{
        		Matcher matcher = VARIABLE_PATTERN.matcher(xpathString);
        		
        		if(matcher.matches())
                {
        			this.tokenType = TokenType.TEMP_VAR;
                    // Drop the leading "$": "$count" gives the variable name "count".
                    this.variableName = xpathString.substring(1);
                }
        		else
        		{
        			tokenType = TokenType.QUOTED_STRING;
        			variableName = null;
        		}
        	}
        	// Parser token type of a naked temporary variable
        	else if(xpathType == 16)
        	{
        		this.tokenType = TokenType.NAKED_TEMP_VAR;
                this.variableName = this.xpathString;
        	}
        	// Parser token type of a global variable
        	else if(xpathType == 17)
        	{
        		//Global vars can never be evaluated through this expression.
        		throw LoggedException.raised(logger, "Shouldn't be creating XPathExpression for Global variable");
        	}
        	else
        		throw LoggedException.raised(logger, "Unexpected token type: " +  xpathExpAST.getType());
        }
        
        // The escaped form stays in xpathString for script text, and the unescaped form is what
        // gets evaluated. For example, \" becomes ".
        this.unescapedXPathString = StringEscapeUtils.unescapeJava(xpathString);
        
    }
    
    /**
     * Always a quoted expression. Unlike the parse-tree constructor, this does not reject a
     * leading '/'.
     */
    public XPathExpression(boolean shouldCache, String xpathString)
    {
    	this.shouldCache = shouldCache;
    	this.xpathString = xpathString;
    	this.unescapedXPathString = StringEscapeUtils.unescapeJava(xpathString);
    	this.tokenType = TokenType.QUOTED_STRING;
    	this.variableName = null;
    	this.useXPathForLiteral = null;
    }
    
    public XPathExpression(String xpathString)
    {
    	this(false, xpathString);
    }
    
    private ScriptingXPath createXPath() {
        // A blank expression yields no XPath, and evaluateXPath1 then returns null.
        if (StringUtilities.isBlankOrNull(xpathString))
            return null;
        
        try {            
            // A new ScriptingXPath is built on each call; only the function context is shared.
            ScriptingXPath xpath = new ScriptingXPath(unescapedXPathString);
            xpath.setFunctionContext(XPathExpression.FUNCTION_CONTEXT);
            return xpath;
        }
        catch (JaxenException e) {
            throw LoggedException.wrap(logger, "Unable to evaluate xpath expression: " + getText(), e);
        }       
    }

    /**
     * Return whether this xpath represents a literal value.
     * 
     * @return Literal status of this xpath.
     */
    public boolean isLiteralValue() {
        return tokenType == TokenType.LITERAL;
    }

    /**
     * Return whether this xpath represents a temp variable reference.
     * 
     * @return temp variable status of this xpath.
     */
    public boolean isTempVariable() {
        return tokenType == TokenType.TEMP_VAR;
    }
    
    /**
     * Return the script text of this expression.  This is used by code-gen to
     * build the program text of the scripted function.
     * 
     * @return Script text of this expression.
     */
    public String getScriptText() {
        
        if (isLiteralValue())
            return xpathString;
        
        // xpathString keeps its escapes, so wrapping it in double quotes yields a string literal
        // for the generated program.
        return "\"" + xpathString + "\""; 
    }
        
    /**
     * Return the actual text (without decoration) of this expression.
     * 
     * @return Literal xpath text.
     */
    public String getText() {
        return xpathString;
    }
    
    /**
     * Evaluate this xpath expression given the element and context provided.
     * 
     * @param element Element needed for xpath evaluation.
     * @param invokeContext Invocation context needed for variable evaluation during xpath evaluation.
     * 
     * @return Result of xpath expression.  This can be a single object (most cases) or a list of objects.
     */
    public Object evaluate(Element element, IScriptInvocationContext invokeContext) {
    	return evaluate(element, invokeContext, null);
    }
    
    protected Object evaluate(Element element, IScriptInvocationContext invokeContext, Boolean overrideXPath2) {

        // The && order matters: useXPathForLiteral is read only for literals, where it is never
        // null.
        if (isLiteralValue() && !useXPathForLiteral)
            return xpathString.substring(1, xpathString.length() - 1);
        
        if(tokenType == TokenType.GLOBAL_VAR)
        	throw LoggedException.raised(logger, "Shouldn't be evaluating a Global variable via XPathExpression");
        
        // A $-variable is read straight from the variable context without any XPath. A naked temp
        // variable falls through and is evaluated as an XPath expression.
        if(tokenType == TokenType.TEMP_VAR) {
            return invokeContext.getVariableContext().getVariableValue(variableName);
        }
        
        boolean useXpath2 = invokeContext.useXPath2();
        //The invocation context decides, but an explicit override can turn XPATH2 off.
        if(overrideXPath2 != null && !overrideXPath2)
        	useXpath2 = false;
        
        Object result;
        if(useXpath2)
        	result = evaluateXPath2(element, invokeContext);
        else
        	result = evaluateXPath1( element, invokeContext.getVariableContext());
        
        return result;
    }
    
    private PreparedXQuery getXQuery(Set<Entry<String, Object>> bindVariableSet) {
    	return PreparedXQueryCache.getXQuery(this, bindVariableSet);    	
    }

    private Object evaluateXPath2( Element element, IScriptInvocationContext invokeContext ) {
    	XMLNode newRoot;
    	// The caller's node is used directly only when the context allows it. Otherwise a deep
    	// copy goes into a new document, and node results belong to that copy.
    	if(invokeContext.canOptimizeXPathEvaluate() && (element instanceof XMLNode))
    	{
    	    newRoot = (XMLNode) element;
    	}
    	else
    	{    		
    		//Wrap the element provided to us as a document element so that we can evaluate the xquery against it.
    		XMLDocument doc = new XMLDocument();
    		newRoot = (XMLNode) doc.importNode(element, true);
    		doc.appendChild(newRoot);
    	}
    	
    	// The same set is used to bind and later to clear, so the two stay in step.
    	Set<Entry<String, Object>> bindVariableSet = invokeContext.getVariableContext().getVariables();
    	PreparedXQuery pq = getXQuery(bindVariableSet);
		
    	try 
    	{
			XMLSequence resultSeq = getXPath2ResultSequence(newRoot, bindVariableSet, pq);
		
			// Null means the query returned nothing. Otherwise the sequence is already positioned
			// on its first item.
			if(resultSeq == null)
	            return null;
			else
			{
				//Get the first result
				Object first = extractValueFromXMLItem(resultSeq.getCurrentItem());
	
				//If there is only a single result, then return its value
	            if(!resultSeq.next())
	            	return first;
	            else //Otherwise, the results could be a sequence of element nodes... so build a list.
	            {
	            	List<Object> resultList = new ArrayList<Object>();
	            	resultList.add(first);
	            	resultList.add(extractValueFromXMLItem(resultSeq.getCurrentItem()));
	            	while(resultSeq.next())
	            		resultList.add(extractValueFromXMLItem(resultSeq.getCurrentItem()));
	            	return resultList;
	            }
			}
    	}
    	finally
    	{
    		// Bindings are cleared even when evaluation fails, so no values stay on the prepared
    		// query after this call.
    		clearBoundXQueryVariables(bindVariableSet, pq);
    	}
	}

	private XMLSequence getXPath2ResultSequence( XMLNode newRoot, Set<Entry<String, Object>> bindVariableSet, PreparedXQuery pq ) {
		OXMLItem item = pq.createItem();
		item.setNode(newRoot);

		//Set the item as the context on which the query is to be executed.
		pq.setContextItem(item);
		
		try
		{
			//Bind all the variables
			bindXQueryVariables(bindVariableSet, pq);
		
			XMLSequence resultSeq = pq.executeQuery();
	            
			// This advances to the first item. An empty result returns null, so callers never read
			// a current item that does not exist.
			if(resultSeq.next())
				return resultSeq;
			else
				return null;
		}
		catch (XQException e) {
			throw LoggedException.wrap( logger, "Error in XPath 2.0 evaluation", e );
		}
		catch (DOMException e){
			throw LoggedException.wrap( logger, "Error in XPath 2.0 evaluation", e );
		}
		finally
		{
			// The context item is detached even on error, so the prepared query does not keep a
			// reference to this node.
			pq.setContextItem(null);
		}
	}


	@SuppressWarnings("unchecked")
	private void bindXQueryVariables( Set<Entry<String, Object>> vars, PreparedXQuery pq) {
		// Supported value types are String, Element, BigDecimal, Double, a List of Elements, and
		// null, which binds an empty sequence. Any other type, such as Integer or Boolean, throws.
		for (Entry<String, Object> each : vars) {
	        String name = each.getKey();
	        Object value = each.getValue();
	        
	        if(value instanceof String) {
	            pq.setString(new QName(name), (String)value);
	        } else if (value instanceof Element) {
	            pq.setNode(new QName(name), convertToXMLNode((Element)value));
	        } else if (value instanceof BigDecimal) {
	        	OXMLItem queryItem = pq.createItem();
	        	queryItem.setDecimal(OXMLSequenceType.TDECIMAL, (BigDecimal)value);
	        	pq.setItem(new QName(name), queryItem);
	        } else if (value instanceof Double) {
	        	OXMLItem queryItem = pq.createItem();
	        	queryItem.setDouble(OXMLSequenceType.TDOUBLE, (Double)value);
	        	pq.setItem(new QName(name), queryItem);
	        } else if (value instanceof List) {
	            OXMLSequence sequence = convertToNodeSequence(pq, (List)value);	            
	            pq.setSequence(new QName(name), sequence);	            
	        } else if (value == null) {
	            //Bind empty node sequence
	            pq.setSequence(new QName(name), pq.createSequence());
	        } else {
	            // This should never happen
	            throw LoggedException.raised(logger, "Unknown type of XPath 2.0 bind variable.");
	        }
	    }
	}


	@SuppressWarnings("unchecked")
	private void clearBoundXQueryVariables( Set<Entry<String, Object>> vars, PreparedXQuery pq) {
		// This mirrors bindXQueryVariables type for type. Doubles are reset to 0.0 and decimals to
		// null, and lists and nulls become empty sequences.
		for (Entry<String, Object> each : vars) {
	        String name = each.getKey();
	        Object value = each.getValue();
	        
	        if(value instanceof String) {
	            pq.setString(new QName(name), (String)null);
	        } else if (value instanceof Element) {
	            pq.setNode(new QName(name), null);
	        } else if (value instanceof BigDecimal) {
	        	OXMLItem queryItem = pq.createItem();
	        	queryItem.setDecimal(OXMLSequenceType.TDECIMAL, null);
	        	pq.setItem(new QName(name), queryItem);
	        } else if (value instanceof Double) {
	        	OXMLItem queryItem = pq.createItem();
	        	queryItem.setDouble(OXMLSequenceType.TDOUBLE, 0.0);
	        	pq.setItem(new QName(name), queryItem);
	        } else if (value instanceof List) {        
	            pq.setSequence(new QName(name), pq.createSequence());	            
	        } else if (value == null) {
	            //Bind empty node sequence
	            pq.setSequence(new QName(name), pq.createSequence());
	        } else {
	            // This should never happen
	            throw LoggedException.raised(logger, "Unknown type of XPath 2.0 bind variable");
	        }
	    }
	}

	
	@SuppressWarnings("unchecked")
	private OXMLSequence convertToNodeSequence( PreparedXQuery pq, List nodeSequence) {
		// An empty list binds an empty sequence, and any non-Element entry throws.
		OXMLSequence sequence = pq.createSequence();
		
		for(Object item : nodeSequence) {
			if(item instanceof Element) {
				XMLNode node = convertToXMLNode((Element)item);
				OXMLItem queryItem = pq.createItem();
				queryItem.setNode( node );
				sequence.appendItem( queryItem );
			} else {
				throw LoggedException.raised(logger, "Cannot bind non-element node sequences.  Found the following object type: " + item.getClass().getName());
			}
		}
		
		return sequence;
		
	}

	/**
	 * Oracle nodes are passed through as they are; any other DOM element is deep-copied into a new
	 * document.
	 */
	private XMLNode convertToXMLNode( Element element ) {
		if (element instanceof XMLNode) {
		    return (XMLNode) element;
		}
		else {
		    XMLDocument doc = new XMLDocument();
		    return (XMLNode) doc.importNode(element, true);
		}
	}
	
	// The numbers are the XQuery item type codes: node, string, decimal, boolean, double.
	public Object extractValueFromXMLItem(XMLItem item)
    {
    	// The checks run in this order, and anything unmatched is returned as its lexical string.
    	if(item.instanceOfType(99))
      		return item.getNode();
      	else if(item.instanceOfType(30))
      		return item.getString();
      	else if(item.instanceOfType(14))
      		return item.getDecimal();
      	else if(item.instanceOfType(11))
      		return item.getBoolean();
      	else if(item.instanceOfType(19))
      		return item.getDouble();
      	else
      		return item.getLexicalValue();
    }
           
    @SuppressWarnings("unchecked")
	protected Object evaluateXPath1( Element element, ScriptVariableContext context) {
        ScriptingXPath xpath = createXPath();
        
        Object result = null;
        
        try {
            if (xpath != null) {
                xpath.setVariableContext(context);
                result = xpath.evaluate(element);
            }
        }
        catch (JaxenException e) {
            throw LoggedException.wrap(logger, "Unable to evaluate xpath expression: " + getText(), e);
        }

        //XPATH2.0 spec does not classify 'a' as a sequence, whereas jaxen does for DocumentNavigator impl.
        //For the actual canonical XPATH uses, and interoperability with DOM API's, just extract the single value.
        if(result != null && result instanceof List && ((List)result).size() == 1)
        	return ((List)result).get(0);
        else {
        	return result;
        }
    }

    @Override
    public String toString() {
        return "XPath Expression: " + getText();
    }

	public boolean isShouldCache() {
		return shouldCache;
	}

	public String getUnescapedXPathString() {
		return unescapedXPathString;
	}

	public String getXpathString() {
		return xpathString;
	}
    
}
