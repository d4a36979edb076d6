package com.tortador.batchEdit.command;

import com.tortador.batchEdit.BatchEdit;
import com.tortador.batchEdit.BatchEditException;
import com.tortador.batchEdit.Configuration;
import com.tortador.batchEdit.Constants;
import com.tortador.batchEdit.LanguageContent;
import com.tortador.batchEdit.Template;
import com.tortador.batchEdit.VariableNode;

/**
 * Base class for all built-in commands.
 *
 */
public abstract class Command {
    /**
     * Localized name the user typed; error messages show it.
     */
    private String cmdLang;
    private String[] args;
    
    /**
     * Sets the name of the command as the user
     * typed it (the localized command string).
     * @param cmdLang - Command language
     */
    public void setCmdLang(String cmdLang) {
        this.cmdLang = cmdLang;
    }

    /**
     * Returns the name of the command as the user
     * typed it (the localized command string).
     */
    public String getCmdLang() {
        return cmdLang;
    }

    /**
     * Implements the behaviour of the command.
     * @return The result of the command
     */
    public abstract boolean execute();

    /**
     * Sets the arguments for this command.
     * @param args - The arguments
     */
    public void setArgs(String[] args) {
        this.args = args;
    }

    /**
     * Returns the arguments for this command.
     * @return array with the arguments
     */
    public String[] getArgs() {
        return args;
    }

    /**
     * Indicates whether this command means that 
     * the program should terminate.
     * @return true - if program can terminate 
     * false - otherwise
     */
    public boolean exit() {
        // Default for every command; Exit overrides it to decide whether to quit.
        return false;
    }

    /**
     * Creates a new node in the tree by looking 
     * for a group with the given key in the template.
     * Sets the parent of the new node to the given one
     * and adds it to its children.
     * @param group - The group name
     * @param parentNode - The parent node
     */
    void createNewGroupNode(VariableNode parentNode, String group) {
        // The group is looked up anywhere in the template tree by name. A miss means template and
        // configuration disagree, so it is reported as an internal error.
        VariableNode templateNode = 
            getTemplate().getTemplateTree().findFirstNode(group);
        if (templateNode == null) {
            throw new BatchEditException("errInternalNodeError", 
                    group, getTemplate().
                        getTemplateTree().getKey());
        }
        
        VariableNode newNode = templateNode.copy();
        // Parent link and child entry are set before setTreeLevelDigits, so that call runs on a
        // node already placed in the tree.
        newNode.setParent(parentNode);
        parentNode.addChildNode(newNode);
        newNode.setTreeLevelDigits();
    }

    /**
     * Returns the {@link Configuration} 
     * object associated to the current
     * {@link BatchEdit} object.
     */
    Configuration getConfig() {
        return BatchEdit.getInstance().getConfig();
    }

    /**
     * Returns the {@link Template} 
     * object associated to the current
     * {@link BatchEdit} object.
     */
    Template getTemplate() {
        return BatchEdit.getInstance().getTemplate();
    }

    /**
     * Returns a {@link Command} object
     * that corresponds to one built-in
     * command for the given string.<br><br>
     * <b>IMPORTANT:</b> The parameter should
     * passed in the user's <i>language</i>,
     * that is the localized name of the command.
     * 
     * @param cmd - command name
     */
    public static Command getCommand(String cmd) {
        // Compares against each command's localized name in MENU_COMMANDS order. The first match
        // wins, and null means no match. cmd must not be null.
        for (String cmdKey : Constants.MENU_COMMANDS) {
            String locName = LanguageContent.getMessage(cmdKey);
            if (cmd.equals(locName))
                return factory(cmdKey, locName);
        }
        return null;
    }

    /**
     * Returns a {@link Command} object
     * that corresponds to one built-in
     * command for the given name. Inside
     * this method, the string should be the
     * language independent (one of the keys in
     * {@link Constants#MENU_COMMANDS}).
     * @param cmd - Internal command name. This
     * will be matched to a specific command.
     * @param cmdLang - A name (for example localized)
     * which should be set as command description.
     */
    private static Command factory(String cmd, String cmdLang) {
        // A key in MENU_COMMANDS without a branch here yields null, the same as an unknown
        // command.
        if (cmd.equals("menuAdd"))
            return withLang(new Add(), cmdLang);
        else if (cmd.equals("menuSet"))
            return withLang(new Set(), cmdLang);
        else if (cmd.equals("menuDelete"))
            return withLang(new Delete(), cmdLang);
        else if (cmd.equals("menuSave"))
            return withLang(new Save(), cmdLang);
        else if (cmd.equals("menuWhat"))
            return withLang(new What(), cmdLang);
        else if (cmd.equals("menuHelp"))
            return withLang(new Help(), cmdLang);
        else if (cmd.equals("menuExit"))
            return withLang(new Exit(), cmdLang);
        return null;
    }

    private static Command withLang(Command cmd, String cmdLang) {
        cmd.setCmdLang(cmdLang);
        return cmd;
    }
}
