/*
 * Both update overloads delegate post-processing to the entry's to-do type and then recompute
 * priority. When any history entry's log type overrides priority, recalculation is skipped.
 * Otherwise a changed priority is written through the DTO and a calculated-priority log entry is
 * appended.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;

import java.util.Iterator;

public class ToDoUpdater_Impl extends GenericBusinessComponent implements
		ToDoUpdater {

	public void update(ToDoEntry thisToDoEntry, ToDoEntry_DTO oldDTO) {
		thisToDoEntry.getToDoType().performToDoPostProcessing(thisToDoEntry,
				oldDTO);
		updatePriority(thisToDoEntry);
	}

	/**
	 * Passes the entry's current DTO as the old state, so post-processing sees no earlier
	 * snapshot.
	 */
	public void update(ToDoEntry thisToDoEntry) {
		thisToDoEntry.getToDoType().performToDoPostProcessing(thisToDoEntry,
				thisToDoEntry.getDTO());
		updatePriority(thisToDoEntry);
	}

	public void updatePriority(ToDoEntry toDoEntry) {

		// leave the priority alone once a log entry's type overrides it
		Iterator<ToDoEntryTransactionHistory> iter = toDoEntry
				.getTransactionHistories().iterator();
		// Returns at the first overriding log type; an empty history falls through to
		// recalculation.
		while (iter.hasNext()) {
			ToDoEntryTransactionHistory each = iter.next();

			if (each.getLogType().isOverridePriority()) {
				return;
			}
		}

		TodoPriorityFlagLookup priority = toDoEntry.getToDoType()
				.calculateToDoPriority(toDoEntry);
		TodoPriorityFlagLookup oldPriority = toDoEntry.getToDoPriority();
		// A null calculated priority, or one equal to the stored priority, leaves the entry
		// untouched and adds no log entry, so repeated calls do not pile up history.
		if (notNull(priority) && !priority.equals(oldPriority)) {
			ToDoEntry_DTO entryDto = toDoEntry.getDTO();
			entryDto.setToDoPriority(priority);
			toDoEntry.setDTO(entryDto);
			addNewLogEntryForPriorityChange(toDoEntry, oldPriority, priority);

		}
	}

	private void addNewLogEntryForPriorityChange(ToDoEntry toDoEntry,
			TodoPriorityFlagLookup oldPriority,
			TodoPriorityFlagLookup updatedPriority) {

		String longDescription = MessageRepository
				.changePriorityLogDescription(oldPriority, updatedPriority)
				.getMessageText();

		ToDoEntryTransactionHistory_DTO transHistoryDTO = (ToDoEntryTransactionHistory_DTO) createDTO(ToDoEntryTransactionHistory.class);
		transHistoryDTO.setLogType(LogTypeLookup.constants.CALCULATED_PRIORITY);
		transHistoryDTO.setUserId(getActiveContextUser().getId());
		transHistoryDTO.setLongDescription(longDescription);
		transHistoryDTO.setAssignedToUserId(toDoEntry.getAssignedToUserId());
		ToDoEntryTransactionHistories transactionHistories = toDoEntry
				.getTransactionHistories();
		// The log entry records the acting user and the current assignee, and is stored under the
		// entry's next log sequence.
		transactionHistories.add(transHistoryDTO,
				toDoEntry.getNextLogEntrySequence());
	}
}
