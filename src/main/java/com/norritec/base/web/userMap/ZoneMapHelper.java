/*
 * Builds the HTML for a portal zone's map by choosing which map to show and which object supplies
 * its data, based on the zone's parameters. createHtmlMap constructs an instance, runs initialize,
 * then calls the inherited createUiMap. The overridden retrieveMap, retrieveData and
 * retrieveSchemaInfo hooks read the state set during initialization. Initialization reads the zone
 * code, fetches the zone descriptor, and picks the data object either from a derivation script's
 * results or from DISPLAY_OBJECT. The schema fields, derivation details and results, and the
 * invoke flag are all filled there, so initialize must run before the map is built.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.portal.PortalInfoRepository;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Provides helper methods used by the ZoneMap servlet.
 * 
 */
public class ZoneMapHelper extends AbstractUiMapHelper {

	// mnemonics
	static final String DSS_MNEMONIC = "dss";

	/**
	 * Mnemonic inside DISPLAY_OBJECT; a value of false turns off invoking the display object.
	 */
	static final String SHOULD_INVOKE_OBJECT_MNEMONIC = "shouldinvokeobject";

	/**
	 * Mnemonic in DERIVATION_SCRIPT giving an XPath into the script results; false at that path
	 * also turns off invocation.
	 */
	static final String INVOKE_OBJECT_PATH_MNEMONIC = "shouldinvokeobjectpath";

	static final String BO_MNEMONIC = "bo";

	static final String BS_MNEMONIC = "bs";

	static final String SS_MNEMONIC = "ss";

	/**
	 * Appended to an object mnemonic to form the key holding the XPath to that object's name, e.g.
	 * bo becomes bopath.
	 */
	static final String PATH_MNEMONIC_SUFFIX = "path";

	static final String DSS_ZONE_PARM = "DERIVATION_SCRIPT";
	
	static final String REQUEST_PARM_ZONE_CD = "ZONE_CD";

	private static final String MAP_MNEMONIC = "map";

	private static final String MAP_PATH_MNEMONIC = "mappath";

	/**
	 * Lookup order used by getDerivedObject, so a service script name is tried before a business
	 * service or business object.
	 */
	private static final String[] DERIVATION_OBJECTS = { SS_MNEMONIC,
			BS_MNEMONIC, BO_MNEMONIC, INVOKE_OBJECT_PATH_MNEMONIC };

	private static final String UI_MAP_ZONE_PARM = "UI_MAP";

	private static final String MAP_XSL_ZONE_PARM = "MAP_XSL";

	private static final String DISPLAY_OBJECT_PARM = "DISPLAY_OBJECT";

	private static final String DEFAULT_XSL_URL = "/WEB-INF/xsl/uiMapForDisplay.xsl";

	private static final Logger logger = LoggerFactory.getLogger(ZoneMapHelper.class);

	private AbstractZoneMapDataObject zoneDataObject;

	private String zoneCode;

	private PortalZoneDescriptor descriptor;

	/**
	 * Attributes parsed from DERIVATION_SCRIPT; stays null when that parameter is absent.
	 */
	private Map<String, String> derviationDetails;

	/**
	 * Output of the derivation script, queried by XPath for the object name, the invoke flag and
	 * the map code.
	 */
	private Document derivationResults;

	/**
	 * Set together by initializeZoneDataObjectVariables; both stay null when only input request
	 * data is used.
	 */
	private String schemaName;

	private String schemaType;

	/**
	 * Only a literal false from DISPLAY_OBJECT or the derivation path clears this, and then
	 * retrieveData returns null.
	 */
	private boolean shouldInvokeObject = true;

	/**
	 * Private so that instances come only from createHtmlMap or the test hook, which set up state
	 * before use.
	 */
	private ZoneMapHelper(Map<String, String> requestParms,
			IRequestContext requestContext, ServletContext servletContext) {
		super(requestParms, requestContext, servletContext);
	}

