package com.norritec.base.domain.common.businessObject;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the business object rules. Each factory method maps one rule to a numbered message
 * of the common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int DETERMINE_BO_ALGORITHM_REQUIRED = 25401;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * The maintenance object has no algorithm that determines the business object of its
	 * entities, so they cannot be processed by business object.
	 */
	public static ServerMessage determineBOAlgorithmRequired(MaintenanceObject maintenanceObject) {
		MessageParameters params = new MessageParameters();
		params.addRawString(maintenanceObject.getId().getTrimmedValue());
		return getInstance().getMessage(DETERMINE_BO_ALGORITHM_REQUIRED, params);
	}
}
