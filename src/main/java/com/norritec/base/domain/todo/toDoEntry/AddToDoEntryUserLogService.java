package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

/**
 * Adds information about what the user did and why to the To Do transaction log.
 */
public class AddToDoEntryUserLogService extends AddToDoEntryUserLogService_Gen {

  /**
   * Adds a User Details log entry.
   */
  @Override
  protected void change(DataElement dataElement) throws ApplicationError {
    String userLogText = dataElement.get(AddToDoEntryUserLogService_Gen.STRUCTURE.DESCRLONG);

    // If there is no user log entry text, add an error to the response.
    if (isBlankOrNull(userLogText)) {
      // Blank or null log text is reported as an error.
      addError(ServerMessageFactory.Factory.newInstance().createMessage(
          new MessageCategory_Id(BigInteger.valueOf(11010)),
          11318, new MessageParameters()));
    }
   
    // The To Do ID must resolve to an existing entry.
    ToDoEntry toDoEntry = dataElement.getRequiredEntity(AddToDoEntryUserLogService_Gen.STRUCTURE.TD_ENTRY_ID,
        ToDoEntry.class);
    
    ToDoEntryTransactionHistory_DTO logDto = toDoEntry.getTransactionHistories().newChildDTO();
    
    logDto.setLogType(LogTypeLookup.constants.USER_DETAILS);
    logDto.setLongDescription(userLogText);
    logDto.setUserId(getActiveContextUser().getId());
    logDto.setLogDateTime(getSystemDateTime());
    
    // If To Do currently has an assigned user, this log entry applies to the assigned user. 
    User_Id assginedUser = toDoEntry.getAssignedToUserId();
    // With no assigned user, the entry's assigned-to field stays unset.
    if (assginedUser !=null) {
      logDto.setAssignedToUserId(assginedUser);
    }
    // The new entry is keyed by the To Do's next log sequence number.
    BigInteger logSequenceNumber = toDoEntry.getNextLogEntrySequence();
    toDoEntry.getTransactionHistories().add(logDto, logSequenceNumber);
    setOverrideResultForChange(dataElement);
  }
}
