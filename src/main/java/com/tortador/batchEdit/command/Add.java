/*
 * Adds a new group to the configuration tree. The leading arguments are dotted node keys, walked
 * down from the root. The last argument names the group to add. The new node is copied from the
 * template under the node that was reached.
 */
package com.tortador.batchEdit.command;

import com.tortador.batchEdit.Message;
import com.tortador.batchEdit.VariableNode;

/**
 * Validates a node to add and calls the 
 * template to create a new node of the
 * indicated group in the tree.
 *
 */
public class Add extends Command {

    public boolean execute() {
        if (getArgs().length == 0) {
            Message.errCommandNeedsParms(getCmdLang());
            return false;
        }

        // The group name must be a bare word. Dotted keys are only accepted for the path that
        // leads to the parent node.
        if (lastArgHasDot()) {
            Message.errAddNeedsGroupName();            
            return false;
        }
        
        String group = getArgs()[getArgs().length - 1];
        VariableNode node = getConfig().getConfigTree();
        // Each search starts from the node found by the previous argument, so the keys must follow
        // the tree's nesting. With a single argument the loop is skipped and the group is added
        // under the root.
        for (int i = 0; i < getArgs().length - 1; i++) {
            String arg = getArgs()[i];
            
            if (!arg.contains(".")) {
                Message.errAddPathIncomplete(arg);
                return false;
            }
            
            node = node.findFirstNode(arg);
            if (node == null) {
                Message.errGroupDoesNotExist(arg);
                return false;
            }
        }        
        
        // A group can only be added under a parent where hasGroupLike already finds a group of
        // that name.
        if (!node.hasGroupLike(group)) {
            Message.errGroupDoesNotExist(group);
            return false;
        }
        
        createNewGroupNode(node, group);
        getConfig().setModified(true);
        return true;
    }

    private boolean lastArgHasDot() {
        return getArgs()[getArgs().length - 1].contains(".");
    }
}
