package com.tortador.batchEdit.command;

/**
 * Command for an empty input line, which redraws the menu, and for an unknown command word, which
 * has execution switched off so that the menu is not redrawn under the error message.
 */
public class Default extends Command {
    private boolean execute = true;

    public void setExecute(boolean execute) {
        this.execute = execute;
    }

    public boolean execute() {
        return execute;
    }
}
