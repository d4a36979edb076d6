/*
 * List contract for the logs owned by one performance target: it creates child DTOs, adds a log
 * from a DTO with an explicit sequence, and removes logs by entity or by id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface PerformanceTargetLogs extends SimpleEntityList<PerformanceTargetLog> {

	public PerformanceTarget getOwner();
	
	public PerformanceTargetLog_DTO newChildDTO();
	
  public PerformanceTargetLog add(PerformanceTargetLog_DTO childDTO, BigInteger sequence);
  
	public boolean add(PerformanceTargetLog child);

	public boolean remove(PerformanceTargetLog child);
	
	public boolean remove(PerformanceTargetLog_Id childId);
}
