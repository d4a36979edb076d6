/*
 * Implements the four ActionLookup checks as equals comparisons between getLookup() and
 * ActionLookup.constants, and overrides fieldName with a fixed, space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ActionLookup_Gen extends AbstractComponentLookup<ActionLookup> {

    @Override
    public String fieldName() {
        return "FILTER_ACTION_FLG             ";
    }

    public boolean isDelete() {
        return ( getLookup().equals( ActionLookup.constants.DELETE ) );
    }

    public boolean isChange() {
        return ( getLookup().equals( ActionLookup.constants.CHANGE ) );
    }

    public boolean isAdd() {
        return ( getLookup().equals( ActionLookup.constants.ADD ) );
    }

    /**
     * isAll tests only equality with the ALL constant; a value equal to DELETE, CHANGE or ADD
     * gives false here unless it also equals ALL.
     */
    public boolean isAll() {
        return ( getLookup().equals( ActionLookup.constants.ALL ) );
    }
}
