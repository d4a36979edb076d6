/*
 * Declares the version list of one algorithm. It reports its owning algorithm, creates blank child
 * DTOs, and adds or removes versions by entity, by id, or from a DTO plus an effective date.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;

/**
 * This represents a list.
 */
public interface AlgorithmVersions extends SimpleEntityList<AlgorithmVersion> {

  public Algorithm getOwner();

  public AlgorithmVersion_DTO newChildDTO();

  public AlgorithmVersion add(AlgorithmVersion_DTO childDTO, Date effectiveDate);

  public boolean add(AlgorithmVersion child);

  public boolean remove(AlgorithmVersion child);

  public boolean remove(AlgorithmVersion_Id childId);
}
