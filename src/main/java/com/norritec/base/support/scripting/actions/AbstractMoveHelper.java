package com.norritec.base.support.scripting.actions;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Base helper class for move functionality.
 *
 */
public abstract class AbstractMoveHelper {
	private static final Logger logger = LoggerFactory.getLogger(MoveHelper.class);

	protected final boolean isMovingNull;
	protected final String toPath;
	protected final String lastSegmentAttributeTargetName;

	/**
	 * Constructor.
	 *
	 * @param isMovingNull
	 * @param lastSegmentAttributeTargetName
	 * @param toPath
	 */
	public AbstractMoveHelper(boolean isMovingNull, String lastSegmentAttributeTargetName, String toPath) {
		this.isMovingNull = isMovingNull;
		this.lastSegmentAttributeTargetName = lastSegmentAttributeTargetName;
		this.toPath = toPath;
	}

	/**
	 * Moves from result into target element.
	 *
	 * @param fromResult
	 *            From value.
	 * @param targetElement
	 *            Target element.
	 * @param nodeMetadata
	 * @param elementMovedToElementIsMoveByName
	 * @param targetSegment
	 * @param invocationContext
	 */
	protected void moveFromResultToTargetElement(Object fromResult, Element targetElement, SchemaNodeMD nodeMetadata,
			boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
			InvocationContext invocationContext) {

		// Moving null takes precedence over any result value. A null result when isMovingNull is
		// false leaves the target untouched, unlike moving null.
		if (isMovingNull) {
			removeTargetElement(targetElement);
			return;
		}

		if (fromResult == null) {
			return;
		}

		// The checks run in order: element, list, then scalar types. Anything else is rejected in
		// moveFromScalars.
		if (fromResult instanceof Element) {
			moveFromElement((Element) fromResult, targetElement, nodeMetadata, elementMovedToElementIsMoveByName,
					targetSegment, invocationContext);
		} else if (fromResult instanceof List<?>) {
			moveFromList(fromResult, targetElement, nodeMetadata, elementMovedToElementIsMoveByName, targetSegment,
					invocationContext);
		} else {
			moveFromScalars(fromResult, targetElement, nodeMetadata);
		}
	}

	/**
	 * Moves from result in case it is scalars.
	 *
	 * @param from
	 *            Object moved from.
	 * @param targetElement
	 *            Target element.
	 * @param nodeMetadata
	 */
	private void moveFromScalars(Object from, Element targetElement, SchemaNodeMD nodeMetadata) {
		// Attribute moves keep the element's existing content. For element targets the content is
		// cleared before the type check, so an unsupported type fails with the target already
		// emptied.
		if (!isMovingToAttribute()) {
			XMLUtils.clearContent(targetElement);
		}
		if (from instanceof String) {
			moveValueToTarget(targetElement, null, (String) from, nodeMetadata);
		} else if (from instanceof Text) {
			// A Text node contributes only its text, not the node itself.
			moveValueToTarget(targetElement, null, XMLUtils.getText((Text) from), nodeMetadata);
		} else if (from instanceof Number) {
			moveValueToTarget(targetElement, null, ((Number) from).toString(), nodeMetadata);
		} else if (from instanceof Boolean) {
			moveValueToTarget(targetElement, null, ((Boolean) from).toString(), nodeMetadata);
		} else if (from instanceof Date) {
			moveValueToTarget(targetElement, null, ((Date) from).toString(), nodeMetadata);
		} else if (from instanceof DateTime) {
			moveValueToTarget(targetElement, null, ((DateTime) from).toString(), nodeMetadata);
		} else if (from instanceof Time) {
			moveValueToTarget(targetElement, null, ((Time) from).toString(), nodeMetadata);
		} else {
			throw AdvancedLoggerUtility.raisedException(logger,
					"Unexpected result class being moved to target element: " + from.getClass().getName());
		}
	}

	/**
	 * Moves from result in case it is a list.
	 *
	 * @param from
	 *            Object being moved from.
	 * @param targetElement
	 *            Target element.
	 * @param nodeMetadata
	 * @param elementMovedToElementIsMoveByName
	 * @param targetSegment
	 * @param invocationContext
	 */
	private void moveFromList(Object from, Element targetElement, SchemaNodeMD nodeMetadata,
			boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
			InvocationContext invocationContext) {
		List<?> fromList = (List<?>) from;
		switch (fromList.size()) {
		case 0:
			// nothing to be inserted
			return;
		// The single item can itself be a list, so nested single-item lists unwrap recursively.
		case 1:
			// recursively insert the single item
			moveFromResultToTargetElement(fromList.get(0), targetElement, nodeMetadata,
					elementMovedToElementIsMoveByName, targetSegment, invocationContext);
			return;
		default:
			// attempted to insert a list of 2 or more elements below a node
			throw AdvancedLoggerUtility.raisedException(logger,
					"Attempting to insert a queried list of elements below a node.  This functionality is currently not supported.");
		}
	}

