/*
 * Child list of an InsightType's algorithm rows, with the owning type, new child DTOs, and add and
 * remove by entity or id. Adding from a DTO also takes the event and sequence that, with the
 * owner, form the key.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InsightSystemEventLookup;

import java.math.BigInteger;

public interface InsightTypeAlgorithms extends SimpleEntityList<InsightTypeAlgorithm>{
	
	public InsightType getOwner();
	
	public InsightTypeAlgorithm_DTO newChildDTO();
	
	public InsightTypeAlgorithm add(InsightTypeAlgorithm_DTO dto, InsightSystemEventLookup insightSystemEvent, BigInteger sequence);

	public boolean add(InsightTypeAlgorithm insightTypeAlgorithm);	

	public boolean remove(InsightTypeAlgorithm insightTypeAlgorithm);	

	public boolean remove(InsightTypeAlgorithm_Id insightTypeAlgorithmId);	

}
