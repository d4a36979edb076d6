/*
 * Rewrites the HTML of a UI map or map fragment into a runnable page: it expands includes, can
 * merge schema-driven extension fragments, injects script includes and schema information, and
 * emits the lookup, table and label data that the page's ora attributes ask for. Each static entry
 * point builds a new instance, loads the help-icon feature settings where they are needed, and
 * runs one private pipeline, so the sets and flags hold state for a single call only. In the
 * full-page pipeline one Matcher walks the text in order: title tag, body start, ora element
 * starts, body end. Each step appends the text it passed over to the output buffer. The service
 * read behind the title step fills schemaMD and schemaJSON, which the extension and schema-lookup
 * steps read later, and the attribute scan fills the sets that insertListAndFieldData turns into
 * script. Separate helpers put XML data into a hidden textarea and replace placeholder parameters
 * in a buffer.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaExtendedLookupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaLookupAttribute;
import com.norritec.base.web.common.AnonymousTableValuesHelper;
import com.norritec.base.web.common.NamedTableValuesHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.cache.FieldLabelRepository;
import com.norritec.base.web.common.cache.FieldValuesRepository;
import com.norritec.base.web.common.cache.LookupBOValuesRepository;
import com.norritec.base.web.common.cache.TableValuesRepository;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Only the static methods below create instances, through the private constructor, and each
 * creates a fresh one, so every collection field starts empty and every flag starts at its default
 * for each map processed.
 */
@ThreadSafe
public final class UserMapHTMLProcessor {

  private static final Logger logger = LoggerFactory.getLogger(
      UserMapHTMLProcessor.class);

  private IRequestContext requestContext;
  
  /**
   * Filled from lookup arguments in ora attributes and from schema fields whose data type is
   * lookup. Because it is a set, each lookup name is written out once, however often it appears.
   */
  private Set<String> lookupLists = new HashSet<String>();
  private Set<String> lookupBOLists = new HashSet<String>();
  private Set<String> serviceLists = new HashSet<String>();
  private Set<String> tables = new HashSet<String>();
  /**
   * May hold "%Constant..." placeholders until replaceSchemaConstantCharValues swaps them for
   * resolved codes, so the emitted oraGetCharTypeValues function has a case for the resolved
   * value.
   */
  private Set<String> charTypes = new HashSet<String>();
  /**
   * A LinkedHashSet keeps first-seen order, so oraMdField entries come out with the title label
   * first and body attributes after it, with duplicates dropped.
   */
  private Set<String> mdFieldLabels = new LinkedHashSet<String>();
  private String schemaName;
  private String schemaType;
  /**
   * Set only when schemaType is "F1MP". While it stays null, privateAddStaticJavascript decides
   * whether to merge extension fragments by trying to parse the map as XML.
   */
  private String mapType;
  /**
   * Turned on by processOraAttributes when an attribute whose name starts with Chart carries
   * name-value pairs; it gates the chart model output.
   */
  private boolean processCharts = false;
  /**
   * These two flags are set by DownloadData and UploadData attributes and read by
   * processDataUploadDownload.
   */
  private boolean addDataDownloadForm = false;
  private boolean addDataUploadIFrame = false;
  /**
   * Replaced by each successful service read in retrieveTitleAndSchemaMDViaService. If every read
   * fails, it stays empty.
   */
  private String schemaJSON = "";

  // Private method that initializes parameters used for the purpose of configuring portions of the UI Map processing in this utility class.
  private void initializeFeatureConfigParametersForUiMaps() {
    // Initialize Feature Configuration parameter used to decide if auto UI Map help is turned off.
    String uiMapHelpValue = FeatureConfigurationCache.getValueForProperty("F1UH", "F1LF");
    // Only the exact value "off", in any letter case, turns the help off. A null or any other
    // value leaves the default true, which field initialisation has already set before any entry
    // point calls this method.
    if (uiMapHelpValue != null && "off".equalsIgnoreCase(uiMapHelpValue)) {
      autoUiMapHelp = false;
    }

    // Initialize Feature Configuration parameters that define the position and location of the help icon.
    if (autoUiMapHelp) {
      // The icon settings are read only while help is on. Otherwise they stay "", and
      // insertFeatureConfigurationForCustomLookAndFeelInfo then writes no script.
      uiMapHelpIconPosition = FeatureConfigurationCache.getValueForProperty("F1HP", "F1LF");
      uiMapHelpIconLocation = FeatureConfigurationCache.getValueForProperty("F1HI", "F1LF");
    }
  }
  
	/**
	 * Schema metadata XML text returned by the service. insertAutoExtensionUIFragment and the two
	 * schema lookup scans parse it, so a service read must come before them.
	 */
	private String schemaMD;

	//Auto UI Map Help based on Long Description parameter ON by default.
	private boolean autoUiMapHelp = true;
	private String uiMapHelpIconPosition = "";
	private String uiMapHelpIconLocation = "";
	/**
	 * Both values are forwarded in the service header by retrieveTitleAndSchemaMDViaService;
	 * boToReplace is sent only for F1SC schemas that have a BO in context.
	 */
	private boolean generateSchemaWithBoGroup = false;
	private String boToReplace = null;
	
  
  private UserMapHTMLProcessor() {
  }
  
  // Private subroutine to access the specified map type.
  private void initializeMapTypeForUiMaps() {
    // Read and store the specified UI Map's descriptor object.
    UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(schemaName);
    // A missing descriptor stops processing with a logged exception instead of leaving mapType
    // unset.
    if (uiMapDescriptor == null) {
      throw LoggedException.raised(logger, "Unable to retrieve UI Map descriptor");
    }

    // Retrieve the UI Map's type from the descriptor object.
    mapType = uiMapDescriptor.getUiMapType();
  }
  
  // A map will not be replaced with a BO Group if this static method is used
  protected static String addStaticJavascript(String schemaName, String schemaType, String someHtml, 
		  IRequestContext requestContext) {
	      // Passes null for both boInContext and boToReplace, so the service header gets neither
	      // key, and the BO group flag stays false.
	      return addStaticJavascript(schemaName, schemaType, someHtml, requestContext, null, null);
  }
  
  protected static String addStaticJavascript(String schemaName, String schemaType, String someHtml, 
      IRequestContext requestContext, String boInContext, String boToReplace) {
    // Feature settings are loaded before processing because the help-icon script step reads the
    // position and location fields.
    UserMapHTMLProcessor me = new UserMapHTMLProcessor();
    me.initializeFeatureConfigParametersForUiMaps();
    
    me.setGenerateMapParameters(false, boToReplace);
    return me.privateAddStaticJavascript(schemaName, schemaType, someHtml, requestContext, boInContext);
  }
  
  /**
   * Same flow as addStaticJavascript, except the caller decides whether the schema is generated
   * with a BO group; that flag is sent on every service read.
   */
  protected static String addStaticJavascriptForDynamicMap(String schemaName, String schemaType, String someHtml, 
	      IRequestContext requestContext, boolean generateMapWithBoGroup, String boInContext, String boToReplace) {
	    UserMapHTMLProcessor me = new UserMapHTMLProcessor();
	    me.initializeFeatureConfigParametersForUiMaps();
	    me.setGenerateMapParameters(generateMapWithBoGroup, boToReplace);
	    return me.privateAddStaticJavascript(schemaName, schemaType, someHtml, requestContext, boInContext);
  }
  
  private void setGenerateMapParameters(Boolean generateBoWithBoGroup, String boToReplace) {
    generateSchemaWithBoGroup = generateBoWithBoGroup;
    this.boToReplace = boToReplace;
  }
  
