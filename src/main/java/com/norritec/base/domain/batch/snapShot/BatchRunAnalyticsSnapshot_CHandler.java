package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

/**
 * Change handler class for BatchRunAnalyticsSnapshot entity.
 */

public class BatchRunAnalyticsSnapshot_CHandler extends AbstractChangeHandler<BatchRunAnalyticsSnapshot> {

}
