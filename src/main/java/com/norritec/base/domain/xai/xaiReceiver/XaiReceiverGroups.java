package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.xai.xaiRuleGroup.XaiRuleGroup_Id;

public interface XaiReceiverGroups extends SimpleEntityList<XaiReceiverRuleGroup> {

  public XaiReceiver getOwner();

  public XaiReceiverRuleGroup_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public XaiReceiverRuleGroup add(XaiReceiverRuleGroup_DTO dto, XaiRuleGroup_Id groupId);

  public boolean add(XaiReceiverRuleGroup child);

  public boolean remove(XaiReceiverRuleGroup child);

  public boolean remove(XaiReceiverRuleGroup_Id childId);
}