  /**
   * After the fragment is processed, the data island is swapped for an empty hidden textarea
   * because no document is passed.
   */
  protected static String addStaticJavascriptForHtmlFragment(String schemaName, String schemaType, 
      String someHtml, IRequestContext requestContext) {
    UserMapHTMLProcessor me = new UserMapHTMLProcessor();
    me.initializeFeatureConfigParametersForUiMaps();
    
    // Runs the fragment pipeline, which throws when no UI map descriptor exists for the schema
    // name.
    String htmlString = me.
        privateAddStaticJavascriptForHtmlFragment(schemaName, schemaType, someHtml, requestContext);
    return me.insertMapXmlString(htmlString, null);
  }
  
  /**
   * Unlike the fragment variant above, this one does not look up the map type, emit chart views or
   * write the oraSchemaInfo script.
   */
  protected static String addOraAttributesForHtmlFragment(String schemaName, String schemaType, 
      String someHtml, IRequestContext requestContext) {
    UserMapHTMLProcessor me = new UserMapHTMLProcessor();
    me.initializeFeatureConfigParametersForUiMaps();
    return me.privateAddOraAttributesForHtmlFragment(schemaName, schemaType, someHtml, requestContext);
  }
  
  protected static String addHtmlBodyTagsToHtmlFragment(String someHtml,
      IRequestContext requestContext) {
    // No feature settings are loaded here because wrapping only adds fixed head content around the
    // fragment.
    UserMapHTMLProcessor me = new UserMapHTMLProcessor();
    return  me.addHtmlBodyToHtmlFragment(someHtml, requestContext);
  }
  
  /**
   * A null doc still turns an XML data island into an empty hidden textarea, or empties an
   * existing textarea island.
   */
  protected static String addDataToHtml(String someHtml, Document doc) {
    UserMapHTMLProcessor me = new UserMapHTMLProcessor(); 
    return me.insertMapXmlString(someHtml, doc);
  }
  
  protected static String replaceXMLWithTextArea(String html) {
    UserMapHTMLProcessor me = new UserMapHTMLProcessor(); 
    return me.privateReplaceXMLWithTextArea(html);
  }
  
  private String privateReplaceXMLWithTextArea(String htmlString) {
    // The pattern with content is tried first; only when it finds nothing is the matcher reset and
    // switched to the empty-island pattern. The reset makes that second search start at the
    // beginning of the text.
    Matcher matcherIE = Constants.XML_DATA_ISLAND.matcher(htmlString);
    boolean foundXMLDataIsland = false;
    
    if (matcherIE.find()) {
      foundXMLDataIsland = true;
    } else {
      matcherIE.reset();
      matcherIE.usePattern(Constants.XML_DATA_ISLAND_WITH_NO_CONTENT);
      if (matcherIE.find()) {
        foundXMLDataIsland = true;
      }
    }
    
    StringBuffer out = new StringBuffer();
    
    // HTML without either kind of island is returned as given.
    if (!foundXMLDataIsland) {
      return htmlString;
    }

    if (foundXMLDataIsland) {
      // Copies the text before the island into out, drops the island itself, and opens a hidden
      // textarea in its place.
      matcherIE.appendReplacement(out, 
          "<textarea id=\"oraDataIslandTextArea\" style=\"display:none\">");

        String escaped = null; 
        
        // With the empty-island pattern there may be no group 1. Matcher.group then throws
        // IndexOutOfBoundsException, and the whole match is escaped instead. asHTML makes the XML
        // display as textarea text rather than markup.
        try{
          escaped =  WebStringUtilities.asHTML(matcherIE.group(1));
        }catch(IndexOutOfBoundsException iOOBE){
          escaped =  WebStringUtilities.asHTML(matcherIE.group(0));
        }

        out.append(escaped);
        out.append("</textarea>");

        // Only the first island is converted; everything after it is copied unchanged.
        matcherIE.appendTail(out);
    }
    
    return out.toString(); 
  }
  
