package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.common.ClientVersion;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_DTO;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.common.StringUtilities;

/**
 * Registers a device against an existing MDT found by its tag.
 */
public class RegisterDevice_Impl extends GenericBusinessComponent implements
		RegisterDevice {

	/**
	 * Holds the MDT located by the latest call; it is also the return value.
	 */
	private F1MobileDataTerminal mdt = null;

	public RegisterDevice_Impl() {
		super();
	}

	/**
	 * Given the input parameters, attempt to register device and return the
	 * MDT. we might abort here (throw an exception), because there are certain
	 * error conditions that should not be glossed over.
	 */
	@Override
	public F1MobileDataTerminal attemptToRegister(String deviceId,
			String mdtTag, String clientVersion, String releaseVersion,
			Language userLanguage) {

		// validate the version of the client and server are identical
		validateVersion(clientVersion);
		// find the appropriate tag
		mdt = locateMDT(mdtTag);
		// check to see that MDT passes some business rules
		validateMDT(mdt, deviceId);
		// register the MDT
		registerMDT(mdt, clientVersion, releaseVersion, deviceId, userLanguage);
		return mdt;
	}

	/**
	 * The version must be present and must equal the server's REST-formatted version, ignoring
	 * case.
	 */
	private void validateVersion(String clientVersion) {
		if (StringUtilities.isEmptyOrNull(clientVersion)) {
			addError(MessageRepository.clientVersionMustBePopulated());
		}

		String serverVersion = ClientVersion.getRESTFormatedVersion();
		if (!clientVersion.equalsIgnoreCase(serverVersion)) {
			addError(MessageRepository
					.clientVersionDoesNotMatchServer(clientVersion,
							serverVersion));
		}
	}

	/**
	 * An inactive MDT is refused. A blank stored device id means first registration, so any device
	 * may claim it; otherwise the device id must match, ignoring case.
	 */
	private void validateMDT(F1MobileDataTerminal theMDT, String deviceId) {
		if (theMDT.getF1MdtStatus().isInactive()) {
			addError(MessageRepository.mdtForTagInactive(theMDT.getF1MdtTag()));
		}

		if (StringUtilities.isBlankOrNull(theMDT.getF1MdtUniqueId())) {
			// if this is the first time we're registering, we'll have a blank
			// device id for this MDT in the database.
		} else {
			// if we're here, then we possibly will be overwriting an already
			// validated
			// registration. If the given deviceId does not match the stored
			// deviceId,
			// abort the attempt.

			if (theMDT.getF1MdtUniqueId().equalsIgnoreCase(deviceId)) {
				// keep going
			} else {
				addError(MessageRepository.mdtNotValidForRegistration(theMDT
						.getF1MdtTag()));
			}
		}
	}

	/**
	 * The tag is required and must name an existing MDT.
	 */
	private F1MobileDataTerminal locateMDT(String mdtTag) {
		if (StringUtilities.isEmptyOrNull(mdtTag)) {
			addError(MessageRepository.mdtTagMustBePopulated());
		}

		F1MobileDataTerminal_Id mdtId = getMDTFor(mdtTag);

		if (mdtId == null) {
			addError(MessageRepository.mdtForTagNotFound(mdtTag));
		}

		return mdtId.getEntity();
	}

	/**
	 * Overwrites the versions, device id, language and registration time on the MDT.
	 */
	private void registerMDT(F1MobileDataTerminal theMDT,
			String clientVersion, String releaseVersion, String deviceId,
			Language userLanguage) {
		F1MobileDataTerminal_DTO theDTO = theMDT.getDTO();
		theDTO.setF1ClientVersion(clientVersion);
		theDTO.setF1ReleaseVersion(releaseVersion);
		theDTO.setF1MdtUniqueId(deviceId);
		theDTO.setLanguage(userLanguage.getId().getIdValue());
		theDTO.setF1LastDeviceRegDate(getStandardSystemDateTime());
		// used for troubleshooting.
		String ipAddress = this.getAdditionalIPInfo();
		if (ipAddress == null) {
			ipAddress = this.getRequestingIPAddress();
		}
		theDTO.setF1IpAddress(ipAddress);
		// push the DTO's data to the actual
		theMDT.setDTO(theDTO);
	}

	/**
	 * Returns null when no MDT has the tag; when several have it, only the first row is used.
	 */
	private F1MobileDataTerminal_Id getMDTFor(String mdtTag) {
		StringBuffer queryHQL = new StringBuffer();

		// Select the MDT ids for the given tag
		queryHQL.append("from F1MobileDataTerminal mdt ");
		queryHQL.append("where mdt.f1MdtTag = :mdtTag ");

		Query<F1MobileDataTerminal_Id> hqlQuery = createQuery(
				queryHQL.toString(), "Locate MDT via Tag");
		hqlQuery.bindStringProperty("mdtTag",
				F1MobileDataTerminal.properties.f1MdtTag, mdtTag);

		hqlQuery.addResult("mdtId", "mdt.id");

		if (hqlQuery.list().isEmpty()) {
			return null;
		} else {
			return hqlQuery.firstRow();
		}
	}
}