	public static String createHtmlMap(Map<String, String> requestParms,
			IRequestContext requestContext, ServletContext servletContext) {

		ZoneMapHelper me = new ZoneMapHelper(requestParms, requestContext,
				servletContext);
		me.initialize();
		return me.createUiMap();
	}

	private void initialize() {
		zoneCode = getRequestParameters().get(REQUEST_PARM_ZONE_CD);
		// A missing ZONE_CD stops processing with a logged exception before any descriptor lookup.
		if (zoneCode == null) {
			throw LoggedException.raised(logger, "Missing "
					+ REQUEST_PARM_ZONE_CD + " parameter.");
		}
		descriptor = PortalInfoRepository.getPortalZoneInfo(zoneCode);

		initializeZoneDataObject();
	}

	private void initializeZoneDataObject() {

		String derivationScriptParm = descriptor.getParameter(DSS_ZONE_PARM);
		// Without DERIVATION_SCRIPT the data object comes from DISPLAY_OBJECT or from the
		// request's input text.
		if (derivationScriptParm == null) {
			zoneDataObject = getExplicitDisplayObject();
			return;
		}
		derviationDetails = StringUtilities
				.extractZoneParameterAttributes(derivationScriptParm);
		String derivationScriptCode = derviationDetails.get(DSS_MNEMONIC);
		ServiceScriptDataObject dssDataObject = new ServiceScriptDataObject();
		// The derivation script is run at once with the request parameters; its results decide the
		// object type and whether that object is invoked later.
		dssDataObject.initialize(derivationScriptCode,
				"F1SC", descriptor,
				getRequestParameters());
		derivationResults = dssDataObject.invoke(getRequestContext());

		// if a path for whether to invoke the object was specified, obtain the
		// value from the derivation results
		String invokeObjectPath = derviationDetails
				.get(INVOKE_OBJECT_PATH_MNEMONIC);
		if (!StringUtilities.isBlankOrNull(invokeObjectPath)) {
			invokeObjectPath = StringUtilities.stripQuotes(invokeObjectPath);
			Element ioPathElement = (Element) derivationResults
					.getRootElement().selectSingleNode(invokeObjectPath);
			// Only an element whose trimmed text is exactly false disables invocation; a missing
			// element or other text leaves it on.
			if (ioPathElement != null && "false".equals(ioPathElement.getTextTrim())) {
				shouldInvokeObject = false;
			}
		}

		zoneDataObject = getDerivedObject();
	}

	@Override
	protected String retrieveMap() {
		String mapParm = descriptor.getParameter(UI_MAP_ZONE_PARM);

		// With UI_MAP an existing map is used (named directly or found by path); without it a map
		// is generated from the display object's schema through an XSL.
		return mapParm != null ? getMapFromMapZoneParm(mapParm)
				: createMapFromSchema();
	}

	@Override
	protected Document retrieveData() {

		if (!shouldInvokeObject) {
			return null;
		}

		// A null data object, when no derived name was found, also yields no data.
		return zoneDataObject != null ? zoneDataObject
				.invoke(getRequestContext()) : null;
	}

	@Override
	protected Document retrieveSchemaInfo() {
		String myMapCode = getMapCode();
		// A map code recorded by getMapFromMapZoneParm takes precedence, and that map's schema
		// must exist; otherwise the display object's schema name and type are used.
		if (!StringUtilities.isBlankOrNull(myMapCode)) {
			// Query for maps schema
			Document result = retrieveSchemaInfo(myMapCode,
					"F1MP");
			if (result == null) {
				throw LoggedException.raised(logger, "Schema for '" + myMapCode
						+ "' not found.");
			}
			return result;
		}
		return retrieveSchemaInfo(schemaName, schemaType);
	}

