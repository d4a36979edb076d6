/*
 * Holds the stored state of a script step: sort sequence, type, edit data, links to other steps by
 * sequence, criteria, source, destination and display settings, references by id to a navigation
 * option, subscript, schema and function, and the set of prompts. Getters call verifyFreshState
 * before reading, while setters assign directly. The DTO round trip carries only the core fields
 * and the language text. setAbstractDTOValues copies them in, and completeSetAbstractDTO passes
 * the language text on to the language row.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.CriteriaAFieldTypeLookup;
import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DestinationFieldTypeLookup;
import com.norritec.base.api.lookup.HeightTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;
import com.norritec.base.api.lookup.MathOperationLookup;
import com.norritec.base.api.lookup.ScriptStepWarningLevelLookup;
import com.norritec.base.api.lookup.SourceFieldTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.api.lookup.TerminateLookup;
import com.norritec.base.domain.common.function.Function;
import com.norritec.base.domain.common.function.Function_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent class for entity: ScriptStep. Getters check freshness before reading; setters write
 * the fields directly.
 */
@SuppressWarnings("rawtypes")
public class ScriptStep_Per extends ScriptStep_Impl implements ScriptStep, FrameworkBusinessEntity<ScriptStep> {

	/**
	 * Position of the step within its script; fetchNextScriptStep and the branch fetches find
	 * steps by this value, not by the id's step sequence.
	 */
	private BigInteger sortSequence;

	/**
	 * Decides which of the other fields apply. isBPAOnlyStep dereferences it, so it must be set
	 * before that call.
	 */
	private StepTypeLookup stepType;

	/**
	 * Compared against the reparsed text in verifyReformattingDoesNotChangeMeaning, with all
	 * whitespace ignored.
	 */
	private String editDataArea;

	/**
	 * Holds the sort sequence of the following step; the true and false fields below hold the
	 * branch targets the same way.
	 */
	private BigInteger nextScriptStep;

	private BigInteger scriptStepForTrue;

	private BigInteger scriptStepForFalse;

	/**
	 * The fields from here to functionCodeId are not read by getDTO and are not assigned by the
	 * copy in setAbstractDTOValues.
	 */
	private CustomizationOwnerLookup customizationOwner;

	private BusinessObjectActionLookup businessObjectAction;

	private String buttonName;

	private String criteriaAFieldName;

	private CriteriaAFieldTypeLookup criteriaAFieldType;

	private String criteriaBConstantValue;

	private String criteriaBFieldName;

	private CriteriaBFieldTypeLookup criteriaBFieldType;

	private String destinationFieldName;

	private DestinationFieldTypeLookup destinationFieldType;

	private String sourceFieldName;

	private SourceFieldTypeLookup sourceFieldType;

	private String sourceFieldValue;

	private String height;

	private HeightTypeLookup heightType;

	private IfTypeLookup ifType;

	private MathOperationLookup mathOperation;

	private ScriptStepWarningLevelLookup scriptStepWarningLevel;

	private TerminateLookup terminate;

	/**
	 * Null stands for no navigation option; setNavigationOptionId stores a null-valued id as this
	 * null.
	 */
	private NavigationOption_Id navigationOptionId;

	private Script_Id subScriptId;

	/**
	 * Cache of the script named by subScriptId. Setting the id clears it, and fetchSubScript fills
	 * it.
	 */
	private Script _opt_subScript;

	private Schema_Id schemaId;

	private Function_Id functionCodeId;

	/**
	 * The raw set of prompt children; promptsList is a view over it, created on the first
	 * getPrompts call.
	 */
	private Set<ScriptPrompt> prompts = new HashSet<ScriptPrompt>();

	/**
	 * Created once. setRawPrompts hands a new set to the existing list instead of building a new
	 * list.
	 */
	private ScriptStepPrompts promptsList;

	/**
	 * Records freshness information at construction, which the verifyFreshState calls in the
	 * getters check.
	 */
	public ScriptStep_Per() {
		storePersistentFreshnessInfo(this);
	}

	public ScriptStep_Id getId() {
		return (ScriptStep_Id) getPrivateId();
	}

	public void setId(ScriptStep_Id newId) {
		setPrivateId(newId);
	}

	public Script fetchIdScript() {
		// Goes through the id, which loads the script lazily, so it needs the id to be set.
		return getId().getScript();
	}

	public BigInteger fetchIdStepSequence() {
		return getId().getStepSequence();
	}

	/**
	 * Each field getter from here to getSubScriptId checks freshness first; the setters do not.
	 */
	public BigInteger getSortSequence() {
		verifyFreshState();
		return sortSequence;
	}

	public void setSortSequence(BigInteger value) {
		sortSequence = value;
	}

	public StepTypeLookup getStepType() {
		verifyFreshState();
		return stepType;
	}

	public void setStepType(StepTypeLookup value) {
		stepType = value;
	}

