package com.norritec.base.support.scripting.actions;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Moves elements by name: each source element goes to the child of the target that has its name.
 * Source elements without a same-named child in the target's schema are skipped; several source
 * elements of one name fill a list child. A raw target (free XML) is emptied and receives copies of
 * all source elements.
 */
public class MoveByNameHelper extends AbstractMoveHelper {

	private static final Logger logger = LoggerFactory.getLogger(MoveByNameHelper.class);

	private final Object fromResult;
	private final MoveTargetSegment targetSegment;
	private final SchemaNodeMD targetNodeMetadata;
	private final InvocationContext invocationContext;

	/**
	 * @param fromResult an element or a list of elements.
	 * @param targetNodeMetadata the schema metadata of the target; a container unless the target
	 *        is raw.
	 * @param toPath the target as written, for messages.
	 */
	public MoveByNameHelper(Object fromResult, MoveTargetSegment targetSegment, SchemaNodeMD targetNodeMetadata,
			InvocationContext invocationContext, String toPath) {
		super(false, null, toPath);
		this.fromResult = fromResult;
		this.targetSegment = targetSegment;
		this.targetNodeMetadata = targetNodeMetadata;
		this.invocationContext = invocationContext;
	}

	public void invoke() {
		boolean isRawTarget = targetSegment.getIsRawSegment() || targetSegment.getIsRawChildSegment();
		if (!isRawTarget && !(targetNodeMetadata instanceof SchemaMDContainer)) {
			throw AdvancedLoggerUtility.raisedException(logger,
					"Target node of a 'move by name' operation must be a container for other nodes.  The target expression is "
							+ toPath);
		}
		Map<String, List<Element>> elementsByName = getElementsByName();
		if (isRawTarget) {
			// A raw target has no schema to match names against: it is emptied and every source
			// element is copied in whole.
			for (Element rawElement : targetSegment.getInstanceElements()) {
				XMLUtils.clearContent(rawElement);
				for (List<Element> elements : elementsByName.values()) {
					for (Element fromElement : elements) {
						XMLUtils.copyNode(fromElement, rawElement);
					}
				}
			}
			return;
		}
		for (Map.Entry<String, List<Element>> entry : elementsByName.entrySet()) {
			moveToTargetChild(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * The source elements grouped by name, in the order the names first appear.
	 */
	private Map<String, List<Element>> getElementsByName() {
		List<Object> fromObjects = new ArrayList<Object>();
		if (fromResult instanceof List) {
			fromObjects.addAll((List<?>) fromResult);
		} else {
			fromObjects.add(fromResult);
		}
		Map<String, List<Element>> elementsByName = new LinkedHashMap<String, List<Element>>();
		for (Object each : fromObjects) {
			if (!(each instanceof Element)) {
				throw AdvancedLoggerUtility.raisedException(logger,
						"When doing a 'move by name' the values being moved must be elements. The target is " + toPath
								+ " and a value being moved has class "
								+ (each == null ? "null" : each.getClass().getName()));
			}
			Element element = (Element) each;
			String name = XMLUtils.getName(element);
			List<Element> sameName = elementsByName.get(name);
			if (sameName == null) {
				sameName = new ArrayList<Element>();
				elementsByName.put(name, sameName);
			}
			sameName.add(element);
		}
		return elementsByName;
	}

	private void moveToTargetChild(String name, List<Element> fromElements) {
		MoveTargetSegment childSegment;
		try {
			childSegment = targetSegment.drillDown(name, invocationContext);
		} catch (NoTargetSegmentByNameException e) {
			// The target has no child of this name: nothing to move for these elements.
			return;
		}
		// Nested elements are copied whole, not matched by name again.
		boolean elementMovedToElementIsMoveByName = false;
		SchemaNodeMD childMetadata = childSegment.getNodeMetadata();
		if (childMetadata != null && childMetadata.isList()) {
			// The list is replaced: existing entries go, then one entry per source element is
			// added under each target element.
			for (Element existing : childSegment.getInstanceElements()) {
				XMLUtils.remove(existing);
			}
			for (Element fromElement : fromElements) {
				for (Element targetParent : targetSegment.getInstanceElements()) {
					Element listEntry = XMLUtils.addElement(targetParent, name);
					moveFromResultToTargetElement(fromElement, listEntry, childMetadata,
							elementMovedToElementIsMoveByName, childSegment, invocationContext);
				}
			}
		} else {
			if (fromElements.size() > 1) {
				throw AdvancedLoggerUtility.raisedException(logger, "Attempting to move " + fromElements.size()
						+ " elements to a non-list element (" + name + ")");
			}
			for (Element targetChild : childSegment.getInstanceElements()) {
				moveFromResultToTargetElement(fromElements.get(0), targetChild, childMetadata,
						elementMovedToElementIsMoveByName, childSegment, invocationContext);
			}
		}
	}
}
