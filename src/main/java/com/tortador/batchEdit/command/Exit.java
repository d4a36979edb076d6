/*
 * Ends the program. execute does nothing and returns true, while exit asks about unsaved changes
 * and saves them on YES. It returns false only on CANCEL, which keeps the program running.
 */
package com.tortador.batchEdit.command;

import com.tortador.batchEdit.Message;
import com.tortador.batchEdit.YesNoCancel;

/**
 * Quits from the program; prompts the user 
 * if configuration has been modified.
 *
 */
public class Exit extends Command {

    public boolean execute() {
        return true;
    }

    public boolean exit() {
        if (getConfig().isModified()) {
            YesNoCancel choice = Message.qstConfigModified();
            
            if (choice.equals(YesNoCancel.CANCEL))
                return false;
            else if (choice.equals(YesNoCancel.YES)) {
                // Save rejects any arguments, so an empty array must be set before execute is
                // called.
                Command cmd = new Save();
                cmd.setArgs(new String[] {});
                cmd.execute();
            }
            else
                Message.infChangesDiscarded();
        }
        return true;
    }
}
