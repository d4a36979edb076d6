/*
 * Builds one text payload of properties, separated by commas, describing navigation keys, service
 * navigation, navigation options, searches, installation data, license modules, the help root URL,
 * currencies, global context fields and an HTML whitelist, and returns it as the login-info field
 * of the read result. Every emitter writes through the shared out field, which read replaces with
 * a fresh buffer and the protected overloads point at a caller-supplied stream. Section order
 * matters: emitServiceNavigationInfo fills the searches set that emitSearchInfo then filters and
 * prints. Navigation entries come from four queries merged into one sorted map, where a later
 * source replaces an earlier entry with the same key.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ModuleLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.common.WriteStream;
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

public class SystemLoginInfoHelperService extends SystemLoginInfoHelperService_Gen {

  /**
   * Keys of the per-navigation-key info maps; URL_KEY and WINDOW_OPTIONS_KEY double as the
   * property names printed for those values.
   */
  private static final String URL_LOCATION_KEY = "urlLocation";

  private static final String WINDOW_OPTIONS_KEY = "windowOption";

  private static final String URL_KEY = "url";

  private static Logger logger = LoggerFactory.getLogger(SystemLoginInfoHelperService.class);

  /**
   * Target of every print call in this class; read sets it to a new buffer, and the protected
   * overloads redirect it to another stream.
   */
  private WriteStream out;

  /**
   * Service names ending in "S", gathered by emitServiceNavigationInfo and consumed by
   * emitSearchInfo, so that section must run after service navigation or this is still null.
   */
  private Set<String> searches;

  /**
   * Copied from the page header in read and written out by emitHelpRootURL.
   */
  private String helpRootURL;

  @Override
  protected DataElement read(PageHeader header) {
    // A new buffer per call keeps output from an earlier read out of this result.
    out = new StringBufferStream();
    helpRootURL = header.getString(SystemLoginInfoHelperService_Gen.STRUCTURE.HEADER.HELP_ROOT_URL);
    emitLoginInfo();
    DataElement result = new DataElement();
    // The whole payload is returned as a single string field; no enclosing braces are added here.
    result.put(SystemLoginInfoHelperService_Gen.STRUCTURE.F1_SYS_LOGIN_INFO, out.toString());
    return result;
  }

  private void emitLoginInfo() {
    // Sections print in this fixed order with one comma between neighbours;
    // emitServiceNavigationInfo must precede emitSearchInfo because it builds the searches set.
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
  }

  private void comma() {
    print(",");
  }

  private void emitHelpRootURL() {
    printPropertyName("helpRootURL");
    quote();
    // The value is escaped by asJSON and wrapped in quotes, so a null or special-character URL
    // still yields a quoted string.
    print(WebStringUtilities.asJSON(helpRootURL));
    quote();
  }

  private void quote() {
    print("\"");
  }

  protected void emitLicenseInfo(WriteStream outStream) {
    // Saves and restores out so only the license section goes to outStream and the instance's own
    // stream is left as it was.
    WriteStream temp = out;
    out = outStream;
    emitLicenseInfo();
    out = temp;
  }

  private void emitLicenseInfo() {
    long start = logger.infoStart("Retrieving License  Info");
    printPropertyName("licenseInfoSpec");
    print("[");

    // Each module becomes one object with its trimmed name and enabled flag; a comma is printed
    // only while more modules remain, so the array never ends with a trailing comma.
    for (Iterator<ModuleLookup> iter = ModuleInfoCache.getAllModules().iterator(); iter.hasNext();) {
      ModuleLookup each = iter.next();

      print("{");
      OptimizedTagHelper.emitProperty(out, each.trimmedValue(), "module", false);
      OptimizedTagHelper.emitProperty(out, ModuleInfoCache.isModuleEnabled(each), "isEnabled", true);
      print("}"); // END OF MODULE
      if (iter.hasNext()) {
        comma();
      }
    }
    print("]");

    logger.infoTime("   done retrieving License info", start);

  }

  protected void emitNavigationInfo(WriteStream theOutStream) {
    // Unlike the license and whitelist overloads, out is not restored, so later emits on this
    // instance keep writing to theOutStream.
    out = theOutStream;
    emitNavigationInfo();
  }

  private void emitNavigationInfo() {
    long start = logger.infoStart("Retrieving Navigation Info");
    // A TreeMap keeps the output sorted by navigation key, and one key holds at most one entry.
    Map<String, Map<String, String>> treemap = new TreeMap();
    printPropertyName("navigationInfoSpec");
    print("[");
    try {
      // Order matters because each add puts by key: a normal key "K" is later replaced by an OVRS
      // record whose overridden key is "K", and external keys likewise by OVRE records.
      addNormalNavigationKeys(treemap);
      addExternalNavigationKeys(treemap);
      addOverrideNavigationKeys(treemap);
      addOverridenExternalNavigationKeys(treemap);

      for (Iterator iter = treemap.entrySet().iterator(); iter.hasNext();) {
        Map.Entry each = (Map.Entry) iter.next();
        String key = (String) each.getKey();
        Map info = (Map) each.getValue();

        print("{");
        OptimizedTagHelper.emitProperty(out, key, "navigationKey", false);
        OptimizedTagHelper.emitProperty(out, info.get(URL_KEY), URL_KEY, true);
        OptimizedTagHelper.emitProperty(out, info.get(WINDOW_OPTIONS_KEY), WINDOW_OPTIONS_KEY, true);
        String locationFlag = (String) info.get(URL_LOCATION_KEY);

        // Entries whose location is "SYST" omit locationFlag; override entries store "", so they
        // print locationFlag as an empty string.
        if (!locationFlag.equals("SYST")) {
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
      // Any failure is logged and rethrown wrapped, and the array's closing bracket is not
      // printed.
      throw LoggedException.wrap(logger, "Error retrieving Navigation Info", e);
    }
    print("]");
    logger.infoTime("   done retrieving navigation info", start);
  }

  private void addOverridenExternalNavigationKeys(Map<String, Map<String, String>> treemap) {
    List extOverriddenNavKeys = getExtOverriddenNavKeys();
    MetaDataUserInterfaceReference mdUI = null;

    for (Iterator iter = extOverriddenNavKeys.iterator(); iter.hasNext();) {
      mdUI = (MetaDataUserInterfaceReference) iter.next();

      Map<String, String> info = new HashMap<String, String>();
      // External overrides take their URL directly from the record, are marked "EXTN", and are
      // keyed by the key they override so they replace that key's entry.
      info.put(URL_KEY, mdUI.getOverrideUrl().trim());
      info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
      info.put(URL_LOCATION_KEY, "EXTN");
      treemap.put(mdUI.getOverriddenNavigationKeyId().getTrimmedValue(), info);
    }
  }

  private void addOverrideNavigationKeys(Map<String, Map<String, String>> treemap) {
    List overriddenNavKeys = getOverriddenNavKeys();
    MetaDataUserInterfaceReference mdUI = null;
    ProgramComponent pc = null;
    for (Iterator iter = overriddenNavKeys.iterator(); iter.hasNext();) {
      // Each row is an array whose first element is the UI reference and second the program
      // component, matching the order of the query's from clause.
      Object queryObject[] = (Object[]) (Object[]) iter.next();
      mdUI = (MetaDataUserInterfaceReference) queryObject[0];
      pc = (ProgramComponent) queryObject[1];

      String programComponentName = pc.getProgramComponentName();
      String urlPath = buildUrlPath(pc);
      String fileExtension = pc.getTemplate().getSourceType().getFileExtension();

      // For example, a URL path "/ui", component "page" and extension "jsp" give "/ui/page.jsp".
      String url = urlPath + "/" + programComponentName + "." + fileExtension;

      Map<String, String> info = new HashMap<String, String>();
      info.put(URL_KEY, url.trim());
      info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
      // An empty location makes the emitter print locationFlag as "" for these overrides.
      info.put(URL_LOCATION_KEY, "");
      treemap.put(mdUI.getOverriddenNavigationKeyId().getTrimmedValue(), info);
    }
  }

  private String buildUrlPath(ProgramComponent pc) {
    ProgramLocation location = pc.getLocation();

    // Base-owned locations keep their path as stored; other owners get their lowercase owner code
    // prefixed unless the path already starts with it, e.g. owner "AB" and "/ui" give "/ab/ui",
    // while "/ab/ui" is unchanged.
    CustomizationOwnerLookup locationOwner = location.getCustomizationOwner();
    String urlPath = location.getUrlPath().trim();

    if (!locationOwner.isBase()) {

      // Locale.ENGLISH keeps lowercasing independent of the server's default locale.
      String ownerPrefix = "/" + locationOwner.trimmedValue().toLowerCase(Locale.ENGLISH);
      if (!urlPath.startsWith(ownerPrefix)) {
        urlPath = ownerPrefix + urlPath;
      }
    }

    return urlPath;
  }

  private void addExternalNavigationKeys(Map<String, Map<String, String>> treemap) {
    List externalNavKeys = getExternalNavKeys();
    MetaDataUserInterfaceReference mdUI = null;
    for (Iterator iter = externalNavKeys.iterator(); iter.hasNext();) {
      mdUI = (MetaDataUserInterfaceReference) iter.next();

      Map<String, String> info = new HashMap<String, String>();
      info.put(URL_KEY, mdUI.getOverrideUrl().trim());
      info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
      // Unlike the override sources, the location flag comes from the record itself and the entry
      // is keyed by the record's own id.
      info.put(URL_LOCATION_KEY, mdUI.getUrlLocation().trimmedValue());
      treemap.put(mdUI.getId().getTrimmedValue(), info);
    }
  }

  private void addNormalNavigationKeys(Map<String, Map<String, String>> treemap) {
    MetaDataUserInterfaceReference mdUI = null;
    ProgramComponent pc = null;
    for (QueryResultRow queryObject : getNavKeys()) {
      mdUI = (MetaDataUserInterfaceReference) queryObject.getEntity("uiRef", MetaDataUserInterfaceReference.class);
      pc = (ProgramComponent) queryObject.getEntity("pcom", ProgramComponent.class);

      String programComponentName = pc.getProgramComponentName();
      // Built exactly as in addOverrideNavigationKeys, so normal and overriding entries share one
      // URL format.
      String urlPath = buildUrlPath(pc);
      String fileExtension = pc.getTemplate().getSourceType().getFileExtension();

      String url = urlPath + "/" + programComponentName + "." + fileExtension;

      Map<String, String> info = new HashMap<String, String>();
      info.put(URL_KEY, url.trim());
      info.put(WINDOW_OPTIONS_KEY, mdUI.getOpenWindowOptions().trim());
      info.put(URL_LOCATION_KEY, mdUI.getUrlLocation().trimmedValue());
      treemap.put(mdUI.getId().getTrimmedValue(), info);
    }
  }

  private List<QueryResultRow> getNavKeys() {
    // Joins UI references to their program components, leaves out templates whose id starts with
    // "UIX", and keeps only SYST or OVRS keys that no OVRS record overrides; the overriding
    // records arrive later through addOverrideNavigationKeys.
    Query<QueryResultRow> query = createQuery("from MetaDataUserInterfaceReference as uiRef,  " + "ProgramComponent as pcom "
        + "where uiRef.programComponentId  = pcom.id " + "and pcom.template.id not like 'UIX%' "
        + "and uiRef.urlLocation in ('SYST','OVRS') " + "and not exists (from MetaDataUserInterfaceReference as uiRef2 "
        + "where uiRef2.overriddenNavigationKeyId = uiRef.id " + "and uiRef2.urlLocation = 'OVRS')");
    query.addResult("uiRef", "uiRef");
    query.addResult("pcom", "pcom");
    return query.list();
  }

  private List getExternalNavKeys() {
    // The external counterpart: EXTN or OVRE keys that no OVRE record overrides; those overriding
    // records arrive through addOverridenExternalNavigationKeys.
    List externalNavKeys = createQuery("from MetaDataUserInterfaceReference as uiRef "
        + "where uiRef.urlLocation in ('EXTN','OVRE') " + "and not exists (from MetaDataUserInterfaceReference as uiRef2 "
        + "where uiRef2.overriddenNavigationKeyId = uiRef.id " + "and uiRef2.urlLocation = 'OVRE')").list();
    return externalNavKeys;
  }

  private List getOverriddenNavKeys() {
    // A single blank overridden key id marks a record that overrides nothing, so such rows are
    // excluded.
    List overriddenNavKeys = createQuery("from MetaDataUserInterfaceReference as uiRef,  " + "ProgramComponent as pcom "
        + "where uiRef.programComponentId  = pcom.id " + "and pcom.template.id not like 'UIX%' "
        + "and uiRef.urlLocation = 'OVRS' "
        + "and uiRef.overriddenNavigationKeyId <> ' '").list();
    return overriddenNavKeys;
  }

  private List getExtOverriddenNavKeys() {
    List extOverriddenNavKeys = createQuery("from MetaDataUserInterfaceReference as uiRef "
        + "where uiRef.urlLocation = 'OVRE' "
        + "and uiRef.overriddenNavigationKeyId <> ' '").list();
    return extOverriddenNavKeys;
  }

  protected void emitNavigationOptionInfo(WriteStream theOutStream) {
    // Leaves out redirected after returning, as the navigation-info overload does.
    out = theOutStream;
    emitNavigationOptionInfo();
  }

  private void emitNavigationOptionInfo() {
    long start = logger.infoStart("Retrieving Navigation Options");
    printPropertyName("navOptionSpec");
    print("[");
    try {
      Set<QueryResultRow> navigationOptions = getNavigationOptions();
      for (Iterator<QueryResultRow> iter = navigationOptions.iterator(); iter.hasNext();) {
        QueryResultRow row = iter.next();
        // The option entity is read from the "navOption" result alias set up in
        // getNavigationOptions.
        NavigationOption each = (NavigationOption) row.get("navOption");
        print("{");
        Map<String, Serializable> navInfo = getNavInfoAsMap(each);

        // The returned flag decides whether a comma is printed before navContexts, so an empty
        // body does not leave a leading comma.
        boolean needComma = OptimizedTagHelper.emitBody(out, navInfo);

        NavigationOptionContexts navContexts = each.getContexts();
        // Options without contexts omit the navContexts property entirely rather than printing an
        // empty array.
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
      out.print("]");
    } catch (Exception e) {
      // Any failure is logged and rethrown wrapped, leaving the array unterminated.
      throw LoggedException.wrap(logger, "Error retrieving Navigation Options", e);
    }
    logger.infoTime("  done retrieving Navigation Options", start);
  }

  private Map<String, Serializable> getNavInfoAsMap(NavigationOption each) {
    // A TreeMap makes the properties print in key-name order; every absent id becomes an empty
    // string rather than null.
    Map<String, Serializable> navInfo = new TreeMap<String, Serializable>();
    navInfo.put("navOptionCode", each.getId().getTrimmedValue());

    MetaDataUserInterfaceReference_Id searchNavKey = each.getSearchNavigationKeyId();
    navInfo.put("searchNavKey", (searchNavKey != null) ? searchNavKey.getTrimmedValue() : "");

    MetaDataUserInterfaceReference targetNavigationKey = each.fetchTargetNavigationKey();

    MetaDataUserInterfaceReference_Id targetNavKeyId = (targetNavigationKey != null) ? targetNavigationKey.getId() : null;
    navInfo.put("targetNavKey", (targetNavKeyId != null) ? targetNavKeyId.getTrimmedValue() : "");

    MetaDataUserInterfaceReference_Id tabPageNavKey = each.getTabPageNavigationKeyId();
    navInfo.put("tabPageNavKey", (tabPageNavKey != null) ? tabPageNavKey.getTrimmedValue() : "");
    navInfo.put("searchTypeFlag", each.getSearchType().trimmedValue());
    navInfo.put("navModeFlag", each.getNavigationMode().trimmedValue());

    Script_Id scriptId = each.getScriptId();
    navInfo.put("scriptCode", (scriptId != null) ? scriptId.getTrimmedValue() : "");
    navInfo.put("searchGroup", each.getSearchGroup().trim());
    // Attachment options carry "true"; all others carry an empty string.
    navInfo.put("attachment", each.getNavigationOptionType().isAttachment() ? "true" : "");
    return navInfo;
  }

  protected Set<QueryResultRow> getNavigationOptions() {
    // The left join fetch loads each option's contexts with it; the LinkedHashSet keeps the
    // query's ordering by option code while dropping rows that are equal to one already added.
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
   * Braces and commas go to out through print while the body goes to theOutStream; the only caller
   * passes out, so both land in the same stream.
   */
  private void emitNavContexts(WriteStream theOutStream, NavigationOptionContexts navContexts) {
    for (Iterator iter = navContexts.iterator(); iter.hasNext();) {
      NavigationOptionContext each = (NavigationOptionContext) iter.next();
      print("{");
      Map<String, Serializable> contextInfo = new TreeMap<String, Serializable>();
      // Each context prints its field name and key-field flag, in name order through the TreeMap.
      contextInfo.put("fieldName", each.fetchIdField().getId().getTrimmedValue());
      contextInfo.put("keyField", each.getIsKeyField());
      OptimizedTagHelper.emitBody(theOutStream, contextInfo);
      print("}");
      if (iter.hasNext()) {
        comma();
      }
    }

  }

  private void emitSearchInfo() {
    long start = logger.infoStart("Retrieving Search info");
    printPropertyName("searchInfoSpec");
    print("[");
    // A first pass drops services with no search meta information, removing through the iterator
    // so the set can change while looping, so that the second pass's hasNext comma test counts
    // only printed entries.
    for (Iterator<String> selectIterator = searches.iterator(); selectIterator.hasNext();) {
      String service = selectIterator.next();
      SearchField metaInfo = (SearchField) MetaInformationRepository.safelyGetMetaInformation(service);
      if (metaInfo == null) {
        selectIterator.remove();
      }
    }

    for (Iterator<String> iterator = searches.iterator(); iterator.hasNext();) {
      String service = iterator.next();
      SearchField metaInfo = (SearchField) MetaInformationRepository.safelyGetMetaInformation(service);
      print("{");
      printPropertyName("service");
      quote();
      print(service);
      quote();
      comma();

      printPropertyName("criteria");
      print("{");
      List<String> criteriaExtractFields = emitSearchCriterias(metaInfo);
      // The comma is part of this literal because criteriaExtractFields and returnedFields always
      // follow.
      print("},");

      printPropertyName("criteriaExtractFields");
      print("[");
      emitSearchCriteriaExtracts(criteriaExtractFields);
      print("],");

      printPropertyName("returnedFields");
      print("[");
      emitSearchReturnFields(metaInfo);
      print("]");

      print("}");
      if (iterator.hasNext()) {
        comma();
      }
    }
    print("]");
    logger.infoTime("  done retrieving Search Info", start);
  }

  private void emitSearchReturnFields(SearchField metaInfo) {
    ListBodyField body = metaInfo.getBody();
    boolean isFirst = true;
    // Only return-flagged fields print; because skipped fields make hasNext unreliable, the
    // isFirst flag places commas instead.
    for (Iterator bodyIterator = body.singletonIterator(); bodyIterator.hasNext();) {

      SingletonField bodyField = (SingletonField) bodyIterator.next();
      if (!bodyField.isReturn()) {
        continue;
      }

      if (isFirst) {
        isFirst = false;
      } else {
        comma();
      }

      String name = bodyField.getName();
      quote();
      print(name);
      quote();
    }

  }

  private void emitSearchCriteriaExtracts(List<String> criteriaExtractFields) {
    // Prints the names collected by emitSearchCriterias as a quoted array, comma-separated.
    for (Iterator<String> extractIterator = criteriaExtractFields.iterator(); extractIterator.hasNext();) {

      String name = extractIterator.next();

      quote();
      print(name);
      quote();
      if (extractIterator.hasNext()) {
        comma();
      }
    }
  }

  private List<String> emitSearchCriterias(SearchField metaInfo) {
    List<String> criteriaExtractFields = new ArrayList<String>();
    // Every header field prints as name: "criteriaGroup", and those flagged as criteria extracts
    // are also collected for the caller to print afterwards.
    for (Iterator iter = metaInfo.getHeader().singletonIterator(); iter.hasNext();) {

      SingletonField headerField = (SingletonField) iter.next();
      String name = headerField.getName();
      String criteriaGroup = headerField.getCriteriaGroup();
      if (headerField.isCriteriaExtract()) {
        criteriaExtractFields.add(name);
      }

      printPropertyName(name);
      quote();
      print(criteriaGroup);
      quote();
      if (iter.hasNext()) {
        comma();
      }
    }
    return criteriaExtractFields;
  }

  private void emitServiceNavigationInfo() {
    // A sorted map, so entries print in navigation-key order.
    SortedMap<String, String> servicesByNavigationKey = ServiceNavigationMapBuilder.Factory.newInstance()
        .getServiceNavigationMap();
    printPropertyName("serviceNavigationInfoSpec");
    print("[");
    // Reset on each call so searches from an earlier emit do not carry over.
    searches = new HashSet();
    for (Iterator<Map.Entry<String, String>> iterator = servicesByNavigationKey.entrySet().iterator(); iterator.hasNext();) {
      Map.Entry<String, String> entry = iterator.next();

      print("{");
      OptimizedTagHelper.emitBody(out, entry, "navigationKey", "service");
      print("}");

      String service = entry.getValue();
      // Only services whose name ends in "S" are passed on to the search section.
      if (service.endsWith("S")) {
        searches.add(service);
      }
      if (iterator.hasNext()) {
        comma();
      }
    }
    print("]");
  }

  private void emitInstallationData() {
    // Installation data printing is delegated entirely to the helper, writing to the current out
    // stream.
    WebInstallationDataHelper.emitInstallationData(out);
  }

  private void emitCurrencyInfo() {
    printPropertyName("currencyInfoSpec");
    print("[");

    for (Iterator<CurrencyDescriptor> iter = CurrencyRepository.getCurrencyDescriptors().iterator(); iter.hasNext();) {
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
      // Position is quoted but not escaped, while scale below prints as an unquoted number.
      print(each.getPosition());
      quote();
      comma();

      printPropertyName("scale");
      print(Integer.toString(each.getScale()));

      // END OF ONE CURRENCY
      print("}");
      if (iter.hasNext()) {
        comma();
      }
    }

    // END OF ALL CURRENCIES
    print("]");
  }

  protected void emitWhitelistInfo(WriteStream outStream) {
    WriteStream temp = this.out;
    out = outStream;
    emitWhitelistInfo();
    out = temp;
  }

  private void emitWhitelistInfo() {

    printPropertyName("whitelistInfo");
    print("[");
    // When no managed content with this id exists, an empty array is printed and nothing is
    // parsed.
    ManagedContent whitelistObj = (new ManagedContent_Id("F1-HTMLWhiteList")).getEntity();
    if (whitelistObj == null) {
      print("]");
      return;
    }
    String whitelist = whitelistObj.getManageContentData();

    try {
      // Each tag element becomes an object with its lowercased name and an array of its lowercased
      // attribute names; the first-item flags put commas only between items.
      Document doc = Dom4JHelper.parseText(whitelist);
      boolean firstTag = true;
      for (Element eachWhitelistTag : Dom4JHelper.getElements(doc.getRootElement(), "tag")) {
        if (firstTag)
          firstTag = false;
        else
          comma();
        // Iterate through the whitelist file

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
          if (firstAttr)
            firstAttr = false;
          else
            comma();
          quote();
          print(WebStringUtilities.asJSON(eachWhitelistAttribute.attributeValue("name").toLowerCase()));
          quote();
        }
        print("]");
        print("}");
      }
    } catch (Exception e) {
      // A parse or read failure is logged and rethrown wrapped, so the array is not closed.
      throw LoggedException.wrap(logger, "Error parsing Whitelist contents", e);
    }

    print("]");
  }

  private void print(Object object) {
    // The single point through which every emitter writes, so redirecting out redirects all of
    // them.
    out.print(object);
  }

  private void emitGlobalContextFields() {
    printPropertyName("globalContextFields");
    print("[");
    // Prints each global context field as its lookup value's name, quoted and comma-separated.
    for (Iterator iter = GlobalContextHelper.fieldNameIterator(); iter.hasNext();) {
      Lookup lookup = (Lookup) iter.next();
      String fieldName = lookup.getLookupValue().getValueName();
      quote();
      print(fieldName);
      quote();
      if (iter.hasNext()) {
        comma();
      }
    }
    print("]");
  }

  private void printPropertyName(String propertyName) {
    // Writes "name": with no escaping, so a name is printed exactly as given.
    print("\"");
    print(propertyName);
    print("\":");
  }

}
