/*
 * Renders one portal zone as HTML onto an output stream. A caller first runs initialize to load
 * the zone's descriptor and descriptions, sets the sequence id, offset and collapsed flag, then
 * calls an emit method, which stores the request and servlet context in fields that every later
 * rendering step reads. emit writes the zone header through the zoneHeader.xsl stylesheet, filled
 * with either a header UI map or implementor action links and buttons built from descriptor
 * parameters. It then opens the data div and either runs the handler class the descriptor names
 * or, for a collapsed zone, writes the request parameters as a script variable. Placeholders in
 * rendered map HTML are filled from the zone's own state by replacePlaceHolderValues.
 */
package com.norritec.base.web.portal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.common.WriteStream;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.cache.UserZonePreferencesCache;
import com.norritec.base.web.userMap.UserMapCache;
import com.norritec.base.web.userMap.UserMapHelper;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;

public class UserZone implements IUserZone
{

    /**
     * Where a zone is shown: in the dashboard, among the context zones of a page, or on a portal's
     * tab page.
     */
    public enum ZoneType {
        Dashboard, Context, TabPage
    }

    private static final String FILTER_MAP_SEQUENCE_PARM = "filterMapSequence";
    /**
     * Finds name=[...] and captures the text between the brackets; in "context=[ACCT_ID=acctId]"
     * group 1 is "ACCT_ID=acctId". The capture stops at the first ']', and callers use only the
     * first match.
     */
    private static final Pattern SQUARE_BRACKET_PARAMETER_PATTERN = Pattern.compile(
            "\\w+\\s*?=\\s*?\\[([^\\]]*)\\]", Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
    /**
     * Captures everything between "path(" and the last ')' after it, found anywhere and in any
     * case: "PATH('acct/id')" gives "'acct/id'", whose quotes the caller strips.
     */
    private static final Pattern PATH_PATTERN = Pattern.compile("path\\((.*)\\)",
            Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);

    private static Logger logger = LoggerFactory.getLogger(UserZone.class);
    /**
     * Request parameter names left out of the deferred parameters; filled once in the static block
     * below.
     */
    private static final Set<String> IGNORABLE_PARAMETERS = new HashSet<String>();

    /**
     * Always true, so emitZoneStart always writes the header, and header HTML passes true to the
     * placeholder pass so that ORAZONEID gets filled.
     */
    private static final boolean ZONEHEADER = true;

    /**
     * The zone's definition: handler class, width, size, layout and the named parameters that
     * drive rendering; a portal-specific definition replaces the generic one when the portal has
     * one.
     */
    private PortalZoneDescriptor descriptor;
    private String description;
    private String longDescription;
    private boolean collapsed = false;
    private String sequenceId;
    private String trimmedZoneName;
    /**
     * Set by each emit entry point before any rendering, since parameter overrides, request
     * contexts and deferred parameters all read it; methods that use it need one of those calls
     * first.
     */
    private HttpServletRequest request;
    private String language;
    private boolean isLanguageLTR = true;
    private ServletContext servletContext;
    private String locale;
    /**
     * Used with sequenceId to number the header for ORAZONEID, and passed to handlers that get a
     * filter map.
     */
    private int sequenceOffset;
    /**
     * Stays TabPage until an emit overload with a zone type sets it; the value then stays for
     * later emits on this instance.
     */
    private ZoneType zoneType = ZoneType.TabPage;
    /**
     * Set only through the emit overload that takes it; when not blank it wins over the
     * multi-query zone named in the request.
     */
    private String selectedZone;
    private String userId;
    private String portalCode;
    /**
     * Null means no period was set; getRefreshPeriod reports it as 0.
     */
    private Integer refreshPeriod;

    static {
        IGNORABLE_PARAMETERS.add("preferences");
        IGNORABLE_PARAMETERS.add("userProfileXML");
    }

    /**
     * Initializes the zone as shown to the context's user in the portal (null when the zone is shown
     * by itself): its definition, with its size and layout on that portal, and its descriptions.
     */
    public void initialize(String aZoneName, IRequestContext aRequestContext, String aPortalCode) {
        // The portal-independent setup runs first so that trimmedZoneName is set for the portal
        // lookup below.
        initialize(aZoneName, aRequestContext);
        userId = aRequestContext.getUserId();
        portalCode = aPortalCode;
        // A portal-specific descriptor replaces the generic one only when the portal defines the
        // zone; otherwise the generic definition stays in place.
        if (aPortalCode != null) {
            PortalZoneDescriptor portalDescriptor = PortalInfoRepository.getPortalZoneInfo(trimmedZoneName, aPortalCode.trim());
            if (portalDescriptor != null) {
                descriptor = portalDescriptor;
            }
        }
    }

    /**
     * Loads the zone's generic definition and its short and long descriptions in the request's
     * language; the name is trimmed once here and reused for every lookup and for the ZONENAME
     * placeholder.
     */
    public void initialize(String aZoneName, IRequestContext aRequestContext) {
        language = aRequestContext.getLanguageCode();
        isLanguageLTR = aRequestContext.isLanguageLTR();
        locale = aRequestContext.getLocale();
        trimmedZoneName = aZoneName.trim();
        descriptor = PortalInfoRepository.getPortalZoneInfo(trimmedZoneName);
        description = PortalInfoRepository.getPortalZoneDescription(trimmedZoneName, language);
        longDescription = PortalInfoRepository.getPortalZoneLongDescription(trimmedZoneName, language);
    }

    public void setDescriptor(PortalZoneDescriptor aDescriptor) {
        this.descriptor = aDescriptor;
    }

    public void setDescription(String aDescription) {
        this.description = aDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return descriptor.getName();
    }

    public String getWidth() {
        return descriptor.getWidth();
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setSequenceId(String aSequenceId) {
        this.sequenceId = aSequenceId;
    }

    public void setCollapsed(boolean isCollapsed) {
        this.collapsed = isCollapsed;
    }

    /**
     * The descriptor's parameters are the source for handler parameters, header map names and
     * implementor actions.
     */
    public Iterator<Map.Entry<String, String>> parameterIterator() {
        return descriptor.parameterIterator();
    }

    /**
     * Emits the zone where it is shown.
     */
    protected void emit(HttpServletRequest aRequest, ServletContext context, OutputStream byteStream, ZoneType aZoneType)
            throws IOException, ServletException {
        // Kept in a field so that emitBody can pass it to the handler as zoneType.
        this.zoneType = aZoneType;
        emit(aRequest, context, byteStream);
    }

    /**
     * Emits the zone where it is shown; a multi-query zone shows the query zone selected (when not
     * null) instead of the one the request names.
     */
    protected void emit(HttpServletRequest aRequest, ServletContext context, OutputStream byteStream, ZoneType aZoneType,
            String aSelectedZone) throws IOException, ServletException {
        // Kept in a field and not reset after the emit, so it also applies to later emits on this
        // instance.
        this.selectedZone = aSelectedZone;
        emit(aRequest, context, byteStream, aZoneType);
    }

    protected void emit(HttpServletRequest aRequest, ServletContext context, OutputStream byteStream)
            throws IOException, ServletException {
        // Request and context must be stored before the header is written, since the header
        // renders UI maps with a request context taken from the request.
        this.request = aRequest;
        this.servletContext = context;
        emitZoneStart(context, byteStream);
        // A collapsed zone writes no body: only its request parameters as a script variable,
        // inside a data div that emitZoneStart has hidden.
        if (collapsed) {
            emitDeferredParameters(byteStream);
        } else {
            emitBody(byteStream);
        }
        // Closes the data div opened by emitZoneStart; the header was written before that div was
        // opened.
        byteStream.write(Constants.DIV_END);
    }

    /**
     * Body-only entry point: stores the request and context that emitBody(OutputStream) reads, and
     * writes no header or data div.
     */
    protected void emitBody(HttpServletRequest aRequest, ServletContext context, OutputStream byteStream) {
        this.request = aRequest;
        this.servletContext = context;
        emitBody(byteStream);
    }

    protected void emitBody(OutputStream byteStream) {
        String className = descriptor.getClassName();

        IPortalZoneHandler handler;
        try {
            // A new handler instance is created by class name on each call; if the class can't be
            // loaded or instantiated, the error is logged and nothing is written for the body.
            Class handlerClass = ClassUtils.loadClass(className);
            handler = (IPortalZoneHandler) handlerClass.newInstance();
        } catch (Exception e) {
            logger.error("Unable to load handler class: \"" + className + "\"", e);
            return;
        }
        Iterator paramIter = parameterIterator();
        PortalZoneDescriptor selectZoneInMultiQueryZoneDescriptor = null;
        while (paramIter.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIter.next();
            String parameterName = (String) entry.getKey();
            String value = (String) entry.getValue();
            String reqParam = parameterName + "_" + getSequenceId();
            String overwriteValue = request.getParameter(reqParam);
            if (!StringUtilities.isBlankOrNull(overwriteValue)) {
                value = overwriteValue;
            }
            addHandlerParameter(handler, parameterName, value);
            // Z1 marks a multi-query zone. The query zone shown is selectedZone when not blank,
            // else the request's MULTIQUERY_ZONECD_<sequenceId> when not blank, else Z1's own
            // value, and it is passed as Z0.
            if (parameterName.equals("Z1")) {
                String multiQueryZoneCd = request.getParameter("MULTIQUERY_ZONECD" + "_" + getSequenceId());
                if (!StringUtilities.isBlankOrNull(selectedZone)) {
                    multiQueryZoneCd = selectedZone;
                }
                if (!StringUtilities.isBlankOrNull(multiQueryZoneCd)) {
                    value = multiQueryZoneCd;
                }
                handler.setParameter("Z0", value);
                // The chosen query zone's generic definition supplies its filter map, which
                // addHandlerParameter renders as HTML.
                selectZoneInMultiQueryZoneDescriptor = PortalInfoRepository.getPortalZoneInfo(value);
                String filterMap = selectZoneInMultiQueryZoneDescriptor.getParameter("FILTERUIMAP");
                if (StringUtilities.notEmptyOrBlank(filterMap)) {
                    addHandlerParameter(handler, "FILTERUIMAP", filterMap);
                }
                // add the filter and multi-select parameters of the selected zone

                Iterator firstZoneParams = selectZoneInMultiQueryZoneDescriptor.parameterIterator();
                while (firstZoneParams.hasNext()) {
                    Map.Entry firstZoneEntry = (Map.Entry) firstZoneParams.next();
                    String firstZoneParamName = (String) firstZoneEntry.getKey();
                    String firstZoneParamvalue = (String) firstZoneEntry.getValue();
                    // Only filter (F-prefixed) and multi-select parameters of the query zone are
                    // copied; they are set after the outer zone's parameters handled so far.
                    if (firstZoneParamName.startsWith("F") || firstZoneParamName.startsWith("MULTI_SEL_ACTION")
                            || firstZoneParamName.startsWith("MULTI_SELECT")) {
                        addHandlerParameter(handler, firstZoneParamName, firstZoneParamvalue);
                    }

                }

            }
        }
        // The request's type parameter, when present, is passed on as uiLocation.
        String type = request.getParameter("type");
        if (type != null) {
            handler.setParameter("uiLocation", type);
        }
        // Passed by enum name, so a zone emitted with no zone type sends "TabPage".
        handler.setParameter("zoneType", zoneType.name());
        try {
            // The handler writes its output straight to the stream; a failure is logged and not
            // rethrown, so emit still closes the data div.
            handler.handleRequest(this, byteStream);
        } catch (Exception e) {
            logger.error("Zone handler failed: \"" + className + "\"", e);
            return;
        }

    }

    /**
     * Utility method called when a handler parameter is to be initialised
     * 
     * This method will look at parameterName, value and decide what value it sets
     * 
     * value is the value read from the descriptor of the zone. If it is overridden, it is what
     * comes through the request....
     */
    private void addHandlerParameter(IPortalZoneHandler handler, String parameterName, String value) {
        // A FILTERUIMAP value is a map code. The map is rendered to HTML, its placeholders are
        // filled without the header-only ORAZONEID, and the HTML goes to the handler in place of
        // the code, with the sequence offset and isZoneHeader false. Every other parameter is
        // passed unchanged.
        if ("FILTERUIMAP".equalsIgnoreCase(parameterName)) {
            // render the filter map and pass its html to the handler
            Map<String, String> zoneParamMap = new HashMap<String, String>();
            RequestContext reqContext = initializeRequestContext(request);
            zoneParamMap.put("MAP_CD", value);
            String resultHtmlFragStr = UserMapHelper.createHtmlMap(zoneParamMap, reqContext,
                    this.getServletContext());
            // An empty or null rendering becomes an empty string so that the placeholder pass gets
            // a non-null input.
            if (StringUtilities.isEmptyOrNull(resultHtmlFragStr)) {
                resultHtmlFragStr = "";
            }
            resultHtmlFragStr = replacePlaceHolderValues(resultHtmlFragStr, false);
            String htmlParmValue = resultHtmlFragStr;
            handler.setParameter(parameterName, htmlParmValue);
            handler.setParameter("sequenceOffset", "" + sequenceOffset);
            handler.setParameter("isZoneHeader", "false");
        } else {
            handler.setParameter(parameterName, value);
        }
    }

    /*
     * engine to render filter area
     */
    protected void emitFilterArea(HttpServletRequest aRequest, ServletContext context, OutputStream byteStream) {
        // Filter-only entry point: stores the request and context, then renders just the
        // multi-query filter area.
        this.request = aRequest;
        this.servletContext = context;
        emitFilterBody(byteStream);
    }

    protected void emitFilterBody(OutputStream byteStream) {
        // Like emitBody, except that the handler renders multiQueryFilter.xsl and the chosen query
        // zone's own parameters are not copied in.
        String className = descriptor.getClassName();
        String Z1_VALUE = "";
        IPortalZoneHandler handler;
        try {
            Class handlerClass = ClassUtils.loadClass(className);
            handler = (IPortalZoneHandler) handlerClass.newInstance();
        } catch (Exception e) {
            logger.error("Unable to load handler class: \"" + className + "\"", e);
            return;
        }
        Iterator paramIter = parameterIterator();
        while (paramIter.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIter.next();
            String parameterName = (String) entry.getKey();
            String value = (String) entry.getValue();
            String reqParam = parameterName + "_" + getSequenceId();
            String overwriteValue = request.getParameter(reqParam);
            if (!StringUtilities.isBlankOrNull(overwriteValue)) {
                value = overwriteValue;
            }
            addHandlerParameter(handler, parameterName, value);
            // Z1's value, after any request override, is the fallback query zone; it stays empty
            // when the zone has no Z1.
            if (parameterName.equals("Z1")) {
                Z1_VALUE = value;
            }
        }

        handler.setParameter("XSLURL", "/WEB-INF/xsl/multiQueryFilter.xsl");
        String multiQueryZoneCd = request.getParameter("MULTIQUERY_ZONECD" + "_" + getSequenceId());
        // Only a missing request value falls back to Z1; an empty request value is passed as Z0
        // unchanged, unlike emitBody, which also skips blank values.
        if (multiQueryZoneCd == null) {
            multiQueryZoneCd = Z1_VALUE;
        }
        handler.setParameter("Z0", multiQueryZoneCd);
        handler.setParameter("sequenceId", sequenceId);

        String type = request.getParameter("type");
        if (type != null) {
            handler.setParameter("uiLocation", type);
        }
        try {
            handler.handleRequest(this, byteStream);
        } catch (Exception e) {
            logger.error("Zone handler failed: \"" + className + "\"", e);
            return;
        }

    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public String getLanguage() {
        return language;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Takes the servlet helper's request context, which must be a RequestContext, and applies the
     * request's ignore-warnings setting to it before it is used for map rendering and service
     * reads.
     */
    RequestContext initializeRequestContext(HttpServletRequest _request) {
        RequestContext context = (RequestContext) ServletHelper.getRequestContext(_request);
        ServletHelper.checkForIgnoreWarnings(_request, context);
        return context;
    }

    protected void emitZoneStart(ServletContext context, OutputStream byteStream) throws IOException,
            ServletException {
        if (ZONEHEADER) {
            emitZoneHeader(context, byteStream);
        }
        // For sequence id 5, a collapsed zone opens <div id="data_5" class="portalZoneData"
        // style="display:none">.
        String style = collapsed ? " style=\"display:none\"" : "";
        byteStream.write(("<div id=\"data_" + sequenceId + "\" class=\"portalZoneData\"" + style + ">")
                .getBytes("UTF-8"));
    }

    protected void emitZoneHeader(ServletContext context, OutputStream byteStream) throws ServletException {
        String headerUIMapName = "";
        String headerMenuUIMapName = "";
        String frameworkActionsUIMapName = "";
        Map<String, String> ovrdImplActionsMap = new HashMap<String, String>();
        Map<String, String> implementorActionsMap = new HashMap<String, String>();
        Map<String, String> finalImplementorActionsMap = new HashMap<String, String>();
        StreamResult result = new StreamResult(byteStream);
        Transformer transformer = PortalXSLTemplateCache.getTransformer("/WEB-INF/xsl/zoneHeader.xsl", context);
        boolean uiHeaderMapIsOverridden = false;
        boolean implementorActionIsOverridden = false;
        Document doc = DataHelper.newEmptyDocument();
        DocumentSource source = new DocumentSource(doc);
        Iterator<Map.Entry<String, String>> paramIter = parameterIterator();
        // The header map comes from ZONETYPEHEADERMAP unless OVERRIDEHEADERMAP is set; only the
        // override is flagged, because only it wins over implementor actions below.
        if (!StringUtilities.isBlankOrNull(descriptor.getParameter("ZONETYPEHEADERMAP"))) {
            headerUIMapName = descriptor.getParameter("ZONETYPEHEADERMAP");
        }
        if (!StringUtilities.isBlankOrNull(descriptor.getParameter("OVERRIDEHEADERMAP"))) {
            headerUIMapName = descriptor.getParameter("OVERRIDEHEADERMAP");
            uiHeaderMapIsOverridden = true;
        }
        if (!StringUtilities.isBlankOrNull(descriptor.getParameter("ZONEHEADER_MENU_MAP"))) {
            headerMenuUIMapName = descriptor.getParameter("ZONEHEADER_MENU_MAP");
            // replace menu uimap based on application mode
            if (ApplicationMode.isFusionLook()) {
                // In the fusion look the two standard header menu maps are swapped for their
                // fusion forms; other names, and an override map set just below, are used as they
                // are.
                if ("F1-UIMapHeaderMenu".equals(headerMenuUIMapName)) {
                    headerMenuUIMapName = "F1-UIMapHeadMenuFusion";
                } else if ("F1-ExplorerHeaderMenu".equals(headerMenuUIMapName)) {
                    headerMenuUIMapName = "F1-ExplZoneHeadMenuFusion";
                }
            }
        }
        if (!StringUtilities.isBlankOrNull(descriptor
                .getParameter("OVRD_ZONEHEADER_MENU_MAP"))) {
            headerMenuUIMapName = descriptor.getParameter("OVRD_ZONEHEADER_MENU_MAP");
        }
        if (!StringUtilities.isBlankOrNull(descriptor
                .getParameter("FW_ACTIONS_MAP"))) {
            // The framework actions map follows the same rule: the base parameter first, then its
            // override when that is not blank.
            frameworkActionsUIMapName = descriptor
                    .getParameter("FW_ACTIONS_MAP");
        }
        if (!StringUtilities.isBlankOrNull(descriptor
                .getParameter("OVRD_FW_ACTIONS_MAP"))) {
            frameworkActionsUIMapName = descriptor
                    .getParameter("OVRD_FW_ACTIONS_MAP");
        }
        // Implementor actions and their overrides are keyed by the text from the last "ACTION_"
        // on, so IMPLEMENTOR_ACTION_02 and OVRD_IMPL_ACTION_02 both use ACTION_02 and the override
        // can replace the original.
        while (paramIter.hasNext()) {
            Map.Entry<String, String> entry = paramIter.next();
            String parameterName = entry.getKey();
            if (!StringUtilities.isBlankOrNull(parameterName)
                    && parameterName.indexOf("IMPLEMENTOR_ACTION_") >= 0) {
                implementorActionsMap.put(parameterName.substring(parameterName
                        .lastIndexOf("ACTION_")), entry.getValue());
            }
            if (!StringUtilities.isBlankOrNull(parameterName)
                    && parameterName.indexOf("OVRD_IMPL_ACTION_") >= 0) {
                ovrdImplActionsMap.put(parameterName.substring(parameterName
                        .lastIndexOf("ACTION_")), entry.getValue());
                implementorActionIsOverridden = true;
            }
        }
        // Originals are put first and overrides second, so an override replaces the original with
        // the same key and adds any key the originals lack. The result is a HashMap, so the order
        // that counts is the sort done again when rendering.
        if (!implementorActionsMap.isEmpty() || !ovrdImplActionsMap.isEmpty()) {
            // Sort the overridden implementor action uimap to make sure actions are displayed based
            // on
            // sequence
            // Overridden implementor actions replace original
            Set<String> sortedOverriddenImplActionSet = new TreeSet<String>(ovrdImplActionsMap.keySet());
            Set<String> sortedImplActionSet = new TreeSet<String>(implementorActionsMap.keySet());
            for (String action : sortedImplActionSet) {
                finalImplementorActionsMap.put(action, implementorActionsMap.get(action));
            }
            for (String action : sortedOverriddenImplActionSet) {
                finalImplementorActionsMap.put(action, ovrdImplActionsMap.get(action));
            }
        }
        // OVERRIDEHEADERMAP always renders its UI map. Otherwise, overridden implementor actions,
        // or implementor actions with no header map, render the action row with the menu and
        // framework maps. A header map with no overridden actions renders that map. With no header
        // map and no actions of either kind, neither is set.
        if (uiHeaderMapIsOverridden) {
            renderUsingUIMap(headerUIMapName, transformer);
        } else {
            if (implementorActionIsOverridden || StringUtilities.isBlankOrNull(headerUIMapName)) {
                // Reads as overridden || (has actions && no header map), since && binds tighter
                // than ||.
                if (implementorActionIsOverridden || (implementorActionsMap.size() > 0)
                        && StringUtilities.isBlankOrNull(headerUIMapName)) {
                    if (!StringUtilities.isBlankOrNull(headerMenuUIMapName)) {
                        // Menu and framework maps are taken as plain HTML from the map cache and
                        // filled with header placeholders, ORAZONEID included.
                        String headerMenuMapHTML = UserMapCache.getMapPureHTML("F1MP", headerMenuUIMapName,
                                ServletHelper.getRequestContext(request));
                        headerMenuMapHTML = replacePlaceHolderValues(headerMenuMapHTML, ZONEHEADER);
                        transformer.setParameter("headerMenuMap", headerMenuMapHTML);
                    }
                    // Framework actions map
                    if (!StringUtilities.isBlankOrNull(frameworkActionsUIMapName)) {
                        String frameworkActionsMapHTML = UserMapCache.getMapPureHTML("F1MP",
                                frameworkActionsUIMapName, ServletHelper.getRequestContext(request));
                        frameworkActionsMapHTML = replacePlaceHolderValues(frameworkActionsMapHTML,
                                ZONEHEADER);
                        transformer.setParameter("frameworkActionsMap", frameworkActionsMapHTML);
                    }
                    renderUsingImplementorActions(finalImplementorActionsMap, transformer);
                }
            } else {
                renderUsingUIMap(headerUIMapName, transformer);
            }
        }
        // Set in every branch. The document is empty and only drives the stylesheet, so the header
        // markup comes from zoneHeader.xsl and these parameters.
        transformer.setParameter("title", description);
        transformer.setParameter("language", language);
        transformer.setParameter("collapsed", collapsed);
        transformer.setParameter("sequenceId", sequenceId);
        transformer.setParameter("languageDir", isLanguageLTR ? "ltr" : "rtl");
        transformer.setParameter("isLTR", isLanguageLTR);
        transformer.setParameter("locale", getLocale());
        transformer.setParameter("isFusionLook", ApplicationMode.isFusionLook());
        try {
            transformer.transform(source, result);
        } catch (TransformerException e) {
            logger.error("Unable to transform document", e);
            // A transform failure is logged and becomes a ServletException, which stops emit
            // before the data div is opened.
            throw new ServletException(e);
        }
    }

    /**
     * Renders the named UI map with a fresh request context, treats a blank result as empty, fills
     * header placeholders and passes the HTML as uiMapContent.
     */
    private void renderUsingUIMap(String headerUIMapName, Transformer transformer) {
        Map<String, String> zoneParamMap = new HashMap<String, String>();
        RequestContext reqContext = initializeRequestContext(request);
        zoneParamMap.put("MAP_CD", headerUIMapName);
        // creates html
        String resultHtmlFragStr = UserMapHelper.createHtmlMap(zoneParamMap, reqContext,
                this.getServletContext());

        if (StringUtilities.isBlankOrNull(resultHtmlFragStr)) {
            resultHtmlFragStr = "";
        }
        logger.debug("result html: " + resultHtmlFragStr);
        String htmlParmFragment = replacePlaceHolderValues(resultHtmlFragStr, ZONEHEADER);
        transformer.setParameter("uiMapContent", htmlParmFragment);
    }

    private void renderUsingImplementorActions(Map<String, String> finalImplementorActionsMap,
            Transformer transformer) {
        StringBuilder implementorActionsMapHTML = new StringBuilder();
        if (!finalImplementorActionsMap.isEmpty()) {
            // Builds one table cell per action, in the keys' string order; ACTION_10 sorts before
            // ACTION_2, so keys need numbers of equal width to keep numeric order.
            Set<String> sortedActionSet = new TreeSet<String>(finalImplementorActionsMap.keySet());
            for (String action : sortedActionSet) {
                String paramValue = finalImplementorActionsMap.get(action);
                // The value is parsed twice. mnemonicMap gives action, navopt, bpa, type, class,
                // style, icon and sourceloc, while the raw map's label is checked for a leading
                // quote to tell a literal from a field name.
                Map<String, String> mnemonicMap = StringUtilities.extractZoneParameterAttributes(paramValue);
                Map<String, String> rawMnemonicMap = StringUtilities
                        .extractRawZoneParameterAttributes(paramValue);
                // The text between the first name=[...] brackets, with quotes stripped, holds the
                // action's context values, which are parsed into a field-to-value map; without
                // brackets the map stays empty.
                String textBetweenSquareBrackets = extractTextBetweenSquareBrackets(paramValue);
                if (StringUtilities.notEmptyOrBlank(textBetweenSquareBrackets)) {
                    textBetweenSquareBrackets = StringUtilities.stripQuotes(textBetweenSquareBrackets);
                }
                Map<String, String> contextValueMap = new HashMap<String, String>();
                if (StringUtilities.notEmptyOrBlank(textBetweenSquareBrackets)) {
                    contextValueMap = StringUtilities.extractCustomZoneParameterAttributes(
                            textBetweenSquareBrackets, true, false);
                }
                String actionDescription = "";
                String label = "";
                String labelMnemonicValue = rawMnemonicMap.get("label");
                // Create service dispatch header, body and service dispatcher
                PageHeader header = new PageHeader();
                PageBody body = null;
                RequestContext reqContext = initializeRequestContext(request);
                // Read the description from the service matching the action type
                // (navigation or script)

                try {
                    // The action description is read from the navigation option or script
                    // description service; any other action leaves body null and the description
                    // empty.
                    if ("navigation".equalsIgnoreCase(mnemonicMap.get("action"))) {
                        // Action type is navigation , populate the path context with navopt
                        header.put("navOptionKey", mnemonicMap.get("navopt"));
                        body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read(
                                "NavigationOptionDescriptionService", header, reqContext);
                    } else if ("script".equalsIgnoreCase(mnemonicMap.get("action"))) {
                        // Action type is script , populate the path context with script key
                        header.put("scriptKey", mnemonicMap.get("bpa"));
                        body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read(
                                "ScriptDescriptionService", header, reqContext);
                    }
                    if (body != null) {
                        actionDescription = body.getString("descr");
                    }

                } catch (ApplicationError e) {
                    // A failed read is logged with its key and the description stays empty, so the
                    // action still renders.
                    if ("navigation".equalsIgnoreCase(mnemonicMap.get("action"))) {
                        logger.error(
                                "Could not find description for navigation key '" + mnemonicMap.get("navopt")
                                        + "'", e);
                    } else if ("script".equalsIgnoreCase(mnemonicMap.get("action"))) {
                        logger.error("Could not find description for script key '" + mnemonicMap.get("bpa")
                                + "'", e);
                    }
                }
                // Label comes from the label mnemonic (quoted text or field label), else the
                // action description
                if (!StringUtilities.isBlankOrNull(labelMnemonicValue)) {
                    // A quoted label is used literally; an unquoted one is a field name looked up
                    // in the request's language; with no label the description is used.
                    if ((labelMnemonicValue.charAt(0) == '"' || labelMnemonicValue.charAt(0) == '\'')) {
                        label = StringUtilities.stripQuotes(labelMnemonicValue);
                    } else {
                        label = FieldLabelRepository.getFieldLabel(labelMnemonicValue, reqContext
                                .getLanguageCode());
                    }
                } else {
                    label = actionDescription;
                }
                // type picks the markup. link and button get the onclick built below; icon shows
                // the icon attribute's image with the label as alt text; asis inserts the bracket
                // text unescaped; any other type adds no cell.
                if ("link".equalsIgnoreCase(mnemonicMap.get("type"))) {
                    implementorActionsMapHTML.append("<td class=\"implementorActions\"><a href=\"\" ");
                    // The onclick text is passed through the header placeholder pass before it is
                    // appended.
                    String onClickText = getOnClickTextForImplementorActions(mnemonicMap, contextValueMap);
                    implementorActionsMapHTML.append(replacePlaceHolderValues(onClickText, ZONEHEADER));
                    String classname = mnemonicMap.get("class");
                    if (!StringUtilities.isBlankOrNull(classname)) {
                        implementorActionsMapHTML.append(" class=\"" + mnemonicMap.get("class") + "\"");
                    }
                    String style = mnemonicMap.get("style");
                    if (!StringUtilities.isBlankOrNull(style)) {
                        implementorActionsMapHTML.append(" style=\"" + mnemonicMap.get("style") + "\"");
                    }
                    implementorActionsMapHTML.append(">" + label + "</a></td>");
                } else if ("button".equalsIgnoreCase(mnemonicMap.get("type"))) {
                    implementorActionsMapHTML
                            .append("<td class=\"implementorActions\"><input type=\"button\" ");
                    String onClickText = getOnClickTextForImplementorActions(mnemonicMap, contextValueMap);
                    implementorActionsMapHTML.append(replacePlaceHolderValues(onClickText, ZONEHEADER));
                    String classname = mnemonicMap.get("class");
                    if (!StringUtilities.isBlankOrNull(classname)) {
                        implementorActionsMapHTML.append(" class=\"" + mnemonicMap.get("class") + "\"");
                    }
                    String style = mnemonicMap.get("style");
                    if (!StringUtilities.isBlankOrNull(style)) {
                        implementorActionsMapHTML.append(" style=\"" + mnemonicMap.get("style") + "\"");
                    }
                    implementorActionsMapHTML.append(" value=\"");
                    implementorActionsMapHTML.append(label);
                    implementorActionsMapHTML.append("\" /></td>");

                } else if ("icon".equalsIgnoreCase(mnemonicMap.get("type"))) {
                    implementorActionsMapHTML
                            .append("<td class=\"oraZoneHeaderMiddle implementorActions\"><a href=\"\" ");
                    String onClickText = getOnClickTextForImplementorActions(mnemonicMap, contextValueMap);
                    implementorActionsMapHTML.append(replacePlaceHolderValues(onClickText, ZONEHEADER));
                    implementorActionsMapHTML.append(">");
                    implementorActionsMapHTML.append("<img src=\"");
                    implementorActionsMapHTML.append(mnemonicMap.get("icon"));
                    implementorActionsMapHTML.append("\" border=\"0\" alt=\"");
                    implementorActionsMapHTML.append(label);
                    String classname = mnemonicMap.get("class");
                    if (!StringUtilities.isBlankOrNull(classname)) {
                        implementorActionsMapHTML.append("\" class=\"" + mnemonicMap.get("class") + "\"");
                    } else {
                        implementorActionsMapHTML.append("\"");
                    }
                    String style = mnemonicMap.get("style");
                    if (!StringUtilities.isBlankOrNull(style)) {
                        implementorActionsMapHTML.append(" style=\"" + mnemonicMap.get("style") + "\"");
                    } else {
                        implementorActionsMapHTML.append("\"");
                    }
                    implementorActionsMapHTML.append(">");

                    implementorActionsMapHTML.append("</a></td>");

                } else if ("asis".equalsIgnoreCase(mnemonicMap.get("type"))) {
                    // Static html is not transformed and is added as is
                    implementorActionsMapHTML
                            .append("<td class=\"oraZoneHeaderMiddle implementorActions\">"
                                    + textBetweenSquareBrackets + "</td>");

                }
            }
        }
        // Empty when there are no actions, so the stylesheet always receives this parameter.
        transformer.setParameter("implementorActionsMap", implementorActionsMapHTML.toString());
    }

    /**
     * Builds the onclick attribute. For navigation with navopt nav1, context {ACCT_ID: acctId} and
     * sourceloc page, it yields onclick="handleGotoContext('nav1', 'ACCT_ID',
     * oraGetSuitableContextValue('acctId', 'page')); return false;"; with no context it yields
     * onclick="handleGotoContext('nav1'); return false;". Any other action gives an empty string.
     */
    private String getOnClickTextForImplementorActions(Map<String, String> mnemonicMap,
            Map<String, String> contextValueMap) {
        StringBuilder ctxJsonLiteral = new StringBuilder();
        String ctxString = "";
        if ("navigation".equalsIgnoreCase(mnemonicMap.get("action"))) {
            ctxJsonLiteral.append("onclick=\"handleGotoContext('");
            ctxJsonLiteral.append(mnemonicMap.get("navopt"));
            if (contextValueMap.size() > 0) {

                ctxJsonLiteral.append("', ");
                for (String fieldName : contextValueMap.keySet()) {
                    String ctxParmValue = contextValueMap.get(fieldName);
                    ctxJsonLiteral.append("'" + fieldName + "'");
                    // A path(...) value reads the value at that path from this zone's UI map by
                    // sequence id; any other value is looked up with oraGetSuitableContextValue
                    // and the sourceloc attribute.
                    Matcher attributeMatcher = PATH_PATTERN.matcher(ctxParmValue);
                    if (attributeMatcher.find()) {
                        String value = "";
                        value = attributeMatcher.group(1);
                        ctxJsonLiteral.append(", getXpathValueFromUIMap('");
                        ctxJsonLiteral.append(StringUtilities.stripQuotes(value));
                        ctxJsonLiteral.append("', '[$SEQUENCEID]'),");
                    } else {
                        ctxJsonLiteral.append(", oraGetSuitableContextValue('");
                        ctxJsonLiteral.append(ctxParmValue);
                        ctxJsonLiteral.append("', '");
                        ctxJsonLiteral.append(mnemonicMap.get("sourceloc"));
                        ctxJsonLiteral.append("'),");
                    }

                }
                // Every entry ends with a comma; cutting at the last comma drops the trailing one
                // before the call is closed.
                ctxString = ctxJsonLiteral.substring(0, ctxJsonLiteral.lastIndexOf(","))
                        + "); return false;\" ";
            } else {
                ctxString = ctxJsonLiteral.append("'); return false;\" ").toString();
            }

        } else if ("script".equalsIgnoreCase(mnemonicMap.get("action"))) {
            // Script actions pass the same values as an object literal, e.g.
            // onclick="oraRunScriptWithValues('bpa1', {'ACCT_ID':
            // oraGetSuitableContextValue('acctId', 'page')}); return false;".
            ctxJsonLiteral.append("onclick=\"oraRunScriptWithValues('");
            ctxJsonLiteral.append(mnemonicMap.get("bpa"));
            if (contextValueMap.size() > 0) {
                ctxJsonLiteral.append("', {");
                for (String fieldName : contextValueMap.keySet()) {
                    String ctxParmValue = contextValueMap.get(fieldName);
                    ctxJsonLiteral.append("'" + fieldName + "'");
                    Matcher attributeMatcher = PATH_PATTERN.matcher(ctxParmValue);
                    if (attributeMatcher.find()) {
                        String value = "";
                        value = attributeMatcher.group(1);
                        ctxJsonLiteral.append(": getXpathValueFromUIMap('");
                        ctxJsonLiteral.append(StringUtilities.stripQuotes(value));
                        ctxJsonLiteral.append("', '[$SEQUENCEID]'),");
                    } else {
                        ctxJsonLiteral.append(": oraGetSuitableContextValue('");
                        ctxJsonLiteral.append(ctxParmValue);
                        ctxJsonLiteral.append("', '");
                        ctxJsonLiteral.append(mnemonicMap.get("sourceloc"));
                        ctxJsonLiteral.append("'),");

                    }

                }
                ctxString = ctxJsonLiteral.substring(0, ctxJsonLiteral.lastIndexOf(",")) + "}); return false;\" ";
            } else {
                ctxString = ctxJsonLiteral.append("'); return false;\" ").toString();
            }

        }
        return ctxString;

    }

    /**
     * Returns group 1 of the first name=[...] match, or "" when there is none.
     */
    private String extractTextBetweenSquareBrackets(String source) {
        String value = "";

        Matcher attributeMatcher = SQUARE_BRACKET_PARAMETER_PATTERN.matcher(source);
        if (attributeMatcher.find()) {
            value = attributeMatcher.group(1);
        }
        return value;

    }

    /**
     * Fills each placeholder that Constants.UI_MAP_PARAM finds, keyed by its group 1: expand and
     * collapse styles, sequence id, descriptions, zone name and ORAZONEID, then any descriptor
     * parameter of that name. Any other name becomes empty.
     */
    private String replacePlaceHolderValues(String input, boolean isZoneHeader) {
        StringBuffer sb = new StringBuffer();
        Matcher matcher = Constants.UI_MAP_PARAM.matcher(input);

        try {
            while (matcher.find()) {
                String param = matcher.group(1);
                if ("ZONEEXPANDSTYLE".equals(param)) {
                    matcher.appendReplacement(sb, getExpandStyle());
                } else if ("ZONECOLLAPSESTYLE".equals(param)) {
                    matcher.appendReplacement(sb, getCollapseStyle());
                } else if ("SEQUENCEID".equals(param)) {
                    matcher.appendReplacement(sb, sequenceId);
                } else if ("ZONEDESCRIPTION".equals(param)) {
                    // Descriptions go through quoteReplacement, so $ and \ in them are copied
                    // literally.
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(description));
                } else if ("HELPTEXT".equals(param)) {
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(longDescription));
                } else if ("ZONENAME".equals(param)) {
                    matcher.appendReplacement(sb, trimmedZoneName);
                } else if ("ORAZONEID".equals(param)) {
                    // ORAZONEID is filled only for header HTML, as offset + 2 × (sequenceId −
                    // offset) − 1; offset 10 and sequence id 12 give 13. Elsewhere nothing is
                    // appended, so the next append copies the placeholder text and it stays in the
                    // output.
                    if (isZoneHeader) {
                        matcher.appendReplacement(sb, ""
                                + (sequenceOffset + 2 * (Integer.parseInt(sequenceId) - sequenceOffset) - 1));
                    }
                } else if (param != null && descriptor.getParameter(param) != null) {
                    String tempString = descriptor.getParameter(param);
                    if (StringUtilities.notEmptyOrBlank(tempString)) {
                        tempString = WebStringUtilities.asJavaScriptLiteral(removeNewLineFromString(tempString));
                        matcher.appendReplacement(sb, Matcher.quoteReplacement(tempString));
                    }
                } else {
                    matcher.appendReplacement(sb, "");
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric sequence id fails the ORAZONEID arithmetic and is logged and rethrown
            // wrapped in a LoggedException.
            throw LoggedException.wrap(logger, "Sequence is not a number", e);
        }
        // Copies the text after the last placeholder; any skipped placeholders were already copied
        // by later appends.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * A collapsed zone shows its expand control and hides its collapse control; an expanded zone
     * does the reverse.
     */
    private String getExpandStyle() {
        return collapsed ? "" : "display:none;";
    }

    private String getCollapseStyle() {
        return collapsed ? "display:none;" : "";
    }

    /**
     * Deletes every Constants.NEWLINE match so that a parameter value fits in a one-line script
     * literal.
     */
    private String removeNewLineFromString(String input) {
        StringBuffer sb = new StringBuffer();
        Matcher matcher = Constants.NEWLINE.matcher(input);

        while (matcher.find()) {
            matcher.appendReplacement(sb, "");
        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    /**
     * Copies the first value of each request parameter, skipping preferences, userProfileXML and
     * keys starting with cache_, collapse_, expand_ or INITIALDISPLAY_; F1_3=abc is kept and
     * collapse_3 is dropped. type, zoneName and sequenceId are put last and so replace request
     * values with those names.
     */
    protected Map<String, String> computeDeferredParameters() {
        Map<String, String> deferredParameters = new HashMap<String, String>();
        Iterator<Map.Entry<String, String[]>> iter = getRequestParameterMap().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String[]> each = iter.next();
            String key = each.getKey();
            if (IGNORABLE_PARAMETERS.contains(key) || key.startsWith("cache_") || key.startsWith("collapse_")
                    || key.startsWith("expand_") || key.startsWith("INITIALDISPLAY_")) {
                continue;
            }
            String[] oldValue = each.getValue();
            deferredParameters.put(key, oldValue[0]);
        }
        deferredParameters.put("type", "single");
        deferredParameters.put("zoneName", descriptor.getName());
        deferredParameters.put("sequenceId", sequenceId);
        return deferredParameters;
    }

    private Map<String, String[]> getRequestParameterMap() {
        return request.getParameterMap();
    }

    /**
     * Writes, for sequence id 5, <script type="text/javascript">var deferredParams_5={'type':
     * 'single', ...}</script> in UTF-8, with entries in the map's iteration order.
     */
    protected void emitDeferredParameters(OutputStream byteStream) throws IOException {
        StringBufferStream stream = new StringBufferStream();
        stream.print("<script type=\"text/javascript\">var deferredParams_" + sequenceId + "=");
        Map<String, String> deferredParameters = computeDeferredParameters();
        printParametersOnStream(deferredParameters, stream);
        stream.print("</script>");
        byteStream.write(stream.toString().getBytes("UTF-8"));
    }

    /**
     * Writes a JavaScript object literal with every key and value quoted as script literals and
     * separated by the stream's comma; an empty map gives {}.
     */
    protected void printParametersOnStream(Map<String, String> params, WriteStream stream) {
        stream.print("{");
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            stream.print("'");
            stream.print(WebStringUtilities.asJavaScriptLiteral(key));
            stream.print("': '");
            stream.print(WebStringUtilities.asJavaScriptLiteral(value));
            stream.print("'");
            if (iter.hasNext()) {
                stream.comma();
            }
        }
        stream.print("}");
    }

    /**
     * Uses the same parameters as the deferred ones plus getAll=true, written in a deferred script
     * as getAllParams_<sequenceId>.
     */
    protected void emitGetAllParameters(OutputStream byteStream) throws IOException {
        StringBufferStream stream = new StringBufferStream();
        stream.print("<script type=\"text/javascript\" defer=\"true\">var getAllParams_" + sequenceId
                + "=");
        Map<String, String> getAllParameters = computeDeferredParameters();
        getAllParameters.put("getAll", "true");
        printParametersOnStream(getAllParameters, stream);
        stream.print("</script>");
        byteStream.write(stream.toString().getBytes("UTF-8"));
    }

    /**
     * Writes a button labelled in the zone's language that calls handleGetAll with the sequence
     * id, then the parameters that call uses.
     */
    public void emitGetAll(OutputStream out) throws IOException {
        String label = FieldLabelRepository.getLabel("$GET_ALL_LBL", language);
        String button = "<div><input type=\"button\" class=\"button\" value=\"" + label
                + "\" onclick=\"handleGetAll(" + sequenceId + ")\"></div>";
        out.write(button.getBytes("UTF-8"));
        emitGetAllParameters(out);
    }

    /**
     * Writes the zone-limit label in the zone's language in bold, followed by an empty spacer div.
     */
    public void emitZoneLimitMessage(OutputStream out) throws IOException {
        String label = FieldLabelRepository.getLabel("$ZONE_LIMIT_LBL", language);
        String message = "<div class=\"normal boldText\">&nbsp;" + label + "</div><div>&nbsp;</div>";
        out.write(message.getBytes("UTF-8"));
    }

    public boolean isLanguageLTR() {
        return isLanguageLTR;
    }

    public String getLocale() {
        return locale;
    }

    public int getSequenceOffset() {
        return sequenceOffset;
    }

    public void setSequenceIdOffset(int sequenceOffset) {
        this.sequenceOffset = sequenceOffset;
    }

    public String getUserId() {
        return userId;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public ZoneType getZoneType() {
        return zoneType;
    }

    public void setRefreshPeriod(Integer aRefreshPeriod) {
        this.refreshPeriod = aRefreshPeriod;
    }

    /**
     * @return the period after which the portal refreshes the zone; 0 when it is not refreshed
     */
    public int getRefreshPeriod() {
        return refreshPeriod == null ? 0 : refreshPeriod.intValue();
    }

    /**
     * Adds the zone's size and layout on its portal to the start tag that opens the zone, as the
     * attributes the portal script lays the zone out by: data-height (how the height is set:
     * fixed, limited by the content or the content's), data-max-height (percent), data-layout
     * and data-rows. A zone without them (not placed on a portal) keeps its start tag.
     */
    public String addPortalZoneLayoutOptions(String zoneStart) {
        // -1 stands for a null tag or one with no '>'; in either case, or when there is no
        // descriptor, the tag is returned unchanged.
        int tagEnd = zoneStart == null ? -1 : zoneStart.indexOf('>');
        if (descriptor == null || tagEnd < 0) {
            return zoneStart;
        }
        StringBuilder attributes = new StringBuilder();
        appendLayoutOption(attributes, "data-height", descriptor.getHeight());
        // A max height of zero or less is left out.
        if (descriptor.getMaxHeight() > 0) {
            appendLayoutOption(attributes, "data-max-height", Integer.toString(descriptor.getMaxHeight()));
        }
        appendLayoutOption(attributes, "data-layout", descriptor.getLayout());
        appendLayoutOption(attributes, "data-rows", descriptor.getRows());
        // Attributes go right before the first '>': "<div id="z">" with height fixed and max
        // height 60 becomes "<div id="z" data-height="fixed" data-max-height="60">".
        return zoneStart.substring(0, tagEnd) + attributes + zoneStart.substring(tagEnd);
    }

    private static void appendLayoutOption(StringBuilder attributes, String name, String value) {
        // Blank values are skipped; others are trimmed and HTML-escaped.
        if (StringUtilities.notEmptyOrBlank(value)) {
            attributes.append(' ').append(name).append("=\"").append(WebStringUtilities.asHTML(value.trim())).append('"');
        }
    }

    /**
     * @return the saved searches of the user's preferences of the zone on the portal as a JSON
     *         array: the preferences themselves when they are an array, else their savedSearches
     *         member; an empty array when there are none
     */
    public String getSavedSearchesArrayString(String aUserId, String aPortalCode, String aZoneCode) {
        String preferences = UserZonePreferencesCache.getUserZonePreferences(aUserId, aPortalCode, aZoneCode);
        if (StringUtilities.isBlankOrNull(preferences)) {
            return "[]";
        }
        try {
            // An object gives its savedSearches member and an array is used as it is;
            // {"savedSearches":[{"n":1}]} returns [{"n":1}]. A missing member or any non-array
            // gives [].
            JsonNode node = new ObjectMapper().readTree(preferences);
            if (node.isObject()) {
                node = node.get("savedSearches");
            }
            return node != null && node.isArray() ? node.toString() : "[]";
        } catch (IOException e) {
            logger.warn("Preferences of zone " + aZoneCode + " of user " + aUserId + " are not JSON", e);
            return "[]";
        }
    }
}
