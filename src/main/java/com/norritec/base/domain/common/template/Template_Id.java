/*
 * String key of a template, held in column TMPL_CD with a size of FIELD_SIZE and tied to the
 * Template interface. NULL is the shared value for an absent id, used by TemplateVariable_Id.toMap
 * and by Template_Per.setAbstractDTOValues.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of template, stored in TMPL_CD (at most FIELD_SIZE characters).
 */
public class Template_Id extends StringId<Template> {

	public static final int FIELD_SIZE = 30;

	public static final Template_Id NULL = new Template_Id("");

	public Template_Id(String value) {
		super(value);
	}

	/**
	 * Reads the value from a column map, as TemplateVariable_Id does with {TMPL_CD: value}.
	 */
	public Template_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "TMPL_CD";
	}

	@Override
	public String getEntityName() {
		return "template";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<Template> getEntityInterface() {
		return Template.class;
	}
}
