/*
 * Persistent form of the user entity: it holds the user's scalar fields, the keys of referenced
 * records, and eight child collections, and it converts to and from User_DTO. Getters call
 * verifyFreshState before reading, while plain setters write without that check. Reference ids are
 * normalised so an id whose isNull() is true is stored as null, and each id has a cached entity
 * that is cleared on change and resolved on demand by a fetch method. Collections are held as raw
 * sets, each wrapped on first access in a list object that is repointed when the raw set is
 * replaced. Business methods inherited from User_Impl are re-exposed wrapped in interceptor
 * notifications on the current session.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AccessModeLookup;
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
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implements both user interfaces and the framework entity contract, so one instance serves
 * callers of either interface.
 */
public class User_Per extends User_Impl implements User, com.norritec.ccb.domain.security.user.User,
		FrameworkBusinessEntity<User> {

	private String firstName;

	
	private String lastName;

	
	private BigInteger toDoEntriesAge1;

	
	private BigInteger toDoEntriesAge2;

	
	private UserTypeLookup userType;

	private String emailAddress;

	private String dashboardWidth;

	private String tenderSource;

	private UserEnableLookup userEnable;

	
	private CustomizationOwnerLookup customizationOwner;

	private String externalUserId;

	
	private Bool shouldDisplayAllPremises;

	
	private DashboardLocationLookup dashboardLocation;

	private String securityHash;

	
	private DashboardStateLookup dashboardState;

	/**
	 * Key of the referenced language, kept next to the loaded Language; getDTO reports this key
	 * rather than the entity, so the two can differ when the entity could not be loaded.
	 */
	private Language_Id _id_language;

	private Language language;

	/**
	 * Same split as the language pair: the key is what goes into the DTO, and the entity may be
	 * null when it was archived at load time.
	 */
	private DisplayProfile_Id _id_displayProfileCode;

	private DisplayProfile displayProfileCode;

	
	/**
	 * Normalised reference: holds null rather than an id whose isNull() is true, so "no profile
	 * user" has one representation.
	 */
	private User_Id portalsProfileUserId;

	/**
	 * Cache for fetchPortalsProfileUser; null means "not yet resolved" as well as "no reference".
	 */
	private User _opt_portalsProfileUser;

	
	private User_Id favoritesProfileUserId;

	private User _opt_favoritesProfileUser;

	
	private TimeZone_Id timeZoneId;

	private TimeZone _opt_timeZone;

	
	private NavigationOption_Id homeNavigationOptionId;

	private NavigationOption _opt_homeNavigationOption;

	
	private AccessGroup_Id accessGroupId;

	private AccessGroup _opt_accessGroup;

	private Set<UserNavigationLink> favorites;

	private UserFavorites favoritesList;

	private Set<DataAccessUser> dataAccesses;

	private UserDataAccesses dataAccessesList;

	private Set<UserBookmark> bookmarks;

	private UserBookmarks bookmarksList;

	private Set<UserCharacteristic> characteristics;

	private UserCharacteristics characteristicsList;

	private Set<UserPortal> portals;

	private UserPortals portalsList;

	private Set<RoleUser> roles;

	private UserRoles rolesList;

	private Set<UserGroupUser> groups;

	private UserGroups groupsList;

	private Set<UserScript> scripts;

	private UserScripts scriptsList;

	/**
	 * Every collection starts as an empty HashSet, so the raw getters and the lazily built list
	 * wrappers never see a null set on a new entity.
	 */
	public User_Per() {

		favorites = new HashSet<UserNavigationLink>();
		dataAccesses = new HashSet<DataAccessUser>();
		bookmarks = new HashSet<UserBookmark>();
		characteristics = new HashSet<UserCharacteristic>();
		portals = new HashSet<UserPortal>();
		roles = new HashSet<RoleUser>();
		groups = new HashSet<UserGroupUser>();
		scripts = new HashSet<UserScript>();
		// Runs after all fields are initialised, so it sees the entity in its fully constructed
		// empty state.
		storePersistentFreshnessInfo(this);
	}

	public User_Id getId() {

		return (User_Id) getPrivateId();
	}

	public void setId(User_Id newId) {

		setPrivateId(newId);
	}

	public String getFirstName() {

		// Each getter checks freshness before the read; the matching setter below skips that
		// check.
		verifyFreshState();
		return firstName;
	}

	public void setFirstName(String value) {

		firstName = value;
	}

	public String getLastName() {

		verifyFreshState();
		return lastName;
	}

	public void setLastName(String value) {

		lastName = value;
	}

	public BigInteger getToDoEntriesAge1() {

		verifyFreshState();
		return toDoEntriesAge1;
	}

	public void setToDoEntriesAge1(BigInteger value) {

		toDoEntriesAge1 = value;
	}

	public BigInteger getToDoEntriesAge2() {

		verifyFreshState();
		return toDoEntriesAge2;
	}

	public void setToDoEntriesAge2(BigInteger value) {

		toDoEntriesAge2 = value;
	}

	public UserTypeLookup getUserType() {

		verifyFreshState();
		return userType;
	}

	public void setUserType(UserTypeLookup value) {

		userType = value;
	}

	public String getEmailAddress() {

		verifyFreshState();
		return emailAddress;
	}

	public void setEmailAddress(String value) {

		emailAddress = value;
	}

	public String getDashboardWidth() {

		verifyFreshState();
		return dashboardWidth;
	}

	public void setDashboardWidth(String value) {

		dashboardWidth = value;
	}

	/**
	 * The user's default tender source, or null when none is set.
	 */
	public com.norritec.base.api.datatypes.StringId<?> getTenderSourceId() {

		verifyFreshState();
		// Null, empty and whitespace-only values all map to null, e.g. "  " trims to length 0 and
		// gives null, while "AB" gives a TenderSource_Id built from "AB" untrimmed; the field is
		// only assigned from a DTO.
		return (tenderSource == null || tenderSource.trim().length() == 0) ? null
				: new com.norritec.ccb.domain.security.user.TenderSource_Id(tenderSource);
	}

	public UserEnableLookup getUserEnable() {

		verifyFreshState();
		return userEnable;
	}

	public void setUserEnable(UserEnableLookup value) {

		userEnable = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public String getExternalUserId() {

		verifyFreshState();
		return externalUserId;
	}

	public void setExternalUserId(String value) {

		externalUserId = value;
	}

	public Bool getShouldDisplayAllPremises() {

		verifyFreshState();
		return shouldDisplayAllPremises;
	}

	public void setShouldDisplayAllPremises(Bool value) {

		shouldDisplayAllPremises = value;
	}

	public DashboardLocationLookup getDashboardLocation() {

		verifyFreshState();
		return dashboardLocation;
	}

	public void setDashboardLocation(DashboardLocationLookup value) {

		dashboardLocation = value;
	}

	public String getSecurityHash() {

		verifyFreshState();
		return securityHash;
	}

	public void setSecurityHash(String value) {

		securityHash = value;
	}

	public DashboardStateLookup getDashboardState() {

		verifyFreshState();
		return dashboardState;
	}

	public void setDashboardState(DashboardStateLookup value) {

		dashboardState = value;
	}

	public Language getLanguage() {

		verifyFreshState();
		return language;
	}

	public void setLanguage(Language theValue) {

		// Entity and key are updated together; passing null clears both, otherwise the key is
		// taken from the entity's own id.
		language = theValue;
		if (theValue == null) {
			_id_language = null;
		}
		else {
			_id_language = theValue.getId();
		}
	}

	public DisplayProfile getDisplayProfileCode() {

		verifyFreshState();
		return displayProfileCode;
	}

	public void setDisplayProfileCode(DisplayProfile theValue) {

		displayProfileCode = theValue;
		if (theValue == null) {
			_id_displayProfileCode = null;
		}
		else {
			_id_displayProfileCode = theValue.getId();
		}
	}

	public User_Id getPortalsProfileUserId() {

		verifyFreshState();
		return portalsProfileUserId;
	}

	public void setPortalsProfileUserId(User_Id newId) {

		// An id that reports isNull() is collapsed to null, so getters and getDTO report no
		// reference instead of a null-valued id.
		if ((newId != null) && newId.isNull()) {
			portalsProfileUserId = null;
		}
		else {
			portalsProfileUserId = newId;
		}
		// Drops the cached entity so the next fetch resolves the new id instead of returning the
		// user for the old one.
		_opt_portalsProfileUser = null;
	}

	public User fetchPortalsProfileUser() {

		verifyFreshState();
		// Resolves only when nothing is cached and an id is set; with a null id it returns null,
		// and if getEntity returns null the next call tries again.
		if ((_opt_portalsProfileUser == null) && (portalsProfileUserId != null)) {
			_opt_portalsProfileUser = portalsProfileUserId.getEntity();
		}
		return _opt_portalsProfileUser;
	}

	public User_Id getFavoritesProfileUserId() {

		verifyFreshState();
		return favoritesProfileUserId;
	}

	public void setFavoritesProfileUserId(User_Id newId) {

		// Same normalisation as the portals profile id: an isNull() id becomes null.
		if ((newId != null) && newId.isNull()) {
			favoritesProfileUserId = null;
		}
		else {
			favoritesProfileUserId = newId;
		}
		// Cleared on every set, even when the same id is passed again, so the next fetch reloads.
		_opt_favoritesProfileUser = null;
	}

	public User fetchFavoritesProfileUser() {

		verifyFreshState();
		if ((_opt_favoritesProfileUser == null) && (favoritesProfileUserId != null)) {
			_opt_favoritesProfileUser = favoritesProfileUserId.getEntity();
		}
		return _opt_favoritesProfileUser;
	}

	public TimeZone_Id getTimeZoneId() {

		verifyFreshState();
		return timeZoneId;
	}

	public void setTimeZoneId(TimeZone_Id newId) {

		// An isNull() time zone id is stored as null, which makes fetchTimeZone return null.
		if ((newId != null) && newId.isNull()) {
			timeZoneId = null;
		}
		else {
			timeZoneId = newId;
		}
		_opt_timeZone = null;
	}

	public TimeZone fetchTimeZone() {

		verifyFreshState();
		// Loads the time zone once per id; later calls reuse the cached entity until setTimeZoneId
		// runs.
		if ((_opt_timeZone == null) && (timeZoneId != null)) {
			_opt_timeZone = timeZoneId.getEntity();
		}
		return _opt_timeZone;
	}

	public NavigationOption_Id getHomeNavigationOptionId() {

		verifyFreshState();
		return homeNavigationOptionId;
	}

	public void setHomeNavigationOptionId(NavigationOption_Id newId) {

		// Normalises the home navigation option id in the same way as the other reference ids.
		if ((newId != null) && newId.isNull()) {
			homeNavigationOptionId = null;
		}
		else {
			homeNavigationOptionId = newId;
		}
		_opt_homeNavigationOption = null;
	}

	public NavigationOption fetchHomeNavigationOption() {

		verifyFreshState();
		// Lazy lookup of the navigation option, cached until the id changes.
		if ((_opt_homeNavigationOption == null) && (homeNavigationOptionId != null)) {
			_opt_homeNavigationOption = homeNavigationOptionId.getEntity();
		}
		return _opt_homeNavigationOption;
	}

	public AccessGroup_Id getAccessGroupId() {

		verifyFreshState();
		return accessGroupId;
	}

	public void setAccessGroupId(AccessGroup_Id newId) {

		// An isNull() access group id is stored as null before the cache is cleared.
		if ((newId != null) && newId.isNull()) {
			accessGroupId = null;
		}
		else {
			accessGroupId = newId;
		}
		_opt_accessGroup = null;
	}

	public AccessGroup fetchAccessGroup() {

		verifyFreshState();
		// Resolves the access group on first use and reuses it until setAccessGroupId runs again.
		if ((_opt_accessGroup == null) && (accessGroupId != null)) {
			_opt_accessGroup = accessGroupId.getEntity();
		}
		return _opt_accessGroup;
	}

	public void setDTO(DataTransferObject<User> dto) {

		setDTOEtc(dto);
	}

	public User_DTO getDTO() {

		verifyFreshState();
		// Builds a new DTO from the current field values; the five normalised reference ids are
		// read through their getters, so a cleared reference appears as null.
		User_DTO dto = new User_DTO();
		dto.setId(getId());
		dto.setFirstName(firstName);
		dto.setLastName(lastName);
		dto.setToDoEntriesAge1(toDoEntriesAge1);
		dto.setToDoEntriesAge2(toDoEntriesAge2);
		dto.setUserType(userType);
		dto.setEmailAddress(emailAddress);
		dto.setDashboardWidth(dashboardWidth);
		dto.setTenderSource(tenderSource);
		dto.setUserEnable(userEnable);
		dto.setCustomizationOwner(customizationOwner);
		dto.setExternalUserId(externalUserId);
		dto.setShouldDisplayAllPremises(shouldDisplayAllPremises);
		dto.setDashboardLocation(dashboardLocation);
		dto.setSecurityHash(securityHash);
		dto.setDashboardState(dashboardState);
		// Carries the entity version so a later setAbstractDTOValues can pass it back through
		// touchVersion.
		dto.setVersion(getVersion());
		dto.setPortalsProfileUserId(getPortalsProfileUserId());
		dto.setFavoritesProfileUserId(getFavoritesProfileUserId());
		dto.setTimeZoneId(getTimeZoneId());
		dto.setHomeNavigationOptionId(getHomeNavigationOptionId());
		dto.setAccessGroupId(getAccessGroupId());
		// Uses the stored keys, not the loaded Language or DisplayProfile, so building the DTO
		// never loads those entities.
		dto.setLanguageId(_id_language);
		dto.setDisplayProfileCodeId(_id_displayProfileCode);
		return dto;
	}

	@Override
	public String entityName() {

		return "user";
	}

	public UserFavorites getFavorites() {

		verifyFreshState();
		// The wrapper is created once over the current raw set and then reused; setRawFavorites
		// keeps it pointed at the right set.
		if (favoritesList == null) {
			favoritesList = new UserFavorites_Gen(this, favorites);
		}
		return favoritesList;
	}

	public Set<UserNavigationLink> getRawFavorites() {

		// Raw access returns the live set without the freshness check, so changes to it show
		// through the wrapper.
		return favorites;
	}

	public void setRawFavorites(Set<UserNavigationLink> newSet) {

		favorites = newSet;
		// Without repointing, an existing wrapper would keep working on the replaced set; if no
		// wrapper exists yet, getFavorites builds one over the new set.
		if (favoritesList != null) {
			((EntityList) favoritesList).updateRawList(favorites);
		}
	}

	public UserDataAccesses getDataAccesses() {

		verifyFreshState();
		// Built lazily over the data access set, same as the favorites wrapper.
		if (dataAccessesList == null) {
			dataAccessesList = new UserDataAccesses_Gen(this, dataAccesses);
		}
		return dataAccessesList;
	}

	public Set<DataAccessUser> getRawDataAccesses() {

		return dataAccesses;
	}

	public void setRawDataAccesses(Set<DataAccessUser> newSet) {

		dataAccesses = newSet;
		// Keeps an existing data access wrapper in step with the new raw set.
		if (dataAccessesList != null) {
			((EntityList) dataAccessesList).updateRawList(dataAccesses);
		}
	}

	public UserBookmarks getBookmarks() {

		verifyFreshState();
		// Bookmark wrapper is created on first call and reused afterwards.
		if (bookmarksList == null) {
			bookmarksList = new UserBookmarks_Gen(this, bookmarks);
		}
		return bookmarksList;
	}

	public Set<UserBookmark> getRawBookmarks() {

		return bookmarks;
	}

	public void setRawBookmarks(Set<UserBookmark> newSet) {

		bookmarks = newSet;
		// Repoints an already created bookmark wrapper at the replacement set.
		if (bookmarksList != null) {
			((EntityList) bookmarksList).updateRawList(bookmarks);
		}
	}

	public UserCharacteristics getCharacteristics() {

		verifyFreshState();
		// Characteristic wrapper is built once over the raw characteristic set.
		if (characteristicsList == null) {
			characteristicsList = new UserCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}

	public Set<UserCharacteristic> getRawCharacteristics() {

		return characteristics;
	}

	public void setRawCharacteristics(Set<UserCharacteristic> newSet) {

		characteristics = newSet;
		// An existing characteristics wrapper is repointed; otherwise the next getCharacteristics
		// builds one over the new set.
		if (characteristicsList != null) {
			((EntityList) characteristicsList).updateRawList(characteristics);
		}
	}

	public UserPortals getPortals() {

		verifyFreshState();
		if (portalsList == null) {
			// Portal wrapper created on first access over the raw portal set.
			portalsList = new UserPortals_Gen(this, portals);
		}
		return portalsList;
	}

	public Set<UserPortal> getRawPortals() {

		return portals;
	}

	public void setRawPortals(Set<UserPortal> newSet) {

		portals = newSet;
		// Keeps the portals wrapper and the raw set the same object.
		if (portalsList != null) {
			((EntityList) portalsList).updateRawList(portals);
		}
	}

	public UserRoles getRoles() {

		verifyFreshState();
		if (rolesList == null) {
			// Role wrapper over the RoleUser set, built once.
			rolesList = new UserRoles_Gen(this, roles);
		}
		return rolesList;
	}

	public Set<RoleUser> getRawRoles() {

		return roles;
	}

	public void setRawRoles(Set<RoleUser> newSet) {

		roles = newSet;
		// Repoints an existing role wrapper so role changes go to the current set.
		if (rolesList != null) {
			((EntityList) rolesList).updateRawList(roles);
		}
	}

	public UserGroups getGroups() {

		verifyFreshState();
		if (groupsList == null) {
			// Group wrapper is created lazily over the UserGroupUser set.
			groupsList = new UserGroups_Gen(this, groups);
		}
		return groupsList;
	}

	public Set<UserGroupUser> getRawGroups() {

		return groups;
	}

	public void setRawGroups(Set<UserGroupUser> newSet) {

		groups = newSet;
		// Keeps an existing group wrapper on the replacement set.
		if (groupsList != null) {
			((EntityList) groupsList).updateRawList(groups);
		}
	}

	public UserScripts getScripts() {

		verifyFreshState();
		if (scriptsList == null) {
			// Script wrapper built on first access and reused.
			scriptsList = new UserScripts_Gen(this, scripts);
		}
		return scriptsList;
	}

	public Set<UserScript> getRawScripts() {

		return scripts;
	}

	public void setRawScripts(Set<UserScript> newSet) {

		scripts = newSet;
		// Repoints an existing script wrapper at the new raw script set.
		if (scriptsList != null) {
			((EntityList) scriptsList).updateRawList(scripts);
		}
	}

	public void delete() {

		executeDelete();
	}

	public DataTransferObject<User> setAbstractDTOValues(DataTransferObject<User> newDto) {

		User_DTO dto = (User_DTO) newDto;
		Id id = getPrivateId();
		// Decided from the id held before any DTO value is applied: a missing or isNull() id means
		// the entity is being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		User_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for an existing entity with change handling enabled, and
		// before any field changes, so the returned DTO shows the values being replaced; in every
		// other case null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, User_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it; otherwise only the
		// middle step above has acted on the DTO.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that reports isNull() is stored as null, which keeps the beingAdded
			// test working on the next call.
			id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			firstName = dto.getFirstName();
			lastName = dto.getLastName();
			toDoEntriesAge1 = dto.getToDoEntriesAge1();
			toDoEntriesAge2 = dto.getToDoEntriesAge2();
			userType = dto.getUserType();
			emailAddress = dto.getEmailAddress();
			dashboardWidth = dto.getDashboardWidth();
			tenderSource = dto.getTenderSource();
			userEnable = dto.getUserEnable();
			customizationOwner = dto.getCustomizationOwner();
			externalUserId = dto.getExternalUserId();
			shouldDisplayAllPremises = dto.getShouldDisplayAllPremises();
			dashboardLocation = dto.getDashboardLocation();
			securityHash = dto.getSecurityHash();
			dashboardState = dto.getDashboardState();
			// Reference ids go through their setters so each is normalised and its cached entity
			// cleared.
			setPortalsProfileUserId(dto.getPortalsProfileUserId());
			setFavoritesProfileUserId(dto.getFavoritesProfileUserId());
			setTimeZoneId(dto.getTimeZoneId());
			setHomeNavigationOptionId(dto.getHomeNavigationOptionId());
			setAccessGroupId(dto.getAccessGroupId());
			_id_language = dto.getLanguageId();
			// The key is stored and checked first; the entity load that follows may still leave
			// language null.
			validateForeignKeyExists(_id_language);
			try {
				language = dto.fetchLanguage();
			}
			catch (EntityIsArchivedError error) {
				language = null;
			}
			_id_displayProfileCode = dto.getDisplayProfileCodeId();
			validateForeignKeyExists(_id_displayProfileCode);
			try {
				displayProfileCode = dto.fetchDisplayProfileCode();
			}
			catch (EntityIsArchivedError error) {
				displayProfileCode = null;
			}
			// Applied last, after all field values have been copied from the DTO.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	public Role getDefaultRole(ToDoType type) {

		// Interceptor lookup key is "user_" plus the method name and fully qualified parameter
		// types; it must match that format for this method to be found.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getDefaultRole(com.norritec.base.domain.todo.toDoType.ToDoType)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		// The session is told before delegating, and the finally block reports the return even
		// when the inherited method throws, so the two notifications always pair up.
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getDefaultRole(type);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public Collection<UserScript> fetchActiveScripts() {

		// Same wrapping as getDefaultRole: notify, delegate to User_Impl, notify on return.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_fetchActiveScripts()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.fetchActiveScripts();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public Collection<UserPortalDetail> fetchActiveUserZones() {

		// Key uses empty parentheses because the method takes no parameters.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_fetchActiveUserZones()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.fetchActiveUserZones();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public String getUserTag() {

		// Notification pair around the inherited tag lookup; the result is returned unchanged.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getUserTag()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getUserTag();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public Role getFirstRoleInCommonWithType(ToDoType type) {

		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getFirstRoleInCommonWithType(com.norritec.base.domain.todo.toDoType.ToDoType)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getFirstRoleInCommonWithType(type);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public String getInfo() {

		// Wraps the inherited info text in the intercepted and returned notifications.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getInfo()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getInfo();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public Collection<UserNavigationLink> fetchActiveFavorites() {

		// The return notification runs in finally, so it is sent even when fetching favorites
		// fails.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_fetchActiveFavorites()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.fetchActiveFavorites();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public boolean hasAccessTo(ApplicationService service, AccessModeLookup accessMode) {

		// Two-parameter key: both types appear fully qualified, separated by a comma with no
		// space.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_hasAccessTo(com.norritec.base.domain.security.applicationService.ApplicationService,com.norritec.base.api.lookup.AccessModeLookup)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.hasAccessTo(service, accessMode);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public Map<String, Integer> getSkillLevelsFromCharacteristics() {

		// Delegates the skill level map to User_Impl inside the notification pair.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getSkillLevelsFromCharacteristics()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getSkillLevelsFromCharacteristics();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public boolean hasRole(Role role) {

		// The inherited role check's answer passes through without change.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_hasRole(com.norritec.base.domain.todo.role.Role)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.hasRole(role);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public boolean hasAuthorization(ApplicationService service, SecurityAuthorizationLevel_Id authLevelId) {

		// The key spells out both parameter types in full, comma-separated.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_hasAuthorization(com.norritec.base.domain.security.applicationService.ApplicationService,com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.hasAuthorization(service, authLevelId);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public String getFullName() {

		// Full name comes from User_Impl; this layer only adds the session notifications.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_getFullName()");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.getFullName();
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}

	public boolean canApproveToDo(ToDoEntry toDoEntry) {

		// Approval check delegated to User_Impl, with the return notified even on an exception.
		BusinessMethodInterceptor _interceptor = BusinessMethodInterceptorRegistry.get("user_canApproveToDo(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)");
		FrameworkSession _session = (FrameworkSession) SessionHolder.getSession();
		_session.notifyBusinessMethodIntercepted(_interceptor);
		try {
			return super.canApproveToDo(toDoEntry);
		}
		finally {
			_session.notifyBusinessMethodReturned(_interceptor);
		}
	}
}
