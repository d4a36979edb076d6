/*
 * Registers one custom validation rule for tree node algorithm entries. On add or change, an entry
 * for the Populate Node event fails when its owning node's algorithm list holds two or more
 * Populate Node entries, and the error is reported on algorithmId.
 */
package com.norritec.base.domain.uiTrees;

import java.util.Iterator;

public class TreeNodeAlgorithm_CHandler extends com.norritec.base.api.changehandling.AbstractChangeHandler<TreeNodeAlgorithm> {

	@Override
	public com.norritec.base.api.changehandling.ValidationRule[] getValidationRules() {

		return new com.norritec.base.api.changehandling.ValidationRule[] { validateTreeNodeAlgorithm() };
	}

	public static com.norritec.base.api.changehandling.ValidationRule validateTreeNodeAlgorithm() {

		// The rule carries only a name, a message and the validation class; the check itself lives
		// in ValidateTreeNodeAlgorithm.
		return new com.norritec.base.api.changehandling.CustomRule("TreeNodeAlgorithm:Single Populate Node Algorithm Allowed",
				"Only one algorithm entry is allowed for system event 'Populate Node'.", ValidateTreeNodeAlgorithm.class);
	}

	public static class ValidateTreeNodeAlgorithm extends com.norritec.base.api.changehandling.AbstractCustomValidation<TreeNodeAlgorithm> {

		@Override
		public com.norritec.base.api.Property[] getValidatedProperties() {

			com.norritec.base.api.Property validated[] = new com.norritec.base.api.Property[1];
			// Only algorithmId is listed, the same property the error is attached to below.
			validated[0] = TreeNodeAlgorithm.properties.algorithmId;
			return validated;
		}

		@Override
		public void validateAddOrChange(TreeNodeAlgorithm businessEntity,
				com.norritec.base.api.DataTransferObject<TreeNodeAlgorithm> oldDataTransferObject) {

			// The old DTO is not consulted; only the entry's current key decides. Entries for any
			// other event skip the list scan, since && short-circuits.
			if (businessEntity.getId().getTreeNodeSystemEvent().isPopulateNode()
					&& populateNodeAlgExists(businessEntity.getId().getTreeNode().getId())) {

				addValidationError(MessageRepository.singlePopulateNodeAlgAllowed(),
						TreeNodeAlgorithm.properties.algorithmId);
			}
		}

		/**
		 * Walks the owning node's algorithms and returns true at the second Populate Node entry
		 * found. For example, events [Populate Node, other, Populate Node] return true on the
		 * third item. A list with one Populate Node entry, with none, or an empty list returns
		 * false.
		 */
		private Boolean populateNodeAlgExists(TreeNode_Id treeNodeId) {

			Iterator<TreeNodeAlgorithm> treeNodeAlgorithms = treeNodeId.getEntity().getAlgorithms().iterator();
			Boolean populateNodeAlgAlreadyExists = false;

			while (treeNodeAlgorithms.hasNext()) {

				if (treeNodeAlgorithms.next().getId().getTreeNodeSystemEvent().isPopulateNode()) {

					if (!populateNodeAlgAlreadyExists) {

						populateNodeAlgAlreadyExists = true;
					} else {

						return true;
					}
				}
			}
			return false;
		}
	}
}
