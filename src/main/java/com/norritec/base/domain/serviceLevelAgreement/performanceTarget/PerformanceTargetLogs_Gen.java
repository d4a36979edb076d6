/*
 * Set-backed list of the logs owned by one performance target, built on AbstractEntityList. Every
 * add and remove goes through the base class's safeAdd and safeRemove, and DTO-based adds build
 * the composite child id from the owner's id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class PerformanceTargetLogs_Gen extends AbstractEntityList<PerformanceTargetLog>
		implements PerformanceTargetLogs {

	public PerformanceTargetLogs_Gen(BusinessEntity owner, Set<PerformanceTargetLog> theSet) {
		super(owner, theSet);
	}

	public PerformanceTarget getOwner() {
		return (PerformanceTarget) getAbstractOwner();
	}
  
  public PerformanceTargetLog add(
    PerformanceTargetLog_DTO childDTO, BigInteger sequence) {
    // The child id is written into the DTO before newEntity, so the new entity is created already
    // carrying its owner and sequence; the owner must have an id by this point.
    PerformanceTargetLog_Id childId = new PerformanceTargetLog_Id(this.getOwner().getId(), sequence);
    childDTO.setId(childId);
    PerformanceTargetLog child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  public PerformanceTargetLog add(DataTransferObject dto) {
    PerformanceTargetLog_DTO childDTO = (PerformanceTargetLog_DTO) dto;
    PerformanceTargetLog_Id passedChildId = childDTO.getId();
    // A DTO with no id passes a null sequence to the overload above, which builds the child id
    // with that null.
    return this.add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

	public boolean add(PerformanceTargetLog child) {
		return safeAdd(child);
	}

	public boolean remove(PerformanceTargetLog child) {
		return safeRemove(child);
	}
	
	public boolean remove(PerformanceTargetLog_Id id) {
		// The id is resolved to its entity first, then removed through safeRemove like a direct
		// entity removal.
		return remove(id.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		return remove((PerformanceTargetLog) anId.getEntity());
	}
	
	public PerformanceTargetLog_DTO newChildDTO() {
		return (PerformanceTargetLog_DTO) SessionHolder.getSession()
				.createDTO(PerformanceTargetLog.class);
	}
}
