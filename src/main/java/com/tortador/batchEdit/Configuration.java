/*
 * Holds one property file as a tree of variable nodes. The constructor reads the file's lines if
 * the file exists, copies the template's tree, and fills leaf values by matching each trimmed line
 * against the template's variable lists. The modified flag is only set through setModified.
 */
package com.tortador.batchEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final static String CONFIG_TREE_NAME = "configTree";

    private final File propertyFile;
    private final Template template;

    private List<String> configLines = new ArrayList<String>();
    private VariableNode configTree;
    private boolean modified = false;

    public Configuration(File propertyFile, Template template) {
        this.propertyFile = propertyFile;
        this.template = template;
        if (propertyFile.exists()) {
            configLines = Utility.loadListFromFile(propertyFile, template.getType());
        }
        configTree = template.getTemplateTree().copy();
        configTree.setKey(CONFIG_TREE_NAME);
        configTree.setTreeLevelDigits();

        updateTreeFromConfigLines();
    }

    private void updateTreeFromConfigLines() {
        List<List<TemplateVariable>> tVarListList = template.getTemplateVarListList();
        // Every line is tried against every variable list, so one line can set values through
        // several lists.
        for (String configLine : getTrimmedConfigLines()) {
            for (List<TemplateVariable> tVarList : tVarListList) {
                String line = configLine;
                for (TemplateVariable tVar : tVarList) {
                    // Variables in a list are matched left to right on what remains of the line;
                    // the first one that does not match ends this list, and values already set
                    // stay.
                    if (!tVar.prefixMatches(line)) {
                        break;
                    }
                    int varStart = tVar.getPrefixLength();
                    String delim = tVar.getDelimiter();
                    // The value runs from the end of the prefix to the next delimiter, or to the
                    // end of the line when there is no delimiter or it is not found; the rest,
                    // starting at the delimiter, is matched against the next variable.
                    int varEnd = (delim == null) ? line.length() : line.indexOf(delim, tVar.getPrefixLength());
                    if (varEnd == -1) {
                        varEnd = line.length();
                    }

                    String varKey = scrubVarName(tVar.getVariableName());
                    String varValue = line.substring(varStart, varEnd);
                    setLeafNode(varKey, varValue);
                    line = line.substring(varEnd);
                }
            }
        }
    }

    private List<String> getTrimmedConfigLines() {
        List<String> trimmedLines = new ArrayList<String>();
        for (String configLine : configLines) {
            trimmedLines.add(configLine.trim());
        }
        return trimmedLines;
    }

    private void setLeafNode(String key, String value) {
        VariableNode leaf = null;
        // Takes the last leaf found with this key.
        for (VariableNode leafNode : configTree.getAllLeafNodes(key)) {
            leaf = leafNode;
        }
        if (leaf == null) {
            throw new BatchEditException("errInternalNodeError", key, configTree.getKey());
        }

        // A leaf already holding a parsed value means the key is repeated, so a fresh copy of the
        // template leaf's parent branch is attached under the same grandparent and gets the new
        // value; without a grandparent the value is not stored.
        if (leaf.isCustomized()) {
            VariableNode tLeaf = template.getTemplateTree().findFirstNode(key);
            if (tLeaf == null) {
                throw new BatchEditException("errInternalNodeError", key, template.getTemplateTree().getKey());
            }
            VariableNode newBranch = tLeaf.getParent().copy();
            VariableNode newBranchParent = leaf.getParent().getParent();
            if (newBranchParent == null) {
                return;
            }
            newBranch.setParent(newBranchParent);
            newBranchParent.addChildNode(newBranch);
            newBranch.setTreeLevelDigits();

            leaf = newBranch.getChildNode(key);
            if (leaf == null) {
                throw new BatchEditException("errInternalNodeError", key, newBranch.getKey());
            }
        }
        leaf.setValue(value);
        leaf.setCustomized(true);
    }

    private String scrubVarName(String name) {
        // Turns "{be.var.name}" into "name".
        return name.replaceAll("\\{be.var.", "").replaceAll("\\}", "");
    }

    public VariableNode getConfigTree() {
        return configTree;
    }
    public File getPropertyFile() {
        return propertyFile;
    }
    public boolean isModified() {
        return modified;
    }
    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
