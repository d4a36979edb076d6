/*
 * Maintains to-do entries through the page service. add and change both submit the element with
 * addWithoutRead under SERVICE_NAME. A service error that carries one specific category and number
 * counts as a skipped creation rather than a failure. read calls the service only for existing
 * entries.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.PageService;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class ToDoEntryBSMaintenance extends ToDoEntryBSMaintenance_Gen {

  static final String SERVICE_NAME = "CILQTDEP";

  /**
   * When the service reports that to-do creation was skipped, the change is treated as a no-op
   * and the submitted item is returned as the result.
   */
  @Override
  protected void change(DataElement item) throws ApplicationError {

    DataElement dataElement = null;
    try {
      dataElement = PageService.addWithoutRead(SERVICE_NAME, item);
    }
    catch (ApplicationError error) {
      ServerMessage serverMessage = error.getServerMessage();
      // A skipped creation counts as success and returns the submitted item; any other error is
      // recorded, and the override result is then set to null.
      if (wasToDoCreationSkipped(serverMessage)) {
        dataElement = item;
      }
      else {
        addError(serverMessage);
      }
    }
    setOverrideResultForChange(dataElement);

  }

  @Override
  public PageHeader add(DataElement element) {

    DataElement dataElement = null;

    try {
      dataElement = PageService.addWithoutRead(SERVICE_NAME, element);
    }
    catch (ApplicationError error) {
      ServerMessage serverMessage = error.getServerMessage();
      if (wasToDoCreationSkipped(serverMessage)) {
        // A skipped creation returns a header with a blank to-do id and records no error.
        return new PageHeader(new ToDoEntry_Id(""), getServiceDefinition().getService());
      }
      else {
        // After a recorded error, dataElement stays null, so the method falls through to the
        // blank-id header below.
        addError(serverMessage);
      }
    }
    ToDoEntry_Id rootEntityId = null;

    if ((dataElement != null) && (dataElement.getPrimaryRow() != null)
        && (dataElement.getPrimaryRow().getId() != null)) {
      rootEntityId = (ToDoEntry_Id) dataElement.getPrimaryRow().getId();
    }

    if (rootEntityId == null) {
      return new PageHeader(new ToDoEntry_Id(""), getServiceDefinition().getService());
    }

    return new PageHeader(rootEntityId, getServiceDefinition().getService());
  }

  private boolean wasToDoCreationSkipped(ServerMessage serverMessage) {

    if (serverMessage == null) {
      return false;
    }
    BigInteger messageCategory = serverMessage.getCategory();
    BigInteger messageNumber = serverMessage.getNumber();
    if (messageCategory == null || messageNumber == null) {
      return false;
    }
    // Both the category and the number must match; a message that lacks either value is never
    // treated as skipped.
    if ((messageCategory.intValue() == 11010) && (messageNumber.intValue() == 11323)) {
      return true;
    }

    return false;
  }

  @Override
  public DataElement read(PageHeader header) throws ApplicationError {

    String serviceName = "CILQTDEP";
    // only read when the header refers to an existing to-do entry
    ToDoEntry entity = header.getEntity(STRUCTURE.HEADER.TD_ENTRY_ID, ToDoEntry.class);
    // When the header's to-do id resolves to no entity, an empty DataElement is returned without
    // calling the service.
    if (notNull(entity)) {
      return PageService.read(serviceName, header);
    }
    // return blank header
    return new DataElement();

  }

}
