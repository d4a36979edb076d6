package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * This represents a list.
 */
public class LookupFieldLookups_Gen extends AbstractEntityList<LookupValue> implements LookupFieldLookups {

  public LookupFieldLookups_Gen(BusinessEntity owner, Set<LookupValue> theSet) {
    super(owner, theSet);
  }

  public LookupField getOwner() {
    return (LookupField) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public LookupValue add(LookupValue_DTO childDTO, String fieldValue) {
    LookupValue_Id childId = new LookupValue_Id(getOwner().getId(), fieldValue);
    childDTO.setId(childId);
    LookupValue child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public LookupValue add(DataTransferObject dto) {
    LookupValue_DTO childDTO = (LookupValue_DTO) dto;
    LookupValue_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getFieldValue());
  }

  public boolean add(LookupValue child) {
    return safeAdd(child);
  }

  public boolean remove(LookupValue child) {
    return this.safeRemove(child);
  }

  public boolean remove(LookupValue_Id childId) {
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((LookupValue) anId.getEntity());
  }

  public LookupValue_DTO newChildDTO() {
    return (LookupValue_DTO) SessionHolder.getSession().createDTO(LookupValue.class);
  }
}
