/*
 * Persistent form of a script record. It holds six lookup-valued fields, two foreign-key ids whose
 * entities are fetched lazily, and three child sets (data areas, criteria groups, steps), each
 * wrapped on demand in a generated list view. getDTO builds a snapshot of the fields, and
 * setAbstractDTOValues writes a DTO back into them, returning the earlier snapshot so changes can
 * be handled. Each business method inherited from Script_Impl is wrapped in the same way: it looks
 * up an interceptor by a signature string, tells the session the call has started, delegates to
 * the superclass, and reports the return in a finally block.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EligibilityOptionLookup;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.api.lookup.InvokeOptionLookup;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Script_Per extends Script_Impl implements Script,
		FrameworkBusinessEntity<Script> {

	private EligibilityOptionLookup eligibilityOption;

	private InvokeOptionLookup invokeOption;

	private ScriptTypeLookup scriptType;

	private AlgorithmEntityLookup algorithmEntity;

	private CustomizationOwnerLookup customizationOwner;

	private ScriptEngineVersionLookup scriptEngineVersion;

	private ApplicationService_Id applicationServiceId;

	/**
	 * Cached entity for applicationServiceId, filled by fetchApplicationService; every call to
	 * setApplicationServiceId resets it to null so it can never describe a stale id.
	 */
	private ApplicationService _opt_applicationService;

	private BusinessObject_Id businessObjectId;

	private BusinessObject _opt_businessObject;

	/**
	 * Raw backing set of child data areas; the lazily built dataAreasList wraps this same set
	 * object rather than a copy of it.
	 */
	private Set<ScriptDataArea> dataAreas = new HashSet<ScriptDataArea>();

	/**
	 * Created on first getDataAreas call; setRawDataAreas keeps it pointed at the current raw set
	 * once it exists.
	 */
	private ScriptDataAreas dataAreasList;

	private Set<ScriptCriteriaGroup> criteriaGroups = new HashSet<ScriptCriteriaGroup>();

	private ScriptCriteriaGroups criteriaGroupsList;

	private Set<ScriptStep> steps = new HashSet<ScriptStep>();

	private ScriptSteps stepsList;

	/**
	 * When instantiated set persistent freshness information
	 */
	public Script_Per() {

		// Done in the constructor so freshness information exists before any getter reaches
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * The superclass holds the id as a generic Id; the cast fails with ClassCastException if a
	 * different Id type was stored through setPrivateId.
	 */
	public Script_Id getId() {

		return (Script_Id) getPrivateId();
	}

	/**
	 * Implementations must be consistent with
	 * {@link com.norritec.base.api.BusinessEntity#getId()}
	 */
	public void setId(Script_Id newId) {

		setPrivateId(newId);
	}

	/**
	 * Like the other lookup getters, this checks freshness before reading, while the matching
	 * setters write the field without any check.
	 */
	public EligibilityOptionLookup getEligibilityOption() {

		verifyFreshState();
		return eligibilityOption;
	}

	public void setEligibilityOption(EligibilityOptionLookup value) {

		eligibilityOption = value;
	}

	public InvokeOptionLookup getInvokeOption() {

		verifyFreshState();
		return invokeOption;
	}

	public void setInvokeOption(InvokeOptionLookup value) {

		invokeOption = value;
	}

	public ScriptTypeLookup getScriptType() {

		verifyFreshState();
		return scriptType;
	}

	public void setScriptType(ScriptTypeLookup value) {

		scriptType = value;
	}

	public AlgorithmEntityLookup getAlgorithmEntity() {

		verifyFreshState();
		return algorithmEntity;
	}

	public void setAlgorithmEntity(AlgorithmEntityLookup value) {

		algorithmEntity = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public ScriptEngineVersionLookup getScriptEngineVersion() {

		verifyFreshState();
		return scriptEngineVersion;
	}

	public void setScriptEngineVersion(ScriptEngineVersionLookup value) {

		scriptEngineVersion = value;
	}

	public ApplicationService_Id getApplicationServiceId() {

		verifyFreshState();
		return applicationServiceId;
	}

	/**
	 * Normalises ids: for example, an id whose isNull() is true is stored as null, so
	 * fetchApplicationService then returns null without resolving anything.
	 */
	public void setApplicationServiceId(ApplicationService_Id newId) {

		// A null id is stored as a null reference
		if ((newId != null) && newId.isNull()) {
			applicationServiceId = null;
		}
		else {
			applicationServiceId = newId;
		}
		// Cleared on every set, even when the id is unchanged, so the next fetch resolves the
		// entity again from the current id.
		_opt_applicationService = null;
	}

	/**
	 * Resolves the entity lazily and caches it; if getEntity yields null the cache stays empty, so
	 * the next call tries again.
	 */
	public ApplicationService fetchApplicationService() {

		verifyFreshState();
		if ((_opt_applicationService == null) && (applicationServiceId != null)) {
			_opt_applicationService = applicationServiceId.getEntity();
		}
		return _opt_applicationService;
	}

	public BusinessObject_Id getBusinessObjectId() {

		verifyFreshState();
		return businessObjectId;
	}

	/**
	 * Same normalisation as setApplicationServiceId: a null-like id becomes a null field, and the
	 * cached business object is dropped.
	 */
	public void setBusinessObjectId(BusinessObject_Id newId) {

		// A null id is stored as a null reference
		if ((newId != null) && newId.isNull()) {
			businessObjectId = null;
		}
		else {
			businessObjectId = newId;
		}
		_opt_businessObject = null;
	}

	/**
	 * Lazily resolves and caches the business object; returns null while businessObjectId is null.
	 */
	public BusinessObject fetchBusinessObject() {

		verifyFreshState();
		if ((_opt_businessObject == null) && (businessObjectId != null)) {
			_opt_businessObject = businessObjectId.getEntity();
		}
		return _opt_businessObject;
	}

	public void setDTO(DataTransferObject<Script> dto) {

		setDTOEtc(dto);
	}

	/**
	 * Builds a fresh Script_DTO on every call. Lookups are copied straight from the fields, ids go
	 * through their getters, and both descriptions come from the language entity, so they are null
	 * when there is none.
	 */
	public Script_DTO getDTO() {

		verifyFreshState();
		Script_DTO dto = new Script_DTO();
		dto.setId(getId());
		dto.setEligibilityOption(eligibilityOption);
		dto.setInvokeOption(invokeOption);
		dto.setScriptType(scriptType);
		dto.setAlgorithmEntity(algorithmEntity);
		dto.setCustomizationOwner(customizationOwner);
		dto.setScriptEngineVersion(scriptEngineVersion);
		dto.setVersion(getVersion());
		dto.setApplicationServiceId(getApplicationServiceId());
		dto.setBusinessObjectId(getBusinessObjectId());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		dto.setLanguageDetailDescription(fetchLanguageDetailDescription());
		return dto;
	}

	@Override
	public String entityName() {

		return "script";
	}

	/**
	 * Creates the list view only once and returns that same instance afterwards; the view wraps
	 * this entity together with the current raw set.
	 */
	public ScriptDataAreas getDataAreas() {

		verifyFreshState();
		if (dataAreasList == null) {
			dataAreasList = new ScriptDataAreas_Gen(this, dataAreas);
		}
		return dataAreasList;
	}

	/**
	 * Returns the live set itself, with no freshness check, so changes made to it are seen by the
	 * list view as well.
	 */
	public Set<ScriptDataArea> getRawDataAreas() {

		return dataAreas;
	}

	/**
	 * Replaces the raw set. Without the updateRawList call, an existing view would keep showing
	 * the old set. The cast assumes the generated list implements EntityList.
	 */
	public void setRawDataAreas(Set<ScriptDataArea> newSet) {

		dataAreas = newSet;

		if (dataAreasList != null) {
			((EntityList) dataAreasList).updateRawList(dataAreas);
		}
	}

	/**
	 * Lazy, single-instance view over criteriaGroups, built in the same way as getDataAreas.
	 */
	public ScriptCriteriaGroups getCriteriaGroups() {

		verifyFreshState();
		if (criteriaGroupsList == null) {
			criteriaGroupsList = new ScriptCriteriaGroups_Gen(this,
					criteriaGroups);
		}
		return criteriaGroupsList;
	}

	public Set<ScriptCriteriaGroup> getRawCriteriaGroups() {

		return criteriaGroups;
	}

	/**
	 * Keeps an already created criteria group view in step with the replacement set.
	 */
	public void setRawCriteriaGroups(Set<ScriptCriteriaGroup> newSet) {

		criteriaGroups = newSet;

		if (criteriaGroupsList != null) {
			((EntityList) criteriaGroupsList).updateRawList(criteriaGroups);
		}
	}

	/**
	 * Lazy, single-instance view over the step set; the step queries further down, such as
	 * collectSteps and renumberSteps, are inherited rather than written here.
	 */
	public ScriptSteps getSteps() {

		verifyFreshState();
		if (stepsList == null) {
			stepsList = new ScriptSteps_Gen(this, steps);
		}
		return stepsList;
	}

	public Set<ScriptStep> getRawSteps() {

		return steps;
	}

	/**
	 * Swaps the step set and, if the view already exists, redirects it to the new set.
	 */
	public void setRawSteps(Set<ScriptStep> newSet) {

		steps = newSet;

		if (stepsList != null) {
			((EntityList) stepsList).updateRawList(steps);
		}
	}

	/**
	 * Tells the superclass which id class identifies this script's language (description) entity.
	 */
	@Override
	public Class getLanguageEntityIdClass() {

		return Script_LanguageId.class;
	}

	/**
	 * Narrows the superclass's generic language entity to Script_Language; the result may be null.
	 */
	public Script_Language fetchLanguageEntity() {

		verifyFreshState();
		return (Script_Language) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Stamps this entity's id on the new DTO before the language entity reads it, so both
	 * descriptions are stored against the right script. The superclass completion runs last, and
	 * the language step is skipped when no language entity exists.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void completeSetAbstractDTO(DataTransferObject newDTO,
			DataTransferObject oldDTO) {

		Script_DTO thisNewDTO = (Script_DTO) newDTO;
		thisNewDTO.setId(getId());
		Script_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Returns null rather than failing when no language entity is found.
	 */
	@Override
	public String fetchLanguageLongDescription() {

		verifyFreshState();
		Script_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity
				.getLongDescription();
	}

	@Override
	public String fetchLanguageDetailDescription() {

		verifyFreshState();
		Script_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity
				.getDetailDescription();
	}

	@Override
	public void delete() {

		executeDelete();
	}

	/**
	 * Applies a DTO to this entity. The returned old snapshot is null when the record is being
	 * added or change handling is switched off, and a full getDTO snapshot otherwise.
	 */
	@SuppressWarnings("unchecked")
	public DataTransferObject<Script> setAbstractDTOValues(
			DataTransferObject<Script> newDto) {

		Script_DTO dto = (Script_DTO) newDto;
		Id id = getPrivateId();
		// Computed before verifyFreshState; an entity with no id, or with a null-like id, counts
		// as being added.
		boolean beingAdded = ((id == null) || id.isNull());
		verifyFreshState();
		Script_DTO oldDTO = null;
		// Taken from the entity's own session, unlike the interceptor wrappers below, which read
		// SessionHolder.
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Script_Id.NULL is passed as the empty id value, together with the adding flag and the
		// strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, Script_Id.NULL, dto,
				persistenceStrategy);
		// Read after the middle step, so it reflects whatever id the DTO holds at that point.
		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Copy the DTO values into the fields when the persistence
			// strategy asks for it.
			id = (proposedId == null || proposedId.isNull()) ? null
					: proposedId;
			// A null-like proposed id is stored as null, which matches the rule the foreign-key
			// setters follow.
			setPrivateId(id);
			eligibilityOption = dto.getEligibilityOption();
			invokeOption = dto.getInvokeOption();
			scriptType = dto.getScriptType();
			algorithmEntity = dto.getAlgorithmEntity();
			customizationOwner = dto.getCustomizationOwner();
			scriptEngineVersion = dto.getScriptEngineVersion();
			// Goes through the setters rather than the fields, so null-like ids are normalised and
			// the cached entities are cleared.
			setApplicationServiceId(dto.getApplicationServiceId());
			setBusinessObjectId(dto.getBusinessObjectId());
			// Version is taken from the DTO after all other fields have been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Wrapper pattern used by every method below. The interceptor key is "script_" plus the method
	 * name and its parameter types. The returned notice sits in finally, so it is paired with the
	 * intercepted notice even when the superclass throws.
	 */
	@Override
	public List<String> addMissingImports() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_addMissingImports()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		// Sent before delegating, so the session knows about the call for its whole duration.
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			// The superclass result is passed through unchanged; the finally block runs after it
			// has been computed.
			return super.addMissingImports();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Same wrapper; the key has empty parentheses because the method takes no arguments.
	 */
	@Override
	public boolean isScriptTypeBPA() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptTypeBPA()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptTypeBPA();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Wraps the superclass's qualified class name computation; the result is returned as is.
	 */
	@Override
	public String getQualifiedGroovyClassName() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getQualifiedGroovyClassName()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getQualifiedGroovyClassName();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * The key spells out the parameter's fully qualified type; the context is passed to the
	 * superclass untouched.
	 */
	@Override
	public EligibilityResultLookup getEligibility(GlobalContext context) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getEligibility(com.norritec.base.domain.common.globalContext.GlobalContext)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getEligibility(context);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Wrapped read of a schema collection; no filtering or copying is done at this level.
	 */
	@Override
	public Collection<Schema> getListOfF1_SCHEMAforBORead() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getListOfF1_SCHEMAforBORead()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getListOfF1_SCHEMAforBORead();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Same interceptor pattern; compare with getQualifiedGroovyClassName, which has its own key.
	 */
	@Override
	public String getGroovyClassName() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getGroovyClassName()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getGroovyClassName();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Boolean query answered entirely by the superclass inside the intercepted span.
	 */
	@Override
	public boolean hasGroovyMembersSteps() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_hasGroovyMembersSteps()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasGroovyMembersSteps();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * A void wrapper: both ints are forwarded in order and there is no result to pass back; the
	 * finally block still reports the return.
	 */
	@Override
	public void renumberSteps(int startSequence, int stepNumber) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_renumberSteps(int,int)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			// Argument order matters here: startSequence comes first and stepNumber second, the
			// same order as in the key's "(int,int)".
			super.renumberSteps(startSequence, stepNumber);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Engine check delegated inside the interceptor notices.
	 */
	@Override
	public boolean isScriptEngineGroovy() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptEngineGroovy()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptEngineGroovy();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * The key includes the StepTypeLookup class name, so it differs from containsStepType's key
	 * only in the method name.
	 */
	@Override
	public boolean containsExactlyOneStepType(StepTypeLookup stepType) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_containsExactlyOneStepType(com.norritec.base.api.lookup.StepTypeLookup)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.containsExactlyOneStepType(stepType);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Script type check delegated to the superclass.
	 */
	@Override
	public boolean isScriptTypeGroovyLibrary() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptTypeGroovyLibrary()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptTypeGroovyLibrary();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Returns the superclass's import source text unchanged.
	 */
	@Override
	public String getGroovyImportsSource() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getGroovyImportsSource()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getGroovyImportsSource();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Script type check wrapped like the others.
	 */
	@Override
	public boolean isScriptTypeServiceScript() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptTypeServiceScript()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptTypeServiceScript();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Schema lookup delegated within the intercepted span.
	 */
	@Override
	public Schema getSchema() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getSchema()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getSchema();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Returns the list the superclass builds; no copy is made here.
	 */
	@Override
	public List<ScriptStep> getGroovyInterfaceSteps() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getGroovyInterfaceSteps()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getGroovyInterfaceSteps();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Package name comes straight from the superclass.
	 */
	@Override
	public String getGroovyPackageName() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getGroovyPackageName()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getGroovyPackageName();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * The BigInteger sequence is forwarded as given; the key names java.math.BigInteger in full.
	 */
	@Override
	public ScriptStep getScriptStepWithSequence(BigInteger sequence) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getScriptStepWithSequence(java.math.BigInteger)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getScriptStepWithSequence(sequence);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Engine check with its own key; each engine check has a distinct registry entry.
	 */
	@Override
	public boolean isScriptEngineV1c() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptEngineV1c()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptEngineV1c();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * The return type is the boxed Boolean, passed on exactly as the superclass returns it.
	 */
	@Override
	public Boolean hasParmDataArea() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_hasParmDataArea()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasParmDataArea();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Engine check wrapped in the same try/finally pairing.
	 */
	@Override
	public boolean isScriptEngineV10() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptEngineV10()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptEngineV10();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Same pattern with the V30 key.
	 */
	@Override
	public boolean isScriptEngineV30() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptEngineV30()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptEngineV30();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Forwards the step type unchanged; compare with containsExactlyOneStepType above.
	 */
	@Override
	public boolean containsStepType(StepTypeLookup stepType) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_containsStepType(com.norritec.base.api.lookup.StepTypeLookup)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.containsStepType(stepType);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Returns the superclass's list of import steps.
	 */
	@Override
	public List<ScriptStep> getGroovyImportSteps() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getGroovyImportSteps()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getGroovyImportSteps();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Builds interface source text in the superclass, inside the intercepted span.
	 */
	@Override
	public String constructGroovyInterfaceClassSource() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_constructGroovyInterfaceClassSource()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.constructGroovyInterfaceClassSource();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Qualified interface name, passed through unchanged.
	 */
	@Override
	public String getQualifiedGroovyInterfaceName() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getQualifiedGroovyInterfaceName()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getQualifiedGroovyInterfaceName();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * The User is forwarded unchanged, and the access decision is made entirely by the superclass.
	 */
	@Override
	public boolean canBeAccessedBy(User user) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_canBeAccessedBy(com.norritec.base.domain.security.user.User)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.canBeAccessedBy(user);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Step collection by type, delegated with the lookup passed as given.
	 */
	@Override
	public List<ScriptStep> collectSteps(StepTypeLookup stepType) {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_collectSteps(com.norritec.base.api.lookup.StepTypeLookup)");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.collectSteps(stepType);
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Plug-in check with its own registry key.
	 */
	@Override
	public boolean isGroovyPlugIn() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isGroovyPlugIn()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isGroovyPlugIn();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Interface step presence check, delegated.
	 */
	@Override
	public boolean hasGroovyInterfaceStep() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_hasGroovyInterfaceStep()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasGroovyInterfaceStep();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Import step presence check, delegated; the matching list comes from getGroovyImportSteps.
	 */
	@Override
	public boolean hasGroovyImportSteps() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_hasGroovyImportSteps()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.hasGroovyImportSteps();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Delegated check, wrapped with its own key like the other methods.
	 */
	@Override
	public boolean isGroovyImplementationClassRequired() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isGroovyImplementationClassRequired()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isGroovyImplementationClassRequired();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Engine check keyed as script_isScriptEngineV20().
	 */
	@Override
	public boolean isScriptEngineV20() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptEngineV20()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptEngineV20();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Base class name comes from the superclass unchanged.
	 */
	@Override
	public String getBaseGroovyClassName() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_getBaseGroovyClassName()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getBaseGroovyClassName();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Text form of the script, produced by the superclass inside the interceptor notices.
	 */
	@Override
	public String asText() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_asText()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.asText();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * Last wrapper; the session is cast to FrameworkSession here too, so a session of another type
	 * would raise ClassCastException before any notice is sent.
	 */
	@Override
	public boolean isScriptTypePluginScript() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("script_isScriptTypePluginScript()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.isScriptTypePluginScript();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}
