/*
 * Registers a mobile device against a mobile data terminal record and reports the outcome in the
 * same request item. change reads the tag, device id, versions and language from the item and
 * hands them to a RegisterDevice component. It then writes back either the terminal id and
 * registration time, or a translated error message with the current time. The request fields are
 * read lazily, each on the first call to its getter, and the user id is written in both outcomes
 * before the item is set as the result.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class RegisterDeviceService extends RegisterDeviceService_Gen {
	private final static Logger logger = LoggerFactory.getLogger(RegisterDeviceService.class);

	/**
	 * Holds the request item set at the start of change; every lazy getter below reads from it, so
	 * setDataItem must run before any of them.
	 */
	private DataElement dataItem = null;
	private String mdtTag = null;
	private String deviceId = null;
	private String releaseVersion = null;
	private String clientVersion = null;
	private Language language = null;
	private F1MobileDataTerminal registeredMDT = null;

	public RegisterDeviceService() {
		super();
	}

	@Override
	protected void change(DataElement item) throws ApplicationError {

		setDataItem(item);

		// Get our business logic class and execute the logic
		RegisterDevice registrationProcessor = RegisterDevice.Factory.newInstance();

		try {

			// An ApplicationError thrown here skips the two puts and the success log below and
			// goes to the catch, so a failed registration never writes F1_MDT_ID.
			registeredMDT = registrationProcessor.attemptToRegister(getDeviceId(), getMdtTag(),
					getClientVersion(), getReleaseVersion(), getUserLanguage());

			item.put(STRUCTURE.F1_MDT_ID, registeredMDT.getId());
			item.put(STRUCTURE.UPDATE_DTTM, registeredMDT.getF1LastDeviceRegDate());

			logger.info("Device Id: " + registeredMDT.getF1MdtUniqueId() + " with Tag: " + registeredMDT.getF1MdtTag()
					+ " successfully registered to MDT Id: " + registeredMDT.getId().getIdValue());
		} catch (ApplicationError e) {
			// registration errors are returned in the response instead of being rethrown

			String message = getErrorMessageForLangauge(e, getUserLanguage());
			item.put(STRUCTURE.ERROR_MSG, message);
			item.put(STRUCTURE.UPDATE_DTTM, getStandardSystemDateTime());

			logger.error(message);

		}

		// set the fields the service knows about.
		item.put(STRUCTURE.USER_ID, getActiveContextUser().getId());

		this.setOverrideResultForChange(getDataItem());
	}

	/**
	 * Builds a new server message from the error's category, number and parameters, using the
	 * given language's id, and returns that message's text.
	 */
	private String getErrorMessageForLangauge(ApplicationError error, Language thelanguage) {
		ServerMessage msg = error.getServerMessage();
		ServerMessage translatedServerMessage = ServerMessageFactory.Factory.newInstance().createMessage(
				msg.getMessageId().getMessageCategoryId(), msg.getNumber().intValue(), msg.getMessageParameters(),
				thelanguage.getId());
		return translatedServerMessage.getMessageText();

	}

	private void setDataItem(DataElement theDataItem) {
		this.dataItem = theDataItem;
	}

	private DataElement getDataItem() {
		return this.dataItem;
	}

	/**
	 * Each getter caches its value on first call; the values stay cached for the life of the
	 * instance, and setDataItem does not reset them.
	 */
	private String getMdtTag() {
		if (mdtTag == null) {
			mdtTag = getDataItem().get(STRUCTURE.F1_MDT_TAG);
		}
		return mdtTag;
	}

	private String getDeviceId() {
		if (deviceId == null) {
			deviceId = getDataItem().get(STRUCTURE.F1_DVC_ID);
		}
		return deviceId;
	}

	private String getClientVersion() {
		if (clientVersion == null) {
			clientVersion = getDataItem().get(STRUCTURE.F1_CLIENT_VERSION);
		}
		return clientVersion;
	}

	private String getReleaseVersion() {
		if (releaseVersion == null) {
			releaseVersion = getDataItem().get(STRUCTURE.F1_RELEASE_VERSION);
		}
		return releaseVersion;
	}

	/**
	 * The resolved language feeds both the registration call and the error translation in the
	 * catch block.
	 */
	private Language getUserLanguage() {
		if (language == null) {
			language = getDataItem().getEntity(STRUCTURE.LANGUAGE_CD, Language.class);

			if (language == null) {
				// we might not pass in this value, so in that case use the
				// active user language.
				language = getActiveContextUser().getLanguage();
			}
		}
		return language;
	}

}
