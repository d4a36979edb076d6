/*
 * Builds the login-time data for the web client as one text of comma-separated JSON properties
 * with no enclosing braces. The sections are navigation key URLs, the service-to-navigation-key
 * map, navigation options, search metadata, installation data, module licenses, the help URL,
 * currencies, global context fields, the HTML whitelist and display icons. read sets the fields
 * out and helpRootURL, then each emit method writes one "name":value property to out through
 * print, printPropertyName, quote and comma. searches is filled by the service navigation section
 * and read by the search section, so that order matters. The protected overloads point out at
 * another stream so a single section can be written elsewhere.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.api.installation.InstallationProductMetadata;
import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ModuleLookup;
import com.norritec.base.api.lookup.UrlLocationLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.common.WriteStream;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.managedContent.ManagedContent;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOptionContext;
import com.norritec.base.domain.common.navigationOption.NavigationOptionContexts;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programLocation.ProgramLocation;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.license.ModuleInfoCache;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.web.common.CurrencyDescriptor;
import com.norritec.base.web.common.CurrencyRepository;
import com.norritec.base.web.common.OptimizedTagHelper;
import com.norritec.base.web.common.WebInstallationDataHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The fields out, searches and helpRootURL are overwritten by each read, so every emit method
 * works on the values set by the current call.
 */
public class SystemLoginInfoHelperService extends SystemLoginInfoHelperService_Gen {

	/*
	 * The data fields in the part of JSON that describes a navigation key
	 */
	private static final String URL_LOCATION_KEY = "urlLocation";
	/**
	 * These keys name the entries of each per-navigation-key info map that emitNavigationInfo
	 * fills and then reads back.
	 */
	private static final String WINDOW_OPTIONS_KEY = "windowOption";
	private static final String URL_KEY = "url";
	/**
	 * Installed products with this customization owner are skipped when choosing the release for
	 * the help URL.
	 */
	private static final String CM_OWNER = "CM";
	private static Logger logger = LoggerFactory.getLogger(SystemLoginInfoHelperService.class);
	/**
	 * Destination of every print; read replaces it with a fresh buffer, and the protected
	 * overloads replace it with the caller's stream.
	 */
	private WriteStream out;
	/**
	 * Service names ending in S, collected by emitServiceNavigationInfo; it is null until that
	 * method has run, so emitSearchInfo depends on running after it.
	 */
	private Set<String> searches;
	/**
	 * Help root taken from the page header; buildOhcHelpUrl substitutes it for $root and falls
	 * back to it when no derived URL exists.
	 */
	private String helpRootURL;

	@Override
	protected DataElement read(PageHeader header) {
		out = new StringBufferStream();
		// Must be assigned before emitLoginInfo, because emitHelpRootURL and buildOhcHelpUrl read
		// this field.
		helpRootURL = header.getString((STRUCTURE.HEADER.HELP_ROOT_URL));
		emitLoginInfo();
		DataElement result = new DataElement();
		result.put(STRUCTURE.F1_SYS_LOGIN_INFO, out.toString());
		return result;
	}

	/**
	 * Sections are separated by single commas with none after the last one, so the caller receives
	 * a property list ready to wrap in braces. emitServiceNavigationInfo has to come before
	 * emitSearchInfo because it fills searches.
	 */
	private void emitLoginInfo() {
		emitNavigationInfo();
		comma();
		emitServiceNavigationInfo();
		comma();
		emitNavigationOptionInfo();
		comma();
		emitSearchInfo();
		comma();
		emitInstallationData();
		comma();
		emitLicenseInfo();
		comma();
		emitHelpRootURL();
		comma();
		emitCurrencyInfo();
		comma();
		emitGlobalContextFields();
		comma();
		emitWhitelistInfo();
		comma();
		emitDisplayIconRefInfo();
		return;
	}

