package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationAlgorithm;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUsers;
import com.norritec.base.domain.security.userGroup.UserGroup_DTO;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class LdapImport extends LdapImport_Gen
{
	public enum ImportType {
		GROUP, USER;
		public String toString() { return (this == GROUP) ?
				"Group" : "User"; }
	};

    private static final Logger logger = LoggerFactory.getLogger(LdapImport.class);
    private static final String DISTINGUISHED_NAME = "distinguishedName";
    private static final String ONELEVEL = "onelevel";
    private static final String SUBTREE = "subtree";

    /**
     * New memberships get this expiration date. It must stay after the current date, or later runs
     * would not see those memberships as active links.
     */
    private static final Date NO_EXPIRATION_DATE = new Date(2100, 10, 3);
    private LdapImportConfig ldapConfig = null;
    private LdapContext initialDirContext;
    private int ldapPageSize = 0;
    private Map<String, EntityImportInfo> usersMap = new HashMap<String, EntityImportInfo>();
    private Map<String, EntityImportInfo> groupsMap = new HashMap<String, EntityImportInfo>();

    /**
     *
     * LDAP import begins here. Read parameters and ldap config files,
     * discover what is to be imported and create work units for each
     * entity that must be imported.
     *
     */
    public JobWork getJobWork()
    {
        List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();

        // get parms from job, start search
        String jndiServer = getParameters().getJndiServer();
        String username = getParameters().getJndiUser();
        String password = getParameters().getPassword();
        String pageSize = getParameters().getLdapPageSize();
        LdapImport.ImportType importType = null;
        String importSubject = null;
        String ldapdefs = null;
        boolean dryrun = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.F1-LDAP.dryrun");

        // Exactly one of the group and user parameters must be given; both or neither raise an
        // error.
        if (getParameters().getGroup() != null)
        {
        	importType = LdapImport.ImportType.GROUP;
        	importSubject = getParameters().getGroup();
        }

        if (getParameters().getUser() != null)
        {
        	if (importType != null)
        	{
        		throw new ApplicationError(LdapMessages.cantImportUserAndGroup());
        	}
        	importType = LdapImport.ImportType.USER;
        	importSubject = getParameters().getUser();
        }

        if (importType == null)
        {
        	throw new ApplicationError(LdapMessages.noImportType());
        }

        // The page size must be numeric or parseInt throws. Zero or a negative value turns paging
        // off.
        if (pageSize != null)
        {
        	ldapPageSize = Integer.parseInt(pageSize);
        }
        ldapdefs = getParameters().getLdapConfigFile();

        logger.info("importing " + importType + " " + importSubject + " from " + jndiServer);
        logger.info("reading ldap config from " + ldapdefs);
        // read ldap config file
        ldapConfig = new LdapImportConfig(ldapdefs);
        // The ImportType text ("Group" or "User") is the key of the entry in the LDAP config file.
        LdapEntry ldapEntry = ldapConfig.getLdapEntry(importType.toString());
        // connect to ldap
        initialDirContext = connectToLdap(jndiServer, username, password);
        // this will analyze records, set up usersMap and groupsMap, etc.
        analyzeLdap(ldapEntry, importSubject);
        // print information about what we are going to import
        printImports();

        // build job work objects from usersMap
    	Set<Map.Entry<String, EntityImportInfo>> users = usersMap.entrySet();
    	if (dryrun != false)
    	{
    		logger.info("dryrun mode specified -- no work units will be created");
    	}
    	logger.debug("creating " + users.size() + " thread work units for users");
    	for (Map.Entry<String, EntityImportInfo> entry : users)
    	{
    		EntityImportInfo info = entry.getValue();
    		logger.info("creating work unit for " + info.getEntityType() + " " + info.getName());
			if (dryrun == false)
			{
				ThreadWorkUnit unit = new ThreadWorkUnit();
				unit.addSupplementalData("INFO", info);
				units.add(unit);
			}
		}

		// now build the groups - by themselves, not work units
    	if (dryrun == false)
    	{
    		Set<Map.Entry<String, EntityImportInfo>> groupsX = groupsMap.entrySet();
    		logger.debug("processing " + groupsX.size() + " groups");
    		for (Map.Entry<String, EntityImportInfo> entry : groupsX)
    		{
    			EntityImportInfo info = entry.getValue();
    			importGroup(info);
    		}
    	}
       	logger.debug("returning " + units.size() + " thread work units");
        return createJobWorkForThreadWorkUnitList(units);
    }

	/* IndexedElement
	 * Inner class to support simple XML names (list, foo), single (list[1], foo[1])
	 * and multiply-indexed (list[2]) names.  Parses string formatted names into sub fields.
	 *
	 */
	public static class IndexedElement {
		static public int DEFAULT_INDEX = 1;

		private String name;
		private int index;

		public IndexedElement(String n, int i) {
			name = n;
			index = i;
		}
		public IndexedElement(String n) {
			name = n;
			index = DEFAULT_INDEX;
		}

		public String getName() { return name; }
		/**
		 * DEFAULT_INDEX is 1, so an explicit "[1]" is indistinguishable from no index, and
		 * isDefaultIndex is true for both.
		 */
		public int getIndex() { return index == DEFAULT_INDEX ? 1 : index; }
		public boolean isDefaultIndex() { return index == DEFAULT_INDEX; }

		public static IndexedElement parse(String expression) {
			// Only names of letters, digits and underscore followed by a bracketed number are
			// split. Any other text, brackets included, becomes a plain name with the default
			// index. An index too large for an int makes Integer.valueOf throw
			// NumberFormatException.
			String regexpStr = "\\s*([0-9a-zA-Z_]+)\\[([0-9]+)\\]$"; // match element[index]
			Pattern regexp = Pattern.compile(regexpStr);
			Matcher matcher = regexp.matcher(expression);

			IndexedElement ien = null;
			if (!matcher.matches()) {
				// match failed so treat our expression as a simple elem name
				ien = new IndexedElement(expression);
			} else {
				// match was successful, get the components
				MatchResult result = matcher.toMatchResult();
				String element = result.group(1);
				String index = result.group(2);
				ien = new IndexedElement(element, Integer.valueOf(index));
			}
			return ien;
		}
	}
	/////////////////////////////////////////////////////////////////////

    /**
     *
     * Do a search on LDAP, process the results
	 *@param ldapEntry
	 *@param importSubject
     *
     */
    private void analyzeLdap(LdapEntry ldapEntry, String importSubject)
    {
    	try
    	{
    		NamingEnumeration results = searchLDAP(initialDirContext,
    				ldapEntry, importSubject);

    		if (results == null)
    			{
    				logger.info("LDAP search returned no results");
    			}

			// results are processed serially, rather than generating a
    		// list of them in memory.
    		int count = 0;
			while (results != null && results.hasMore())
			{
				count++;
				SearchResult searchResult = (SearchResult) results.next();
				Attributes attrs = searchResult.getAttributes();

				// Entries without a distinguishedName attribute get the full namespace name under
				// that key. Id mappings and linking filters that reference it then still get a
				// value.
				if (attrs.get(DISTINGUISHED_NAME) == null)
				{
					// fall back to the full name in the namespace
					attrs.put(DISTINGUISHED_NAME, searchResult.getNameInNamespace());
				}
				processLdapEntry(attrs, ldapEntry, results.toString());
			}

			logger.debug("processed " + count + " results from LDAP");

    	}
        catch (NamingException e)
        {
            throw new ApplicationError(LdapMessages.errorSearchingLdap(e));
        }
        catch (IOException e)
        {
            throw new ApplicationError(LdapMessages.errorSearchingLdap(e));
        }
    }

    /**
     *
     * Print messages to the log to show what we are going to import (and
     * any links that go with it.
     *
     */
    private void printImports()
    {
    	String msg = "Importing " + groupsMap.size() + " groups: ";

    	Set<Map.Entry<String, EntityImportInfo>> groups = groupsMap.entrySet();
    	for (Map.Entry<String, EntityImportInfo> entry : groups)
    	{
    		EntityImportInfo info = entry.getValue();
    		msg += info.getName() + " ";
    		String linkedMsg = "(linking users: ";
			Iterator<String> linkedUsers = info.getMembershipAddIterator();
			while (linkedUsers.hasNext())
			{
				String userId = linkedUsers.next();
				linkedMsg += userId + " ";
			}
			linkedMsg += ") ";
			msg += linkedMsg;

			String unlinkedMsg = "(unlinking users: ";
			Iterator<String> unlinkedUsers = info.getMembershipRemoveIterator();
			while (unlinkedUsers.hasNext())
			{
				String userId = unlinkedUsers.next();
				unlinkedMsg += userId + " ";
			}
			unlinkedMsg += ") ";
			msg += unlinkedMsg;
		}
		logger.info(msg);
        msg = "Importing " + usersMap.size() + " users (";
    	Set<Map.Entry<String, EntityImportInfo>> users = usersMap.entrySet();
    	for (Map.Entry<String, EntityImportInfo> entry : users)
    	{
    		EntityImportInfo info = entry.getValue();
    		msg += info.getName() + " ";
    	}
		msg += ")";
		logger.info(msg);
    }

    /**
     *
     * Connect to Ldap using JNDI

	 *@param jndiServer
	 *@param username
	 *@param thepasswd
	 *@return LdapContext
     *
     */
    private LdapContext connectToLdap(String jndiServer, String username,
            String thepasswd)
    {
    	String password = thepasswd;
        if (jndiServer.length() == 0)
            throw new ApplicationError(LdapMessages.noJndiServer());

        // The password is decrypted only when both the user and the password are non-empty.
        if (username.length() > 0 && password.length() > 0)
        {
            // Get the decrypted password if it's encrypted
            password = Cryptography.decryptIfNeeded(password);
        }

        try
        {
            initialDirContext = getJNDIServerInitialContext(jndiServer, username, password);
        }
        catch (NamingException e)
        {
            throw new ApplicationError(LdapMessages.errorConnectingToLdap(jndiServer, e));
        }

        if (initialDirContext == null)
            throw new ApplicationError(LdapMessages.errorConnectingToLdap(jndiServer, null));

        return initialDirContext;
    }

	/**
	 * @param serverName Server name
	 * @param user User name
	 * @param password Password
	 * @return Initial LDAP context
	 * @throws NamingException
	 */
	public LdapContext getJNDIServerInitialContext(String serverName, String user, String password)
			throws NamingException {
		XaiJndiServer_Id id = new XaiJndiServer_Id(serverName);
		XaiJndiServer server = id.getEntity();
		Map<String, String> serverProp = new Hashtable<String, String>();

		if (server == null) {
			// Check whether the server really exists - normally, it is setup.
			throw new RuntimeException("JNDI Server " + serverName	+ " is not found in XAI JNDI Servers");
		}

		String propertyValue = server.getInitialContextFactory();
		if (propertyValue != null) {
			serverProp.put("java.naming.factory.initial", propertyValue);
		}

		// Need to resolve and validate the value
		String providerUrl = server.getProviderUrl();
		try
		{
			propertyValue = URIHelper.getExpandedAndValidatedValue(providerUrl);
		}
		catch (URIHelper.URIHelperException e)
		{
			// In case the expansion and validation fails, log error message
			addError(MessageRepository.invalidRequestContextURL(providerUrl));
		}
		if (propertyValue != null) {
			propertyValue = propertyValue.toLowerCase();

			if(!(propertyValue.startsWith("ldap://") || propertyValue.startsWith("ldaps://")))
			{
				// Only LDAP and LDAPS provider urls are supported.
				throw new RuntimeException("JNDI Server " + serverName + ": provider url " + propertyValue + " is not ldap or ldaps");
			}
			else if(propertyValue.startsWith("ldap://"))
			{
				// Need to inform invoker that LDAPS is advised rather than LDAP
				logger.warn("LDAP doesn't use SSL, hence the LDAP data is not encrypted in transit. Hence, it is adviced to use LDAPS protocol.");
			}

			serverProp.put("java.naming.provider.url", propertyValue);
		}

		// If the calling application supports Context authentication...
		if (user != null) {
			serverProp.put("java.naming.security.principal", user);

			// authentication type defaults to simple when no parameter is given
			String securityAuthentication = getParameters().getSecurityAuthentication();
			if (securityAuthentication == null) {
				securityAuthentication = "simple";
			}
			serverProp.put("java.naming.security.authentication", securityAuthentication);
		}

		// If the calling application supports Context authentication...
		if (password != null) {
			serverProp.put("java.naming.security.credentials", password);
		}

		// LDAP referrals are followed instead of raising referral exceptions.
		serverProp.put("java.naming.referral", "follow");

		// The map was created as a Hashtable, so this cast always holds.
		return new InitialLdapContext((Hashtable<String, String>) serverProp, null);
	}


    /**
     *
     * Search Ldap.
	 *@param context
	 *@param ldapEntry
	 *@param searchParm
	 *@return NamingEnumeration
	 *@throws NamingException
	 *@throws IOException
     *
     */
    private NamingEnumeration searchLDAP(LdapContext context,
    		LdapEntry ldapEntry, String searchParm)
    	throws NamingException, IOException
    {
        NamingEnumeration searchResult = null;
        String searchFilter = null;

        // With an empty parameter no filter is built, so the method returns null and analyzeLdap
        // just logs that there were no results.
        if (searchParm.length() > 0)
        {
            Object[] formatParms = new Object[1];
            formatParms[0] = searchParm;
            searchFilter = ldapEntry.getSearchFilter();
    		// The LDAP value is escaped first. quoteReplacement then keeps the backslashes that
    		// escapeFilter adds from being read as replacement escapes. For example, "a(b" is
    		// inserted as "a\(b".
    		searchFilter = searchFilter.replaceAll("%searchParm%", Matcher.quoteReplacement(escapeFilter(searchParm)));
    		logger.debug("After substitution, search filter = '" + searchFilter + "'");

        }

        if (searchFilter == null || searchFilter.length() == 0)
        {
            logger.debug("search filter is null or empty, no ldap query is possible");
            return null;
        }

        SearchControls srchCtrl = ldapEntry.getSearchControls();

		// If the search results paging is enabled set the Paged Result Control.
		if (ldapPageSize > 0)
		{
			// Request controls set on the context apply to the operations that follow on it, not
			// only to this search.
			Control[] ctls = new Control[] { new PagedResultsControl(ldapPageSize, true) };
			initialDirContext.setRequestControls(ctls);
		}

		// do the search
        logger.debug("performing search on '" + searchFilter + "'");

        searchResult = context.search(ldapEntry.getBaseDN(), searchFilter, srchCtrl);

		// If the search results paging is enabled wrap the returned NamingEnumeration with NamingEnumerationAdapter.
		if (ldapPageSize > 0)
		{
			NamingEnumerationAdapter wrappedSearchResult = new NamingEnumerationAdapter(searchResult,
					NamingEnumerationAdapter.ResultsType.SEARCH_RESULT);
			searchResult = wrappedSearchResult.setPagedQuery(ldapPageSize, initialDirContext,
					ldapEntry.getBaseDN(), searchFilter, srchCtrl);
		}

        return searchResult;
    }

    // escapes '(', ')', '/' and the null character in the user input
    public static String escapeFilter(String userInput)
    {
    	String cdxDNSplitChars = "()/\0";
    	String[] dnSplitCharReplacements = { "\\(", "\\)", "\\/", "\\0" };

    	// Null and blank input is returned unchanged.
    	if (StringUtilities.isBlankOrNull(userInput))
    	{
    		return userInput;
    	}

		StringBuilder name = new StringBuilder();
		CharacterIterator iter = new StringCharacterIterator(userInput);

		// For example, "a(b)" becomes "a\(b\)" and a NUL character becomes a backslash followed by
		// "0". All other characters pass through.
		for (char ch = iter.first(); ch != CharacterIterator.DONE; ch = iter.next())
		{
			int index = cdxDNSplitChars.indexOf(ch);

			if (index == -1)
			{
				name.append(ch);
			}
			else
			{
				name.append(dnSplitCharReplacements[index]);
			}
		}

		return name.toString();
    }

    /**
     *
     * Get linked users (this is used to determine removeMembership)
	 *@param importInfo
	 *@return Set<String>
     *
     */
    private Set<String> getCurrentLinkedEntities(EntityImportInfo importInfo)
    {
    	Set<String> linkedNames;

    	if (importInfo.isDefinedInDatabase())
    	{
    		linkedNames = getCurrentLinkedEntitiesNamesFromDatabase(importInfo);
    	}
    	else
    	{
    		linkedNames = new HashSet<String>();
    	}
        return linkedNames;
    }

    /**
     *
     * Get linked users currently in database
	 *@param importInfo
	 *@return Set<String>
     *
     */
    private Set<String> getCurrentLinkedEntitiesNamesFromDatabase(EntityImportInfo importInfo)
    {
    	Calendar calendar = Calendar.getInstance();
    	// Calendar months are zero-based, hence the +1.
    	Date today = new Date(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    	Set<String> linkedNames = new HashSet<String>();

    	if (importInfo.getEntityType() == ImportType.USER)
    	{
    		LdapImportHelper helper = new LdapImportHelper();
    		User user = helper.getUserByExternalUserId(importInfo.getName());
    		UserGroups groups = user.getGroups();
    		for(UserGroupUser group : groups)
    		{
    			// isAfter is strict, so a membership expiring today counts as no longer linked.
    			if (group.getExpirationDate().isAfter(today))
                {
                    UserGroup userGroup = group.fetchIdUserGroup();
                    // Names are compared with LDAP ids as trimmed strings.
                    String groupName = userGroup.getId().getIdValue().trim();
                    linkedNames.add(groupName);
                    logger.debug("user " + importInfo.getName() + " is a member of group " + groupName + " in OUAF");
                }
    		}
    	}
    	else
    	{
    		UserGroup_Id groupId = new UserGroup_Id(importInfo.getName());
    		UserGroup group  = groupId.getEntity();
    		UserGroupUsers users = group.getUsers();
    		for(UserGroupUser userGroupUser : users)
    		{
                if (userGroupUser.getExpirationDate().isAfter(today))
                {
                    User user = userGroupUser.fetchIdUser();
                    String userName = user.getExternalUserId().trim();
                    linkedNames.add(userName);
                    logger.debug("OUAF group " + importInfo.getName() + " has " + userName + " as a member");
                }
    		}
    	}

    	return linkedNames;

    }

    /**
     *
     * Each ldap entry either points to "linked" entities or it is pointed
     * to by "linked" entities or both.
     *
	 *@param attrs
	 *@param ldapEntry
	 *@param msg
     *
     */
    private void processLdapEntry(Attributes attrs, LdapEntry ldapEntry, String msg)
    {
    	// The preprocess algorithm runs before the id is read, so it can change the attributes
    	// that decide the id and the links.
    	executeLdapImportPreprocessAlgorithm(attrs);

    	if (logger.isDebugEnabled())
    		printLdapEntry(attrs, msg);

    	try
    	{
			String id = ldapEntry.getId(attrs);
    		// if no id (i.e. user id or group name), print record and return
			if (id == null)
			{
				String ldapName = ldapEntry.getAttrMapping(ldapEntry.getIdField()).getLdapName();
				logger.error("Cannot import a " + ldapEntry.getName() + " that" +
						" does not have the '" + ldapName + "' attribute in LDAP");

				if (!logger.isDebugEnabled())
					printLdapEntry(attrs, msg);

				return;
			}

			// check for name too long
			if (isNameTooLong(ldapEntry, id))
			{
				logger.error(ldapEntry.getName() + " " + id + " is too big (max size = " +
						ldapEntry.getIdMaxLength());
				return;
			}

			logger.debug("this entry's ID is " + id);

			// get linked entities -- there is only one configured per ldap entry
			NamingEnumeration linkedEntries = getLinkedEntries(attrs, ldapEntry);

			// add new Import entity object
			EntityImportInfo importInfo = setImportInfoObjectInMap(id, attrs, ldapEntry);

			if (importInfo == null) return;

			// Only the first configured link decides the type of the linked entries. getEntryLinks
			// must therefore hold at least one link.
			LdapEntry linkedEntry = ldapConfig.getLdapEntry(ldapEntry.getEntryLinks().get(0).getLinkTo());
			Set<String> ldapLinkedEntities = new HashSet<String>();
			Set<String> currLinkedEntities = getCurrentLinkedEntities(importInfo);

			// iterate linked
			logger.debug("LDAP Linked entries:");
			while (linkedEntries != null && linkedEntries.hasMoreElements())
			{
				Attributes linkedAttrs = (Attributes) linkedEntries.nextElement();
				executeLdapImportPreprocessAlgorithm(linkedAttrs);
				EntityImportInfo linkedEntityImportInfo =
					setImportInfoObjectInMap(null, linkedAttrs, linkedEntry);

				if (logger.isDebugEnabled())
					printLdapEntry(linkedAttrs, linkedEntries.toString());

				if (linkedEntityImportInfo != null)
				{
					ldapLinkedEntities.add(linkedEntityImportInfo.getName());
					// An active link that already exists in the database is not added again. Only
					// new links become memberships.
					if(!currLinkedEntities.contains(linkedEntityImportInfo.getName()))
					{
						EntityImportInfo groupImportInfo = null;
						EntityImportInfo userImportInfo = null;

						if (ldapEntry.getType() == ImportType.USER)
						{
							userImportInfo = importInfo;
							groupImportInfo = linkedEntityImportInfo;
						}
						else
						{
							userImportInfo = linkedEntityImportInfo;
							groupImportInfo = importInfo;
						}

						if (userImportInfo != null && groupImportInfo != null)
						{
							groupImportInfo.addMembership(userImportInfo.getName());
							userImportInfo.addMembership(groupImportInfo.getName());
						}
					}
				}
			}// end linked iteration

			// A link that is active in the database but absent from LDAP is recorded as a
			// membership removal on both sides.
			Iterator<String> currLinkedEntitiesIterator = currLinkedEntities.iterator();
			while (currLinkedEntitiesIterator.hasNext())
			{
				String linkedEntityId = currLinkedEntitiesIterator.next();
				if (!ldapLinkedEntities.contains(linkedEntityId))
				{
					// add a user;
					EntityImportInfo linkedEntityImportInfo =
						setImportInfoObjectInMap(linkedEntityId, null, linkedEntry);

					// add removeMembership
					EntityImportInfo groupImportInfo = null;
					EntityImportInfo userImportInfo = null;

					if (ldapEntry.getType() == ImportType.USER)
					{
						// For a user import the linked entity is a group; for a group import it is
						// a user.
						userImportInfo = importInfo;
						groupImportInfo = linkedEntityImportInfo;
					}
					else if(ldapEntry.getType() == ImportType.GROUP)
					{
						userImportInfo = linkedEntityImportInfo;
						groupImportInfo = importInfo;
					}

					if (groupImportInfo != null && userImportInfo != null)
					{
						groupImportInfo.removeMembership(userImportInfo.getName());
						userImportInfo.removeMembership(groupImportInfo.getName());
					}
				}
			}// end linked iteration
		}
        catch (NamingException e)
        {
            throw new ApplicationError(LdapMessages.errorProcessingLdapResults(e));
        }
        catch (IOException e)
        {
            throw new ApplicationError(LdapMessages.errorProcessingLdapResults(e));
        }
    }

    /**
     *
     * Get the Ldap entries that are linked to the object passed in.  There
     * should be only one (this is the simplified configuration model).  If
     * there are more, the last one wins.
	 *@param attrs
	 *@param ldapEntry
	 *@return NamingEnumeration
	 *@throws NamingException
	 *@throws IOException
     *
     */
    private NamingEnumeration getLinkedEntries(Attributes attrs, LdapEntry ldapEntry)
    	throws NamingException, IOException
    {
		NamingEnumeration linkedEntries  = null;

		// Every link is evaluated, but only the last one's result is returned. A link with neither
		// a linking attribute nor a linking filter leaves the result null.
		for (EntryLink el : ldapEntry.getEntryLinks())
		{
			String id = ldapEntry.getId(attrs);
			logger.debug(ldapEntry.getName() + " " +
					id + " is linked objects of type " +
					el.getLinkTo());

			// if there is a linkingLDAPAttribute, get values of that attr
			if (!StringUtilities.isBlankOrNull(el.getLinkingLdapAttr()))
			{
				linkedEntries = getLinkedEntriesFromLdapAttr(attrs, el, ldapEntry);
			}
			// else if there is a linkingSearchFilter, do a search
			else if (!StringUtilities.isBlankOrNull(el.getLinkingSearchFilter()))
			{
				linkedEntries = getLinkedEntriesFromSearch(attrs, el);
			}
		}

		return linkedEntries;
    }

    /**
     *
     * Get the Ldap objects that ar linked to the target object by
     * looking at LDAP attributes specified in linkingLdapAttr.
	 *@param attrs
	 *@param el
	 *@return NamingEnumeration
	 *@throws NamingException
     *
     */
    private NamingEnumeration getLinkedEntriesFromLdapAttr(Attributes attrs,
    		EntryLink el, LdapEntry ldapEntry)
    	throws NamingException
    {
    	NamingEnumeration linkedEntries  = null;

        Attribute linkedAttrs = attrs.get(el.getLinkingLdapAttr());
        // When the entry lacks the linking attribute, the method returns null.
        if (linkedAttrs != null)
        {
        	int valueCount = linkedAttrs.size();
        	logger.debug(ldapEntry.getName() + " is linked to " +
    				linkedAttrs.size() + " " + el.getLinkingLdapAttr() );

        	List<Attributes> entryList = new ArrayList<Attributes>(valueCount);
            for (int i = 0; i < valueCount; i++) {
            	// Each value is read as a DN and looked up. One failed lookup aborts the whole
            	// import.
            	String value = linkedAttrs.get(i).toString();
            	if (value != null)
                {
                	try
                	{
                		Attributes currAttrs = initialDirContext.getAttributes(value);
                		entryList.add(currAttrs);
                	}
                	catch(NamingException e)
                	{
                		throw new ApplicationError
                		(LdapMessages.namingException(ldapEntry,
                    			ldapEntry.getId(attrs), e));
                	}
                }
			}
            linkedEntries = new NamingEnumerationAdapter(Collections.enumeration(entryList));
        }
        return linkedEntries;
    }

    /**
     *
     * Get the Ldap objects that ar linked to the target object by
     * looking at LDAP Naming Enumerations and using searches.
	 *@param attrs
	 *@param el
	 *@return NamingEnumeration
	 *@throws NamingException
     *
     */
	private NamingEnumeration getLinkedEntriesFromSearch(Attributes attrs, EntryLink el)
		throws NamingException, IOException
	{
    	// do a search for the linked objects based upon source

		NamingEnumeration linkedEntries = null;
		String linkingSearchFilter = el.getLinkingSearchFilter();
		logger.debug("getting linked " + el.getLinkTo() + " via search on " +
				linkingSearchFilter);

        if (linkingSearchFilter != null)
        {
	            SearchControls srchCtrl = new SearchControls();
	    		setScopeInSearchControl(el.getLinkingSearchScope(), srchCtrl);

				// If the search results paging is enabled set the Paged Result Control.
				if (ldapPageSize > 0)
				{
					Control[] ctls = new Control[] { new PagedResultsControl(ldapPageSize, true) };
					initialDirContext.setRequestControls(ctls);
				}

                LdapEntry linkedLdapEntry = ldapConfig.getLdapEntry(el.getLinkTo());
                String baseDn = linkedLdapEntry.getBaseDN();
                String searchTerm = substituteAttributes(linkingSearchFilter, attrs);
                logger.debug("after substitution, searchFilter = " + searchTerm);

                // Since this filter is used to search LDAP, find all escaped commas and escape them again
                String pattern = "\\\\,";
                Pattern re = Pattern.compile(pattern);
                Matcher matcher = re.matcher(searchTerm);
                searchTerm = matcher.replaceAll("\\\\\\\\,");
                logger.debug("ldap query = " + searchTerm);
        		linkedEntries  = initialDirContext.search(baseDn,
        				searchTerm, srchCtrl);

				// Wrap the returned NamingEnumeration with NamingEnumerationAdapter; paging is set up if enabled.
				NamingEnumerationAdapter wrappedLinkedEntries = new NamingEnumerationAdapter(linkedEntries,
						NamingEnumerationAdapter.ResultsType.ATTRIBUTES);
				if (ldapPageSize > 0)
				{
					wrappedLinkedEntries.setPagedQuery(ldapPageSize, initialDirContext, baseDn,
							searchTerm, srchCtrl);
				}
				linkedEntries = wrappedLinkedEntries;
        }

		return linkedEntries;

	}

	/**
	 *  Searches a string for attribute names delimited by the
	 *  attribute name delimiter character (%) and replaces the
	 *  attribute names with the values in the LDAP attributes.
	 *
	 * @param str The string to fill
	 * @param attrs The LDAP attributes
	 */
	private static String substituteAttributes(String str, Attributes attrs)
		throws NamingException
	{
		StringBuffer filledSearchFilter = new StringBuffer();
		StringBuffer attrNameBuf = new StringBuffer();
		boolean inAttrName = false;
		char attrNameDelimeter = '%';
		char ch;

		// Text between a pair of '%' is an attribute name, and the pair is replaced by the
		// attribute's first value. A missing attribute becomes '*'. For example,
		// "(member=%distinguishedName%)" with a DN "cn=x,dc=y" becomes "(member=cn=x,dc=y)". An
		// unmatched trailing '%' drops the rest of the string.
		for (int i = 0; i < str.length(); i++)
		{
			ch = str.charAt(i);
			if (ch != attrNameDelimeter)
			{
				// If we are in the middle of constructing an attribute name
				if (inAttrName)
				{
					// Append the current character to the attribute name buffer
					attrNameBuf.append(ch);
				}
				else
				{
					// We are not in the middle of constructing an attribute name buffer,
					// so just append the char to the filled search filter in progress.
					filledSearchFilter.append(ch);
				}
			}
			else
			{
				// If we are just starting to construct an attribute name
				if (!inAttrName)
				{
					// Set the flag to indicate that we are now constructing an attribute name
					inAttrName = true;

					// Start a new attribute name (by clearing the buffer)
					attrNameBuf.setLength(0);
				}
				else
				{
					// We are completing an attribute name.

					// Get the matching LDAP attribute value
					Attribute linkingLDAPAttr = attrs.get(attrNameBuf.toString());

					// If there is a linking attribute
					String value = null;
					if (linkingLDAPAttr != null)
					{
						// Get the value of the linking LDAP attribute
						value = linkingLDAPAttr.get().toString();
					}

					// If the value was found
					if (value != null)
					{
						// Append the value of the linking LDAP attribute to the
						// filled search filter in progress
						filledSearchFilter.append(value);
					}
					else
					{
						// Append a wildcard to the filled search filter in progress
						filledSearchFilter.append('*');
					}

					// Reset the flag to indicate that we are finished constructing
					// an attribute name
					inAttrName = false;
				}
			}
		}

		return (filledSearchFilter.toString());
	}

	/**
     *
     * This object saves information about LDAP objects we might
     * import/update into CDX.
     *
	 *@param name
	 *@param attrs
	 *@param ldapEntry
	 *@return EntityImportInfo
	 *@throws NamingException
     *
     */
    private EntityImportInfo setImportInfoObjectInMap(String name, Attributes attrs,
    			LdapEntry ldapEntry)
    	throws NamingException
    {
    	EntityImportInfo importInfo = null;
    	Map<String, EntityImportInfo> entityMap = null;

    	String entityName = name;
    	// An explicit name wins over the id read from the attributes.
    	if (entityName == null && attrs != null)
    		entityName = ldapEntry.getId(attrs);

    	// A blank id yields null, and callers skip the entry.
    	if (StringUtilities.isBlankOrNull(entityName))
    		return null; // no id to import

    	entityMap = getEntityMap(ldapEntry.getType());
    	if (entityMap == null)
    	{
    		return null;
    	}

    	importInfo = entityMap.get(entityName);

    	if (importInfo == null)
    	{
    		// users may or may not be in LDAP, but for groups,
    		// attrs == null means the group *isn't* in LDAP
    		importInfo = new EntityImportInfo(ldapEntry);
    		importInfo.setName(entityName);

    		// A user seen only through a database link, with no LDAP attributes, is returned but
    		// never put in usersMap, so it gets no work unit. Only the group side keeps the
    		// membership removal.
    		if (attrs == null && importInfo.getEntityType() == ImportType.USER)
    		{
    			return importInfo;
    		}

			// An entry whose id is too long is not stored, so it is neither imported nor linked.
			if (isNameTooLong(importInfo.getLdapEntry(), entityName))
			{
				// don't bother to save anything
				logger.info(importInfo.getEntityType() + " id  '" + entityName +
					"' is too long, ignoring");
				return null;
			}

			importInfo.setLDAPAttributes(attrs);
    		if (ldapEntry.isDefinedInDatabase(entityName))
    		{
    			importInfo.setAction(EntityImportInfo.Action.UPDATE);
    		}
    		else
    		{
    			importInfo.setAction(EntityImportInfo.Action.ADD);
    		}
    		entityMap.put(entityName, importInfo);
			return importInfo;

    	}
    	else if (importInfo.getLDAPAttributes() == null && attrs != null)
    	{
    		// fill in the parts that are on the other side of the link
    		// (i.e. if key is group, find user objects, and vice versa)
    		importInfo.setLDAPAttributes(attrs);
    	}

    	return importInfo;
    }

    /**
     *
     * This relates the type of EntityImportInfo to the Map where
     * we will build the EntityImportInfo objects.
     *
	 *@param importType
	 *@return Map<String, EntityImportInfo>
     *
     */
    private Map<String, EntityImportInfo> getEntityMap(ImportType importType)
    {
    	Map<String, EntityImportInfo> entityMap = null;
		switch(importType) {
		case USER:
			entityMap = usersMap;
			break;
		case GROUP:
			entityMap = groupsMap;
			break;
		}

		return entityMap;
    }

    /**
     *
     * Import a UserGroup (which is capable of also activating UserGroupUsers)
	 *@param info
	 *@return UserGroup
     *
     */
    private UserGroup importGroup(EntityImportInfo info)
    {
    	LdapEntry entry = ldapConfig.getLdapEntry(ImportType.GROUP.toString());
    	UserGroup userGroup;
    	String gid = info.getName();
    	if (gid == null)
    	{
    		logger.error("Group " + info.getName() + " does not have an id, skipping import");
    		return null;
    	}

    	logger.debug("Importing group " + gid);

    	UserGroup_Id id = new UserGroup_Id(gid);
    	userGroup = id.getEntity();
    	if (logger.isDebugEnabled() && userGroup != null)
    	{
    		logger.debug("Group " + id + " already exists");
    	}

    	if (userGroup == null)
    	{
    		// create a new group if there isn't one already
    		UserGroup_DTO dto = new UserGroup_DTO();
    		dto.setId(id);

    		String description = getDescription(entry, info);

    		if (description != null)
    			dto.setLanguageDescription(description);
    		userGroup = dto.newEntity();
    	}
    	else
    	{
    		// or update it if there is
    		String description = getDescription(entry, info);
    		UserGroup_DTO dto = (UserGroup_DTO) userGroup.getDTO();

    		// The description is written back only when it differs from the stored one.
    		if (description != null && !dto.getLanguageDescription().equals(description))
    		{
    			dto.setLanguageDescription(description);
    			userGroup.setDTO(dto);
    		}
    	}

    	// remove any group users that must be removed
    	UserGroupUsers users = (UserGroupUsers) userGroup.getUsers();
    	// Removals are done here. Additions are made by the worker when the user is imported.
    	Iterator<String> iter = info.getMembershipRemoveIterator();
    	logger.debug("removing " + info.getMembershipRemoveSize() + " members from group " + id);
    	while (iter.hasNext())
    	{
    		String user = iter.next();
    		LdapImportHelper helper = new LdapImportHelper();
    		User entity = helper.getUserByExternalUserId(user);
    		users.remove(new UserGroupUser_Id(id, entity.getId()));
    	}
    	// users who must be added get added by the user import
		executeLdapImportAlgorithm(info);
    	return userGroup;
    }

    /**
     *
     * Return an LDAP group's description attribute.
	 *@param entry
	 *@param info
	 *@return String
     *
     */
    private String getDescription(LdapEntry entry, EntityImportInfo info)
    {
    	AttrMapping descMapping = entry.getAttrMapping("description");
    	Attributes attrs = info.getLDAPAttributes();

    	// No description mapping or no LDAP attributes gives null. A new group is then created
    	// without a description, and an existing one keeps its own.
    	if (descMapping != null && attrs != null)
    	{
    		String ldapDescr = descMapping.getLdapName();
    		Attribute descr = attrs.get(ldapDescr);
    		// A missing or unreadable attribute falls back to the configured default.
    		if (descr == null)
    		{
    			logger.info("Group " + info.getName() +
    				" does not have a '" + ldapDescr +
    				"' attribute, using default");
    			return descMapping.getDefaultValue();
    		}
    		else
    		{
    			try {
					return (String) descr.get();
				} catch (NamingException e) {
					logger.info("Group " + info.getName() +
							" does not have a '" + ldapDescr +
							"' attribute, using default");
					return descMapping.getDefaultValue();
				}
    		}
    	}
    	return null;
    }

    /**
     *
     * Execute algorithm to allow custom processing of LDAP entry
     *
     *@param  info   EntityImportInfo of currently processing entry
     *
     */
    private static void executeLdapImportAlgorithm(EntityImportInfo info)
    {
        Installation installation = InstallationHelper.getInstallation();
        // Only the first registered algorithm is run. None registered is a no-op, but one
        // registered without an algorithm id is an error.
        InstallationAlgorithm algorithm = installation.getFirstAlgorithm(
                                            InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT);

        if (algorithm == null)
    	{
    		// No algorithm was registered.
    		return;
    	}

        Algorithm_Id algId = algorithm.getAlgorithmId();

        if (algId == null)
        {
            throw LoggedException.raised(logger,"No algorithm entity found for Ldap Import Algorithm");
        }

        LdapImportAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algId, LdapImportAlgorithmSpot.class);

        if (algComp == null)
        {
    		return;
        }

        algComp.setEntityImportInfo(info);
        algComp.invoke();
    }

    /**
     *
     * Execute algorithm to allow custom processing of each LDAP attribute as it is
     * being read, e.g. to allow processing the attribute values.
     *
     *@param  attrs   attributes of currently processing entry
     *
     */
    private static void executeLdapImportPreprocessAlgorithm(Attributes attrs)
    {
        Installation installation = InstallationHelper.getInstallation();
        InstallationAlgorithm algorithm = installation.getFirstAlgorithm(
                                            InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT_PREPROCESS);

        if (algorithm == null)
    	{
    		// No algorithm was registered.
    		return;
    	}

        Algorithm_Id algId = algorithm.getAlgorithmId();

        if (algId == null)
        {
            throw LoggedException.raised(logger,"No algorithm entity found for Ldap Import Preprocess Algorithm");
        }

        LdapImportPreprocessAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algId, LdapImportPreprocessAlgorithmSpot.class);

        if (algComp == null)
        {
    		return;
        }

        algComp.setAttributes(attrs);
        algComp.invoke();
    }

	private static void setScopeInSearchControl(String scope, SearchControls searchControl)
	{
		// Matching is exact and case-sensitive. Any other value leaves the SearchControls default,
		// which is one-level for a new SearchControls.
		if (StringUtilities.isBlankOrNull(scope) || scope.equals(ONELEVEL))
		{
			searchControl.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		}
		else if (scope.equals(SUBTREE))
		{
			searchControl.setSearchScope(SearchControls.SUBTREE_SCOPE);
		}
	}

	/**
     *
     * The id of the object must be smaller than the max size
     * of the id field in the database
     *
	 *@param entry
	 *@param id
	 *@return boolean
     *
     */
	private boolean isNameTooLong(LdapEntry entry, String id)
	{
		// An id exactly at the maximum length is accepted.
		return id.length() > entry.getIdMaxLength() ? true : false;
	}

	/**
     *
     * Print the cn: value correspondence for an LDAP entry.
     *
	 *@param attrs
	 *@param msg
     *
     */
    public static void printLdapEntry(Attributes attrs, String msg)
    {
		StringWriter writer = new StringWriter();

        writer.write("Entry" + msg + ": \n");

		NamingEnumeration names = attrs.getAll();
		try {
			while (names.hasMore())
			{
		        Attribute attr = (Attribute) names.next();
		        writer.write("    ");
		        writer.write(attr.getID());
		        writer.write(": ");
		        int count = 0;
		        // At most five values are printed per attribute. For example, an attribute with 8
		        // values prints 5 and then "[+3 more]".
		        while (count < attr.size() && count < 5)
		        {
		        	Object val = attr.get(count++);
		        	if (count > 1)
			        	writer.write(", ");
		        	writer.write(val.toString());
		        }

		        if (attr.size() > count)
		        	writer.write(", [+" + (attr.size()-count) + " more]");

		        writer.write("\n");
			}
		} catch (NamingException e) {
			throw new ApplicationError(LdapMessages.errorProcessingLdapResults(e));
		}
		logger.info(writer.toString());
    }

   	/**
   	 *
   	 * Format the xml - for debugging
   	 *
	 *@param doc
	 *@return String
   	 *
   	 */
	private static String formatXML(Document doc)
	{
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setSuppressDeclaration(true);
		StringWriter outString = new StringWriter();
		XMLWriter writer = new XMLWriter(outString, format);
		try {
			writer.write(doc);
		} catch (IOException e) {
			throw new ApplicationError(LdapMessages.documentFormattingFailed(e));
		}
		return outString.toString();
	}

	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass()
	{
		return LdapImportWorker.class;
	}

	/**
	 *
	 * Each worker object will process one user - create or update access.
	 * User import is "BO-centric" and executes the F1-IDMUser Business
	 * Object with the transactionType setting (in this code).
	 *
	 */
	public static class LdapImportWorker extends LdapImportWorker_Gen
	{
	    public LdapImportWorker()
	    {
	        super();
	    }

	    @Override
		public ThreadExecutionStrategy createExecutionStrategy()
	    {
	        return new StandardCommitStrategy(this);
	    }

	    @Override
	    protected boolean executeWorkUnit(ThreadWorkUnit unit)
	        throws ThreadAbortedException, RunAbortedException
	    {
	    	EntityImportInfo info = (EntityImportInfo) unit.getSupplementallData("INFO");

	    	// Only user work units are created, so a unit without INFO, or with a group, is an
	    	// error.
	    	if (info == null)
	    	{
	    		throw new ApplicationError(LdapMessages.noEntityImportInfo(unit.getPrimaryId()));
	    	}

	    	processRequest(info);

	        return true;
	    }

	    @Override
	    public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException
	    {
	        super.finalizeThreadWork();
	    }

	   	/**
	   	 *
	   	 * Each worker object will process one user at a time
	   	 *
		 *@param info
		 *@return Document
	   	 *
	   	 */
	    private Document processRequest(EntityImportInfo info)
	    {
	    	Document doc = null;

	    	if (info.getEntityType() == ImportType.USER){
	    		doc = importUser(info);
	    	}
	    	else
	    	{
	    		throw new ApplicationError
	    			(LdapMessages.unexpectedGroup(info.getName()));
	    	}
	    	return doc;
	    }

	    /**
	     *
	     * Invoke the F1-IDMUser Business Object for one user
	     *
		 *@param info
		 *@return Document
		 *@throws ApplicationError
	     *
	     */
	    private Document importUser(EntityImportInfo info)
	    		throws ApplicationError
	    {
	    	String boName = "F1-IDMUser";
			Document doc = Dom4JHelper.createDocument();
			Element root = doc.addElement(boName);

			LdapEntry entry = info.getLdapEntry();

			// The transaction type comes from the action chosen during analysis: ADD when the user
			// is not in the database, UPDATE when it is.
			root.addAttribute("transactionType", info.getAction().toString());
			for (AttrMapping am : entry.getAttributeMappings())
			{
				try {
					createElement(root, am, info);
				} catch (NamingException e) {
					throw new ApplicationError
					(LdapMessages.errorImportingCdxName(info, am, e));
				}
			}

	    	try {
				// do the work
	    		logger.info("executing " + formatXML(doc));
	    		BusinessObjectDispatcher.execute(doc, info.getBOAction());

	    		Iterator<String> iter = info.getMembershipAddIterator();
	    		// The user is looked up again after the business object ran, so an ADD must have
	    		// created it.
	    		User user = (User) entry.getEntity(info.getName());
	    		User_Id userId = user.getId();

	    		while (iter.hasNext())
	    		{
	    			String group = iter.next();
	    			UserGroup_Id groupId = new UserGroup_Id(group);
	    			UserGroupUser_Id id = new UserGroupUser_Id(groupId, userId);
	    			UserGroupUser_DTO groupUserDTO = (UserGroupUser_DTO) id.newDTO();
	    			groupUserDTO.setExpirationDate(NO_EXPIRATION_DATE);
	    			// The groups already exist, because getJobWork imported them before the
	    			// workers started.
	    			groupUserDTO.newEntity();
	    		}

				executeLdapImportAlgorithm(info);

			} catch (Exception e) {
				 throw new ApplicationError
				 (LdapMessages.errorExecutingBO(info, boName, e));
			}
			return doc;
	    }

	    private Element createHierarchy( Element context, String[] hier )
	    {
	    	Element parent = context;
	    	for (int i=0; i<hier.length; i++)
	    	{
	    		// element name possibly extended with index,
	    		// e.g. external-identifiers[3]
	    		IndexedElement ien = IndexedElement.parse(hier[i]);
	    		String element = ien.getName();
	    		// always one-based here
	    		int index = ien.getIndex();

	    		List nodes = parent.selectNodes(element);
	    		// Index n reuses the n-th existing sibling. Otherwise elements are added until
	    		// there are n of them, and the last one becomes the parent. For example, with one
	    		// existing "x" and index 3, two "x" elements are added and the third is returned.
	    		// Indexes are one-based; "[0]" makes nodes.get(-1) throw.
	    		if ((index-1) < nodes.size()) {
	    			parent = (Element)nodes.get(index-1);
				}
	    		else {
	    			for (int n=nodes.size(); n<index; n++) {
	    				parent = parent.addElement(element);
					}
				}
	    	}

	    	return parent;
	    }

	    /**
	     *
	     * Given an XML element, a CDX name, and an ldap attribute mapped
	     * to that CDX field, fill in the value of that field
	     *
		 *@param element
		 *@param am
		 *@param info
		 *@return Element
		 *@throws NamingException
	     *
	     */
		private Element createElement(Element element, AttrMapping am, EntityImportInfo info)
			throws NamingException
		{
			Attributes attrs = info.getLDAPAttributes();
			String[] components = am.getCdxName().split("/");
			Element parent = element;

			// count the number of non-empty components
			String[] hierarchy = new String[components.length];
			int num = 0;
			for (int i = 0; i < components.length; i++)
			{
				String name = components[i];
				if (name.isEmpty() == false)
				{
					hierarchy[num++] = name;
				}
			}

			if (am.isAutoGenerate())
			{
				// A misconfigured autoGenerate is only logged, and processing continues.
				if (info.getEntityType() != ImportType.USER) {
					// this is an error -- autoGenerate only for users
					logger.error("autoGenerate is only supported for User entity");
				}
				if (am.getCdxName().equals("user") == false) {
					// this is an error -- autoGenerate only for user field
					logger.error("autoGenerate is only supported for field user");
				}

				// An existing user keeps its current user id; only new users get a generated one.
				if (info.getAction() == EntityImportInfo.Action.UPDATE)
				{
					//If the user is getting updated, we get the user ID and return it
					LdapEntry entry = info.getLdapEntry();

					String id = (String) info.getName();
					User user = (User) entry.getEntity(id);
					String value = am.applyTransforms(user.getId().getIdValue());
					createHierarchy(element, components).addText(value);
				}
				else
				{
					String value = UserIdGenerator.generate(info);
					logger.debug("Generated UserId = " + value);
					value = am.applyTransforms(value);
					createHierarchy(element, components).addText(value);
				}
			}
			else
			{
				// if no LDAP attribute is mapped
				if (StringUtilities.isBlankOrNull(am.getLdapName()))
				{
					// and this is an update, do not supply a value so that
					// the existing value remains
					if (info.getAction() == EntityImportInfo.Action.ADD)
					{
						createHierarchy(element, components).addText(am.getDefaultValue());
					}
				}
				else
				{
					Attribute attr = attrs.get(am.getLdapName());
					String value = null;

					// supply default value if configured
					if (attr == null)
					{
						// A missing attribute supplies the default only on ADD. On UPDATE the
						// field is left out, so the stored value stays.
						if (info.getAction() == EntityImportInfo.Action.ADD)
						{
							value = am.applyTransforms(am.getDefaultValue());
							createHierarchy(element, components).addText(value);
						}
					}
					else
					{
						// Every value of a multi-valued attribute is written only when the target
						// path has more than one non-empty component. A single-component name such
						// as "email" takes just the first value.
						int limit = num > 1 ? attr.size() : 1;

						for (int i= 0; i<limit; i++)
						{
							// apply any image transformations to the value
							value = am.applyTransforms(attr.get(i).toString());

							// build the path
							String paths = am.getCdxName() + "[" + (i+1) + "]";

							// e.g. [external-identifiers, externalIdentifier, externalId]
							components = paths.split("/");

							createHierarchy(element, components).addText(value);
						}
					}
				}
			}
			return parent;
		}
	}
}
