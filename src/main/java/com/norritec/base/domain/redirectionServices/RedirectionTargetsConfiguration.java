package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.support.context.SessionHolder;

/**
 * RedirectionTargetsConfiguration
 * 
 * Business Component to retrieve information configured for Redirection Targets See also
 * {@link Target}
 */
public interface RedirectionTargetsConfiguration extends BusinessComponent {

	/**
	 * Method that retrieves the configured Redirection Target
	 * 
	 * @param redirectionTarget
	 * @return A {@link Target}
	 */
	public Target getTargetFor(F1RedirectionTargetFlagLookup redirectionTarget);

	/**
	 * Method to verify if a redirection target configuration exists. 
	 * 
	 * @param redirectionTarget
	 * @return boolean, True if the redirection target has a configuration.
	 */
	public boolean hasTargetFor(F1RedirectionTargetFlagLookup redirectionTarget);
	
	/**
	 * Method to identify if the configuration is available.
	 * @return boolean, True if the configuration is available.
	 */
	public boolean hasConfiguration();

	/**
	 * A <code>Factory</code> for quickly creating a new <code>RedirectionTargetsConfiguration</code> object.
	 */
	public class Factory {
		/**
		 * Asks the session held by SessionHolder for the component, so a session must be in place
		 * on the calling thread.
		 */
		public static RedirectionTargetsConfiguration newInstance() {
			return SessionHolder.getSession().getBusinessComponent(RedirectionTargetsConfiguration.class);
		}
	}

}
