/*
 * Renders the portal page, the dashboard, context zones, single zones, a data explorer popup and
 * small JSON-style replies, mostly from zone preferences XML sent as a request parameter.
 * initialize must run first: it binds the request, response, output stream and servlet config that
 * every emit method writes through, and it clears the per-request MO/key cache. A typical emit
 * parses the XML with privateGetZoneDoc, turns each portal/zone element into a numbered UserZone
 * with computeZones, writes the HTML head, then wraps each zone's own output in layout divs. Zone
 * visibility comes from shouldDisplayZone, which may run a service script whose inputs come from
 * the request, the user context or the lazily read MO/key map.
 */
package com.norritec.base.web.portal;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AdvancedWebLoggerUtility;
import com.norritec.base.web.common.GlobalContextCache;
import com.norritec.base.web.common.ServiceScriptParameterParser;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.cache.FieldLabelRepository;
import com.norritec.base.web.common.cache.PortalInfoRepository;
import com.norritec.base.web.common.cache.PortalOptionWebCache;
import com.norritec.base.web.common.cache.UserZonePreferencesCache;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.base.web.portal.UserZone.ZoneType;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.XMLWriter;

/**
 * Helper class for generating the portal.
 */
public class PortalHelper {
	/**
	 * Read in shouldDisplayZone and emitSelectedQueryZone to tell when a multi-query zone is
	 * asking for one of its query-filter zones.
	 */
	public static final String MULTI_QUERY_ZONE_NAME_REQUEST_PARAMETER = "multiQueryZoneName";
	private static final String XSL_URL_REQUEST_PARAMETER = "xslURL";
	private static final String SERVICE_REQUEST_PARAMETER = "service";
	private static final String WIDTH_REQUEST_PARAMETER = "width";
	private static final String DESCRIPTION_REQUEST_PARAMETER = "description";
	private static final String CONTEXT_ZONE_XML_REQUEST_PARAMETER = "contextZoneXML";
	private static final String SKIP_ZONE_SEQUENCE_REQUEST_PARAMETER = "skipZoneSeq";
	private static final String PREFERENCES_REQUEST_PARAMETER = "preferences";
	private static final String SEQUENCE_ID_REQUEST_PARAMETER = "sequenceId";
	private static final String PORTAL_NAME_REQUEST_PARAMETER = "portalCd";

	public static final String ZONE_NAME_REQUEST_PARAMETER = "zoneName";

	/**
	 * Added to each zone's 1-based position, so dashboard zones get sequence ids 201, 202, and so
	 * on. Portal zones use offset 0 and get 1, 2, and so on.
	 */
	private static final int DEFAULT_SEQUENCE_ID_OFFSET = 200;
	/**
	 * Context zones get sequence ids 101, 102, and so on, both through computeZones and
	 * addContextUserZones.
	 */
	private static final int DEFAULT_SEQUENCE_ID_CONTEXTZONE_OFFSET = 100;

	private static Logger logger = LoggerFactory.getLogger(PortalHelper.class);

	private static final String SINGLE_QUOTE = "'";
	private static final String DOUBLE_QUOTE = "\"";
	private static final String ZONE_VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";

	/**
	 * Selects the name attribute of the root portal element. The empty-portal fallback document
	 * sets it to "(null)".
	 */
	private static final String PORTAL_NAME_XPATH = "portal/@name";
	/**
	 * Set only by emitPortal. getHTMLStart reads it to decide whether to write portal options, so
	 * those options appear only on the emitPortal path.
	 */
	private String portalCode;
	private HttpServletRequest request;
	private HttpServletResponse response;
	private OutputStream out;
	private ServletConfig servletConfig;
	private IRequestContext requestContext;
	private String frameName;

	/**
	 * Lazily filled by getMOAndKeys and reset to null in initialize, so the navigation-key service
	 * is read at most once per initialize.
	 */
	private Map<String, String> portalMOAndKeys;

	public String getPortalCode() {
		return portalCode;
	}

	private void setPortalCode(String portalCode) {
		this.portalCode = portalCode;
	}

	/**
	 * Must be called before any emit method, because they all dereference these fields. The frame
	 * title label is looked up in the request context's language.
	 */
	public void initialize(HttpServletRequest aRequest, HttpServletResponse aResponse, OutputStream aStream, ServletConfig aServletConfig) {
		this.request = aRequest;
		this.response = aResponse;
		this.out = aStream;
		this.servletConfig = aServletConfig;
		this.requestContext = ServletHelper.getRequestContext(aRequest);
		this.frameName = FieldLabelRepository.getLabel("$F1_CONTEXT_MENU_NAME", this.requestContext.getLanguageCode());
		this.portalMOAndKeys = null;
	}

