/*
 * String key for a Tree, stored in the TREE_CD field with at most 30 characters and mixed case
 * kept. It names the tree entity and Tree interface, so the base id can resolve the entity. NULL
 * is a shared instance for a tree id that has no value.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class Tree_Id extends StringId<Tree> {

    public Tree_Id(String treeCode) {
        super(treeCode);
    }

    public Tree_Id(Map valuePairs) {
        super(valuePairs);
    }

    @Override
    public String getFieldName() {
        return "TREE_CD";
    }

    @Override
    public String getEntityName() {
        return "tree";
    }

    /**
     * Returned by fieldSize(), so code that checks key length limits tree codes to 30 characters.
     */
    public static final int FIELD_SIZE = 30;
    @Override
	   public int fieldSize() {
    return FIELD_SIZE;
	   }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

@Override
    protected boolean isMixedCaseId() {
        return true;
    }
@Override
	   public Class<Tree> getEntityInterface() {
        return Tree.class;
    }

    public static final Tree_Id NULL = new Tree_Id("");

}
