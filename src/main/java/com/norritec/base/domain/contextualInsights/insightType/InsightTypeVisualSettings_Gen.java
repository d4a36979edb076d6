/*
 * List of the visual settings owned by one InsightType, backed by the set passed in at
 * construction. Adding from a DTO builds the child's composite id from the owner's id and the
 * given sequence, creates the entity from the DTO and adds it through safeAdd. Removal by id loads
 * the entity first and then removes it through safeRemove.
 */
package com.norritec.base.domain.contextualInsights.insightType;

public class InsightTypeVisualSettings_Gen extends com.norritec.base.support.api.AbstractEntityList<InsightTypeVisualSetting> implements com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSettings {
	public InsightTypeVisualSettings_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting> theSet) {
		super(owner, theSet);
	}

	public InsightType getOwner() {
		return (InsightType) getAbstractOwner();
	}

	public InsightTypeVisualSetting add(InsightTypeVisualSetting_DTO childDTO, java.math.BigInteger sequence) {
		// The child id is always built from this list's owner, overriding any insight type in the
		// DTO's own id; only the sequence comes from the caller.
		com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting_Id childId = new com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting_Id(
				getOwner().getId(), sequence);
		childDTO.setId(childId);
		InsightTypeVisualSetting child = (InsightTypeVisualSetting) childDTO.newEntity();
		this.add(child);
		return child;
	}

	public InsightTypeVisualSetting add(com.norritec.base.api.DataTransferObject dto) {
		InsightTypeVisualSetting_DTO childDTO = (InsightTypeVisualSetting_DTO) dto;
		com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null sequence; otherwise its sequence is reused, so an id
		// with sequence 3 becomes the owner's id plus 3.
		return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getSequence());
	}

	public boolean add(InsightTypeVisualSetting child) {
		return safeAdd(child);
	}

	public boolean remove(InsightTypeVisualSetting child) {
		return safeRemove(child);
	}

	public boolean remove(com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting_Id childId) {
		// Removal by id resolves the entity through the id before removing it.
		return remove((com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting) childId.getEntity());
	}

	public boolean remove(com.norritec.base.api.datatypes.EntityId anId) {
		return remove((com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting) anId.getEntity());
	}

	public InsightTypeVisualSetting_DTO newChildDTO() {
		// The blank DTO comes from the current session held by SessionHolder, created for the
		// InsightTypeVisualSetting type.
		return (InsightTypeVisualSetting_DTO) com.norritec.base.support.context.SessionHolder.getSession().createDTO(
				InsightTypeVisualSetting.class);
	}
}