  private String insertMapXmlString(String htmlString, Document doc) {
    // Handles two island forms: the XML island matched by the first two patterns, and an existing
    // textarea island matched by TEXTAREA_DATA_ISLAND. If neither is present, the input is
    // returned unchanged.
    Matcher matcherIE = Constants.XML_DATA_ISLAND.matcher(htmlString);
    boolean foundXMLDataIsland = false;
    String htmlSafeXML="";
    
    if (matcherIE.find()) {
      foundXMLDataIsland = true;
    } else {
      matcherIE.reset();
      matcherIE.usePattern(Constants.XML_DATA_ISLAND_WITH_NO_CONTENT);
      if (matcherIE.find()) {
        foundXMLDataIsland = true;
      }
    }
    
    StringBuffer out = new StringBuffer();
    
    Matcher matcherFF = Constants.TEXTAREA_DATA_ISLAND.matcher(htmlString);
    boolean foundFFDataIsland = matcherFF.find();
    
    if (!foundFFDataIsland && !foundXMLDataIsland) {
      return htmlString;
    }

    if (foundXMLDataIsland) {
      // The XML island is always dropped. A new textarea is written only when no textarea island
      // exists, so the page never gets two.
      matcherIE.appendReplacement(out, "");
      
      if (!foundFFDataIsland) {
        out.append("<textarea id=\"oraDataIslandTextArea\" style=\"display:none\">");
        // With a null doc the new textarea is left empty; otherwise it holds the escaped,
        // pretty-printed XML.
        if (doc != null){
          htmlSafeXML=WebStringUtilities.asHTML(getPrettyXML(doc));
          out.append(htmlSafeXML); 
        }
        out.append("</textarea>");
      }
      
      matcherIE.appendTail(out);
      if (foundFFDataIsland) {
        // Dropping the XML island shifts the text, so matcherFF is pointed at the rebuilt text and
        // searches again before its groups are used.
        matcherFF.reset(out.toString());
        foundFFDataIsland = matcherFF.find();
      }
    }
    
    if (foundFFDataIsland) {
      // out is cleared because matcherFF's appendReplacement and appendTail rebuild the whole text
      // from its own input, whether that is the original string or the rebuilt one.
      out.delete(0, out.length());
      if (doc != null){
        // quoteReplacement is needed because the escaped XML may contain $ or \, which
        // appendReplacement would otherwise read as group references or escapes.
        htmlSafeXML= Matcher.quoteReplacement(WebStringUtilities.asHTML(getPrettyXML(doc)));
        // Keeps groups 1 and 3 of the textarea match and puts the XML, framed by newlines, in
        // place of whatever matched between them.
        matcherFF.appendReplacement(out, "$1\n" + htmlSafeXML + "\n$3");
      }else{
        matcherFF.appendReplacement(out, "$1\n\n$3"); // null xml
      }
      matcherFF.appendTail(out);
    }
    
    return out.toString(); 
  }
  /*
   * Preps expandedMap for processOraAttributes() to process again.  Here, the general strategy is:
   * 
   * - Calculate what extension fragments (if any) need to be merged into current map
   * - Parse schema document as a Document
   * - Parse map as a document
   * - Apply oraDisplayExtensionUI XPATHs, if any, to schema to extract xml displays for merging into map 
   * - Apply oraEditExtensionUI XPATHs, if any, to schema to extract xml inputs fields for merging into map
   * - Transform extraction xml document through managed content
   * - Insert transformed result into the corresponding element of expandedMap having the ExtensionUI attribute
   * - Return expandedMap string
   * 
   * Note: In this method, expandedMap is a mutable variable.
   */
    // -- process display extension first
    // -- process edit extension second
    // -- return string version of map, possible with augmented UI on it
  private String insertAutoExtensionUIFragment(String expandedMap) {
    try {
      // Reads schemaMD, so the caller must run a service read first. A parse failure of either
      // document becomes a logged runtime exception.
      Document schemaDoc = Dom4JHelper.parseText(schemaMD);
      Document mapDoc = Dom4JHelper.parseText(expandedMap);
      
      // Both passes edit the same mapDoc, so the edit pass sees anything the display pass
      // inserted. Each pass returns the map text serialised after its last insertion.
      expandedMap = processExtensionUIAttribute(expandedMap, schemaDoc, mapDoc, 
          "oraDisplayExtensionUI" , "//*[@oraDisplayExtensionUI]",  "F1-UIMapForDisplayFusion");     
      expandedMap = processExtensionUIAttribute(expandedMap, schemaDoc, mapDoc, 
          "oraEditExtensionUI", "//*[@oraEditExtensionUI]", "F1-UIMapForInputFusion");
      
      return expandedMap;
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, 
          "Unexpected DocumentException parsing, expandedMap = " + expandedMap, e);
    }
  }

  String processExtensionUIAttribute(String expandedMap, Document schemaDoc, Document mapDoc, 
      String uiAttribute, String uiGrpXpath, String managedContentMapXSL) throws DocumentException { 
    List<Element> extContainerMapElements;
    
    // For each map element carrying the attribute, the value is split on ";" and every part
    // becomes a "//" search in the schema. For example, oraDisplayExtensionUI="grpA;grpB" is
    // looked up as "//grpA" and then "//grpB".
    extContainerMapElements = Dom4JHelper.selectElements(mapDoc, uiGrpXpath);
    for (Element extContainerMapElement : extContainerMapElements) {
      String xpathExt = extContainerMapElement.attributeValue(uiAttribute);
      String[] xpathExts = xpathExt.split(";");
      for (String xpath : xpathExts) {
        String extGrpSchXpath = "//" + xpath;
        Element extGrpSchElement = (Element) schemaDoc.selectSingleNode(extGrpSchXpath);
        // The first name not found in the schema ends the whole method. It returns the map text as
        // of the last insertion and skips the remaining names and elements.
        if (extGrpSchElement == null) {
          return expandedMap; 
        }
        // Every path of insertExtForXpath returns the element it was given, so the loop keeps
        // working on the same container. That call changes mapDoc in place, which is why the map
        // is serialised again afterwards.
        extContainerMapElement = insertExtForXpath(expandedMap, schemaDoc, uiAttribute, 
            managedContentMapXSL, extContainerMapElement, xpath, extGrpSchElement);
        expandedMap = mapDoc.asXML(); 
      } 
    }
    return expandedMap;
  }

  private Element insertExtForXpath(String expandedMap, Document schemaDoc, String uiAttribute,
      String managedContentMapXSL, Element extContainerMapElement, String xpath,
      Element extGrpSchElement) throws DocumentException {
    boolean list = false;
    Document extFrgDoc = Dom4JHelper.createDocument("schema");
    Element extFrgRootElement = extFrgDoc.getRootElement(); 
    // remove the autoExtensionUI attribute from the container
    Element extGrpContainerSchElement = extGrpSchElement.getParent();
    // The autoExtensionUI marker is removed from the schema group's parent in the parsed schema
    // document before the fragment is built.
    Attribute  autoExtensionUI = extGrpContainerSchElement.attribute("autoExtensionUI");
    if (autoExtensionUI != null) {
      extGrpContainerSchElement.remove(autoExtensionUI);
    }
    
    // A parent with type="list" makes the result go into table rows instead of being copied in as
    // plain content.
    if (extGrpContainerSchElement != null 
          && "list".equals(extGrpContainerSchElement.attributeValue("type"))) {
      list = true;
    }
    
    // The fragment sent to the XSL is the schema group wrapped in copies of all its ancestors, so
    // it keeps its original path.
    extFrgRootElement = buildExtContents(extGrpSchElement);
    String extFrgSchStr = extFrgRootElement.asXML();
    String result = transformUsingManagedContentXSL(extFrgSchStr, managedContentMapXSL);
    
    // An empty transform result leaves the container untouched.
    if ("".equals(result)) {
      return extContainerMapElement;
    }
    
    result = DocTypeProcessor.addRootStartEndTag(result);  
        
    try {
      // If the transformed text cannot be parsed, the DocumentException is swallowed and the
      // container is returned unchanged.
      Document resultDoc = Dom4JHelper.parseText(result);
      
      if (list) {
        // Steps are matched with name() tests, so the paths find root, div, table, thead or tbody,
        // and tr elements whatever namespace the parsed result gives them.
        String tHeadXpath = "/*[name()='root']/*[name()='div']/*[name()='table']/*[name()='thead']/*[name()='tr']";
        String tBodyXpath = "/*[name()='root']/*[name()='div']/*[name()='table']/*[name()='tbody']/*[name()='tr']";
        
        Element resTheadElement = (Element) resultDoc.selectSingleNode(tHeadXpath);
        Element resTbodyElement = (Element) resultDoc.selectSingleNode(tBodyXpath);
      
        // Both the header row and the body row must be present; otherwise nothing is inserted.
        if (resTheadElement != null && resTbodyElement != null) {
          extContainerMapElement = insertListFragment(resTheadElement, resTbodyElement, 
              extContainerMapElement, uiAttribute);
          return extContainerMapElement;
        }    
        
        return extContainerMapElement;
      } else {
        // For display extensions, and for any attribute other than oraEditExtensionUI, the
        // transformed content is copied into the container as it is.
        if (!"oraEditExtensionUI".equals(uiAttribute)) {
          Element resultRootElement = resultDoc.getRootElement();
          Dom4JHelper.copyElementContent(resultRootElement, extContainerMapElement);
          return extContainerMapElement;
        }        
        
        List<Element> extContainerMapElementContents = 
            Dom4JHelper.getElements(extContainerMapElement);
        int lastElementIndex = extContainerMapElementContents.size() - 1;
      
        if (lastElementIndex >= 0) {
          Element lastElement = extContainerMapElementContents.get(lastElementIndex);
          // When this test finds a node, the last element is taken out of the content list before
          // the copy and added back afterwards, which places it after the copied content.
          // Otherwise the content is simply copied in.
          if (lastElement.selectSingleNode("//*[@class='oraSectionStart oraButtonList']") != null) {
            extContainerMapElementContents.remove(lastElementIndex);
            Dom4JHelper.copyElementContent(resultDoc.getRootElement(),extContainerMapElement);
            extContainerMapElementContents.add(lastElement);
            return extContainerMapElement;
          } else {
            Element resultRootElement = resultDoc.getRootElement();
            Dom4JHelper.copyElementContent(resultRootElement, extContainerMapElement);
            return extContainerMapElement;
          }
        } else {
          Element resultRootElement = resultDoc.getRootElement();
          Dom4JHelper.copyElementContent(resultRootElement, extContainerMapElement);
          return extContainerMapElement;
        }
      }      
    } catch(DocumentException e) {
      return extContainerMapElement;
    }
  }

  private Element buildExtContents(Element extGrpSchElement) {
    // Example: for a schema <schema><grp type="group">…</grp></schema> with grp selected, the
    // result is a new grp holding copied content inside a new "schema" element. Ancestors keep
    // only their type attribute, and the loop stops at the root, whose parent is null.
    Element ext = Dom4JHelper.createElement(extGrpSchElement.getName());
    Dom4JHelper.copyElementContent(extGrpSchElement, ext);
    while (extGrpSchElement.getParent() != null) {
      extGrpSchElement = extGrpSchElement.getParent();
      Element parent = Dom4JHelper.createElement(extGrpSchElement.getName());
      if (extGrpSchElement.attribute("type") != null) {
        Attribute type = extGrpSchElement.attribute("type");
        String value = type.getStringValue();
        parent.addAttribute("type", value);         
      }
      parent.add(ext);
      ext = parent;
    }
    return ext;
  }

  // Insert grid extension elements
  private Element insertListFragment(Element resTheadElement, Element resTbodyElement, 
      Element groupElement, String uiAttribute) {
    
    // Finds the group's thead and tbody and the tr inside each. The transformed header and body
    // cells are copied into those rows.
    Element thead = Dom4JHelper.getSameNameSpacedElement(groupElement, "thead");
    Element tbody = Dom4JHelper.getSameNameSpacedElement(groupElement, "tbody");
    Element theadTr = Dom4JHelper.getSameNameSpacedElement(thead, "tr");
    Element tbodyTr = Dom4JHelper.getSameNameSpacedElement(tbody, "tr");
    
    // For edit extensions, the grid control cells are removed from the transformed rows first. The
    // header-button lookup runs twice so that, after one is removed, a second matching node is
    // looked up and removed, followed by the add-row and delete-row cells.
    if ("oraEditExtensionUI".equals(uiAttribute)) {
      resTheadElement.remove(resTheadElement.
          selectSingleNode("//*[@class='oraGridColumnHeaderButton']"));
      resTheadElement.remove(resTheadElement.
          selectSingleNode("//*[@class='oraGridColumnHeaderButton']"));  
      resTbodyElement.remove(resTbodyElement.
          selectSingleNode("//*[@oraType='addGridRow']"));
      resTbodyElement.remove(resTbodyElement.
          selectSingleNode("//*[@oraType='deleteGridRow']"));
    }
    
    Dom4JHelper.copyChildElements(resTheadElement, theadTr);
    Dom4JHelper.copyChildElements(resTbodyElement, tbodyTr);
    return groupElement;   
  }

  /**
   * Transforms the schemaDoc string using the specified managedContentStoringXSL.
   * @param schemaDoc the schema fragment to transform
   * @param managedContentStoringXSL the XSL to apply to the schemaDoc to perform the conversion
   * @return the string transformation of schemaDoc.
   */
  private String transformUsingManagedContentXSL(String schemaDoc, 
      String managedContentStoringXSL) {
    
    // The transform runs through the dispatcher's change call with the request context of the
    // current call, so requestContext must already be set.
    IPageBody pageBody = 
      CreationHelper.getInstance().newPageBody();
    
    // Section tags in the fragment are replaced before the XSL sees it.
    schemaDoc = SectionProcessor.replaceSectionTag(schemaDoc);
    
    pageBody.put(XSL_TRANSFORMER_SERVICE.STRUCTURE.F1_XSLT, managedContentStoringXSL);
    pageBody.put(XSL_TRANSFORMER_SERVICE.STRUCTURE.F1_IN_DATA, schemaDoc);
    // The extFragment and fragment parameters are fixed to true for every extension transform.
    pageBody.put(XSL_TRANSFORMER_SERVICE.STRUCTURE.F1_PARAMETERS, 
        "<parameters><extFragment>true</extFragment><fragment>true</fragment></parameters>");
    pageBody = ServiceDispatcherFactory.getServiceDispatcher().change(
        XSL_TRANSFORMER_SERVICE.SERVICE_NAME, pageBody, requestContext);
    
    // Returns the output data field; insertExtForXpath treats an empty string as no result.
    return pageBody.getString(XSL_TRANSFORMER_SERVICE.STRUCTURE.F1_OUT_DATA);
  }
  
  private String privateAddStaticJavascript(String aSchemaName, String aSchemaType,
      String mapString, IRequestContext aRequestContext, String boInContext) {
  
    // These fields are set first because the map-type lookup, the service reads and the schema
    // scans all read them.
    requestContext = aRequestContext;
    schemaName = aSchemaName;
    schemaType = aSchemaType;
    
    if ("F1MP".equals(schemaType)) {
      initializeMapTypeForUiMaps();
    }
    
    String htmlWithDirAndLang = HTMLStartTagProcessor.addDirAndLangAttributes(
        mapString, requestContext.getLocale(), requestContext.getLanguageDir());
	String expandedMap = IncludeProcessor.expandIncludes(htmlWithDirAndLang, schemaType, schemaName);
	//Remove the private script tag from expandedMap
	Pattern pattern = Pattern.compile(
	    "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>",
        Pattern.CASE_INSENSITIVE);
	// Any existing private support script tag is stripped, because the same include is added again
	// where the body tag was. Without this step the page would load it twice.
	Matcher scriptIncludeMatcher = pattern.matcher(expandedMap);
    expandedMap = scriptIncludeMatcher.replaceAll("");
    // Add a span with end tag, to a span without an end tag. 
    expandedMap = SpanProcessor.addSpanEndingTag(expandedMap);
    // Extension fragments are merged when the map type is unknown but the original map text parses
    // as XML, or when the map type is F1XL or F1XR. A parse failure just leaves the flag false.
    boolean insertCMExtensionFragement = false;
    if (null == mapType) {
      try {
        Dom4JHelper.parseText(mapString);
        insertCMExtensionFragement = true;
      } catch (DocumentException e) {
      }
    } else if ("F1XL".equals(mapType) || "F1XR".equals(mapType)) {
      insertCMExtensionFragement = true;
    }
    if (insertCMExtensionFragement) {
      // The schema metadata must be loaded before the merge, which parses schemaMD. The title step
      // reads it again later with the real field path.
      retrieveTitleAndSchemaMDViaService("", null);
      expandedMap = insertAutoExtensionUIFragment(expandedMap);
    }
    
    ChartContext chartContext = new ChartContext();
    // Chart views are written into the map text, and the chart models they define are collected in
    // chartContext for ChartModelHelper.emitModel further down.
    expandedMap = ChartViewProcessor.emitView(expandedMap, chartContext);
    StringBuffer mainBuffer = new StringBuffer();
    Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);
    matcher.usePattern(Constants.TITLE_TAG);
    // Copies the text up to and including the title tag into mainBuffer, or nothing when no title
    // exists, and loads schemaMD and schemaJSON.
    emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher, boInContext);

    matcher.usePattern(Constants.BODY_TAG);
    // Without a body tag the map is returned after includes and charts, with no scripts added; the
    // partly built mainBuffer is discarded.
    if (!matcher.find()) {
      return expandedMap;
    }
    // Copies the text between the title and the body tag, and drops the body tag itself;
    // processBodyTag writes a rebuilt one further down.
    matcher.appendReplacement(mainBuffer, "");
    mainBuffer.append("<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script><script type=\"text/javascript\" src=\"js/ouaf.js\"></script><script type=\"text/javascript\" src=\"js/array_utils.js\"></script><script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script><script type=\"text/javascript\" src=\"js/css_helper.js\"></script><script type=\"text/javascript\" src=\"js/dom_helper.js\"></script><script type=\"text/javascript\" src=\"js/html_utils.js\"></script><script type=\"text/javascript\" src=\"js/string_utils.js\"></script><script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script><script type=\"text/javascript\" src=\"code/common.js\"></script>\n<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/webcomponent/ouaf-web-component.js\" defer=\"true\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/AttrValueHelper.js\" defer=\"true\"></script>\n");
    // Shortcut keys;
    mainBuffer.append(
        "<script type=\"text/javascript\" src=\"js/keyboard_helper.js\"></script>\n"); 
    // Script includes, schema info and help settings all go before the rebuilt body tag, in the
    // order they are appended here.
    mainBuffer.append(
        "<script type=\"text/javascript\" src=\"code/keyboard.js\" defer=\"true\"></script>\n");
    // add useuMapSchemaInfo
    insertSchemaMetadata(mainBuffer, schemaJSON);

    // add information for custon look and feel such as user help
    insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);
    
    StringBuffer bodyTag = new StringBuffer();
    bodyTag.append("\n");
    // Rebuilding the body tag also runs the schema lookup scans, unless the tag sets
    // oraSchemaDataTypes="false".
    processBodyTag(bodyTag, matcher);

    StringBuffer body = processOraAttributes(matcher);
    if (body == null) {
      // With no ora elements, only labels collected from the title are written, in their own
      // script block; insertListAndFieldData is not called in this case.
      if (!mdFieldLabels.isEmpty()) {
        mainBuffer.append("\n<script type=\"text/javascript\">");
        insertMDFieldLabels(mainBuffer);
        mainBuffer.append("\n</script>");
      }
      mainBuffer.append(bodyTag);
      processDataUploadDownload(mainBuffer);
      insertInlineFunction("\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();"
          + "</script>\n", matcher, mainBuffer);
      matcher.appendTail(mainBuffer);
      return mainBuffer.toString();
    }
    
    // Chart output needs at least one chart attribute with pairs and at least one collected model.
    // The first cisDisabled.css link already written is then removed before the models are
    // emitted.
    if (processCharts && !chartContext.getChartModelsById().isEmpty()) {
      
      Pattern cisDisabledPattern = Pattern.compile("<link href=\"cisDisabled.css\" type=\"text/css\" rel=\"stylesheet\" />");
      Matcher cisDisabledMatcher = cisDisabledPattern.matcher(mainBuffer.toString());
      
      if (cisDisabledMatcher.find()) {
        int startIndex = cisDisabledMatcher.start();
        int endIndex = cisDisabledMatcher.end();
        mainBuffer.replace(startIndex, endIndex, "");
      }
      
      
      // emitModel returns the buffer to use from here on, so it replaces mainBuffer.
      mainBuffer = ChartModelHelper.emitModel(mainBuffer, chartContext);
      
    }

    // The final order is: head content, list data script, body tag, download form or upload
    // iframe, processed body, the text through </body>, then the height script.
    insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
    mainBuffer.append(bodyTag);
    processDataUploadDownload(mainBuffer);
    mainBuffer.append(body);
    insertInlineFunction("\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();"
        + "</script>\n", matcher, mainBuffer);
    matcher.appendTail(mainBuffer);

    return mainBuffer.toString();
  }
  
  private void processDataUploadDownload(StringBuffer mainBuffer) {
    // The hidden form posts to xmlToCSVDataServlet with fields listName, userProfileXML and
    // dataXML. The hidden iframe is named and identified target_upload.
    if (addDataDownloadForm) {
      mainBuffer.append("\n<div style=\"display: none;\">\n");
      mainBuffer.append("<form method=\"post\" name=\"dataDownload\" "
          + "action=\"xmlToCSVDataServlet\" enctype=\"multipart/form-data\">\n");
      mainBuffer.append("<input type=\"text\" name=\"listName\"/>\n");
      mainBuffer.append("<input type=\"text\" name=\"userProfileXML\"/>\n");
      mainBuffer.append(" <textarea name=\"dataXML\"></textarea>\n");
      mainBuffer.append("</form>\n");
      mainBuffer.append("</div>\n");
    }
    if (addDataUploadIFrame) {
      mainBuffer.append(
          "\n<iframe style=\"visibility:hidden;display:none\" name=\"target_upload\" "
          + "id=\"target_upload\" src=\"\"></iframe>\n");
    }
  }

  private String privateAddStaticJavascriptForHtmlFragment(String aSchemaName, String aSchemaType,
      String mapString, IRequestContext aRequestContext) {
  
    requestContext = aRequestContext;
    schemaName = aSchemaName;
    schemaType = aSchemaType;
    // Unlike the full-page pipeline, the map type is always looked up here, so a schema without a
    // UI map descriptor throws.
    initializeMapTypeForUiMaps();
    String expandedMap = IncludeProcessor.expandIncludes(mapString, schemaType, schemaName);
    ChartContext chartContext = new ChartContext();
    expandedMap = ChartViewProcessor.emitView(expandedMap, chartContext);
    StringBuffer mainBuffer = new StringBuffer();
    Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);
    // Emit Title Tag calls service to get MD for schema
    emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher, null);
    // add useuMapSchemaInfo
    insertSchemaMetadataForUIMap(mainBuffer, schemaJSON);
    
    insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);
    matcher.usePattern(Constants.BODY_TAG);
    // A fragment that contains a body tag is returned with only its includes and chart views
    // expanded; no scripts are added.
    if (matcher.find()) {
      return expandedMap;
    }
    // From here the matcher scans for ora element starts, continuing after the title tag.
    matcher.usePattern(Constants.ORA_ELEMENT_START);
    StringBuffer body = processOraAttributes(matcher);
    // Without ora elements, the rest of the fragment is copied after a newline, with no list data.
    if (body == null) {
      mainBuffer.append("\n");
      matcher.appendTail(mainBuffer);
      return mainBuffer.toString();
    }
    
    // Chart models are emitted whenever a chart attribute set the flag; no stylesheet link is
    // removed in this variant.
    if (processCharts) {
      mainBuffer = ChartModelHelper.emitModel(mainBuffer, chartContext);
    }
    
    insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
    mainBuffer.append("\n");
    mainBuffer.append(body);
    matcher.appendTail(mainBuffer);

    return mainBuffer.toString();
  }
  
  private String privateAddOraAttributesForHtmlFragment(String aSchemaName, String aSchemaType,
      String mapString, IRequestContext aRequestContext) {
  
    requestContext = aRequestContext;
    schemaName = aSchemaName;
    schemaType = aSchemaType;
    
    // Includes are expanded, but no map type lookup, chart view or schema info script is produced
    // in this variant.
    String expandedMap = IncludeProcessor.expandIncludes(mapString, schemaType, schemaName);
    StringBuffer mainBuffer = new StringBuffer();
    Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);
    emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher, null);
    // Add feature flag for CTXHelp and the parameters used to configure the help icon.
    insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);
    
    matcher.usePattern(Constants.BODY_TAG);
    // As in the fragment variant, text with a body tag is returned after include expansion only.
    if (matcher.find()) {
      return expandedMap;
    }
    matcher.usePattern(Constants.ORA_ELEMENT_START);
    StringBuffer body = processOraAttributes(matcher);
    if (body == null) {
      mainBuffer.append("\n");
      matcher.appendTail(mainBuffer);
      return mainBuffer.toString();
    }
    
    insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
    mainBuffer.append("\n");
    mainBuffer.append(body);
    matcher.appendTail(mainBuffer);
    
    return mainBuffer.toString();
  }
  
  private String addHtmlBodyToHtmlFragment(String mapString, IRequestContext aRequestContext) {
  
    requestContext = aRequestContext;
  
    StringBuffer buffer = new StringBuffer();
    Matcher matcher = Constants.BODY_START_TAG.matcher(mapString);
    
    // Text that already has a body start tag is returned unchanged; otherwise a full document is
    // built around it.
    if (matcher.find()) {
      return mapString;
    }
    
    buffer.append("<!DOCTYPE html>");
    // The html tag takes its dir and lang values from the request context, the same values added
    // to full maps by HTMLStartTagProcessor.
    buffer.append("<html " + "dir=\""+requestContext.getLanguageDir()+"\" " +"lang=\""+requestContext.getLocale()+"\">\n");
    buffer.append("<head>\n");
    buffer.append("<link rel=\"stylesheet\" type=\"text/css\" ");
    buffer.append("href=\"cisDisabled.css\"/>\n");
    buffer.append("<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script><script type=\"text/javascript\" src=\"js/ouaf.js\"></script><script type=\"text/javascript\" src=\"js/array_utils.js\"></script><script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script><script type=\"text/javascript\" src=\"js/css_helper.js\"></script><script type=\"text/javascript\" src=\"js/dom_helper.js\"></script><script type=\"text/javascript\" src=\"js/html_utils.js\"></script><script type=\"text/javascript\" src=\"js/string_utils.js\"></script><script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script><script type=\"text/javascript\" src=\"code/common.js\"></script>");    
    
    // add webcomponent js 
    buffer.append("<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script><script type=\"text/javascript\" src=\"js/ouaf.js\"></script><script type=\"text/javascript\" src=\"js/array_utils.js\"></script><script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script><script type=\"text/javascript\" src=\"js/css_helper.js\"></script><script type=\"text/javascript\" src=\"js/dom_helper.js\"></script><script type=\"text/javascript\" src=\"js/html_utils.js\"></script><script type=\"text/javascript\" src=\"js/string_utils.js\"></script><script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script><script type=\"text/javascript\" src=\"code/common.js\"></script>\n<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/webcomponent/ouaf-web-component.js\" defer=\"true\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/AttrValueHelper.js\" defer=\"true\"></script>\n");
    
    buffer.append("</head>");
    // The added body calls oraInitializeUserMap on load, as rebuilt body tags in full maps do.
    buffer.append("<body onload=\"oraInitializeUserMap();\" >");
    buffer.append(mapString);
    buffer.append("</body></html>");
    
    return buffer.toString();
  }

  /**
   * Replaces the SEQUENCEID place holder with 1 and removes the ORAZONEID place holder.
   * @param input the buffer whose place holders are replaced in place
   */
  public static void replacePlaceHolderValues(StringBuffer input) {
    StringBuffer sb = new StringBuffer();
    // The matcher reads the caller's buffer directly, and the rebuilt text is written back into
    // that same buffer at the end.
    Matcher matcher = Constants.UI_MAP_PARAM.matcher(input);
    try {
      while (matcher.find()) {
        String param = matcher.group(1);
        // SEQUENCEID becomes "1" and ORAZONEID becomes empty. A match with any other group 1 is
        // not replaced here; its text is copied unchanged by the next appendReplacement or
        // appendTail.
        if (param != null && "SEQUENCEID".equals(param)) {
          matcher.appendReplacement(sb, "1");
        } else if (param != null && "ORAZONEID".equals(param)) {
          matcher.appendReplacement(sb, "");        
        }
      }
    } catch (NumberFormatException ne) {
      logger.error("Sequence is not a number", ne);
      return;
    }
    matcher.appendTail(sb);
    // The buffer is cleared and refilled so the caller's reference sees the result.
    input.delete(0, input.length());
    input.append(sb.toString());
  }
  
  private void emitTitleTagAndInitializeSchemaMDString(StringBuffer buffer, 
      Matcher matcher, String boInContext) {    
    // With no title tag, the schema metadata is still fetched with an empty path. isMatched has
    // already reset the matcher, so the body search starts from the beginning.
    if (!isMatched(matcher)) {
      retrieveTitleAndSchemaMDViaService("", boInContext);
      return;
    }
    
    // Group 1 is the label kind and group 3 the field name. The title text the service returns is
    // not used here; the call is made for the schemaMD and schemaJSON it loads.
    String label = matcher.group(1);
    boolean hasLabel = label != null;
    String fieldName = matcher.group(3);   
    retrieveTitleAndSchemaMDViaService(fieldName, boInContext);
    
    // "$0" copies everything up to and including the title tag unchanged.
    matcher.appendReplacement(buffer, "$0");
    
    // An oraTitle script is written only when both a label kind and a non-blank field name exist.
    // An MdLabel kind also queues the field so its label text is emitted in oraMdField.
    if (hasLabel && !StringUtilities.isBlankOrNull(fieldName)) {
      if ("MdLabel".equals(label)) {
        mdFieldLabels.add(fieldName);
      }
      insertTitleMetadata(buffer, label, fieldName);
    }
  }
  /**
   * Returns the window title.
   * Also sets the schemaMD string to metadata property for the top level node of Schema.
   * @param fieldName
   * @return The window title.
   */
  private String retrieveTitleAndSchemaMDViaService(String fieldName, String boInContext) {
    // Each read sends the schema name, schema type, field path and BO group flag; boInContext and
    // boToReplace are added only under the conditions below.
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put("schemaName", schemaName);
    header.put("schemaType", schemaType);
    header.put("path", fieldName);
    header.put("schemaWithBOGroup", generateSchemaWithBoGroup);
    
    // BO to replace is only passed for schemas of type F1SC when a BO is in context
    if (!StringUtilities.isBlankOrNull(boInContext)) {
        header.put("boInContext", boInContext);
        
        if ("F1SC".equals(schemaType)) {
          header.put("boToReplace", boToReplace);
        }
    }
    
    try {
      // A successful read replaces both schemaMD and schemaJSON and returns the label value.
      IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().read("UserMapHTMLProcessorService", header, requestContext);
      schemaMD =  body.getString("schemaMD");
      schemaJSON =  body.getString("schemaJSON");
      return body.getString("labelValue");
    } catch (OUAFApplicationError e) {
      // not found
      logger.error("Could not find window title for field '" + fieldName + "'", e);
      // An OUAFApplicationError is logged and yields "". schemaMD and schemaJSON keep whatever
      // they held before.
      return "";
    }

  }
  
  private boolean isMatched(Matcher matcher) {
    boolean isMatched = matcher.find();
    // A failed find resets the matcher, so the next pattern searches from the start and
    // appendReplacement copies from position 0.
    if (!isMatched)
      matcher.reset();
    return isMatched;
  }

  private void processBodyTag(StringBuffer bodyTag, Matcher matcher) {
    String tempBody = matcher.group(1);
    // ">" is added back so the tag text can be matched against the onload pattern. When an onload
    // exists, the captured pieces are reassembled with the init call placed among them, so the
    // existing handler is kept.
    Matcher innerMatcher = Constants.BODY_WITH_ONLOAD.matcher(tempBody + ">");
    if (innerMatcher.find()) {
      bodyTag.append(innerMatcher.group(1));
      bodyTag.append("oraInitializeUserMap();");
      bodyTag.append(innerMatcher.group(3));
      bodyTag.append(innerMatcher.group(2));
      bodyTag.append(innerMatcher.group(4));
    } else {
      // Without an onload, the tag text T becomes T followed by onload="oraInitializeUserMap();"
      // and a closing ">".
      bodyTag.append(tempBody);
      bodyTag.append(" onload=\"");
      bodyTag.append("oraInitializeUserMap();");
      bodyTag.append("\"");
      bodyTag.append(">");
    }
    String bodyAttributes = matcher.group(2);
    Map<String, String> bodyAttrs = StringUtilities.extractXMLAttributes(bodyAttributes);
    String schemaDataTypes = bodyAttrs.get("oraSchemaDataTypes");
    // A missing oraSchemaDataTypes attribute gives null, which is not "false", so the schema scans
    // run by default; only an explicit "false" skips them.
    if(!"false".equals(schemaDataTypes)) {
      addLookupsDefinedOnSchema();
      addLookupBOsDefinedOnSchema();
    }
  }

  private void addLookupsDefinedOnSchema() {
    Document schema;
    try {
      schema = Dom4JHelper.parseText(schemaMD);
      // Selects every schema element whose data type attribute equals the lookup value and
      // collects each one's lookup name. A schema that does not parse raises a logged runtime
      // exception.
      List<Element> lookupFields = Dom4JHelper.selectElements(schema, 
          "//*[@" + SchemaFieldAttribute.DATA_TYPE.attributeName() + "=\"" + 
          SchemaDataType.LOOKUP.attributeValue() + "\"]");

      for (Element field : lookupFields) {
        String lookup = field.attributeValue(SchemaLookupAttribute.LOOKUP.attributeName());
        lookupLists.add(lookup);
      }
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Unable to parse schema into a document for ui map " + 
          schemaType + " " + schemaName + ".", e);
    }
  }
  
  private void insertTitleMetadata(StringBuffer mainBuffer, String type, String value) {
    mainBuffer.append("\n<script type=\"text/javascript\">");
    mainBuffer.append("\n    var oraTitle=");
    // With type MdLabel and value F, this writes var oraTitle={type:'MdLabel', value:'F'}; into
    // the page.
    mainBuffer.append("{type:'" + type + "', value:'" + value + "'};");
    mainBuffer.append("\n</script>");
  }

  private void addLookupBOsDefinedOnSchema() {
    Document schema;
    try {
      schema = Dom4JHelper.parseText(schemaMD);
      // Same scan as for lookups, but for the lookup BO data type, collecting each field's lookup
      // BO name.
      List<Element> lookupBOFields = Dom4JHelper.selectElements(schema, 
          "//*[@" + SchemaFieldAttribute.DATA_TYPE.attributeName() + "=\"" + 
          SchemaDataType.LOOKUP_BO.attributeValue() + "\"]");

      for (Element field : lookupBOFields) {
        String lookupBO = field.attributeValue(SchemaExtendedLookupAttribute.LOOKUP_BO.attributeName());
        lookupBOLists.add(lookupBO);
      }
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Unable to parse schema into a document for ui map " + 
          schemaType + " " + schemaName + ".", e);
    }
  }
  
  private void insertSchemaMetadata(StringBuffer mainBuffer, String schemaMD) {
    mainBuffer.append("\n<script type=\"text/javascript\">");
    mainBuffer.append("\n    var oraSchemaInfo=");
    // The parameter receives schemaJSON from its caller, and the value is written with no trailing
    // semicolon.
    mainBuffer.append(schemaMD);
    mainBuffer.append("\n</script>");
  }
  
  private void insertSchemaMetadataForUIMap(StringBuffer mainBuffer, String schemaMD) {
    mainBuffer.append("\n<script type=\"text/javascript\">");
    // Written once per fragment, keyed by the $ORAZONEID placeholder, so several fragments can
    // each store their own schema info.
    mainBuffer.append("\n    var oraSchemaInfo[$ORAZONEID]=");
    mainBuffer.append(schemaMD);
    mainBuffer.append("\n</script>");
  }
  
  /*
   * feature flag for CTXHelp and the parameters used to configure the help icon.
   */
  private void insertFeatureConfigurationForCustomLookAndFeelInfo(StringBuffer mainBuffer) {
	  // Check if auto UI Map Help based on Long Description parameter is turned ON or OFF.
	  if (StringUtilities.isBlankOrNull(uiMapHelpIconPosition) && 
	      StringUtilities.isBlankOrNull(uiMapHelpIconLocation)) {
	      // When both settings are blank (help off, or nothing configured), no script block is
	      // written at all.
	      return;
	  }

	  // Generate Script for defining the auto UI Map Help icon position and location,
	  // if the icon position and location were specified in this configuration. 
	  mainBuffer.append("\n<script type=\"text/javascript\">");
	  
	  // Generate script defining the UI Map Help icon position, if it was been specified.
	  if (!StringUtilities.isBlankOrNull(uiMapHelpIconPosition)) {
	      // The if(!iconPosition) guard keeps a value the page already defined. Because var is
	      // hoisted in JavaScript, the test does not fail when the variable has not been declared
	      // before.
	      mainBuffer.append("\n if(!iconPosition) {\n\t var iconPosition = ")
	          .append("'").append(uiMapHelpIconPosition).append("'").append(";")
	          .append("\n }");
	  }
	  
	  // Generate script defining the UI Map Help icon location, if it was been specified.
	  if (!StringUtilities.isBlankOrNull(uiMapHelpIconLocation)) {
	      // Location follows the same guard as position, and either one may be written without the
	      // other.
	      mainBuffer.append("\n if(!iconLocation) {\n\t var iconLocation = ")
          .append("'").append(uiMapHelpIconLocation).append("'").append(";")
          .append("\n }");
	  }
	  	  	  	  
	  mainBuffer.append("\n</script>");
  }


  private void insertInlineFunction(String inlineFunction, Matcher matcher, StringBuffer result) {
    if (inlineFunction == null) {
      return;
    }
    // The end body tag must exist; otherwise processing stops with a logged exception. "$0" keeps
    // the tag, so the inline script lands right after </body>.
    matcher.usePattern(Constants.BODY_END_TAG);
    if (!matcher.find()) {
      throw LoggedException.raised(logger, "Missing end body tag.");
    }
    matcher.appendReplacement(result, "$0");
    result.append(inlineFunction);
  }
  
  private void insertListAndFieldData(StringBuffer out, String languageCode) {
    // One script block is written if any of the six sets has entries. The leading newline is added
    // only when one of the first four sets has entries.
    if (lookupLists.size() + lookupBOLists.size() + serviceLists.size() + tables.size() + charTypes.size() 
        + mdFieldLabels.size() > 0) {
      out.append("\n<script type=\"text/javascript\">");
      
      if((lookupLists.size() + lookupBOLists.size() + serviceLists.size() + tables.size() ) > 0){
        out.append("\n");
      }
      
      for (String each : lookupLists) {
        // Each set's names are resolved through their own repository; HashSet order means lookups,
        // BOs, services and tables come out in no fixed order within their group.
        String listString = FieldValuesRepository.getFieldValues(each, languageCode, false, false);
        out.append(listString);
      }
      
      for (String each : lookupBOLists) {
          String listString = LookupBOValuesRepository.getLookupBOValues(each, languageCode);
        out.append(listString);
      }
      
      for (String each : serviceLists) {
        String listString = TableValuesRepository.getFieldValues(each, languageCode, false, false);
        out.append(listString);
      }
      
      for (String tableName : tables) {
        StringBufferStream stream = new StringBufferStream();
        Map<String, String> inputFilters = new HashMap<String, String>();
        inputFilters.put("TBL_NAME", tableName);
        // Each table name is used as the TBL_NAME filter and passed again as the name of the
        // output, using the caller's request context.
        NamedTableValuesHelper.execute("F1TCDCW", requestContext, inputFilters, stream, tableName);
        out.append(stream.getBuffer());
      }
      
      // Char type values come before the MD label entries, inside the same script block.
      insertCharTypesFunction(out, languageCode);
      insertMDFieldLabels(out);
      out.append("\n</script>");
    }
  }
  
  private void insertCharTypesFunction(StringBuffer out, String languageCode) {
    if (charTypes.size() == 0) {
      return;
    }
      
    // For charTypes {A} this writes a function oraGetCharTypeValues whose switch has a case 'A':
    // followed by whatever the table helper writes for A.
    out.append("\nfunction oraGetCharTypeValues(charType) {\n  switch(charType) {\n");
    
    for (String charType : charTypes) {
      out.append("    case '");
      out.append(charType);
      out.append("':\n");
      StringBufferStream stream = new StringBufferStream();
      Map<String, String> inputFilters = new HashMap<String, String>();
      inputFilters.put("CHAR_TYPE_CD", charType);
      // Char type values are read with a system request context set to the page's language, rather
      // than with the caller's context.
      IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
      context.setLanguageCode(languageCode);
      AnonymousTableValuesHelper.execute("F1CVCDCW", context, inputFilters, stream);
      out.append(stream.getBuffer());
    }
    out.append("  }\n}\n");
  }
  
  private void insertMDFieldLabels(StringBuffer out) {
    if (mdFieldLabels.size() < 1) {
      return;
    }
    
    // Long-description flags for all queued fields are fetched in one call before the loop.
    Map<String, Boolean> fieldHasDescrLongMap = FieldHasLongDescriptionCache.hasFieldLongDescription(mdFieldLabels, 
        requestContext.getLanguageCode());
    
    // The guard keeps an oraMdField object that the page already defined and adds to it.
    out.append("\n if(!oraMdField) {\n\t var oraMdField = {};\n }");
    for (String each : mdFieldLabels) {
      out.append("\n    oraMdField['");
      out.append(each);
      out.append("']=");
      out.append("{ fieldValue: '");
      String label = FieldLabelRepository.getFieldLabel(each, requestContext.getLanguageCode());
      // The label is escaped as a JavaScript literal before being placed between the single
      // quotes.
      out.append(WebStringUtilities.asJavaScriptLiteral(label));
      out.append("'");
      // If the auto UI Map Help feature is enabled then generate script for exposing
      // whether or not a field has a long description.
      Boolean hasLongDescription = fieldHasDescrLongMap.get(each);
      // A field missing from the long-description result is logged and treated as having none.
      if (hasLongDescription == null) {
          logger.warn("Long description for field '"+each + "' not found for " + schemaType 
              + " ui map schema " + schemaName);
          // This should be a false value
          hasLongDescription = false;
      }
      // Example: label "Name" with a long description and help on gives oraMdField['F']={
      // fieldValue: 'Name', hasDescrLong: true }; with help off, the hasDescrLong part is left
      // out.
      if (hasLongDescription && autoUiMapHelp) {
          out.append(", hasDescrLong: ")
              .append(String.valueOf(hasLongDescription));
      }
      out.append(" }");
      out.append(";"); 
    }
  }
  
  /*
   * Processes oraAttributes on the HTML. Returns:
   * null: if not needed
   * StringBuffer: buffer after processing oraAttributes.
   * 
   */
  private StringBuffer processOraAttributes(Matcher matcher) {
    // Scanning starts where the matcher last stopped, after the body tag or the title. If there is
    // no ora element, null tells the callers to skip list data.
    matcher.usePattern(Constants.ORA_ELEMENT_START);
    if (!matcher.find()) {
      return null;
    }
    StringBuffer out = new StringBuffer();
    do {
      // "$0" copies everything through each matched element start, so the output keeps the
      // original markup; only the sets and flags change.
      matcher.appendReplacement(out, "$0");
      String attributeName = matcher.group(2);
      // A Chart-prefixed attribute without name-value pairs is skipped. In a do-while loop,
      // continue still checks the condition, so scanning goes on with the next element.
      if (attributeName.startsWith("Chart")) {
        String attributeValue = matcher.group(4);
        if (!StringUtilities.hasNameValuePairs(attributeValue)) {
          continue;
        }

        processCharts = true;
      }
      
      // Type arguments are parsed only when they contain name-value pairs, while Select arguments
      // are always parsed. Other attribute names do nothing.
      if (attributeName.equals("Type")) {
        String attributeValue = matcher.group(4);
        if (StringUtilities.hasNameValuePairs(attributeValue)) {
          processOraAttribute(attributeValue);
        }
      } else if (attributeName.equals("Select")) {
        String attributeValue = matcher.group(4);
        processOraAttribute(attributeValue);
      } else if (attributeName.equals("MdLabel")) {
        String mdFieldName = matcher.group(4);
        mdFieldLabels.add(mdFieldName);
      } else if (attributeName.equals("DownloadData")) {
        addDataDownloadForm = true;
      } else if (attributeName.equals("UploadData")) {
        addDataUploadIFrame = true;
      }
    } while (matcher.find());
    
    if(charTypes.size() != 0) {
      // Constants are resolved only after the whole body is scanned, because any element may add
      // char types.
      out = replaceSchemaConstantCharValues(out);
    }
    return out;
  }
  
  private StringBuffer replaceSchemaConstantCharValues(StringBuffer out){
	  // iterate over a copy since resolved constants are swapped in charTypes
	  for(String charTypeEach : new HashSet<String>(charTypes)){
			try{
				// Example: "%Constant(X)" becomes the pattern %Constant\(X\). In the body text,
				// "charType: %Constant(X)" resolved to C becomes "charType:C". Only the
				// parentheses are escaped.
				if(charTypeEach.startsWith("%Constant")){
					String charTypeEachModified = charTypeEach.replace("(","\\(");
					charTypeEachModified = charTypeEachModified.replace(")","\\)");
					String charType = retrieveSchemaConstantCharValue(charTypeEach);
					// A null or empty resolved code leaves the placeholder in both the text and
					// the set.
					if(charType != null && !charType.isEmpty())
					{
						out = new StringBuffer(out.toString().replaceAll("charType*\\s*:*\\s*"+charTypeEachModified,
										   "charType:"+charType));
						// The set is updated so the emitted switch has a case for the resolved
						// code instead of the placeholder.
						charTypes.remove(charTypeEach);
						charTypes.add(charType);
					}
				}
			} catch(Exception e){
				// Any failure, including the service call, becomes a logged runtime exception that
				// ends processing.
				throw LoggedException.wrap(logger,
						"Exception in fetching value of schema constant char", e);
			}			  
	  }
	  return out;
  }
  
  private void processOraAttribute(String attributeValue) {
    // Any of the five keys can appear in one attribute, and each present key adds its value to its
    // own set; other keys are ignored, and duplicates collapse.
    Map<String, String> args = StringUtilities.createArgumentMap(attributeValue);
    String lookup = args.get("lookup");
    if (lookup != null) {
      lookupLists.add(lookup);
    }
    
    String lookupBO = args.get("lookupBO");
    if (lookupBO != null) {
      lookupBOLists.add(lookupBO);
    }
    
    String service = args.get("service");
    if (service != null) {
      serviceLists.add(service);
    }
    
    String table = args.get("table");
    if (table != null) {
      tables.add(table);
    }
    
    String charType = args.get("charType");
    if (charType != null) {
      charTypes.add(charType);
    }
  }

  // Invoke the service to fetch schema constant char value value for the schema constant field
  private String retrieveSchemaConstantCharValue(String charType) {
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    // The whole placeholder text, including "%Constant(...)", is sent as the field name, and the
    // code comes back in CHAR_TYPE.
    header.put("FIELD_NAME", charType);

    IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().
        read("RetrieveSchemaConstantValueService", header, requestContext);
    String charTypeCode = body.getString("CHAR_TYPE");
		return charTypeCode;
  }
  
  private String getPrettyXML(Document doc){
    try {

      // Any pretty-printing failure becomes a logged runtime exception, so the data island helpers
      // never write partial XML.
      return Dom4JHelper.safePrettyPrint(doc);
    } catch (Exception e) {
      throw LoggedException.wrap(logger,
          "IOException when emitting xml", e);
    }
  
  }
  
  // Exposes argument map parsing for tests
  protected static Map<String, String> junitCreateArgumentMap(String cssStyleArgumentString) {
    return StringUtilities.createArgumentMap(cssStyleArgumentString);
  }

  /**
   * Holds the service name and the page body keys used by transformUsingManagedContentXSL for the
   * XSL transform call.
   */
  interface XSL_TRANSFORMER_SERVICE {
    String SERVICE_NAME = "F1LXSLTP";
    
    interface STRUCTURE {
      String F1_IN_DATA =  "F1_IN_DATA";
      String F1_OUT_DATA =  "F1_OUT_DATA";
      String F1_PARAMETERS =  "F1_PARAMETERS";
      String F1_XSLT =  "F1_XSLT";
      
      interface HEADER {
      }
    }
  }
}
