package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.TodoMessages;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.shared.common.ServerMessage;

/**
 * Static factories for to-do entry server messages. Each one picks a message number and fills
 * parameters in call order: the first add call supplies &1, the second &2, and so on.
 */
public class MessageRepository extends TodoMessages {

	private static MessageRepository instance;

	/**
	 * Created on the first call and reused by every factory method after that.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	// To access current messages, following methods have been defined

	// 11306 - Invalid To Do Status assignment.
	public static ServerMessage invalidStatusAssignment() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11306, params);
	}

	// 11307 - Other user &1 already assigned to to do &2.
	public static ServerMessage otherUserAlreadyAssigned(ToDoEntry_Id tdEntryId, User_Id assignedToId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(assignedToId);
		params.addEntityIdValues(tdEntryId);
		return repo.getMessage(11307, params);
	}

	// 11308 - Assignment cannot be changed after To Do is completed. To Do
	// &1.
	public static ServerMessage cantChangeAfterComplete(ToDoEntry_Id tdEntryId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Only the raw id value goes in, as a plain field.
		params.addField(tdEntryId.getIdValue());
		return repo.getMessage(11308, params);
	}

	// 11309 - No valid role for to do type &1 and user type of &2.
	public static ServerMessage noValidRoleForUserType(ToDoType_Id tdTypeId, User_Id userId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tdTypeId);
		params.addEntityIdValues(userId);
		return repo.getMessage(11309, params);
	}

	// 11905 - &1 To Do type is not drill key based.
	public static ServerMessage numberOfDrillKeysInconsistentWithToDoType(ToDoType_Id tdTypeId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addField(tdTypeId.getIdValue());
		return repo.getMessage(11905, params);
	}

	// 11303 - Assigned to user required.
	public static ServerMessageTemplate assignedToUserRequired() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11303, params);
	}

	// 11317 - Subject is required.
	public static ServerMessage subjectRequired() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11317, params);
	}

	// 11320 - To Do Type required.
	public static ServerMessage toDoTypeRequired() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11320, params);
	}

	// 11304 - Assigned to user not allowed without role.
	public static ServerMessageTemplate assignedToUserNotAllowed() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11304, params);
	}

	// 11305 - Role &1 is invalid for To Do Type &2.
	public static ServerMessage invalidRoleForType(ToDoEntry entry) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// This dereferences the entry's role and type, so both must be set. The role id supplies
		// &1 and the type id supplies &2.
		params.addEntityIdValues(entry.getToDoRole().getId());
		params.addEntityIdValues(entry.getToDoType().getId());
		return repo.getMessage(11305, params);
	}

	// 11310 - Selected by &1.
	public static ServerMessageTemplate selectedByUser() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		// Declarative messages come back as templates built with an empty parameter array, so the
		// &1 in 11310 and 11311 is not filled by this class.
		return repo.getDeclarativeMessage(11310, params);
	}

	// 11311 - Assigned by &1.
	public static ServerMessageTemplate assignedByUser() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11311, params);
	}

	// 11312 - User &1 is invalid for role &2.
	public static ServerMessage invalidUserForRole(ToDoEntry entry) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The assigned user id supplies &1 and the role id supplies &2, so the entry needs a role.
		params.addEntityIdValues(entry.getAssignedToUserId());
		params.addEntityIdValues(entry.getToDoRole().getId());
		return repo.getMessage(11312, params);
	}

	// 11313 - Characteristic &2 &3 is required since its visible.
	public static ServerMessage characteristicRequired(CharacteristicType charType) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The characteristic type id is added first, then its language description as raw text.
		params.addEntityIdValues(charType.getId());
		params.addRawString(charType.fetchLanguageDescription());
		return repo.getMessage(11313, params);
	}

	// 11315 - User &1 has no privilege to update To Do &2.
	public static ServerMessage userHasNoPrivilege(ToDoEntry entry, User_Id userId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The user id is added before the entry id, matching the order in the message text. The
		// same order is used for 11316.
		params.addEntityIdValues(userId);
		params.addEntityIdValues(entry.getId());
		return repo.getMessage(11315, params);
	}

	// 11316 - User &1 has to assign the current user for To Do &2.
	public static ServerMessage currentUserHasNotBeenAssigned(ToDoEntry entry, User_Id userId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(userId);
		params.addEntityIdValues(entry.getId());
		return repo.getMessage(11316, params);
	}

	// 11314 - To Do Entry &1 cannot be updated.
	public static ServerMessage cannotUpdateToDoEntry(ToDoEntry entry) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(entry.getId());
		return repo.getMessage(11314, params);
	}

	// 11318 - To Do Log details required for log type selected.
	public static ServerMessageTemplate logDetailsRequiredForLogType() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11318, params);
	}

	// 11319 - To Do Log Assigned To user required as specified in log type.
	public static ServerMessageTemplate logDetailsAssignedToUserIdForLogType() {
		MessageRepository repo = getInstance();
		ServerMessageParameter[] params = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11319, params);
	}

	// 11321 - &1 Related ToDos - Assigned count here.
	public static ServerMessage relatedToDoCount(String count) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The count is inserted as raw text, so any number formatting is up to the caller.
		params.addRawString(count);
		return repo.getMessage(11321, params);
	}

	// 11322 - Previous Priority &1 and My Priority &2.
	public static ServerMessage overridePriorityLogDescription(
			TodoPriorityFlagLookup previousTodoPriorityFlag,
			TodoPriorityFlagLookup latestTdPrtyFlg) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Both priority methods produce message 11322, with the earlier flag as &1 and the newer
		// flag as &2.
		params.addLookup(previousTodoPriorityFlag);
		params.addLookup(latestTdPrtyFlg);
		return repo.getMessage(11322, params);
	}

	// 11322 - Previous Priority &1 and My Priority &2.
	public static ServerMessage changePriorityLogDescription(
			TodoPriorityFlagLookup previousTdPrtyFlg,
			TodoPriorityFlagLookup newTdPrtyFlg) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addLookup(previousTdPrtyFlg);
		params.addLookup(newTdPrtyFlg);
		return repo.getMessage(11322, params);
	}
	
	// 11323 - To Do could not be created as thread already running.
	public static ServerMessage cannotCreateToDoEntry() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11323, params);
	}
	
	// 11328 - Not able to complete the transaction as To Do Entry creation is prevented for this object.
	public static ServerMessage todoEntryCreationPrevented() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11328, params);
	}

	// 11701 - Next To Do Assignment Algorithm missing
	public static ServerMessage nextToDoAssignmentAlgorithmMissing() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11701, params);
	}

	// 11704 - No New To Do for assignment found.
	public static ServerMessage noNewToDoForAssignmentFound() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11704, params);
	}
	
	// 11702 - Invalid preference for Override Advanced Queue Management Skill Characteristic setting for To Do Type - &1.
	public static ServerMessage invalidOverrideSkillCharacteristic(ToDoType toDoType) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(toDoType.getId());
		return repo.getMessage(11702, params);
	}


	//11703 - Advanced Queue Management preference is not setup properly.
	public static ServerMessage missingAQMSkillFeatureConfiguration() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11703, params);
	}

	//11301 - &1 &2 - ToDo forwarded to User Role.
	public static ServerMessage forwardToRoleLogMessage(Role role) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		// The role id comes first, then the role's language description as raw text.
		params.addEntityIdValues(role.getId());
		params.addRawString(role.fetchLanguageDescription());
		return repository.getMessage(11301, params);
	}

	/**
	 * Skill Characteristic &1 for ToDo Type &2 is not pre-defined. 
	 * @param toDo
	 * @param charType
	 */
	public static ServerMessage toDoSkillCharacteristicTypeNotPredefined(
			ToDoEntry toDo, CharacteristicType charType) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The parameters are the to-do entry id followed by the characteristic type id. 11903 uses
		// the same order.
		messageParms.addEntityIdValues(toDo.getId());
		messageParms.addEntityIdValues(charType.getId());
		return repo.getMessage(11902, messageParms);
	}

	/**
	 * Skill Characteristic &1 for ToDo Type &2 is not Ad-Hoc. 
	 * @param toDo
	 * @param charType
	 */
	public static ServerMessage toDoSkillCharacteristicTypeNotAdhoc(
			ToDoEntry toDo, CharacteristicType charType) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addEntityIdValues(toDo.getId());
		messageParms.addEntityIdValues(charType.getId());
		return repo.getMessage(11903, messageParms);
	}

	/**
	 * Value of Skill Characteristic &1 should be numeric. 
	 * @param toDo
	 * @param charType
	 * @param rawValue
	 */
	public static ServerMessage skillCharacteristicValueShouldBeNumeric(
			ToDoEntry toDo, CharacteristicType charType, String rawValue) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addEntityIdValues(toDo.getId());
		messageParms.addEntityIdValues(charType.getId());
		// rawValue is passed unchanged as the third parameter, after the entry id and the
		// characteristic type id.
		messageParms.addRawString(rawValue);
		return repo.getMessage(11904, messageParms);
	}

	/**
	 * ToDo Skill Characteristic Type &2 not found for ToDo type &1. 
	 * @param toDoType
	 * @param charTypeId
	 */
	public static ServerMessage toDoSkillCharacteristicTypeNotFound(
			ToDoType  toDoType, CharacteristicType_Id charTypeId) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The type id comes first, then the characteristic type id, which arrives as an id rather
		// than an entity.
		messageParms.addEntityIdValues(toDoType.getId());
		messageParms.addEntityIdValues(charTypeId);
		return repo.getMessage(11906, messageParms);
	}



	/**
	 * Inconsistent ToDo Type &1 or sequence number: &2 and value: &3..in drill key value of To Do &4 
	 * @param toDoType
	 * @param doDrillKeyValue
	 * @param tdEntry
	 */
	public static ServerMessage inconsistantToDoTypeOrSeqNumberForDrillKey(
			ToDoType toDoType,  ToDoDrillKeyValue doDrillKeyValue , ToDoEntry tdEntry) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addEntityIdValues(toDoType.getId());
		// The parameter order is the type id, then the drill key sequence as a BigInteger, then
		// the key value as raw text, then the entry id.
		messageParms.addBigInteger(doDrillKeyValue.fetchIdSequence());
		messageParms.addRawString(doDrillKeyValue.getKeyValue());
		messageParms.addEntityIdValues(tdEntry.getId());
		return repo.getMessage(11907, messageParms);
	}
	
	public static ServerMessage maximumRetryValueInvalid(String maxRetryValue) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The retry value is passed as raw text, so any string the caller supplies can be shown.
		messageParms.addRawString(maxRetryValue);
		return repo.getMessage(11912, messageParms);	
	}


	public static ServerMessage noValueRetrievedForToDoType() {
		MessageRepository repo = getInstance();
		// Messages 12002 to 12008 take no parameters and use the getMessage overload without a
		// parameter list.
		return repo.getMessage(12002);
	}

	public static ServerMessage noValueRetrievedForToDoRole() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12003);
	}

	public static ServerMessage noValueRetrievedForMessageCategory() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12004);
	}

	public static ServerMessage noValueRetrievedForMessageNumber() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12005);
	}
	
	
	
	/**
	 * 
	 * @param toDoTypeId
	 * @return 11908 - &1 To Do type has inconsistency with drill key values and drill key type
	 */
	public static ServerMessage numberOfDrillKeyValuesInconsistentWithDrillKeyTypes(ToDoType_Id toDoTypeId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Messages 11908, 11909 and 11910 all pass the type's raw id value as their only field.
		params.addField(toDoTypeId.getIdValue());
		return repo.getMessage(11908, params);
	}

	/**
	 *
	 * @param toDoTypeId
	 * @return 11909 - &1 To Do type has inconsistency with sort key values and sort key type
	 */
	public static ServerMessage numberOfSortKeyValuesInconsistentWithSortKeyTypes(ToDoType_Id toDoTypeId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addField(toDoTypeId.getIdValue());
		return repo.getMessage(11909, params);
	}
	
	
	public static ServerMessage noValueForToDoTypes() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12006);
	}
	

	public static ServerMessage toDoTypesAreMutuallyExcusive() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12007);
	}
	

	public static ServerMessage noOfDaysNegative() {
		MessageRepository repo = getInstance();
		return repo.getMessage(12008);
	}
	
	/**
	 * Column level ToDo types are not valid
	 * @param todoTypes
	 */
	public static ServerMessage toDoTypesAreNotValid(String todoTypes){
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The caller's to-do type text is passed as a single field without splitting.
		params.addField(todoTypes);
		return repo.getMessage(12009, params);
	}
	
	/**
	 * 
	 * @param toDoTypeId
	 * @return 11910 - &1 To Do type has inconsistency with sort key values and drill key type
	 */
	public static ServerMessage numberOfSortKeyValuesAndDrillKeyValuesInconsistent(ToDoType_Id toDoTypeId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addField(toDoTypeId.getIdValue());
		return repo.getMessage(11910, params);
	}

}
