/*
 * Renders a portal zone by running an XSL transform over a dom4j document that holds only elements
 * built from parameters, and writes the result as UTF-8. setParameter collects the XSL URL and any
 * other non-blank name/value pairs. computeTransformResult passes zone properties and those pairs
 * to the transformer, and handleParameter turns parameters whose names start with an arrayParms
 * prefix into elements of the shared source document. For the XSL URLs listed in canCacheResult,
 * output is built with placeholder tokens and cached per zone name, portal code and language.
 * Every request then replaces the tokens with the zone's sequence id, applies the zone id formula
 * and substitutes the current date and datetime.
 */
package com.norritec.base.web.portal;

import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.userMap.CurrentDateProcessor;
import com.norritec.base.web.userMap.CurrentDatetimeProcessor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DocumentSource;

public class DynamicParameterZoneHandler implements IPortalZoneHandler {

  /**
   * When the result is cacheable, this token goes into the transform in place of the real sequence
   * id, so the cached text can be reused for any zone instance before injectSequenceNumber fills
   * it in.
   */
  private static final String SEQUENCE_ID_SUBST = "[$SEQUENCEID]";
  /**
   * An arrayParms prefix whose value is reduced to the text inside its brackets before it becomes
   * an element.
   */
  private static final String AUDIT_SCRIPT = "AUDITSS";
  private static final String FILTER_SEQUENCE_ID_SUBST = "[$FILTERMAPSEQUENCE]";
  private static final String ORA_ZONE_ID_SUBST = "[$ORAZONEID]";

  private static Logger logger = LoggerFactory.getLogger(DynamicParameterZoneHandler.class);
  private String xslURL;
  /**
   * A TreeMap, so dynamic parameters reach the transformer in sorted name order; it also holds the
   * sequenceOffset and isZoneHeader values read by injectOraZoneIdSequenceNumber.
   */
  private Map<String, String> dynamicParameters = new TreeMap();
  /**
   * Starts as an empty document and gains one root child for each matching array parameter; the
   * same instance is reused on every transform by this handler.
   */
  private Document sourceDoc = DataHelper.newEmptyDocument();

  /**
   * Pattern.quote makes the brackets and the dollar sign match literally instead of acting as
   * regex syntax.
   */
  private Pattern SEQUENCE_ID_PATTERN = Pattern.compile(Pattern.quote(SEQUENCE_ID_SUBST));
  private Pattern FILTER_SEQUENCE_ID_PATTERN = Pattern.compile(Pattern.quote(FILTER_SEQUENCE_ID_SUBST));
    
  private Pattern ORA_ZONE_ID_PATTERN = Pattern.compile(Pattern.quote(ORA_ZONE_ID_SUBST));
    
  /**
   * Nothing in this class adds entries, so while it is empty handleParameter only sets transformer
   * parameters.
   */
  protected Set<String> arrayParms = new HashSet();

  @Override
  public void handleRequest(IUserZone zone, OutputStream outStream) throws ServletException, IOException {
    // This is the result of the transform
    String output = null;
    if (canCacheResult()) {
      String name = zone.getName();
      String language = zone.getLanguage();
      zone.getUserId();
      // different portals may use the same zone name,
      // we need to cache them under different entries
      String portalCode = zone.getPortalCode();
      // The portal code is appended to the name, so zone "SALES" in portal "P1" is cached under
      // "SALESP1", and a blank portal code uses "SALES" alone.
      String key = StringUtilities.isBlankOrNull(portalCode) ? name : name + portalCode;
      String cacheString = DataExplorerCache.getDataExplorer(key, language);
      if (cacheString == null) {
        cacheString = computeTransformResult(zone);
        // A non-null return is treated as an entry that is already present, and that entry is kept
        // so concurrent requests end up using the same text.
        String oldString = DataExplorerCache.putDataExplorer(key, language, cacheString);

        // prefer a result that was already cached
        if (oldString != null) {
          cacheString = oldString;
        }
      }
      // Only the cached text still contains the sequence placeholder; in the uncached branch the
      // real id was passed to the transform directly.
      output = injectSequenceNumber(cacheString, zone.getSequenceId());
    } else {
      output = computeTransformResult(zone);
    }

    // re-insert any sequence IDs back into the processed output
    output = injectFilterSequenceNumber(output, zone.getSequenceId());
    // When the result is not cacheable, the filter placeholder was never emitted and that
    // replacement changes nothing, but the zone id placeholder is always present.
    output = injectOraZoneIdSequenceNumber(output, zone.getSequenceId());

    // do the processing of the HTML
    output = CurrentDatetimeProcessor.replaceCurrentDatetime(output, (WebApplicationContext
        .getSystemDateTime()).toString());
    output = CurrentDateProcessor
        .replaceCurrentDate(output, (WebApplicationContext.getSystemDate()).toString());

    outStream.write(output.getBytes("UTF-8"));
  }

