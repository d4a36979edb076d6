package com.norritec.base.domain.security.user;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.UsersDefaultRoleForToDoType;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This is the implementation to User business entity
 * 
 */
public class User_Impl extends User_Gen {

	/**
	 * fetch all the UserNavigationLink of the "favorites profile user" if it exists else of the user.
	 * 
	 * @return the collection of UserNavigationLink for this parent;
	 */
	public Collection<UserNavigationLink> fetchActiveFavorites() {
		// Returns null when no favorites profile user is set, or when its id is null-valued.
		// Either way this user's own favorites are used.
		User favUser = fetchFavoritesProfileUser();
		if (favUser == null)
			favUser = thisEntity();
		// The favorites profile user's links fully replace this user's own. Nothing is merged.
		// Copying into a new ArrayList lets the sort run without reordering the entity's
		// collection.
		List<UserNavigationLink> list = new ArrayList<UserNavigationLink>(favUser.getFavorites().asSet());
		// entries with sort sequence zero go last
		Comparator<UserNavigationLink> comp = new Comparator<UserNavigationLink>() {
			// Zero means "no position": a zero sorts after every non-zero value, negative ones
			// included. Sequences 0, 3, 1 come out as 1, 3, 0.
			public int compare(final UserNavigationLink fav1, final UserNavigationLink fav2) {
				BigInteger sort1 = fav1.getSortSequence();
				BigInteger sort2 = fav2.getSortSequence();
				// Equal sequences, two zeros among them, compare as 0. Collections.sort is stable,
				// so ties keep the order the copied set yielded.
				if (sort1.equals(sort2))
				{
					return 0;
				}
				else if (sort1.equals(BigInteger.ZERO))
				{
					return 1;
				}
				else if (sort2.equals(BigInteger.ZERO))
				{
					return -1;
				}
				return sort1.compareTo(sort2);
			}
		};
		Collections.sort(list, comp);
		return list;
	}

	/**
	 * fetch all the active UserScript of the "favorites profile user" if it exists else of the user.
	 * 
	 * @return the collection of UserScript for this parent;
	 */
	public Collection<UserScript> fetchActiveScripts() {
		// Same fallback as fetchActiveFavorites, but the set is returned as-is. No sorting and no
		// status filter is applied here.
		User favUser = fetchFavoritesProfileUser();
		if (favUser == null)
			favUser = thisEntity();
		return favUser.getScripts().asSet();
	}

	/**
	 * fetch all the UserZone of the user.
	 * 
	 * @return the collection of active UserZone for this parent;
	 */
	public Collection<UserPortalDetail> fetchActiveUserZones() {
		UserZoneHelper info = UserZoneHelper.Factory.newInstance();
		return info.getActiveUserZones(thisEntity());
	}

	/**
	 * Formatted Name of the User. Last name first.
	 * 
	 * @return Formatted Name.
	 */
	public String getFullName() {
		// Last name comes first. Last "B" and first "A" give "B, A". Two empty names give ", ".
		return getLastName() + ", " + getFirstName(); //$NON-NLS-1$
	}

	/**
	 * Find the user's default role for a to-do type, if that default role was set.
	 * 
	 * @return Default To Do Role for the To Do Type.
	 */
	public Role getDefaultRole(final ToDoType type) {
		UsersDefaultRoleForToDoType usrRole = UsersDefaultRoleForToDoType.Factory.newInstance();
		return usrRole.getDefaultRole(getId(), type);
	}

	/**
	 * Helper method to get a list of roles in common between user and to-do type.
	 * 
	 * @return list of roles in common between user and to-do type
	 */
	private List<Role> getRolesInCommonWithType(final ToDoType type) {
		List<Role> commonRoles = new ArrayList<Role>();
		Role theRole;
		// The type's role order decides which common role comes first. If the type lists a role
		// twice, it is added twice. Each hasRole call scans all of this user's roles.
		for (ToDoTypeRole typeRole : type.getRoles()) {
			theRole = typeRole.fetchIdToDoRole();
			if (hasRole(theRole))
				commonRoles.add(theRole);
		}
		return commonRoles;
	}

