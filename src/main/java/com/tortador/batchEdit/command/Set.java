package com.tortador.batchEdit.command;

import com.tortador.batchEdit.BatchEditProperties;
import com.tortador.batchEdit.DataType;
import com.tortador.batchEdit.Message;
import com.tortador.batchEdit.VariableNode;
import com.tortador.batchEdit.validator.VariableValidator;

/**
 * Searches the tree for the property named by
 * the arguments, then validates the value and
 * assigns it.<br>
 * For example: set system Z111 timeout [value]
 *
 */
public class Set extends Command {
    
    /**
     * Arguments walk down the tree to a single property, followed by exactly one value, e.g.
     * "system Z111 timeout 30".
     */
    public boolean execute() {
        if (getArgs().length == 0) {
            Message.errCommandNeedsParms(getCmdLang());            
            return false;
        }
        
        VariableNode node = getConfig().getConfigTree();
        for (int i = 0; i < getArgs().length; i++) {
            String arg = getArgs()[i];

            // Counting before findFirstNode rejects names matching several nodes, so the walk
            // never silently picks the first of many.
            int count = node.countNodes(arg);
            
            if (count == 0) {
                Message.errPropertyDoesNotExist(arg);
                return false;
            }
            
            if (count > 1) {
                Message.errAmbiguousProperty(arg, count);
                return false;
            }
            
            node = node.findFirstNode(arg);
            // The first property reached ends the walk; the remaining arguments must be its value.
            if (node.isLeafNode()) {
                return setProperty(node, i + 1);
            }
            else if (i >= getArgs().length - 1) {
                Message.errPropSpecIncomplete(arg);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Validates and assigns the value to the given {@link VariableNode}.
     * @param leaf - The {@link VariableNode} whose value will be changed.
     * @param valueArgIdx - The index in the array of arguments of the value.
     */        
    private boolean setProperty(VariableNode leaf, int valueArgIdx) {
        // With 4 arguments and the property at index 2, only value index 3 is accepted. An index
        // of 4 means the value is missing, and anything below 3 means extra values.
        if (valueArgIdx == getArgs().length) {
            Message.errPropRequiresValue(leaf.getKey());
            return false;
        }
        
        if (valueArgIdx < getArgs().length - 1) {
            Message.errOnlyOneValueAllowed(leaf.getKey());
            return false;
        }

        String value = getArgs()[valueArgIdx];
        if (!isValid(leaf.getKey(), value))
            return false;

        leaf.setValue(getArgs()[valueArgIdx]);
        // Marks the value as set by the user.
        leaf.setCustomized(true);
        getConfig().setModified(true);
        return true;
    }
    
    /**
     * Looks for a validator class configured for the
     * property itself (be.validate.var.<name>). If there
     * is none, searches for a DataType for the property,
     * assuming STRING if there is none, and looks for a
     * validator class for that type (be.validate.all.<DataType>).
     * Regardless of whether the validation succeeds or not,
     * the program keeps with the first validation found. 
     */
    private boolean isValid(String name, String value) {
        // A validator for the named variable wins. The data type validator is then not consulted,
        // whatever the result.
        Class<VariableValidator> clazz = 
            BatchEditProperties.getValidationClass(
                    "be.validate.var." + name);
        if (clazz != null)
            return isValid(clazz, name, value);
        
        DataType type = getTemplate().getDataType(name);
        if (type == null)
            type = DataType.STRING;
        clazz = 
            BatchEditProperties.getValidationClass(
                    "be.validate.all." + type.toString());
        // If there is no validation for this node and data type,
        // return true
        if (clazz == null)
            return true;
        
        return isValid(clazz, name, value);
    }

    /**
     * Instantiates a class given its Class object.
     */
    private VariableValidator createInstance(Class<VariableValidator> clazz) {        
        try {
            // newInstance needs an accessible no-argument constructor. Any failure is reported and
            // the value is treated as invalid.
            return clazz.newInstance();
        } catch (Exception e) {
            Message.errCannotCreateValidator(clazz);
            return null;
        }
    }

    /**
     * Validates the value of the given variable.
     * @param clazz - The validator class.
     * @param name - Name of the variable.
     * @param value - Value to validate.
     */
    private boolean isValid(Class<VariableValidator> clazz, String name, String value) {
        VariableValidator validator = createInstance(clazz);
        return validator != null && validator.isValid(name, value);
    }
}
