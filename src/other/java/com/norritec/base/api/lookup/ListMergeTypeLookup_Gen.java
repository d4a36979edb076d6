/*
 * Implements the list-merge lookup: fieldName gives the padded stored field name, and each of the
 * three is* methods compares this instance with one ListMergeTypeLookup constant through the
 * inherited equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ListMergeTypeLookup_Gen extends AbstractRootLookup implements ListMergeTypeLookup {

    @Deprecated
    protected ListMergeTypeLookup getLookup() {
        return this;
    }

    public String fieldName() {
        return "F1_LIST_MERGE_TYPE_FLG        ";
    }

    public boolean isDestructive() {
        return equals(ListMergeTypeLookup.constants.DESTRUCTIVE);
    }

    public boolean isMergeDeleteUnreferenced() {
        return equals(ListMergeTypeLookup.constants.MERGE_DELETE_UNREFERENCED);
    }

    public boolean isMerge() {
        return equals(ListMergeTypeLookup.constants.MERGE);
    }

}
