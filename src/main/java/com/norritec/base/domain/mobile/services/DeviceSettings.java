/*
 * Collects the settings a mobile device needs from three sources: the terminal entity and its type
 * (given through setMdt), the user's display profile (given through setUser), and
 * installation-wide data. The installation-wide data is the installation record and the mobile
 * configuration, kept in static fields that every instance shares and loaded on first use. setMdt
 * must be called before any getter that reads the terminal or its type, and setUser before the
 * display-profile getters, because the private accessors dereference those fields directly.
 * Several getters fall back when a value is absent: the active log level prefers the current level
 * over the default, data encryption consults the mobile configuration, and sound values and
 * attachment dimensions become zero.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.domain.common.attachment.AttachmentSizeClass;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.mobile.common.MobileConfiguration;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.security.user.User;

import java.math.BigInteger;

public class DeviceSettings {

	/**
	 * Static, so one installation record is fetched by getInstallation and then reused by every
	 * DeviceSettings instance.
	 */
	private static Installation installation = null;
	/**
	 * Static and shared across instances; created on first use by getMobileConfiguration.
	 */
	private static MobileConfiguration mobileConfiguration = null;

	private F1MobileDataTerminal mdt;
	private User user;
	private String baseTimezoneOffset;
	/**
	 * Built on first use from the terminal type in place at that moment; setMdt does not clear it,
	 * so later terminal changes on the same instance keep the earlier size class.
	 */
	private AttachmentSizeClass theAttachmentSizeClass = null;

	public void setMdt(F1MobileDataTerminal theMdt) {
		this.mdt = theMdt;
	}

	public void setUser(User aUser) {
		this.user = aUser;
	}

	public String getBaseTimezoneOffset() {
		return baseTimezoneOffset;
	}

	public void setBaseTimezoneOffset(String aTimezoneOffset) {
		this.baseTimezoneOffset = aTimezoneOffset;
	}

	public String getMdtId() {
		return getMdt().getId().getIdValue();
	}

	public F1MdtLogLevelLookup getDefaultMdtLogLevel() {
		return getMdt().getF1MdtLogLevel();
	}

	/**
	 * Gives an empty string instead of null when the terminal has no default level, so callers can
	 * use the code without a null check.
	 */
	public String getDefaultMdtLogLevelCode() {

		F1MdtLogLevelLookup defaultLevel = getDefaultMdtLogLevel();

		if (defaultLevel == null) {
			return "";
		} else {
			return defaultLevel.trimmedValue();
		}

	}

	/**
	 * Wraps the terminal's stored current-level value in a lookup instance through LookupHelper
	 * each time it is called.
	 */
	public F1MdtLogLevelLookup getCurrentMdtLogLevel() {
		return (F1MdtLogLevelLookup) LookupHelper.getLookupInstance(
				F1MdtLogLevelLookup.class, getMdt().getF1CurrentMdtLogLevel());
	}

	/**
	 * The current level wins only when hasCurrentLogLevel finds it non-null and not blank;
	 * otherwise the terminal's default is returned, which may itself be null.
	 */
	public F1MdtLogLevelLookup getActiveMdtLogLevel() {
		if (hasCurrentLogLevel())
			return getCurrentMdtLogLevel();
		else
			return getDefaultMdtLogLevel();
	}

	/**
	 * Empty string when neither a usable current level nor a default exists.
	 */
	public String getActiveMdtLogLevelCode() {
		F1MdtLogLevelLookup theLogLevel = getActiveMdtLogLevel();
		if (theLogLevel == null)
			return "";
		else
			return theLogLevel.trimmedValue();
	}

	/**
	 * A non-default terminal flag is returned as is. When the terminal flag is default, the mobile
	 * configuration decides. For example, a default flag with a configuration option that is off
	 * yields OFF, and a default flag with no option configured yields ON.
	 */
	public F1DataEncryptionLookup getDataEncryptionFlag() {
		if (getMdt().getF1DataEncryption().isDefault()) {
			if (getMobileConfiguration().hasDataEncryptionOption()) {
				if (getMobileConfiguration().getDataEncryptionOption().isOn())
					return F1DataEncryptionLookup.constants.ON;
				else
					return F1DataEncryptionLookup.constants.OFF;
			} else {
				// With no configuration option at all, encryption falls back to ON.
				return F1DataEncryptionLookup.constants.ON;
			}
		} else
			return getMdt().getF1DataEncryption();
		

	}

	public String getDataEncryptionKey() {
		return getMdt().getF1DataEncryptionKey();
	}

	public BigInteger getMdtSessionId() {
		return getMdt().getF1MdtSessionId();
	}

	public BigInteger getLogFileCount() {
		return getMdt().getF1LogFileCount();
	}

	public BigInteger getLogFileSize() {
		return getMdt().getF1LogFileSize();
	}

	/**
	 * Returns 0 when the mobile configuration has no pause value, so the result is never null.
	 */
	public Integer getMdtSoundPause() {

		if (!hasMdtSoundPause()) {
			return 0;
		}
		return getMobileConfiguration().getMobileSoundPause();
	}

	/**
	 * Same zero fallback as the pause, applied to the configured sound duration.
	 */
	public Integer getMdtSoundDuration() {

		if (!hasMdtSoundDuration()) {
			return 0;
		}
		return getMobileConfiguration().getMobileSoundDuration();
	}

	/**
	 * Currency values come from the installation's currency, which is read through the shared
	 * cached installation.
	 */
	public String getCurrencyCode() {
		return getInstallationCurrency().getId().getIdValue();
	}

	public BigInteger getMoneyDecimalDigits() {
		return getInstallationCurrency().getDecimalPositions();
	}

	public CustomizationOwnerLookup getSystemOwner() {
		return getInstallation().getCustomizationOwner();
	}

	/**
	 * Type-level settings are read from the terminal's type on every call; nothing here is cached.
	 */
	public BigInteger getAsynchronousInterval() {
		return getMdtType().getF1AsyncInterval();
	}

	public F1GpsSupportedLookup getGpsSupported() {
		return getMdtType().getF1GpsSupported();
	}

	public BigInteger getGpsLogInterval() {
		return getMdtType().getF1GpsLogInterval();
	}

	public BigInteger getGpsSynchInterval() {
		return getMdtType().getF1GpsSyncInterval();
	}

	public BigInteger getAttachmentStorageSize() {
		return getMdtType().getF1AttachmentStorageSize();
	}

	//
	// Attachment values
	//
	public BigInteger getAttachmentImageHeight() {
		// Width and height fall back to BigInteger.ZERO when the terminal type carries no size
		// class.
		if (hasAttachmentSizeClass())
			return getAttachementSizeClass().getImageHeight();
		else
			return BigInteger.ZERO;
	}

	public BigInteger getAttachmentImageWidth() {
		if (hasAttachmentSizeClass())
			return getAttachementSizeClass().getImageWidth();
		else
			return BigInteger.ZERO;
	}

	/**
	 * First call creates an AttachmentSizeClass through its factory and loads it with the terminal
	 * type's size class; later calls return that same object.
	 */
	private AttachmentSizeClass getAttachementSizeClass() {
		if (theAttachmentSizeClass != null)
			return theAttachmentSizeClass;
		theAttachmentSizeClass = AttachmentSizeClass.Factory.newInstance();
		theAttachmentSizeClass.setAttachmentSizeClass(getMdtType()
				.getAttachmentSizeClass());
		return theAttachmentSizeClass;
	}

	/**
	 * Forces creation of the cached wrapper, then asks it whether a size class was set.
	 */
	private boolean hasAttachmentSizeClass() {
		return getAttachementSizeClass().hasAttachmentSizeClass();
	}

	//
	// Display Profile Settings
	//

	public NegativeCurrencyFormatLookup getNegativeMoneyFormat() {
		// Each display getter goes through getUserDisplayProfile, so a user must have been set
		// first.
		return getUserDisplayProfile().getNegativeCurrenyFormat();
	}

	public NegativeNumberFormatLookup getNegativeNumberFormat() {
		return getUserDisplayProfile().getNegativeNumberFormat();
	}

	public DecimalSymbolLookup getDecimalSymbol() {
		return getUserDisplayProfile().getDecimalSymbol();
	}

	public NumberGroupingSymbolLookup getNumberGroupingSymbol() {
		return getUserDisplayProfile().getNumberGroupingSymbol();
	}

	public String getDateDisplayFormat() {
		return getUserDisplayProfile().getDateDisplayFormat();
	}

	public String getTimeDisplayFormat() {
		return getUserDisplayProfile().getTimeFormat();
	}

	//
	// Access to component objects of the device setting
	//

	private F1MobileDataTerminal getMdt() {
		return this.mdt;
	}

	private User getUser() {
		return this.user;
	}

	/**
	 * Resolved from the current terminal on each call.
	 */
	private F1MobileDataTerminalType getMdtType() {
		return getMdt().getF1MdtType();
	}

	private DisplayProfile getUserDisplayProfile() {
		return getUser().getDisplayProfileCode();
	}

	private Installation getInstallation() {

		// Loaded only on the first call; every later call and instance reuses the stored record.
		if (installation == null) {
			installation = InstallationHelper.getInstallation();
		}
		return installation;
	}

	private Currency getInstallationCurrency() {
		return getInstallation().getCurrency();
	}

	private MobileConfiguration getMobileConfiguration() {
		// Created once through the factory and then reused by every instance.
		if (mobileConfiguration == null) {
			mobileConfiguration = MobileConfiguration.Factory.newInstance();
		}
		return mobileConfiguration;
	}

	private boolean hasCurrentLogLevel() {

		// getCurrentMdtLogLevel may run twice here, building a new lookup each time; the result is
		// true only for a non-null, non-blank value.
		if ((getCurrentMdtLogLevel() != null)
				&& (!getCurrentMdtLogLevel().isBlankLookupValue()))
			return true;
		else
			return false;
	}

	private boolean hasMdtSoundDuration() {
		return getMobileConfiguration().getMobileSoundDuration() != null;
	}

	private boolean hasMdtSoundPause() {
		return getMobileConfiguration().getMobileSoundPause() != null;
	}

}
