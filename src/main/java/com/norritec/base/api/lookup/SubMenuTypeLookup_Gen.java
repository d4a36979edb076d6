package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SubMenuTypeLookup_Gen extends AbstractComponentLookup<SubMenuTypeLookup> {
    
    public SubMenuTypeLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "SUB_MENU_TYPE_FLG             ";
    }
    
    /**
     * True if the value of this lookup is SUBMENU
     * @generated
     */
    public boolean isSubmenu() {
        return this.getLookup().equals(SubMenuTypeLookup.constants.SUBMENU);
    }
    
    /**
     * True if the value of this lookup is MAIN
     * @generated
     */
    public boolean isMain() {
        return this.getLookup().equals(SubMenuTypeLookup.constants.MAIN);
    }
    
}
