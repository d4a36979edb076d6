/*
 * A receiver's list of response children. It gives the owner, creates a blank child DTO, adds a
 * child keyed by sender id and on-event value, and adds or removes a child by entity or by id.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.OnEventLookup;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;

public interface XaiReceiverResponses extends SimpleEntityList<XaiReceiverResponse> {

  public XaiReceiver getOwner();

  public XaiReceiverResponse_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public XaiReceiverResponse add(XaiReceiverResponse_DTO dto, XaiSender_Id xaiSenderId, OnEventLookup onEvent);

  public boolean add(XaiReceiverResponse child);

  public boolean remove(XaiReceiverResponse child);

  public boolean remove(XaiReceiverResponse_Id childId);
}
