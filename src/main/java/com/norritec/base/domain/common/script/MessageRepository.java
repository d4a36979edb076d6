/*
 * Builds the server messages of script validation and Groovy compilation from message numbers
 * inherited from CommonMessages. The declarative rules get a template by number alone, for the
 * change handler to use. Every other method builds a finished message at once, adding each
 * argument in order as a message parameter. All of them go through one shared instance that is
 * created on first use.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.user.User;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Messages of the script validations and of the compilation of Groovy scripts. The messages
 * about a script name it by its code; the messages about a step name it by its sequence.
 */
public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * Values are added in the order given, so the argument order fixes each value's position among
	 * the message's parameters. For example, scriptStepGotoInvalid adds the label first and then
	 * the sequence. With no values, the message gets an empty parameter set.
	 */
	private static ServerMessage message(int number, Object... values) {
		MessageParameters params = new MessageParameters();
		for (Object each : values) {
			params.addObject(each);
		}
		return getInstance().getMessage(number, params);
	}

	/**
	 * Only the number is passed; the template gets no parameters here.
	 */
	private static ServerMessageTemplate declarative(int number) {
		return getInstance().getDeclarativeMessage(number);
	}

	// Declarative rules of the script's change handler

	public static ServerMessageTemplate noDataAreasAllowedForGroovyScript() {
		return declarative(SCRIPT_DATA_AREAS_NOT_ALLOWED_WITH_GROOVY_ENGINE);
	}

	public static ServerMessageTemplate eligibilityOptionBaseBPA() {
		return declarative(SCRIPT_ELIGIBILITY_CRITERIA_BASE_BPA);
	}

	public static ServerMessageTemplate scriptCriteriaGroupMustHaveAtLeastOne() {
		return declarative(SCRIPT_CRITERIA_GROUP_REQUIRED);
	}

	public static ServerMessageTemplate scriptStepSequenceMustBeUnique() {
		return declarative(SORT_SEQUENCE_NOT_UNIQUE);
	}

	public static ServerMessageTemplate criteriaGroupSortSequenceNotUnique() {
		return declarative(SORT_SEQUENCE_NOT_UNIQUE_SCRIPT_CRITERIA);
	}

	public static ServerMessageTemplate algorithmEntityMissing() {
		return declarative(SCRIPT_ALG_ENTITY_MISS);
	}

	public static ServerMessageTemplate scriptTypeRequired() {
		return declarative(SCRIPT_TYPE_FLAG_REQUIRED);
	}

	public static ServerMessageTemplate applicationServiceRequired() {
		return declarative(APPLICATION_SERVICE_REQUIRED);
	}

	public static ServerMessageTemplate invocationOptionMissing() {
		return declarative(SCRIPT_INVOCATION_OPTION_MISS);
	}

	// Script validations

	public static ServerMessage eligibilityOptionInvalid() {
		return message(SCRIPT_ELIGIBILITY_CRITERIA_INVALID);
	}

	public static ServerMessage businessObjectIsRequired() {
		return message(BUSINESS_OBJ_REQUIRED);
	}

	public static ServerMessage scriptEngineVersionIsRequired() {
		return message(SCRIPT_ENGINE_VERSION_REQUIRED);
	}

	public static ServerMessage scriptEngineVersionInvalid(Script script) {
		// Adds the script's engine version first and then its script type.
		return message(SCRIPT_ENGINE_VERSION_INVALID, script.getScriptEngineVersion(), script.getScriptType());
	}

	public static ServerMessage groovyNotAllowed(Script script) {
		// This and the script messages below identify the script through its id object.
		return message(SCRIPT_GROOVY_NOT_ALLOWED, script.getId());
	}

	public static ServerMessage groovyScriptNameInvalid(Script script) {
		return message(SCRIPT_GROOVY_INVALID_NAME, script.getId());
	}

	public static ServerMessage groovyLibraryMustHaveOneInterfaceStep(Script script) {
		return message(GROOVY_LIB_MUST_HAVE_ONE_INTERFACE_STEP, script.getId());
	}

	public static ServerMessage groovyLibraryCanOnlyHaveOneInterfaceStep(Script script) {
		return message(GROOVY_LIB_CAN_ONLY_HAVE_ONE_INTERFACE_STEP, script.getId());
	}

	public static ServerMessage invalidScriptSyntax(String errorInfo) {
		return message(SCRIPT_SYNTAX_INVALID, errorInfo);
	}

	public static ServerMessage invalidGroupName(String groupName, BigInteger stepSequence, StepTypeLookup stepType) {
		// Three parameters: the group name, the step's sequence and the step type.
		return message(GROUP_NAME_INVALID, groupName, stepSequence, stepType);
	}

	public static ServerMessage lastCriteriaGroupCannotContainNextInstruction(ScriptCriteriaGroup group) {
		// The group is identified only by its sort sequence.
		return message(SCRIPT_CRITERIA_GROUP_CHECK_NEXT_GROUP_NOT_ALLOWED, group.getSortSequence());
	}

	public static ServerMessage nextScriptStepMustBeValid(BigInteger stepSequence) {
		// Takes the sequence from the caller, whereas the two methods below read it from the
		// step's own sort sequence.
		return message(INVALID_NEXT_STEP_FOR_GOTO, stepSequence);
	}

	public static ServerMessage nextScriptStepReferenceMustExist(ScriptStep step) {
		return message(NEXT_STEP_MISSING_REFERENCE, step.getSortSequence());
	}

	public static ServerMessage returnValuesNextScriptStepReferenceMustExist(ScriptStep step) {
		return message(RETURN_VAL_NEXT_STEP_MISSING_REFERENCE, step.getSortSequence());
	}

	public static ServerMessage scriptStepForTrueEqualToSortSequence(BigInteger stepSequence) {
		// Each of these four takes the sequence to report straight from the caller.
		return message(INVALID_TRUE_SORT_SEQUENCE, stepSequence);
	}

	public static ServerMessage scriptStepForFalseEqualToSortSequence(BigInteger stepSequence) {
		return message(INVALID_FALSE_SORT_SEQUENCE, stepSequence);
	}

	public static ServerMessage scriptStepForSuccessEqualToSortSequence(BigInteger stepSequence) {
		return message(SUCCESS_STEP_SEQ_NOTEXISTS, stepSequence);
	}

	public static ServerMessage scriptStepForErrorEqualToSortSequence(BigInteger stepSequence) {
		return message(ERROR_STEP_SEQ_NOTEXISTS, stepSequence);
	}

	public static ServerMessage scriptStepGotoInvalid(String label, BigInteger stepSequence) {
		// The label comes before the sequence, the same order as scriptStepLabelNotUnique.
		return message(GOTO_LABEL_INVALID, label, stepSequence);
	}

	public static ServerMessage scriptStepLabelNotUnique(String label, BigInteger stepSequence) {
		return message(SCRIPT_STEP_LABEL_NOT_UNIQUE, label, stepSequence);
	}

	public static ServerMessage warningFlagRequired(StepTypeLookup stepType, BigInteger stepSequence) {
		// The step type comes before the sequence here, the opposite of invalidGroupName.
		return message(WARNING_FLAG_REQUIRED, stepType, stepSequence);
	}

	public static ServerMessage scriptCdIsRequired() {
		return message(SCRIPT_CODE_REQUIRED);
	}

	/**
	 * The user may not run the script.
	 */
	public static ServerMessage unauthorizedScriptAccess(User user, Script script) {
		// The user's id comes first and then the script's id.
		return message(UNAUTHORIZED_SCRIPT_ACCESS, user.getId(), script.getId());
	}

	// Compilation of Groovy scripts

	public static ServerMessage groovyCompilationFailed(Script script) {
		return message(SCRIPT_GROOVY_COMPILATION_ISSUES, script.getId());
	}

	public static ServerMessage groovyScriptHasAmbiguousImports(Script script) {
		// Only the script's id is passed; the overload below adds the class name, the import used
		// and the candidates.
		return message(SCRIPT_GROOVY_HAS_AMBIGUOUS_IMPORTS_NO_DETAIL, script.getId());
	}

	/**
	 * The class name has several candidate imports; the first one was used.
	 */
	public static ServerMessage groovyScriptHasAmbiguousImports(Script script, String className, String usedImport,
			String candidates) {
		// Four parameters: the script id, the class name, the import used and all candidates
		// joined in one string.
		return message(SCRIPT_GROOVY_HAS_AMBIGUOUS_IMPORTS, script.getId(), className, usedImport, candidates);
	}

	public static ServerMessage groovyImportsAddedForCompilation(Script script) {
		// Only the script's id is passed; the overload below also adds the imports as one string.
		return message(SCRIPT_GROOVY_ADDED_IMPORTS_FOR_COMPILATION_NO_DETAIL, script.getId());
	}

	public static ServerMessage groovyImportsAddedForCompilation(Script script, String addedImports) {
		return message(SCRIPT_GROOVY_ADDED_IMPORTS_FOR_COMPILATION, script.getId(), addedImports);
	}
}
