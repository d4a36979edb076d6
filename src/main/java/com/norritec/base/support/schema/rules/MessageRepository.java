/*
 * Builds the server messages that business object and maintenance object rules raise. Each static
 * method puts its arguments into a MessageParameters in the order the message's placeholders take
 * them. It then asks one shared instance, made on first use, to resolve the message by its
 * constant. Null status codes go in as empty strings, so the message still formats.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * The messages of business object and maintenance object rules.
 */
public class MessageRepository extends StandardMessages {

  /**
   * Shared by all the static builders and set by getInstance on its first call.
   */
  private static MessageRepository instance;

  public static MessageRepository getInstance() {
    // Made lazily: the first call creates the instance and each later call returns that same one.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Parameters in order are the maintenance object's id values, the system event, then the
   * algorithm ids.
   */
  public static ServerMessage maintenanceObjectHasTooManyAlgorithms(MaintenanceObject mo, MaintenanceObjectSystemEventLookup event,
      List<MaintenanceObjectAlgorithm_Id> algorithmIds) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(mo.getId());
    params.addLookup(event);
    // The whole list becomes one parameter in its toString form, so two ids show as a single text
    // such as [a, b] rather than filling two placeholders.
    params.addRawString(algorithmIds.toString());
    return getInstance().getMessage(MO_HAS_TOO_MANY_ALGORITHMS, params);
  }

  public static ServerMessage maintenanceObjectHasTooManyOptions(MaintenanceObjectInfo moInfo,
      MaintenanceObjectOptionTypeLookup optionType, List<String> values, BigInteger sequence) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(moInfo.getId());
    params.addLookup(optionType);
    // The option values also go in as one text, and the sequence follows them as its own
    // parameter.
    params.addRawString(values.toString());
    params.addBigInteger(sequence);
    return getInstance().getMessage(MO_HAS_TOO_MANY_OPTIONS, params);
  }

  public static ServerMessage determinedBOisForWrongMO(MaintenanceObjectAlgorithm_Id algorithmId, BusinessObjectInfo boInfo,
      MaintenanceObject_Id boMaintenanceObjectId, MaintenanceObject_Id maintenanceObjectId) {
    MessageParameters params = new MessageParameters();
    // The algorithm id goes in as its toString text, while both maintenance object ids below are
    // added as id values.
    params.addRawString(algorithmId.toString());
    params.addRawString(boInfo.getName());
    params.addEntityIdValues(boMaintenanceObjectId);
    params.addEntityIdValues(maintenanceObjectId);
    return getInstance().getMessage(DETERMINED_BUSINESS_OBJECT_IS_FOR_WRONG_MO, params);
  }

  public static ServerMessage invalidNextState(BusinessObjectInfo boInfo, EntityId<?> entityId, BusinessObjectStatusCode start,
      BusinessObjectStatusCode end) {
    MessageParameters params = new MessageParameters();
    params.addRawString(boInfo.getName());
    params.addEntityIdValues(entityId);
    // A missing start or end status becomes an empty string rather than a failure, so a move from
    // no status can still be reported.
    params.addRawString(start == null ? "" : start.getStatusString());
    params.addRawString(end == null ? "" : end.getStatusString());
    return getInstance().getMessage(BUSINESS_OBJECT_STATUS_INVALID_NEXT_STATUS, params);
  }

  public static ServerMessage businessObjectCannotChangeStateWhileAlreadyInProcessing(BusinessObjectInfo boInfo,
      EntityId<?> entityId, BusinessObjectStatusCode requestedStatus) {
    MessageParameters params = new MessageParameters();
    params.addRawString(boInfo.getName());
    params.addEntityIdValues(entityId);
    // A missing requested status is handled the same way as the statuses in invalidNextState.
    params.addRawString(requestedStatus == null ? "" : requestedStatus.getStatusString());
    return getInstance().getMessage(BUSINESS_OBJECT_STATUS_CANNOT_BE_CHANGED_WHILE_ALREADY_IN_PROCESSING, params);
  }

  public static ServerMessage businessObjectCannotBeDeletedWhileInProcess(BusinessObjectInfo boInfo, EntityId<?> entityId,
      BusinessObjectRuleProcessingState state) {
    MessageParameters params = new MessageParameters();
    params.addRawString(boInfo.getName());
    params.addEntityIdValues(entityId);
    // String.valueOf writes the text null for a missing state, unlike the status codes in this
    // class, which become empty strings.
    params.addRawString(String.valueOf(state));
    return getInstance().getMessage(BUSINESS_OBJECT_CANNOT_BE_DELETED_WHILE_ALREADY_IN_PROCESSING, params);
  }

  public static ServerMessage businessObjectFinalStateNotPermanent(EntityId<?> entityId,
      BusinessObjectStatusTransitionDetails details) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(entityId);
    // Only the final status is reported, and it is an empty string when the details have none.
    params.addRawString(details.getFinalStatus() == null ? "" : details.getFinalStatus().getStatusString());
    return getInstance().getMessage(BUSINESS_OBJECT_STATUS_NOT_FINAL, params);
  }
}