	/**
	 * Description: This method fetches the values from CI_DISP_ICON table.
	 */
	private void emitDisplayIconRefInfo() {

		// Every column is selected, but only the icon code, URL and owner flag of each row are
		// written out.
		long start = logger.infoStart("Retrieving Display Icons Info");
		PreparedStatement statement = createPreparedStatement("SELECT * FROM CI_DISP_ICON",
				getClass().getSimpleName());
		try {
			List<SQLResultRow> list = statement.list();
			printPropertyName("displayIconProfileInfo");
			print("[");
			for (Iterator<SQLResultRow> iter = list.iterator(); iter.hasNext();) {
				SQLResultRow resultRow = iter.next();
				print("{");
				// Only the first property of each object passes false as the last argument,
				// matching the comma layout used by the other sections.
				OptimizedTagHelper.emitProperty(out, resultRow.getString("DISP_ICON_CD"), "DISP_ICON_CD", false);
				OptimizedTagHelper.emitProperty(out, resultRow.getString("URL"), "URL", true);
				OptimizedTagHelper.emitProperty(out, resultRow.getString("OWNER_FLG"), "OWNER_FLG", true);
				print("}");
				if (iter.hasNext()) {
					comma();
				}
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
		}

		print("]");
		logger.infoTime("   done retrieving display icons info", start);

	}

	/**
	 * Writes the separator between JSON properties, objects or array items.
	 */
	private void comma() {
		print(",");

	}

	/**
	 * Description: Emits the help root URL. When a help URL can be derived
	 * from the F1-HelpConfiguration lookup, that URL is emitted instead.
	 */
	private void emitHelpRootURL() {
		// The value is written inside quotes after JSON escaping, so the result is a JSON string
		// property.
		printPropertyName("helpRootURL");
		quote();
		// An empty result, for example when helpRootURL itself is blank or no lookup value is
		// found, makes the plain helpRootURL the emitted value.
		String ohcHelpURL = buildOhcHelpUrl();

		if (StringUtilities.isBlankOrNull(ohcHelpURL)) {
			print(WebStringUtilities.asJSON(helpRootURL));
		} else {
			print(WebStringUtilities.asJSON(ohcHelpURL));
		}

		quote();
	}

	/**
	 * Builds the help URL from the F1-HelpConfiguration extendable lookup
	 * value of the displayed installed product, replacing $root and $version.
	 */
	private String buildOhcHelpUrl() {
		/*
		 * STEP1: Without a helpRootURL no derived URL is returned
		 */
		if (StringUtilities.isBlankOrNull(helpRootURL)) {
			logger.error("helpRootURL is not defined in web spl.properties");
			return "";
		}

		// These start empty so that every path without a match yields "" and the caller falls back
		// to helpRootURL.
		String releaseOwner = "";
		String releaseVersion = "";
		String helpURL = "";

		/*
		 * STEP2: Take the release of the last displayable, non-CM installed
		 * product
		 */
		List<InstallationProductMetadata> products = InstallationProductRepository.getInstalledProducts();
		// The loop never breaks, so the last displayable non-CM product in repository order wins.
		// With products A (displayed, owner X) and then B (displayed, owner CM), A's release and
		// owner are used.
		for (Iterator<InstallationProductMetadata> iter = products.iterator(); iter.hasNext();) {
			InstallationProductMetadata product = iter.next();
			if (product.shouldBeDisplayed() && !CM_OWNER.equals(product.getCustomizationOwner())) {
				releaseVersion = product.getReleaseId();
				releaseOwner = product.getCustomizationOwner();

			}
		}

		/*
		 * STEP3: For the CL owner the application name is used as the lookup
		 * key
		 */
		if ("CL".equals(releaseOwner))  {
			// The property may be absent; a null owner then takes the blank branch below and "" is
			// returned.
			releaseOwner = ApplicationProperties.getNullableProperty("ouaf.environment.appName");
		}

		/*
		 * If releaseOwner is blank or null, help root URL will be opened
		 * 
		 */
		if (StringUtilities.isBlankOrNull(releaseOwner)) {
			// With no owner, helpURL stays "" and the caller uses helpRootURL unchanged.
			logger.error(
					"No display product found in the installed products collection when determining the help URL. Launching the help root URL only.");
		} else {

			/*
			 * STEP4: Read the help configuration from the extendable lookup
			 * value keyed by the release owner
			 */
			BusinessObject_Id businessObjectId = new BusinessObject_Id("F1-HelpConfiguration");
			// The lookup value is identified by the business object F1-HelpConfiguration together
			// with the release owner as its key.
			ExtendedLookupValue_Id helpLookUp = new ExtendedLookupValue_Id(businessObjectId, releaseOwner);

			// getEntity is null when no lookup value exists for this owner, and helpURL then
			// remains "".
			if (null != helpLookUp.getEntity()) {
				/*
				 * STEP5: The business object data area of the lookup value
				 * holds the help URI
				 */
				if (null != helpLookUp.getEntity().getBaseBusinessObjectDataArea()) {
					helpURL = helpLookUp.getEntity().getBaseBusinessObjectDataArea();
				} else {
					logger.error("The Business Object F1-HelpConfiguration does not have Help URI Component for key :"
							+ releaseOwner);
				}
			} else {
				logger.error("The Extendable lookup F1-HelpConfiguration does not have value for key :" + releaseOwner);
			}

			// String.replace substitutes the literal text $root without regular expressions; an
			// empty helpURL stays empty through both substitutions.
			helpURL = helpURL.replace("$root", helpRootURL);
			/*
			 * STEP6: The release version is the first word of the release ID
			 * with dots and V/v removed, in lower case.
			 */

			releaseVersion = StringUtilities.isBlankOrNull(releaseVersion) ? ""
					: releaseVersion.split(" ")[0].replaceAll("\\.|V|v", "").toLowerCase();
			helpURL = helpURL.replaceAll("\\$version", releaseVersion);

		}
		return helpURL;
	}

	/**
	 * Writes a double quote around a string value.
	 */
	private void quote() {
		print("\"");

	}

	/**
	 * Writes only the license section to outStream and then restores the previous stream, so a
	 * later read is unaffected; if the section throws, the restore is skipped.
	 */
	protected void emitLicenseInfo(WriteStream outStream) {
		WriteStream temp = out;
		out = outStream;
		emitLicenseInfo();
		out = temp;

	}

	/**
	 * Each module from ModuleInfoCache becomes an object holding its trimmed code and whether it
	 * is enabled.
	 */
	private void emitLicenseInfo() {
		long start = logger.infoStart("Retrieving License  Info");
		printPropertyName("licenseInfoSpec");
		print("[");

		Iterator<ModuleLookup> iter;
		// Commas go between objects only, based on whether another module follows.
		for (iter = ModuleInfoCache.getAllModules().iterator(); iter.hasNext();) {
			ModuleLookup each = iter.next();
			print("{");
			OptimizedTagHelper.emitProperty(out, each.trimmedValue(), "module", false);
			OptimizedTagHelper.emitProperty(out, ModuleInfoCache.isModuleEnabled(each), "isEnabled", true);
			print("}");
			if (iter.hasNext()) {
				comma();
			}
		}
		print("]");

		logger.infoTime("   done retrieving License info", start);
	}

	/**
	 * Unlike the license and whitelist overloads, this one does not restore the previous stream,
	 * so out keeps pointing at theOutStream afterwards.
	 */
	protected void emitNavigationInfo(WriteStream theOutStream) {
		out = theOutStream;
		emitNavigationInfo();
	}

	/*
	 * This method used to build file URL from Application Navigation Keys
	 */
	private void emitNavigationInfo() {
		// Entries are gathered in a TreeMap keyed by navigation key, so the output is sorted by
		// key and later add calls replace earlier entries with the same key. The call order below
		// therefore sets precedence: an override row keyed by its overridden key X replaces the
		// normal entry for X.
		long start = logger.infoStart("Retrieving Navigation Info");

		Map<String, Map<String, String>> treemap = new TreeMap<String, Map<String, String>>();
		printPropertyName("navigationInfoSpec");
		print("[");
		try {
			// Normal Metadata references 
			addNormalNavigationKeys(treemap);
			// External Metadata references
			addExternalNavigationKeys(treemap);
			// Help Metadata references
			addHelpNavigationKeys(treemap);
			// Overriding Metadata references
			addOverrideNavigationKeys(treemap);
			// Overriding External Metadata references
			addOverridenExternalNavigationKeys(treemap);
			// Overriding Help Metadata references
			addOverriddenHelpNavigationKeys(treemap);

			// Raw iterator with an unchecked cast; each entry pairs a navigation key with its url,
			// windowOption and urlLocation values.
			for (@SuppressWarnings("rawtypes")
			Iterator iter = treemap.entrySet().iterator(); iter.hasNext();) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Map<String, String>> each = (Map.Entry<String, Map<String, String>>) iter.next();
				String key = each.getKey();
				Map<String, String> info = each.getValue();
				print("{");

				OptimizedTagHelper.emitProperty(out, key, "navigationKey", false);
				// Property names equal the info map keys except for navigationKey, which comes
				// from the map key.
				OptimizedTagHelper.emitProperty(out, info.get(URL_KEY), "url", true);
				OptimizedTagHelper.emitProperty(out, info.get(WINDOW_OPTIONS_KEY), "windowOption", true);
				// Override-system entries store "", which is not SYST, so those objects carry an
				// empty locationFlag property.
				String locationFlag = info.get(URL_LOCATION_KEY);
				// the location flag is only emitted for non-system locations
				if (!locationFlag.equals("SYST")) {
					// The comma is written first because windowOption was the last property
					// printed.
					comma();
					printPropertyName("locationFlag");
					quote();
					print(locationFlag);
					quote();
				}
				print("}");

				if (iter.hasNext()) {
					comma();
				}
			}
		} catch (Exception e) {
			// Any failure while querying or building URLs is logged and rethrown, leaving the
			// output partially written.
			throw LoggedException.wrap(logger, "Error retrieving Navigation Info", e);
		}
		print("]");
		logger.infoTime("   done retrieving navigation info", start);
	}

