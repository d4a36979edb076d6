/*
 * Declares a search over To Do entries whose criteria are given through setters (type or related
 * entry, characteristic type and value, user, status, and date range) and whose results come back
 * as rows, as a count or as the query itself. Callers obtain the implementation through Factory.
 */
package com.norritec.base.domain.todo.toDoQueryByCriteria;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.DateRangeFilterLookup;
import com.norritec.base.api.lookup.ToDoStatusFilterLookup;
import com.norritec.base.api.lookup.UserFilterLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * Searches To Do entries by type, characteristic, user, status and date range.
 */
public interface ToDoQueryByCriteriaList extends BusinessComponent {

  /**
   * The status filter is the only criterion that can be read back.
   */
  public ToDoStatusFilterLookup getToDoStatusFilter();

  /**
   * Searches the entries related to this one instead of a To Do Type.
   */
  public void setToDoEntryId(ToDoEntry_Id toDoEntryId);

  public void setToDoTypeId(ToDoType_Id toDoTypeId);

  public void setCharTypeId(CharacteristicType_Id charTypeId);

  public void setInputUser(User_Id user);

  public void setCharVal(String charVal);

  public void setStartDateTime(DateTime startDateTime);

  public void setEndDateTime(DateTime endDateTime);

  public void setUserFilter(UserFilterLookup userFilter);

  public void setToDoStatusFilter(ToDoStatusFilterLookup toDoStatusFilter);

  public void setDateRangeFilter(DateRangeFilterLookup dateRangeFilter);

  public List<QueryResultRow> getCriteriaList();

  public long getNumberOfToDoEntries();

  public Query<QueryResultRow> getEntriesListQuery();

  public static class Factory {
    /**
     * Asks the session held by SessionHolder for its registered implementation on each call.
     */
    public static ToDoQueryByCriteriaList newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ToDoQueryByCriteriaList.class);
    }
  }
}
