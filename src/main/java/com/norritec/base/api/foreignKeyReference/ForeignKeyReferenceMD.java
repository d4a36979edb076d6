package com.norritec.base.api.foreignKeyReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.table.TableMD;
import com.norritec.base.api.table.TableMDCache;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.List;

/**
 * The cached description of a foreign key reference: its key, the referenced table and the
 * entity of that table.
 *
 * @param <E> the referenced entity
 */
public class ForeignKeyReferenceMD<E extends BusinessEntity> {

  private final ForeignKeyReference_Id id;
  private final Table_Id tableId;
  private final String objectEntityName;

  public ForeignKeyReferenceMD(ForeignKeyReference foreignKeyReference) {
    id = foreignKeyReference.getId();
    Table table = foreignKeyReference.getTable();
    tableId = table.getId();
    objectEntityName = table.getObjectEntityName() == null ? null : table.getObjectEntityName().trim();
  }

  public ForeignKeyReference_Id getId() {
    return id;
  }

  public Table_Id getTableId() {
    return tableId;
  }

  /**
   * The registered name of the referenced entity.
   */
  public String getObjectEntityName() {
    return objectEntityName;
  }

  /**
   * The key of the referenced entity whose primary key fields hold the given text values.
   */
  @SuppressWarnings("unchecked")
  public EntityId<E> getEntityId(List<String> pkValues) {
    TableMD<?> tableMD = TableMDCache.getTableMD(tableId);
    return (EntityId<E>) tableMD.getEntityId(pkValues);
  }
}
