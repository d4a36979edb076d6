/*
 * Plain string key for a template row, stored in TMPL_CD with the same FIELD_SIZE of 30 as
 * Template_Id. getSimpleIdClassName names Template_Id as the matching domain key class.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the template persistence object, stored in TMPL_CD.
 */
public class Template_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public Template_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "TMPL_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "template";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Template_Id";
	}
}
