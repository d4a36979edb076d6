/*
 * Maximum number of context fields and prefixes that are numbered into field names, for example
 * CONTEXT_VALUE3.
 */
package com.norritec.base.domain.common.globalContext;

class Constants {
	
	protected static final int MAX_VALUES = 25;
	
	protected static final String BASE_KEY_NAME = "CONTEXT_NAME";
	protected static final String BASE_VALUE_NAME = "CONTEXT_VALUE";
	protected static final String BASE_PREVIOUS_VALUE_NAME = "PREV_CONTEXT_VALUE";

}
