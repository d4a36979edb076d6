/*
 * Holds one configured redirection target in public, mutable fields. The constructor is
 * package-private, so instances are built inside this package, as
 * RedirectionTargetsConfiguration_Impl does from each configuration list entry.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;

/**
 * Target
 * 
 * DTO class to provide a view of the configured target definitions.
 */
public class Target {
	
	public F1RedirectionTargetFlagLookup redirectionTarget;
	public String keystoreAlias;
	public String redirectionURL;
	public String securityURL;
	public String contextAlgorithm;
	public String keyRing;

	/**
	 * The keyRing argument comes before url, so callers must pass values in this order rather than
	 * the order in which the fields are declared.
	 */
	Target(F1RedirectionTargetFlagLookup target, String alias, String keyRing, String url, String secUrl, String algorithm){
		this.redirectionTarget = target;
		this.keystoreAlias = alias;
		this.redirectionURL = url;
		this.securityURL = secUrl;
		this.contextAlgorithm = algorithm;
		this.keyRing = keyRing;
	}
}
