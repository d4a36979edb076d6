package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors Attachment_Id's field name, size and entity name.
 */
public class Attachment_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public Attachment_POJO_Id(String attachment) {
		super(attachment);
	}

	public String getFieldName() {
		return "ATTACHMENT_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "attachment";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Attachment_Id";
	}
}
