/*
 * Parameter list of an algorithm type: gives its owner, makes blank child DTOs, and adds or
 * removes children by entity, by id, or from a DTO with a sequence.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface AlgorithmTypeParameters extends SimpleEntityList<AlgorithmTypeParameter> {

  public AlgorithmType getOwner();

  public AlgorithmTypeParameter_DTO newChildDTO();

  public AlgorithmTypeParameter add(AlgorithmTypeParameter_DTO childDTO, BigInteger sequence);

  public boolean add(AlgorithmTypeParameter child);

  public boolean remove(AlgorithmTypeParameter child);

  public boolean remove(AlgorithmTypeParameter_Id childId);
}
