package com.norritec.base.web.userMap;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaLookupAttribute;
import com.norritec.base.web.common.AnonymousTableValuesHelper;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.FieldValuesRepository;
import com.norritec.base.web.common.NamedTableValuesHelper;
import com.norritec.base.web.common.TableValuesRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;

/**
 * 
 * Performs UI map contractual adjustments to the HTML string.
 * 
 */
@ThreadSafe
public final class UserMapHTMLProcessor {
    private static final Logger logger = LoggerFactory
            .getLogger(UserMapHTMLProcessor.class);
    /**
     * All fields hold state for a single call. Each static entry point builds a new instance, so
     * sets and schema data never carry over between calls.
     */
    private RequestContext requestContext;
    
    // These are field values that need to be auto-inserted into the HTML map
    // because they are used to drive certain fields.  The map contains the
    // identity of the field.
    private Set<String> lookupLists = new HashSet<String>();
    /**
     * Sets collapse duplicates, so each list, table or char type is fetched once. Iteration order
     * of these HashSets is not fixed, so the order of the emitted lists may vary.
     */
    private Set<String> serviceLists = new HashSet<String>();
    private Set<String> tables = new HashSet<String>();
    private Set<String> charTypes = new HashSet<String>();
    /**
     * Insertion order is kept here. A label from an MdLabel title tag is added before any from ora
     * attributes and is emitted first.
     */
    private Set<String> mdFieldLabels = new LinkedHashSet<String>();
    
    // These are schema data items that need to be auto-inserted into the HTML map
    // because they are used by some of the setup and external HTML routines in the
    // UI map technology.
    private String schemaName;
    private String schemaType;
    private boolean addDataDownloadForm = false;
    private boolean addDataUploadIFrame = false;
    private String schemaJSON = "";
    /**
     * This stays null, and schemaJSON stays empty, until the service call succeeds.
     */
    private String schemaMD;

    private boolean autoUiMapHelp = true;
    /**
     * Both values stay empty when automatic help is off.
     * insertFeatureConfigurationForCustomLookAndFeelInfo then writes nothing.
     */
    private String uiMapHelpIconPosition = "";
    private String uiMapHelpIconLocation = "";

    private UserMapHTMLProcessor() {
    }

   	// retrieve the config parameters from F1 Features collection
   	private void initializeFeatureConfigParametersForUiMaps() {
  	     // check if this feature is disabled for label tag inclusion 
        String uiMapHelpValue = FeatureConfigurationCache.getValueForProperty("F1UH", "F1LF");
     	// Only "off", in any case, disables help. A null value or any other value leaves it on.
     	if ((uiMapHelpValue != null) && "off".equalsIgnoreCase(uiMapHelpValue)) {
     		autoUiMapHelp = false;
     	}
     	
     	// retrieve the custom position & icon values for the UI Map help icon
     	if (autoUiMapHelp) {
     		this.uiMapHelpIconPosition = FeatureConfigurationCache.getValueForProperty("F1HP", "F1LF");
     		this.uiMapHelpIconLocation = FeatureConfigurationCache.getValueForProperty("F1HI", "F1LF");
     	}
    }
    
