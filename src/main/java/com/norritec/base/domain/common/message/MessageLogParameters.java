/*
 * Declares the list of one message log's parameters: adding by DTO and sequence keys the child
 * under the owner, and removal works by entity or by key.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MessageLogParameter children of one MessageLog.
 */
public interface MessageLogParameters extends SimpleEntityList<MessageLogParameter> {

	MessageLog getOwner();

	MessageLogParameter_DTO newChildDTO();

	MessageLogParameter add(MessageLogParameter_DTO dto, java.math.BigInteger messageParameterSequence);

	boolean add(MessageLogParameter entity);

	boolean remove(MessageLogParameter entity);

	boolean remove(MessageLogParameter_Id anId);
}
