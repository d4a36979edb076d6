package com.norritec.base.support.scripting.actions;

/**
 * The target of a move: the target expression as text and its path split into segments.
 */
public class MoveTargetInfo {

	private final String targetString;
	private final String[] targetPaths;

	public MoveTargetInfo(String targetString, String[] targetPaths) {
		this.targetString = targetString;
		this.targetPaths = targetPaths;
	}

	public String getTargetString() {
		return targetString;
	}

	/**
	 * The path segments, data area name first.
	 */
	public String[] getTargetPaths() {
		return targetPaths;
	}
}
