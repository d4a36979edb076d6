package com.norritec.base.domain.security.user;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DashboardLocationLookup;
import com.norritec.base.api.lookup.DashboardStateLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.lookup.UserTypeLookup;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.displayProfile.DisplayProfile_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data transfer object for Users.
 * 
 */
public class User_DTO extends AbstractDataTransferObject<User> implements Versioned {

	/**
	 * Version
	 */
	private long version;

	/**
	 * First Name
	 */
	private String firstName = "";

	/**
	 * Last Name
	 */
	private String lastName = "";

	/**
	 * To Do Entries Age 1
	 */
	private BigInteger toDoEntriesAge1 = BigInteger.ZERO;

	/**
	 * To Do Entries Age 2
	 */
	private BigInteger toDoEntriesAge2 = BigInteger.ZERO;

	/**
	 * User Type
	 */
	private UserTypeLookup userType = LookupHelper.getLookupInstance(UserTypeLookup.class, "");

	/**
	 * Email Address
	 */
	private String emailAddress = "";

	/**
	 * Dashboard Width
	 */
	private String dashboardWidth = "";

	/**
	 * Tender Source
	 */
	private String tenderSource = "";

	/**
	 * User Enable
	 */
	private UserEnableLookup userEnable = LookupHelper.getLookupInstance(UserEnableLookup.class, "");

	/**
	 * Customization Owner
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,
			"");

	/**
	 * External User Id
	 */
	private String externalUserId = "";

	/**
	 * Should Display All Premises
	 */
	private Bool shouldDisplayAllPremises = Bool.FALSE;

	/**
	 * Dashboard Location
	 */
	private DashboardLocationLookup dashboardLocation = LookupHelper.getLookupInstance(DashboardLocationLookup.class,
			"");

	/**
	 * Security Hash
	 */
	private String securityHash = "";

	/**
	 * Dashboard State
	 */
	private DashboardStateLookup dashboardState = LookupHelper.getLookupInstance(DashboardStateLookup.class, "");

	/**
	 * Language
	 */
	private Language_Id languageId;

	/**
	 * Display Profile Code
	 */
	private DisplayProfile_Id displayProfileCodeId;

	/**
	 * Portals Profile User
	 */
	private User_Id portalsProfileUserId;

	/**
	 * Favorites Profile User
	 */
	private User_Id favoritesProfileUserId;

	/**
	 * Time Zone
	 */
	private TimeZone_Id timeZoneId;

	/**
	 * Home Navigation Option
	 */
	private NavigationOption_Id homeNavigationOptionId;

	/**
	 * Access Group
	 */
	private AccessGroup_Id accessGroupId;

	/**
	 * Entity Name
	 */
	public String entityName() {
		// "user" is the fixed entity name reported for every User_DTO.
		return "user";
	}

	/**
	 * Gets ID
	 */
	public User_Id getId() {
		// The stored id is cast to User_Id. Any other id type held by the base class fails here
		// with ClassCastException.
		return (User_Id) getAbstractId();
	}

	/**
	 * @see com.norritec.base.api.Versioned#getVersion()
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Sets Version
	 */
	public void setVersion(long newVersion) {
		// Overwrites the version with no range check. Any long is accepted, including negative
		// values.
		version = newVersion;
	}

	/**
	 * Gets First Name
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Sets First Name
	 */
	public void setFirstName(String value) {
		// The stored value is whatever modifyVarCharString returns for field "firstName" with a
		// 50-character limit. It is not necessarily the argument unchanged.
		firstName = modifyVarCharString("firstName", value, 50);
	}

	/**
	 * Gets Last Name
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Sets Last Name
	 */
	public void setLastName(String value) {
		// Same handling as firstName, with field "lastName" and a 50-character limit.
		lastName = modifyVarCharString("lastName", value, 50);
	}

	/**
	 * Gets To Do Entries Age 1
	 */
	public BigInteger getToDoEntriesAge1() {
		return toDoEntriesAge1;
	}

