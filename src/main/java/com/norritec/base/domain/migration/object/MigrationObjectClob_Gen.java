package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base of a CLOB of a migration object's SQL statement (F1_MIGR_OBJ_SQL_CLOB): the value bound to the statement's
 * CLOB parameter of the same sequence. Every accessor here throws until the persistence subclass overrides it.
 */
public abstract class MigrationObjectClob_Gen extends AbstractBusinessEntity<MigrationObjectClob> {

  protected MigrationObjectClob thisEntity() {
    return (MigrationObjectClob) this;
  }

  public MigrationObjectClob_Id getId() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public String getSqlCLOBData() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public void setDTO(MigrationObjectClob_DTO lowestDto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  @Override
  public MigrationObjectClob_DTO getDTO() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  @Override
  public void setDTO(DataTransferObject<MigrationObjectClob> dto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  public List<SimpleEntityList<MigrationObjectClob>> getOwningLists() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
}
