/*
 * Backs the current To Do page. read turns the To Do ID in the page header into a data element
 * holding the To Do's IDs, info, message text, related To Do text, usage type, the Complete and
 * Complete All protection switches, and switches that mark comments and log entries. change acts
 * on the switches sent back: with NEXT_SW it runs the installation's next To Do assignment
 * algorithms and puts the chosen ID in the result header, and then it completes the To Do, or the
 * To Do and its related To Dos. getOverrideAccessMode maps the same three switches to access
 * modes.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.installation.InstallationAlgorithm;
import com.norritec.base.domain.common.installation.InstallationNextToDoAssignmentAlgorithmSpot;
import com.norritec.base.domain.security.user.User;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.List;

public class CurrentToDoEntryMaintenance extends CurrentToDoEntryMaintenance_Gen {

  @Override
  public AccessModeLookup getOverrideAccessMode(DataElement rootElement) {

    // The switches are checked in the order Complete, Next, Complete All, and the first true one
    // decides, so COMPLETE_SW and NEXT_SW both true give COMPLETE.
    if (rootElement.getBool(STRUCTURE.COMPLETE_SW).isTrue()) {
      return AccessModeLookup.constants.COMPLETE;
    }

    if (rootElement.getBool(STRUCTURE.NEXT_SW).isTrue()) {
      return AccessModeLookup.constants.GET_NEXT_TO_DO_ASSIGNED_TO_YOU;
    }
    
    if (rootElement.getBool(STRUCTURE.COMPLETE_ALL_SW).isTrue()) {
      return AccessModeLookup.constants.COMPLETE_ALL;
    }

    return null;
  }

  /** 
   * When Service is called in online mode, read current To Do Entry summary information
   * passed in the PageHeader.
   * @summary read() for Current To Do - Read information about current To Do.
   */
  @Override
  protected DataElement read(PageHeader header)
      throws ApplicationError {
    // PageHeader is key for this service
    DataElement root = new DataElement();   

    ToDoEntry_Id toDoEntryId = new ToDoEntry_Id(header.get(STRUCTURE.HEADER.TD_ENTRY_ID));
    ToDoEntry toDoEntry = toDoEntryId.getEntity();

    // An ID with no matching entity yields an empty root, not an error.
    if (toDoEntry == null) {
      return root;
    }
   
    User user = null;
    // Only online connections get a context user; otherwise user stays null, USER_ID is left out,
    // and the null user is passed to the related To Do and permission checks.
    if (isOnlineConnection()) {
      user = getActiveContextUser();
    }

    root.put(STRUCTURE.TD_ENTRY_ID, toDoEntry.getId().getIdValue());
    if (user != null) {
      root.put(STRUCTURE.USER_ID, user.getId().getIdValue());
    }
    root.put(STRUCTURE.TD_ENTRY_INFO, toDoEntry.getInfo());
    root.put(STRUCTURE.FULL_MSG, getMessageInfo(toDoEntry));
    // One GetRelatedToDoInformation instance feeds both the related To Do text and the Complete
    // All check below.
    GetRelatedToDoInformation relatedToDoInfo = GetRelatedToDoInformation.Factory.newInstance();
    root.put(STRUCTURE.RELATED_TODO_INFO, getRelatedToDoInfo(toDoEntry, user, relatedToDoInfo)); 
    root.put(STRUCTURE.TD_USAGE_TYPE_FLG, toDoEntry.getToDoType().getToDoTypeUsage()); 
    // Use flags to control visibility for complete buttons.
    root.put(STRUCTURE.F1_PROT_COMPLETE_SW, Bool.valueOf( !isCompleteAllowed(toDoEntry, user) ) );
    // Each protection switch is the negation of the permission, so true means the button is
    // protected; for example, a To Do with no related To Dos gets F1_PROT_COMPLETE_ALL_SW true.
    root.put(STRUCTURE.F1_PROT_COMPLETE_ALL_SW, Bool.valueOf( !isCompleteAllAllowed(toDoEntry, user, relatedToDoInfo) ) );

    // Set flag to only show associated data if given.
    if (notBlank(toDoEntry.getComments())) {
      root.put(STRUCTURE.COMMENTS_SW, Bool.TRUE);
    }

    // Check for manual log entries
    long nbrLogEntries = toDoEntry.getNumberOfLogEntries();
    // A count of zero leaves MANUAL_LOG_SW out of the element, just as blank comments leave
    // COMMENTS_SW out.
    if (nbrLogEntries > 0) {
      root.put(STRUCTURE.MANUAL_LOG_SW, Bool.TRUE);
    }
    
    return root;
  }

  // To use Complete All, there have to be related To Do(s) either assigned to this user or open.
  private boolean isCompleteAllAllowed(ToDoEntry toDoEntry, 
      User user, GetRelatedToDoInformation relatedToDoInfo) {
    return hasRelatedToDosAssignedToUserOrOpenToDos(toDoEntry, user, relatedToDoInfo);
  }

  private boolean isCompleteAllowed(ToDoEntry toDoEntry, User user) {
    // An open To Do may be completed by anyone; a To Do being worked on only by its assigned user;
    // any other status gives false.
    if (toDoEntry.getToDoEntryStatus().isOpen()) {
      return true;
    }

    if (toDoEntry.getToDoEntryStatus().isBeingWorkedOn()) {
      // equals is called on the assigned user, with the context user, which may be null, as its
      // argument.
      if (toDoEntry.fetchAssignedToUser().equals(user)) {
        return true;
      }
    }
    return false;
  }

  private String getRelatedToDoInfo(ToDoEntry toDoEntry, User activeContextUser,
      GetRelatedToDoInformation relatedToDoInfo) {

    return relatedToDoInfo.getRelatedToDosInformation(toDoEntry, activeContextUser);
  }

  // There has to be some related To Dos either assigned to this user or open to be used in Complete All.
  private boolean hasRelatedToDosAssignedToUserOrOpenToDos(ToDoEntry toDoEntry, User user,
      GetRelatedToDoInformation relatedToDoInfo) {
    // The open count is queried only when no related To Do is assigned to the user.
    if (relatedToDoInfo.getRelatedToDosAssignedToUserCount(toDoEntry, user) > 0) {
      return true;
    }

    if (relatedToDoInfo.getOpenRelatedToDosCount(toDoEntry) > 0) {
      return true;
    }
    return false;
  }

  // Message text followed by "(category, number)".
  private String getMessageInfo(ToDoEntry toDoEntry) {

    // Only the message number is trimmed; for example text "Run failed", category 90000 and number
    // "  123" give "Run failed (90000, 123)".
    String msgInfo = toDoEntry.getMessageText();
    msgInfo = msgInfo.concat(" (").concat(toDoEntry.getMessage().getId().getMessageCategory().getId().getIdValue().toString())
                     .concat(", ").concat(toDoEntry.getMessage().fetchIdMessageNumber().toString().trim())
                     .concat(")");
    
    return msgInfo;
  }

  @Override
  protected void change(DataElement elem) throws ApplicationError {
    
    // Get to the next To Do Entry before performing the requested action.
    if (elem.get(STRUCTURE.NEXT_SW).isTrue()) {
      // The next To Do's ID goes only into the result header; the ID completed below is still read
      // from elem.
      getNextToDo();
    }

    String toDoEntryIdString = elem.get(STRUCTURE.TD_ENTRY_ID);
    ToDoEntry_Id toDoEntryId = new ToDoEntry_Id(toDoEntryIdString);

    // Both completion switches may act in one call: Complete runs first, then Complete All skips
    // entries already completed.
    if (elem.get(STRUCTURE.COMPLETE_SW).isTrue()) {
      completeToDo(toDoEntryId);
    }

    if (elem.get(STRUCTURE.COMPLETE_ALL_SW).isTrue()) {
      completeToDoAndRelatedToDos(toDoEntryId);
    }
  }

  private void completeToDo(ToDoEntry_Id toDoEntryId) {

    // Unlike the Complete All path, this completes without checking status or permission.
    ToDoEntry toDoEntry = toDoEntryId.getEntity();
    toDoEntry.complete();
  }

  private void completeToDoAndRelatedToDos(ToDoEntry_Id toDoEntryId) {

    ToDoEntry toDoEntry = toDoEntryId.getEntity();

    User user = getActiveContextUser();
    // The main To Do needs the same permission as the Complete button, while related To Dos below
    // are completed whenever they are not yet completed.
    if (!toDoEntry.getToDoEntryStatus().isCompleted() && isCompleteAllowed(toDoEntry, user)) {
      toDoEntry.complete();
    }

    // get list of related to dos and complete them
    GetRelatedToDoInformation relatedToDos = GetRelatedToDoInformation.Factory.newInstance();
    List<ToDoEntry_Id> toDoList = relatedToDos.getRelatedToDoList(toDoEntry, user);

    Iterator<ToDoEntry_Id> iter = toDoList.iterator();
    while (iter.hasNext()) {
      ToDoEntry_Id relatedToDoEntryId = iter.next();
      toDoEntry = relatedToDoEntryId.getEntity();
      if (!toDoEntry.getToDoEntryStatus().isCompleted()) {
        toDoEntry.complete();
      }
    }
  }

  // Runs the next To Do assignment algorithms until one returns a To Do.
  private void getNextToDo() {
    List<InstallationAlgorithm> algorithms = getNextToDoAssignmentAlgorithms();
    // With no algorithms the loop does not run, so the no-new-To-Do error is added after this one.
    if (algorithms.isEmpty()) {
      addError(MessageRepository.nextToDoAssignmentAlgorithmMissing());
    }
    
    for (InstallationAlgorithm algorithm : algorithms) {
      ToDoEntry toDo = executeAlgorithm(algorithm);
      if (toDo != null) {
        // The first algorithm that returns a To Do wins; later algorithms are not run and no error
        // is added.
        getResultHeader().put(STRUCTURE.HEADER.TD_ENTRY_ID, toDo.getId().getIdValue());
        return;
      }
    }
    
    addError(MessageRepository.noNewToDoForAssignmentFound());
  }

  private ToDoEntry executeAlgorithm(InstallationAlgorithm algorithm) {
    // Each algorithm's component comes from the cache by algorithm ID, gets the active user, is
    // invoked, and hands back its To Do, which may be null.
    InstallationNextToDoAssignmentAlgorithmSpot alg = 
        AlgorithmComponentCache.getAlgorithmComponent(algorithm.getAlgorithmId(),
            InstallationNextToDoAssignmentAlgorithmSpot.class);
    alg.setUser(getActiveContextUser());
    alg.invoke();
    
    return alg.getToDoEntry();
    
  }

  private List<InstallationAlgorithm> getNextToDoAssignmentAlgorithms() {
    // Algorithms run in the order the installation returns them for the NEXT_TO_DO_ASSIGNMENT
    // entity type.
    return InstallationHelper.getInstallation()
        .getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.NEXT_TO_DO_ASSIGNMENT);
  }


}
