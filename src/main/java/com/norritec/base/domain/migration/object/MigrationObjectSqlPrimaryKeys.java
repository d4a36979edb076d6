package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * MigrationObjectSqlPrimaryKeys is a List of type MigrationObjectSqlPk.
 * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
 * MigrationObjectSqlPk has a Many to One relationship that maps back to MigrationObjectSql, as the property migrationObjectSqlId.
 */
public interface MigrationObjectSqlPrimaryKeys extends SimpleEntityList<MigrationObjectSqlPk> {
  /**
   * The parent MigrationObjectSql that owns this list.
   */
  public MigrationObjectSql getOwner();
  
  /**
   * The DTO has no id yet; add(childDTO, sequence) assigns one.
   */
  public MigrationObjectSqlPk_DTO newChildDTO();
  
  /**
   * Creates a new MigrationObjectSqlPk to this collection.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   *
   * @param childDTO DTO containing initial values for the new MigrationObjectSqlPk 
   * @param sequence Incremental field to generate unique key for PK table.
   * @return the newly created MigrationObjectSqlPk
   */
  public MigrationObjectSqlPk add(MigrationObjectSqlPk_DTO childDTO, BigInteger sequence);
  
  /**
   * Adds an existing MigrationObjectSqlPk to this list.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   *
   * @param child the MigrationObjectSqlPk to add
   * @return the result of adding it
   */
  public boolean add(MigrationObjectSqlPk child);  
  
  /**
   * Removes the given MigrationObjectSqlPk from this list.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   * Only add/remove members not objects in the list.  To change the attributes of a member use its edit methods.
   *
   * @param child the MigrationObjectSqlPk to remove
   * @return true if it was removed, false if it was not on the list
   */
  public boolean remove(MigrationObjectSqlPk child);  
  
  /**
   * Removes the given MigrationObjectSqlPk from this list.
   * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
   * Only add/remove members not objects in the list.  To change the attributes of a member use its edit methods.
   *
   * @param id the MigrationObjectSqlPk_Id to remove
   * @return true if it was removed, false if it was not on the list
   */
  public boolean remove(MigrationObjectSqlPk_Id id);  
}
