/*
 * Change handler for the snapshot entity, adding nothing to AbstractChangeHandler's behaviour.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

public class BatchThreadAnalyticsSnapshot_CHandler extends AbstractChangeHandler<BatchThreadAnalyticsSnapshot> {
	
}
