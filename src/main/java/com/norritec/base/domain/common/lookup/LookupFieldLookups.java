/*
 * Declares the list of lookup values owned by one lookup field: adding from a DTO and key, and
 * removing by entity or id.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface LookupFieldLookups extends SimpleEntityList<LookupValue> {

  public LookupField getOwner();

  public LookupValue_DTO newChildDTO();

  public LookupValue add(LookupValue_DTO childDTO, String fieldValue);

  public boolean add(LookupValue child);

  public boolean remove(LookupValue child);

  public boolean remove(LookupValue_Id childId);
}
