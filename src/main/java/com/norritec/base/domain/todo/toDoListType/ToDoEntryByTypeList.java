package com.norritec.base.domain.todo.toDoListType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * Lists the To Do entries of one To Do Type that a user can work through the user's roles,
 * ordered by one of the type's sort keys. Every setter is called before the lists are read.
 */
public interface ToDoEntryByTypeList extends BusinessComponent {

  public void setToDoTypeId(ToDoType_Id toDoTypeId);

  public void includeOpenStatus(boolean include);

  public void includeBeingWorkedOnStatus(boolean include);

  public void setInputUser(User user);

  public void setSortKeyType(ToDoSortKeyType sortKeyType);

  public List<QueryResultRow> getEntriesList();

  public List<QueryResultRow> getEntriesOnOrBeforeAssignedDate(DateTime searchDateTime);

  public List<QueryResultRow> getEntriesOnOrAfterAssignedDate(DateTime searchDateTime);

  public List<QueryResultRow> getEntriesOnOrBeforeCreationDate(DateTime searchDateTime);

  public List<QueryResultRow> getEntriesOnOrAfterCreationDate(DateTime searchDateTime);

  public static class Factory {
    public static ToDoEntryByTypeList newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ToDoEntryByTypeList.class);
    }
  }
}