	/**
	 * Description: This method finds out the Metadata references which have
	 * been overridden for External entries
	 * 
	 * @param treemap
	 */
	private void addOverridenExternalNavigationKeys(Map<String, Map<String, String>> treemap) {
		// Override-external references whose target is an external key are stored under the target
		// key. This replaces or fills the target's entry with the override URL and an EXTERNAL
		// location.
		List<MetaDataUserInterfaceReference> extOverriddenNavKeys = getExtOverriddenNavKeys();
		for (Iterator<MetaDataUserInterfaceReference> iter = extOverriddenNavKeys.iterator(); iter.hasNext();) {
			MetaDataUserInterfaceReference mdUI = iter.next();
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, mdUI.getOverrideUrl().trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			info.put(URL_LOCATION_KEY, UrlLocationLookup.constants.EXTERNAL.trimmedValue());
			// key by the overridden meta data id.
			treemap.put(mdUI.getOverriddenNavigationKeyId().getTrimmedValue(), info);
		}

	}

	/**
	 * Description: This method finds out the Metadata references which have
	 * been overridden for help entries in framework.
	 * 
	 * @param treemap
	 */
	private void addOverriddenHelpNavigationKeys(Map<String, Map<String, String>> treemap) {
		// Same as the external override step, but for targets whose location is help; the entry
		// keeps the HELP location.
		List<MetaDataUserInterfaceReference> extOverriddenNavKeys = getOverriddenHelpNavKeys();
		for (Iterator<MetaDataUserInterfaceReference> iter = extOverriddenNavKeys.iterator(); iter.hasNext();) {
			MetaDataUserInterfaceReference mdUI = iter.next();
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, mdUI.getOverrideUrl().trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			info.put(URL_LOCATION_KEY, UrlLocationLookup.constants.HELP.trimmedValue());
			// key by the overridden meta data id.
			treemap.put(mdUI.getOverriddenNavigationKeyId().getTrimmedValue(), info);
		}

	}

