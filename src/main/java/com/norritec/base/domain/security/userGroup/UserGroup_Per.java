/*
 * Persistent user group entity that keeps its customization owner, its profile and user sets, and
 * a language entity that supplies the description. The raw sets are what is stored; getProfiles
 * and getUsers hand out list wrappers built lazily over them, and the raw setters keep an existing
 * wrapper pointed at the replacement set. DTO input goes through setAbstractDTOValues and then
 * completeSetAbstractDTO, which pushes the description into the language entity, while getDTO
 * builds the reverse snapshot. Most getters first verify the fresh state, and addProfile runs the
 * inherited logic between interceptor notifications on the current session.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class UserGroup_Per extends UserGroup_Impl implements UserGroup,
		FrameworkBusinessEntity<UserGroup> {

	private CustomizationOwnerLookup customizationOwner;
	// Each set is wrapped at most once per instance by its list field: the wrapper is created on
	// the first get and reused after that.
	private Set<UserGroupProfile> profiles = new HashSet<UserGroupProfile>();
	private UserGroupProfiles profilesList;
	private Set<UserGroupUser> users = new HashSet<UserGroupUser>();
	private UserGroupUsers usersList;

	public UserGroup_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserGroup_Id getId() {
		return (UserGroup_Id) getPrivateId();
	}

	public void setId(UserGroup_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<UserGroup> dto) {
		setDTOEtc(dto);
	}

	// Builds a new DTO on each call. The description comes from the language entity and is null
	// when there is none.
	@Override
	public UserGroup_DTO getDTO() {
		verifyFreshState();
		UserGroup_DTO dto = new UserGroup_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "userGroup";
	}

	@Override
	public UserGroupProfiles getProfiles() {
		verifyFreshState();
		if (profilesList == null) {
			profilesList = new UserGroupProfiles_Gen(this, profiles);
		}
		return profilesList;
	}

	public Set<UserGroupProfile> getRawProfiles() {
		return profiles;
	}

	// An existing wrapper is handed the new set so that it works on the same set as this field.
	// With no wrapper yet, the next getProfiles builds one over the new set.
	public void setRawProfiles(Set<UserGroupProfile> newSet) {
		this.profiles = newSet;
		if (profilesList != null) {
			((EntityList) profilesList).updateRawList(this.profiles);
		}
	}

	@Override
	public UserGroupUsers getUsers() {
		verifyFreshState();
		if (usersList == null) {
			usersList = new UserGroupUsers_Gen(this, users);
		}
		return usersList;
	}

	public Set<UserGroupUser> getRawUsers() {
		return users;
	}

	public void setRawUsers(Set<UserGroupUser> newSet) {
		this.users = newSet;
		if (usersList != null) {
			((EntityList) usersList).updateRawList(this.users);
		}
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return UserGroup_LanguageId.class;
	}

	@Override
	public UserGroup_Language fetchLanguageEntity() {
		verifyFreshState();
		return (UserGroup_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		UserGroup_DTO thisNewDTO = (UserGroup_DTO) newDTO;
		thisNewDTO.setId(getId());
		UserGroup_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		UserGroup_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<UserGroup> setAbstractDTOValues(DataTransferObject<UserGroup> newDto) {

		UserGroup_DTO dto = (UserGroup_DTO) newDto;

		// get the id (not necessarily the new id, but the current id)
		Id id = getPrivateId();
		// Whether the group is being added is decided from the id held before the DTO is applied:
		// a null id or a null-valued id counts as an add.
		boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();

		UserGroup_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// the old DTO is only retrieved when change handling is enabled
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Only an existing group with change handling enabled gets an old snapshot; in every
			// other case null is returned.
			oldDTO = getDTO();
		}

		// call the base implementation
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, UserGroup_Id.NULL, dto, persistenceStrategy);

		// get the id passed in dto
		Id proposedId = (Id) dto.getId();

		// Id, customization owner and version are copied from the DTO only when the strategy
		// allows it. A DTO holding a null or null-valued id clears the id; for example,
		// UserGroup_Id.NULL gives null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// a null or empty proposed id sets the id to null
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			// set customization owner
			customizationOwner = dto.getCustomizationOwner();

			// set version
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

	@Override
	public void addProfile(ApplicationService svc, Date expirationDate, List accessModes) {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("userGroup_addProfile(com.norritec.base.domain.security.applicationService.ApplicationService,com.norritec.base.api.datatypes.Date,java.util.List)");
// The interceptor is looked up by the method's full signature text. The returned notification sits
// in finally, so it is sent even when the inherited addProfile throws.
FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.addProfile(svc,expirationDate,accessModes);
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

}
