package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DashboardLocationLookup;
import com.norritec.base.api.lookup.DashboardStateLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.lookup.UserTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * User.
 * 
 */
public abstract class User_Gen extends AbstractBusinessEntity<User> {

	/**
	 * Return this
	 */
	protected User thisEntity() {
		// This cast succeeds only when the runtime object is a User. Subclasses rely on it to pass
		// this entity to helpers and queries typed on User.
		return (User) this;
	}

	/**
	 * Gets ID
	 */
	public User_Id getId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getFirstName
	 */
	public String getFirstName() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getLastName
	 */
	public String getLastName() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getToDoEntriesAge1
	 */
	public BigInteger getToDoEntriesAge1() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getToDoEntriesAge2
	 */
	public BigInteger getToDoEntriesAge2() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getUserType
	 */
	public UserTypeLookup getUserType() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getEmailAddress
	 */
	public String getEmailAddress() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getDashboardWidth
	 */
	public String getDashboardWidth() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getUserEnable
	 */
	public UserEnableLookup getUserEnable() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getCustomizationOwner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getExternalUserId
	 */
	public String getExternalUserId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getShouldDisplayAllPremises
	 */
	public Bool getShouldDisplayAllPremises() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getDashboardLocation
	 */
	public DashboardLocationLookup getDashboardLocation() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getSecurityHash
	 */
	public String getSecurityHash() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getDashboardState
	 */
	public DashboardStateLookup getDashboardState() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getLanguage
	 */
	public Language getLanguage() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getDisplayProfileCode
	 */
	public DisplayProfile getDisplayProfileCode() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getPortalsProfileUserId
	 */
	public User_Id getPortalsProfileUserId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the Portals Profile User
	 */
	public User fetchPortalsProfileUser() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getFavoritesProfileUserId
	 */
	public User_Id getFavoritesProfileUserId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the Favorites Profile User
	 */
	public User fetchFavoritesProfileUser() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getTimeZoneId
	 */
	public TimeZone_Id getTimeZoneId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the Time Zone
	 */
	public TimeZone fetchTimeZone() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getHomeNavigationOptionId
	 */
	public NavigationOption_Id getHomeNavigationOptionId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the Home Navigation Option
	 */
	public NavigationOption fetchHomeNavigationOption() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets getAccessGroupId
	 */
	public AccessGroup_Id getAccessGroupId() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the Access Group
	 */
	public AccessGroup fetchAccessGroup() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets all of the values in this entity to the values from the Data Transfer Object.
	 * 
	 * @param lowestDto
	 *            the data transfer object to use to set values
	 */
	public void setDTO(User_DTO lowestDto) {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the detailed data transfer object for the entity
	 */
	@Override
	public User_DTO getDTO() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the collection of UserNavigationLink for this parent.
	 */
	public UserFavorites getFavorites() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the data access collection for this parent.
	 */
	public UserDataAccesses getDataAccesses() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the bookmark collection for this parent.
	 */
	public UserBookmarks getBookmarks() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the characteristic collection for this parent.
	 */
	public UserCharacteristics getCharacteristics() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Retrieves sorted collection of characteristics of a particular type.
	 * 
	 * @param charType
	 *            define which characteristic type to retrieve each characteristic row for
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType charType) {
		// The filter runs over this user's own characteristic collection, so rows of other users
		// never appear. Rows are restricted to one characteristic type and returned in ascending
		// sequence order. The second argument is "User_Gen" even when called through a subclass.
		ListFilter charFilter = getCharacteristics().createFilter(
				"where this.id.characteristicType = :charType order by this.id.sequence", "User_Gen");

		// charType is bound as an entity, so the match is on the characteristic type itself rather
		// than on a code string.
		charFilter.bindEntity("charType", charType);

		// The raw List holds whatever element type the characteristic collection yields. Callers
		// must cast each row themselves.
		return charFilter.list();
	}

	/**
	 * @return the portal collection for this parent.
	 */
	public UserPortals getPortals() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the collection of RoleUser for this parent.
	 */
	public UserRoles getRoles() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the group collection for this parent.
	 */
	public UserGroups getGroups() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the collection of UserScript for this parent.
	 */
	public UserScripts getScripts() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * fetch all the UserNavigationLink of the "favorites profile user" if it exists else of the user.
	 * 
	 * @return the collection of UserNavigationLink for this parent;
	 */
	public abstract Collection<UserNavigationLink> fetchActiveFavorites();

	/**
	 * fetch all the active UserScript of the "favorites profile user" if it exists else of the user.
	 * 
	 * @return the collection of UserScript for this parent;
	 */
	public abstract Collection<UserScript> fetchActiveScripts();

	/**
	 * fetch all the UserZone of the user.
	 * 
	 * @return the collection of active UserZone for this parent;
	 */
	public abstract Collection<UserPortalDetail> fetchActiveUserZones();

	/**
	 * Formatted Name of the User. Last name first.
	 * 
	 * @return Formatted Name.
	 */
	public abstract String getFullName();

	/**
	 * Find the user's default role for a to-do type, if that default role was set.
	 * 
	 * @return Default To Do Role for the To Do Type.
	 */
	public abstract Role getDefaultRole(ToDoType type);

	/**
	 * Find the first role in common between user and to-do type.
	 * 
	 * @return first role in common between user and to-do type, or null if none.
	 */
	public abstract Role getFirstRoleInCommonWithType(ToDoType type);

	/**
	 * Checks if user has a specific Role.
	 * 
	 * @return true if user has specified Role.
	 */
	public abstract boolean hasRole(Role role);

	/**
	 * Get User information from the User Information section
	 * 
	 * @return the information.
	 */
	public abstract String getInfo();

	/**
	 * Checks if owner has access to an Application Service in the given mode.
	 * 
	 * @param appSvc
	 *            is the application service.
	 * @param accessMode
	 *            is the access mode intended.
	 * @return true if user has access to application service, false if not.
	 */
	public abstract boolean hasAccessTo(ApplicationService appSvc, AccessModeLookup accessMode);

	/**
	 * Checks if owner is authorized to access an Application Service at a given authorization level.
	 * 
	 * @param appSvc
	 *            is the application service.
	 * @param secAuthzLevel
	 *            is the authorization level to check against.
	 * @return true if user is authorized for application service. false if not.
	 */
	public abstract boolean hasAuthorization(ApplicationService appSvc, SecurityAuthorizationLevel_Id secAuthzLevel);

	/** Get skill levels from the user's characteristics */
	public abstract Map<String, Integer> getSkillLevelsFromCharacteristics();

	/**
	 * Check if this user can approve the specified To Do Entry.
	 * 
	 * @param toDoEntry
	 *            to approve.
	 * @return true if user can approve the to do entry.
	 */
	public abstract boolean canApproveToDo(ToDoEntry toDoEntry);

	/**
	 * Get the Database Tag user characteristic for this user.
	 * 
	 * @return DB Tag for the user.
	 */
	public abstract String getUserTag();

	/**
	 * Sets User values in <code>DataTransferObject</code>
	 */
	@Override
	public void setDTO(DataTransferObject<User> dto) {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Deletes this entity - note that this will also delete all the child collections that this entity owns
	 */
	public void delete() {
		// This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