	/**
	 * Description: This method finds out the Metadata references which have
	 * been overridden
	 * 
	 * @param treemap
	 */
	private void addOverrideNavigationKeys(Map<String, Map<String, String>> treemap) {
		// Override-system references that name a non-blank overridden key get a URL built from
		// their program component. They are stored under the overridden key, after the normal
		// keys, so they take that key's place.
		List<QueryResultRow> overriddenNavKeys = getOverriddenNavKeys();
		MetaDataUserInterfaceReference mdUI = null;
		ProgramComponent pc = null;
		for (Iterator<QueryResultRow> iter = overriddenNavKeys.iterator(); iter.hasNext();) {
			QueryResultRow row = iter.next();
			// Rows hold the two aliases registered in getOverriddenNavKeys and are cast here,
			// whereas addNormalNavigationKeys uses the typed getEntity.
			mdUI = (MetaDataUserInterfaceReference) row.get("uiRef");
			pc = (ProgramComponent) row.get("pcom");
			String programComponentName = pc.getProgramComponentName();
			String urlPath = buildUrlPath(pc);
			String fileExtension = pc.getTemplate().getSourceType().getFileExtension();
			// Example: urlPath "/cm/ui", component "myPage" and extension "jsp" give
			// "/cm/ui/myPage.jsp".
			String url = urlPath + "/" + programComponentName + "." + fileExtension;
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, url.trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			// An empty location is written out by emitNavigationInfo as an empty locationFlag.
			info.put(URL_LOCATION_KEY, "");
			// key by the overridden meta data id.
			treemap.put(mdUI.getOverriddenNavigationKeyId().getTrimmedValue(), info);
		}

	}

	/**
	 * For a non-base owner, the lower-cased owner code is prefixed to the location's URL path
	 * unless the path already starts with it. Owner CM with path "/ui" gives "/cm/ui", while
	 * "/cm/ui" is returned unchanged. Locale.ENGLISH keeps the lowercasing independent of the
	 * server's default locale.
	 */
	private String buildUrlPath(ProgramComponent pc) {
		ProgramLocation location = pc.getLocation(); // this comes from the program
											// component not the record.
		CustomizationOwnerLookup locationOwner = location.getCustomizationOwner();
		String urlPath = location.getUrlPath().trim();
		if (!locationOwner.isBase()) {
			String ownerPrefix = "/" + locationOwner.trimmedValue().toLowerCase(Locale.ENGLISH);
			if (!urlPath.startsWith(ownerPrefix)) {
				urlPath = ownerPrefix + urlPath;
			}
		}
		return urlPath;
	}

	/**
	 * Description: This method adds all the external navigation keys mapped to
	 * the map.
	 * 
	 * @param treemap
	 */
	private void addExternalNavigationKeys(Map<String, Map<String, String>> treemap) {
		// External references link to their stored override URL instead of a program component
		// path and are keyed by their own id.
		List<MetaDataUserInterfaceReference> externalNavKeys = getExternalNavKeys();
		for (Iterator<MetaDataUserInterfaceReference> iter = externalNavKeys.iterator(); iter.hasNext();) {
			MetaDataUserInterfaceReference mdUI = iter.next();
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, mdUI.getOverrideUrl().trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			info.put(URL_LOCATION_KEY, UrlLocationLookup.constants.EXTERNAL.trimmedValue());
			treemap.put(mdUI.getId().getTrimmedValue(), info);
		}
	}

	/**
	 * Description: Adds framework related help entries to the map.
	 * 
	 * @param treemap
	 */
	private void addHelpNavigationKeys(Map<String, Map<String, String>> treemap) {
		// Help references are handled like external ones but are marked with the HELP location.
		List<MetaDataUserInterfaceReference> externalNavKeys = getHelpNavKeys();
		for (Iterator<MetaDataUserInterfaceReference> iter = externalNavKeys.iterator(); iter.hasNext();) {
			MetaDataUserInterfaceReference mdUI = iter.next();
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, mdUI.getOverrideUrl().trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			info.put(URL_LOCATION_KEY, UrlLocationLookup.constants.HELP.trimmedValue());
			treemap.put(mdUI.getId().getTrimmedValue(), info);
		}
	}

