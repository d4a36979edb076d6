package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

/**
 * Process an MDT Registration request from a field device.
 * 
 */
public interface RegisterDevice extends BusinessComponent {

	/**
	 * Registers the MDT
	 * 
	 * @param userId User Id
	 * @param password Password
	 * @param deviceName Device Name
	 * @param deviceSerialNumber Device Serial Number
	 * @param deviceLanguage Device Language
	 * @return the registered MDT
	 */
	public F1MobileDataTerminal attemptToRegister(String userId,
			String password, String deviceName, String deviceSerialNumber,
			Language deviceLanguage);
	
	/**
	 * Factory class to get an instance of this business component
	 */
	public static class Factory {
		/**
		 * Looks up the RegisterDevice implementation from the current session rather than
		 * constructing it, in the same way as InitiateDeviceSession.Factory.
		 */
		public static RegisterDevice newInstance() {
			// Get the current session
			Session session = SessionHolder.getSession();
			// Get a business component from the current session.
			return session.getBusinessComponent(RegisterDevice.class);
		}
	}
}