	/**
	 * Sets To Do Entries Age 1
	 */
	public void setToDoEntriesAge1(BigInteger value) {
		// Stored without checks. A null here replaces the BigInteger.ZERO default, so getters can
		// then return null.
		toDoEntriesAge1 = value;
	}

	/**
	 * Gets To Do Entries Age 2
	 */
	public BigInteger getToDoEntriesAge2() {
		return toDoEntriesAge2;
	}

	/**
	 * Sets To Do Entries Age 2
	 */
	public void setToDoEntriesAge2(BigInteger value) {
		toDoEntriesAge2 = value;
	}

	/**
	 * Gets User Type
	 */
	public UserTypeLookup getUserType() {
		return userType;
	}

	/**
	 * Sets User Type
	 */
	public void setUserType(UserTypeLookup value) {
		// Lookups are stored as given. A null replaces the blank lookup instance the field starts
		// with.
		userType = value;
	}

	/**
	 * Gets Email Address
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Sets Email Address
	 */
	public void setEmailAddress(String value) {
		// The email limit is 254 characters, going through modifyVarCharString like the other text
		// fields.
		emailAddress = modifyVarCharString("emailAddress", value, 254);
	}

	/**
	 * Gets Dashboard Width
	 */
	public String getDashboardWidth() {
		return dashboardWidth;
	}

	/**
	 * Sets Dashboard Width
	 */
	public void setDashboardWidth(String value) {
		// The dashboard width limit is only 8 characters.
		dashboardWidth = modifyVarCharString("dashboardWidth", value, 8);
	}

	/**
	 * Gets Tender Source
	 */
	public String getTenderSource() {
		return tenderSource;
	}

	/**
	 * Sets Tender Source
	 */
	public void setTenderSource(String value) {
		tenderSource = modifyVarCharString("tenderSource", value, 12);
	}

	/**
	 * Gets User Enable
	 */
	public UserEnableLookup getUserEnable() {
		return userEnable;
	}

	/**
	 * Sets User Enable
	 */
	public void setUserEnable(UserEnableLookup value) {
		userEnable = value;
	}

	/**
	 * Gets Customization Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	/**
	 * Sets Customization Owner
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	/**
	 * Gets External User Id
	 */
	public String getExternalUserId() {
		return externalUserId;
	}

	/**
	 * Sets External User Id
	 */
	public void setExternalUserId(String value) {
		// The external user id allows 256 characters, two more than the email address.
		externalUserId = modifyVarCharString("externalUserId", value, 256);
	}

	/**
	 * Gets Should Display All Premises
	 */
	public Bool getShouldDisplayAllPremises() {
		return shouldDisplayAllPremises;
	}

	/**
	 * Sets Should Display All Premises
	 */
	public void setShouldDisplayAllPremises(Bool value) {
		// Stored as given. A null replaces the Bool.FALSE default.
		shouldDisplayAllPremises = value;
	}

	/**
	 * Gets Dashboard Location
	 */
	public DashboardLocationLookup getDashboardLocation() {
		return dashboardLocation;
	}

	/**
	 * Sets Dashboard Location
	 */
	public void setDashboardLocation(DashboardLocationLookup value) {
		dashboardLocation = value;
	}

	/**
	 * Gets Security Hash
	 */
	public String getSecurityHash() {
		return securityHash;
	}

	/**
	 * Sets Security Hash
	 */
	public void setSecurityHash(String value) {
		// The security hash limit is 64 characters and is passed to modifyVarCharString like the
		// names.
		securityHash = modifyVarCharString("securityHash", value, 64);
	}

	/**
	 * Gets Dashboard State
	 */
	public DashboardStateLookup getDashboardState() {
		return dashboardState;
	}

	/**
	 * Sets Dashboard State
	 */
	public void setDashboardState(DashboardStateLookup value) {
		dashboardState = value;
	}