	/**
	 * Description: Adds the system navigation keys with the URL of their
	 * program component.
	 * 
	 * @param treemap
	 */
	private void addNormalNavigationKeys(Map<String, Map<String, String>> treemap) {
		// System and override-system references joined to their program components; the URL is
		// path, component name and template file extension, as in the override step.
		MetaDataUserInterfaceReference mdUI = null;
		ProgramComponent pc = null;
		for (QueryResultRow queryObject : getNavKeys()) {
			mdUI = queryObject.getEntity("uiRef", MetaDataUserInterfaceReference.class);
			pc = queryObject.getEntity("pcom", ProgramComponent.class);
			String programComponentName = pc.getProgramComponentName();
			String urlPath = buildUrlPath(pc);
			String fileExtension = pc.getTemplate().getSourceType().getFileExtension();
			String url = urlPath + "/" + programComponentName + "." + fileExtension;
			Map<String, String> info = new HashMap<String, String>();
			info.put(URL_KEY, url.trim());
			info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
			// The location comes from the reference itself, so it is either the system or the
			// override-system code allowed by getNavKeys.
			info.put(URL_LOCATION_KEY, mdUI.getUrlLocation().trimmedValue());
			treemap.put(mdUI.getId().getTrimmedValue(), info);
		}
	}

	/**
	 * The query pairs each reference with its program component and skips templates whose id
	 * starts with UIX. It keeps only system or override-system locations and drops any reference
	 * that another override-system reference points at. The two named results are the aliases read
	 * by getEntity.
	 */
	private List<QueryResultRow> getNavKeys() {

		// url location must be in system, ovrdsystem
		// if there is a ovrd_system md reference overridding this one, don't use this one.
		Query<QueryResultRow> query = createQuery(
				"from MetaDataUserInterfaceReference as uiRef, " + " ProgramComponent as pcom"
						+ " where uiRef.programComponentId  = pcom.id " + "and pcom.template.id not like 'UIX%' "
						+ "and uiRef.urlLocation in (:urlType,:ovrdType) "
						+ "and not exists (from MetaDataUserInterfaceReference as uiRef2 "
						+ "where uiRef2.overriddenNavigationKeyId = uiRef.id "
						+ "and uiRef2.urlLocation = :ovrdType)",
				getClass().getSimpleName());
		query.bindLookup("urlType", UrlLocationLookup.constants.SYSTEM);
		query.bindLookup("ovrdType", UrlLocationLookup.constants.OVERRIDE_SYSTEM);
		query.addResult("uiRef", "uiRef");
		query.addResult("pcom", "pcom");
		return query.list();
	}

	private List<MetaDataUserInterfaceReference> getExternalNavKeys() {

		return getNonSystemNavKeys(UrlLocationLookup.constants.EXTERNAL);

	}

	private List<MetaDataUserInterfaceReference> getHelpNavKeys() {

		return getNonSystemNavKeys(UrlLocationLookup.constants.HELP);
	}

	/**
	 * Selects references of baseType, plus override-external references whose target has baseType,
	 * minus any reference that an override-external reference points at. Example: external E
	 * overridden by O gives O but not E. Help and external overrides both use the
	 * override-external code.
	 */
	private List<MetaDataUserInterfaceReference> getNonSystemNavKeys(UrlLocationLookup baseType) {

		// url location =base type if there is no override, or ovrd base type if theres is an override and the base type exists
		// if there is a ovrd_ext md reference overridding this one, don't use this one.
		Query<MetaDataUserInterfaceReference> query = createQuery(
				"from MetaDataUserInterfaceReference as uiRef where " + "(uiRef.urlLocation = :urlType "
						+ "or (uiRef.urlLocation = :ovrdType "
						+ "and exists (from MetaDataUserInterfaceReference as uiRef3 "
						+ "where uiRef.overriddenNavigationKeyId = uiRef3.id "
						+ "and uiRef3.urlLocation = :urlType)))" + "and not exists (from MetaDataUserInterfaceReference as uiRef2 "
						+ "where uiRef2.overriddenNavigationKeyId = uiRef.id "
						+ "and uiRef2.urlLocation = :ovrdType)",
				getClass().getSimpleName());
		query.bindLookup("urlType", baseType);
		query.bindLookup("ovrdType", UrlLocationLookup.constants.OVERRIDE_EXTERNAL);
		return query.list();

	}

	/**
	 * Override-system references with an overridden key other than a single space, joined to their
	 * program components and again excluding UIX templates.
	 */
	private List<QueryResultRow> getOverriddenNavKeys() {
		Query<QueryResultRow> query = createQuery(
				"from MetaDataUserInterfaceReference as uiRef, " + " ProgramComponent as pcom"
						+ " where uiRef.programComponentId  = pcom.id " + "and pcom.template.id not like 'UIX%' "
						+ "and uiRef.urlLocation = :ovrdType " + "and uiRef.overriddenNavigationKeyId <> ' '",
				getClass().getSimpleName());
		query.bindLookup("ovrdType", UrlLocationLookup.constants.OVERRIDE_SYSTEM);
		query.addResult("uiRef", "uiRef");
		query.addResult("pcom", "pcom");

		return query.list();
	}

	private List<MetaDataUserInterfaceReference> getExtOverriddenNavKeys() {
		return getOverrideExternalNavKeys(UrlLocationLookup.constants.EXTERNAL);
	}

	private List<MetaDataUserInterfaceReference> getOverriddenHelpNavKeys() {
		return getOverrideExternalNavKeys(UrlLocationLookup.constants.HELP);
	}

