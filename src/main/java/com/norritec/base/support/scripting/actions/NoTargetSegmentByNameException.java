package com.norritec.base.support.scripting.actions;

/**
 * A move target path names an element that the schema of its parent does not have.
 */
public class NoTargetSegmentByNameException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoTargetSegmentByNameException(String message) {
		super(message);
	}
}
