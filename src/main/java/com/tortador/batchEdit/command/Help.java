package com.tortador.batchEdit.command;

import com.tortador.batchEdit.BatchEdit;
import com.tortador.batchEdit.Console;
import com.tortador.batchEdit.Constants;
import com.tortador.batchEdit.Message;

/**
 * Shows the help of each topic given, e.g. "help set" or "help threads". A topic is looked up in
 * the help name space of the template being edited first ("threadpoolworker.threads"), then on
 * its own.
 */
public class Help extends Command {

    public boolean execute() {
        Console console = Console.getConsole();
        if (getArgs().length == 0) {
            Message.errHelpNeedsTopic();
            console.printHelp(Constants.HELP_HELP);
            return false;
        }
        String nameSpace = BatchEdit.getInstance().getHelpNameSpace();
        for (String topic : getArgs()) {
            String nsTopic = nameSpace + "." + topic;
            console.printHelp(console.hasHelp(nsTopic) ? nsTopic : topic);
        }
        return false;
    }
}
