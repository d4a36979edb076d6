package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_DTO;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.TimeZone;

public class InitiateDeviceSession_Impl extends GenericBusinessComponent
		implements InitiateDeviceSession {

	private static final Logger logger = LoggerFactory
			.getLogger(InitiateDeviceSession.class);
	/**
	 * One settings object per component instance. Each call fills and returns this same object.
	 */
	private DeviceSettings theSettings = new DeviceSettings();

	public DeviceSettings initiateSessionRetrieveSettings(
			F1MobileDataTerminal_Id theMDTId, F1Deployment_Id theDeploymentId,
			boolean theHasTransactionData, F1MdtLogLevelLookup theLogLevel) {

		// theMDT is dereferenced below, so a null result must not reach the update.
		F1MobileDataTerminal theMDT = this.locateValidateMdt(theMDTId);

		this.validateUser();
		
		// Increment the session ID for this MDT.
		this.updateMDT(theMDT, this.incrementSessionId(theMDT.getF1MdtSessionId()), theDeploymentId,
				theHasTransactionData, theLogLevel);

		// Runs after updateMDT, so the MDT handed to the settings already carries the new session
		// id and any new key.
		this.populateSettings(theMDT);

		return theSettings;

	}

	/**
	 * Locate and validate the MDT
	 * 
	 * @param theMdtId
	 * @return The MDT
	 */
	private F1MobileDataTerminal locateValidateMdt(
			F1MobileDataTerminal_Id theMdtId) {

		// Locate the MDT
		F1MobileDataTerminal theMdt = theMdtId.getEntity();

		// Validate the MDT
		if (theMdt == null) 
		{
			this.addError(MessageRepository.invalidMDT());
		}

		return theMdt;

	}

	private void validateUser() {
		Language language = this.getActiveContextUser().getLanguage();
		if (language.getIsSupported().isFalse()) {
			this.addError(MessageRepository.userLanguageNotSupported(language
					.getId().getIdValue()
					+ " - " + language.getDescription()));

		}
	}

	private void populateSettings(F1MobileDataTerminal theMdt) {
		theSettings.setMdt(theMdt);
		theSettings.setUser(this.getActiveContextUser());
		theSettings.setBaseTimezoneOffset(this
				.getBaseTimeZoneOffset());
	}

	/**
	 * Update MDT entity
	 */
	private void updateMDT(F1MobileDataTerminal theMDT, BigInteger sessionId,
			F1Deployment_Id theDeploymentId, boolean hasTransactionData,
			F1MdtLogLevelLookup theLogLevel) {
		
		F1MobileDataTerminal_DTO theDTO=theMDT.getDTO();
		// Set the new session Id
		theDTO.setF1MdtSessionId(sessionId);
		

		// Generate & Set a new Data Encryption Key if the device holds no transaction data
		if (!hasTransactionData) 
		{
			theDTO.setF1DataEncryptionKey(generateKey());
		}

		// Set the default deployment Id, log level
		if (theDeploymentId != null && !theDeploymentId.isNull())
		{
			theDTO.setF1DeploymentId(theDeploymentId);
		}

		// theLogLevel must be non-null. A blank value leaves the current level in place.
		if (!theLogLevel.isBlankLookupValue()) 
		{
			theDTO.setF1CurrentMdtLogLevel(theLogLevel.trimmedValue());
		}

		// The changes above reach the entity only through this setDTO call.
		theMDT.setDTO(theDTO);

	}

	private BigInteger incrementSessionId(BigInteger sessionId) 
	{
		// An MDT with no session id yet starts at 1.
		if(sessionId == null)
		{
			return BigInteger.ONE;
		}
		else 
		{
			return sessionId.add(BigInteger.ONE);
		}
	}

	private static String generateKey() {
		String aes256key = "";

		// retry until the random number has exactly 32 decimal digits
		while (aes256key.length() != 32) 
		{
			SecureRandom random = new SecureRandom();
			// Math.pow(10, 32) has a bit length of 107, so each draw lies between 0 and 2^107-1
			// (about 1.6e32). Only draws from 1e31 to just under 1e32 have 32 digits, about 55%,
			// so the loop usually repeats.
			BigInteger bi = BigDecimal.valueOf(Math.pow(10, 32)).toBigInteger();
			aes256key = new BigInteger(bi.bitLength(), random).toString();
		}

		return aes256key;
	}
	
	/** Return the base timezone offset as a string for inclusion in date formats
	 * sent to the mobile device.
	* @return Base timezone offset.
	*/
	private static String getBaseTimeZoneOffset()
	{
	    TimeZone tZone = getinstallationTZ();
	    return getGMTOffsetForTimeZone(tZone);
	}

	/** Retrieve the base installation timezone.
	* @return Base Timezone
	*/
	private static TimeZone getinstallationTZ()
	{
	    return InstallationHelper.getInstallation().fetchTimeZone().getJavaTimeZone();
	}

	/** Returns a GMT offset string for the timezone passed in.
	* @param tZone
	* @return GMT offset string
	*/
	private static String getGMTOffsetForTimeZone(TimeZone tZone)
	{
	    // getRawOffset excludes daylight saving, so the string shows the standard offset all year.
	    long rawOffset = tZone.getRawOffset();
	    return getOffsetString(rawOffset);
	}

	/** Helper method to convert a raw offset in milliseconds into an offset
	* string describing the timezone, such as "GMT+05:30".
	* @param tzOffset
	* @return offset string
	*/
	private static String getOffsetString(long tzOffset)
	{
	    String sGMTString = "GMT";
	    String hourString = "";
	    // Whole hours, truncated toward zero. For example, 19800000 ms gives 5 and -12600000 ms
	    // gives -3 (then 3 after abs).
	    int hourValue = (int) (tzOffset / 3600000);
	    hourValue = Math.abs(hourValue);
	    
	    hourString += (tzOffset < 0 ? "-" : "+");
	    
	    if (hourValue < 10)
	    {
	        hourString += "0";
	    }
	    
	    hourString += hourValue;
	    
	    String minuteString = ":";
	    // The fractional hour left over. For example, 19800000 gives 0.5, which is 30 minutes,
	    // giving GMT+05:30. -12600000 gives -3.5 + 3 = -0.5, which is 30 minutes, giving
	    // GMT-03:30.
	    double decimalValue = (tzOffset < 0 ? (tzOffset / 3600000.0) + hourValue : (tzOffset / 3600000.0) - hourValue);
	    minuteString += (int)(Math.abs(decimalValue) * 60);
	        
	    // adjust string if minute portion of offset was ":0"
	    minuteString = minuteString.equals(":0") ? minuteString += "0" : minuteString;
	    String sGMTOffsetString = sGMTString + hourString + minuteString;
	    return sGMTOffsetString;
	}	

}
