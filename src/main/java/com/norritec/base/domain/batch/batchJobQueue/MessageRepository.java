/*
 * Builds the batch job queue's server messages through static factory methods. All but
 * paramValueRequired fetch a numbered message from one shared, lazily created instance of this
 * BatchMessages subclass and fill in its parameters. paramValueRequired instead builds a standard
 * missing-field message from the database name of the extra parameter's value property. No state
 * is kept apart from that shared instance.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.user.User;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class MessageRepository extends BatchMessages {
  private static MessageRepository instance;

  /**
   * Creates the instance on first use and returns the same one on every later call.
   */
  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage paramValueRequired() {
    return StandardMessages.fieldMissing(BatchJobExtraParameter.properties.batchParameterValue.getDbName());
  }

  public static ServerMessage cannotSaveEntity() {
    MessageRepository repo = getInstance();
    return repo.getMessage(11101);
  }

  public static ServerMessage yearGreaterThanMax() {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    // The process date column name is the only parameter; yearLessThanMin adds the same field
    // under another message number.
    params.addField("PROCESS_DT");
    return repo.getMessage(11019, params);
  }

  public static ServerMessage yearLessThanMin() {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    params.addField("PROCESS_DT");
    return repo.getMessage(11018, params);
  }

  public static ServerMessage notAllowedToSubmitBatchJob(User user, EntityId anId) {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    // The user's id value is added first and the entity id values second, and the parameters keep
    // that order.
    params.addField(user.getId().getIdValue());
    params.addEntityIdValues(anId);
    return repo.getMessage(11278, params);
  }

  public static ServerMessage cannotRequestNonRedactedExport() {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    // Passes an empty parameter set, whereas cannotSaveEntity calls getMessage with the number
    // alone.
    return repo.getMessage(11280, params);
  }

  public static ServerMessage cannotCancelSchedulerSubmittedJobs(BatchJobQueue_Id batchJobId) {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    // The id value is added as a raw string rather than as a field, in the same way
    // cannotCancelJob adds its status description.
    params.addRawString(batchJobId.getIdValue());
    return repo.getMessage(11452, params);
  }

  public static ServerMessage cannotCancelJob(BatchJobStatusLookup status) {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    params.addRawString(status.getLookupValue().getEffectiveDescription());
    return repo.getMessage(11451, params);
  }

  public static ServerMessage warningSingleThreadSubmission(BigInteger threadNumber) {
    MessageRepository repo = getInstance();
    MessageParameters params = new MessageParameters();
    // The thread number is added as a BigInteger parameter and is not turned into a string here.
    params.addBigInteger(threadNumber);
    return repo.getMessage(11279, params);
  }

}
