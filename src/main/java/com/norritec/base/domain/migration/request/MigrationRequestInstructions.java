package com.norritec.base.domain.migration.request;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationRequestInstruction rows belonging to one MigrationRequest.
 */
public interface MigrationRequestInstructions extends SimpleEntityList<MigrationRequestInstruction> {

  public MigrationRequest getOwner();

  public MigrationRequestInstruction_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationRequestInstruction add(MigrationRequestInstruction_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationRequestInstruction child);

  public boolean remove(MigrationRequestInstruction child);

  public boolean remove(MigrationRequestInstruction_Id id);
}
