package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

/**
 * The messages of the portal zone parameter validation, in their own message category.
 */
public class PortalZoneMessages extends AbstractMessageRepository implements IPortalZoneMessages {

    public PortalZoneMessages() {
        super(MESSAGE_CATEGORY);
    }
}