	/**
	 * Override-external references whose overridden target has location baseType. Such a reference
	 * is also returned by getNonSystemNavKeys under its own id, so it ends up under both its own
	 * key and its target's key.
	 */
	private List<MetaDataUserInterfaceReference> getOverrideExternalNavKeys(UrlLocationLookup baseType) {
		Query<MetaDataUserInterfaceReference> query = createQuery(
				"from MetaDataUserInterfaceReference as uiRef where uiRef.urlLocation = :ovrdType "
						+ "and uiRef.overriddenNavigationKeyId <> ' '"
						+ "and exists (from MetaDataUserInterfaceReference as uiRef2 "
						+ "where uiRef.overriddenNavigationKeyId = uiRef2.id " + "and uiRef2.urlLocation = :urlType)",
				getClass().getSimpleName());
		query.bindLookup("urlType", baseType);
		query.bindLookup("ovrdType", UrlLocationLookup.constants.OVERRIDE_EXTERNAL);
		return query.list();
	}

	/**
	 * Like the navigation overload, this leaves out pointing at theOutStream after it returns.
	 */
	protected void emitNavigationOptionInfo(WriteStream theOutStream) {
		out = theOutStream;
		emitNavigationOptionInfo();
	}

	/**
	 * Each option becomes an object with its fields and, when it has contexts, a navContexts array
	 * of field name and key-field flag pairs.
	 */
	private void emitNavigationOptionInfo() {
		long start = logger.infoStart("Retrieving Navigation Options");
		printPropertyName("navOptionSpec");
		print("[");

		try {
			Set<QueryResultRow> navigationOptions = getNavigationOptions();
			for (Iterator<QueryResultRow> iter = navigationOptions.iterator(); iter.hasNext();) {
				QueryResultRow row = iter.next();
				NavigationOption each = (NavigationOption) row.get("navOption");
				print("{");
				Map<String, Serializable> navInfo = getNavInfoAsMap(each);
				// The returned flag decides whether a comma is needed before navContexts, so an
				// option with an empty body still produces valid JSON.
				boolean needComma = OptimizedTagHelper.emitBody(out, navInfo);
				NavigationOptionContexts navContexts = each.getContexts();
				if (navContexts.size() > 0) {
					if (needComma) {
						comma();
					}
					printPropertyName("navContexts");
					print("[");
					emitNavContexts(out, navContexts);
					print("]");
				}
				print("}");
				if (iter.hasNext()) {
					comma();
				}
			}
			// The closing bracket and the timing log are reached only on success; any exception is
			// wrapped and rethrown below.
			out.print("]");

			logger.infoTime("  done retrieving Navigation Options", start);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error retrieving Navigation Options", e);
		}
	}

	/**
	 * A TreeMap emits the properties in alphabetical order. Absent ids become "", and attachment
	 * is "true" or "" depending on the option type.
	 */
	private Map<String, Serializable> getNavInfoAsMap(NavigationOption each) {
		Map<String, Serializable> navInfo = new TreeMap<String, Serializable>();
		navInfo.put("navOptionCode", each.getId().getTrimmedValue());
		MetaDataUserInterfaceReference_Id searchNavKey = each.getSearchNavigationKeyId();
		navInfo.put("searchNavKey", searchNavKey != null ? searchNavKey.getTrimmedValue() : "");
		MetaDataUserInterfaceReference targetNavigationKey = each.fetchTargetNavigationKey();
		// The target is fetched as an entity, so a missing target yields "" instead of a dangling
		// id.
		MetaDataUserInterfaceReference_Id targetNavKeyId = targetNavigationKey != null ? targetNavigationKey.getId()
				: null;
		navInfo.put("targetNavKey", targetNavKeyId != null ? targetNavKeyId.getTrimmedValue() : "");
		MetaDataUserInterfaceReference_Id tabPageNavKey = each.getTabPageNavigationKeyId();
		navInfo.put("tabPageNavKey", tabPageNavKey != null ? tabPageNavKey.getTrimmedValue() : "");
		navInfo.put("searchTypeFlag", each.getSearchType().trimmedValue());
		navInfo.put("navModeFlag", each.getNavigationMode().trimmedValue());
		Script_Id scriptId = each.getScriptId();
		navInfo.put("scriptCode", scriptId != null ? scriptId.getTrimmedValue() : "");
		navInfo.put("searchGroup", each.getSearchGroup().trim());
		navInfo.put("attachment", each.getNavigationOptionType().isAttachment() ? "true" : "");
		ContentZone_Id multiQueryZone = each.getMultiQueryZoneCodeId();
		navInfo.put("multiQueryZone", multiQueryZone != null ? multiQueryZone.getIdValue() : "");
		ContentZone_Id subQueryZone = each.getSubQueryZoneCodeId();
		navInfo.put("subQueryZone", subQueryZone != null ? subQueryZone.getIdValue() : "");
		return navInfo;
	}

	/**
	 * The left join fetch loads contexts with each option. Copying into a LinkedHashSet keeps the
	 * query's order by option code and drops rows that compare equal.
	 */
	protected Set<QueryResultRow> getNavigationOptions() {
		Query<QueryResultRow> query = createQuery("from NavigationOption option left join fetch option.contexts",
				getClass().getSimpleName());
		query.addResult("navOptionCode", "option.id");
		query.addResult("navOption", "option");
		query.orderBy("navOptionCode");
		List<QueryResultRow> list = query.list();
		Set<QueryResultRow> set = new LinkedHashSet<QueryResultRow>(list);
		return set;
	}

