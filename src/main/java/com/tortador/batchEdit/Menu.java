/*
 * Drives the interactive console screen for the current configuration: the constructor builds an
 * underlined header naming the property file, invoke prints it with the settings tree, and
 * waitAndGetCommand turns one typed line into a Command. The configuration is taken from the
 * BatchEdit instance when a Menu is created, so that instance must already hold it.
 */
package com.tortador.batchEdit;

import com.tortador.batchEdit.command.Command;
import com.tortador.batchEdit.command.Default;

import java.util.Arrays;

public class Menu {

    private static final Console console = Console.getConsole();
    private Configuration config = BatchEdit.getInstance().getConfig();
    private String header1;

    public Menu() {
        String h1 = Constants.MENU_HDR_MAIN + " [" + config.getPropertyFile().getName() + "]";
        header1 = h1 + "\n" +
                  Utility.getUnderline(h1, '-') + "\n";
    }

    public void invoke() {

        console.outln("\n" + header1);

        // settings
        console.println(Constants.MENU_HDR_SETTINGS_KEY + "\n");
        console.outln(getFormattedProperties());

    }

    // ----------------------------------- Formatting of properties

    private String getFormattedProperties() {
        StringBuilder buff = new StringBuilder();
        VariableNode configNode = config.getConfigTree();

        formatProperties(buff, new Indent(), configNode);

        return buff.toString();

    }

    /**
     * Recursive walk over the configuration tree sharing one Indent. A leaf prints its localized
     * key and value and returns; the root, having no parent, prints nothing and is not indented. A
     * node's own leaves print before its sub-branches, so properties of a group appear above its
     * subgroups, and the decrement at the end returns the indent to the level of the node's
     * siblings.
     */
    private void formatProperties(StringBuilder buff, Indent indent, VariableNode node) {

        if (node.isLeafNode()) {
            buff.append("  " + indent + getLangForKey(node) + " (" +
                           node.getValue() + ")" +
                        "\n");
            return;
        }

        if (node.getParent() != null) {
            buff.append("  " + indent + getLangForKey(node) + "\n");
            indent.increment();
        }

        for (VariableNode leaf : node.getLeafNodes())
            formatProperties(buff, indent, leaf);
        for (VariableNode branch : node.getBranchNodes()) {
            formatProperties(buff, indent, branch);
        }

        indent.decrement();
    }

    private String getLangForKey(VariableNode node) {
        return LanguageContent.getMessage(node.getKey());
    }

    // ------------------------------------ Command Handling

    public Command waitAndGetCommand() {

        String cmdLine = console.readLine(Constants.PROMPT);
        // Splitting on whitespace runs: an empty line gives one empty token, and so does a line
        // with leading spaces, so both lead to Default.
        String cmdArgs[] = cmdLine.split("[\\s]+");
        if (cmdArgs[0].length() == 0)
            return new Default();

        Command command = Command.getCommand(cmdArgs[0]);
        // An unknown word prints an error and returns a Default marked not to execute.
        if (command == null) {
            Message.errUnknownCommand(cmdArgs[0]);
            Default cmd = new Default();
            cmd.setExecute(false);
            return cmd;
        }

        // The tokens after the command word become its arguments; "set a b" passes ["a", "b"], and
        // a lone word passes an empty array.
        command.setArgs(Arrays.copyOfRange(cmdArgs, 1, cmdArgs.length));
        return command;

    }
}
