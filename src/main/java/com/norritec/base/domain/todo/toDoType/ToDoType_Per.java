package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ToDoTypeUsageLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class ToDoType_Per extends ToDoType_Impl implements ToDoType, FrameworkBusinessEntity<ToDoType> {
	///CLOVER:OFF
	private CustomizationOwnerLookup customizationOwner;
	private ToDoTypeUsageLookup toDoTypeUsage;
	private TodoPriorityFlagLookup toDoPriority;
	/**
	 * Keeps the navigation option's id next to the entity itself; getDTO reads this id rather than
	 * the entity, so both must be kept in step.
	 */
	private NavigationOption_Id _id_navigationOption;
	private NavigationOption navigationOption;
	private Message_Id messageId;
	/**
	 * Cache for fetchMessage; null means it has not been loaded yet. setMessageId clears it so a
	 * stale entity is never returned for a new id.
	 */
	private Message _opt_message;
	private BatchControl_Id routingProcessId;
	private BatchControl _opt_routingProcess;
	private BatchControl_Id creationProcessId;
	private BatchControl _opt_creationProcess;
	/**
	 * Each raw set starts empty, not null, and its matching list field stays null until the first
	 * call to the wrapping getter.
	 */
	private Set<ToDoTypeAlgorithm> algorithms = new HashSet<>();
	private ToDoTypeAlgorithms algorithmsList;
	private Set<ToDoTypeCharacteristicControl> characteristicControls = new HashSet<>();
	private ToDoTypeCharacteristicControls characteristicControlsList;
	private Set<ToDoTypeCharacteristic> characteristics = new HashSet<>();
	private ToDoTypeCharacteristics characteristicsList;
	private Set<ToDoSortKeyType> sortKeyTypes = new HashSet<>();
	private ToDoTypeSortKeyTypes sortKeyTypesList;
	private Set<ToDoDrillKeyType> drillKeyTypes = new HashSet<>();
	private ToDoTypeDrillKeyTypes drillKeyTypesList;
	private Set<ToDoTypeExceptionList> exceptionLists = new HashSet<>();
	private ToDoTypeExceptionLists exceptionListsList;
	private Set<ToDoTypeRole> roles = new HashSet<>();
	private ToDoTypeRoles rolesList;

	///CLOVER:ON

	///CLOVER:OFF
	public ToDoType_Per() {
		super();
		// Called while the object is being built, before any getter can run verifyFreshState on
		// it.
		this.storePersistentFreshnessInfo(this);
	}

	public ToDoType_Id getId() {
		return (ToDoType_Id)getPrivateId();
	}

	public void setId(ToDoType_Id newId) {
		this.setPrivateId(newId);
	}
	///CLOVER:ON

	@Override
	/**
	 * Returns the determined Customization Owner.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		// Only reads check freshness; setCustomizationOwner and the other plain setters assign
		// without checking.
		this.verifyFreshState();
		return this.customizationOwner;
	}

	/**
	 * Sets the value of customizationOwner.
	 */
	public void setCustomizationOwner(final CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	/**
	 * Returns the ToDo Type Usage.
	 */
	public ToDoTypeUsageLookup getToDoTypeUsage() {
		this.verifyFreshState();
		return this.toDoTypeUsage;
	}

	/**
	 * Sets the value of toDoTypeUsage.
	 */
	public void setToDoTypeUsage(final ToDoTypeUsageLookup value) {
		this.toDoTypeUsage = value;
	}

	@Override
	/**
	 * Returns the ToDo Priority.
	 */
	public TodoPriorityFlagLookup getToDoPriority() {
		this.verifyFreshState();
		return this.toDoPriority;
	}

	/**
	 * Sets the value of toDoPriority.
	 */
	public void setToDoPriority(final TodoPriorityFlagLookup value) {
		this.toDoPriority = value;
	}

	@Override
	/**
	 * Returns the Navigation Option.
	 */
	public NavigationOption getNavigationOption() {
		this.verifyFreshState();
		return this.navigationOption;
	}

	/**
	 * Sets the value of navigationOption.
	 */
	public void setNavigationOption(final NavigationOption theValue) {
		navigationOption = theValue;
		
		// Sets the id from the given entity, so setting null also leaves getDTO reporting a null
		// navigation option id.
		if(theValue == null)
		{
			this._id_navigationOption = null;
		} else  
			this._id_navigationOption = theValue.getId();
		}
	

	@Override
	/**
	 * Returns the Message Category and Number.
	 */
	public Message_Id getMessageId() {
		this.verifyFreshState();
		return this.messageId;
	}

	/**
	 * Sets the id of messageId. Passing in an null id will set the association to null.
	 */
	public void setMessageId(final Message_Id newId) {
		// A non-null id whose isNull() is true is kept as null, so getMessageId returns either
		// null or a real id, never a null-id object. For example, passing Message_Id with isNull()
		// true gives getMessageId() == null.
		if (newId != null && newId.isNull()) {
			this.messageId = null;
		}
		else {
			this.messageId = newId;
		}
		// Drops the cached Message even when the id is unchanged, so the next fetchMessage reloads
		// it.
		this._opt_message = null;
	}

	/**
	 * Returns the related Message.
	 */
	public Message fetchMessage() {
		this.verifyFreshState();
		// Loads only when nothing is cached and an id is present; if getEntity returns null, the
		// load is tried again on every call.
		if (this._opt_message == null && this.messageId != null) {
			this._opt_message = this.messageId.getEntity();
		}
		return this._opt_message;
	}

	@Override
	/**
	 * Returns the ToDo Routing Process.
	 */
	public BatchControl_Id getRoutingProcessId() {
		this.verifyFreshState();
		return this.routingProcessId;
	}

	/**
	 * Sets the id of routingProcess. Passing in an null id will set the association to null.
	 */
	public void setRoutingProcessId(final BatchControl_Id newId) {
		// Same null-id rule as setMessageId: a null-id is stored as null, and the cached routing
		// process is dropped.
		if (newId != null && newId.isNull()) {
			this.routingProcessId = null;
		}
		else {
			this.routingProcessId = newId;
		}
		this._opt_routingProcess = null;
	}

	/**
	 * Returns the related BatchControl of the routing process.
	 */
	public BatchControl fetchRoutingProcess() {
		this.verifyFreshState();
		// Lazy load as in fetchMessage, keyed on routingProcessId.
		if (this._opt_routingProcess == null && this.routingProcessId != null) {
			this._opt_routingProcess = this.routingProcessId.getEntity();
		}
		return this._opt_routingProcess;
	}

	@Override
	/**
	 * Returns the ToDo Creation Process.
	 */
	public BatchControl_Id getCreationProcessId() {
		this.verifyFreshState();
		return this.creationProcessId;
	}

	/**
	 * Sets the id of creationProcess. Passing in an null id will set the association to null.
	 */
	public void setCreationProcessId(final BatchControl_Id newId) {
		// Same null-id rule, and the cached creation process is dropped.
		if (newId != null && newId.isNull()) {
			this.creationProcessId = null;
		}
		else {
			this.creationProcessId = newId;
		}
		this._opt_creationProcess = null;
	}

	/**
	 * Returns the related BatchControl of the creation process.
	 */
	public BatchControl fetchCreationProcess() {
		this.verifyFreshState();
		// Lazy load keyed on creationProcessId, repeated on each call while getEntity returns
		// null.
		if (this._opt_creationProcess == null && this.creationProcessId != null) {
			this._opt_creationProcess = this.creationProcessId.getEntity();
		}
		return this._opt_creationProcess;
	}

	@Override
	public void setDTO(DataTransferObject<ToDoType> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ToDoType_DTO getDTO() {
		this.verifyFreshState();
		// A new DTO is built on every call, so callers may change it without touching this entity.
		// Both descriptions come from the language entity and are null when there is none.
		ToDoType_DTO dto = new ToDoType_DTO();
		dto.setId(this.getId());
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setToDoTypeUsage(this.toDoTypeUsage);
		dto.setToDoPriority(this.toDoPriority);
		dto.setVersion(this.getVersion());
		dto.setMessageId(this.getMessageId());
		dto.setRoutingProcessId(this.getRoutingProcessId());
		dto.setCreationProcessId(this.getCreationProcessId());
		// Reads the field directly, so the navigation option entity is not loaded here.
		dto.setNavigationOptionId(_id_navigationOption);
		dto.setLanguageDescription(this.fetchLanguageDescription());
		dto.setLanguageLongDescription(this.fetchLanguageLongDescription());
		return dto;
	}

	public String entityName() {
		return "toDoType";
	}

	@Override
	public ToDoTypeAlgorithms getAlgorithms() {
		this.verifyFreshState();
		// The wrapper is built once over the current raw set and then reused, so later callers
		// share the same list object.
		if (this.algorithmsList == null) {
			this.algorithmsList = new ToDoTypeAlgorithms_Gen(this, this.algorithms);
		}
		return this.algorithmsList;
	}

	public Set<ToDoTypeAlgorithm> getRawAlgorithms() {
		// Returns the live set itself, so changes made here skip the wrapper from getAlgorithms.
		return algorithms;
	}

	public void setRawAlgorithms(Set<ToDoTypeAlgorithm> newSet) {
		// After the set is replaced, a wrapper that already exists is pointed at the new set
		// through updateRawList, so lists handed out earlier see the new contents. If there is no
		// wrapper yet, the next getAlgorithms call wraps the new set.
		this.algorithms = newSet;
		if(this.algorithmsList != null) {
			((EntityList<ToDoTypeAlgorithm>)this.algorithmsList).updateRawList(algorithms);
		}
	}

	@Override
	public ToDoTypeCharacteristicControls getCharacteristicControls() {
		this.verifyFreshState();
		if (this.characteristicControlsList == null) {
			this.characteristicControlsList = new ToDoTypeCharacteristicControls_Gen(this, this.characteristicControls);
		}
		return this.characteristicControlsList;
	}

	public Set<ToDoTypeCharacteristicControl> getRawCharacteristicControls() {
		return characteristicControls;
	}

	/**
	 * Same replace-and-update pattern as setRawAlgorithms, for characteristic controls.
	 */
	public void setRawCharacteristicControls(Set<ToDoTypeCharacteristicControl> newSet) {
		this.characteristicControls = newSet;
		if(this.characteristicControlsList != null) {
			((EntityList<ToDoTypeCharacteristicControl>)this.characteristicControlsList).updateRawList(characteristicControls);
		}
	}

	@Override
	public ToDoTypeCharacteristics getCharacteristics() {
		this.verifyFreshState();
		// Built on first call over the raw set, like getAlgorithms.
		if (this.characteristicsList == null) {
			this.characteristicsList = new ToDoTypeCharacteristics_Gen(this, this.characteristics);
		}
		return this.characteristicsList;
	}

	public Set<ToDoTypeCharacteristic> getRawCharacteristics() {
		return characteristics;
	}

	public void setRawCharacteristics(Set<ToDoTypeCharacteristic> newSet) {
		// Replaces the set and updates any existing wrapper, like setRawAlgorithms.
		this.characteristics = newSet;
		if(this.characteristicsList != null) {
			((EntityList<ToDoTypeCharacteristic>)this.characteristicsList).updateRawList(characteristics);
		}
	}

	@Override
	public ToDoTypeSortKeyTypes getSortKeyTypes() {
		this.verifyFreshState();
		if (this.sortKeyTypesList == null) {
			this.sortKeyTypesList = new ToDoTypeSortKeyTypes_Gen(this, this.sortKeyTypes);
		}
		return this.sortKeyTypesList;
	}

	public Set<ToDoSortKeyType> getRawSortKeyTypes() {
		return sortKeyTypes;
	}

	public void setRawSortKeyTypes(Set<ToDoSortKeyType> newSet) {
		// Replaces the set and updates any existing wrapper, like setRawAlgorithms.
		this.sortKeyTypes = newSet;
		if(this.sortKeyTypesList != null) {
			((EntityList<ToDoSortKeyType>)this.sortKeyTypesList).updateRawList(sortKeyTypes);
		}
	}

	@Override
	public ToDoTypeDrillKeyTypes getDrillKeyTypes() {
		this.verifyFreshState();
		if (this.drillKeyTypesList == null) {
			this.drillKeyTypesList = new ToDoTypeDrillKeyTypes_Gen(this, this.drillKeyTypes);
		}
		return this.drillKeyTypesList;
	}

	public Set<ToDoDrillKeyType> getRawDrillKeyTypes() {
		return drillKeyTypes;
	}

	public void setRawDrillKeyTypes(Set<ToDoDrillKeyType> newSet) {
		// Replaces the set and updates any existing wrapper, like setRawAlgorithms.
		this.drillKeyTypes = newSet;
		if(this.drillKeyTypesList != null) {
			((EntityList<ToDoDrillKeyType>)this.drillKeyTypesList).updateRawList(drillKeyTypes);
		}
	}

	@Override
	public ToDoTypeExceptionLists getExceptionLists() {
		this.verifyFreshState();
		if (this.exceptionListsList == null) {
			this.exceptionListsList = new ToDoTypeExceptionLists_Gen(this, this.exceptionLists);
		}
		return this.exceptionListsList;
	}

	public Set<ToDoTypeExceptionList> getRawExceptionLists() {
		return exceptionLists;
	}

	public void setRawExceptionLists(Set<ToDoTypeExceptionList> newSet) {
		// Replaces the set and updates any existing wrapper, like setRawAlgorithms.
		this.exceptionLists = newSet;
		if(this.exceptionListsList != null) {
			((EntityList<ToDoTypeExceptionList>)this.exceptionListsList).updateRawList(exceptionLists);
		}
	}

	@Override
	public ToDoTypeRoles getRoles() {
		this.verifyFreshState();
		if (this.rolesList == null) {
			this.rolesList = new ToDoTypeRoles_Gen(this, this.roles);
		}
		return this.rolesList;
	}

	public Set<ToDoTypeRole> getRawRoles() {
		return roles;
	}

	public void setRawRoles(Set<ToDoTypeRole> newSet) {
		// Replaces the set and updates any existing wrapper, like setRawAlgorithms.
		this.roles = newSet;
		if(this.rolesList != null) {
			((EntityList<ToDoTypeRole>)this.rolesList).updateRawList(roles);
		}
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return ToDoType_LanguageId.class;
	}

	@Override
	public ToDoType_Language fetchLanguageEntity() {
		this.verifyFreshState();
		// Narrows the inherited language entity to this type's language class; it may be null,
		// which the description fetchers handle.
		return (ToDoType_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		ToDoType_DTO thisNewDTO = (ToDoType_DTO) newDTO;
		// The id is stamped onto the new DTO before the language entity sees it, so the language
		// entity receives this entity's id and not whatever the caller supplied. The super call
		// follows after that.
		thisNewDTO.setId(this.getId());
		ToDoType_Language languageEntity = this.fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		this.verifyFreshState();
		ToDoType_Language languageEntity = this.fetchLanguageEntity();
		// Returns null rather than failing when no language entity exists; getDTO passes that null
		// through to the DTO.
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	@Override
	public String fetchLanguageLongDescription() {
		this.verifyFreshState();
		ToDoType_Language languageEntity = this.fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		this.executeDelete();
	}

	public DataTransferObject<ToDoType> setAbstractDTOValues(DataTransferObject<ToDoType> newDto) {
		ToDoType_DTO dto = (ToDoType_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = (id == null || id.isNull() );
		this.verifyFreshState();
		ToDoType_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The previous state is captured only for an existing entity while change handling is on;
		// otherwise the method returns null.
		if ( !beingAdded && !frameworkSession.isChangeHandlingDisabled()){
			// Must run before any field is overwritten below, or the old DTO would show the new
			// values.
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The shared processing runs before any fields are copied. It gets the same persistence
		// strategy that decides below whether the copy happens at all.
		privateSetAbstractDTOValuesMiddle(beingAdded, ToDoType_Id.NULL , dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy says not to copy, no field changes here and only the old DTO, if any,
		// is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-id in the DTO is stored as null, matching the rule used by the id setters.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			this.customizationOwner = dto.getCustomizationOwner();
			this.toDoTypeUsage = dto.getToDoTypeUsage();
			this.toDoPriority = dto.getToDoPriority();
			// Goes through the setters so that null-ids are normalised and cached entities are
			// dropped, which plain assignment would skip.
			setMessageId(dto.getMessageId());
			setRoutingProcessId(dto.getRoutingProcessId());
			setCreationProcessId(dto.getCreationProcessId());

			this._id_navigationOption = dto.getNavigationOptionId();
			// The foreign key is checked from the id alone, before the navigation option entity is
			// fetched.
			validateForeignKeyExists(_id_navigationOption);
			try{
				  this.navigationOption = dto.fetchNavigationOption();
			} catch(EntityIsArchivedError error) {
				this.navigationOption = null;
			}							
			// The version from the DTO is applied last, after all field values have been copied.
			this.touchVersion(dto.getVersion());


		}
		return oldDTO;
	}



	@Override
	/**
	 * Calculates the ToDo Priority for the given ToDo Entry.
	 */
	public TodoPriorityFlagLookup calculateToDoPriority(ToDoEntry toDoEntry){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_calculateToDoPriority(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)");
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.calculateToDoPriority(toDoEntry);
		}
		finally
		{
			// Sits in finally, so the returned notice is sent even when the priority calculation
			// throws, which keeps intercepted and returned notices paired.
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Routes the given To Do entry; returns whether it was routed.
	 */
	public boolean routeToDo(ToDoEntry toDoEntry){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_routeToDo(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)");
		// Same notice pattern keyed on the routeToDo signature.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.routeToDo(toDoEntry);
		}
		finally
		{
			// Paired with the intercepted notice above and sent even if routing throws.
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Performs the post processing of a new or changed ToDo Entry for this ToDo Type.
	 */
	public void performToDoPostProcessing(ToDoEntry changedEntry, ToDoEntry_DTO oldDto){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_performToDoPostProcessing(com.norritec.base.domain.todo.toDoEntry.ToDoEntry,com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO)");
		// The key names both parameter types, so each overload is intercepted separately.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			super.performToDoPostProcessing(changedEntry, oldDto);
		}
		finally
		{
			// Sent whether or not post processing completes normally.
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Returns the default role for the given user.
	 */
	public Role getDefaultRole(User user){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_getDefaultRole(com.norritec.base.domain.security.user.User)");
		// The key includes the User parameter, which keeps it apart from the no-argument
		// getDefaultRole below.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.getDefaultRole(user);
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Running action monitor algorithms for this To Do Type object.
	 */
	public void runMonitorAlgorithms(ToDoEntry toDoEntry){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_runMonitorAlgorithms(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)");
		// Same intercepted/returned pairing around the monitor algorithms.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			super.runMonitorAlgorithms(toDoEntry);
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Executes ToDo Pre Creation algorithms for this To Do Type.
	 */
	public ToDoTypeToDoPreCreationAlgorithmSpot performToDoPreCreation(ToDoEntryData entryData, Bool shouldCreateToDoEntry){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_performToDoPreCreation(com.norritec.base.domain.todo.toDoEntry.ToDoEntryData,com.norritec.base.api.datatypes.Bool)");
		// The key lists both the entry data and Bool parameter types.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.performToDoPreCreation(entryData, shouldCreateToDoEntry);
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Return the default role attached to the ToDo Type.
	 */
	public ToDoTypeRole getDefaultRole(){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_getDefaultRole()");
		// The empty parentheses in the key mark the no-argument overload.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.getDefaultRole();
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

	@Override
	/**
	 * Returns additional information for given ToDo Entry linked to ToDo Type.
	 */
	public String getToDoInfo(ToDoEntry toDoEntry){
		///CLOVER:OFF
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoType_getToDoInfo(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)");
		// Same pattern; the notice in finally below is sent even if the info lookup throws.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super.getToDoInfo(toDoEntry);
		}
		finally
		{
			session.notifyBusinessMethodReturned(interceptor);
		}
		///CLOVER:ON
	}

}
