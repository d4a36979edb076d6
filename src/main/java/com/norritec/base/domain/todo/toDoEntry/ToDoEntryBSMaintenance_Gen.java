package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field names of the To Do entry maintenance that hands adds and changes to the To Do entry
 * service.
 */
abstract class ToDoEntryBSMaintenance_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {
    public interface HEADER {
      StringHeaderField TD_ENTRY_ID = new StringHeaderField("TD_ENTRY_ID");
    }
  }

  public interface DEFAULTS {
  }
}
