package com.norritec.base.api.batch;

import java.io.Serializable;
import java.util.List;

/**
 * The work of one batch thread: the work units it processes, in order.
 */
public interface ThreadWork extends Serializable {

    List<ThreadWorkUnit> getThreadWorkUnits();
}
