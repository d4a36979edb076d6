/*
 * Renders portal and dashboard pages as HTML, and single zones, hidden-zone lists and raw service
 * data, from zone preferences posted with the request. One instance holds one request's objects,
 * which initialize stores; every emit method then writes to that stream. A typical emit parses the
 * preferences XML, builds a numbered UserZone per zone element, writes the page head, then wraps
 * each zone in start bytes chosen by its visibility script. Each zone writes its own content, and
 * a DIV_END follows. Visibility runs a service script through the service dispatcher, with inputs
 * taken from the request context or request parameters.
 */
package com.norritec.base.web.portal;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.GlobalContextCache;
import com.norritec.base.web.common.ServiceScriptParameterParser;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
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
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class PortalHelper {

	/**
	 * Offset emitDashboard passes to computeZones, so dashboard zones are numbered 101, 102 and so
	 * on instead of 1, 2 and so on.
	 */
	private static final int DEFAULT_SEQUENCE_ID_OFFSET = 100;	
	private static Logger logger = LoggerFactory.getLogger(PortalHelper.class);

	/**
	 * Both quote constants detect quoted literals, in visibility script code and in script input
	 * values.
	 */
	private static final String SINGLE_QUOTE = "\'";

	private static final String DOUBLE_QUOTE = "\"";

	/**
	 * Parameter name under which a zone descriptor holds its visibility script.
	 */
	private static final String ZONE_VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";

	/**
	 * These fields are set only by initialize and read by every emit method, so initialize must
	 * run before any of them.
	 */
	private HttpServletRequest request;
	private HttpServletResponse response;
	private OutputStream out;
	private ServletConfig servletConfig;
	private RequestContext requestContext;
	/**
	 * Localized label written as the title attribute of the context-menu iframe at the end of each
	 * full page.
	 */
	private String frameName;

	/**
	 * The request context is resolved here once; visibility scripts, zone setup and the dashboard
	 * header all reuse it.
	 */
	public void initialize(HttpServletRequest aRequest, HttpServletResponse aResponse, OutputStream aStream,
			ServletConfig aServletConfig) {
		request = aRequest;
		response = aResponse;
		out = aStream;
		servletConfig = aServletConfig;

		requestContext = ServletHelper.getRequestContext(aRequest);
		// initialize global context menu name
		frameName = FieldLabelRepository.getLabel("$F1_CONTEXT_MENU_NAME", requestContext.getLanguageCode());
	}

	/**
	 * Writes a complete dashboard page. Each zone goes in a full-width wrapper with no left or
	 * right grouping, and zones are numbered from 101.
	 */
	public void emitDashboard() throws IOException, ServletException {
		response.setContentType("text/html; charset=UTF-8");

		String preferencesXML = request.getParameter("preferences");
		Document zoneDoc;
		try {
			zoneDoc = parseZoneXML(preferencesXML);
		}
		catch (DocumentException e) {
			// Malformed preferences fall back to an empty portal document with no zone elements,
			// so the page renders with zero zones.
			zoneDoc = getEmptyPortalDoc();
		}

		List<UserZone> zones = computeZones(zoneDoc, DEFAULT_SEQUENCE_ID_OFFSET);
		// The zone count is written into the head script before any zone markup.
		getDashboardHTMLStart(out, zones.size());
		out.write(Constants.DASHBOARD_BODY);

		emitDashboardHeader(request);

		Iterator<UserZone> iter = zones.iterator();
		while (iter.hasNext()) {
			UserZone userZone = iter.next();
			emitSingleonStart(userZone);
			userZone.emit(request, servletConfig.getServletContext(), out);
			out.write(Constants.DIV_END);
		}
		out.write(Constants.DIV_END);

		// iframe for context menu
		out.write(Constants.IFRAME_START);
		// Completes the iframe tag begun by IFRAME_START with the localized frame title.
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));
		out.write(Constants.HTML_END);
	}

	/**
	 * Writes only zone fragments, with no html head or body, for zones listed in the
	 * contextZoneXML parameter, numbered from 1.
	 */
	public void emitContextZones() throws IOException, ServletException {
		response.setContentType("text/html; charset=UTF-8");

		String preferencesXML = request.getParameter("contextZoneXML");
		Document zoneDoc;
		try {
			zoneDoc = parseZoneXML(preferencesXML);
		}
		catch (DocumentException e) {
			zoneDoc = getEmptyPortalDoc();
		}

		List<UserZone> zones = computeZones(zoneDoc);

		Iterator<UserZone> iter = zones.iterator();
		while (iter.hasNext()) {
			UserZone userZone = iter.next();
			emitSingleonStart(userZone);
			userZone.emit(request, servletConfig.getServletContext(), out);
			out.write(Constants.DIV_END);
		}
	}

	/**
	 * Writes a complete portal page. Full-width zones are emitted alone, and runs of other zones
	 * are emitted as left and right table groups.
	 */
	public void emitPortal() throws IOException, ServletException {
		response.setContentType("text/html;charset=UTF-8");
		String preferencesXML = request.getParameter("preferences");
		Document zoneDoc;
		try {
			zoneDoc = parseZoneXML(preferencesXML);
		}
		catch (DocumentException e) {
			zoneDoc = getEmptyPortalDoc();
		}

		ServletContext servletContext = servletConfig.getServletContext();
		List<UserZone> zones = computeZones(zoneDoc);
		getHTMLStart(out, zones.size());
		out.write(Constants.PORTAL_BODY);

		// buildZoneGroups returns a mixed list, so each entry is dispatched on its type:
		// PortalZoneGroup or UserZone.
		Iterator<Object> iter = buildZoneGroups(zones).iterator();
		while (iter.hasNext()) {
			Object groupOrSingleton = iter.next();
			if (groupOrSingleton instanceof PortalZoneGroup) {
				PortalZoneGroup group = (PortalZoneGroup) groupOrSingleton;
				emitGroup(servletContext, group);
			}
			else {
				UserZone userZone = (UserZone) groupOrSingleton;
				emitSingleton(servletContext, userZone);
			}
		}

		// iframe for context menu
		out.write(Constants.IFRAME_START);
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));
		out.write(Constants.HTML_END);
	}

	private void emitSingleton(ServletContext context, UserZone userZone) throws IOException, ServletException {
		emitSingleonStart(userZone);
		userZone.emit(request, context, out);
		out.write(Constants.DIV_END);
	}

	/**
	 * A zone whose visibility script returns false is still emitted, but with the hidden variant
	 * of the start markup.
	 */
	private void emitSingleonStart(UserZone userZone) throws IOException {
		boolean shouldShowZone = shouldDisplayZone(userZone.getName());
		byte[] zoneStart = shouldShowZone ? Constants.FULL_ZONE_START : Constants.FULL_ZONE_START_HIDDEN;
		out.write(zoneStart);
	}

	/**
	 * Writes a group's left column. The last left zone gets the FINAL start variant, since the
	 * loop checks hasNext after taking each zone. Without right zones the left table is closed
	 * with ZONE_LEFT_TERMINATE.
	 */
	private void emitGroup(ServletContext context, PortalZoneGroup group) throws IOException, ServletException {
		out.write(Constants.ZONE_TABLE_LEFT_START);

		Iterator<UserZone> leftIter = group.leftIterator();
		while (leftIter.hasNext()) {
			UserZone zone = leftIter.next();
			boolean shouldShowZone = shouldDisplayZone(zone.getName());
			if (leftIter.hasNext()) {
				byte[] zoneStart = shouldShowZone ? Constants.ZONE_LEFT_START : Constants.ZONE_LEFT_START_HIDDEN;
				out.write(zoneStart);
			}
			else {
				byte[] zoneStart = shouldShowZone ? Constants.ZONE_LEFT_START_FINAL
						: Constants.ZONE_LEFT_START_FINAL_HIDDEN;
				out.write(zoneStart);
			}
			zone.emit(request, context, out);
			out.write(Constants.DIV_END);
		}
		if (group.hasRightZones()) {
			emitRightZones(context, group);
		}
		else {
			out.write(Constants.ZONE_LEFT_TERMINATE);
		}
	}

	/**
	 * Mirrors the left column for right zones, giving the last zone the FINAL variant and closing
	 * with ZONE_RIGHT_END.
	 */
	private void emitRightZones(ServletContext context, PortalZoneGroup group) throws IOException, ServletException {
		out.write(Constants.ZONE_TABLE_RIGHT_START);

		Iterator<UserZone> rightIter = group.rightIterator();
		while (rightIter.hasNext()) {
			UserZone zone = rightIter.next();
			boolean shouldDisplayZone = shouldDisplayZone(zone.getName());
			if (rightIter.hasNext()) {
				byte[] zoneStart = shouldDisplayZone ? Constants.ZONE_RIGHT_START : Constants.ZONE_RIGHT_START_HIDDEN;
				out.write(zoneStart);
			}
			else {
				byte[] zoneStart = shouldDisplayZone ? Constants.ZONE_RIGHT_START_FINAL
						: Constants.ZONE_RIGHT_START_FINAL_HIDDEN;
				out.write(zoneStart);
			}
			zone.emit(request, context, out);
			out.write(Constants.DIV_END);
		}
		out.write(Constants.ZONE_RIGHT_END);
	}

	/**
	 * Writes only the body of the one zone named by the zoneName and sequenceId request
	 * parameters.
	 */
	public void emitSingleZone() {
		response.setContentType("text/html;charset=UTF-8");
		ServletContext context = servletConfig.getServletContext();
		UserZone zone = buildSingleZone();
		zone.emitBody(request, context, out);
	}

	/**
	 * Writes a JavaScript object whose sequences field lists the 1-based positions of hidden
	 * zones, leaving out the position given in skipZoneSeq. For zones A, B and C with A and C
	 * hidden, it writes '1,3'. A non-numeric skipZoneSeq makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public void emitHiddenZoneSequences() throws Exception {
		String preferencesXML = request.getParameter("preferences");
		String skipZoneSeq = request.getParameter("skipZoneSeq");
		int skipSeq = 0;
		if (StringUtilities.notEmptyOrBlank(skipZoneSeq)) {
			skipSeq = Integer.parseInt(skipZoneSeq);
		}
		Document zoneDoc;
		try {
			zoneDoc = parseZoneXML(preferencesXML);
		}
		catch (DocumentException e) {
			zoneDoc = getEmptyPortalDoc();
		}

		List<Element> zoneElements = zoneDoc.selectNodes("portal/zone");

		// Positions here count from 1 with no offset, matching computeZones(zoneDoc) rather than
		// the dashboard numbering.
		int i = 1;
		String sequences = "";

		Iterator<Element> iter = zoneElements.iterator();
		while (iter.hasNext()) {
			Element zoneElement = iter.next();
			if (skipSeq != i) {
				String zoneName = zoneElement.attributeValue("name");
				if (!shouldDisplayZone(zoneName)) {
					String seq = String.valueOf(i);
					// The string of an int is never blank, so a comma follows every position. The
					// trailing comma is removed after the loop.
					if (StringUtilities.notEmptyOrBlank(seq)) {
						seq += ",";
					}
					sequences += seq;
				}
			}
			i++;
		}

		// Empty means no hidden zones, so there is nothing to trim. Any entry is at least two
		// characters, such as '1,', which becomes '1'.
		if (sequences.length() > 1) {
			sequences = sequences.substring(0, sequences.length() - 1);
		}
		try {
			out.write(("var cdxResponse = {resultCode: '', sequences: '" + sequences + "'}").getBytes());
		}
		catch (IOException e) {
			throw LoggedException.raised(logger, "Unable to write hidden zone sequences to output");
		}
	}

	/**
	 * Writes only the filter area of the zone named in the request, built the same way as
	 * emitSingleZone.
	 */
	public void emitQueryZoneFilters() {
		response.setContentType("text/html;charset=UTF-8");
		UserZone zone = buildSingleZone();
		zone.emitFilterArea(request, servletConfig.getServletContext(), out);
	}

	/**
	 * A FULL zone is added alone and ends the current group. Consecutive zones of any other width
	 * share one PortalZoneGroup. Widths HALF, HALF, FULL, HALF give [group(z1, z2), z3,
	 * group(z4)].
	 */
	protected List<Object> buildZoneGroups(List<UserZone> zones) {
		List<Object> groups = new ArrayList<Object>();
		PortalZoneGroup group = null;

		Iterator<UserZone> iter = zones.iterator();
		while (iter.hasNext()) {
			UserZone zone = iter.next();
			String width = zone.getWidth();
			if ("FULL".equals(width)) {
				groups.add(zone);
				group = null;
			}
			else {
				if (group == null) {
					group = new PortalZoneGroup();
					groups.add(group);
				}
				group.addZone(zone);
			}
		}
		return groups;
	}

	/**
	 * Builds the user zones of the portal document, numbering them from 1.
	 */
	protected List<UserZone> computeZones(Document zoneDoc) {
		return computeZones(zoneDoc, 0);
	}

	/**
	 * Zones come out in document order, sized ahead to the number of zone elements.
	 */
	protected List<UserZone> computeZones(Document zoneDoc, int sequenceIdOffset) {
		List<Element> zoneElements = zoneDoc.selectNodes("portal/zone");
		List<UserZone> userZones = new ArrayList<UserZone>(zoneElements.size());
		addUserZones(zoneElements, userZones, sequenceIdOffset);

		return userZones;
	}

	protected void addUserZones(List<Element> zoneElements, List<UserZone> userZones, int sequenceIdOffset) {
		Iterator<Element> iter = zoneElements.iterator();
		while (iter.hasNext()) {
			Element zoneElement = iter.next();
			// The id is the count so far plus 1 plus the offset. With offset 100, the third zone
			// gets 2 + 1 + 100 = 103.
			int sequenceId = userZones.size() + 1 + sequenceIdOffset;
			UserZone userZone = buildUserZone(zoneElement, sequenceId, sequenceIdOffset);
			userZones.add(userZone);
		}
	}

	/**
	 * Shows the zone when it has no descriptor, no visibility script, or a blank script result.
	 * Otherwise DataExplorerHelper.isTrue decides from the result. Each call runs the script once
	 * through the service dispatcher.
	 */
	private boolean shouldDisplayZone(String zoneName) {
		PortalZoneDescriptor descriptor = PortalInfoRepository.getPortalZoneInfo(zoneName);

		if (descriptor == null) {
			return true;
		}
		String visibilityScript = descriptor.getParameter(ZONE_VISIBILITY_SCRIPT);
		if (StringUtilities.isEmptyOrNull(visibilityScript)) {
			return true;
		}
		ServiceScriptParameterParser ssZoneParm = new ServiceScriptParameterParser(visibilityScript);
		String ssCode = ssZoneParm.getServiceScriptCode();
		// A quoted script code loses its first and last characters, which assumes the code also
		// ends with the quote.
		if (ssCode.startsWith(SINGLE_QUOTE) || ssCode.startsWith(DOUBLE_QUOTE)) {
			ssCode = ssCode.substring(1, ssCode.length() - 1);
		}
		Map<String, String> inputs = populateServerScriptInputParameterValues(ssZoneParm.getVariables());
		String displayZone = ServiceDispatcherFactory.getServiceDispatcher()
				.executeSS(ssCode, inputs, ssZoneParm.getOutputName(), requestContext);
		if (StringUtilities.notEmptyOrBlank(displayZone)) {
			return DataExplorerHelper.isTrue(displayZone);
		}
		return true;
	}

	/**
	 * Resolves script inputs. A quoted value passes on its inner text as a literal, and anything
	 * else is taken as a name and looked up. Only a non-empty lookup result replaces the default
	 * empty string.
	 */
	private Map<String, String> populateServerScriptInputParameterValues(Map<String, String> args) {
		Map<String, String> newMap = new HashMap<String, String>();
		for (Map.Entry<String, String> each : args.entrySet()) {
			String key = each.getKey();
			String value = each.getValue().trim();
			String fieldValue = "";
			if (value.startsWith(SINGLE_QUOTE) || value.startsWith(DOUBLE_QUOTE)) {
				fieldValue = value.substring(1, value.length() - 1);
			}
			else {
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
	 * userId and language match in any letter case and come from the request context. Any other
	 * name is read as a request parameter of the same name.
	 */
	private String getServerScriptInput(String varName) {
		if (varName.equalsIgnoreCase("userId")) {
			return requestContext.getUserId();
		}
		if (varName.equalsIgnoreCase("language")) {
			return requestContext.getLanguageCode();
		}
		return request.getParameter(varName);
	}

	/**
	 * Context zones are numbered from 1 with no offset and are never collapsed.
	 */
	protected void addContextUserZones(List<Element> contextZoneElements, List<UserZone> userZones) {
		Iterator<Element> iter = contextZoneElements.iterator();
		while (iter.hasNext()) {
			Element contextZoneElement = iter.next();
			int sequenceId = userZones.size() + 1;
			UserZone userZone = buildContextUserZone(contextZoneElement, sequenceId);
			userZones.add(userZone);
		}

	}

	/**
	 * expand_N beats collapse_N, and both beat the element's collapsed attribute, where N is the
	 * sequence id. With expand_101=true, zone 101 opens even when collapsed="true". A missing
	 * attribute gives Boolean.valueOf(null), which is false.
	 */
	protected UserZone buildUserZone(Element zoneElement, int sequenceId, int sequenceIdOffset) {
		UserZone userZone = new UserZone();
		String zoneName = zoneElement.attributeValue("name");
		userZone.initialize(zoneName, requestContext);

		boolean forceExpand = "true".equals(request.getParameter("expand_" + sequenceId));
		boolean forceCollapse = "true".equals(request.getParameter("collapse_" + sequenceId));

		boolean collapsed;
		if (forceExpand) {
			collapsed = false;
		}
		else if (forceCollapse) {
			collapsed = true;
		}
		else {
			collapsed = Boolean.valueOf(zoneElement.attributeValue("collapsed"));
		}

		userZone.setCollapsed(collapsed);
		userZone.setSequenceId(Integer.toString(sequenceId));
		userZone.setSequenceIdOffset(sequenceIdOffset);
		return userZone;
	}

	protected UserZone buildContextUserZone(Element contextZoneElement, int sequenceId) {
		UserZone userZone = new UserZone();
		String zoneName = contextZoneElement.attributeValue("name");
		userZone.initialize(zoneName, requestContext);
		userZone.setCollapsed(false);
		userZone.setSequenceId(Integer.toString(sequenceId));
		return userZone;
	}

	/**
	 * The sequence id is taken from the request parameter as is, with no numbering or offset.
	 */
	protected UserZone buildSingleZone() {
		UserZone userZone = new UserZone();
		String zoneName = request.getParameter("zoneName");
		userZone.initialize(zoneName, requestContext);
		userZone.setCollapsed(false);
		userZone.setSequenceId(request.getParameter("sequenceId"));
		return userZone;
	}

	/**
	 * Runs the cached dashboard header XSL over a new document and writes the result to the
	 * output. The document gets one child element per global context field, holding that request
	 * parameter converted to a JavaScript literal, plus language, direction, user and look
	 * parameters.
	 */
	protected void emitDashboardHeader(HttpServletRequest aRequest) throws ServletException {
		Transformer transformer = PortalXSLTemplateCache.getTransformer("/WEB-INF/xsl/dashboardHeader.xsl",
				servletConfig.getServletContext());
		Document doc = DataHelper.newEmptyDocument();
		DocumentSource source = new DocumentSource(doc);
		StreamResult result = new StreamResult(out);

		transformer.setParameter("language", this.requestContext.getLanguageCode());
		transformer.setParameter("languageDir", this.requestContext.getLanguageDir());
		transformer.setParameter("isLTR", this.requestContext.isLanguageLTR());
		transformer.setParameter("userId", this.requestContext.getUserId());
		transformer.setParameter("isFusionLook", ApplicationMode.isFusionLook());

		// Get the root node of the XML document.
		Element root = doc.getRootElement();
		for (String each : GlobalContextCache.getFieldNames()) {
			Element child = root.addElement(each);
			String value = aRequest.getParameter(each);
			child.setText(WebStringUtilities.asJavaScriptLiteral(value));
		}

		try {
			transformer.transform(source, result);
		}
		catch (TransformerException e) {
			logger.error("Unable to transform document", e);
			// A failed transform is logged and rethrown as ServletException, possibly after part
			// of the output has already been written.
			throw new ServletException(e);
		}
	}
	
	/**
	 * Previews a single XSL-driven zone. The template cache is flushed first, so an edited XSL
	 * file is read again. The zone descriptor is built from the service and xslURL request
	 * parameters, handled by XSLZoneHandler.
	 */
	public void emitXSLTest() throws IOException, ServletException {

		// Flushes the XSL template cache
		ContextHolder.getContext().flushCache("PortalXSLTemplateCache");

		// Sets the content type
		response.setContentType("text/html;charset=UTF-8");

		getHTMLStart(out, 1);

		// start of body
		out.write(Constants.PORTAL_BODY);

		// start of zone
		String description = request.getParameter("description");

		// Set zone description
		if (description == null) {
			description = "Test Zone";
		}

		String width = request.getParameter("width");

		if (width == null) {
			width = "FULL";
		}

		// Width defaults to FULL. Any other value uses the left-table layout, and the matching
		// closers are chosen again after the zone is emitted.
		if ("FULL".equals(width)) {
			out.write(Constants.FULL_ZONE_START);
		}
		else {
			out.write(Constants.ZONE_TABLE_LEFT_START);
			out.write(Constants.ZONE_LEFT_START);
		}

		PortalZoneDescriptor descriptor = new PortalZoneDescriptor();
		descriptor.setParameter("SERVICE", request.getParameter("service"));
		descriptor.setParameter("XSLURL", request.getParameter("xslURL"));

		descriptor.setClassName("com.norritec.base.web.portal.XSLZoneHandler");

		UserZone zone = new UserZone();
		zone.setDescriptor(descriptor);
		zone.setDescription(description);

		// Preview zones are numbered from 1, with no dashboard offset.
		zone.setSequenceId("1"); // the first zone starts numbering from 1
		zone.emit(request, servletConfig.getServletContext(), out);

		// close the zone
		out.write(Constants.DIV_END);

		if ("FULL".equals(width)) {
			out.write(Constants.DIV_END);
		}
		else {
			out.write(Constants.ZONE_LEFT_END);
			out.write(Constants.ZONE_LEFT_TERMINATE);
		}

		// iframe for context menu
		out.write(Constants.IFRAME_START);
		out.write(("title=\"" + frameName + "\"").getBytes("UTF-8"));

		// close the body and html
		out.write(Constants.HTML_END);
	}

	/**
	 * Writes the service's data document as XML. On DataException, the server message document
	 * from the exception is written instead, so the caller gets XML either way.
	 */
	public void emitRaw() throws ServletException, IOException {
		response.setContentType("text/xml; charset=UTF-8");
		String service = ServletHelper.getService(request);
		Document doc;
		try {
			doc = DataHelper.getDataDocument(service, request);
		}
		catch (DataException e) {
			doc = e.getServerMessage();
		}
		XMLWriter writer = new XMLWriter(out);
		writer.write(doc);
		writer.close();
	}

	/**
	 * Turns off external general and parameter entities and external DTD loading before parsing. A
	 * SAXException from setting these is wrapped as DocumentException, so callers fall back to the
	 * empty portal document.
	 */
	private static Document parseZoneXML(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		return reader.read(new StringReader(xml));
	}

	/**
	 * The root is portal with no zone children, so the path portal/zone selects nothing and every
	 * caller sees zero zones.
	 */
	private Document getEmptyPortalDoc() {
		Document doc = Dom4JHelper.createDocument("portal");
		doc.getRootElement().addAttribute("name", "(null)");
		return doc;
	}

	/**
	 * Writes the doctype, an html tag with the language direction and locale, a stylesheet link,
	 * and the script includes. The zone count followed by a semicolon completes the script text
	 * begun by PORTAL_SCRIPTS_START.
	 */
	private void getHTMLStart(OutputStream out, int noOfZones) throws IOException {
		RequestContext context = ServletHelper.getRequestContext(request);
		try {
			out.write(Constants.DOCTYPE_UTF8);

			out.write(("<html dir=\"" + context.getLanguageDir() + "\" lang=\"" + context.getLocale() + "\">\n")
					.getBytes("UTF-8"));

			out.write(Constants.HEAD_START_WITH_STYLESHEET_UTF8);
			out.write(("href=\"cisDisabled.css?" + context.getLanguageDir() + "\"/>\n").getBytes("UTF-8"));
			out.write(Constants.STYLE2_UTF8);
			out.write(Constants.EXTERNAL_JS_UTF8);
			out.write(Constants.JAVASCRIPT_INCLUDE_FILES_UTF8);
			out.write(Constants.PORTAL_SCRIPTS_START_UTF8);
			out.write((noOfZones + ";\n").getBytes("UTF-8"));
			out.write(Constants.SCRIPT_END_UTF8);
			out.write(Constants.HEAD_END_UTF8);
		}
		catch (UnsupportedEncodingException e) {
			throw LoggedException.raised(logger, "Unable to convert portal HTML constants to UTF-8");
		}
	}

	/**
	 * Identical to getHTMLStart except that DASHBOARD_SCRIPTS_UTF8 is written before the portal
	 * script start.
	 */
	private void getDashboardHTMLStart(OutputStream out, int noOfZones) throws IOException {
		RequestContext context = ServletHelper.getRequestContext(request);
		try {
			out.write(Constants.DOCTYPE_UTF8);

			out.write(("<html dir=\"" + context.getLanguageDir() + "\" lang=\"" + context.getLocale() + "\">\n")
					.getBytes("UTF-8"));

			out.write(Constants.HEAD_START_WITH_STYLESHEET_UTF8);
			out.write(("href=\"cisDisabled.css?" + context.getLanguageDir() + "\"/>\n").getBytes("UTF-8"));
			out.write(Constants.STYLE2_UTF8);
			out.write(Constants.EXTERNAL_JS_UTF8);
			out.write(Constants.JAVASCRIPT_INCLUDE_FILES_UTF8);
			out.write(Constants.DASHBOARD_SCRIPTS_UTF8);
			out.write(Constants.PORTAL_SCRIPTS_START_UTF8);
			out.write((noOfZones + ";\n").getBytes("UTF-8"));
			out.write(Constants.SCRIPT_END_UTF8);
			out.write(Constants.HEAD_END_UTF8);
		}
		catch (UnsupportedEncodingException e) {
			throw LoggedException.raised(logger, "Unable to convert portal HTML constants to UTF-8");
		}
	}
}
