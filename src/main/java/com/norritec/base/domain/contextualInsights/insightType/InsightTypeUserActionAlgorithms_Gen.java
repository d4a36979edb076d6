/*
 * List of algorithm children that belong to one insight type user action. Adding from a DTO builds
 * the child's key from the owner's key plus the given event and sequence, writes that key into the
 * DTO, creates the entity and adds it with safeAdd. Removing by key loads the entity first and
 * then removes it with safeRemove. newChildDTO asks the current session for an empty DTO.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

@SuppressWarnings("all")
public class InsightTypeUserActionAlgorithms_Gen extends AbstractEntityList<InsightTypeUserActionAlgorithm>  implements InsightTypeUserActionAlgorithms {

	public InsightTypeUserActionAlgorithms_Gen(final BusinessEntity owner, final Set<InsightTypeUserActionAlgorithm> theSet) {
		super(owner, theSet);
	}

	@Override
	public InsightTypeUserAction getOwner() {
		return (InsightTypeUserAction)getAbstractOwner();
	}

	@Override
	public InsightTypeUserActionAlgorithm add(final InsightTypeUserActionAlgorithm_DTO childDTO, final InsightActionSystemEventLookup insightActionSystemEvent, final BigInteger sequence) {
		// The parent part of the key always comes from this list's owner. Any parent key already
		// set in the DTO is replaced, and only its event and sequence are kept by the generic add.
		InsightTypeUserActionAlgorithm_Id childId = new InsightTypeUserActionAlgorithm_Id(getOwner().getId(), insightActionSystemEvent, sequence);
		childDTO.setId(childId);

		// The entity is created only after the key is set on the DTO, so the new child carries the
		// full composite key.
		InsightTypeUserActionAlgorithm child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	public InsightTypeUserActionAlgorithm add(final DataTransferObject dto) {
		InsightTypeUserActionAlgorithm_DTO childDTO = (InsightTypeUserActionAlgorithm_DTO)dto;
		// Access the parts of ID from DTO.
		InsightTypeUserActionAlgorithm_Id passedChildId = childDTO.getId();

		// A DTO with no id passes null for both the event and the sequence.
		return add(childDTO, (passedChildId == null) ? null : passedChildId.getInsightActionSystemEvent(), (passedChildId == null) ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(final InsightTypeUserActionAlgorithm child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(final InsightTypeUserActionAlgorithm child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(final InsightTypeUserActionAlgorithm_Id childId) {
		// The key is resolved to its entity, and the removal then follows the same path as
		// removing by entity.
		return remove((InsightTypeUserActionAlgorithm)childId.getEntity());
	}

	/**
	 * Remove an instance.
	 * @param anId The id of the child to remove.
	 * @return true, if the remove was successful; false, otherwise.
	 */
	@Override
	public boolean remove(final EntityId anId) {
		return remove((InsightTypeUserActionAlgorithm)anId.getEntity());
	}
	@Override
	public InsightTypeUserActionAlgorithm_DTO newChildDTO() {
		// The DTO comes from the current session's createDTO for the entity interface, and is cast
		// to the concrete DTO type.
		return (InsightTypeUserActionAlgorithm_DTO) SessionHolder.getSession().createDTO(InsightTypeUserActionAlgorithm.class);
	}

}