  private String injectSequenceNumber(String input, String sequenceId) {
    return SEQUENCE_ID_PATTERN.matcher(input).replaceAll(sequenceId);
  }

  private String injectFilterSequenceNumber(String input, String sequenceId) {
    return FILTER_SEQUENCE_ID_PATTERN.matcher(input).replaceAll(sequenceId);
  }

  /**
   * Example with sequenceOffset "0", sequenceId "205" and isZoneHeader "true": the id is above
   * 200, so the offset becomes 200, and 200 + (205 - 200) * 2 - 1 gives 209, or 210 when
   * isZoneHeader is not "true". If either parameter is missing, the token is replaced by an empty
   * string, and non-numeric values make parseInt throw.
   */
  private String injectOraZoneIdSequenceNumber(String input, String sequenceId) {
    String sequenceOffset = dynamicParameters.get("sequenceOffset");
    String isZoneHeader = dynamicParameters.get("isZoneHeader");
    String finalReplacement = "";

    if ((sequenceOffset != null) && (isZoneHeader != null)) {
      int sequenceOffsetInt = Integer.parseInt(sequenceOffset);
      int sequenceIdInt = Integer.parseInt(sequenceId);
      if ((sequenceIdInt > 200) && (sequenceOffsetInt == 0)) // re-set the offset to 200
        sequenceOffsetInt = 200;

      // Boolean from a string is true only for "true", ignoring case.
      if (new Boolean(isZoneHeader).booleanValue())
        finalReplacement = (sequenceOffsetInt
            + (Integer.parseInt(sequenceId) - sequenceOffsetInt) * 2 - 1 + "");
      else {
        finalReplacement = (sequenceOffsetInt
            + (Integer.parseInt(sequenceId) - sequenceOffsetInt) * 2 + "");
      }
    }
    return ORA_ZONE_ID_PATTERN.matcher(input).replaceAll(finalReplacement);
  }

  /**
   * Only exact URL matches count; multiQueryExplorer is listed explicitly but gets the same false
   * as any unlisted URL.
   */
  private boolean canCacheResult() {
    if ("/WEB-INF/xsl/dataExplorer.xsl".equals(xslURL)) {
      return true;
    } else if ("/WEB-INF/xsl/multiQueryExplorer.xsl".equals(xslURL)) {
      return false;
    } else if ("/b1/analyticXSL/standardCubeExplorer.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardDetailExplorer.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardCGraph.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardScorecard.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardGauge.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardGISMap.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardMultiKPI.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardPieChart.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardRGraph.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardTopX.xsl".equals(xslURL)) {
      return true;
    } else if ("/b1/analyticXSL/standardTrafficLight.xsl".equals(xslURL)) {
      return true;
    }
    return false;
  }

  private String getSequenceIdForTransform(IUserZone zone) {

    String sequenceId = zone.getSequenceId();
    if (canCacheResult())
      return SEQUENCE_ID_SUBST;
    return sequenceId;
  }

  private String getFilterSequenceIdForTransform(IUserZone zone) {

    String sequenceId = zone.getSequenceId();
    if (canCacheResult())
      return FILTER_SEQUENCE_ID_SUBST;
    return sequenceId;
  }

  private String getOraZoneIdForTransform(IUserZone zone) {

    return ORA_ZONE_ID_SUBST;
  }

