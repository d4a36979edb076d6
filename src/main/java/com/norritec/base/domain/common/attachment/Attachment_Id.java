/*
 * String id of an attachment. It is stored in column ATTACHMENT_ID, holds at most FIELD_SIZE
 * characters and maps through StringIdType. Its NULL instance is the fallback that
 * AttachmentCharacteristic_Id uses for its own NULL key and in toMap.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (12) characters.
 */
public class Attachment_Id extends StringId<Attachment> {

	public static final Attachment_Id NULL = new Attachment_Id("");

	/**
	 * Attachment_POJO_Id declares the same size and must stay equal to this one.
	 */
	public static final int FIELD_SIZE = 12;

	public Attachment_Id(String attachment) {

		super(attachment);
	}

	public Attachment_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "ATTACHMENT_ID";
	}

	@Override
	public String getEntityName() {

		return "attachment";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {

		// Hibernate maps this id through StringIdType.
		return StringIdType.class;
	}

	@Override
	public Class<Attachment> getEntityInterface() {

		return Attachment.class;
	}
}