	/**
	 * Moves from result in case it is an element.
	 *
	 * @param fromResultElement
	 *            Source element.
	 * @param targetElement
	 *            Target element.
	 * @param nodeMetadata
	 * @param elementMovedToElementIsMoveByName
	 * @param targetSegment
	 * @param invocationContext
	 */
	private void moveFromElement(Element fromResultElement, Element targetElement, SchemaNodeMD nodeMetadata,
			boolean elementMovedToElementIsMoveByName, MoveTargetSegment targetSegment,
			InvocationContext invocationContext) {
		List<Element> allElements = XMLUtils.elements(fromResultElement);
		String elementText = XMLUtils.getText(fromResultElement);
		// Move-by-name needs both the flag and container metadata. With the flag set on
		// non-container metadata, the element falls through to the raw or text branches.
		if (elementMovedToElementIsMoveByName && (nodeMetadata instanceof SchemaMDContainer)) {
			new MoveByNameHelper(allElements, targetSegment, nodeMetadata, invocationContext, toPath).invoke();
		} else if ((nodeMetadata instanceof SchemaRawMD) || targetSegment.getIsRawChildSegment()) {
			// raw content copies everything
			if (targetSegment.getIsRawChildSegment()) {
				// we need to copy attributes explicitly
				NamedNodeMap attributeMap = fromResultElement.getAttributes();
				Document owningDoc = targetElement.getOwnerDocument();
				// Attributes are imported into the target's document first because DOM rejects
				// nodes owned by another document. A same-named attribute on the target is
				// replaced. Only a raw child segment gets this attribute copy.
				for (int i = 0; i < attributeMap.getLength(); i++) {
					Node attr = attributeMap.item(i);
					Attr copiedAttr = (Attr) owningDoc.importNode(attr, true);
					targetElement.setAttributeNode(copiedAttr);
				}
			}
			XMLUtils.clearContent(targetElement);
			XMLUtils.copyChildNodes(fromResultElement, targetElement);
		} else {
			// only move the text and child elements
			XMLUtils.clearContent(targetElement);
			moveValueToTarget(targetElement, allElements, elementText, nodeMetadata);
		}
	}

	/**
	 * Detaches or clears target element.
	 *
	 * @param targetElement
	 *            Target element.
	 */
	private void removeTargetElement(Element targetElement) {
		// Direct children of the document root are data areas, so they are emptied but kept.
		// Deeper elements are detached from the tree.
		if (isDataAreaElement(targetElement)) {
			XMLUtils.clearContent(targetElement);
		} else {
			XMLUtils.detach(targetElement);
		}
	}

	/**
	 * Is the target a data area element?
	 *
	 * @param targetElement
	 *            Target element.
	 * @return True if it is, false otherwise.
	 */
	private boolean isDataAreaElement(Element targetElement) {
		// Compared by identity: this is true only when the target's parent is the document's root
		// element.
		return XMLUtils.getRootElement(XMLUtils.getDocument(targetElement)) == XMLUtils.getParent(targetElement);
	}

	/**
	 * Is moving to attribute?
	 *
	 * @return True if it is, false otherwise.
	 */
	private boolean isMovingToAttribute() {
		return (lastSegmentAttributeTargetName != null);
	}

	/**
	 * Moves value to target.
	 *
	 * @param targetElement
	 *            Target element.
	 * @param childSourceElements
	 *            Child source elements.
	 * @param childElementText
	 *            Child element text.
	 * @param nodeMetadata
	 */
	private void moveValueToTarget(Element targetElement, List<Element> childSourceElements, String childElementText,
			SchemaNodeMD nodeMetadata) {
		// An attribute target takes precedence over the metadata type.
		if (lastSegmentAttributeTargetName != null) {
			moveValueToAttribute(targetElement, childSourceElements, childElementText);
		} else if (nodeMetadata instanceof SchemaMDContainer) {
			// Container fields accept only child elements; non-blank text is an error.
			if (!StringUtilities.isBlankOrNull(childElementText)) {
				throw AdvancedLoggerUtility.raisedException(logger,
						"Cannot move text value to container field. Value: " + childElementText + "\nMetadata: "
								+ nodeMetadata);
			}
			if (childSourceElements != null) {
				for (Element childSourceElement : childSourceElements) {
					XMLUtils.copyNode(childSourceElement, targetElement);
				}
			}
		} else {
			// Non-container fields accept only text; any child element is an error.
			if ((childSourceElements != null) && (childSourceElements.size() > 0)) {
				throw AdvancedLoggerUtility.raisedException(logger,
						"Cannot move elements to noncontainer field. Metadata: " + nodeMetadata);
			}
			XMLUtils.setText(targetElement, childElementText);
		}
	}

	/**
	 * Moves value to attribute.
	 *
	 * @param targetElement
	 *            Target element.
	 * @param childSourceElements
	 *            Child source elements.
	 * @param childElementText
	 *            Child source element text.
	 */
	@SuppressWarnings("rawtypes")
	private void moveValueToAttribute(Element targetElement, List childSourceElements, String childElementText) {
		if ((childSourceElements != null) && (childSourceElements.size() > 0)) {
			throw AdvancedLoggerUtility.raisedException(logger,
					"Cannot move elements to attribute " + lastSegmentAttributeTargetName);
		}
		if (StringUtilities.isBlankOrNull(childElementText)) {
			// Blank or null text is passed as a null attribute value rather than as the text
			// itself.
			XMLUtils.addAttribute(targetElement, lastSegmentAttributeTargetName, null);
		} else {
			XMLUtils.addAttribute(targetElement, lastSegmentAttributeTargetName, childElementText);
		}
	}

}
