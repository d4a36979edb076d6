/*
 * Declares constants only. Interface fields are implicitly public static final, so each field
 * object is built once, named by its string, and shared by every user of the service. STRUCTURE
 * holds the body fields, HEADER the header key, and DEFAULTS nothing.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.lookup.ToDoTypeUsageLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field names of the Current To Do service: the entry shown to the user and the switches that ask
 * for the next To Do or for completing one or all related ones.
 */
abstract class CurrentToDoEntryMaintenance_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {
    StringField TD_ENTRY_ID = new StringField("TD_ENTRY_ID");

    StringField USER_ID = new StringField("USER_ID");

    StringField TD_ENTRY_INFO = new StringField("TD_ENTRY_INFO");

    StringField FULL_MSG = new StringField("FULL_MSG");

    StringField RELATED_TODO_INFO = new StringField("RELATED_TODO_INFO");

    LookupField<ToDoTypeUsageLookup, ToDoTypeUsageLookup> TD_USAGE_TYPE_FLG =
        new LookupField<ToDoTypeUsageLookup, ToDoTypeUsageLookup>("TD_USAGE_TYPE_FLG");

    BooleanField COMPLETE_SW = new BooleanField("COMPLETE_SW");

    BooleanField COMPLETE_ALL_SW = new BooleanField("COMPLETE_ALL_SW");

    BooleanField NEXT_SW = new BooleanField("NEXT_SW");

    BooleanField F1_PROT_COMPLETE_SW = new BooleanField("F1_PROT_COMPLETE_SW");

    BooleanField F1_PROT_COMPLETE_ALL_SW = new BooleanField("F1_PROT_COMPLETE_ALL_SW");

    BooleanField COMMENTS_SW = new BooleanField("COMMENTS_SW");

    BooleanField MANUAL_LOG_SW = new BooleanField("MANUAL_LOG_SW");

    public interface HEADER {
      /**
       * Has the same name as STRUCTURE.TD_ENTRY_ID but is a StringHeaderField and a separate
       * object, so the two constants are not interchangeable.
       */
      StringHeaderField TD_ENTRY_ID = new StringHeaderField("TD_ENTRY_ID");
    }
  }

  public interface DEFAULTS {
  }
}
