package com.norritec.base.support.scripting.actions;

import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.InvocationContext;

import org.w3c.dom.Element;

/**
 * Moves one value (a text, number, element, list or null) into each element of a move target.
 * An element moved into a container is moved by name into its children.
 */
public class MoveHelper extends AbstractMoveHelper {

	private final Object from;
	private final SchemaNodeMD nodeMetadata;
	private final MoveTargetSegment targetSegment;
	private final InvocationContext invocationContext;

	/**
	 * @param from the value to move.
	 * @param nodeMetadata the schema metadata of the target; null for a raw child target.
	 * @param isMovingNull true to remove (or, for a data area, empty) the target.
	 * @param lastSegmentAttributeTargetName the attribute of the target to set, or null to set the
	 *        element itself.
	 * @param toPath the target as written, for messages.
	 */
	public MoveHelper(Object from, SchemaNodeMD nodeMetadata, MoveTargetSegment targetSegment,
			InvocationContext invocationContext, boolean isMovingNull, String lastSegmentAttributeTargetName,
			String toPath) {
		super(isMovingNull, lastSegmentAttributeTargetName, toPath);
		this.from = from;
		this.nodeMetadata = nodeMetadata;
		this.targetSegment = targetSegment;
		this.invocationContext = invocationContext;
	}

	/**
	 * Moves the value into the target element.
	 */
	public void invoke(Element targetElement) {
		boolean elementMovedToElementIsMoveByName = true;
		moveFromResultToTargetElement(from, targetElement, nodeMetadata, elementMovedToElementIsMoveByName,
				targetSegment, invocationContext);
	}
}