	/**
	 * Braces and commas go through print to out while the body goes to theOutStream; the only
	 * caller passes out, so both go to the same stream.
	 */
	private void emitNavContexts(WriteStream theOutStream, NavigationOptionContexts navContexts) {
		for (Iterator iter = navContexts.iterator(); iter.hasNext();) {
			NavigationOptionContext each = (NavigationOptionContext) iter.next();
			print("{");
			Map<String, Serializable> contextInfo = new TreeMap<String, Serializable>();
			// The context's field id is emitted as fieldName, sorted before keyField by the
			// TreeMap.
			contextInfo.put("fieldName", (each.fetchIdField().getId().getTrimmedValue()));
			contextInfo.put("keyField", each.getIsKeyField());
			OptimizedTagHelper.emitBody(theOutStream, contextInfo);
			print("}");

			if (iter.hasNext()) {
				comma();
			}
		}
	}

	/**
	 * Services in searches without metadata are first removed through the iterator, which avoids a
	 * ConcurrentModificationException. The remaining ones are then emitted with their criteria,
	 * criteria extract fields and returned fields.
	 */
	private void emitSearchInfo() {
		long start = logger.infoStart("Retrieving Search info");
		printPropertyName("searchInfoSpec");
		print("[");
		/*
		 * If the searches have been cleared from cache, don't include them in
		 * the start up data. They will get recreated when this method is
		 * called, but they will not be returned.
		 */
		for (Iterator<String> selectIterator = searches.iterator(); selectIterator.hasNext();) {
			String service = selectIterator.next();
			SearchField metaInfo = (SearchField) MetaInformationRepository.safelyGetMetaInformation(service);
			if (metaInfo == null) {
				selectIterator.remove();
			}
		}
		for (Iterator<String> iterator = searches.iterator(); iterator.hasNext();) {
			String service = iterator.next();
			// The metadata is looked up again; the first pass only removed the names for which
			// this lookup returned null.
			SearchField metaInfo = (SearchField) MetaInformationRepository.safelyGetMetaInformation(service);
			print("{");
			printPropertyName("service");
			quote();
			print(service);
			quote();
			comma();
			printPropertyName("criteria");
			print("{");
			// Prints the criteria properties and returns the names of header fields flagged as
			// criteria extracts, which are written as their own array next.
			List<String> criteriaExtractFields = emitSearchCriterias(metaInfo);

			// Closes the criteria object and adds the comma before the next property in one write.
			print("},");
			printPropertyName("criteriaExtractFields");
			print("[");
			emitSearchCriteriaExtracts(criteriaExtractFields);
			print("],");
			printPropertyName("returnedFields");
			print("[");
			emitSearchReturnFields(metaInfo);
			print("]}");

			if (iterator.hasNext())
				comma();
		}

		print("]");

		logger.infoTime("  done retrieving Search Info", start);
	}

	/**
	 * Lists the names of body fields flagged as returned. isFirst decides the comma because
	 * skipped fields make hasNext unreliable. With fields A (returned), B (not) and C (returned),
	 * the output is "A","C".
	 */
	private void emitSearchReturnFields(SearchField metaInfo) {
		ListBodyField body = metaInfo.getBody();
		Iterator bodyIterator = body.singletonIterator();
		boolean isFirst = true;
		while (bodyIterator.hasNext()) {
			SingletonField bodyField = (SingletonField) bodyIterator.next();
			if (!bodyField.isReturn())
				continue;
			if (isFirst)
				isFirst = false;
			else
				comma();

			String name = bodyField.getName();

			quote();
			print(name);
			quote();

		}
	}

	/**
	 * Writes the names as a quoted, comma-separated list; an empty list leaves the array empty.
	 */
	private void emitSearchCriteriaExtracts(List<String> criteriaExtractFields) {
		for (Iterator<String> extractIterator = criteriaExtractFields.iterator(); extractIterator.hasNext();) {
			String name = extractIterator.next();
			quote();
			print(name);
			quote();
			if (extractIterator.hasNext())
				comma();
		}
	}

	/**
	 * Each header field becomes "name":"criteriaGroup" inside the criteria object. Field X in
	 * group 1 flagged as an extract adds "X":"1" and puts X in the returned list.
	 */
	private List<String> emitSearchCriterias(SearchField metaInfo) {
		List<String> criteriaExtractFields = new ArrayList<String>();
		for (Iterator iter = metaInfo.getHeader().singletonIterator(); iter.hasNext();) {
			SingletonField headerField = (SingletonField) iter.next();
			String name = headerField.getName();
			String criteriaGroup = headerField.getCriteriaGroup();

			if (headerField.isCriteriaExtract())
				criteriaExtractFields.add(name);

			printPropertyName(name);
			quote();
			print(criteriaGroup);
			quote();
			if (iter.hasNext())
				comma();
		}
		return criteriaExtractFields;
	}

