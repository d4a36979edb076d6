/*
 * Names the variable type field and exposes twenty-five predicates, one per variable kind, each
 * comparing this lookup value with a shared constant through equals. The predicates are
 * independent checks, so a caller that accepts several related kinds must combine them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Variable Type
 */
public class VariableTypeLookup_Gen extends AbstractRootLookup implements VariableTypeLookup {

    @Deprecated
    protected VariableTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "VAR_TYPE_FLG                  ";
    }

    /**
     * Lookup program, lookup and lookup field are three separate constants, so this returns false
     * for a plain lookup or lookup-field value.
     */
    @Override
    public boolean isLookupProgram(){
        return this.equals(VariableTypeLookup.constants.LOOKUP_PROGRAM);
    }

    @Override
    public boolean isTable(){
        return this.equals(VariableTypeLookup.constants.TABLE);
    }

    /**
     * Navigation key and navigation option are tested apart, so a value equal to one is false for
     * the other.
     */
    @Override
    public boolean isNavigationKey(){
        return this.equals(VariableTypeLookup.constants.NAVIGATION_KEY);
    }

    @Override
    public boolean isForeignKeyReference(){
        return this.equals(VariableTypeLookup.constants.FOREIGN_KEY_REFERENCE);
    }

    @Override
    public boolean isPageProgram(){
        return this.equals(VariableTypeLookup.constants.PAGE_PROGRAM);
    }

    @Override
    public boolean isSharedVariable(){
        return this.equals(VariableTypeLookup.constants.SHARED_VARIABLE);
    }

    @Override
    public boolean isMenu(){
        return this.equals(VariableTypeLookup.constants.MENU);
    }

    @Override
    public boolean isCobolConstant(){
        return this.equals(VariableTypeLookup.constants.COBOL_CONSTANT);
    }

    @Override
    public boolean isBoolean(){
        return this.equals(VariableTypeLookup.constants.BOOLEAN);
    }

    @Override
    public boolean isString(){
        return this.equals(VariableTypeLookup.constants.STRING);
    }

    /**
     * Field and field-from-buffer are distinct constants, so this is false for a buffer field.
     * Check isFieldFromBuffer as well when either kind should match.
     */
    @Override
    public boolean isField(){
        return this.equals(VariableTypeLookup.constants.FIELD);
    }

    @Override
    public boolean isImage(){
        return this.equals(VariableTypeLookup.constants.IMAGE);
    }

    @Override
    public boolean isFieldFromBuffer(){
        return this.equals(VariableTypeLookup.constants.FIELD_FROM_BUFFER);
    }

    @Override
    public boolean isJavaScriptFile(){
        return this.equals(VariableTypeLookup.constants.JAVA_SCRIPT_FILE);
    }

    /**
     * Last five and last four characters are separate kinds, and neither predicate covers the
     * other.
     */
    @Override
    public boolean isLastFiveCharacters(){
        return this.equals(VariableTypeLookup.constants.LAST_FIVE_CHARACTERS);
    }

    /**
     * List, page and row programs each have their own constant, so program kinds are checked one
     * predicate at a time.
     */
    @Override
    public boolean isListProgram(){
        return this.equals(VariableTypeLookup.constants.LIST_PROGRAM);
    }

    @Override
    public boolean isLookup(){
        return this.equals(VariableTypeLookup.constants.LOOKUP);
    }

    @Override
    public boolean isService(){
        return this.equals(VariableTypeLookup.constants.SERVICE);
    }

    @Override
    public boolean isLastFourCharacters(){
        return this.equals(VariableTypeLookup.constants.LAST_FOUR_CHARACTERS);
    }

    @Override
    public boolean isLookupField(){
        return this.equals(VariableTypeLookup.constants.LOOKUP_FIELD);
    }

    @Override
    public boolean isNumber(){
        return this.equals(VariableTypeLookup.constants.NUMBER);
    }

    @Override
    public boolean isRowProgram(){
        return this.equals(VariableTypeLookup.constants.ROW_PROGRAM);
    }

    @Override
    public boolean isCopybook(){
        return this.equals(VariableTypeLookup.constants.COPYBOOK);
    }

    @Override
    public boolean isWhatIsThis(){
        return this.equals(VariableTypeLookup.constants.WHAT_IS_THIS);
    }

    @Override
    public boolean isNavigationOption(){
        return this.equals(VariableTypeLookup.constants.NAVIGATION_OPTION);
    }

}
