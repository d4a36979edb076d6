package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class MessageRepository extends BatchMessages {

  /**
   * This is created on the first message request and reused by later calls.
   */
  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    // Creation is lazy. A repository is built only when the first message factory runs.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Program Type not allowed.
   */

  public static ServerMessageTemplate programTypeNotAllowed() {
    MessageRepository repo = getInstance();
    // An empty array means the template carries no substitution values.
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11201, params);
  }

  /**
   * Timer Active is required since job is timed.
   */

  public static ServerMessageTemplate requireTimerActiveIfTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11202, params);
  }

  /**
   * Timer Active not allowed on non-timed batch job.
   */

  public static ServerMessageTemplate notAllowTimerActiveIfNonTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11203, params);
  }

  /**
   * Timer Interval is required since job is timed.
   */

  public static ServerMessageTemplate requireTimerIntervalIfTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11204, params);
  }

  /**
   * Timer Interval not allowed on non-timed batch job.
   */

  public static ServerMessageTemplate notAllowTimerIntervalIfNonTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11205, params);
  }

  /**
   * Default Thread Count is required since batch job is schedulable.
   */

  public static ServerMessageTemplate requireThreadCountIfActive() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11206, params);
  }

  /**
   * Default Commit Frequency is required since batch job is schedulable.
   */

  public static ServerMessageTemplate requireCommitFreqIfActive() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11207, params);
  }

  /**
   * User is required since job is timed.
   */

  public static ServerMessageTemplate requireUserIfActive() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11208, params);
  }

  /**
   * User not allowed on non-timed batch job.
   */

  public static ServerMessageTemplate notAllowUserIfNonTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11209, params);
  }

  /**
   * Email address is required since job is timed.
   */

  public static ServerMessageTemplate requireEmailIfActive() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11210, params);
  }

  /**
   * Email address not allowed on non-timed batch job.
   */

  public static ServerMessageTemplate notAllowEmailIfNonTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11211, params);
  }

  /**
   * Language is Required.
   */

  public static ServerMessageTemplate requireLanguageIfActive() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11213, params);
  }

  /**
   * Language not Allowed on inactive Batch Controls.
   */

  public static ServerMessageTemplate notAllowLanguageIfNonTimed() {
    MessageRepository repo = getInstance();
    ServerMessageParameter[] params = { 
    };
    return repo.getDeclarativeMessage(11214, params);
  }

    /**
   * #{0} has parm #{1} encoded as required.  However, no value is associated.
   */
  public static ServerMessage missingRequiredValueBatchParameter(BatchControl  batchControl,BatchControlParameter  missingBatchControlParameter){
    MessageParameters parameters = new MessageParameters();
    // The id keys and values fill #{0}, and the parameter's language description fills #{1}, in
    // that order.
    parameters.addEntityIdKeysAndValues(batchControl.getId());
    parameters.addRawString(missingBatchControlParameter.fetchLanguageDescription());
    return getInstance().getMessage(11212, parameters);
  }

  /**
   * Cannot have more than one batch parameter defined for #{0}.
   */
  public static ServerMessage duplicateBatchParameterFound(BatchControl  batchControl,BatchControlParameter  duplicateBatchControlParameter){
    MessageParameters parameters = new MessageParameters();
    // Only the parameter name is supplied. It fills the single #{0} placeholder.
    parameters.addRawString(duplicateBatchControlParameter.getBatchParameterName());
    return getInstance().getMessage(11200, parameters);
  }

    /**
   * Too many parameters for the given job type; takes the job type and the maximum parameter count.
   */
  public static ServerMessage maxJobParmsExceeded(String jobType, int max){
    MessageParameters params = new MessageParameters();
        // The job type goes first and the limit second. For example, a max of 5 is sent as
        // BigInteger 5.
        params.addRawString(jobType);
        params.addBigInteger(BigInteger.valueOf(max));
    return getInstance().getMessage(11215, params);
  }

//--------------------------------------------------------------------------------------
// Algorithm Messages
//--------------------------------------------------------------------------------------
 
  /**
   * Algorithm and Event combination not permitted.
   */
  public static ServerMessageTemplate  invalidAlgorithm(){
    MessageRepository repo = getInstance();
    // The parameters are bound to the algorithm id and system event properties of
    // BatchControlAlgorithm. The message therefore refers to those two fields, in that order.
    ServerMessageParameter[] msgParm = {
                new ServerMessageParameter(BatchControlAlgorithm.properties.algorithmId),
        new ServerMessageParameter(BatchControlAlgorithm.properties.batchControlSystemEvent)    };
    
    return repo.getDeclarativeMessage(11216, msgParm);

  }

}