	public String getEditDataArea() {
		verifyFreshState();
		return editDataArea;
	}

	public void setEditDataArea(String value) {
		editDataArea = value;
	}

	public BigInteger getNextScriptStep() {
		verifyFreshState();
		return nextScriptStep;
	}

	public void setNextScriptStep(BigInteger value) {
		nextScriptStep = value;
	}

	public BigInteger getScriptStepForTrue() {
		verifyFreshState();
		return scriptStepForTrue;
	}

	public void setScriptStepForTrue(BigInteger value) {
		scriptStepForTrue = value;
	}

	public BigInteger getScriptStepForFalse() {
		verifyFreshState();
		return scriptStepForFalse;
	}

	public void setScriptStepForFalse(BigInteger value) {
		scriptStepForFalse = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public BusinessObjectActionLookup getBusinessObjectAction() {
		verifyFreshState();
		return businessObjectAction;
	}

	public void setBusinessObjectAction(BusinessObjectActionLookup value) {
		businessObjectAction = value;
	}

	public String getButtonName() {
		verifyFreshState();
		return buttonName;
	}

	public void setButtonName(String value) {
		buttonName = value;
	}

	public String getCriteriaAFieldName() {
		verifyFreshState();
		return criteriaAFieldName;
	}

	public void setCriteriaAFieldName(String value) {
		criteriaAFieldName = value;
	}

	public CriteriaAFieldTypeLookup getCriteriaAFieldType() {
		verifyFreshState();
		return criteriaAFieldType;
	}

	public void setCriteriaAFieldType(CriteriaAFieldTypeLookup value) {
		criteriaAFieldType = value;
	}

	public String getCriteriaBConstantValue() {
		verifyFreshState();
		return criteriaBConstantValue;
	}

	public void setCriteriaBConstantValue(String value) {
		criteriaBConstantValue = value;
	}

	public String getCriteriaBFieldName() {
		verifyFreshState();
		return criteriaBFieldName;
	}

	public void setCriteriaBFieldName(String value) {
		criteriaBFieldName = value;
	}

	public CriteriaBFieldTypeLookup getCriteriaBFieldType() {
		verifyFreshState();
		return criteriaBFieldType;
	}

	public void setCriteriaBFieldType(CriteriaBFieldTypeLookup value) {
		criteriaBFieldType = value;
	}

	public String getDestinationFieldName() {
		verifyFreshState();
		return destinationFieldName;
	}

	public void setDestinationFieldName(String value) {
		destinationFieldName = value;
	}

	public DestinationFieldTypeLookup getDestinationFieldType() {
		verifyFreshState();
		return destinationFieldType;
	}

	public void setDestinationFieldType(DestinationFieldTypeLookup value) {
		destinationFieldType = value;
	}

	public String getSourceFieldName() {
		verifyFreshState();
		return sourceFieldName;
	}

	public void setSourceFieldName(String value) {
		sourceFieldName = value;
	}

	public SourceFieldTypeLookup getSourceFieldType() {
		verifyFreshState();
		return sourceFieldType;
	}

	public void setSourceFieldType(SourceFieldTypeLookup value) {
		sourceFieldType = value;
	}

	public String getSourceFieldValue() {
		verifyFreshState();
		return sourceFieldValue;
	}

	public void setSourceFieldValue(String value) {
		sourceFieldValue = value;
	}

	public String getHeight() {
		verifyFreshState();
		return height;
	}

	public void setHeight(String value) {
		height = value;
	}

	public HeightTypeLookup getHeightType() {
		verifyFreshState();
		return heightType;
	}

	public void setHeightType(HeightTypeLookup value) {
		heightType = value;
	}

	public IfTypeLookup getIfType() {
		verifyFreshState();
		return ifType;
	}

	public void setIfType(IfTypeLookup value) {
		ifType = value;
	}

	public MathOperationLookup getMathOperation() {
		verifyFreshState();
		return mathOperation;
	}

	public void setMathOperation(MathOperationLookup value) {
		mathOperation = value;
	}

	public ScriptStepWarningLevelLookup getScriptStepWarningLevel() {
		verifyFreshState();
		return scriptStepWarningLevel;
	}

	public void setScriptStepWarningLevel(ScriptStepWarningLevelLookup value) {
		scriptStepWarningLevel = value;
	}

	public TerminateLookup getTerminate() {
		verifyFreshState();
		return terminate;
	}

	public void setTerminate(TerminateLookup value) {
		terminate = value;
	}

	public NavigationOption_Id getNavigationOptionId() {
		verifyFreshState();
		return navigationOptionId;
	}

	public void setNavigationOptionId(NavigationOption_Id newId) {
		// A null id is stored as a null reference
		navigationOptionId = (newId != null && newId.isNull()) ? null : newId;
	}

	public Script_Id getSubScriptId() {
		verifyFreshState();
		return subScriptId;
	}

	public void setSubScriptId(Script_Id newId) {
		// A null id is stored as a null reference; the cached script follows the id
		subScriptId = (newId != null && newId.isNull()) ? null : newId;
		_opt_subScript = null;
	}

	/**
	 * Loads on first use and caches until the id changes. Returns null while no id is set.
	 */
	public Script fetchSubScript() {
		verifyFreshState();
		if (_opt_subScript == null && subScriptId != null) {
			_opt_subScript = subScriptId.getEntity();
		}
		return _opt_subScript;
	}

	public Schema fetchSchema() {
		verifyFreshState();
		// A null id gives null without a lookup; otherwise the entity is fetched again on each
		// call, with no cache.
		return schemaId == null ? null : schemaId.getEntity();
	}

	public Function fetchFunctionCode() {
		verifyFreshState();
		return functionCodeId == null ? null : functionCodeId.getEntity();
	}

	public ScriptStepPrompts getPrompts() {
		verifyFreshState();
		// Built lazily over the current raw set, with this step as the owner that the list's
		// getOwner returns.
		if (promptsList == null) {
			promptsList = new ScriptStepPrompts_Gen(this, prompts);
		}
		return promptsList;
	}

	/**
	 * Returns the field itself without a freshness check, so changes to it change the step's
	 * prompts directly.
	 */
	public Set<ScriptPrompt> getRawPrompts() {
		return prompts;
	}

	public void setRawPrompts(Set<ScriptPrompt> newSet) {
		prompts = newSet;
		// Only an existing list needs updating; a list made later is built over the new set
		// anyway.
		if (promptsList != null) {
			((EntityList) promptsList).updateRawList(prompts);
		}
	}

	public void setDTO(DataTransferObject<ScriptStep> dto) {
		setDTOEtc(dto);
	}

	public ScriptStep_DTO getDTO() {
		verifyFreshState();
		// Reads the fields directly rather than through the getters, so freshness is checked once.
		// The language text is that of the active language, or null when there is no row for it.
		ScriptStep_DTO dto = new ScriptStep_DTO();
		dto.setId(getId());

		dto.setSortSequence(sortSequence);
		dto.setStepType(stepType);
		dto.setEditDataArea(editDataArea);
		dto.setNextScriptStep(nextScriptStep);
		dto.setScriptStepForTrue(scriptStepForTrue);
		dto.setScriptStepForFalse(scriptStepForFalse);
		dto.setVersion(getVersion());
		dto.setLanguageText(fetchLanguageText());
		return dto;
	}

	public String entityName() {
		return "scriptStep";
	}

	/**
	 * The step list of its script, when the script can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<ScriptStep>> getOwningLists() {
		List<SimpleEntityList<ScriptStep>> owners = new ArrayList<SimpleEntityList<ScriptStep>>();
		// Uses the id's lazily loaded script. With no script, the step belongs to no list and an
		// empty list is returned.
		Script myScript = getId().getScript();
		if (myScript != null) {
			owners.add(myScript.getSteps());
		}
		return owners;
	}

	public Class getLanguageEntityIdClass() {
		return ScriptStep_LanguageId.class;
	}

	public ScriptStep_Language fetchLanguageEntity() {
		verifyFreshState();
		return (ScriptStep_Language) super.fetchAbstractLanguageEntity();
	}

	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		ScriptStep_DTO thisNewDTO = (ScriptStep_DTO) newDTO;
		// The new DTO gets this step's id before the language row reads it, because the row builds
		// its own key from the DTO's id.
		thisNewDTO.setId(getId());
		ScriptStep_Language languageEntity = fetchLanguageEntity();
		// Without a language row for the active language, the DTO's text is not stored here.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageText() {
		verifyFreshState();
		ScriptStep_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getText();
	}

	public DataTransferObject<ScriptStep> setAbstractDTOValues(DataTransferObject<ScriptStep> newDto) {
		ScriptStep_DTO dto = (ScriptStep_DTO) newDto;
		// A step with no id, or with a null-valued id, counts as being added.
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		ScriptStep_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for an existing step and only while change handling is on;
		// otherwise null is returned. They are read before any field changes, so they show the
		// previous state.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Passes ScriptStep_Id.NULL as the null id for this entity type.
		privateSetAbstractDTOValuesMiddle(beingAdded, ScriptStep_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it; otherwise only the old
		// DTO is returned. A null-valued proposed id is stored as null, so an add whose DTO
		// carries ScriptStep_Id.NULL leaves the id unset.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			sortSequence = dto.getSortSequence();
			stepType = dto.getStepType();
			editDataArea = dto.getEditDataArea();
			nextScriptStep = dto.getNextScriptStep();
			scriptStepForTrue = dto.getScriptStepForTrue();
			scriptStepForFalse = dto.getScriptStepForFalse();
			// The DTO's version is handed to touchVersion rather than assigned.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
