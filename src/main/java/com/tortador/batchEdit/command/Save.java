/*
 * Writes the configuration file by walking the template's raw lines and filling them from a copy
 * of the configuration tree. Variable definition lines are dropped. A repeat-start line steps down
 * into the first matching group and records its own index on the parent. A repeat-end line removes
 * the finished group from the copy and jumps back to that index while another group of the same
 * kind remains. The filled lines are written after a two-line header, then the preferences are
 * saved and the modified flag is cleared.
 */
package com.tortador.batchEdit.command;

import com.tortador.batchEdit.BatchEditException;
import com.tortador.batchEdit.BatchEditPreferences;
import com.tortador.batchEdit.Message;
import com.tortador.batchEdit.TemplateType;
import com.tortador.batchEdit.VariableNode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves the configuration to the configuration file,
 * filling the template lines with the values from
 * the configuration tree, and saves the preferences.
 *
 */
public class Save extends Command {

    public boolean execute() {
        if (getArgs().length > 0) {
            Message.errCommandHasNoParms(getCmdLang());            
            return false;
        }
        
        List<String> output = createOutput();
        saveToFile(output); 
        BatchEditPreferences.save();
        Message.infChangesSaved();
        getConfig().setModified(false);
        return false;
    }
    
    private List<String> createOutput() {        
        // A copy is used because finished groups are removed from it while their blocks are
        // written, which leaves the real tree intact.
        VariableNode branchNode = 
            getConfig().getConfigTree().copy();
        branchNode.setKey(branchNode.getKey() + "_copy");

        List<String> input = getTemplate().getRawLines();
        List<String> output = new ArrayList<String>();

        for (int i = 0; i < input.size(); ) {
            String untrimmedLine = new String(input.get(i));
            // i is advanced here, so for the rest of this pass i - 1 is the index of the current
            // line.
            String line = input.get(i++).trim();
            
            if (line.startsWith("be.var.")) {
                // ignore lines with variable definitions
                continue;
            }
            else if (line.startsWith("be.repeat.start.")) {
                // Splitting on dots, spaces and '=' makes token 3 the group name:
                // "be.repeat.start.X = ..." gives the tokens be, repeat, start, X.
                String group = line.split("[\\. =]")[3];
                branchNode = branchNode.getFirstGroupLike(group);
                if (branchNode == null) {
                    throw new BatchEditException("errInternalNodeError", group, branchNode);
                }
                // Restoring this index later re-reads the repeat-start line, which then descends
                // into the next group of the same kind.
                branchNode.getParent().saveIndex(i - 1);
            }
            else if (line.startsWith("be.repeat.end.")) {
                VariableNode doneBranch = branchNode;
                branchNode = branchNode.getParent();
                // The finished group leaves the copy, so getFirstGroupLike does not return it
                // again on the next pass.
                branchNode.removeChildNode(doneBranch);
                String group = doneBranch.getKey().split("\\.")[0];
                // repeat the block for the next group of the same kind
                if (branchNode.hasGroupLike(group))
                    i = branchNode.restoreIndex();
            }
            else {
                // Indentation is kept here, and saveToFile trims the lines only for non-XML
                // templates.
                output.add(replaceVars(branchNode, untrimmedLine));
            }
        }
        return output;
    }

    private String replaceVars(VariableNode branchNode, String input) {
        String output = input;
        String[] keyParts = branchNode.getKey().split("\\.");
        // The last dot-separated part of the key is the group's number: for a key "X.2" every {#}
        // becomes "2".
        String groupDigit = keyParts[keyParts.length - 1]; 
        for (VariableNode leaf : branchNode.getLeafNodes()) {
            output = output.replace("{be.var." + leaf.getKey() + "}", leaf.getValue());
            output = output.replace("{#}", groupDigit);
        }
        return output;
    }

    private void saveToFile(List<String> output) {
        boolean xml = getTemplate().getType().equals(TemplateType.XML);
        File file = getConfig().getPropertyFile();        
        if (!file.exists()) {
            createOutputFile(file);
            Message.infNewFileCreated(file);
        }
        
        FileWriter writer = null;
        try {
            // FileWriter replaces any previous content of the file.
            writer = new FileWriter(file);            
            if (xml) {
                writer.write("<!-- Created by BatchEdit -->\n");
                writer.write(String.format("<!-- From template %s -->\n", getTemplate().getFilePath()));
            }
            else {
                writer.write("# Created by BatchEdit\n");
                writer.write(String.format("# From template %s\n", getTemplate().getFilePath()));
            }
            
            for (String line : output) {
                if (xml) 
                    writer.write(line + "\n");
                else 
                    writer.write(line.trim() + "\n");
            }
        }
        catch (IOException e) {
            throw new BatchEditException("errCannotSaveToFile", e, file.getAbsolutePath());
        }
        finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Message.wrnClosingFile(file);
                    e.printStackTrace();
                }
            }
        }
    }
    
    private void createOutputFile(File file) {
        try {
            file.createNewFile();
        }
        catch (Exception e) {
            throw new BatchEditException("errCannotCreateFile", file.getAbsolutePath());
        }
    }
}