  /**
   * The fixed parameters are set before the dynamic ones, so a dynamic parameter with the same
   * name replaces the fixed value. The cast to UserZone requires that concrete zone type.
   */
  private String computeTransformResult(IUserZone zone) {

    Transformer transformer = PortalXSLTemplateCache.getTransformer(xslURL, zone.getServletContext());
    DocumentSource source = new DocumentSource(sourceDoc);
    Writer writer = new StringWriter();
    Result result = new StreamResult(writer);

    transformer.setParameter("request", zone.getRequest());
    transformer.setParameter("description", zone.getDescription());
    transformer.setParameter("zoneName", zone.getName());
    transformer.setParameter("zoneLongDescription", ((UserZone) zone).getLongDescription());
    transformer.setParameter("sequenceId", getSequenceIdForTransform(zone));
    transformer.setParameter("filterMapSequence", getFilterSequenceIdForTransform(zone));
    transformer.setParameter("oraZoneId", getOraZoneIdForTransform(zone));
    transformer.setParameter("language", zone.getLanguage());

    // make the user ID available to the XSL
    transformer.setParameter("userId", zone.getUserId());
    transformer.setParameter("languageDir", zone.isLanguageLTR() ? "ltr" : "rtl");
    transformer.setParameter("isLTR", Boolean.valueOf(zone.isLanguageLTR()));
    // allow locale to style translates
    transformer.setParameter("locale", zone.getLocale());

    Iterator<Map.Entry<String, String>> iter = dynamicParameters.entrySet().iterator();
    Map.Entry<String, String> each;
    // The update clause runs after the body has fetched the next entry, so handleParameter is
    // applied to each entry in sorted order.
    for (; iter.hasNext(); handleParameter(zone, transformer, each.getKey(), each.getValue())) {
      each = iter.next();
    }

    try {
      transformer.transform(source, result);

      return writer.toString();
    } catch (Exception e) {
      // Any failure, including a transformer error, is logged and rethrown through
      // LoggedException.wrap.
      throw LoggedException.wrap(logger, "Unexpected error", e);
    }
  }

  /**
   * Each parameter is always set on the transformer. Each arrayParms prefix that the name starts
   * with then adds its own element, so overlapping prefixes produce several elements.
   */
  void handleParameter(IUserZone zone, Transformer transformer, String parameterName,
      String parameterValue) {
    transformer.setParameter(parameterName, parameterValue);

    for (String arrayParm : arrayParms)

      if (parameterName.startsWith(arrayParm))
        if (arrayParm.equals(AUDIT_SCRIPT)) {
          String ssInput = parameterValue;
          // A non-blank value keeps only the text between its first '[' and first ']', so "x[a=1]"
          // becomes "a=1". A value without ']' makes substring throw, and blank or null values
          // pass through unchanged.
          if (!(StringUtilities.isBlankOrNull(ssInput)))
            ssInput = parameterValue.substring(parameterValue.indexOf('[') + 1,
                parameterValue.indexOf(']'));
          addParameterAsElement(arrayParm, ssInput);
        } else {
          addParameterAsElement(arrayParm, parameterValue);
        }
  }

  @Override
  public void setParameter(String name, String value) {
    // The XSL URL is kept apart from dynamicParameters, so it is never passed to the transformer
    // as a parameter.
    if ("XSLURL".equals(name)) {
      xslURL = value;
      return;
    }
    populateDynamicParameter(value, name);
  }

  /**
   * Null or blank values are dropped, leaving any earlier value for that name in place. Otherwise
   * the trimmed value replaces it.
   */
  private void populateDynamicParameter(String value, String name) {
    if (value == null)
      return;
    String trimmed = value.trim();
    if (trimmed.length() == 0)
      return;

    dynamicParameters.put(name, trimmed);
  }

  Document getSourceDocument() {
    return sourceDoc;
  }

  /**
   * The value is split into attribute name/value pairs. Each value is trimmed and unquoted, both
   * key and value are escaped as JavaScript literals, and they are added to a new element named
   * after the prefix under the source root.
   */
  protected void addParameterAsElement(String tagName, String value) {
    Map<String, String> args = StringUtilities.extractZoneParameterAttributes(value);

    Element root = getSourceDocument().getRootElement();
    Element scriptParam = root.addElement(tagName);
    String parmValue;
    for (Map.Entry<String, String> each : args.entrySet()) {
      parmValue = StringUtilities.stripQuotes(each.getValue().trim());
      scriptParam.addAttribute(WebStringUtilities.asJavaScriptLiteral(each.getKey()),
          WebStringUtilities.asJavaScriptLiteral(parmValue));
    }
  }
}
