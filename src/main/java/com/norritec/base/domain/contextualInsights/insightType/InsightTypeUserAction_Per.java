/*
 * Persistent user action entity that holds the lookup values, the script link and the algorithm
 * children, and moves them to and from a DTO. Most getters call verifyFreshState before they read
 * a field. setAbstractDTOValues copies a DTO's values into the fields when the persistence
 * strategy allows it. It returns a snapshot of the old state for an existing entity when change
 * handling is on. The script entity is loaded lazily into _opt_script, and setScriptId clears that
 * cache.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightActionFieldLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Insight User Action
 *
 * Insight user actions are actions that a user can apply to a given insight instance.
 */
public class InsightTypeUserAction_Per extends InsightTypeUserAction_Impl implements InsightTypeUserAction, FrameworkBusinessEntity<InsightTypeUserAction>{ //NOSONAR - FW: Implement or Extend should not be used in business entity
	private InsightActionFieldLookup insightActionField;
	private InsightActionDisplayTypeLookup insightActionDisplayType;
	private InsightActionClassLookup insightActionClass;
	private CustomizationOwnerLookup customizationOwner;
	private Script_Id scriptId; //This is a link to the Script.  //NOSONAR
	/**
	 * Cache of the linked script; fetchScript fills it and setScriptId clears it.
	 */
	private Script _opt_script; //script  display, read only  //NOSONAR

	/**
	 * Backing storage for the algorithm children; the typed wrapper below is built over this same
	 * set.
	 */
	private Set<InsightTypeUserActionAlgorithm> algorithms = new HashSet<>();
	/**
	 * Created lazily by getAlgorithms; setRawAlgorithms passes a new set to it once it exists, so
	 * the two views do not diverge.
	 */
	private InsightTypeUserActionAlgorithms algorithmsList; //NOSONAR - FW: Converted Raw list

	public InsightTypeUserAction_Per() {
		super();

		// Records freshness information for this new instance before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public InsightTypeUserAction_Id getId()
	{
		return (InsightTypeUserAction_Id)super.getPrivateId();
	}

	public void setId(InsightTypeUserAction_Id newId)
	{
		super.setPrivateId(newId);
	}
	@Override
	public InsightActionFieldLookup getInsightActionField() {
		verifyFreshState();
		return this.insightActionField;
	}

	public void setInsightActionField(InsightActionFieldLookup value) {
		this.insightActionField= value;
	}
	@Override
	public InsightActionDisplayTypeLookup getInsightActionDisplayType() {
		verifyFreshState();
		return this.insightActionDisplayType;
	}

	public void setInsightActionDisplayType(InsightActionDisplayTypeLookup value) {
		this.insightActionDisplayType= value;
	}
	@Override
	public InsightActionClassLookup getInsightActionClass() {
		verifyFreshState();
		return this.insightActionClass;
	}

	public void setInsightActionClass(InsightActionClassLookup value) {
		this.insightActionClass= value;
	}
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner= value;
	}
	@Override
	public Script_Id getScriptId() {
		verifyFreshState();
		return this.scriptId;
	}

	public void setScriptId(Script_Id newId)
	{
		//Protect against null ids.
		if (newId != null && newId.isNull())
			this.scriptId= null;
		else
			this.scriptId = newId;

		// Clears the cached script so that the next fetchScript loads the entity for the new link
		// rather than the old one.
		this._opt_script = null;
	}

	@Override
	public Script fetchScript() {
		verifyFreshState();

		// Loads only when nothing is cached and a link exists; a null scriptId gives null.
		if (_opt_script == null && this.scriptId != null) {
			this._opt_script = this.scriptId.getEntity();
		}

		return this._opt_script;
	}
	@Override
	public void setDTO(DataTransferObject<InsightTypeUserAction> dto){
		setDTOEtc(dto);
	}

	@Override
	public InsightTypeUserAction_DTO getDTO() {
		verifyFreshState();

		// A new DTO filled from the current field values; the id and the script id are read
		// through their getters.
		InsightTypeUserAction_DTO dto = new InsightTypeUserAction_DTO();

		dto.setId(this.getId());
		dto.setInsightActionField(insightActionField);
		dto.setInsightActionDisplayType(insightActionDisplayType);
		dto.setInsightActionClass(insightActionClass);
		dto.setCustomizationOwner(customizationOwner);
    	dto.setVersion(getVersion());
		dto.setScriptId(this.getScriptId());

		return dto;
	}

	@Override
	public String entityName() {

		return "insightTypeUserAction";
	}
	@Override
	public InsightTypeUserActionAlgorithms getAlgorithms(){
		verifyFreshState();

		if(algorithmsList == null){
			// The wrapper receives this entity as its owner and the same raw set, so changes
			// through it reach the raw set.
			algorithmsList = new InsightTypeUserActionAlgorithms_Gen(this, algorithms);
		}

	    return algorithmsList;
	}

	public Set<InsightTypeUserActionAlgorithm> getRawAlgorithms(){
	    return this.algorithms;
	}

	public void setRawAlgorithms(Set<InsightTypeUserActionAlgorithm> newSet){
	    this.algorithms = newSet;

	    if(algorithmsList != null){
	    	((EntityList) algorithmsList).updateRawList(algorithms);

	    }
	}
	@Override
	public InsightType fetchIdInsightType() {
		return getId().getInsightType();
	}
	@Override
	public String fetchIdActionCode() {
		return getId().getActionCode();
	}
	@Override
	public final List<SimpleEntityList<InsightTypeUserAction>> getOwningLists() {
		// The only owning list is the insight type's user actions list; if the id resolves no
		// insight type, the list is empty.
		List<SimpleEntityList<InsightTypeUserAction>> owners = new ArrayList<>();
			InsightType myInsightType = getId().getInsightType();
			if(myInsightType != null){
				owners.add(myInsightType.getUserActions());}

		return owners;
	}

	@Override
	public DataTransferObject<InsightTypeUserAction> setAbstractDTOValues(DataTransferObject<InsightTypeUserAction> newDto){
		InsightTypeUserAction_DTO dto = (InsightTypeUserAction_DTO)(newDto);
		Id id = getPrivateId();
		// True when there is no id yet or the id is a null id; in that case no old snapshot is
		// taken.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();

		InsightTypeUserAction_DTO oldDTO = null;
		final FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before any field is overwritten and is returned to the caller; it
		// stays null for new entities or when change handling is disabled.
		if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()){
			oldDTO = this.getDTO();
		}
		final PersistenceStrategy persistenceStrategy =  this.getPersistenceStrategy();
		super.privateSetAbstractDTOValuesMiddle(beingAdded, InsightTypeUserAction_Id.NULL, dto, persistenceStrategy);

		final Id proposedId = dto.getId();


		// Fields change only when the strategy asks for it; otherwise only the middle step above
		// runs.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
			// A proposed id that is a null id is stored as null, the same rule setScriptId applies
			// to script ids.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			super.setPrivateId(id);

			this.insightActionField= dto.getInsightActionField();
			this.insightActionDisplayType= dto.getInsightActionDisplayType();
			this.insightActionClass= dto.getInsightActionClass();
			this.customizationOwner= dto.getCustomizationOwner();
			// Goes through setScriptId so that a null script id becomes null and the cached script
			// is reset.
			this.setScriptId(dto.getScriptId());
			super.touchVersion(dto.getVersion());

		}
		return oldDTO;
	}
}
