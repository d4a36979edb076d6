package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ToDoTypeUsageLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;

import java.util.List;

/**
 * ToDoType Entity declaration
 * 
 */
public abstract class ToDoType_Gen extends
		com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<ToDoType> {
	protected ToDoType thisEntity() {
		return (ToDoType) this;
	}

	/**
	 * Return the Id of the entity.
	 */
	public ToDoType_Id getId() {
		// This body and the others like it only throw. The real accessor comes from the
		// persistence layer, so calling it on an instance without that override fails with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the property customizationOwner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the property toDoTypeUsage
	 */
	public ToDoTypeUsageLookup getToDoTypeUsage() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the property toDoPriority
	 */
	public TodoPriorityFlagLookup getToDoPriority() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the property navigationOption
	 */
	public com.norritec.base.domain.common.navigationOption.NavigationOption getNavigationOption() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the Id referenced by this entity.
	 */
	public com.norritec.base.domain.common.message.Message_Id getMessageId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Fetch the entity MESSAGE referenced by this entity.
	 * 
	 * @return The entity MESSAGE for the field messageId.
	 */
	public com.norritec.base.domain.common.message.Message fetchMessage() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the Id referenced by this entity.
	 */
	public com.norritec.base.domain.batch.batchControl.BatchControl_Id getRoutingProcessId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Fetch the entity BATCH_CONTROL referenced by this entity.
	 * 
	 * @return The entity BATCH_CONTROL for the field routingProcess.
	 */
	public com.norritec.base.domain.batch.batchControl.BatchControl fetchRoutingProcess() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the Id referenced by this entity.
	 */
	public com.norritec.base.domain.batch.batchControl.BatchControl_Id getCreationProcessId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Fetch the entity BATCH_CONTROL referenced by this entity.
	 * 
	 * @return The entity BATCH_CONTROL for the field creationProcess.
	 */
	public com.norritec.base.domain.batch.batchControl.BatchControl fetchCreationProcess() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Store the values of the DTO in the entity fields.
	 */
	public void setDTO(ToDoType_DTO p_dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return a DTO for this entity.
	 */
	public ToDoType_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the List of Algorithm Entities being owned by this entity.
	 */
	public ToDoTypeAlgorithms getAlgorithms() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the List of CharacteristicControl Entities being owned by this entity.
	 */
	public ToDoTypeCharacteristicControls getCharacteristicControls() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the first owned instance of CharacteristicControl matching the CharacteristicType.
	 */
	public ToDoTypeCharacteristicControl getEffectiveCharacteristicControl(
			CharacteristicType charType) {
		// The query has no order by, so "first" is whichever matching control the filter yields
		// first, not a defined order.
		ListFilter charFilter = this
				.getCharacteristicControls()
				.createFilter(
						"where this.id.characteristicType = :charType",
						"ToDoType_Gen");
		// The bound name must match the :charType placeholder in the query text above.
		charFilter.bindEntity("charType", charType);
		ToDoTypeCharacteristicControl result = (ToDoTypeCharacteristicControl) charFilter
				.firstRow();

		return result;
	}

	/**
	 * Return the List of Characteristics Entities being owned by this entity.
	 */
	public ToDoTypeCharacteristics getCharacteristics() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return a sorted list of the owned instances of Characteristics of the type specified.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType charType) {
		// Ordered by sequence, so callers receive this type's characteristics in sequence order.
		// The result is a raw List.
		ListFilter charFilter = this
				.getCharacteristics()
				.createFilter(
						"where this.id.characteristicType = :charType order by this.id.sequence",
						"ToDoType_Gen");
		charFilter.bindEntity("charType", charType);

		// Holds only characteristics of charType, possibly none.
		return charFilter.list();
	}

	/**
	 * Return the List of SortKeyType Entities being owned by this entity.
	 */
	public ToDoTypeSortKeyTypes getSortKeyTypes() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the List of DrillKeyType Entities being owned by this entity.
	 */
	public ToDoTypeDrillKeyTypes getDrillKeyTypes() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the List of ExceptionList Entities being owned by this entity.
	 */
	public ToDoTypeExceptionLists getExceptionLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the List of Role Entities being owned by this entity.
	 */
	public ToDoTypeRoles getRoles() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get the current language entity for this. If one for this languages doesn't exist, return null.
	 * 
	 * @return The current language entity for this instance.
	 */
	public ToDoType_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get the Class of the ID for the language specific entity.
	 * 
	 * @return Class of the ID of the language specific entity.
	 */
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Create a language entity from the dto for the language specified and then associate it with this.
	 * 
	 * @param p_language
	 *            Language of the new language entity.
	 * @param p_theDTO
	 *            DataTranfer Object to be used to associate an new language instance with this persisted instance.
	 */
	public void addLanguageEntity(Language p_language,
			DataTransferObject p_theDTO) {
		// Runs before any language entity is built, so its check comes before anything is added.
		verifyFreshState();
		com.norritec.base.domain.todo.toDoType.ToDoType_Language tempLanguageEntity = new com.norritec.base.domain.todo.toDoType.ToDoType_Language();
		tempLanguageEntity.setDTO((com.norritec.base.domain.todo.toDoType.ToDoType_DTO) p_theDTO,
				p_language);
		// Added only after setDTO returns, so a failing DTO leaves the list as it was.
		getLanguageEntities().add(tempLanguageEntity);
	}

	/**
	 * Return the language dependent field from the language specific entity corresponding to the current language.
	 * 
	 * @return Value for the language dependent field corresponding to the current language.
	 */
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the language dependent field from the language specific entity corresponding to the current language.
	 * 
	 * @return Value for the language dependent field corresponding to the current language.
	 */
	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return the default ToDoTypeRole.
	 */
	public abstract ToDoTypeRole getDefaultRole();

	/**
	 * Return the default Role for this User on this ToDoType
	 */
	public abstract Role getDefaultRole(User user);

	/**
	 * Return the information about the <code>ToDoEntry</code>
	 */
	public abstract String getToDoInfo(ToDoEntry toDoEntry);

	/**
	 * Calculate the priority for this ToDoEntry
	 */
	public abstract TodoPriorityFlagLookup calculateToDoPriority(
			ToDoEntry toDoEntry);

	/**
	 * Run the monitor algorithms on the toDoEntry.
	 */
	public abstract void runMonitorAlgorithms(ToDoEntry toDoEntry);

	/**
	 * Lets the To Do Type provide last minute changes to a toDoEntry.
	 * <p>
	 * The To Do Pre-Creation Algorithms run in turn; the To Do Entry Data and Should Create To Do flag are carried
	 * over from one algorithm to the next. Once an algorithm determines that the To Do should not be created, the
	 * remaining algorithms are skipped.
	 */
	public abstract ToDoTypeToDoPreCreationAlgorithmSpot performToDoPreCreation(
			com.norritec.base.domain.todo.toDoEntry.ToDoEntryData p_toDoEntryData,
			com.norritec.base.api.datatypes.Bool p_shouldCreateToDo);

	/**
	 * Route to do to the external system.
	 * <p>
	 * Returns true once an external routing algorithm reports the routing as complete.
	 */
	public abstract boolean routeToDo(ToDoEntry toDoEntry);

	/**
	 * Performs post processing with entities.
	 * <p>
	 * The changed ToDoEntry is the new version.
	 * <p>
	 * The old DTO is the version of the entry from before the logic ran.
	 */
	public abstract void performToDoPostProcessing(
			ToDoEntry changedToDoEntry, ToDoEntry_DTO oldDTO);

	/**
	 * The generic DTO overload also only throws until persistence code overrides it.
	 */
	public void setDTO(DataTransferObject<ToDoType> lowestDTO) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Deletion likewise depends on the persistence override.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
