package com.tortador.batchEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * A .be template: the lines of the file to write, in which "{be.var.name}" stands for a
 * variable's value, with these directive lines, which are not written:
 * <ul>
 * <li>"be.var.name = default" or "be.var.name.TYPE = default" defines a variable of the block it
 * stands in, with its default value and optional DataType;</li>
 * <li>"be.repeat.start.group" and "be.repeat.end.group" enclose a block written once per group of
 * the configuration; "{#}" in its lines gives the group's number.</li>
 * </ul>
 * The template tree holds a group node per block and a leaf per variable.
 */
public class Template {
    private static final String TEMPLATE_TREE_NAME = "templateTree";

    private final File file;
    private TemplateType type;
    private final List<String> rawLines;
    private final VariableNode templateTree = new VariableNode(TEMPLATE_TREE_NAME, null, false);
    private final List<List<TemplateVariable>> templateVarListList = new ArrayList<List<TemplateVariable>>();
    private final Map<String, DataType> dataTypes = new HashMap<String, DataType>();

    public Template(File file) {
        this.file = file;
        this.rawLines = Utility.loadListFromFile(file, null);
        parse();
    }

    private void parse() {
        VariableNode current = templateTree;
        List<String> usedVars = new ArrayList<String>();
        List<VariableNode> usedIn = new ArrayList<VariableNode>();
        List<Integer> usedAt = new ArrayList<Integer>();

        for (int i = 0; i < rawLines.size(); i++) {
            String line = rawLines.get(i).trim();
            int lineNo = i + 1;
            if (line.startsWith(Constants.BE_VAR_PFX)) {
                defineVariable(current, line, lineNo);
            }
            else if (line.startsWith(Constants.BE_REPEAT_START_PFX)) {
                String group = getGroupName(line, Constants.BE_REPEAT_START_PFX, lineNo);
                if (current.hasGroupLike(group)) {
                    throw new BatchEditException(Message.Constants.errInvalidRepeatBlock, group, getFilePath(), lineNo);
                }
                VariableNode node = new VariableNode(group, null, false);
                node.setParent(current);
                current.addChildNode(node);
                current = node;
            }
            else if (line.startsWith(Constants.BE_REPEAT_END_PFX)) {
                String group = getGroupName(line, Constants.BE_REPEAT_END_PFX, lineNo);
                if (current == templateTree) {
                    throw new BatchEditException(Message.Constants.errUnmatchedEndRepeat, group, getFilePath(), lineNo);
                }
                if (!current.getKey().equals(group)) {
                    throw new BatchEditException(Message.Constants.errUnmatchedRepeatEnd, group, current.getKey(), getFilePath(), lineNo);
                }
                current = current.getParent();
            }
            else {
                List<TemplateVariable> vars = getVariables(line, lineNo);
                if (!vars.isEmpty()) {
                    templateVarListList.add(vars);
                    for (TemplateVariable var : vars) {
                        usedVars.add(var.getVariableName());
                        usedIn.add(current);
                        usedAt.add(lineNo);
                    }
                }
            }
        }
        if (current != templateTree) {
            throw new BatchEditException(Message.Constants.errMissingRepeatEnd, current.getKey(), getFilePath());
        }
        // A variable is replaced only from the block it is defined in, so it must be defined there.
        for (int i = 0; i < usedVars.size(); i++) {
            String name = usedVars.get(i).substring(Constants.BE_VAR_PFX.length() + 1, usedVars.get(i).length() - 1);
            VariableNode leaf = usedIn.get(i).getChildNode(name);
            if (leaf == null || !leaf.isLeafNode()) {
                throw new BatchEditException(Message.Constants.errUndefTemplateVariable, name, getFilePath(), usedAt.get(i));
            }
        }
    }

    /**
     * "be.var.port.PORT = 6500" defines the leaf "port" of type PORT with the default "6500".
     */
    private void defineVariable(VariableNode current, String line, int lineNo) {
        int eq = line.indexOf('=');
        if (eq < 0) {
            throw new BatchEditException(Message.Constants.errInvalidTemplateVariable, line, getFilePath(), lineNo);
        }
        String[] nameParts = line.substring(Constants.BE_VAR_PFX.length(), eq).trim().split("\\.", -1);
        String name = nameParts[0];
        if (nameParts.length > 2 || !name.matches("\\w+") || current.getChildNode(name) != null) {
            throw new BatchEditException(Message.Constants.errInvalidTemplateVariable, line, getFilePath(), lineNo);
        }
        if (nameParts.length == 2) {
            try {
                dataTypes.put(name, DataType.valueOf(nameParts[1].trim().toUpperCase()));
            }
            catch (IllegalArgumentException e) {
                throw new BatchEditException(Message.Constants.errInvalidTemplateVariable, line, getFilePath(), lineNo);
            }
        }
        VariableNode leaf = new VariableNode(name, line.substring(eq + 1).trim(), true);
        leaf.setParent(current);
        current.addChildNode(leaf);
    }

    /**
     * The block name after the directive's prefix, up to a blank or "="; it may have no dot, since
     * a dot separates a group's name from its number.
     */
    private String getGroupName(String line, String prefix, int lineNo) {
        String group = line.substring(prefix.length()).split("[ \t=]")[0];
        if (group.length() == 0) {
            throw new BatchEditException(Message.Constants.errInvalidRepeat, line, getFilePath(), lineNo);
        }
        if (group.contains(".")) {
            throw new BatchEditException(Message.Constants.errGroupNameHasDots, group, getFilePath(), lineNo);
        }
        return group;
    }

    /**
     * The variables of a trimmed line in order, each with the literal text before and after it.
     */
    private List<TemplateVariable> getVariables(String line, int lineNo) {
        List<int[]> spans = new ArrayList<int[]>();
        Matcher m = Constants.RX_FIND_VAR.matcher(line);
        while (m.find()) {
            spans.add(new int[] {m.start(), m.end()});
        }
        List<TemplateVariable> vars = new ArrayList<TemplateVariable>();
        int prevEnd = 0;
        for (int i = 0; i < spans.size(); i++) {
            int[] span = spans.get(i);
            int nextStart = (i + 1 < spans.size()) ? spans.get(i + 1)[0] : line.length();
            String prefix = line.substring(prevEnd, span[0]);
            checkBraces(prefix, lineNo);
            vars.add(new TemplateVariable(prefix, line.substring(span[0], span[1]), line.substring(span[1], nextStart)));
            prevEnd = span[1];
        }
        checkBraces(line.substring(prevEnd), lineNo);
        return vars;
    }

    /**
     * Text between variables must not hold a variable start without a valid closing brace.
     */
    private void checkBraces(String text, int lineNo) {
        if (text.contains("{" + Constants.BE_VAR_PFX)) {
            throw new BatchEditException(Message.Constants.errMissingVarBrace, text, getFilePath(), lineNo);
        }
    }

    public TemplateType getType() {
        return type;
    }
    public void setType(TemplateType type) {
        this.type = type;
    }
    public VariableNode getTemplateTree() {
        return templateTree;
    }
    public List<List<TemplateVariable>> getTemplateVarListList() {
        return templateVarListList;
    }
    public List<String> getRawLines() {
        return rawLines;
    }
    public String getFilePath() {
        return file.getAbsolutePath();
    }

    /**
     * The data type given in the variable's definition, or null when it has none.
     */
    public DataType getDataType(String name) {
        return dataTypes.get(name);
    }
}