	public void emitDashboard() throws IOException, ServletException {
		response.setContentType("text/html; charset=UTF-8");

		String preferencesXML = request.getParameter(PREFERENCES_REQUEST_PARAMETER);

		// The elapsed time up to the iframe title is written as an HTML comment at the very end of
		// the page.
		long startTime = System.currentTimeMillis();
		Document zoneDoc = privateGetZoneDoc(preferencesXML);

		List<UserZone> zones = computeZones(zoneDoc, DEFAULT_SEQUENCE_ID_OFFSET);
		// The head takes the zone count and the zones themselves so it can write the
		// refresh-period script before any zone markup.
		getDashboardHTMLStart(out, zones.size(), zones);
		out.write(Constants.DASHBOARD_BODY);
		emitDashboardHeader(request);

		for (UserZone userZone : zones) {
			// Each zone is opened by emitSingleonStart and closed by the DIV_END that follows its
			// own output. Dashboard zones are never grouped into columns.
			emitSingleonStart(userZone);
			userZone.emit(request, servletConfig.getServletContext(), out, ZoneType.Dashboard);
			out.write(Constants.DIV_END);
		}

		// Close off the zones div and the layout table
		out.write(Constants.DIV_END);
		out.write(Constants.TABLE_END_WITH_TR_TD);
		out.write(Constants.IFRAME_START);
		// The localized frame label is written as a title attribute directly after IFRAME_START,
		// and HTML_END follows it.
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));
		long stopTime = System.currentTimeMillis();
		out.write(Constants.HTML_END);
		out.write(("<!-- " + (stopTime - startTime) + " -->").getBytes("UTF-8"));
	}

	/**
	 * Any parse failure, signalled by DocumentException, gives an empty portal document named
	 * "(null)" instead of an error. That document has no zone elements, so callers go on to render
	 * zero zones.
	 */
	private Document privateGetZoneDoc(String preferencesXML) {

		Document zoneDoc;

		try {
			zoneDoc = Dom4JHelper.parseText(preferencesXML);
		} catch (DocumentException e) {
			zoneDoc = getEmptyPortalDoc();
		}
		return zoneDoc;
	}

	/**
	 * Writes only the zone divs, with no HTML head or closing markup, so the output is a fragment.
	 * Context zones are numbered from 101.
	 */
	public void emitContextZones() throws IOException, ServletException {
		response.setContentType("text/html; charset=UTF-8");
		String preferencesXML = request.getParameter(CONTEXT_ZONE_XML_REQUEST_PARAMETER);
		Document zoneDoc = privateGetZoneDoc(preferencesXML);
		List<UserZone> zones = computeZones(zoneDoc, DEFAULT_SEQUENCE_ID_CONTEXTZONE_OFFSET);
		Iterator<UserZone> iter = zones.iterator();
		while (iter.hasNext()) {
			UserZone userZone = iter.next();
			emitSingleonStart(userZone);
			userZone.emit(request, servletConfig.getServletContext(), out, ZoneType.Context);
			out.write(Constants.DIV_END);
		}
	}

	public void emitPortal() throws IOException, ServletException {

		response.setContentType("text/html;charset=UTF-8");

		// The portal is generated entirely from the user and portal
		// zone preferences XML in the request parameter, so we just need
		// the request
		String preferencesXML = request.getParameter(PREFERENCES_REQUEST_PARAMETER);
		Document zoneDoc = privateGetZoneDoc(preferencesXML);

		List<UserZone> zones;
		// A name in the XML wins over the portalCd parameter. With the parse-failure fallback the
		// name is "(null)", which is not blank, so the parameter is not used and getHTMLStart
		// later skips portal options.
		String portalCd = (zoneDoc.selectSingleNode(PORTAL_NAME_XPATH)).getStringValue();
		if (StringUtilities.isBlankOrNull(portalCd)) {
			portalCd = request.getParameter(PORTAL_NAME_REQUEST_PARAMETER);
		}

		setPortalCode(portalCd);
		ServletContext servletContext = servletConfig.getServletContext();
		// Offset 0, so portal zones are numbered 1..n in document order. emitHiddenZoneSequences
		// counts positions the same way.
		zones = computeZones(zoneDoc);
		getHTMLStart(out, zones.size(), zones);
		out.write(Constants.PORTAL_BODY);

		out.write(Constants.PORTAL_LOADING_START_UTF8);

		// buildZoneGroups returns a mixed list: full-width zones stand alone as UserZone and runs
		// of narrower zones come as PortalZoneGroup. The instanceof test chooses the column layout
		// or the single-div layout for each entry.
		Iterator<Object> iter = buildZoneGroups(zones).iterator();
		while (iter.hasNext()) {
			Object groupOrSingleton = iter.next();
			if (groupOrSingleton instanceof PortalZoneGroup) {
				PortalZoneGroup group = (PortalZoneGroup) groupOrSingleton;
				emitGroup(servletContext, group, ZoneType.TabPage);
			} else {
				UserZone userZone = (UserZone) groupOrSingleton;
				emitSingleton(servletContext, userZone, ZoneType.TabPage);
			}
		}
		out.write(Constants.IFRAME_START);
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));
		out.write(Constants.HTML_END);

	}

	/**
	 * Writes a complete page for one zone named by the zoneName parameter. The head gets a zone
	 * count of 1 and the zone description as its title, and only the zone body is written, without
	 * the zone wrapper div.
	 */
	public void emitDataExplorerPopup() throws IOException {

		response.setContentType("text/html;charset=UTF-8");
		ServletContext context = servletConfig.getServletContext();

		UserZone zone = buildSingleZone();
		getDataExplorerPopUpHTMLStart(out, 1, zone.getDescription());
		out.write(Constants.DATA_EXPLORER_POPUP_BODY);
		zone.emitBody(request, context, out);

		out.write(Constants.DATA_EXPLORER_POPUP_HTML_END);
	}

	/**
	 * emitSingleton emits a single zone computing the type of the zone
	 * 
	 * @param context
	 * @param userZone
	 * @param zoneType
	 * @throws IOException
	 * @throws ServletException
	 */
	private void emitSingleton(ServletContext context, UserZone userZone, ZoneType zoneType) throws IOException, ServletException {
		// A null selected zone is handed on to UserZone.emit.
		emitSingleton(context, userZone, zoneType, null);
	}

	/**
	 * emitSingleton emits a single zone with Selected zone parameter
	 * 
	 * @param context
	 * @param userZone
	 * @param zoneType
	 * @param selectedZone
	 * @throws IOException
	 * @throws ServletException
	 */
	private void emitSingleton(ServletContext context, UserZone userZone, ZoneType zoneType, String selectedZone) throws IOException,
			ServletException {
		emitSingleonStart(userZone);
		userZone.emit(request, context, out, zoneType, selectedZone);
		out.write(Constants.DIV_END);
	}

	/**
	 * Writes a zone's opening div. For a visible zone the mouse handlers pause and resume refresh
	 * timers keyed by sequence id; for sequence id 3 this is onmouseover="setTimerOff('3')". A
	 * hidden zone gets the fixed FULL_ZONE_START_HIDDEN markup instead. Both kinds then go through
	 * addPortalZoneLayoutOptions. The visibility check may run a service script on every call.
	 */
	private void emitSingleonStart(UserZone userZone) throws IOException {
		boolean shouldShowZone = shouldDisplayZone(userZone.getName());
		StringBuilder fullZoneStart = new StringBuilder("<div onmouseover=\"setTimerOff('");
		fullZoneStart.append(userZone.getSequenceId());
		fullZoneStart.append("')\" onmouseout=\"setTimerOn('");
		fullZoneStart.append(userZone.getSequenceId());
		fullZoneStart.append("')\" class=\"portalZoneFull\">");
		String zoneStart = shouldShowZone ? fullZoneStart.toString() : new String(Constants.FULL_ZONE_START_HIDDEN, "UTF-8");
		zoneStart = userZone.addPortalZoneLayoutOptions(zoneStart);
		out.write(zoneStart.getBytes("UTF-8"));
	}

	/**
	 * Writes the left column of a group. Every zone but the last opens with ZONE_LEFT_START, and
	 * the last opens with ZONE_LEFT_START_FINAL, each with a _HIDDEN variant when
	 * shouldDisplayZone says no. The left column is closed with ZONE_LEFT_TERMINATE only when the
	 * group has no right zones. Otherwise emitRightZones writes the right column.
	 */
	private void emitGroup(ServletContext context, PortalZoneGroup group, ZoneType zoneType) throws IOException, ServletException {
		out.write(Constants.ZONE_TABLE_LEFT_START);
		Iterator<UserZone> leftIter = group.leftIterator();
		while (leftIter.hasNext()) {
			UserZone zone = leftIter.next();
			boolean shouldShowZone = shouldDisplayZone(zone.getName());
			// hasNext is checked before this zone's markup is written, which is how the last zone
			// of the column is detected.
			if (leftIter.hasNext()) {
				String zoneStart = null;
				if (shouldShowZone) {
					zoneStart = new String(Constants.ZONE_LEFT_START, "UTF-8");
				} else {
					zoneStart = new String(Constants.ZONE_LEFT_START_HIDDEN, "UTF-8");
				}
				zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
				out.write(zoneStart.getBytes("UTF-8"));
			} else {
				String zoneStart = null;
				if (shouldShowZone) {
					zoneStart = new String(Constants.ZONE_LEFT_START_FINAL, "UTF-8");
				} else {
					zoneStart = new String(Constants.ZONE_LEFT_START_FINAL_HIDDEN, "UTF-8");
				}
				zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
				out.write(zoneStart.getBytes("UTF-8"));
			}
			zone.emit(request, context, out, zoneType);
			out.write(Constants.DIV_END);
		}
		if (group.hasRightZones() == true) {
			emitRightZones(context, group, zoneType);
		} else {
			out.write(Constants.ZONE_LEFT_TERMINATE);
		}
	}

	/**
	 * Mirrors the left-column logic for the right column: non-final, final and hidden start
	 * markup, then ZONE_RIGHT_END once after all right zones.
	 */
	private void emitRightZones(ServletContext context, PortalZoneGroup group, ZoneType zoneType) throws IOException, ServletException {
		out.write(Constants.ZONE_TABLE_RIGHT_START);
		Iterator<UserZone> rightIter = group.rightIterator();
		while (rightIter.hasNext()) {
			UserZone zone = rightIter.next();
			boolean shouldDisplayZone = shouldDisplayZone(zone.getName());
			if (rightIter.hasNext()) {
				String zoneStart = null;
				if (shouldDisplayZone) {
					zoneStart = new String(Constants.ZONE_RIGHT_START, "UTF-8");
				} else {
					zoneStart = new String(Constants.ZONE_RIGHT_START_HIDDEN, "UTF-8");
				}
				zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
				out.write(zoneStart.getBytes("UTF-8"));
			} else {
				String zoneStart = null;
				if (shouldDisplayZone) {
					zoneStart = new String(Constants.ZONE_RIGHT_START_FINAL, "UTF-8");
				} else {
					zoneStart = new String(Constants.ZONE_RIGHT_START_FINAL_HIDDEN, "UTF-8");
				}
				zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
				out.write(zoneStart.getBytes("UTF-8"));
			}
			zone.emit(request, context, out, zoneType);
			out.write(Constants.DIV_END);
		}
		out.write(Constants.ZONE_RIGHT_END);
	}

	/**
	 * Emits the body of a single zone. No Data Explorer.
	 */
	public void emitSingleZone() {

		// Writes only the zone body with no surrounding page. The sequence id comes from the
		// sequenceId parameter through buildSingleZone.
		response.setContentType("text/html;charset=UTF-8");
		ServletContext context = servletConfig.getServletContext();

		UserZone zone = buildSingleZone();
		zone.emitBody(request, context, out);
	}

	/**
	 * A blank or missing zone name gives "false" without a lookup, while shouldDisplayZone itself
	 * returns true when a zone has no descriptor or script. The flag is written as a quoted string
	 * after a while(1); prefix, the same shape as the other JSON-style replies here.
	 */
	public void emitSingleZoneVisibilityFlag(String zoneName) {
		boolean shouldDisplayZone = false;
		if (StringUtilities.notEmptyOrBlank(zoneName)) {
			shouldDisplayZone = shouldDisplayZone(zoneName);
		}
		try {
			out.write(("while(1);{\"resultCode\": \"\", \"shouldDisplayZone\": \"" + shouldDisplayZone + "\"}").getBytes("UTF-8"));
		} catch (IOException e) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Unable to write single zone visibility flag to output", this.requestContext);
		}
	}

	/**
	 * Lists the 1-based positions of portal/zone elements whose zones should not display, leaving
	 * out position skipSeq. For example, with zones A, B and C, skipZoneSeq=2 and only C hidden,
	 * the reply is "3". A non-numeric skipZoneSeq makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public void emitHiddenZoneSequences() throws Exception {
		response.setContentType("application/json; charset=UTF-8");

		String preferencesXML = request.getParameter(PREFERENCES_REQUEST_PARAMETER);
		String skipZoneSeq = request.getParameter(SKIP_ZONE_SEQUENCE_REQUEST_PARAMETER);
		int skipSeq = 0;
		if (StringUtilities.notEmptyOrBlank(skipZoneSeq)) {
			skipSeq = Integer.parseInt(skipZoneSeq);
		}
		Document zoneDoc = privateGetZoneDoc(preferencesXML);
		
		List<Element> zoneElements = Dom4JHelper.selectElements(zoneDoc, "portal/zone");

		int i = 0;
		boolean first = true;
		StringBuilder buf = new StringBuilder();
		for (Element zoneElement : zoneElements) {
			// The counter is incremented before the comparison, so a skipped zone still takes up
			// its position. Positions therefore match the sequence ids that emitPortal assigns.
			if (skipSeq == ++i) {
				continue;
			}
			String zoneName = zoneElement.attributeValue("name");
			if (shouldDisplayZone(zoneName)) {
				continue;
			}
			if (first) {
				first = false;
			} else {
				buf.append(',');
			}
			buf.append(i);
		}

		try {
			out.write(
					("while(1);{\"resultCode\": \"\", \"sequences\": \"" + buf.toString() + "\", \"skipSeq\": \"" + skipSeq + "\" }")
							.getBytes("UTF-8"));
		} catch (IOException e) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Unable to write hidden zone sequences to output", this.requestContext);
		}

	}

	/**
	 * buildZoneGroups groups a series of zones together. Zones of width FULL, 3QTR or TTRD stand alone; each run of other zones
	 * between them is collected into one PortalZoneGroup.
	 */
	protected List<Object> buildZoneGroups(List<UserZone> zones) {
		// Example: widths FULL, X, Y, TTRD, Z give [FULL zone, group(X,Y), TTRD zone, group(Z)].
		// Widths other than the three full-width codes, including null, go into groups.
		List<Object> groups = new ArrayList<Object>();
		PortalZoneGroup group = null;
		Iterator<UserZone> iter = zones.iterator();
		while (iter.hasNext()) {
			UserZone zone = iter.next();
			String width = zone.getWidth();
			if ("FULL".equals(width) || "3QTR".equals(width)
					|| "TTRD".equals(width)) {
				groups.add(zone);
				// Clearing the group means the next narrow zone starts a new group rather than
				// joining one that came before a full-width zone.
				group = null;
			} else {
				if (group == null) {
					group = new PortalZoneGroup();
					groups.add(group);
				}
				group.addZone(zone);
			}
		}
		return groups;
	}

	protected List<UserZone> computeZones(Document zoneDoc) {
		return computeZones(zoneDoc, 0);
	}

	/**
	 * The document must have a root portal element, or attributeValue is called on null.
	 * privateGetZoneDoc's fallback always supplies one. The portal name is passed to every zone
	 * built.
	 */
	protected List<UserZone> computeZones(Document zoneDoc, int sequenceIdOffset) {

		// Get the list of zones
		Element portalCodeElement = (Element) zoneDoc.selectSingleNode("portal");
		String portalCode = portalCodeElement.attributeValue("name");
		List<Element> zoneElements = Dom4JHelper.selectElements(zoneDoc, "portal/zone");
		List<UserZone> userZones = new ArrayList<UserZone>(zoneElements.size());
		addUserZones(zoneElements, userZones, sequenceIdOffset, portalCode);
		return userZones;
	}

	protected void addUserZones(List<Element> zoneElements, List<UserZone> userZones, int sequenceIdOffset, String portalCode) {

		Iterator<Element> iter = zoneElements.iterator();
		while (iter.hasNext()) {
			Element zoneElement = iter.next();
			// The id depends on how many zones are already in the list. For example, with offset
			// 200 the third zone gets 203. Passing a non-empty list would continue the numbering
			// from its size.
			int sequenceId = userZones.size() + 1 + sequenceIdOffset;
			UserZone userZone = buildUserZone(zoneElement, sequenceId, sequenceIdOffset, portalCode);
			userZones.add(userZone);
		}
	}

	/**
	 * Returns true when the zone has no descriptor, has no visibility script, is requested as a
	 * query filter of a multi-query zone, or when the script returns a blank result. Otherwise it
	 * returns the script's answer as interpreted by DataExplorerHelper.isTrue. Results are not
	 * cached, so each call may execute the script again.
	 */
	private boolean shouldDisplayZone(String zoneName) {
		PortalZoneDescriptor descriptor = PortalInfoRepository.getPortalZoneInfo(zoneName, this.requestContext.getLanguageCode());
		if (descriptor == null) {
			return true;
		}
		String visibilityScript = descriptor.getParameter(ZONE_VISIBILITY_SCRIPT);
		if (StringUtilities.isEmptyOrNull(visibilityScript)) {
			return true;
		}
		// Zones requested as query filters of a multi-query zone are always displayed
		String multiQueryZone = request.getParameter(MULTI_QUERY_ZONE_NAME_REQUEST_PARAMETER);
		String selectedZone = request.getParameter(ZONE_NAME_REQUEST_PARAMETER);
		String type = request.getParameter("type");
		if (!StringUtilities.isBlankOrNull(multiQueryZone) && !StringUtilities.isBlankOrNull(selectedZone) && "queryFilters".equals(type)) {
			return true;
		}
		ServiceScriptParameterParser ssZoneParm = new ServiceScriptParameterParser(visibilityScript);
        String ssCode = ssZoneParm.getServiceScriptCode();
		// The first and last characters are dropped when the code starts with a quote, so
		// 'ZONEVIS' becomes ZONEVIS. Only the first character is checked.
		if (ssCode.startsWith(SINGLE_QUOTE) || ssCode.startsWith(DOUBLE_QUOTE)) {
			ssCode = ssCode.substring(1, ssCode.length() - 1);
		}

		Map<String, String> inputs = populateServerScriptInputParameterValues(ssZoneParm.getVariables());
		// The two logZone calls surround the script execution: the first names the zone and passes
		// true, and the second passes null and false.
		AdvancedWebLoggerUtility.logZone(zoneName, requestContext, true, null, null);
		String displayZone = ServiceDispatcherFactory.getServiceDispatcher().executeSS(ssCode, inputs, ssZoneParm.getOutputName(),
															requestContext);
		AdvancedWebLoggerUtility.logZone(null, this.requestContext, false, null, null);
		if (StringUtilities.notEmptyOrBlank(displayZone)) {
			return DataExplorerHelper.isTrue(displayZone);
		}

		return true;
	}

	/**
	 * Each value is trimmed. A quoted value becomes its literal without the quotes, and any other
	 * value is treated as a variable name and resolved. Unresolved names map to "". For example,
	 * {a=" 'X' ", b="userId"} becomes {a=X, b=<current user id>}.
	 */
	private Map<String, String> populateServerScriptInputParameterValues(Map<String, String> args) {

		// for each variable in args, get the value and put in new hashmap. return the new hashmap.

		Map<String, String> newMap = new HashMap<String, String>();

		for (Map.Entry<String, String> each : args.entrySet()) {
			String key = each.getKey();
			String value = each.getValue().trim();
			String fieldValue = "";
			if (value.startsWith(SINGLE_QUOTE) || value.startsWith(DOUBLE_QUOTE)) {
				fieldValue = value.substring(1, value.length() - 1);
			} else {
				String wValue = getServerScriptInput(value);
				if (StringUtilities.notEmpty(wValue)) {
					fieldValue = wValue;
				}
			}
			newMap.put(key, fieldValue);
		}
		return newMap;
	}

	/**
	 * Resolves names in this order: userId or language from the request context
	 * (case-insensitive), then a request parameter of that name, then the MO/key map. The first
	 * lookup of that map may call the F1GETMOANDKEYS service.
	 */
	private String getServerScriptInput(String varName) {
		if (varName.equalsIgnoreCase("userId")) {
			return this.requestContext.getUserId();
		}
		if (varName.equalsIgnoreCase("language")) {
			return this.requestContext.getLanguageCode();
		}

		String variableValue = request.getParameter(varName);
		if (StringUtilities.isBlankOrNull(variableValue)) {
			variableValue = getMOAndKeys().get(varName);
		}
		return variableValue;
	}

	/**
	 * Numbers context zones from 101 by the list's current size and builds each with
	 * buildContextUserZone, which passes no portal code and never collapses.
	 */
	protected void addContextUserZones(List<Element> contextZoneElements, List<UserZone> userZones) {

		Iterator<Element> iter = contextZoneElements.iterator();
		while (iter.hasNext()) {
			Element contextZoneElement = iter.next();
			// set sequenceId
			int sequenceId = DEFAULT_SEQUENCE_ID_CONTEXTZONE_OFFSET + userZones.size() + 1;
			UserZone userZone = buildContextUserZone(contextZoneElement, sequenceId);
			userZones.add(userZone);
		}
	}

	protected UserZone buildUserZone(Element zoneElement, int sequenceId, int sequenceIdOffset, String portalCode) {

		UserZone userZone = new UserZone();
		String zoneName = zoneElement.attributeValue("name");

		// Only the part before the first colon is kept as the zone name, so "ZONE1:2" is
		// initialized as ZONE1.
		if (zoneName.contains(":")) {
			String[] eachZone = zoneName.split(":");
			zoneName = eachZone[0];
		}
		userZone.initialize(zoneName, this.requestContext, portalCode);

		// Per-zone overrides arrive as request parameters keyed by sequence id, such as
		// expand_3=true. Expand beats collapse, and the collapsed attribute applies only when
		// neither parameter is "true".
		boolean forceExpand = "true".equals(request.getParameter("expand_" + sequenceId));
		boolean forceCollapse = "true".equals(request.getParameter("collapse_" + sequenceId));

		boolean collapsed;
		if (forceExpand) {
			// Force expand takes precedence
			collapsed = false;
		} else if (forceCollapse) {
			collapsed = true;
		} else {
			// Boolean.valueOf gives false for a missing attribute, so zones without one start
			// expanded.
			collapsed = Boolean.valueOf(zoneElement.attributeValue("collapsed"));
		}

		userZone.setCollapsed(collapsed);
		userZone.setSequenceId(Integer.toString(sequenceId));
		userZone.setSequenceIdOffset(sequenceIdOffset);

		String rp = zoneElement.attributeValue("refreshPeriod");
		if (rp != null && !rp.equals("")) {
			// A non-numeric refreshPeriod makes Integer.valueOf throw NumberFormatException. An
			// empty or missing one leaves the zone's refresh period unset.
			userZone.setRefreshPeriod(Integer.valueOf(rp));
		}

		return userZone;
	}

	/**
	 * Unlike buildUserZone, this keeps the full name, passes no portal code and sets no sequence
	 * id offset.
	 */
	protected UserZone buildContextUserZone(Element contextZoneElement, int sequenceId) {

		UserZone userZone = new UserZone();
		String zoneName = contextZoneElement.attributeValue("name");
		userZone.initialize(zoneName, this.requestContext, null);
		userZone.setCollapsed(false);
		userZone.setSequenceId(Integer.toString(sequenceId));

		return userZone;
	}

	protected UserZone buildSingleZone() {

		String zoneName = request.getParameter(ZONE_NAME_REQUEST_PARAMETER);
		return buildSingleZone(zoneName);
	}

	/**
	 * buildSingleZone builds a single zone with zone name as param
	 * 
	 * @param zoneName
	 * @return the zone, not collapsed
	 */
	protected UserZone buildSingleZone(String zoneName) {
		UserZone userZone = new UserZone();
		userZone.initialize(zoneName, this.requestContext, null);
		userZone.setCollapsed(false);
		// The sequence id comes straight from the sequenceId request parameter and is passed
		// through WebStringUtilities.escapeMessage before it is stored.
		userZone.setSequenceId(WebStringUtilities.escapeMessage(request.getParameter(SEQUENCE_ID_REQUEST_PARAMETER)));
		return userZone;
	}

	/**
	 * Builds an empty document, adds one child per global context field name with the request
	 * value as a JavaScript literal, and transforms it with dashboardHeader.xsl straight into the
	 * output stream. Language, direction, LTR flag and user id are passed as stylesheet
	 * parameters. A TransformerException is logged and rethrown as ServletException.
	 */
	protected void emitDashboardHeader(HttpServletRequest aRequest) throws ServletException {
		Transformer transformer = PortalXSLTemplateCache.getTransformer("/WEB-INF/xsl/dashboardHeader.xsl", servletConfig.getServletContext());
		Document doc = DataHelper.newEmptyDocument();
		DocumentSource source = new DocumentSource(doc);
		StreamResult result = new StreamResult(out);

		transformer.setParameter("language", this.requestContext.getLanguageCode());
		transformer.setParameter("languageDir", this.requestContext.getLanguageDir());
		transformer.setParameter("isLTR", this.requestContext.isLanguageLTR());
		transformer.setParameter("userId", this.requestContext.getUserId());

		Element root = doc.getRootElement();
		for (String each : GlobalContextCache.getFieldNames()) {

			Element child = root.addElement(each);
			String value = aRequest.getParameter(each);
			child.setText(WebStringUtilities.asJavaScriptLiteral(value));
		}

		try {
			transformer.transform(source, result);
		} catch (TransformerException e) {
			logger.error("Unable to transform document", e);
			throw new ServletException(e);
		}
	}

	public void emitXSLTest() throws IOException, ServletException {

		// Flushing the template cache first makes the stylesheet named in the request be read
		// fresh on each test.
		WebApplicationContext.getContext().flushCache("PortalXSLTemplateCache");
		response.setContentType("text/html;charset=UTF-8");

		getHTMLStart(out, 1, null);

		out.write(Constants.PORTAL_BODY);

		String description = request.getParameter(DESCRIPTION_REQUEST_PARAMETER);
		if (description == null) {
			description = "Test Zone";
		}

		// Builds a throwaway zone from the service and xslURL parameters, handled by
		// XSLZoneHandler, with sequence id 1. The description defaults to "Test Zone" and the
		// width to FULL.
		PortalZoneDescriptor descriptor = new PortalZoneDescriptor();
		descriptor.setParameter("SERVICE", request.getParameter(SERVICE_REQUEST_PARAMETER));
		descriptor.setParameter("XSLURL", request.getParameter(XSL_URL_REQUEST_PARAMETER));
		descriptor.setClassName("com.norritec.base.web.portal.XSLZoneHandler");

		UserZone zone = new UserZone();
		zone.setDescriptor(descriptor);
		zone.setDescription(description);
		zone.setSequenceId("1");

		String width = request.getParameter(WIDTH_REQUEST_PARAMETER);
		if (width == null) {
			width = "FULL";
		}

		// Uses the same width test as buildZoneGroups. A full-width test zone is closed with a
		// second DIV_END, and any other width is laid out as a lone left-column zone closed with
		// ZONE_LEFT_END and ZONE_LEFT_TERMINATE.
		if ("FULL".equals(width) || "3QTR".equals(width)
				|| "TTRD".equals(width)) {
			String zoneStart = new String(Constants.FULL_ZONE_START, "UTF-8");
			zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
			out.write(zoneStart.getBytes("UTF-8"));
		} else {
			out.write(Constants.ZONE_TABLE_LEFT_START);
			String zoneStart = new String(Constants.ZONE_LEFT_START, "UTF-8");
			zoneStart = zone.addPortalZoneLayoutOptions(zoneStart);
			out.write(zoneStart.getBytes("UTF-8"));
		}
		zone.emit(request, servletConfig.getServletContext(), out, ZoneType.TabPage);
		// Add in the closeout of the containing div
		out.write(Constants.DIV_END);

		if ("FULL".equals(width) || "3QTR".equals(width)
				|| "TTRD".equals(width)) {
			out.write(Constants.DIV_END);
		} else {
			out.write(Constants.ZONE_LEFT_END);
			out.write(Constants.ZONE_LEFT_TERMINATE);
		}

		out.write(Constants.IFRAME_START);
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));
		out.write(Constants.HTML_END);
	}

	/**
	 * Writes the service's data document as XML. When DataHelper throws DataException, the
	 * exception's server message document is written instead, so the reply is XML either way.
	 */
	public void emitRaw() throws ServletException, IOException {

		response.setContentType("text/xml; charset=UTF-8");
		String service = ServletHelper.getService(request);
		Document doc;

		try {
			doc = DataHelper.getDataDocument(service, request);
		} catch (DataException e) {
			doc = e.getServerMessage();
		}
		XMLWriter writer = new XMLWriter(out);
		writer.write(doc);
		writer.close();
	}

	/**
	 * Answers with a while(1);-prefixed object whose contents field holds the saved-searches array
	 * for this user, portal and zone. The portal code comes from the portalCd parameter, not from
	 * portalCode.
	 */
	public void emitSavedSearches(String zoneCd) throws IOException {
		response.setContentType("application/x-www-form-urlencoded; charset=UTF-8");

		UserZone userZone = new UserZone();

		String thisPortalCode = request.getParameter(PORTAL_NAME_REQUEST_PARAMETER);

		userZone.initialize(zoneCd, this.requestContext, thisPortalCode);
		// Clear the cached zone preferences so the saved searches are read again
		UserZonePreferencesCache.clearUserZonePreferences(requestContext.getUserId(), thisPortalCode, zoneCd);
		out.write(("while(1);{\"resultCode\" : \"\", \"contents\" : "
				+ userZone.getSavedSearchesArrayString(this.requestContext.getUserId(), thisPortalCode, zoneCd) + "}").getBytes("UTF-8"));

	}

	/**
	 * The "(null)" name is the marker that getHTMLStart checks before writing portal options. The
	 * document has no zone children, so computeZones returns an empty list for it.
	 */
	private Document getEmptyPortalDoc() {
		Document doc = Dom4JHelper.createDocument("portal");
		doc.getRootElement().addAttribute("name", "(null)");
		return doc;
	}

	/**
	 * Writes the portal page head in a fixed order: doctype, html tag with language direction and
	 * locale, stylesheet, script includes, the zone count after PORTAL_SCRIPTS_START, refresh
	 * periods when there are zones, portal options when a real portal code is set, and the MO/key
	 * object. The MO/key object is always written, as {} when nothing was found.
	 */
	private void getHTMLStart(OutputStream out, int noOfZones, List<UserZone> zones) throws IOException {
		IRequestContext context = ServletHelper.getRequestContext(request);
		try {
			out.write(Constants.DOCTYPE_UTF8);
			out.write(("<html dir=\"" + context.getLanguageDir() + "\" lang=\"" + context.getLocale() + "\">\n").getBytes("UTF-8"));
			out.write(Constants.HEAD_START_WITH_STYLESHEET_UTF8);

			out.write("href=\"cisDisabled.css\"/>\n".getBytes("UTF-8"));
			out.write(Constants.EXTERNAL_JS_UTF8);
			out.write(Constants.JAVASCRIPT_INCLUDE_FILES_UTF8);
			out.write(Constants.PORTAL_SCRIPTS_START_UTF8);
			out.write((noOfZones + ";\n").getBytes("UTF-8"));

			if (zones != null && zones.size() > 0) {
				out.write(addRefreshPeriodList(zones).getBytes("UTF-8"));
			}

			if (getPortalCode() != null && !getPortalCode().equals("(null)")) {
				out.write(("var portalOptions=" + PortalOptionWebCache.getPortalOptionInfo(getPortalCode()) + ";").getBytes("UTF-8"));
			}

			// Place holders for the MO and key values of the current page
			out.write(getJSONRepresentation(getMOAndKeys()).getBytes());
			// Push the MO and key values, if available
			out.write("pushMOAndKeysIfAvailable();".getBytes());
			out.write(Constants.SCRIPT_END_UTF8);

			out.write(Constants.HEAD_END_UTF8);
		} catch (UnsupportedEncodingException e) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Unable to convert portal HTML constants to UTF-8", this.requestContext);
		}
	}

	/**
	 * Both key and value go through asJSON and are quoted, so every value is emitted as a JSON
	 * string.
	 */
	private String getJSONKeyValue(String key, String value) {

		return "\"" + WebStringUtilities.asJSON(key) + "\":\"" + WebStringUtilities.asJSON(value) + "\"";

	}

	/**
	 * Builds a JavaScript assignment of the given map as a JSON object.
	 * 
	 * @param keyValues
	 * @return the script statement
	 */
	private String getJSONRepresentation(Map<String, String> keyValues) {
		// Example: {MAINT_OBJ_CD=ACCT} gives var portalMOAndKeys = {"MAINT_OBJ_CD":"ACCT"};. A
		// null map gives an empty object. Key order follows the map's iteration order.
		StringBuilder jsonRepresentation = new StringBuilder();
		jsonRepresentation.append("var portalMOAndKeys = {");
		boolean first = true;
		if (null != keyValues) {
			for (String key : keyValues.keySet()) {
				if (!first) {
					jsonRepresentation.append(",");
				}
				first = false;
				String value = keyValues.get(key);
				jsonRepresentation.append(getJSONKeyValue(key, value));
			}
		}
		jsonRepresentation.append("};");

		return jsonRepresentation.toString();
	}

	/**
	 * Returns the cached map when present. Otherwise it reads F1GETMOANDKEYS with the
	 * portalNavigationKey parameter and stores MAINT_OBJ_CD and PK_FLD_NAME1..5. For each
	 * non-blank key field name, it also stores that request parameter's value under the matching
	 * PK_VALUEn.
	 */
	private Map<String, String> getMOAndKeys() {

		// Return our cached value if we have it.
		if (null != portalMOAndKeys) {
			return portalMOAndKeys;
		}
		// The field is assigned before the early returns, so a missing key, a failed read or a
		// blank MO also leaves an empty map cached for the rest of this request.
		portalMOAndKeys = new HashMap<String, String>();
		String navigationKey = request.getParameter("portalNavigationKey");

		if (StringUtilities.isBlankOrNull(navigationKey)) {
			return portalMOAndKeys;
		}

		IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
		pageHeader.put("NAVIGATION_KEY", navigationKey);
		IPageBody pageBody = null;

		try {
			// Any exception from the read is logged as a warning rather than rethrown, so page
			// rendering continues without MO values.
			pageBody = ServiceDispatcherFactory.getServiceDispatcher().read("F1GETMOANDKEYS", pageHeader, this.requestContext);
		} catch (Exception e) {
			logger.warn(
					"MO and PK1-5 would not be populated as the MO cannot be uniquely identified for navigation key [" + navigationKey
							+ "] due to " + e.getMessage());
			return portalMOAndKeys;
		}

		// If the MAINT_OBJ_CD is blank, exit
		if ("".equals(pageBody.getString("MAINT_OBJ_CD").trim())) {
			logger.warn("MO and PK1-5 would not be populated as the MO cannot be uniquely identified for navigation key [" + navigationKey
					+ "].");
			return portalMOAndKeys;
		}

		List<String> serviceFieldNamesToOutput = new ArrayList<String>();

		serviceFieldNamesToOutput.add("MAINT_OBJ_CD");
		serviceFieldNamesToOutput.add("PK_FLD_NAME1");
		serviceFieldNamesToOutput.add("PK_FLD_NAME2");
		serviceFieldNamesToOutput.add("PK_FLD_NAME3");
		serviceFieldNamesToOutput.add("PK_FLD_NAME4");
		serviceFieldNamesToOutput.add("PK_FLD_NAME5");

		Map<String, String> pkDataElementFieldNameValueSourceTargetMapping = new HashMap<String, String>();
		pkDataElementFieldNameValueSourceTargetMapping.put("PK_FLD_NAME1", "PK_VALUE1");
		pkDataElementFieldNameValueSourceTargetMapping.put("PK_FLD_NAME2", "PK_VALUE2");
		pkDataElementFieldNameValueSourceTargetMapping.put("PK_FLD_NAME3", "PK_VALUE3");
		pkDataElementFieldNameValueSourceTargetMapping.put("PK_FLD_NAME4", "PK_VALUE4");
		pkDataElementFieldNameValueSourceTargetMapping.put("PK_FLD_NAME5", "PK_VALUE5");

		for (String serviceFieldNameToOutput : serviceFieldNamesToOutput) {
			String serviceFieldNameValue = pageBody.getString(serviceFieldNameToOutput);
			portalMOAndKeys.put(serviceFieldNameToOutput, serviceFieldNameValue);
		}

		// Example: if PK_FLD_NAME1 is ACCT_ID and the request carries ACCT_ID=123, then PK_VALUE1
		// becomes 123. The value is null when the parameter is absent.
		for (String pkDataElementFieldName : pkDataElementFieldNameValueSourceTargetMapping.keySet()) {
			String pkFieldName = pageBody.getString(pkDataElementFieldName);
			if (StringUtilities.isBlankOrNull(pkFieldName)) {
				continue;
			}
			String pkFieldValue = request.getParameter(pkFieldName);
			String pkFieldValueDataElementTargetName = pkDataElementFieldNameValueSourceTargetMapping.get(pkDataElementFieldName);
			portalMOAndKeys.put(pkFieldValueDataElementTargetName, pkFieldValue);
		}
		return portalMOAndKeys;
	}

	/**
	 * Example: a zone with sequence id 201 and refresh period 30 adds
	 * refreshPeriodList[201]='30';. The || [] keeps an array the page already defined, while
	 * zoneIntervals is always replaced with an empty array.
	 */
	private String addRefreshPeriodList(List<UserZone> zones) {
		StringBuilder sb = new StringBuilder(" var refreshPeriodList = refreshPeriodList || [];");
		sb.append(" var zoneIntervals = [];");
		for (int i = 0; i < zones.size(); i++) {
			UserZone userZone = zones.get(i);
			sb.append(" refreshPeriodList[");
			sb.append(userZone.getSequenceId());
			sb.append("]='");
			sb.append(userZone.getRefreshPeriod() + "';");
		}
		return sb.toString();
	}

	/**
	 * Builds the popup head: the same doctype, html tag and includes as the portal, then data
	 * explorer scripts and variables with the zone count, and finally the description as the page
	 * title.
	 */
	private void getDataExplorerPopUpHTMLStart(OutputStream out, int noOfZones, String description) throws IOException {
		IRequestContext context = ServletHelper.getRequestContext(request);
		try {
			out.write(Constants.DOCTYPE_UTF8);
			out.write(("<html dir=\"" + context.getLanguageDir() + "\" lang=\"" + context.getLocale() + "\">\n").getBytes("UTF-8"));
			out.write(Constants.HEAD_START_WITH_STYLESHEET_UTF8);

			out.write("href=\"cisDisabled.css\"/>\n".getBytes("UTF-8"));

			out.write(Constants.EXTERNAL_JS_UTF8);
			out.write(Constants.JAVASCRIPT_INCLUDE_FILES_UTF8);

			out.write(Constants.DATA_EXPLORER_SCRIPTS_UTF8);
			out.write(Constants.WC_JS_FILE_UTF8);
			out.write(Constants.DATA_EXPLORER_VARS_UTF8);
			out.write((noOfZones + ";\n").getBytes("UTF-8"));
			out.write(Constants.SCRIPT_END_UTF8);

			out.write(("<title>" + description + "</title>").getBytes("UTF-8"));

			out.write(Constants.HEAD_END_UTF8);
		} catch (UnsupportedEncodingException e) {
			throw LoggedException.raised(logger, "Unable to convert portal HTML constants to UTF-8");
		}
	}

	/**
	 * Builds the dashboard head. It is like the portal head with DASHBOARD_SCRIPTS added, but it
	 * writes no portal options and no MO/key object.
	 */
	private void getDashboardHTMLStart(OutputStream out, int noOfZones, List<UserZone> zones) throws IOException {
		IRequestContext context = ServletHelper.getRequestContext(request);
		try {
			out.write(Constants.DOCTYPE_UTF8);
			out.write(("<html dir=\"" + context.getLanguageDir() + "\" lang=\"" + context.getLocale() + "\">\n").getBytes("UTF-8"));
			out.write(Constants.HEAD_START_WITH_STYLESHEET_UTF8);

			out.write("href=\"cisDisabled.css\"/>\n".getBytes("UTF-8"));
			out.write(Constants.EXTERNAL_JS_UTF8);
			out.write(Constants.JAVASCRIPT_INCLUDE_FILES_UTF8);
			out.write(Constants.DASHBOARD_SCRIPTS_UTF8);

			out.write(Constants.PORTAL_SCRIPTS_START_UTF8);
			out.write((noOfZones + ";\n").getBytes("UTF-8"));
			if (zones != null && zones.size() > 0) {
				out.write(addRefreshPeriodList(zones).getBytes("UTF-8"));
			}
			out.write(Constants.SCRIPT_END_UTF8);
			out.write(Constants.HEAD_END_UTF8);
		} catch (UnsupportedEncodingException e) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Unable to convert portal HTML constants to UTF-8", this.requestContext);
		}
	}

	/**
	 * Builds the multi-query zone named by multiQueryZoneName and emits it as a tab-page
	 * singleton, passing the zoneName parameter through as the selected zone. shouldDisplayZone
	 * returns true for query-filter requests that carry both names.
	 */
	public void emitSelectedQueryZone() throws IOException, ServletException {

		response.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
		ServletContext servletContext = servletConfig.getServletContext();
		String multiQueryZone = request.getParameter(MULTI_QUERY_ZONE_NAME_REQUEST_PARAMETER);
		String selectedZone = request.getParameter(ZONE_NAME_REQUEST_PARAMETER);
		UserZone zone = buildSingleZone(multiQueryZone);
		ZoneType zoneType = ZoneType.TabPage;

		emitSingleton(servletContext, zone, zoneType, selectedZone);

	}

}
