/*
 * Converts typed values in a data DOM document between internal and XSD text forms, driven by a
 * schema. formatNode reads a schema node's type or dataType attribute, fetches the data nodes
 * through getNodeList, and passes each element to a per-type abstract hook that a subclass
 * implements for one direction. Options holds the parsed settings (strict or permissive,
 * standard-time handling, debug, normalization, pretty print, xsi:nil stripping), and hooks read
 * them through the is* helpers. Shared helpers resolve a referenced or base time zone and test or
 * remove xsi:nil, and any hook failure surfaces as an ApplicationError.
 */
package com.oracle.ouaf.ws.format;

import com.oracle.ouaf.formatconversions.ConverterMode;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.time.ZoneId;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class DateTimeFormatManipulator extends AbstractManipulator
{
  /**
   * Mutable settings object in which each setter returns this so calls can be chained; parse
   * applies one text token on top of the current values.
   */
  public static class Options
  {
    private Mode    mode;            // mode of operation
    private boolean ignoreStandardTime;  // if true - don't distinguish Standard dateTime
    private boolean normalize;      // perform xml normalization
    private boolean debug;          // enable debug info
    private boolean prettyprint;    // enable pretty print
    private boolean stripXsiNil;    // remove xsi:nil attributes if present

    /**
     * Each constant keeps its full text form, prefix included, and fromString compares against
     * that text.
     */
    public enum Mode
    {
      STRICT("xsd:strict"), PERMISSIVE("xsd:permissive");

      private String value;

      /**
       * Matches the whole text while ignoring case, so "XSD:Permissive" gives PERMISSIVE, while a
       * bare "permissive" or a null text gives null.
       */
      public static Mode fromString(String text)
        {
          if (text != null)
            {
              for (Mode xm: Mode.values())
                {
                  if (text.equalsIgnoreCase(xm.value))
                    {
                      return xm;
                    }
                }
            }
          return null;
        }

      private Mode(String text)
        {
          this.value = text;
        }
      
    }
    
    /**
     * Defaults are strict mode with standard time honored, normalization and pretty print on, and
     * debug and xsi:nil stripping off.
     */
    public Options()
      {
        mode = Mode.STRICT;
        ignoreStandardTime = false;
        normalize = true;
        debug = false;
        prettyprint = true;
        stripXsiNil = false;
      }
    
    /**
     * Starts from the defaults and then applies the token, so a null or unrecognised token leaves
     * the defaults in place.
     */
    public Options(String m)
      {
        this();
        parse(m);
      }

    public Options debug()
      {
        this.debug = true;
        return this;
      }

    public Options ignoreStandardTime()
      {
        this.ignoreStandardTime = true;
        return this;
      }

    public boolean isDebug()
    {
      return this.debug;    
    }
    
    public boolean isIgnoreStandardTime()
    {
      return this.ignoreStandardTime;
    }

    public boolean isNormalize()
    {
      return this.normalize;    
    }
    
    public boolean isPermissive()
    {
      return this.mode == Mode.PERMISSIVE;    
    }
 
    public boolean isPrettyPrint()
    {
      return this.prettyprint;    
    }
 
    /**
     * A null mode also counts as strict, so exactly one of isStrict and isPermissive is true for
     * any mode value.
     */
    public boolean isStrict()
    {
      return this.mode == null || this.mode == Mode.STRICT;    
    }
 
    public Options normalize(boolean doNormalize)
    {
      this.normalize = doNormalize;
      return this;    
    }

    /**
     * Handles one token, matched case-sensitively after trimming: either one of the bare words
     * debug, nonormalize or noprettyprint, or a colon list whose first part is exactly xsd. Parts
     * after xsd are applied left to right and unknown parts are skipped, so
     * "xsd:strict:permissive:debug" ends in PERMISSIVE mode with debug on. Any other text,
     * including an empty string (which splits to a single empty part), changes nothing.
     */
    public Options parse(String mm)
      {
        if (mm == null) {
          return this;
        }
        String m = mm.trim();
        if (m.equals("debug")) {
          debug();
        }  else if (m.equals("nonormalize")) {
          normalize(false);
        }  else if (m.equals("noprettyprint")) {
          prettyPrint(false);
        } else {
          String opts[] = m.split(":");
          if (opts.length > 0 && opts[0].equals("xsd")) {
            for (int i=1; i < opts.length;i++) {
              if (opts[i].equals("permissive")) {
                this.mode = Mode.PERMISSIVE;
              }
              else if (opts[i].equals("strict")) {
                this.mode = Mode.STRICT;
              }
              else if (opts[i].equals("ignoreStandardTime")) {
                ignoreStandardTime();
              }
              else if (opts[i].equals("nonormalize")) {
                normalize(false);
              }
              else if (opts[i].equals("debug")) {
                debug();
              }
              else if (opts[i].equals("noprettyprint")) {
                prettyPrint(false);
              }
            }
          }
        }
        return this;
      }
    
    public Options permissive()
    {
      this.mode = Mode.PERMISSIVE;
      return this;    
    }
    
    public Options prettyPrint(boolean doPrettyPrint)
    {
      this.prettyprint = doPrettyPrint;
      return this;    
    }
    
    public boolean shouldStripXsiNil()
    {
      return this.stripXsiNil;          
    }
    
    public Options strict()
    {
      this.mode = Mode.STRICT;
      return this;    
    }
  
    public Options stripXsiNil(boolean doStripXsiNil)
    {
      this.stripXsiNil = doStripXsiNil;
      return this;    
    }
    
    /**
     * Rebuilds a token in the xsd colon form: the defaults give "xsd:strict", and a permissive
     * instance with debug on gives "xsd:permissive:debug". The normalization and xsi:nil stripping
     * settings are not included in the text.
     */
    @Override
    public String toString()
    {
      String val = "";
      if (isStrict()) {
        val = val + ":strict";
      }
      else if (isPermissive()) {
        val = val + ":permissive";
      }
      if (isIgnoreStandardTime()) {
        val = val + ":ignoreStandardTime";
      }
      if (isDebug()) {
        val = val + ":debug";
      }
      if (!isPrettyPrint()) {
        val = val + ":noprettyprint";
      } 
      if (!val.isEmpty()) {
        val = "xsd" + val;
      }
      return val;
    }
  };
  
  /**
   * When STD_TIME is "true" on a schema node, the dateTime hooks choose the fixed zone;
   * STD_TIME_REF names the data tag that holds a zone name, and getReferencedTimeZone reads it.
   */
  protected static final String STD_TIME = SchemaDateTimeAttribute.STD_TIME.attributeName();
  private static final Logger logger = LoggerFactory.getLogger(DateTimeFormatManipulator.class);
  private static final String STD_TIME_REF = SchemaDateTimeAttribute.STD_TIME_REF.attributeName();

  /**
   * These are the schema type values that formatNode dispatches on; each comparison is exact and
   * case-sensitive.
   */
  private static final String NIL = "nil";
  private static final String TYPE = "type";
  private static final String DATATYPE = "dataType";
  private static final String BOOLEAN = "boolean";
  private static final String DATE = "date";
  private static final String DATETIME = "dateTime";
  private static final String DURATION = "duration";
  private static final String LOOKUP = "lookup";
  private static final String LOOKUP_BO = "lookupBo";
  private static final String MONEY = "money";
  private static final String NUMBER = "number";
  private static final String TIME = "time";
  private static final String URI = "uri";
  /**
   * Base time zone shared by all instances; getDefaultTimeZone fills it on its first successful
   * call.
   */
  private static ZoneId DEFAULT_TZ = null;
  
  /**
   * Read directly by subclasses and by the is* helpers, none of which check for null, so a
   * non-null Options is required.
   */
  protected Options options;

  /**
   * Used only to label the text of the ApplicationError raised by formatNode.
   */
  private ConverterMode mode;

  protected DateTimeFormatManipulator(
    Document xmlDoc, 
    Options options,
    ConverterMode mode)
  {
    super(xmlDoc);
    this.options = options;
    this.mode = mode;
  }

  /**
   * Each Element overload is a subclass hook, and the Object overload beside it loops over a
   * NodeList and calls the hook once per item in list order.
   */
  protected abstract void convertBooleanFormat(Element element);

  /**
   * Anything other than a NodeList is ignored. Each item is cast to Element, so a non-element node
   * throws ClassCastException, which formatNode converts into an ApplicationError.
   */
  private void convertBooleanFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
            Element element = (Element) nodeList.item(i);
            convertBooleanFormat(element);
          }
      }
  }
  
  
  
  
  protected abstract void convertDateFormat(Element element, Node schemaNode);

  /**
   * The schema node is passed through so the hook can read its attributes.
   */
  private void convertDateFormat(Object result, Node schemaNode) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
            Element element = (Element) nodeList.item(i);
            convertDateFormat(element, schemaNode);
          }
      }
  }
  
  
  
  /**
   * The dateTime hook may throw checked exceptions, and formatNode catches them along with the
   * rest.
   */
  protected abstract void convertDateTimeFormat(Element dateTimeElement, Node schemaNode) throws Exception;

  private void convertDateTimeFormat(Object result, Node schemaNode) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList) result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
            Node node = nodeList.item(i);
            Element element = (Element) node;
            convertDateTimeFormat(element, schemaNode);
          }
      }
  }
  
  
  
  
  
  
  protected abstract void convertDurationFormat(Element element);
  
  private void convertDurationFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertDurationFormat(element);
          }
      }
  }
  
  
  
  
  
  
  
  protected abstract void convertExtendedLookupFormat(Element element);
  
  private void convertExtendedLookupFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertExtendedLookupFormat(element);
          }
      }
  }
  
  
  
  
  
  
  
  
  protected abstract void convertLookupFormat(Element element);

  private void convertLookupFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertLookupFormat(element);
          }
      }
  }
  
  
  
  
  
  
  
  protected abstract void convertMoneyFormat(Element element);

  private void convertMoneyFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertMoneyFormat(element);
          }
      }
  }
  
  
  
  
  
  
  protected abstract void convertNumberFormat(Element element);

  private void convertNumberFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertNumberFormat(element);
          }
      }
  }
  
  
  
  
  
  
  
  protected abstract void convertTimeFormat(Element element) throws Exception;

  /**
   * This loop and the uri loop are protected rather than private, so subclasses can call them with
   * a node list directly.
   */
  protected void convertTimeFormat(Object result) throws Exception
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertTimeFormat(element);
          }
      }
  }
  
  
  
  
  
  
  
  protected abstract void convertUriFormat(Element element);
  
  /**
   * This is the only loop without throws Exception, so only runtime exceptions can leave it, and
   * formatNode still catches those.
   */
  protected void convertUriFormat(Object result)
  {
    if (result instanceof NodeList)
      {
        NodeList nodeList = (NodeList)result;
        for (int i = 0; i < nodeList.getLength(); i++)
          {
          Element element = (Element) nodeList.item(i);
          convertUriFormat(element);
          }
      } 
  }

  /**
   * The node is a schema node. "type" is preferred over "dataType", and a missing or unknown type
   * leaves the data untouched. Any failure from a hook is rethrown as an ApplicationError with a
   * fixed message number and category. Its text holds the converter mode and the cause's message,
   * but the cause itself is not attached.
   */
  @Override
  protected void formatNode(Node schemaNode) throws Exception
  {
    // In DOM only elements carry attributes, so this check also guards the Element casts that
    // follow; a schema node without attributes is skipped.
    if (schemaNode.hasAttributes())
      {
        Attr typeAttr = ((Element) schemaNode).getAttributeNode(TYPE);
        if (typeAttr == null)
          {
            // dataType is read only when type is absent. For example, type="string" with
            // dataType="dateTime" converts nothing, because the unknown type value matches no
            // branch.
            typeAttr = ((Element) schemaNode).getAttributeNode(DATATYPE);
          }
        if (typeAttr != null)
          {
            try
            {
              // The data nodes are fetched once per schema node, before the type is matched, and
              // the same result goes to whichever loop is chosen.
              Object result = getNodeList();
              if (BOOLEAN.equals((typeAttr.getValue())))
                {
                  convertBooleanFormat(result);
                }
              else if (DATE.equals((typeAttr.getValue())))
                {
                  convertDateFormat(result, schemaNode); 
                }
              else if (DATETIME.equals((typeAttr.getValue())))
                {
                  convertDateTimeFormat(result, schemaNode);
                }
              else if (DURATION.equals((typeAttr.getValue())))
                {
                  convertDurationFormat(result);
                }
              else if (LOOKUP.equals((typeAttr.getValue())))
                {
                  convertLookupFormat(result);
                }
              else if (LOOKUP_BO.equals((typeAttr.getValue())))
                {
                  convertExtendedLookupFormat(result);
                }
              else if (MONEY.equals((typeAttr.getValue())))
                {
                  convertMoneyFormat(result);
                }
              else if (NUMBER.equals((typeAttr.getValue())))
                {
                  convertNumberFormat(result);
                }
              else if (URI.equals((typeAttr.getValue())))
                {
                  convertUriFormat(result);
                }
              else if (TIME.equals((typeAttr.getValue())))
                {
                  convertTimeFormat(result);
                }
            } 
            catch (Exception e)
            {
               ServerMessage sm = new ServerMessage();
               sm.setNumber(BigInteger.valueOf(4618L));
               sm.setCategory(BigInteger.valueOf(11001L));
               // A hook exception with a null message yields text ending in "error:null", because
               // string concatenation renders null that way.
               String text = "Date/Time conversion " + this.mode.toString() + " error:" + e.getMessage();
               sm.setMessageText(text);
               throw new ApplicationError(sm);
            }
          }
      }
  }

  /**
   * Returns the cached base zone and computes it only while the cache is empty; the check and the
   * assignment run under a lock on the static logger. An IllegalArgumentException is logged and
   * rethrown and leaves the cache null, so the next call tries again.
   */
  protected ZoneId getDefaultTimeZone() 
  {
    // cache the base time zone on first use
    synchronized(logger) {
      if (DEFAULT_TZ == null) {
         try {
           DEFAULT_TZ = ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
         } catch (IllegalArgumentException e) {
           logger.error("Error determinging base timezone", e);
           throw(e);
         }
      }  
    }
    return DEFAULT_TZ;
  }
  
  /**
   * The schema node's STD_TIME_REF attribute names a tag, which is searched among all descendants
   * of the data element's parent; the first match in document order supplies its trimmed text. For
   * example, STD_TIME_REF="tz" with a sibling <tz> UTC </tz> gives "UTC". Returns null when there
   * is no schema node, no attribute or no matching element, while an empty tag yields an empty
   * string.
   */
  protected String getReferencedTimeZone(Element dataElement, Node schemaNode)
  {
    if (schemaNode == null) {
      return null;
    }
    
    // check to see if the schema references a tag that contains the timezone name
    // to use for this dateTime value

    Attr tzNodeName = ((Element)schemaNode).getAttributeNode(STD_TIME_REF);
    if (tzNodeName != null) {
      Element parent = (Element) dataElement.getParentNode();
      NodeList nodeList = parent.getElementsByTagName(tzNodeName.getValue());
      // item(0) returns null on an empty list, and the null check below handles that case.
      Element tzElement = (Element) nodeList.item(0);
      if (tzElement != null) {
        return tzElement.getTextContent().trim();
      }
    }
    return null;
  }

  protected OuafTimeZone getTimezone(
    Element dtElement, 
    Element schemaNode)
  {
    // When no zone is referenced, tzName is null and is passed to OuafTimeZone.get as it is.
    String tzName = getReferencedTimeZone(dtElement, schemaNode);
    return OuafTimeZone.get(tzName);    
  }
  
  protected boolean isIgnoreStandardTime()
  {
    return options.isIgnoreStandardTime();
  }

  /**
   * True only for an xsi:nil attribute whose value is exactly "true"; any other value counts as
   * not nil. The node must be an Element because of the cast.
   */
  protected boolean isNillable(Node node) {
    Attr nilAttr = ((Element) node).getAttributeNodeNS("http://www.w3.org/2001/XMLSchema-instance", NIL);
    if (nilAttr != null && nilAttr.getValue().equals("true")) {
      return true;
    }
    return false;
  }
  
  protected void removeNillable(Element element) {
    // Removing an absent attribute changes nothing, so callers need not check isNillable first.
    element.removeAttributeNS("http://www.w3.org/2001/XMLSchema-instance", NIL);
  }
  
  protected boolean isPermissive()
  {
    return options.isPermissive();
  }

  protected boolean isStrict()
  {
    return options.isStrict();
  }
}
