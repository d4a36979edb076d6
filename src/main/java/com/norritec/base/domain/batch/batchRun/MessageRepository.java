package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.message.MessageLogParameter;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.shared.common.ServerMessage;

/**
 * Instances of this class provide access to messages that may occur on all batch domains. It is derived from
 * BatchMessages.
 */
public class MessageRepository extends BatchMessages {
  
  // This singleton of MessageRepository provides access to the messages. Note
  // that this distinguished repository is private.
  private static MessageRepository instance;

  /**
   * Provides access to the MessageRepository singleton. This method should be used, rather than a constructor, to
   * create instances of this class.
   * @return instance The singleton.
   */
  private static MessageRepository getInstance() {
    // Created on first use and reused for every later call.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }
  
  /**
   * Returns a message with the record counts and the duration, worded by the largest time unit used
   * @param recordsProcessed record processed
   * @param recordsInError records in error
   * @param timeInterval time in interval
   * @return ServerMessage
   */  
  public static ServerMessage getRecordProcessInfo(long recordsProcessed, long recordsInError,
      TimeInterval timeInterval) {
    
    final MessageRepository repository = getInstance();
    
    // Parameter order matters. It is: processed count, error count only when positive, the time
    // units from the largest non-zero one down, then seconds.
    final MessageParameters parameters = new MessageParameters();
    parameters.addLong(recordsProcessed);
  
    // The same "> 0" test selects the error wording later, so the number of parameters always
    // matches the message chosen.
    if (recordsInError > 0) {
  
      parameters.addLong(recordsInError);
    }
    
    // Example: 120 processed, 3 in error, and getDays 0, getHours 2, getMinutes 5, getSeconds 9.
    // The parameters become 120, 3, 2, 5, 9, and the error message for hours is used.
    final long numberOfDays = timeInterval.getDays();
    final long numberOfMinutes = timeInterval.getMinutes();
    final long numberOfHours = timeInterval.getHours();
    final long numberOfSeconds = timeInterval.getSeconds();
    
    // Add only the units from the largest non-zero one downwards; seconds are always added.
    if (numberOfDays > 0) {
  
      parameters.addLong(numberOfDays);
      parameters.addLong(numberOfHours);
      parameters.addLong(numberOfMinutes);
  
    } else if (numberOfHours > 0) {
  
      parameters.addLong(numberOfHours);
      parameters.addLong(numberOfMinutes);
  
    } else if (numberOfMinutes > 0) {
  
      parameters.addLong(numberOfMinutes);
    }
  
    parameters.addLong(numberOfSeconds);
    
    // The unit values are passed on so that the message is chosen by the same unit that decided
    // which parameters were added.
    return getRecordProcessInfo(recordsInError, repository, parameters, numberOfDays, numberOfHours, numberOfMinutes);   
  }
  
  /**
   * Returns the error or no-error message, worded by the largest time unit used
   * @param recordsInError records in error
   * @param repository message repository
   * @param parameters message parameters
   * @param numberOfDays days of the message
   * @param numberOfHours hours of the message
   * @param numberOfMinutes minutes of the message
   * @return ServerMessage
   */  
  private static ServerMessage getRecordProcessInfo(long recordsInError, MessageRepository repository,
      MessageParameters parameters, long numberOfDays, long numberOfHours, long numberOfMinutes) {
    
    if (recordsInError > 0) {
      
      return getRecordErrorProcessInfo(repository, parameters, numberOfDays, numberOfHours, numberOfMinutes);
      
    } else {
      
      return getRecordNoErrorProcessInfo(repository, parameters, numberOfDays, numberOfHours, numberOfMinutes);
    }
  }
  
  /**
   * Returns the message for processing without errors, worded by the largest time unit used
   * @param repository message repository
   * @param parameters message parameters
   * @param numberOfDays days of the message
   * @param numberOfHours hours of the message
   * @param numberOfMinutes minutes of the message
   * @return ServerMessage
   */  
  private static ServerMessage getRecordNoErrorProcessInfo(MessageRepository repository, MessageParameters parameters,
      long numberOfDays, long numberOfHours, long numberOfMinutes) {
  
    // This branch order must mirror the order in which units were added. Choosing by a different
    // unit would misalign the parameters with the message text.
    if (numberOfDays > 0) {
        
      return repository.getMessage(11001, parameters);

    } else if (numberOfHours > 0) {
      
      return repository.getMessage(11002, parameters);
      
    } else if (numberOfMinutes > 0) {
      
      return repository.getMessage(11003, parameters);
      
    } else {
      
      return repository.getMessage(11004, parameters);
    }
  }
  
  /**
   * Returns the message for processing with errors, worded by the largest time unit used
   * @param repository message repository
   * @param parameters message parameters
   * @param numberOfDays days of the message
   * @param numberOfHours hours of the message
   * @param numberOfMinutes minutes of the message
   * @return ServerMessage
   */  
  private static ServerMessage getRecordErrorProcessInfo(MessageRepository repository, MessageParameters parameters,
      long numberOfDays, long numberOfHours, long numberOfMinutes) {
  
    // Same branch order as the no-error variant, with the error count as the second parameter.
    if (numberOfDays > 0) {
        
      return repository.getMessage(11005, parameters);

    } else if (numberOfHours > 0) {
      
      return repository.getMessage(11006, parameters);

    } else if (numberOfMinutes > 0) {
      
      return repository.getMessage(11007, parameters);
      
    } else {
      
      return repository.getMessage(11008, parameters);
    }
  }
  
  /**
   * Returns a message when a java exception is rethrown.
   * @param e Throwable
   * @param keyInLog String
   * @return ServerMessage
   */
  public static ServerMessage javaExceptionOccurred(Throwable e, String keyInLog) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    
    String className = e.getClass().getName();
    final int maxLength = MessageLogParameter.properties.messageParameter.getMaxLength();
    String nameToPrint;
    // Longer class names keep only their last maxLength - 1 characters, which keeps the end of the
    // name. Example: with maxLength 30 and a 40-character name, the substring starts at index 11
    // and keeps 29 characters.
    if ( className.length() <= maxLength) {
      nameToPrint = className;
    } else {
      nameToPrint = className.substring(className.length() - (maxLength - 1 ), className.length());
    }
    // The class name goes first and the log key second. The key is added unshortened.
    parameters.addRawString(nameToPrint);
    parameters.addRawString(keyInLog);

    return repository.getMessage(11010, parameters);
  }
  