	/**
	 * Builds a display object in order to determine the information to display
	 * on the map. If no display object is specified, an
	 * InputRequestDataObject is used to provide to the map text entered on the
	 * main zone only.
	 */
	private AbstractZoneMapDataObject getExplicitDisplayObject() {

		// obtain the derived screen information
		String displayObjectParm = descriptor.getParameter(DISPLAY_OBJECT_PARM);
		// No DISPLAY_OBJECT means the map receives only the request's input text, so no schema
		// name or type is needed.
		if (displayObjectParm == null) {
			AbstractZoneMapDataObject data = new InputRequestDataObject();
			// don't need to worry here about the schema zone or storage zone
			data.initialize(null, null, descriptor, getRequestParameters());
			return data;
		}
		Map<String, String> displayObjectDetails = StringUtilities
				.extractZoneParameterAttributes(displayObjectParm);
		// An empty attribute set is rejected rather than falling back to input data.
		if (displayObjectDetails.isEmpty()) {
			throw LoggedException.raised(logger,
					"Invalid display object specified for zone parameter "
							+ DISPLAY_OBJECT_PARM + " ["
							+ displayObjectParm + "]");
		}

		// get the information for the derived screen
		Set<Map.Entry<String, String>> entries = displayObjectDetails
				.entrySet();
		Iterator<Map.Entry<String, String>> iter = entries.iterator();
		String dataObjectType = "";
		String dataObjectName = "";
		// go through the mnemonics looking for the object type (exclude
		// SHOULD_INVOKE_OBJECT as we will handle that differently)
		while (iter.hasNext()) {

			Map.Entry<String, String> entry = iter.next();
			String mnemonic = entry.getKey();
			String mnemonicValue = entry.getValue().trim();
			if (SHOULD_INVOKE_OBJECT_MNEMONIC.equals(mnemonic)) {
				if ("false".equals(mnemonicValue)) {
					shouldInvokeObject = false;
				}
				continue;
			}

			// Each object mnemonic overwrites the previous one; if none is given, the type stays
			// empty and initializeZoneDataObjectVariables raises an exception.
			if (!SHOULD_INVOKE_OBJECT_MNEMONIC.equals(mnemonic)) {
				dataObjectType = mnemonic;
				dataObjectName = mnemonicValue;
			}
		}

		AbstractZoneMapDataObject data = initializeZoneDataObjectVariables(
				dataObjectType, dataObjectName);
		data.initialize(dataObjectName, schemaType, descriptor,
				getRequestParameters());

		return data;
	}

	/**
	 * Builds the object to be displayed on the map. This is based on the
	 * derivation results and is tied to the object whose name is found at one
	 * of the paths given in the parameters of the derivation script.
	 */
	private AbstractZoneMapDataObject getDerivedObject() {
		String dataObjectName = null;
		String dataObjectType = null;
		// loop through the derivation objects looking for a name value for one
		// of the definitions
		for (int i = 0; i < DERIVATION_OBJECTS.length; i++) {

			dataObjectType = DERIVATION_OBJECTS[i];
			dataObjectName = getDerivedObjectName(dataObjectType);

			// The first type whose path yields a non-blank name wins; e.g. with no sspath but a
			// bspath that finds text, a business service is used.
			if (dataObjectName != null && dataObjectName.trim().length() > 0) {
				break;
			}
		}

		if (dataObjectName == null) {
			return null;
		}

		AbstractZoneMapDataObject data = initializeZoneDataObjectVariables(
				dataObjectType, dataObjectName);

		data.initialize(schemaName, schemaType, descriptor,
				getRequestParameters(), derivationResults);
		return data;
	}

	/**
	 * Records the name as schemaName and maps the mnemonic to a schema type and data object class:
	 * bo to F1BO, bs to F1BS, ss to F1SC; any other value raises an exception.
	 */
	private AbstractZoneMapDataObject initializeZoneDataObjectVariables(
			String dataObjectType, String dataObjectName) {

		// set schemaName
		schemaName = dataObjectName;
		// set schemaType and instantiate correct object
		if (dataObjectType.equals(BO_MNEMONIC)) {
			schemaType = "F1BO";
			return new BusinessObjectDataObject();

		} else if (dataObjectType.equals(BS_MNEMONIC)) {
			schemaType = "F1BS";
			return new BusinessServiceDataObject();
		} else if (dataObjectType.equals(SS_MNEMONIC)) {
			schemaType = "F1SC";
			return new ServiceScriptDataObject();
		} else {
			throw LoggedException.raised(logger,
					"Unable to obtain display object for zone map.");
		}
	}

