package com.norritec.base.domain.common.script;

/**
 * The outcome of comparing a script criteria's field with its comparison value.
 */
public enum ScriptComparisonResult {
	TRUE, FALSE,
	/** The field's value could not be determined. */
	INSUFFICIENT_DATA
}
