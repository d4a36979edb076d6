/*
 * Change handler for tree nodes that registers three custom validations. The first rejects a
 * negative sequence. The second requires a named parent node to exist in the same tree. The third
 * requires a context-type menu when the context menu usage is override. Each rule pairs a rule id
 * and message with its validation class, and each validation reports errors against the property
 * it checks.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Iterator;

public class TreeNode_CHandler extends AbstractChangeHandler<TreeNode> {
    public static ValidationRule validateNodeSequence() {
        return new CustomRule("TreeNode:Invalid Node Sequence", "Node sequence must be positive.",
                ValidateNodeSequence.class);
    }

    public static ValidationRule validateParentNode() {
        return new CustomRule("TreeNode:Invalid Parent Node",
                "The given parent node name does not exist for the given tree.", ValidateParentNode.class);
    }
    
    public static ValidationRule validateContextMenu() {
        return new CustomRule("TreeNode:Invalid Custom Context Menu",
                "The given context menu is not valid for custom context usage.", ValidateContextMenu.class);
    }

    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateNodeSequence(), validateParentNode(),validateContextMenu() };
    }

    public static class ValidateNodeSequence extends AbstractCustomValidation<TreeNode> {
        public Property[] getValidatedProperties() {
            return new Property[] { TreeNode.properties.sequence };
        }

        public void validateAddOrChange(TreeNode businessEntity, DataTransferObject<TreeNode> oldDTO) {
            // BigInteger.compareTo gives -1 when the value is smaller, so only a value below zero
            // fails: -1 fails and 0 passes.
            if (businessEntity.getSequence().compareTo(BigInteger.ZERO) == -1)
                addValidationError(MessageRepository.invalidNodeSequence(),
                        new Property[] { TreeNode.properties.sequence });
        }
    }

    public static class ValidateParentNode extends AbstractCustomValidation<TreeNode> {
        public Property[] getValidatedProperties() {
            return new Property[] { TreeNode.properties.parentNodeName };
        }

        public void validateAddOrChange(TreeNode businessEntity, DataTransferObject<TreeNode> oldDTO) {
            String parentNode = businessEntity.getParentNodeName();
            // An empty or blank parent name is not checked, so a node may name no parent.
            if (StringUtilities.notEmptyOrBlank(parentNode)) {
                if (!isValidParentNode(businessEntity.getId().getTreeCodeId(), businessEntity.getParentNodeName())) {
                    addValidationError(MessageRepository.invalidParentNode(parentNode), new Property[] {
                            TreeNode.properties.parentNodeName });
                }
            }
        }

        /**
         * Scans every node of the tree in turn. Stored node names are trimmed but the given name
         * is not, so a stored "A " matches "A" while a given " A" matches nothing.
         */
        private Boolean isValidParentNode(Tree_Id treeId, String parentNodeName) {
            Tree tree = (Tree) treeId.getEntity();
            Iterator<TreeNode> treeNodes = tree.getNodes().iterator();
            while (treeNodes.hasNext()) {
                if (((TreeNode) treeNodes.next()).getId().getNodeName().trim().equals(parentNodeName)) {
                    return Boolean.valueOf(true);
                }
            }
            return Boolean.valueOf(false);
        }
    }
    public static class ValidateContextMenu extends AbstractCustomValidation<TreeNode> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { TreeNode.properties.contextMenuId };
        }

        @Override
        public void validateAddOrChange(TreeNode treeNode, DataTransferObject<TreeNode> oldDTO) {            
            // Only override usage is checked; any other usage passes whatever the menu id is.
            if (treeNode.getContextMenuUsage().isOverride() && !(isValidCustomMenu(treeNode.getContextMenuId()))) {
                addValidationError(MessageRepository.invalidCustomContextMenu(), TreeNode.properties.contextMenuId);
            }
        }
        private Boolean isValidCustomMenu(Menu_Id contextMenu) {
            // Fails when the menu id is null, its entity can't be found, or the menu's type is not
            // a context type.
            if (contextMenu == null || contextMenu.getEntity() == null || !contextMenu.getEntity().getMenuType().isContext()) {
                return Boolean.valueOf(false);
            }
            return Boolean.valueOf(true);
        }
    }    
}
