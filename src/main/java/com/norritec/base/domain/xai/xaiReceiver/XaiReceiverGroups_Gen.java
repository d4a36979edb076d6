/*
 * A receiver's list of rule-group link children, kept in the set passed to AbstractEntityList.
 * Adding from a DTO builds the child's composite key from the owner's id and a group id, creates
 * the entity from the DTO and inserts it through safeAdd. Removal by id resolves the entity first
 * and then removes it like a direct child.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.xai.xaiRuleGroup.XaiRuleGroup_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class XaiReceiverGroups_Gen extends AbstractEntityList<XaiReceiverRuleGroup> implements XaiReceiverGroups {

  public XaiReceiverGroups_Gen(BusinessEntity owner, Set<XaiReceiverRuleGroup> theSet) {
    super(owner, theSet);
  }

  public XaiReceiver getOwner() {
    return (XaiReceiver) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public XaiReceiverRuleGroup add(XaiReceiverRuleGroup_DTO childDTO, XaiRuleGroup_Id groupId) {
    // For owner id R1 and group id G2, the key is (R1, G2) whatever id the DTO carried.
    XaiReceiverRuleGroup_Id childId = new XaiReceiverRuleGroup_Id(getOwner().getId(), groupId);
    childDTO.setId(childId);
    XaiReceiverRuleGroup child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public XaiReceiverRuleGroup add(DataTransferObject dto) {
    XaiReceiverRuleGroup_DTO childDTO = (XaiReceiverRuleGroup_DTO) dto;
    XaiReceiverRuleGroup_Id passedChildId = childDTO.getId();
    // A DTO without an id passes a null group id into the key.
    return add(childDTO, passedChildId == null ? null : passedChildId.getGroupId());
  }

  public boolean add(XaiReceiverRuleGroup child) {
    return safeAdd(child);
  }

  public boolean remove(XaiReceiverRuleGroup child) {
    return safeRemove(child);
  }

  public boolean remove(XaiReceiverRuleGroup_Id childId) {
    // The id is resolved with getEntity, and the result goes through safeRemove.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((XaiReceiverRuleGroup) anId.getEntity());
  }

  public XaiReceiverRuleGroup_DTO newChildDTO() {
    // The current session creates the DTO, keyed by the child's entity interface.
    return (XaiReceiverRuleGroup_DTO) SessionHolder.getSession().createDTO(XaiReceiverRuleGroup.class);
  }
}
