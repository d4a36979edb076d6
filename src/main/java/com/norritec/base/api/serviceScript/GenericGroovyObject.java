package com.norritec.base.api.serviceScript;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessServiceInfoCache;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.ServiceScriptInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.WrappedW3CDomElement;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.base.support.scripting.actions.AbstractInvoke;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.MoveByNameHelper;
import com.norritec.base.support.scripting.actions.MoveHelper;
import com.norritec.base.support.scripting.actions.MoveTargetInfo;
import com.norritec.base.support.scripting.actions.MoveTargetSegment;
import com.norritec.base.support.scripting.actions.NoTargetSegmentByNameException;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQConstants;
import javax.xml.xquery.XQDataSource;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQStaticContext;

import oracle.xml.xquery.OXQDataSource;
import oracle.xml.xquery.OXQView;

import org.dom4j.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class GenericGroovyObject extends GenericGroovyScriptSuperclass {

  private static final Logger logger = LoggerFactory.getLogger(GenericGroovyObject.class);

  private XQDataSource xqueryDataSource = null;
  private XQConnection xqueryConnection = null;
  private Element parm;
  private Map<String, SchemaMD> schemasByDataAreaNames;
  private InvocationContext context;

  public final void setParm(Element parm) {
    this.parm = parm;
  }

  public final void setInvocationContext(InvocationContext context) {
    this.context = context;
  }

  public final void setParmMDsByName(Map<String, SchemaMD> schemasByDataAreaNames) {
    this.schemasByDataAreaNames = schemasByDataAreaNames;
  }

  public final Element getParm() {
    return parm;
  }

  private Session getSession() {
    return SessionHolder.getSession();
  }

  /**
   * Return a String script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final String getStringScriptVariable(String name) {
    return (String) getScriptVariable(name);
  }

  /**
   * Set a String script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setStringScriptVariable(String name, String value) {
    setScriptVariable(name, value);
  }

  /**
   * Return a Date script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final Date getDateScriptVariable(String name) {

    String text = getStringScriptVariable(name);
    if (text == null) {
      return null;
    }
    return Date.fromIso(text);
  }

  /**
   * Set a Date script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setDateScriptVariable(String name, Date value) {

    String text = (value != null) ? value.toString() : null;
    setStringScriptVariable(name, text);
  }

  /**
   * Return a BigDecimal script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final BigDecimal getBigDecimalScriptVariable(String name) {

    String text = getStringScriptVariable(name);
    if (text == null) {
      return null;
    }
    return new BigDecimal(text);
  }

  /**
   * Set a BigDecimal script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setBigDecimalScriptVariable(String name, BigDecimal value) {

    String text = (value != null) ? value.toPlainString() : null;
    setStringScriptVariable(name, text);
  }

  /**
   * Return an Integer script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value, or 0 if it is not set.
   */
  protected final long getIntegerScriptVariable(String name) {

    String text = getStringScriptVariable(name);
    if (text == null) {
      return 0;
    }
    return Long.parseLong(text);
  }

  /**
   * Set an Integer script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   * @deprecated use setIntegerScriptVariable(String name, long value)
   */
  @Deprecated
  protected final void setIntegerScriptVariable(String name, BigInteger value) {

    setIntegerScriptVariable(name, value.longValue());
  }

  /**
   * Set an Integer script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setIntegerScriptVariable(String name, long value) {

    String text = Long.toString(value);
    setStringScriptVariable(name, text);
  }

  /**
   * Return an Element script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final Element getElementScriptVariable(String name) {

    return (Element) getScriptVariable(name);
  }

  /**
   * Set an Element script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setElementScriptVariable(String name, Element value) {

    setScriptVariable(name, value);
  }

  /**
   * Return a List script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final <O> List<O> getListScriptVariable(String name) {

    return (List) getScriptVariable(name);
  }

  /**
   * Set a List script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final <O> void setListScriptVariable(String name, List<O> value) {

    setScriptVariable(name, value);
  }

  /**
   * Return a Boolean script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final Boolean getBooleanScriptVariable(String name) {

    return (Boolean) getScriptVariable(name);
  }

  /**
   * Set a Boolean script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setBooleanScriptVariable(String name, Boolean value) {

    setScriptVariable(name, value);
  }

  /**
   * Return a DateTime script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final DateTime getDateTimeScriptVariable(String name) {

    String text = getStringScriptVariable(name);
    if (text == null) {
      return null;
    }
    return DateTime.fromIso(text);
  }

  /**
   * Set a DateTime script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setDateTimeScriptVariable(String name, DateTime value) {

    String text = (value != null) ? value.toString() : null;
    setStringScriptVariable(name, text);
  }

  /**
   * Return a Time script variable with a given name.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  protected final Time getTimeScriptVariable(String name) {

    String text = getStringScriptVariable(name);
    if (text == null) {
      return null;
    }
    return Time.fromIso(text);
  }

  /**
   * Set a Time script variable with a given name.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  protected final void setTimeScriptVariable(String name, Time value) {

    String text = (value != null) ? value.toString() : null;
    setStringScriptVariable(name, text);
  }

  /**
   * Return a script variable with a given name of any type.
   * 
   * @param name Variable name.
   * @return The variable's value.
   */
  private Object getScriptVariable(String name) {

    return context.getVariableContext().getVariableValue(name);
  }

  /**
   * Set a script variable with a given name of any type.
   * 
   * @param name Variable name.
   * @param value The new variable value.
   */
  private void setScriptVariable(String name, Object value) {

    this.context.getVariableContext().setVariableValue(name, value);

  }

  /**
   * Implements a 'move' command: populates a target, given by an xpath.<br/>
   * e.g. move(BigDecimal value, $rootElement/statement/my_amount) or move(Element el,
   * /root-element/sub-element)
   * 
   * @param from the value to move; may be null.
   * @param targetXPath refers to the value to be populated.
   */
  protected final void move(Object from, String targetXPath) {

    String[] pathSegmentStrings = MoveTargetSegment.getPathSegmentStrings(targetXPath);
    String lastSegmentAttributeTargetName = Move
        .extractLastSegmentAttributeName(pathSegmentStrings);
    MoveTargetInfo targetInfo = new MoveTargetInfo(targetXPath, pathSegmentStrings);
    DataAreas dataAreas = context.getDataAreas();
    MoveTargetSegment targetSegment = null;

    try {
      targetSegment = MoveTargetSegment.getTargetElements(targetInfo.getTargetPaths(), dataAreas,
          targetInfo.getTargetString(), context);
    } catch (NoTargetSegmentByNameException e) {
      throw LoggedException.wrap(logger, "Unable to collect target element data for move command",
          e);
    }

    SchemaNodeMD nodeMetadata;

    // Raw child segments carry no node metadata
    nodeMetadata = targetSegment.getIsRawChildSegment() ? null : targetSegment.getNodeMetadata();

    if (targetSegment.isMoveByName()) {
      MoveByNameHelper moveByNameHelper = new MoveByNameHelper(from, targetSegment, nodeMetadata,
          context, targetXPath);
      moveByNameHelper.invoke();
    } else {

      MoveHelper moveHelper = new MoveHelper(from, nodeMetadata, targetSegment, context,
          from == null, // true if a null "from" is passed in
          lastSegmentAttributeTargetName, targetXPath);
      for (Element targetElement : targetSegment.getInstanceElements()) {
        moveHelper.invoke(targetElement);
      }
    }
  }

  /**
   * Evaluate an xpath.<br/>
   * e.g. $rootElement/statement/my_amount<br/>
   * or $rootElement/statement/my_contained_element.
   * 
   * @param xpath expression to evaluate.
   * @return the evaluation result.
   */
  private Object eval(String xpath) {
    return context.evaluateExpression(new XPathExpression(xpath));
  }

  /**
   * Evaluate an xpath for a String result.<br/>
   * e.g. $rootElement/statement/my_amount<br/>
   * e.g.: $parm/@name<br/>
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if a String result, or null if null or empty list evaluated
   *         result. Otherwise type errors are returned by throwing an exception.
   */
  protected final String evalString(String xpath) {

    return evalInternalString(xpath, "a String (or empty list)");
  }

  /**
   * Does work for evalString. (And also provides the Numeric support, e.g for evalInteger).
   * 
   * <p>
   * Evaluation result type handling is as follows:
   * <ul>
   * <li>null evaluation result - return null
   * <li>Element result - return its text
   * <li>Empty List result (e.g. no elements found by search) - return null
   * <li>String result - return it
   * <li>Number result - return its string representation
   * <li>Other types - error - throw an exception
   * </ul>
   * 
   * @param xpath expression to evaluate.
   * @param expectedTypes used for exception error message, if needed.
   * @return The result of the evaluation if a String result, or null. Otherwise type errors are
   *         returned by throwing an exception.
   */
  protected final String evalInternalString(String xpath, String expectedTypes) {

    Object result = eval(xpath);
    if (result == null) {
      return null;

    } else if (result instanceof Element) {
      return ((Element) result).getTextContent();

    } else if (result instanceof Number) {
      return ((Number) result).toString();

    } else if (result instanceof List && ((List<?>) result).isEmpty()) {
      return null;

    } else if (result instanceof String) {
      return (String) result;

    } else {

      throw LoggedException.raised(logger,
          "Unexpected type of evaluation result for '" + xpath + "'. Expected " + expectedTypes
              + ", but was a " + result.getClass() + ": " + result);
    }
  }

  /**
   * Evaluate an xpath for an Element result.<br/>
   * e.g. $rootElement/statement null evaluated result is returned as null.<br/>
   * else if an Element is referenced, that is return.<br/>
   * Otherwise return an error/exception.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if an Element result, or null - otherwise type errors are
   *         returned by throwing an exception.
   */
  protected final Element evalElement(String xpath) {

    Object result = eval(xpath);
    if (result == null) {
      return null;
    }
    if (!(result instanceof Element)) {
      throw LoggedException.raised(logger,
          "Unexpected type of evaluation result for '" + xpath + "'. Expected an Element, but was a "
              + result.getClass() + ": " + result);
    }
    return (Element) result;
  }

  /**
   * Evaluate an xpath for Boolean result.<br/>
   * e.g. $rootElement/statement/my_boolean_field<br/>
   * e.g.:$parm/@name or $parm/@strValue<br/>
   * 
   * @param xpath expression to evaluate.
   * @return One of: true, false, null (for a null, empty or blank result); otherwise an exception
   *         is thrown.
   */
  protected final Boolean evalBoolean(String xpath) {

    Object result = eval(xpath);
    if (result == null) {
      return null;
    }

    if (result instanceof Element) {
      result = ((Element) result).getTextContent();
    }

    if (result instanceof List && ((List<?>) result).isEmpty()) {
      return null;
    }

    if (result instanceof String) {
      String trimmed = ((String) result).trim();
      if (trimmed.equals("true")) {
        return Boolean.TRUE;
      } else if (trimmed.equals("false")) {
        return Boolean.FALSE;
      } else if (trimmed.length() == 0) {
        return null;
      } else {

        throw LoggedException.raised(logger,
            "Unexpected String Boolean value of evaluation result for '" + xpath
                + "'. Expected 'true' or 'false' (or empty) " + ", but was : " + result);
      }
    }

    if (!(result instanceof Boolean)) {

      throw LoggedException.raised(logger,
          "Unexpected type of evaluation result for '" + xpath
              + "'. Expected a String or Boolean, but was a " + result.getClass() + ": " + result);
    }
    return (Boolean) result;
  }

  /**
   * Evaluate an xpath for a List result.<br/>
   * e.g. $rootElement/statement/my_field<br/>
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if a List-typed result, or null; else an exception "raised"
   *         based on a type mismatch.
   */
  protected final <O> List<O> evalList(String xpath) {

    Object result = eval(xpath);
    if (result == null) {
      return null;
    }

    if (result instanceof Element) {
      List<Object> list = new ArrayList<>(); // List<Element>
      list.add(result);
      result = list;
    }

    if (!(result instanceof List)) {

      throw LoggedException.raised(logger,
          "Unexpected type of evaluation result for '" + xpath + "'. Expected a List, but was a "
              + result.getClass() + ": " + result);
    }
    return (List<O>) result;
  }

  /**
   * Provides evaluation result for a BigDecimal-based xpath.<br/>
   * e.g. $rootElement/statement/my_decimal_field.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation.
   */
  protected final BigDecimal evalBigDecimal(String xpath) {

    String result = evalInternalString(xpath, "Numeric String, Number (or empty list)");

    if (StringUtilities.isBlankOrNull(result)) {
      return null;
    }

    try {
      return new BigDecimal(result);
    } catch (NumberFormatException e) {

      throw LoggedException.wrap("Unexpected string value format of evaluation result for '" + xpath
          + "'. Expected a numeric formatted string.", e);
    }
  }

  /**
   * Provides evaluation result for an Integer-based xpath.<br/>
   * 
   * <pre>
   * e.g. $rootElement/statement/my_integer_field
   * or $rootElement/statement/my_sub_element/some_decimal[1]/
   * or $parm/@strValue
   * or count($parm/table[@name='CHAR'])
   * </pre>
   * 
   * If the xpath references an attribute containing a string that can be converted to an Integer,
   * then that value would be used.
   * 
   * <p>
   * e.g. $rootElement/statement/my_integer_field = &lt;statement my_integer_field="25" /&gt;<br/>
   * Note that non-numeric strings cause an exception to be thrown.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if an Integer result, or 0 for a blank or empty result.
   *         Otherwise type errors are returned by throwing an exception.
   */
  protected final long evalInteger(String xpath) {

    String result = evalInternalString(xpath, "Numeric String, Number (or empty list)");

    if (StringUtilities.isBlankOrNull(result)) {
      return 0L;
    }
    try {
      return new BigDecimal(result).longValueExact();

    } catch (NumberFormatException e) {

      throw LoggedException.wrap("Unexpected string value format of evaluation result for '" + xpath
          + "'. Expected a numeric formatted string.", e);
    }
  }

  /**
   * Provides evaluation result for a Date-based xpath.<br/>
   * e.g. $rootElement/statement/my_date_field.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if a Date result, or null. Otherwise type errors are
   *         returned by throwing an exception.
   */
  protected final Date evalDate(String xpath) {

    String result = evalInternalString(xpath, "a Date String (or empty list)");

    if (StringUtilities.isBlankOrNull(result)) {
      return null;
    }
    try {
      return Date.fromIso(result);
    } catch (NumberFormatException e) {

      throw LoggedException.wrap("Unexpected string value format of evaluation result for '" + xpath
          + "'. Expected a Date formatted string.", e);
    }
  }

  /**
   * Provides evaluation result for a DateTime-based xpath.<br/>
   * e.g. $rootElement/statement/my_date_field.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if a DateTime result, or null. Otherwise type errors are
   *         returned by throwing an exception.
   */
  protected final DateTime evalDateTime(String xpath) {

    String result = evalInternalString(xpath, "a DateTime String (or empty list)");

    if (StringUtilities.isBlankOrNull(result)) {
      return null;
    }
    try {
      return DateTime.fromIso(result);
    } catch (NumberFormatException e) {

      throw LoggedException.wrap("Unexpected string value format of evaluation result for '" + xpath
          + "'. Expected a DateTime formatted string.", e);
    }
  }

  /**
   * Provides evaluation result for a Time-based xpath.<br/>
   * e.g. $rootElement/statement/my_date_field.
   * 
   * @param xpath expression to evaluate.
   * @return The result of the evaluation if a Time result, or null. Otherwise type errors are
   *         returned by throwing an exception.
   */
  protected final Time evalTime(String xpath) {

    String result = evalInternalString(xpath, "a Time String (or empty list)");

    if (StringUtilities.isBlankOrNull(result)) {
      return null;
    }
    try {
      return Time.fromIso(result);
    } catch (NumberFormatException e) {

      throw LoggedException.wrap("Unexpected string value format of evaluation result for '" + xpath
          + "'. Expected a Time formatted string.", e);
    }
  }

  // XQUERY

  private void initializeXQuery() {

    if (xqueryConnection == null) {

      xqueryDataSource = new OXQDataSource();
      try {
        xqueryConnection = xqueryDataSource.getConnection();

      } catch (XQException e) {
        throw LoggedException.wrap(logger, "Unexpected XQException initializing Xquery connection",
            e);
      }

      try {
        XQStaticContext ctx = xqueryConnection.getStaticContext();
        ctx.setBindingMode(XQConstants.BINDING_MODE_DEFERRED);
        xqueryConnection.setStaticContext(ctx);

      } catch (XQException e) {
        throw LoggedException.wrap(logger, "Unexpected XQException initializing Xquery connection",
            e);
      }
    }
  }

  public final void closeXQueryConnection() {
    if (xqueryConnection == null) {
      return;
    }
    try {
      xqueryConnection.close();
      xqueryConnection = null;
      xqueryConnection = null;
    } catch (XQException e) {
      throw LoggedException.wrap(logger, "Unexpected XQException closing Xquery connection", e);
    }
  }

  private XQPreparedExpression createXQPreparedExpression(String expressionText)
      throws XQException {

    initializeXQuery();
    XQPreparedExpression expression = xqueryConnection.prepareExpression(expressionText);
    (OXQView.getDynamicContext(expression)).setUpdateMode(2);
    return expression;

  }

  protected final XQQueryExpression createXQueryExpression(String expressionText)
      throws XQException {

    XQPreparedExpression expression = createXQPreparedExpression(expressionText);
    return new XQQueryExpression(expression);

  }

  protected final XQUpdateExpression createUpdateXQExpression(String expressionString)
      throws XQException {
    XQPreparedExpression expression = createXQPreparedExpression(expressionString);
    return new XQUpdateExpression(xqueryConnection, expression);
  }

  protected final void declareDA(String schemaName, String dataAreaName) {

    Element dataAreaElement = XMLUtils.element(context.getDataAreas().getRootElement(),
        dataAreaName);
    if (dataAreaElement != null) {
      XMLUtils.remove(dataAreaElement);
    }

    context.getDataAreas().addDataArea(dataAreaName,
        DataAreaInfoCache.getRequiredDataAreaInfo(schemaName).getSchemaMD());
  }

  protected final void declareBO(String schemaName, String dataAreaName) {

    Element dataAreaElement = XMLUtils.element(context.getDataAreas().getRootElement(),
        dataAreaName);
    if (dataAreaElement != null) {
      XMLUtils.remove(dataAreaElement);
    }

    context.getDataAreas().addDataArea(dataAreaName,
        BusinessObjectInfoCache.getRequiredBusinessObjectInfo(schemaName).getSchemaMD());
  }

  protected final void declareBS(String schemaName, String dataAreaName) {

    Element dataAreaElement = XMLUtils.element(context.getDataAreas().getRootElement(),
        dataAreaName);
    if (dataAreaElement != null) {
      XMLUtils.remove(dataAreaElement);
    }

    context.getDataAreas().addDataArea(dataAreaName,
        BusinessServiceInfoCache.getRequiredBusinessServiceInfo(schemaName).getSchemaMD());
  }

  protected final void declareSS(String schemaName, String dataAreaName) {

    Element dataAreaElement = XMLUtils.element(context.getDataAreas().getRootElement(),
        dataAreaName);
    if (dataAreaElement != null) {
      XMLUtils.remove(dataAreaElement);
    }

    context.getDataAreas().addDataArea(dataAreaName,
        ServiceScriptInfoCache.getRequiredServiceScriptInfo(schemaName).getSchemaMD());
  }

  protected final void invokeBO(BusinessObjectActionLookup action, String boName, String xpath) {

    Document requestDocument = AbstractInvoke.cloneAllElements(context, xpath);
    Document resultDocument = BusinessObjectDispatcher.execute(requestDocument, boName, action,
        shouldCheckSecurity(context));
    org.w3c.dom.Document domDoc = (resultDocument != null) ? XMLUtils.convertToDom(resultDocument)
        : null;
    move(domDoc != null ? domDoc.getDocumentElement() : null, xpath);
  }

  protected final void invokeBS(String bsName, String xpath) {

    Document requestDocument = AbstractInvoke.cloneAllElements(context, xpath);
    Document resultDocument = BusinessServiceDispatcher.execute(requestDocument, bsName,
        shouldCheckSecurity(context));
    org.w3c.dom.Document domDoc = XMLUtils.convertToDom(resultDocument);
    move(domDoc.getDocumentElement(), xpath);

  }

  protected final void invokeSS(String ssName, String xpath) {

    Script_Id scriptToInvoke = new Script_Id(ssName);

    Element groupElement = AbstractInvoke.getGroupElement(context, xpath);
    ServiceScriptDispatcher.invoke(scriptToInvoke,
        groupElement == null ? null : new WrappedW3CDomElement(groupElement),
        shouldCheckSecurity(context), false);

  }

  private boolean shouldCheckSecurity(InvocationContext executionContext) {
    return false;

  }

  /**
   * Prettify xml element.
   * 
   * @param element the element to format.
   * @return the formatted xml text.
   */
  protected final String prettyPrintXml(Element element) {
    return XMLUtils.formatXMLObject(element);
  }

  protected Document convertToDom4JDoc(Element groupElement) {

    return convertToDom4JDoc(groupElement, "root");

  }

  protected Document convertToDom4JDoc(Element groupElement, String rootName) {

    Document dom4jDoc = Dom4JHelper.createDocument();
    org.dom4j.Element root = dom4jDoc.addElement(rootName);
    XMLUtils.appendAndConvertDomToDom4j(groupElement, root);
    return dom4jDoc;

  }

  protected void mergeDom4JDocIntoParmDoc(Document passDocument, String targetName) {

    if (passDocument == null) {

      Element targetElement = null;

      Element rootElement = context.getDataAreas().getRootElement();
      if (targetName.indexOf('/') > -1) {
        // is a path
        targetElement = (Element) XMLUtils.selectSingleNode(rootElement, targetName);
      } else {
        // is an element name
        for (Node child = rootElement.getFirstChild(); child != null; child = child
            .getNextSibling()) {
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
      org.w3c.dom.Document domDoc = XMLUtils.convertToDom(passDocument);

      move(domDoc.getDocumentElement(), targetName);
    }

  }

  private void addError(ServerMessage message) {
    getSession().addError(message);
  }

}
