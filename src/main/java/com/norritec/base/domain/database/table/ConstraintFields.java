package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of ConstraintField rows belonging to one Constraint.
 */
public interface ConstraintFields extends SimpleEntityList<ConstraintField> {

  public Constraint getOwner();

  public ConstraintField_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public ConstraintField add(ConstraintField_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(ConstraintField child);

  public boolean remove(ConstraintField child);

  public boolean remove(ConstraintField_Id id);
}
