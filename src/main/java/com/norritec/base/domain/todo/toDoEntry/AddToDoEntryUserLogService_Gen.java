/*
 * Declares the two request fields the user-log service reads from its data element, the long
 * description and the To Do entry ID, plus empty header and default groups.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class AddToDoEntryUserLogService_Gen extends AbstractPageMaintenance {
  public interface STRUCTURE {
    /**
     * Long description
     */
    public static final StringField DESCRLONG = new StringField("DESCRLONG");
    /**
     * TD Entry ID
     */
    public static final StringField TD_ENTRY_ID = new StringField("TD_ENTRY_ID");

    /**
     * No header fields are declared, so the page header carries nothing for this service.
     */
    public interface HEADER {
    }    
  }

  public interface DEFAULTS {
  }
    
}
