/*
 * Holds the message numbers of the service level agreement messages and passes the category number
 * to the base repository constructor.
 */
package com.norritec.base.domain.serviceLevelAgreement;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class ServiceLevelAgreementMessages extends AbstractMessageRepository {
	
	public static final String MESSAGE_CATEGORY_SUBSYSTEM = "analysisReports";
	public static final int MESSAGE_CATEGORY =  11022;
	

	
	/**
	 * Message codes run from 12001 to 12006, one for each factory method in MessageRepository.
	 */
	public static final int RELATED_OBJECT_CANNOT_BE_DUPLICATE_FOR_RELATED_OBJECT_TYPE = 12001;
	public static final int TARGET_VALUE_MUST_BE_POPULATED	= 12002;
	public static final int TARGET_TIME_MUST_BE_POPULATED	= 12003;
	public static final int TARGET_VALUE_MUST_NOT_BE_POPULATED	= 12004;
	public static final int TARGET_TIME_MUST_NOT_BE_POPULATED = 12005;
	public static final int MAXIMUN_ZONE_SEQ_USED = 12006;
	
	

	public ServiceLevelAgreementMessages() {
		super(MESSAGE_CATEGORY);
	}
}
