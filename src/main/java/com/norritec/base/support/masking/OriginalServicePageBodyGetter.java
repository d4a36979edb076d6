package com.norritec.base.support.masking;

import com.norritec.base.api.service.AbstractBody;

/**
 * Gives the body of a service as it is stored, before masking, for restoring masked values or
 * keeping encrypted ones. It is only asked when it is needed, since reading the body may be costly.
 */
public interface OriginalServicePageBodyGetter {

	AbstractBody getBody();
}