  /**
   * returns a message when there was no prior run to be rerun.
   * @param batchControlId BatchControl_Id
   * @return ServerMessage
   */
  public static ServerMessage noPriorRunExistsForRerun(BatchControl_Id batchControlId) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    // The batch control id values become the message parameters.
    parameters.addEntityIdValues(batchControlId);

    return repository.getMessage(11011, parameters);
  }
  
  /**
   * returns a message when work was stopped due to Node shutdown.
   * @return ServerMessage
   */
  public static ServerMessage workStoppedFromNodeShutdown() {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();

    return repository.getMessage(11012, parameters);
  }
  
  /**
   * returns a message when work submission retries for a batch run has reached maximum number of attempts.
   * @param nbrOfAttempts the number of attempts
   * @return ServerMessage
   */
  public static ServerMessage maxWorkSumbissionAttemptsReached(long nbrOfAttempts) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    parameters.addLong(nbrOfAttempts);

    return repository.getMessage(11013, parameters);
  }
  
  /**
   * returns a message when the todo entry message is invalid.
   * @param toDoEntry the toDoEntry
   * @return ServerMessage
   */
  public static ServerMessage invalidTodoMessage(ToDoEntry toDoEntry) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    parameters.addEntityIdValues(toDoEntry.getId());

    return repository.getMessage(11022, parameters);
  }

  /**
   * returns a message that a non-privileged batch job cannot run on the privileged thread pool.
   * @param batchCode  the batch code
   * @return ServerMessage
   */
  public static ServerMessage cannotRunNonPrivilegedBatchJobOnPrivilegedThreadPool(String batchCode) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    parameters.addRawString(batchCode);
    // Both privileged-pool messages take the batch code followed by the privileged pool id value.
    parameters.addRawString(DistributedThreadPoolId.PRIVILEGED_SCHEDULED_JOB_THREAD_POOL.getValue());

    return repository.getMessage(11030, parameters);
  }

  /**
   * returns a message that a privileged batch job cannot run on a non-privileged thread pool.
   * @param batchCode  the batch code
   * @return ServerMessage
   */
  public static ServerMessage cannotRunPrivilegedBatchJobOnNonPrivilegedThreadPool(String batchCode) {
    final MessageRepository repository = getInstance();
    MessageParameters parameters = new MessageParameters();
    parameters.addRawString(batchCode);
    parameters.addRawString(DistributedThreadPoolId.PRIVILEGED_SCHEDULED_JOB_THREAD_POOL.getValue());

    return repository.getMessage(11031, parameters);
  }
}
