package com.tortador.batchEdit.command;

import com.tortador.batchEdit.Message;
import com.tortador.batchEdit.VariableNode;

/**
 * Searches and deletes the given node/group.
 * <br><b>Important:</b> Properties can never
 * be removed; they are always replaced by
 * its default values from the template.
 *
 */
public class Delete extends Command {

    public boolean execute() {
        if (getArgs().length == 0) {
            Message.errCommandNeedsParms(getCmdLang());            
            return false;
        }        
        
        VariableNode node = getConfig().getConfigTree();
        // Each argument is searched below the previous match. Every step, including the last, must
        // be a group, since properties cannot be deleted.
        for (String arg : getArgs()) {
            node = node.findFirstNode(arg);
            if (node == null) {
                Message.errPropertyDoesNotExist(arg);
                return false;
            }
            
            if (node.isLeafNode()) {
                Message.errDelNeedsGroupProperty(arg);
                return false;
            }
        }
        
        // The group kind is the key before the first dot, e.g. "system.2" gives "system".
        String group = node.getKey().split("\\.")[0];
        VariableNode parent = node.getParent();
        parent.removeChildNode(node);
        // Removing the last group of a kind adds a fresh one from the template, so at least one
        // always remains.
        if (!parent.hasGroupLike(group))
            createNewGroupNode(parent, group);
        getConfig().setModified(true);
        return true;
    }
}
