package com.norritec.base.domain.common.message;

import com.norritec.base.api.SimpleEntityList;

/**
 * The messages of one message category.
 */
public interface MessageCategoryMessages extends SimpleEntityList<Message> {

	MessageCategory getOwner();
}
