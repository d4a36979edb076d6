package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This class represents the hibernate mapping of a Tree_Id.
 * The type is derived from a StringIdType class.
 */
public class Tree_POJO_IdType extends HibernatePOJOStringIdType {
	
	public Class returnedClass() {
		return Tree_POJO_Id.class;
	}
	
	protected HibernatePOJOStringId getId(String substrValue) {
		return new Tree_POJO_Id(substrValue);
	}
}
