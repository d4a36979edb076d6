/*
 * Typed string key for an annotation that gives its superclass the column name ANN_CD, a size of
 * 10, the entity name and the simple id class name.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class IwsAnnotation_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 10;
	
	public IwsAnnotation_POJO_Id(String annotationCode) {
		super(annotationCode);
	}
	
	public String getFieldName() {
		return "ANN_CD";
	}
	
	public int fieldSize() {
		return 10;
	}
	
	public String getEntityName() {
		return "iwsAnnotation";
	}
	
	public String getSimpleIdClassName() {
		return "IwsAnnotation_Id";
	}
}