    protected static String addStaticJavascript(String schemaName,
            String schemaType, String someHtml,
            RequestContext requestContext) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        me.initializeFeatureConfigParametersForUiMaps();
        return me.privateAddStaticJavascript(schemaName, schemaType, someHtml,
                requestContext);
    }

    protected static String addStaticJavascriptForHtmlFragment(
            String schemaName, String schemaType, String someHtml,
            RequestContext requestContext) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        me.initializeFeatureConfigParametersForUiMaps();
        return me.privateAddStaticJavascriptForHtmlFragment(schemaName,
                schemaType,
                someHtml, requestContext);
    }

    protected static String addOraAttributesForHtmlFragment(String schemaName,
            String schemaType, String someHtml,
            RequestContext requestContext) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        me.initializeFeatureConfigParametersForUiMaps();
        return me.privateAddOraAttributesForHtmlFragment(schemaName,
                schemaType,
                someHtml, requestContext);
    }

    protected static String addHtmlBodyTagsToHtmlFragment(String someHtml,
            RequestContext requestContext) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        return me.addHtmlBodyToHtmlFragment(someHtml, requestContext);
    }

    /**
     * Inserts the pretty-printed document into the first xml element of the
     * HTML string.
     * 
     * @param someHtml
     *            a string containing HTML
     * @param doc
     *            a Document
     * @return the HTML string, enhanced with the doc argument.
     */
    protected static String addDataToHtml(String someHtml, Document doc) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        return me.insertMapXmlString(someHtml, doc);
    }

    private String insertMapXmlString(String htmlString, Document doc) {
        Matcher matcher = Constants.XML_START_TAG.matcher(htmlString);
        // If no XML start tag matches, the HTML is returned unchanged.
        if (!matcher.find())
            return htmlString;

        StringBuffer out = new StringBuffer();

        // Does the incoming xml element have a </...> or do we need to include
        // the incoming xml from doc?
        boolean hasEndTag = matcher.group(3) != null;
        // Group 1 of the start tag is kept, and the tag is always closed with a plain ">". The
        // printed document then becomes the element content.
        matcher.appendReplacement(out, "$1");
        out.append(">");
        out.append("\n");
        out.append(getPrettyXML(doc));
        out.append("\n");

        // If we have that &lt/...&gt;, then be sure to copy it from the
        // incoming
        // string to the outgoing string.
        if (hasEndTag) {
            // usePattern keeps the current position, so the end tag is searched only after the
            // start tag just handled. The whole end-tag match is replaced by its group 1.
            matcher.usePattern(Constants.XML_END_TAG_INCLUDING_CONTENT);

            if (!matcher.find())
                throw LoggedException.raised(logger,
                        "Missing end or close of tag for xml element.");
            matcher.appendReplacement(out, "$1");
        } else {
            out.append("</");
            out.append(matcher.group(2));
            out.append(">");
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /**
     * Add static JavaScript that is needed to run user maps to an HTML string
     * 
     * @param mapString
     *            - the html string to be updated
     * @param aRequestContext
     *            - Context including language direction and language code
     */
    private String privateAddStaticJavascript(String aSchemaName,
            String aSchemaType, String mapString,
            RequestContext aRequestContext) {
        this.requestContext = aRequestContext;
        this.schemaName = aSchemaName;
        this.schemaType = aSchemaType;
        String htmlWithDirAndLang = HTMLStartTagProcessor.addDirAndLangAttributes(
                mapString, requestContext.getLocale(),
                requestContext.getLanguageDir());
        String expandedMap = IncludeProcessor.expandIncludes(
                htmlWithDirAndLang, schemaType, schemaName);
        StringBuffer mainBuffer = new StringBuffer();

        Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);

        // First add the title metadata to the buffer so that we can reset the
        // matcher to the beginning.
        matcher.usePattern(Constants.TITLE_TAG);
        // This must run before any body-tag work. It loads schemaMD and schemaJSON through the
        // service, and later steps read both: the oraSchemaInfo script and the schema lookup scan
        // in processBodyTag. If a title tag matches, everything up to and including it is copied
        // to mainBuffer, and the body search resumes after it. If none matches, the matcher is
        // reset, so the body search starts from the top.
        this.emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher);

        // Locate the <body/> tag to inject the javascript in the page
        // load method. Note we no longer need TITLE_TAG as we have already
        // extracted out that tag.
        matcher.usePattern(Constants.BODY_TAG);
        // Returning here discards mainBuffer, including any title metadata. The result is the
        // expanded map with only dir and lang added.
        if (!matcher.find()) {
            // Nothing to do -- there is no body tag.
            return expandedMap;
        }

        // The text before the body tag is copied, but the tag itself is not. It is rebuilt in
        // bodyTag and appended only after the scripts, so the scripts always come before the body
        // start tag.
        matcher.appendReplacement(mainBuffer, "");

        mainBuffer.append("<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/common.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n");

        this.insertSchemaMetadata(mainBuffer, this.schemaJSON);
        this.insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);

        StringBuffer bodyTag = new StringBuffer();
        bodyTag.append("\n");

        // Update the body tag by adding onload="oraInitializeUserMap()"
        processBodyTag(bodyTag, matcher);

        // Start looking for a 'Type', 'Select', or 'MdLabel' part of an oraAttr. If we find
        // one of those, then process it (i.e. resolve its lookup, update
        // lookup list as necessary), and return the updated HTML -- as a
        // threadsafe stringbuffer that we can add the javascript to.
        StringBuffer body = processOraAttributes(matcher);
        // A null body means no ora attribute was found after the body tag. In this branch only md
        // field labels, such as one from an MdLabel title, are written. The lookup, service, table
        // and charType lists are not written.
        if (body == null) {
            // No controls? Just output page title and body
            if (!mdFieldLabels.isEmpty()) {
                mainBuffer.append("\n<script type=\"text/javascript\" defer=\"true\">");
                insertMDFieldLabels(mainBuffer);
                mainBuffer.append("\n</script>");
            }
            mainBuffer.append(bodyTag);
            this.processDataUploadDownload(mainBuffer);
            this.insertInlineFunction(
                    "\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();</script>\n",
                    matcher, mainBuffer);
            matcher.appendTail(mainBuffer);

            return mainBuffer.toString();
        }

        insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
        mainBuffer.append(bodyTag);
        this.processDataUploadDownload(mainBuffer);
        mainBuffer.append(body);

        this.insertInlineFunction(
                "\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();</script>\n",
                matcher, mainBuffer);
        matcher.appendTail(mainBuffer);
        return mainBuffer.toString();
    }

    private void processDataUploadDownload(StringBuffer mainBuffer) {
        if (this.addDataDownloadForm) {
            mainBuffer.append("\n<div style=\"display: none;\">\n"
                    + "<form method=\"post\" name=\"dataDownload\" action=\"xmlToCSVDataServlet\" enctype=\"multipart/form-data\">\n"
                    + "<input type=\"text\" name=\"listName\">\n"
                    + "<textarea name=\"dataXML\"></textarea>\n"
                    + "</form>\n"
                    + "</div>\n");
        }
        if (this.addDataUploadIFrame) {
            mainBuffer.append("\n<iframe style=\"visibility:hidden;display:none\" name=\"target_upload\" id=\"target_upload\" src=\"\"></iframe>\n");
        }
    }

    private String privateAddStaticJavascriptForHtmlFragment(
            String aSchemaName, String aSchemaType, String mapString,
            RequestContext aRequestContext) {
        this.requestContext = aRequestContext;
        this.schemaName = aSchemaName;
        this.schemaType = aSchemaType;
        String expandedMap = IncludeProcessor.expandIncludes(mapString,
                schemaType, schemaName);
        StringBuffer mainBuffer = new StringBuffer();

        Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);

        // First add the title metadata to the buffer so that we can reset the
        // matcher to the beginning.
        this.emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher);

        // The literal $ORAZONEID is written as is; it is not resolved in this class.
        this.insertSchemaMetadataForUIMap(mainBuffer, this.schemaJSON);
        this.insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);

        // Locate the <body/> tag to determine if we need to
        // inject page load style javascript in the page
        // load method. Note we no longer need TITLE_TAG as we have already
        // extracted out that tag.
        matcher.usePattern(Constants.BODY_TAG);
        // A body tag after the title means the input is a full page. It is returned as expanded,
        // and the metadata already written to mainBuffer is dropped.
        if (matcher.find()) {
            // Is it a full page with HTML start tag? In this case we
            // don't send back any additional data.
            return expandedMap;

        } else {

            // Is it a fragment? In this case we send back field data
            // and metadata
            matcher.usePattern(Constants.ORA_ELEMENT_START);

            // Start looking for a 'Type', 'Select', or 'MdLabel' part of an oraAttr. If we find
            // one of those, then process it (i.e. resolve its lookup, update
            // lookup list as necessary), and return the updated HTML -- as a
            // threadsafe stringbuffer that we can add the javascript to.
            StringBuffer body = this.processOraAttributes(matcher);
            if (body == null) {
                // No controls? Just output page title and body
                mainBuffer.append("\n");
                matcher.appendTail(mainBuffer);

                return mainBuffer.toString();
            }

            this.insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
            mainBuffer.append("\n");
            mainBuffer.append(body);
            matcher.appendTail(mainBuffer);
            return mainBuffer.toString();

        }

    }

    /**
     * This matches the fragment path above, except that no oraSchemaInfo script is written.
     */
    private String privateAddOraAttributesForHtmlFragment(String aSchemaName,
            String aSchemaType, String mapString,
            RequestContext aRequestContext) {
        this.requestContext = aRequestContext;
        this.schemaName = aSchemaName;
        this.schemaType = aSchemaType;
        String expandedMap = IncludeProcessor.expandIncludes(mapString,
                schemaType, schemaName);
        StringBuffer mainBuffer = new StringBuffer();

        Matcher matcher = Constants.TITLE_TAG.matcher(expandedMap);

        // First add the title metadata to the buffer so that we can reset the
        // matcher to the beginning.
        this.emitTitleTagAndInitializeSchemaMDString(mainBuffer, matcher);
        this.insertFeatureConfigurationForCustomLookAndFeelInfo(mainBuffer);

        // Locate the <body/> tag to determine if we need to
        // inject page load style javascript in the page
        // load method. Note we no longer need TITLE_TAG as we have already
        // extracted out that tag.
        matcher.usePattern(Constants.BODY_TAG);
        if (matcher.find()) {
            // Is it a full page with HTML start tag? In this case we
            // don't send back any additional data.
            return expandedMap;

        } else {

            // Is it a fragment? In this case we send back field data
            // and metadata
            matcher.usePattern(Constants.ORA_ELEMENT_START);

            // Start looking for a 'Type', 'Select', or 'MdLabel' part of an oraAttr. If we find
            // one of those, then process it (i.e. resolve its lookup, update
            // lookup list as necessary), and return the updated HTML -- as a
            // threadsafe stringbuffer that we can add the javascript to.
            StringBuffer body = this.processOraAttributes(matcher);
            if (body == null) {
                // No controls? Just output page title and body
                mainBuffer.append("\n");
                matcher.appendTail(mainBuffer);

                return mainBuffer.toString();
            }

            this.insertListAndFieldData(mainBuffer, requestContext.getLanguageCode());
            mainBuffer.append("\n");
            mainBuffer.append(body);
            matcher.appendTail(mainBuffer);
            return mainBuffer.toString();

        }

    }

    private String addHtmlBodyToHtmlFragment(String mapString,
            RequestContext aRequestContext) {
        this.requestContext = aRequestContext;
        StringBuffer buffer = new StringBuffer();

        Matcher matcher = Constants.BODY_START_TAG.matcher(mapString);

        // Input that already has a body start tag is returned unchanged. Otherwise the fragment is
        // wrapped in a full page whose body onload runs oraInitializeUserMap.
        if (matcher.find()) {
            // If Body start tag already exists
            return mapString;
        }

        buffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
        buffer.append("<html dir=\"" + requestContext.getLanguageDir()
                + "\" lang=\"" + requestContext.getLocale() + "\">\n");
        buffer.append("<head>\n");
        buffer.append("<link rel=\"stylesheet\" type=\"text/css\" ");

        // The language direction is added as a query string, so each direction has its own
        // stylesheet URL.
        buffer.append("href=\"cisDisabled.css?" + requestContext.getLanguageDir() + "\"/>\n");
        buffer.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"cisEnabled.css\"/>\n");
        buffer.append("<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/common.js\"></script>"
                + "<script type=\"text/javascript\" src=\"code/xslInclude.js\"></script>\n");
        buffer.append("<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/common.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n"
                + "<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n");

        buffer.append("</head>");

        // Add <Body></Body> tag and call oraInitializeUserMap
        buffer.append("<body onload=\"oraInitializeUserMap();\" >");
        buffer.append(mapString);
        buffer.append("</body></html>");

        return buffer.toString();

    }

    /**
     * This edits the buffer in place, clearing and refilling it. SEQUENCEID becomes "1" and
     * ORAZONEID becomes "". Any other match has no appendReplacement call, so it is copied through
     * verbatim with the following text.
     */
    public static void replacePlaceHolderValues(StringBuffer input){
        StringBuffer sb = new StringBuffer();
        Matcher matcher = Constants.UI_MAP_PARAM.matcher(input);
        try{
            while(matcher.find()) {
                String param = matcher.group(1);
                if(null != param && "SEQUENCEID".equals(param)){
                    matcher.appendReplacement(sb, "1");
                }
                else if(null != param && "ORAZONEID".equals(param)){
                    // Replace with the default.
                    matcher.appendReplacement(sb, "");
                }
            }
        }
        catch(NumberFormatException ne){
            logger.error("Sequence is not a number", ne);
            return;
        }
        matcher.appendTail(sb);
        input.delete(0, input.length());
        input.append(sb.toString());
    }

    private void emitTitleTagAndInitializeSchemaMDString(StringBuffer buffer,
            Matcher matcher) {
        // A missing title still triggers the service call with an empty path, so schema metadata
        // is loaded either way.
        if (!isMatched(matcher)) {
            this.retrieveTitleAndSchemaMDViaService("");
            return;
        }

        // Keep track of the TitleTag part, as we are going to add javascript to
        // the body tag that might go in before this
        // tag starts.
        String label = matcher.group(1);
        boolean hasLabel = label != null;
        String fieldName = matcher.group(3);

        // Make a call out to the service to load the schema metadata
        // for this field.
        this.retrieveTitleAndSchemaMDViaService(fieldName);

        matcher.appendReplacement(buffer, "$0");
        // Title metadata is written only when the tag has a label and a non-blank field name.
        if (hasLabel && !StringUtilities.isBlankOrNull(fieldName)) {
            if ("MdLabel".equals(label))
                mdFieldLabels.add(fieldName);
            insertTitleMetadata(buffer, label, fieldName);
        }

    }

    private String retrieveTitleAndSchemaMDViaService(String fieldName) {
        PageHeader header = new PageHeader();
        header.put("schemaName", schemaName);
        header.put("schemaType", schemaType);
        header.put("path", fieldName);
        // An ApplicationError is logged and not rethrown. The earlier schemaMD and schemaJSON
        // values remain, and the label is "".
        try {
            PageBody body = ServiceDispatcherFactory.getServiceDispatcher()
                    .read("UserMapHTMLProcessorService",
                            header, requestContext);
            this.schemaMD = body.getString("schemaMD");
            this.schemaJSON = body.getString("schemaJSON");
            return body.getString("labelValue");
        } catch (ApplicationError e) {
            logger.error("Could not find window title for field '" + fieldName
                    + "'", e);

            return "";
        }
    }

    /**
     * Return true if there's a matcher match, and return false when there
     * isn't. In this case, also reset the matcher.
     * 
     * @param matcher
     *            an object that has use of a regular expression pattern and
     *            stuff to match the pattern
     * @return true if there's a match, false if there's not a match.
     */
    private boolean isMatched(Matcher matcher) {
        // After a miss the matcher is reset, so the next pattern scans from the start of the input
        // instead of failing at the end.
        boolean isMatched = matcher.find();

        if (!isMatched)
            matcher.reset();

        return isMatched;
    }

    /**
     * Amends the onload for the body tag, and looks at some body style
     * attributes to possibly include lookup lists.
     * 
     * @param bodyTag
     *            output buffer for the body tag
     * @param matcher
     *            read/write regular expression matcher
     */
    private void processBodyTag(StringBuffer bodyTag, Matcher matcher) {
        String tempBody = matcher.group(1);
        // ">" is appended because group 1 does not supply the closing bracket. The else branch
        // adds it too. The init call goes between groups 1 and 3, and group 2 follows group 3
        // rather than keeping its source position.
        Matcher innerMatcher = Constants.BODY_WITH_ONLOAD
                .matcher(tempBody + ">");
        if (innerMatcher.find()) {
            bodyTag.append(innerMatcher.group(1));
            bodyTag.append("oraInitializeUserMap();");
            bodyTag.append(innerMatcher.group(3));
            bodyTag.append(innerMatcher.group(2));
            bodyTag.append(innerMatcher.group(4));
        } else {
            bodyTag.append(tempBody);
            bodyTag.append(" onload=\"oraInitializeUserMap();\"");
            bodyTag.append(">");
        }

        String bodyAttributes = matcher.group(2);
        Map<String, String> bodyAttrs = StringUtilities.extractXMLAttributes(bodyAttributes);

        String schemaDataTypes = bodyAttrs.get("oraSchemaDataTypes");
        // Schema lookups are added unless oraSchemaDataTypes is exactly "false", compared
        // case-sensitively. An absent attribute also turns them on.
        if (!"false".equals(schemaDataTypes))
            this.addLookupsDefinedOnSchema();

    }

    private void addLookupsDefinedOnSchema() {
        try {
            Document schema = Dom4JHelper.parseText(this.schemaMD);
            // This selects elements at any depth whose data type attribute equals the lookup
            // value.
            List<Element> lookupFields = 
                schema.selectNodes("//*[@" + 
                        SchemaFieldAttribute.DATA_TYPE.attributeName() + 
                        "=\"" + SchemaDataType.LOOKUP.attributeValue() +
                        "\"]");
            for (Element field : lookupFields) {
                // dom4j returns null for an absent attribute, and null would then be added to
                // lookupLists.
                String lookup = 
                    field.attributeValue(
                        SchemaLookupAttribute.LOOKUP.attributeName());
                this.lookupLists.add(lookup);
            }
            return;
        } catch (DocumentException e) {
            throw LoggedException.wrap(logger, "Unable to parse schema into a document for ui map " + 
                    this.schemaType + " " + this.schemaName + ".", e);
        }
    }

    private void insertTitleMetadata(StringBuffer mainBuffer,
            String type, String value) {
        mainBuffer.append("\n<script type=\"text/javascript\" defer=\"true\">");
        mainBuffer.append("\n    var oraTitle=");

        mainBuffer.append("{type:'" + type + "', value:'" + value + "'};");
        mainBuffer.append("\n</script>");
    }

    private void insertSchemaMetadata(StringBuffer mainBuffer,
            String schemaMD) {
        mainBuffer.append("\n<script type=\"text/javascript\" defer=\"true\">");
        mainBuffer.append("\n    var oraSchemaInfo=");
        mainBuffer.append(schemaMD);
        mainBuffer.append("\n</script>");
    }

    private void insertSchemaMetadataForUIMap(StringBuffer mainBuffer,
            String schemaMD) {
        mainBuffer.append("\n<script type=\"text/javascript\" defer=\"true\">");
        mainBuffer.append("\n    var oraSchemaInfo[$ORAZONEID]=");
        mainBuffer.append(schemaMD);
        mainBuffer.append("\n</script>");
    }

    private void insertFeatureConfigurationForCustomLookAndFeelInfo(
            StringBuffer mainBuffer) {

        // Nothing is written unless at least one of the two help-icon values is set.
        if (StringUtilities.isBlankOrNull(this.uiMapHelpIconPosition)
                && StringUtilities.isBlankOrNull(this.uiMapHelpIconLocation)) {
            return;
        }

        mainBuffer.append("\n<script type=\"text/javascript\" defer=\"true\">");
        if (!StringUtilities.isBlankOrNull(this.uiMapHelpIconPosition)) {
            // The "if(!iconPosition)" guard means a truthy value already defined on the page takes
            // precedence over the configured one. The same holds for iconLocation below.
            mainBuffer.append("\n if(!iconPosition) {\n"
                    + "\t var iconPosition = ");
            mainBuffer.append("'");
            mainBuffer.append(this.uiMapHelpIconPosition);
            mainBuffer.append("'");
            mainBuffer.append(";");
            mainBuffer.append("\n }");
        }

        if (!StringUtilities.isBlankOrNull(this.uiMapHelpIconLocation)) {
            mainBuffer.append("\n if(!iconLocation) {\n"
                    + "\t var iconLocation = ");
            mainBuffer.append("'");
            mainBuffer.append(this.uiMapHelpIconLocation);
            mainBuffer.append("'");
            mainBuffer.append(";");
            mainBuffer.append("\n }");
        }
        mainBuffer.append("\n</script>");
    }

    /**
     * This function should be called at the very back of the processing.
     * Otherwise it is possible that not all of the HTML is necessarily proper
     * when this is inserted.
     * 
     * @param inlineFunction
     *            the text to be inserted inline. If it is null, do nothing.
     * @param matcher
     *            the read/write regular expression matcher
     * @param result
     *            the output buffer
     */
    private void insertInlineFunction(String inlineFunction,
            Matcher matcher, StringBuffer result) {
        if (inlineFunction == null)
            return;

        // The end body tag is required. The script is written immediately after the text that
        // BODY_END_TAG matches, and appendTail adds the rest.
        matcher.usePattern(Constants.BODY_END_TAG);
        if (!matcher.find())
            throw LoggedException.raised(logger,
                    "Missing end body tag.");
        matcher.appendReplacement(result, "$0");
        result.append(inlineFunction);
    }

    private void insertListAndFieldData(StringBuffer out, String languageCode) {
        // Nothing is written when every set is empty. The order is lookups, services, tables, the
        // char type function, then md labels.
        if (lookupLists.size() + serviceLists.size() + tables.size()
                + charTypes.size() + mdFieldLabels.size() <= 0)
            return;

        out.append("\n<script type=\"text/javascript\" defer=\"true\">");

        if (lookupLists.size() + serviceLists.size() + tables.size() > 0)
            out.append("\n");

        for (String each : lookupLists) {
            String listString = FieldValuesRepository
                    .getFieldValues(each, languageCode, false, false);
            out.append(listString);
        }

        for (String each : serviceLists) {
            String listString = TableValuesRepository
                    .getFieldValues(each, languageCode, false, false);
            out.append(listString);
        }

        for (String tableName : tables) {
            StringBufferStream stream = new StringBufferStream();
            Map<String, String> inputFilters = new HashMap<String, String>();
            inputFilters.put("TBL_NAME", tableName);
            // Table values use the session's request context, not the one passed to this
            // processor.
            NamedTableValuesHelper.execute("F1TCDCW",
                    SessionHolder.getSession().getRequestContext(),
                    inputFilters, stream, tableName);

            out.append(stream.getBuffer());
        }

        insertCharTypesFunction(out);
        insertMDFieldLabels(out);

        out.append("\n</script>");
    }

    private void insertCharTypesFunction(StringBuffer out) {
        if (this.charTypes.size() == 0)
            return;

        out.append("\nfunction oraGetCharTypeValues(charType) {\n"
                + "  switch(charType) {\n");

        // Each case body comes entirely from the helper output. No break or return is written
        // here, so a case falls through to the next one unless that output ends it.
        for (String charType : this.charTypes) {
            out.append("    case '");
            out.append(charType);
            out.append("':\n");

            StringBufferStream stream = new StringBufferStream();

            Map<String, String> inputFilters = new HashMap<String, String>();
            inputFilters.put("CHAR_TYPE_CD", charType);
            AnonymousTableValuesHelper.execute("F1CVCDCW",
                    SessionHolder.getSession().getRequestContext(),
                    inputFilters, stream);

            out.append(stream.getBuffer());
        }
        out.append("  }\n}\n");
    }

    private void insertMDFieldLabels(StringBuffer out) {
        if (this.mdFieldLabels.size() < 1)
            return;

        // One call fetches the long-description flags for every collected label. The output per
        // field looks like oraMdField['X']={ fieldValue: 'Label', hasDescrLong: true };
        Map<String, Boolean> fieldHasDescrLongMap = FieldHasLongDescriptionCache
                .hasFieldLongDescription(this.mdFieldLabels);

        // The guard reuses an oraMdField object that already exists on the page, so labels from
        // several scripts accumulate in one object.
        out.append("\n if(!oraMdField) {\n"
                + "\t var oraMdField = new Object();\n }");
        for (String each : this.mdFieldLabels) {
            out.append("\n    oraMdField['");
            out.append(each);
            out.append("']=");
            out.append("{ fieldValue: '");
            String label = FieldLabelRepository.getFieldLabel(each,
                    this.requestContext.getLanguageCode());
            out.append(WebStringUtilities.asJavaScriptLiteral(label));
            out.append("'");

            // A missing entry is treated as having no long description;
            // the hasDescrLong property is only emitted when it is true and
            // automatic UI map help is enabled.
            Boolean hasLongDescription = fieldHasDescrLongMap.get(each);
            if (hasLongDescription == null) {
                logger.warn("Long description for field '" + each
                        + "' not found for " + this.schemaType
                        + " ui map schema " + this.schemaName);
                hasLongDescription = new Boolean(false);
            }
            if (hasLongDescription && autoUiMapHelp) {
                out.append(", hasDescrLong: ");
                out.append(String.valueOf(hasLongDescription));
            }

            out.append(" }");
            out.append(";");
        }
    }

    /**
     * See if there are oraAttr attributes in the mapString. If there are, then
     * 
     * <ol>
     * <li>Update the list of fields that need list attributes for a subsequent
     * insert, and</li>
     * <li>Update the oraAttr string to reflect the string that might be
     * subsequently expected on the javascript side.</li>
     * </ol>
     * 
     * @param matcher
     *            the read/write regular expression matcher
     * @return the updated oraAttr, or null if none was found
     */
    private StringBuffer processOraAttributes(Matcher matcher) {
        matcher.usePattern(Constants.ORA_ELEMENT_START);
        if (!matcher.find())
            return null;

        StringBuffer out = new StringBuffer();
        // The first match was already found above, so do/while handles it before searching again.
        // Each match is copied verbatim with "$0", and the attributes are only recorded. Text
        // after the last match is left for the caller's appendTail.
        do {
            matcher.appendReplacement(out, "$0");
            String attributeName = matcher.group(2);
            if (attributeName.equals("Type")) {
                String attributeValue = matcher.group(4);
                // A Type value is parsed only if it holds a colon after its first character. A
                // Select value is always parsed.
                if (hasNameValuePairs(attributeValue))
                    this.processOraAttribute(attributeValue);
                
            } else if (attributeName.equals("Select")) {
                String attributeValue = matcher.group(4);
                this.processOraAttribute(attributeValue);
            } else if (attributeName.equals("MdLabel")) {
                String mdFieldName = matcher.group(4);
                this.mdFieldLabels.add(mdFieldName);
            } else if (attributeName.equals("DownloadData")) {
                // Nothing to replace, just set the variable.
                this.addDataDownloadForm = true;
            } else if (attributeName.equals("UploadData")) {
                // Nothing to replace, just set the variable.
                this.addDataUploadIFrame = true;
            }
        } while (matcher.find());
        return out;
    }

    private void processOraAttribute(String attributeValue) {
        // Only the lookup, service, table and charType keys are used. Other keys are ignored.
        Map<String, String> args = createArgumentMap(attributeValue);
        String lookup = args.get("lookup");
        if (lookup != null)
            this.lookupLists.add(lookup);

        String service = args.get("service");
        if (service != null)
            this.serviceLists.add(service);

        String table = args.get("table");
        if (table != null)
            this.tables.add(table);

        String charType = args.get("charType");
        if (charType != null)
            this.charTypes.add(charType);
    }

    private Map<String, String> createArgumentMap(
            String cssStyleArgumentString) {

        // Grammar known to have set-off identifier pieces by semicolons and may
        // have set-off arguments
        // from those keys with a colon. It is acceptable to have the ending
        // semicolon after the last key/argument pair.

        // Collect the individual key/argument piece by separating identifier
        // pieces by semicolon, and key pieces by colon. A piece without a
        // colon is stored with a null value.
        String[] tokens = cssStyleArgumentString.split(";");
        Map<String, String> map = new LinkedHashMap<String, String>(
                tokens.length);

        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];

            String[] nameValue = token.split(":", 2);
            String name = nameValue[0].trim();

            String value = nameValue.length > 1 ? nameValue[1].trim() : null;
            map.put(name, value);
        }

        return map;
    }

    private boolean hasNameValuePairs(String aString) {
        // The result must be greater than zero, so a leading colon does not count. For example,
        // ":X" is false and "lookup:X" is true.
        return aString.indexOf(':') > 0;
    }
    
    private String getPrettyXML(Document doc) {
        try {
            OutputFormat format = OutputFormat.createPrettyPrint();
            // Text nodes keep their whitespace. Only the element layout is indented.
            format.setTrimText(false);
            return Dom4JHelper.print(doc, format);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "IOException when emitting xml",
                    e);
        }
    }
    /**
     * This exposes createArgumentMap to unit tests through a fresh instance.
     */
    protected static Map<String, String> junitCreateArgumentMap(
            String cssStyleArgumentString) {
        UserMapHTMLProcessor me = new UserMapHTMLProcessor();
        return me.createArgumentMap(cssStyleArgumentString);
    }
}
