package com.norritec.base.domain.migration.request;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationRequestInstructionEntity rows belonging to one MigrationRequestInstruction.
 */
public interface MigrationRequestInstructionEntities extends SimpleEntityList<MigrationRequestInstructionEntity> {

  public MigrationRequestInstruction getOwner();

  public MigrationRequestInstructionEntity_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationRequestInstructionEntity add(MigrationRequestInstructionEntity_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationRequestInstructionEntity child);

  public boolean remove(MigrationRequestInstructionEntity child);

  public boolean remove(MigrationRequestInstructionEntity_Id id);
}