	private String getDerivedObjectName(String dataObjectType) {
		// Evaluates the XPath stored under the type plus path against the derivation results'
		// root; a missing key or node gives null.
		String pathToName = derviationDetails.get(dataObjectType
				+ PATH_MNEMONIC_SUFFIX);
		if (pathToName == null) {
			return null;
		}
		Element nameElement = (Element) derivationResults.getRootElement()
				.selectSingleNode(pathToName);
		if (nameElement == null) {
			return null;
		}
		return nameElement.getText();
	}

	/**
	 * Create a map from the map schema retrieved.
	 */
	private String createMapFromSchema() {
		// Generating a map needs a schema name and type, which only a display object supplies.
		if (zoneDataObject == null) {
			throw LoggedException.raised(logger,
					"Display object must be specified when using an xsl.");
		}

		// obtain given xsl or use default
		String xslUrl = descriptor.getParameter(MAP_XSL_ZONE_PARM);
		if (xslUrl == null || xslUrl.trim().length() == 0) {
			xslUrl = DEFAULT_XSL_URL;
		}

		// The generated map is fetched by XSL URL and schema name and type; the request context is
		// cast to the concrete RequestContext class.
		String writer = ZoneXSLMapCache.getMap(xslUrl, new SchemaKey(schemaName,
				schemaType), (RequestContext) getRequestContext(), getServletContext());

		return writer;
	}

	private String getMapFromMapZoneParm(String mapParm) {
		Map<String, String> mapParmArgs = StringUtilities
				.extractZoneParameterAttributes(mapParm);
		// Without a derivation script, UI_MAP must name the map through the map mnemonic; with
		// one, it must give mappath, an XPath into the script results.
		if (!isDerivedServiceScript()) {
			String mapCode = mapParmArgs.get(MAP_MNEMONIC);
			if (mapCode == null) {
				throw LoggedException.raised(logger,
						"'map' mnemonic not found for zone '"
								+ descriptor.getName() + "'.");
			}
			setMapCode(mapCode);
			return UserMapCache.getMap("F1MP", mapCode,
					getRequestContext());
		}

		if (zoneDataObject == null) {
			throw LoggedException.raised(logger,
					"Display object must be specified for zone '"
							+ descriptor.getName()
							+ "' when using an xsl.");
		}

		// derive the following from the script results
		String path = mapParmArgs.get(MAP_PATH_MNEMONIC);
		if (path == null) {
			throw LoggedException.raised(logger, "'" + MAP_PATH_MNEMONIC
					+ "' mnemonic not  for zone '" + descriptor.getName()
					+ "'.");
		}

		Element resultElement = (Element) derivationResults.getRootElement()
				.selectSingleNode(path);
		// When the script results have no element at mappath, the map is generated from the schema
		// as if UI_MAP were absent.
		if (resultElement == null) {
			// no map found - dynamically create
			return createMapFromSchema();
		}

		String mapCode = resultElement.getTextTrim();
		// Recording the map code makes retrieveSchemaInfo load that map's schema.
		setMapCode(mapCode);
		return UserMapCache
				.getMap("F1MP", mapCode, getRequestContext());

	}

	private boolean isDerivedServiceScript() {

		return descriptor.getParameter(DSS_ZONE_PARM) != null;
	}

	// for junits --
	protected static AbstractZoneMapDataObject junitGetDerivedObject(
			Map<String, String> requestParms, IRequestContext requestContext,
			ServletContext servletContext, PortalZoneDescriptor aDescriptor) {
		// Test hook skips initialize: the caller supplies the descriptor, and getDerivedObject
		// runs again after initializeZoneDataObject.
		ZoneMapHelper helper = new ZoneMapHelper(requestParms, requestContext,
				servletContext);
		helper.descriptor = aDescriptor;
		helper.initializeZoneDataObject();

		return helper.getDerivedObject();
	}

}
