package com.norritec.shared.context;

/**
 * The kinds of process the application runs in. A process names its kind at start-up through
 * {@link ApplicationMode#setRunMode(ApplicationRunMode)}.
 */
public enum ApplicationRunMode {
	/** a web application, such as the online application or the inbound web services */
	WEB_APP,
	/** the service session bean */
	EJB,
	/** a standalone process: batch thread pool workers, submitters and tools */
	STANDALONE,
	/** a thread pool worker run inside an application server */
	WL_TPW
}
