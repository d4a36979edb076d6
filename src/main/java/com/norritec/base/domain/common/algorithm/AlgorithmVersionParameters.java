/*
 * Declares the parameter list of one algorithm version. It reports its owning version, creates
 * blank child DTOs, and adds or removes parameters by entity, by id, or from a DTO plus a
 * sequence.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface AlgorithmVersionParameters extends SimpleEntityList<AlgorithmParameter> {

  public AlgorithmVersion getOwner();

  public AlgorithmParameter_DTO newChildDTO();

  public AlgorithmParameter add(AlgorithmParameter_DTO childDTO, BigInteger sequence);

  public boolean add(AlgorithmParameter child);

  public boolean remove(AlgorithmParameter child);

  public boolean remove(AlgorithmParameter_Id childId);
}
