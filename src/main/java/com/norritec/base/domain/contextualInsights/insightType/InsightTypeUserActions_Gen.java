/*
 * List of user actions owned by one insight type, backed by a set that is handed to the base list.
 * Adding from a DTO stamps the child's id from the owner and an action code, creates the entity
 * and then adds it. Removal by id resolves the entity first and then removes that entity.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class InsightTypeUserActions_Gen extends AbstractEntityList<InsightTypeUserAction> implements InsightTypeUserActions{
	public InsightTypeUserActions_Gen(BusinessEntity owner, Set<InsightTypeUserAction> theSet){
		super(owner, theSet);
	}
	@Override
	public InsightType getOwner() {
		return (InsightType)this.getAbstractOwner();
	}

	@Override
	public InsightTypeUserAction add(InsightTypeUserAction_DTO childDTO, String actionCode) {
		// The owner's id and the given code form the id, which replaces any id already on the DTO,
		// so the child always belongs to this list's insight type.
		final InsightTypeUserAction_Id childId = new InsightTypeUserAction_Id(this.getOwner().getId(), actionCode);
		childDTO.setId(childId);

		final InsightTypeUserAction child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	public InsightTypeUserAction add(DataTransferObject dto) {
		final InsightTypeUserAction_DTO childDTO = (InsightTypeUserAction_DTO) dto;
		final InsightTypeUserAction_Id passedChildId = childDTO.getId();

		// The untyped add reuses the action code from the DTO's own id; with no id, a null code is
		// passed on.
		return add(childDTO, passedChildId == null ? null : passedChildId.getActionCode());
	}

	@Override
	public boolean add(InsightTypeUserAction child) {
		return this.safeAdd(child);
	}

	@Override
	public boolean remove(InsightTypeUserAction child) {
		return this.safeRemove(child);
	}

	@Override
	public boolean remove(InsightTypeUserAction_Id childId) {
		// Resolves the id to its entity and then delegates to removal by entity.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((InsightTypeUserAction)anId.getEntity());
	}

	@Override
	public InsightTypeUserAction_DTO newChildDTO() {
		// The DTO is created by the current session's factory for the user action type.
		return (InsightTypeUserAction_DTO) SessionHolder.getSession().createDTO(InsightTypeUserAction.class);
	}
}
