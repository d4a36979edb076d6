package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Messages of the foreign key references. Each factory method maps one rule to a numbered message
 * of the common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int ARGUMENT_MISMATCH_FOR_FK_REFERENCE = 25301;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * The number of key values given does not match the number of primary key fields of the
	 * reference's table.
	 */
	public static ServerMessage argumentMismatchForFkReference(ForeignKeyReference_Id fkReferenceId,
			List<String> keyValues, int keyFieldCount) {
		MessageParameters params = new MessageParameters();
		params.addRawString(fkReferenceId.getTrimmedValue());
		params.addRawString(String.valueOf(keyValues));
		params.addLong(keyFieldCount);
		return getInstance().getMessage(ARGUMENT_MISMATCH_FOR_FK_REFERENCE, params);
	}
}
