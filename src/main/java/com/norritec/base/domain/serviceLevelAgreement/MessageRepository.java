/*
 * Builds service level agreement server messages from the numbered codes inherited from
 * ServiceLevelAgreementMessages. Each static method fills a MessageParameters object and asks one
 * lazily created shared instance for the message by code. All but one method pass no parameters.
 */
package com.norritec.base.domain.serviceLevelAgreement;

import com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.Iterator;
import java.util.List;

public class MessageRepository extends ServiceLevelAgreementMessages {
	
	private static MessageRepository instance;

	/**
	 * Creates the instance on the first call and returns that same instance after that.
	 */
	static MessageRepository getInstance() {
		if (null == instance) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/*
	 * Related Object can not be duplicate for related Object Type
	 */
	public static ServerMessage relatedObjectCannotBeDuplicateForObjectType(MaintenanceObject_Id moId, PerformanceTargetRelatedObjectTypeLookup lookup, List<String> pkValues) {
		
		// Parameters are added in a fixed order: the maintenance object id values, then each
		// primary key value in list order, then the lookup. For pkValues ["A", "B"] the order is
		// id values, "A", "B", lookup.
		MessageParameters params = new MessageParameters();
		
		params.addEntityIdValues(moId);
		
		Iterator<String> iter = pkValues.iterator();
		
		while (iter.hasNext()) {
			params.addRawString(iter.next());
		}
		
		params.addLookup(lookup);
		
		return getInstance().getMessage(RELATED_OBJECT_CANNOT_BE_DUPLICATE_FOR_RELATED_OBJECT_TYPE, params);
	}
	
	
	public static ServerMessage targetValueMustBePopulated() {
		
		MessageParameters params = new MessageParameters();
		
		return getInstance().getMessage(TARGET_VALUE_MUST_BE_POPULATED, params);
	}
	
	public static ServerMessage targetTimeMustBePopulated() {
		
		MessageParameters params = new MessageParameters();
		
		return getInstance().getMessage(TARGET_TIME_MUST_BE_POPULATED, params);
	}

	public static ServerMessage targetValueMustNotBePopulated() {
		
		MessageParameters params = new MessageParameters();
		
		return getInstance().getMessage(TARGET_VALUE_MUST_NOT_BE_POPULATED, params);
	}
	
	public static ServerMessage targetTimeMustNotBePopulated() {
		
		MessageParameters params = new MessageParameters();
		
		return getInstance().getMessage(TARGET_TIME_MUST_NOT_BE_POPULATED, params);
	}
	
	public static ServerMessage maximumZoneSeqUsed(){
		MessageParameters parameters = new MessageParameters();
		return getInstance().getMessage(MAXIMUN_ZONE_SEQ_USED, parameters);
	}
}
