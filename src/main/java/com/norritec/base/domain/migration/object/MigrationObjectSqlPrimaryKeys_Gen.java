package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * MigrationObjectSqlPrimaryKeys_Gen is a List of type MigrationObjectSqlPk.
 * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
 * MigrationObjectSqlPk has a Many to One relationship that maps back to MigrationObjectSql, as the property migrationObjectSqlId.
 */
public class MigrationObjectSqlPrimaryKeys_Gen extends AbstractEntityList<MigrationObjectSqlPk> implements MigrationObjectSqlPrimaryKeys {
  
  /**
   * Wraps the parent's set of child rows for this list.
   */
  public MigrationObjectSqlPrimaryKeys_Gen(BusinessEntity owner, Set<MigrationObjectSqlPk> theSet) {
    super(owner, theSet);
  }

  @Override
  public MigrationObjectSql getOwner() {
    return (MigrationObjectSql) getAbstractOwner();
  }

  /**
   * Creates a new MigrationObjectSqlPk to this collection.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   *
   * @param childDTO DTO containing initial values for the new MigrationObjectSqlPk.
   * @param sequence Incremental field to generate unique key for PK table.
   */
  @Override
  public MigrationObjectSqlPk add(MigrationObjectSqlPk_DTO childDTO, BigInteger sequence) {
    // The key is the owner's id plus the given sequence; any id already on the DTO is replaced.
    // With sequence 3, the key is the owner's MIGR_OBJ_ID and STMT_SEQ with SEQ_NUM 3.
    MigrationObjectSqlPk_Id childId = new MigrationObjectSqlPk_Id(getOwner().getId(), sequence);
    // The id must be on the DTO before newEntity, so the entity is created with its full key.
    childDTO.setId(childId);
    MigrationObjectSqlPk child = childDTO.newEntity();
    // The new entity is added only after it has been built.
    add(child);
    return child;
  }

  /**
   * Creates a new MigrationObjectSqlPk to this collection.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   * @param dto DTO containing initial values for the new MigrationObjectSqlPk
   * @return the newly created MigrationObjectSqlPk
   */
  @Override
  public MigrationObjectSqlPk add(DataTransferObject dto) {
    MigrationObjectSqlPk_DTO childDTO = (MigrationObjectSqlPk_DTO) dto;
    MigrationObjectSqlPk_Id passedChildId = childDTO.getId();
    // A DTO with no id passes a null sequence on to the key.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }
  
  /**
   * Adds an existing MigrationObjectSqlPk to this list.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   * @param child the MigrationObjectSqlPk to be added
   * @return the result of adding it
   */
  @Override
  public boolean add(MigrationObjectSqlPk child) {
    return safeAdd(child);
  }

  /**
   * Removes the given MigrationObjectSqlPk from this list.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   * Only add/remove members not objects in the list.  To change the attributes of a member use its edit methods.
   *
   * @param child the MigrationObjectSqlPk to remove
   * @return true if it was removed, false if it was not on the list
   */
  @Override
  public boolean remove(MigrationObjectSqlPk child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(MigrationObjectSqlPk_Id child) {
    // Resolves the id to its entity first, then removes that entity.
    return remove(child.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    // The id must belong to a MigrationObjectSqlPk, or this cast fails.
    return remove((MigrationObjectSqlPk)anId.getEntity());
  }

  /**
   * Creates a new DTO suitable for adding to this collection.
   */
  @Override
  public MigrationObjectSqlPk_DTO newChildDTO() {
    // Created through the current session; its id stays unset until add is called.
    return (MigrationObjectSqlPk_DTO) SessionHolder.getSession().createDTO(MigrationObjectSqlPk.class);
  }
}
