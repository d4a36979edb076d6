/*
 * Reads the level of service for one batch control and returns it with a reason message and that
 * message's parameters. The result starts as DISABLED with the disabled reason. If the batch code
 * names an existing batch control that has an algorithm on the GET_LEVEL_OF_SERVICE system event,
 * the first such algorithm is invoked, and its level and reason replace the defaults. The reason
 * is then rebuilt through the message factory, and its text, category, number and each parameter
 * are written into the result.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class BatchLevelOfServiceService extends BatchLevelOfServiceService_Gen {
  private static final Logger logger = LoggerFactory.getLogger(BatchLevelOfServiceService.class);

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement result = new DataElement();

    populateInputOutputFields(result, header);

    return result;
  }

  private void populateInputOutputFields(DataElement result, PageHeader header) {
    // These defaults stand when no batch control matches the code or it has no level-of-service
    // algorithm.
    BatchLevelOfServiceLookup los = BatchLevelOfServiceLookup.constants.DISABLED;
    ServerMessage losReason = BatchMessages.disabledLevelOfService();

    String batchCode = header.getRequired(STRUCTURE.HEADER.BATCH_CD);

    // A blank code is reported through addError.
    validateInput(batchCode);

    BatchControl_Id batchControlId = new BatchControl_Id(batchCode);

    // getEntity gives null when no batch control has this code, and the defaults then remain.
    BatchControl batchControl = batchControlId.getEntity();

    if (batchControl != null) {
      // Restricts the control's algorithms to the level-of-service system event; firstRow returns
      // one of them, or null when none match.
      ListFilter<BatchControlAlgorithm> filter =
          batchControl
              .getAlgorithms()
              .createFilter(
                  "where this.id.batchControlSystemEvent = :sysEvt", this.getClass().getSimpleName());

      filter.bindLookup("sysEvt", BatchControlSystemEventLookup.constants.GET_LEVEL_OF_SERVICE);

      BatchControlAlgorithm algo = filter.firstRow();
      if (algo != null) {
        // The component is fetched by algorithm id, and setBatchControlId has to come before
        // invoke so the algorithm knows which control to judge.
        BatchLevelOfServiceAlgorithmSpot batchControlAlgComp =
            AlgorithmComponentCache.getAlgorithmComponent(
                algo.getAlgorithm().getId(), BatchLevelOfServiceAlgorithmSpot.class);

        batchControlAlgComp.setBatchControlId(batchControl.getId());

        // A failure inside the algorithm is logged and not rethrown; the level and reason are
        // still read from the component afterwards.
        try {
          batchControlAlgComp.invoke();
        } catch (Exception e) {
          logger.error(BatchMessages.disabledLevelOfService(), e);
        }

        los = batchControlAlgComp.getLevelOfService();
        losReason = batchControlAlgComp.getLevelOfServiceReason();
        // Rebuilding gives a non-null message with non-null parameters even when the algorithm
        // returned no reason, so the calls below do not meet null.
        losReason = this.reloadServerMessage(losReason);

        // An algorithm that sets no level is treated as ERROR, with a warning naming the algorithm
        // id.
        if (los == null) {
          logger.warn(
              "Batch Control Level of Service Algorithm "
                  + algo.getAlgorithm().getId().getIdValue()
                  + " did not return a level of service. Assuming ERROR level of service.");
          los = BatchLevelOfServiceLookup.constants.ERROR;
        }
      }
    }

    result.put(STRUCTURE.F1_BATCH_LEVEL_OF_SERVICE_FLG, los);
    result.put(STRUCTURE.LEVEL_OF_SERVICE_REASON, losReason.getMessageText());
    result.put(STRUCTURE.MESSAGE_CAT_NBR, losReason.getCategory());
    result.put(STRUCTURE.MESSAGE_NBR, losReason.getNumber());

    ItemList<DataElement> targetList = result.newList(STRUCTURE.list_MSG_PARMS.name);
    MessageParameters parms = losReason.getMessageParameters();

    // Writes one MSG_PARMS row per parameter, pairing type i with value i; a reason with two
    // parameters yields two rows.
    for (int i = 0; i < parms.getSize(); i++) {
      DataElement data = targetList.newDataElement();

      data.put(
          STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG, (Lookup) parms.getParameterTypes().get(i));
      data.put(STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL, parms.getParameters().get(i).toString());
    }
  }

  /**
   * Only blank or null codes are flagged; whether the control exists is handled by the caller
   * through getEntity.
   */
  private void validateInput(String batchCode) {
    if (isBlankOrNull(batchCode)) {
      addError(BatchMessages.batchControlIDRequired());
    }
  }

  /**
   * Re-creates the message through the factory from its category id, number and parameters. A null
   * message, or an id missing its category or number, yields a message with empty text that keeps
   * the parameters, or a fresh empty set.
   */
  private ServerMessage reloadServerMessage(ServerMessage msg) {
    ServerMessageFactory fac = ServerMessageFactory.Factory.newInstance();

    Message_Id mid = null;
    MessageParameters parms = null;

    if (msg != null) {
      mid = msg.getMessageId();
      parms = msg.getMessageParameters();
    }

    if (parms == null) {
      parms = new MessageParameters();
    }

    ServerMessage message;
    if (mid != null && mid.getMessageCategory() != null && mid.getMessageNumber() != null) {
      message =
          fac.createMessage(
              mid.getMessageCategoryId(),
              mid.getMessageNumber().intValue(),
              parms);
    } else {

      message = new ServerMessage();
      message.setMessageText("");
      message.setMessageParameters(parms);
    }
    return message;
  }
}
