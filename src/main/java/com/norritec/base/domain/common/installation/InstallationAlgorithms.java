/*
 * List of one installation's algorithms, bound to its owner. Children are added as entities or
 * built from a DTO plus the entity type and sequence, and they are removed by entity or by id.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface InstallationAlgorithms extends SimpleEntityList<InstallationAlgorithm> {

  public Installation getOwner();

  public InstallationAlgorithm_DTO newChildDTO();

  /**
   * The owner's id completes the child's key.
   */
  public InstallationAlgorithm add(InstallationAlgorithm_DTO childDTO, InstallationAlgorithmEntityTypeLookup installationAlgorithmEntityType, BigInteger sequence);

  public boolean add(InstallationAlgorithm child);

  public boolean remove(InstallationAlgorithm child);

  public boolean remove(InstallationAlgorithm_Id childId);
}