	/**
	 * The sorted map gives key order, and each entry becomes an object with navigationKey and
	 * service. searches is rebuilt on every call from services whose names end in S; for example,
	 * XYZ_S is added and XYZ_M is not.
	 */
	private void emitServiceNavigationInfo() {
		SortedMap<String, String> servicesByNavigationKey = ServiceNavigationMapBuilder.Factory.newInstance()
				.getServiceNavigationMap();

		printPropertyName("serviceNavigationInfoSpec");
		print("[");
		searches = new HashSet<String>();
		for (Iterator<Map.Entry<String, String>> iterator = servicesByNavigationKey.entrySet().iterator(); iterator
				.hasNext();) {
			Map.Entry<String, String> entry = iterator.next();
			print("{");
			OptimizedTagHelper.emitBody(out, entry, "navigationKey", "service");
			print("}");

			String service = entry.getValue();
			if (service.endsWith("S")) {
				searches.add(service);
			}
			if (iterator.hasNext())
				comma();
		}

		print("]");
	}

	private void emitInstallationData() {
		// Installation data is written entirely by WebInstallationDataHelper straight to out.
		WebInstallationDataHelper.emitInstallationData(out);
	}

	/**
	 * Each currency has JSON-escaped code and symbol, a quoted position, and scale as an unquoted
	 * number, for example "scale":2.
	 */
	private void emitCurrencyInfo() {
		printPropertyName("currencyInfoSpec");
		print("[");
		for (Iterator<CurrencyDescriptor> iter = CurrencyRepository.getCurrencyDescriptors().iterator(); iter
				.hasNext();) {
			CurrencyDescriptor each = iter.next();
			print("{");
			printPropertyName("currencyCode");
			quote();
			print(WebStringUtilities.asJSON(each.getCurrencyId()));
			quote();
			comma();
			printPropertyName("symbol");
			quote();
			print(WebStringUtilities.asJSON(each.getSymbol()));
			quote();
			comma();
			printPropertyName("position");
			quote();
			print(each.getPosition());
			quote();
			comma();
			printPropertyName("scale");
			print(Integer.toString(each.getScale()));
			print("}");
			if (iter.hasNext())
				comma();
		}
		print("]");
	}

	/**
	 * Writes only the whitelist section to outStream and restores the previous stream afterwards;
	 * an exception skips the restore.
	 */
	protected void emitWhitelistInfo(WriteStream outStream) {
		WriteStream temp = out;
		out = outStream;
		emitWhitelistInfo();
		out = temp;
	}

	/**
	 * Parses managed content F1-HTMLWhiteList as XML and emits one object per tag element, holding
	 * its lower-cased name and the lower-cased names of its attribute children. A tag named A with
	 * attribute HREF gives {"tag":"a","attributes":["href"]}.
	 */
	private void emitWhitelistInfo() {
		printPropertyName("whitelistInfo");
		print("[");
		ManagedContent whitelistObj = new ManagedContent_Id("F1-HTMLWhiteList").getEntity();
		if (whitelistObj == null) {
			// The array is closed before the early return, so missing content still yields a valid
			// empty whitelistInfo array.
			print("]");
			return;
		}
		String whitelist = whitelistObj.getManageContentData();
		try {
			Document doc = Dom4JHelper.parseText(whitelist);
			boolean firstTag = true;
			// firstTag and firstAttr put commas before every item but the first, at both nesting
			// levels.
			for (Element eachWhitelistTag : Dom4JHelper.getElements(doc.getRootElement(), "tag")) {
				if (firstTag) {
					firstTag = false;
				} else {
					comma();
				}
				print("{");
					printPropertyName("tag");
					quote();
					print(WebStringUtilities.asJSON(eachWhitelistTag.attributeValue("name").toLowerCase()));
					quote();
					comma();
					printPropertyName("attributes");
						print("[");
						boolean firstAttr = true;
						for (Element eachWhitelistAttribute : Dom4JHelper.getElements(eachWhitelistTag, "attribute")) {
							if (firstAttr) {
								firstAttr = false;
							} else {
								comma();
							}
							quote();
								print(WebStringUtilities.asJSON(eachWhitelistAttribute.attributeValue("name").toLowerCase()));
							quote();
						}
						print("]");
				print("}");
			}
		} catch (Exception e) {
			// Parse or read errors are logged and rethrown, leaving the output partially written.
			throw LoggedException.wrap(logger, "Error parsing Whitelist contents", e);
		}
		print("]");
	}

	/**
	 * Every write in this class goes through here to the current out stream.
	 */
	private void print(Object object) {
		out.print(object);
	}

	/**
	 * Writes the value name of each global context lookup as a quoted string, in iterator order.
	 */
	private void emitGlobalContextFields() {
		printPropertyName("globalContextFields");
		print("[");
		for (Iterator iter=GlobalContextHelper.fieldNameIterator();iter.hasNext();){
			Lookup lookup = (Lookup) iter.next();
			String fieldName = lookup.getLookupValue().getValueName();
			quote();
			print(fieldName);
			quote();
			if (iter.hasNext()){
				comma();
			}
		}
		print("]");
	}

	/**
	 * Writes "name": with no escaping, so callers pass fixed names or metadata field names.
	 */
	private void printPropertyName(String propertyName) {
		print("\"");
		print(propertyName);
		print("\":");
	}
}