	/**
	 * Gets Language
	 */
	public Language_Id getLanguageId() {
		return languageId;
	}

	/**
	 * Sets Language
	 */
	public void setLanguageId(Language_Id theValue) {
		// Only the id is kept. The Language entity is resolved on each fetchLanguage call.
		languageId = theValue;
	}

	/**
	 * Fetches Language
	 * 
	 * @return the object, or null if not found
	 */
	public Language fetchLanguage() {
		Language_Id id = getLanguageId();
		// A missing id and a null-valued id both yield null without calling getEntity.
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Display Profile Code
	 */
	public DisplayProfile_Id getDisplayProfileCodeId() {
		return displayProfileCodeId;
	}

	/**
	 * Sets Display Profile Code
	 */
	public void setDisplayProfileCodeId(DisplayProfile_Id theValue) {
		displayProfileCodeId = theValue;
	}

	/**
	 * Fetches Display Profile Code
	 * 
	 * @return the object, or null if not found
	 */
	public DisplayProfile fetchDisplayProfileCode() {
		DisplayProfile_Id id = getDisplayProfileCodeId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Portals Profile User
	 */
	public User_Id getPortalsProfileUserId() {
		return portalsProfileUserId;
	}

	/**
	 * Sets Portals Profile User
	 */
	public void setPortalsProfileUserId(User_Id theValue) {
		// Setting this to another user's id makes the fetch below return that user, not this one.
		portalsProfileUserId = theValue;
	}

	/**
	 * Fetches Portals Profile User
	 * 
	 * @return the object, or null if not found
	 */
	public User fetchPortalsProfileUser() {
		User_Id id = getPortalsProfileUserId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Favorites Profile User
	 */
	public User_Id getFavoritesProfileUserId() {
		return favoritesProfileUserId;
	}

	/**
	 * Sets Favorites Profile User
	 */
	public void setFavoritesProfileUserId(User_Id theValue) {
		// When set, User_Impl uses this user's favorites and scripts in place of the owner's own.
		favoritesProfileUserId = theValue;
	}

	/**
	 * Fetches Favorites Profile User
	 * 
	 * @return the object, or null if not found
	 */
	public User fetchFavoritesProfileUser() {
		User_Id id = getFavoritesProfileUserId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Time Zone
	 */
	public TimeZone_Id getTimeZoneId() {
		return timeZoneId;
	}

	/**
	 * Sets Time Zone
	 */
	public void setTimeZoneId(TimeZone_Id theValue) {
		timeZoneId = theValue;
	}

	/**
	 * Fetches Time Zone
	 * 
	 * @return the object, or null if not found
	 */
	public TimeZone fetchTimeZone() {
		TimeZone_Id id = getTimeZoneId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Home Navigation Option
	 */
	public NavigationOption_Id getHomeNavigationOptionId() {
		return homeNavigationOptionId;
	}

	/**
	 * Sets Home Navigation Option
	 */
	public void setHomeNavigationOptionId(NavigationOption_Id theValue) {
		homeNavigationOptionId = theValue;
	}

	/**
	 * Fetches Home Navigation Option
	 * 
	 * @return the object, or null if not found
	 */
	public NavigationOption fetchHomeNavigationOption() {
		NavigationOption_Id id = getHomeNavigationOptionId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Gets Access Group
	 */
	public AccessGroup_Id getAccessGroupId() {
		return accessGroupId;
	}

	/**
	 * Sets Access Group
	 */
	public void setAccessGroupId(AccessGroup_Id theValue) {
		accessGroupId = theValue;
	}

	/**
	 * Fetches Access Group
	 * 
	 * @return the object, or null if not found
	 */
	public AccessGroup fetchAccessGroup() {
		AccessGroup_Id id = getAccessGroupId();
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Returns a New instance of industry class User
	 */
	public User newEntity() {
		return abstractNewEntity();
	}
}
