package com.norritec.xai.adapters.LDAPImport;

import com.norritec.base.domain.StandardMessages;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.request.Request;
import com.norritec.mpl.server.IRequestProcessor;
import com.norritec.mpl.server.MPLServer;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.common.CorDaptixMessage;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.util.xml.XMLParsingException;
import com.norritec.xai.util.xml.XMLUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The XAI service LDAPImport: imports users and user groups from an LDAP directory. A request
 * such as
 * <pre>
 * &lt;LDAPImport transactionType="import" runNumber="12" JNDIServer="ldap://host:389"&gt;
 *   &lt;Users searchParm="jsmith"/&gt;
 * &lt;/LDAPImport&gt;
 * </pre>
 * names, in each child element, an LDAP entry definition of the configuration and the value that
 * replaces %searchParm% in its search filter. The entries found, and the entries they link to
 * (a group's members, a user's groups), are sent as CDxUserMaintenance and
 * CDxUserGroupMaintenance requests to the server: first as an update, and as an add when the
 * entity is not yet defined. Users are sent before groups, so that a group's new members exist.
 * <p>
 * The configuration holds the list LDAPEntries of LDAP entry definitions (see
 * {@link ExternalParameterFactory#createExternalParameterObject(Element)} for the file form), and
 * the directory settings initialContextFactory, providerURL, securityPrincipal,
 * securityCredentials (may be encrypted) and securityAuthentication. The request attributes
 * JNDIServer, JNDIUser, JNDIPassword and JNDIEncryptedPassword replace the provider URL, the
 * principal and the credentials.
 */
public class LDAPImportAdapter implements IRequestProcessor {

	private static final Logger logger = LoggerFactory.getLogger(LDAPImportAdapter.class);

	public static final String SERVICE_NAME = "LDAPImport";

	private static final String LDAP_ENTRIES_LIST_NAME = "LDAPEntries";
	private static final String SEARCH_PARM_ATTR = "searchParm";
	private static final String DEFAULT_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
	private static final String DEFAULT_LINK_FILTER = "(objectClass=*)";

	// list and row field by which a group lists its users
	private static final String GROUP_USERS_LIST = "Ugu";
	private static final String GROUP_USERS_USER_FIELD = "User";

	private final IExternalParameters oConfig;
	private final IRequestProcessor oCDXServer;
	private final Map<String, LDAPEntry> oLDAPEntries = new LinkedHashMap<String, LDAPEntry>();

	/**
	 * @param pConfig the LDAP entry definitions and directory settings
	 * @param pCDXServer runs the user and group maintenance requests
	 */
	public LDAPImportAdapter(IExternalParameters pConfig, IRequestProcessor pCDXServer) {
		oConfig = pConfig;
		oCDXServer = pCDXServer;
		for (Iterator it = pConfig.getListParameterIterator(LDAP_ENTRIES_LIST_NAME); it != null && it.hasNext();) {
			LDAPEntry entry = new LDAPEntry((IExternalParameters) it.next());
			oLDAPEntries.put(entry.getElementNameInAdapterRequest(), entry);
		}
	}

	/**
	 * Reads the configuration from an XML file (a file URI or file:// followed by a path).
	 */
	public static LDAPImportAdapter fromConfigFile(String pFileUri, IRequestProcessor pCDXServer)
			throws XMLParsingException {
		Element root = new XMLUtil().getDomDocumentFromUri(pFileUri).getDocumentElement();
		return new LDAPImportAdapter(ExternalParameterFactory.createExternalParameterObject(root), pCDXServer);
	}

	@Override
	public String process(IRequest pRequest) throws XAI_Exception {
		Element service = MPLServer.getServiceElement(pRequest.getData());
		DirContext context;
		try {
			context = new InitialDirContext(getDirectoryEnvironment(service));
		} catch (NamingException e) {
			throw new XAI_Exception("Unable to connect to the LDAP directory: " + e.getMessage(), e);
		}
		ImportResult result = new ImportResult();
		try {
			for (Node child = service.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					Element entry = (Element) child;
					importEntities(findEntities(context, entry.getTagName(), entry.getAttribute(SEARCH_PARM_ATTR)),
							pRequest.getUserId(), result);
				}
			}
		} finally {
			try {
				context.close();
			} catch (NamingException e) {
				logger.warn("Unable to close the LDAP connection", e);
			}
		}
		return "<" + SERVICE_NAME + " runNumber=\"" + service.getAttribute("runNumber") + "\" added=\"" + result.added
				+ "\" updated=\"" + result.updated + "\" failed=\"" + result.failed + "\"/>";
	}

	private Hashtable<String, String> getDirectoryEnvironment(Element pService) {
		Hashtable<String, String> env = new Hashtable<String, String>();
		String factory = oConfig.getParameterValue("initialContextFactory");
		env.put(Context.INITIAL_CONTEXT_FACTORY, StringUtilities.isBlankOrNull(factory) ? DEFAULT_CONTEXT_FACTORY : factory);
		Map<String, String> requestAttributes = new LinkedHashMap<String, String>();
		NamedNodeMap attributes = pService.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			requestAttributes.put(attribute.getName(), attribute.getValue());
		}
		String requestServer = requestAttributes.get("JNDIServer");
		String configServer = oConfig.getParameterValue("providerURL");
		boolean useConfigLogin = StringUtilities.isBlankOrNull(requestServer) || requestServer.equals(configServer);
		putIfGiven(env, Context.PROVIDER_URL, first(requestServer, configServer));
		putIfGiven(env, Context.SECURITY_PRINCIPAL, first(requestAttributes.get("JNDIUser"),
				useConfigLogin ? oConfig.getParameterValue("securityPrincipal") : null));
		String credentials = first(requestAttributes.get("JNDIPassword"),
				first(requestAttributes.get("JNDIEncryptedPassword"),
						useConfigLogin ? oConfig.getParameterValue("securityCredentials") : null));
		if (!StringUtilities.isBlankOrNull(credentials)) {
			env.put(Context.SECURITY_CREDENTIALS, Cryptography.decryptIfNeeded(credentials));
		}
		putIfGiven(env, Context.SECURITY_AUTHENTICATION, oConfig.getParameterValue("securityAuthentication"));
		return env;
	}

	/**
	 * Finds the entries of the named definition that match the search value, and the entries they
	 * link to.
	 *
	 * @return the entities to import, users first, by type and name
	 */
	Map<String, CDXEntityImportInfo> findEntities(DirContext pContext, String pLDAPEntryName, String pSearchParm)
			throws XAI_Exception {
		LDAPEntry ldapEntry = getLDAPEntry(pLDAPEntryName);
		Map<String, CDXEntityImportInfo> users = new LinkedHashMap<String, CDXEntityImportInfo>();
		Map<String, CDXEntityImportInfo> groups = new LinkedHashMap<String, CDXEntityImportInfo>();
		String filter = ldapEntry.getSearchFilterFormatter().format(new Object[] { escapeFilterValue(pSearchParm) });
		try {
			NamingEnumeration found = new NamingEnumerationAdapter(
					pContext.search(ldapEntry.getBaseDN(), filter, getSearchControls(ldapEntry.getScope())));
			while (found.hasMore()) {
				Attributes attributes = (Attributes) found.next();
				CDXEntityImportInfo info = addEntity(ldapEntry, attributes, users, groups);
				if (info != null) {
					addLinkedEntities(pContext, ldapEntry, info, users, groups);
				}
			}
		} catch (NamingException e) {
			throw new XAI_Exception("LDAP search of " + pLDAPEntryName + " with " + filter + " failed: " + e.getMessage(), e);
		}
		Map<String, CDXEntityImportInfo> all = new LinkedHashMap<String, CDXEntityImportInfo>(users);
		all.putAll(groups);
		return all;
	}

	private LDAPEntry getLDAPEntry(String pName) throws XAI_Exception {
		LDAPEntry entry = oLDAPEntries.get(pName);
		if (entry == null) {
			throw new XAI_Exception("No LDAP entry " + pName + " in the LDAP import configuration");
		}
		return entry;
	}

	/**
	 * Adds the entity of the directory entry (unless already there).
	 *
	 * @return its import information, or null when the entry gives no name
	 */
	private CDXEntityImportInfo addEntity(LDAPEntry pLDAPEntry, Attributes pAttributes,
			Map<String, CDXEntityImportInfo> pUsers, Map<String, CDXEntityImportInfo> pGroups) throws NamingException {
		String name = pLDAPEntry.getCDXKeyValueSetter().getValueToSet(pAttributes, true);
		if (StringUtilities.isBlankOrNull(name)) {
			logger.warn("LDAP entry " + pLDAPEntry.getName() + " without value for its key field: " + pAttributes);
			return null;
		}
		boolean isUser = pLDAPEntry.getCDXEntityType() == LDAPEntry.CDX_ENTITY_TYPE_USER;
		Map<String, CDXEntityImportInfo> entities = isUser ? pUsers : pGroups;
		CDXEntityImportInfo info = entities.get(name);
		if (info == null) {
			info = isUser ? new UserImportInfo(name) : new UserGroupImportInfo(name);
			info.setLDAPEntry(pLDAPEntry);
			info.setLDAPAttributes(pAttributes);
			entities.put(name, info);
		}
		return info;
	}

	/**
	 * Follows the links of the entry: each value of the linking attribute (a distinguished name)
	 * is looked up with the link's filter and scope, and the entity found there is added and
	 * linked (the user to the group).
	 */
	private void addLinkedEntities(DirContext pContext, LDAPEntry pLDAPEntry, CDXEntityImportInfo pInfo,
			Map<String, CDXEntityImportInfo> pUsers, Map<String, CDXEntityImportInfo> pGroups) throws NamingException {
		for (Iterator links = pLDAPEntry.getLinkedLDAPEntriesIterator(); links.hasNext();) {
			LDAPEntryLink link = (LDAPEntryLink) links.next();
			LDAPEntry linkedEntry = oLDAPEntries.get(link.getLinkedLDAPEntityName());
			Attribute linkingAttribute = pInfo.getLDAPAttributes().get(link.getLinkingLDAPAttr());
			if (linkedEntry == null || linkingAttribute == null) {
				continue;
			}
			String filter = StringUtilities.isBlankOrNull(link.getLinkingSearchFilter()) ? DEFAULT_LINK_FILTER : link.getLinkingSearchFilter();
			Vector<Object> linked = new Vector<Object>();
			for (NamingEnumeration values = linkingAttribute.getAll(); values.hasMore();) {
				String dn = String.valueOf(values.next());
				try {
					NamingEnumeration results = new NamingEnumerationAdapter(
							pContext.search(dn, filter, getSearchControls(link.getLinkingSearchScope(), "object")));
					while (results.hasMore()) {
						linked.add(results.next());
					}
				} catch (NamingException e) {
					linked.add(e);
				}
			}
			NamingEnumeration linkedAttributes = new NamingEnumerationAdapter(linked.elements());
			while (linkedAttributes.hasMoreElements()) {
				Attributes attributes;
				try {
					attributes = (Attributes) linkedAttributes.next();
				} catch (NamingException e) {
					logger.warn("Linked entry of " + pInfo.getName() + " not read: " + e.getMessage());
					continue;
				}
				CDXEntityImportInfo linkedInfo = addEntity(linkedEntry, attributes, pUsers, pGroups);
				if (linkedInfo instanceof UserGroupImportInfo && pInfo instanceof UserImportInfo) {
					((UserGroupImportInfo) linkedInfo).link(pInfo.getName());
				} else if (linkedInfo instanceof UserImportInfo && pInfo instanceof UserGroupImportInfo) {
					((UserGroupImportInfo) pInfo).link(linkedInfo.getName());
				}
			}
		}
	}

	private static SearchControls getSearchControls(String pScope) {
		return getSearchControls(pScope, "onelevel");
	}

	private static SearchControls getSearchControls(String pScope, String pDefaultScope) {
		String scope = StringUtilities.isBlankOrNull(pScope) ? pDefaultScope : pScope.trim();
		SearchControls controls = new SearchControls();
		if ("subtree".equalsIgnoreCase(scope)) {
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		} else if ("object".equalsIgnoreCase(scope) || "base".equalsIgnoreCase(scope)) {
			controls.setSearchScope(SearchControls.OBJECT_SCOPE);
		} else {
			controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		}
		return controls;
	}

	/**
	 * The maintenance request of the entity: its mapped fields (with their defaults when the
	 * entity is added) and, for a group, its linked users.
	 */
	String toXAIRequest(CDXEntityImportInfo pInfo, int pAction) throws NamingException {
		ICDXEntityXAIRequest request = new CDXEntity(pInfo.getEntityType()).getXAIRequest();
		boolean useDefaults = pAction == ICDXEntityXAIRequest.ACTION_ADD;
		for (Iterator setters = pInfo.getLDAPEntry().getValueSetterListIterator(); setters.hasNext();) {
			((CDXValueSetter) setters.next()).setValue(request, pInfo.getLDAPAttributes(), useDefaults);
		}
		if (pInfo instanceof UserGroupImportInfo) {
			List<String> users = new ArrayList<String>();
			for (Iterator it = ((UserGroupImportInfo) pInfo).getLinkToUserIdListIterator(); it.hasNext();) {
				users.add((String) it.next());
			}
			users.sort(null);
			for (int row = 0; row < users.size(); row++) {
				request.setListField(GROUP_USERS_LIST, row + 1, GROUP_USERS_USER_FIELD, users.get(row));
			}
		}
		return request.toXML(pAction);
	}

	/**
	 * Sends each entity as an update; an entity that is not defined yet is then added.
	 */
	private void importEntities(Map<String, CDXEntityImportInfo> pEntities, String pUserId, ImportResult pResult) {
		for (CDXEntityImportInfo info : pEntities.values()) {
			CDXEntity entity = new CDXEntity(info.getEntityType());
			try {
				try {
					send(toXAIRequest(info, ICDXEntityXAIRequest.ACTION_UPDATE), pUserId);
					info.setDefinedInCDX(true);
					info.setAction(ICDXEntityXAIRequest.ACTION_UPDATE);
					pResult.updated++;
				} catch (XAI_Exception e) {
					CorDaptixMessage message = e.getCorDaptixMessage();
					if (message == null || !(entity.isNotExistResponse(message.getCategory(), message.getNumber())
							|| isRecordNotFound(message))) {
						throw e;
					}
					info.setDefinedInCDX(false);
					info.setAction(ICDXEntityXAIRequest.ACTION_ADD);
					send(toXAIRequest(info, ICDXEntityXAIRequest.ACTION_ADD), pUserId);
					pResult.added++;
				}
			} catch (XAI_Exception | NamingException e) {
				pResult.failed++;
				logger.error("Import of " + info.getName() + " failed: " + e.getMessage());
			}
		}
	}

	/**
	 * The framework's page maintenance answers a read of a record that does not exist with its
	 * "record not found" message.
	 */
	private static boolean isRecordNotFound(CorDaptixMessage pMessage) {
		return pMessage.getCategory() == StandardMessages.MESSAGE_CATEGORY
				&& pMessage.getNumber() == StandardMessages.RECORD_NOT_FOUND;
	}

	private void send(String pRequestXML, String pUserId) throws XAI_Exception {
		IRequest request = new Request();
		request.setData(pRequestXML);
		request.setUserId(pUserId);
		oCDXServer.process(request);
	}

	/**
	 * The value as it stands in a search filter (RFC 4515): each \, (, ) and NUL as a backslash and
	 * its two hex digits; * stays a wildcard, as in the batch import's filter.
	 */
	private static String escapeFilterValue(String pValue) {
		StringBuilder escaped = new StringBuilder();
		for (char c : pValue.toCharArray()) {
			if (c == '\\' || c == '(' || c == ')' || c == '\0') {
				escaped.append(String.format("\\%02x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	private static void putIfGiven(Hashtable<String, String> pEnv, String pKey, String pValue) {
		if (!StringUtilities.isBlankOrNull(pValue)) {
			pEnv.put(pKey, pValue);
		}
	}

	private static String first(String pValue, String pOtherwise) {
		return StringUtilities.isBlankOrNull(pValue) ? pOtherwise : pValue;
	}


	private static final class ImportResult {
		private int added;
		private int updated;
		private int failed;
	}
}
