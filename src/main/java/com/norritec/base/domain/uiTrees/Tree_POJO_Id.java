package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Tree_POJO_Id extends HibernatePOJOStringId{
	
	/** Field size. */
	public static final int FIELD_SIZE = 30;
	
	public Tree_POJO_Id(String treeCd) {
		super(treeCd);
	}
	
	/** 
	 * @return the field name of the column related to this ID class. 
	 */
	public String getFieldName() {
		return "TREE_CD";
	}
	
	/** 
	 * @return the field size of the column related to this ID class. 
	 */
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * @return the entity name of this ID class. 
	 */
	public String getEntityName() {
		return "tree";
	}
	
	/**
	 * @return the simple name of the ID class associated with this Entity ID. 
	 */
	@Override
	public String getSimpleIdClassName() {
		return "Tree_Id";
	}
}
