package com.norritec.base.support.file.adapter;

import java.io.IOException;

/**
 * An interface that should be implemented to listen to Thread Worker status.
 *
 */

public interface ThreadWorkerStatusListener {

	/** This method will be invoked when thread worker dies due to some exception with last reference of the thread.
	 * @param t  Thread object
	 * @param e IOException object
	 */
	void notifyOfThreadWorkerStatus(Thread t, IOException e);

	

	
}