	/**
	 * Find the first role in common between user and to-do type.
	 * 
	 * @return first role in common between user and to-do type, or null if none.
	 */
	public Role getFirstRoleInCommonWithType(final ToDoType type) {
		Role role = null;
		List<Role> commonRoles = getRolesInCommonWithType(type);
		// Null is returned when the user shares no role with the type. All common roles are
		// collected before the first is taken.
		if (!commonRoles.isEmpty())
			role = commonRoles.get(0);
		return role;
	}

	/**
	 * Checks if user has a specific Role.
	 * 
	 * @return true if user has specified Role.
	 */
	public boolean hasRole(final Role role) {
		boolean result = false;
		for (RoleUser roleUser : getRoles()) {
			// Compares by equals on the role entity. A null role never matches, because
			// equals(null) is false.
			if (roleUser.fetchIdToDoRole().equals(role)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Get User information from the User Information section
	 * 
	 * @return the information.
	 */
	public String getInfo() {
		return UserInformation.Factory.newInstance().getInfo(thisEntity().getId());
	}

	/**
	 * Checks if owner has access to an Application Service in the given mode.
	 * 
	 * @param appSvc
	 *            is the application service.
	 * @param accessMode
	 *            is the access mode intended for.
	 * @return true if user has access to application service, false if not.
	 */
	public boolean hasAccessTo(final ApplicationService appSvc, final AccessModeLookup accessMode) {
		// if the service passed in is null, simply return false
		if (appSvc == null) {
			return false;
		}

		ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();

		return helper.doesUserHaveAccess(appSvc.getId(), getId(), accessMode);
	}

	/**
	 * Checks if owner is authorized to access an Application Service at a given authorization level.
	 * 
	 * @param appSvc
	 *            is the application service.
	 * @param secAuthzLevel
	 *            is the authorization level to check against.
	 * @return true if user is authorized for application service. false if not.
	 */
	public boolean hasAuthorization(final ApplicationService appSvc, final SecurityAuthorizationLevel_Id secAuthzLevel) {
		ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();

		return helper.isUserAuthorizedFor(appSvc.getId(), getId(), secAuthzLevel);
	}

	/**
	 * Get skill levels from the user's characteristics
	 * 
	 * @return Map of skills and levels for this user
	 */
	public Map<String, Integer> getSkillLevelsFromCharacteristics() {
		return UserSkillsRetriever.Factory.newInstance().getSkillLevels(thisEntity());
	}

	// Checks if a user is the user to resolve a To-Do Entry.

	/**
	 * @param toDoEntry
	 *            to approve.
	 * 
	 * @return true if user can approve the to do entry.
	 */
	public boolean canApproveToDo(final ToDoEntry toDoEntry) {

		// True when at least one RoleUser row of the entry's to-do role belongs to this user.
		ListFilter<RoleUser> approvedFilter = toDoEntry.getToDoRole().getUsers()
				.createFilter("where this.id.user = :user", getClass().getSimpleName());
		approvedFilter.bindEntity("user", thisEntity());

		return approvedFilter.listSize() > 0;
	}

	/**
	 * Get the Database Tag user characteristic for this user.
	 * 
	 * @return DB Tag for the user.
	 */
	public String getUserTag() {
		String tag;

		Query<UserCharacteristic> query = createQuery(
				" from UserCharacteristic userChar where userChar.id.user.id=:userId " //$NON-NLS-1$
						+ "and userChar.id.characteristicType.id=:charType", getClass().getSimpleName()); //$NON-NLS-1$
		query.bindId("userId", thisEntity().getId()); //$NON-NLS-1$
		// The Database Tag characteristic is looked up by the fixed characteristic type id
		// F1-DBTAG.
		query.bindId("charType", new CharacteristicType_Id("F1-DBTAG")); //$NON-NLS-1$ //$NON-NLS-2$

		// Only the first matching row is read. Blank, null or missing values all become "", so
		// callers never get null.
		UserCharacteristic userCharacteristic = query.firstRow();
		if (userCharacteristic != null) {
			String charValue = userCharacteristic.getAdhocCharacteristicValue();
			if (StringUtilities.isBlankOrNull(charValue))
				tag = "";
			else
				tag = charValue;
		} else
			tag = "";

		return tag;
	}
}
