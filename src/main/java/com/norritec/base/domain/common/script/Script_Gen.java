/*
 * Generic base of the script entity. The plain accessors, the DTO pair and
 * fetchLanguageDescription all throw UnsupportedOperationException here, so a call yields a value
 * only on a subclass that overrides them, and the business queries are declared abstract. The
 * concrete behaviour is the language handling: getLanguageEntityIdClass names Script_LanguageId as
 * the key type of language rows, and addLanguageEntity builds a Script_Language row from a
 * Script_DTO and adds it to the entity's language collection.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;
import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

/**
 * Base of the script entity: its accessors are given by the persistent subclass generated for the mapping, its business methods by Script_Impl.
 */
public abstract class Script_Gen extends GenericLocaleDependentBusinessEntity<Script> {

	/**
	 * The cast succeeds only when the runtime class also implements Script; otherwise it throws
	 * ClassCastException.
	 */
	protected Script thisEntity() {
		return (Script) this;
	}

	/**
	 * Because these accessors are not abstract, a subclass that omits an override still compiles
	 * and fails only at run time, when the method is called.
	 */
	public Script_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.ScriptTypeLookup getScriptType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.ScriptEngineVersionLookup getScriptEngineVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ScriptSteps getSteps() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ScriptDataAreas getDataAreas() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ScriptCriteriaGroups getCriteriaGroups() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ApplicationService fetchApplicationService() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Script_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Accepts the generic DataTransferObject type, while getDTO narrows its result to Script_DTO.
	 */
	public void setDTO(DataTransferObject<Script> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		// Tells the locale-dependent base which key class the language rows of a script use;
		// Script_LanguageId pairs the script with a language.
		return Script_LanguageId.class;
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Runs before anything is built, so a failing state check leaves the language collection
		// unchanged.
		verifyFreshState();
		Script_Language languageEntity = new Script_Language();
		// The DTO must be a Script_DTO, or the cast throws and no row is added; setDTO receives
		// the language along with the DTO.
		languageEntity.setDTO((Script_DTO) dto, language);
		// The row joins the language collection only after setDTO has returned.
		getLanguageEntities().add(languageEntity);
	}

	public abstract ScriptStep getScriptStepWithSequence(BigInteger sequenceNumber);

	public abstract Boolean hasParmDataArea();

	public abstract com.norritec.base.api.lookup.EligibilityResultLookup getEligibility(GlobalContext context);

	public abstract String asText();

	public abstract Schema getSchema();

	public abstract Collection<Schema> getListOfF1_SCHEMAforBORead();

	public abstract void renumberSteps(int firstSequence, int increment);

	public abstract List<String> addMissingImports();

	public abstract boolean canBeAccessedBy(User user);

	public abstract boolean isScriptTypeBPA();

	public abstract boolean isScriptTypeGroovyLibrary();

	public abstract boolean isScriptTypeServiceScript();

	public abstract boolean isScriptTypePluginScript();

	public abstract boolean isGroovyPlugIn();

	public abstract boolean isScriptEngineGroovy();

	public abstract boolean isScriptEngineV10();

	public abstract boolean isScriptEngineV1c();

	public abstract boolean isScriptEngineV20();

	public abstract boolean isScriptEngineV30();

	public abstract boolean containsStepType(com.norritec.base.api.lookup.StepTypeLookup stepType);

	public abstract boolean hasGroovyImportSteps();

	public abstract boolean hasGroovyInterfaceStep();

	public abstract boolean hasGroovyMembersSteps();

	public abstract boolean isGroovyImplementationClassRequired();

	public abstract boolean containsExactlyOneStepType(com.norritec.base.api.lookup.StepTypeLookup stepType);

	public abstract String getGroovyPackageName();

	public abstract String getBaseGroovyClassName();

	public abstract String getGroovyClassName();

	public abstract String getQualifiedGroovyClassName();

	public abstract String getQualifiedGroovyInterfaceName();

	public abstract List<ScriptStep> collectSteps(com.norritec.base.api.lookup.StepTypeLookup stepType);

	public abstract List<ScriptStep> getGroovyImportSteps();

	public abstract List<ScriptStep> getGroovyInterfaceSteps();

	public abstract String getGroovyImportsSource();

	public abstract String constructGroovyInterfaceClassSource();
}
