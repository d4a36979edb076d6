/*
 * List of one index's fields. It can create child DTOs, add a child built from a DTO plus a
 * sequence number, and remove a child by entity or by id.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface IndexFields extends SimpleEntityList<IndexField> {

    public Index getOwner();

    public IndexField_DTO newChildDTO();

    public IndexField add(IndexField_DTO childDTO, BigInteger primaryKeyParameter0);

    public boolean add(IndexField child);

    public boolean remove(IndexField child);

    public boolean remove(IndexField_Id id);
}
