package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;

/**
 * Constraint rows owned by a Table. Each child carries its own id.
 */
public interface TableConstraints extends SimpleEntityList<Constraint> {

  public Table getOwner();

  public Constraint_DTO newChildDTO();

  public Constraint add(Constraint_DTO newChildDTO);

  public boolean add(Constraint element);

  public boolean remove(Constraint element);

  public boolean remove(Constraint_Id id);
}
