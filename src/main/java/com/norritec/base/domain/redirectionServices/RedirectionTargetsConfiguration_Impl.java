/*
 * Reads the F1-RedirectionTargetsConfig business object once per instance and keeps it. On the
 * first getTargetFor call, it builds a map from target lookup to Target out of the
 * redirectionTargets list inside the targets group. Control runs from getTargetFor through
 * initializeTargets, returnListInGroup, returnGroupForXPath and hasElementForXPath to
 * hasConfiguration. That last step reads the business object on demand. hasTargetFor is simply a
 * null check on getTargetFor.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
public class RedirectionTargetsConfiguration_Impl extends GenericBusinessComponent
		implements RedirectionTargetsConfiguration {
	
	/**
	 * Null until the first successful read. Later calls reuse this instance instead of reading
	 * again.
	 */
	private BusinessObjectInstance configurationBO;
	private static final String REDIRECTION_TARG_CONFIG_BO = "F1-RedirectionTargetsConfig";
	private final static Logger logger = LoggerFactory.getLogger(RedirectionTargetsConfiguration.class);

	/**
	 * An empty map means not yet loaded. If the configuration defines no targets, every
	 * getTargetFor call runs initializeTargets again, though the business object read itself stays
	 * cached.
	 */
	private Map<F1RedirectionTargetFlagLookup,Target> targets = new HashMap<F1RedirectionTargetFlagLookup, Target>();
	
	
	/**
	 * Element names used to address the business object: the bo field, the group and list, and the
	 * fields of each target entry.
	 */
	private static final String BO = "bo";
	private static final String TARGETS_GROUP = "targets"; 
	private static final String TARGETS_LIST = "redirectionTargets";
	private static final String TARGET_NAME = "redirectionTarget";
	private static final String ALIAS_NAME = "keystoreAlias";
	private static final String REDIRECTION_URL_NAME = "redirectionUrl";
	private static final String SECURITY_URL_NAME = "securityUrl";
	private static final String CONTEXT_ALGORITHM_NAME = "contextAlgorithm";
	private static final String KEYRING = "keyRing";
	

	@Override
	public Target getTargetFor(F1RedirectionTargetFlagLookup redirectionTarget) {
		// This works as the lazy-load trigger. After one target is loaded, later calls skip
		// initialization and only look up the map.
		if (targets.isEmpty()) {
			initializeTargets();
		}
		return targets.get(redirectionTarget);
	}

	
	
	@Override
	public boolean hasTargetFor(F1RedirectionTargetFlagLookup redirectionTarget) {
		return getTargetFor(redirectionTarget) != null;
	}
	
	
	/*
	 * Read the redirection target configuration BO
	 */
	private BusinessObjectInstance getRedirectionTargetConfiguration() {
		if (configurationBO == null) {
			// The business object name is set as its own bo field before the read. The instance
			// returned by the dispatcher then replaces the one created here.
			configurationBO = BusinessObjectInstance.create(REDIRECTION_TARG_CONFIG_BO);
			configurationBO.set(BO, REDIRECTION_TARG_CONFIG_BO);
			configurationBO = BusinessObjectDispatcher.read(configurationBO, true);
		}
		return configurationBO;
	}

	/*
	 * Get the configured targets. 
	 */
	private void initializeTargets() {
		COTSInstanceList targetsList = returnListInGroup(TARGETS_LIST, TARGETS_GROUP);
		if (targetsList == null) {
			return;
		}
		Iterator<COTSInstanceListNode> iterator = targetsList.iterator();
		while (iterator.hasNext()) {
			COTSInstanceListNode node = iterator.next();
			// If two entries share a target key, the later one overwrites the earlier one in the
			// map.
			F1RedirectionTargetFlagLookup targetKey = (F1RedirectionTargetFlagLookup)node.getLookup(TARGET_NAME);			
			String alias = node.getString(ALIAS_NAME);
			String url = node.getUri(REDIRECTION_URL_NAME);
			String securityUrl = node.getUri(SECURITY_URL_NAME);
			String algorithm = node.getString(CONTEXT_ALGORITHM_NAME);
			String keyring = node.getString(KEYRING);
			// The keyring is passed second and the URL fourth, matching the order of the Target
			// constructor's parameters.
			Target newTarget = new Target(targetKey,alias,keyring,url,securityUrl,algorithm);
			targets.put(targetKey, newTarget);
		}		
	}

	@Override
	public boolean hasConfiguration() {

		// This triggers the business object read on the first call, so it is also the point where
		// the configuration gets loaded.
		return getRedirectionTargetConfiguration() != null;
	}

	
	/*
	 * Retrieve data given the xPath string. 
	 */
	private COTSInstanceNode returnGroupForXPath(String xPathString) {
		// The group is fetched only after an XPath check confirms it exists. A missing group
		// therefore gives null, which returnListInGroup passes on as "no list".
		if (hasElementForXPath(xPathString)) {
			return getRedirectionTargetConfiguration().getGroupFromPath(xPathString);
		}
		return null;
	}

	/*
	 * Retrieve a given list within a group 
	 */
	private COTSInstanceList returnListInGroup(String listName, String groupName) {
		COTSInstanceNode theGroup = returnGroupForXPath(groupName);
		if (theGroup != null)
			return theGroup.getList(listName);
		else
			return null;
	}

	/*
	 * Verify data is present given the xPath string 
	 */
	private boolean hasElementForXPath(String xPathString) {
		if (!hasConfiguration()) {
			return false;
		}
		// The path is evaluated relative to the document's root element, so "targets" matches a
		// direct child element of that name.
		return getRedirectionTargetConfiguration().getDocument().getRootElement().selectSingleNode(xPathString) != null;
	}

}
