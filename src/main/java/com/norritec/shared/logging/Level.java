package com.norritec.shared.logging;

/**
 * The logging levels that the framework's own types report, such as the level at which an
 * application error or warning is to be logged.
 */
public enum Level {
	ERROR,
	WARN,
	INFO
}
