package com.tortador.batchEdit.command;

import com.tortador.batchEdit.BatchEdit;

/**
 * Shows the list of template files and
 * target configuration files.
 *
 */
public class What extends Command {

    /**
     * Only lists files; neither the tree nor the modified flag changes.
     */
    public boolean execute() {
        BatchEdit.getInstance().showWhatFiles();
        return false;
    }
    
}
