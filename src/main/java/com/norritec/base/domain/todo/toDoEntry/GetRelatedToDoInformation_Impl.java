package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.TableClassificationLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.List;

public class GetRelatedToDoInformation_Impl extends GenericBusinessComponent implements GetRelatedToDoInformation {

	private final static Logger logger = LoggerFactory
			.getLogger(GetRelatedToDoInformation.class);

	static private final int TO_DO_SIZE_WARN = 1000;

	/**
	 * Get count of related to dos
	 * 
	 * @param tde
	 * @return count of related to dos
	 */
	@Override
	public int getRelatedToDosCount(ToDoEntry tde) {
		// A missing entry records an error and returns 0 instead of throwing, so callers must
		// check errors to tell this apart from having no related to-dos.
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return 0;
		}
		String extraHQL = "  and tde.toDoEntryStatus in ('O', 'W')"; //$NON-NLS-1$
		Query<QueryResultRow> qryCount = createToDoIdBoundQuery(tde, extraHQL);
		// listSize is narrowed to int, so a count above Integer.MAX_VALUE would wrap.
		return (int) qryCount.listSize();
	}

	/**
	 * Get count of open related to dos
	 * 
	 * @param tde
	 * @param usr
	 * @deprecated the user is ignored
	 * @see GetRelatedToDoInformation#getOpenRelatedToDosCount(ToDoEntry)
	 * @return count of open related to dos
	 */
	@Override
	@Deprecated
	public int getOpenRelatedToDosCount(ToDoEntry tde, User usr) {
		return getOpenRelatedToDosCount(tde);
	}

	@Override
	public int getOpenRelatedToDosCount(ToDoEntry tde) {
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return 0;
		}
		String extraHQL = " and tde.toDoEntryStatus in ('O')"; //$NON-NLS-1$
		Query<QueryResultRow> qryCount = createToDoIdBoundQuery(tde, extraHQL);
		return (int) qryCount.listSize();
	}

	@Override
	public int getRelatedToDosAssignedToUserCount(ToDoEntry tde, User usr) {
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return 0;
		}
		// A null user returns 0 without recording an error.
		if (usr == null) {
			return 0;
		}
		String extraHQL = " and tde.toDoEntryStatus in ('W') and tde.assignedToUserId = :assignedUserId"; //$NON-NLS-1$
		Query<QueryResultRow> qryCount = createToDoIdBoundQuery(tde, extraHQL);
		qryCount.bindId("assignedUserId", usr.getId()); //$NON-NLS-1$
		return (int) qryCount.listSize();
	}

	@Override
	public int getRelatedToDosAssignedToOtherUserCount(ToDoEntry tde, User usr) {
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return 0;
		}
		if (usr == null) {
			return 0;
		}
		// The less-than or greater-than test leaves out rows assigned to usr. Rows with no
		// assigned user satisfy neither comparison under SQL null rules, so they are not counted
		// either.
		String extraHQL = " and tde.toDoEntryStatus in ('W') and (tde.assignedToUserId < :assignedUserId or  tde.assignedToUserId > :assignedUserId )";
		Query<QueryResultRow> qryCount = createToDoIdBoundQuery(tde, extraHQL);
		qryCount.bindId("assignedUserId", usr.getId()); //$NON-NLS-1$
		return (int) qryCount.listSize();
	}

	@Override
	public String getRelatedToDosInformation(ToDoEntry tde, User usr) {
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return ""; //$NON-NLS-1$
		}
		return formatRelatedToDosInformation(tde, usr);
	}

	@Override
	public List<ToDoEntry_Id> getRelatedToDoList(ToDoEntry tde, User usr) {
		if (tde == null) {
			addError(StandardMessages
					.fieldMissing("TD_ENTRY_ID"));
			return Collections.emptyList();
		}
		String extraHQL;
		// With a user, the list holds status 'O' entries plus status 'W' entries assigned to that
		// user. Without one, it holds only 'O' entries.
		if (usr != null) {
			extraHQL = "and  (  (tde.toDoEntryStatus in ('W') and tde.assignedToUserId = :assignedUserId) or (tde.toDoEntryStatus in ('O')) )"; //$NON-NLS-1$
		} else {
			extraHQL = " and  tde.toDoEntryStatus in ('O')"; //$NON-NLS-1$
		}

		Query<QueryResultRow> qryCount = createToDoIdBoundQuery(tde, extraHQL);
		if (usr != null) {
			qryCount.bindId("assignedUserId", usr.getId()); //$NON-NLS-1$
		}
		List<ToDoEntry_Id> result = qryCount.list("id", ToDoEntry_Id.class); //$NON-NLS-1$
		// Above 1000 entries only a warning is logged, and the full list is still returned.
		if(result.size() > TO_DO_SIZE_WARN){
			logger.warn("There are " + result.size() +  " related To Dos to "+  tde + ". This implies a design flaw in how the ToDo's characteristics are configured, and may have performance ramifications." );
		}
		return result;

	}
	
	/**
	 * Formats string with open and assigned to count
	 * 
	 * @param toDo
	 * @param user
	 * @return formatted string
	 */
	private String formatRelatedToDosInformation(ToDoEntry toDo, User user) {
		int relatedToDoCount = getRelatedToDosCount(toDo);
		// Zero related to-dos with status 'O' or 'W' give an empty string, and no label lookups or
		// further count queries run.
		if (relatedToDoCount == 0) {
			return "";  //$NON-NLS-1$
		}
		StringBuilder buffer = new StringBuilder();
		appendRelatedToDoCount(relatedToDoCount, buffer);

		if (user == null) {
			buffer.append("."); //$NON-NLS-1$
			return buffer.toString();
		}
		// Example with 5 related, 2 open, 1 assigned to this user and 2 to others: "5
		// <REL_TD_EXIST_LBL> - 2 <OPEN_LBL>, 1 <ASSIGN_TO_YOU_LBL>, 2 <ASSIGN_TO_OTHERS_LBL>". If
		// all three counts are zero, the text ends with " - ".
		buffer.append(" - ");

		// The flag turns true once any part is written, so every later part gets a leading ", "
		// and the first part never does.
		boolean needToPrependComma = appendOpenToDoCount(toDo, buffer);
		needToPrependComma = appendAssignedToUserCount(toDo, user, buffer,
				needToPrependComma);
		appendAssignedToOtherUserCount(toDo, user, buffer,
				needToPrependComma);
		return buffer.toString();
	}

	/**
	 * Appends related todos count
	 * 
	 * @param relatedToDoCount
	 * @param buffer
	 */
	private void appendRelatedToDoCount(int relatedToDoCount,
			StringBuilder buffer) {
		buffer.append(Integer.toString(relatedToDoCount).trim());
		buffer.append(" ");
		String relLabel = FieldLabelRepository.getFieldLabel("REL_TD_EXIST_LBL"); //$NON-NLS-1$
		buffer.append(relLabel.trim());
	}

	/**
	 * Appends assigned to other todos count
	 * 
	 * @param toDo
	 * @param user
	 * @param buffer
	 * @param needToPrependComma
	 */
	private void appendAssignedToOtherUserCount(ToDoEntry toDo,
			User user, StringBuilder buffer,
			boolean needToPrependComma) {
		int assignedToOtherUsersCount = getRelatedToDosAssignedToOtherUserCount(
				toDo, user);
		if (assignedToOtherUsersCount > 0) {
			if (needToPrependComma) {
				buffer.append(", ");
			}
			buffer.append(Integer.toString(assignedToOtherUsersCount).trim());
			buffer.append(" ");
			String assgnToOthersLabel = FieldLabelRepository
					.getFieldLabel("ASSIGN_TO_OTHERS_LBL");  //$NON-NLS-1$
			buffer.append(assgnToOthersLabel.trim());
		}
	}

	/**
	 * Appends assigned to currently logged in user todos count
	 * 
	 * @param toDo
	 * @param user
	 * @param buffer
	 * @param needToPrependComma
	 * @return whether a comma is needed before the next part
	 */
	private boolean appendAssignedToUserCount(ToDoEntry toDo,
			User user, StringBuilder buffer,
			boolean needToPrependComma) {
		int assignedToUserCount = getRelatedToDosAssignedToUserCount(toDo, user);
		if (assignedToUserCount > 0) {
			if (needToPrependComma) {
				buffer.append(", ");
			}
			buffer.append(Integer.toString(assignedToUserCount).trim());
			buffer.append(" ");
			String assgnToYouLabel = FieldLabelRepository
					.getFieldLabel("ASSIGN_TO_YOU_LBL"); //$NON-NLS-1$
			buffer.append(assgnToYouLabel.trim());
		}
		return needToPrependComma || assignedToUserCount > 0;
	}

	/**
	 * Appends open todos count
	 * 
	 * @param toDo
	 * @param buffer
	 * @return whether anything was appended
	 */
	private boolean appendOpenToDoCount(ToDoEntry toDo,
			 StringBuilder buffer) {
		int openRelatedToDoCount = getOpenRelatedToDosCount(toDo);
		if (openRelatedToDoCount > 0) {
			buffer.append(Integer.toString(openRelatedToDoCount).trim());
			buffer.append(" ");
			String openlLabel = FieldLabelRepository.getFieldLabel("OPEN_LBL"); //$NON-NLS-1$
			buffer.append(openlLabel.trim());
		}
		return openRelatedToDoCount > 0;
	}

	/**
	 * Creates query for related ToDos
	 * @param tde
	 * @param extraHQLConditions
	 * @return the bound query
	 */
	private Query<QueryResultRow> createToDoIdBoundQuery(ToDoEntry tde, String extraHQLConditions){
		// A related to-do is any other entry that has a characteristic with the same type and
		// search value as tde. That type must be an 'FKV' type whose foreign key reference points
		// at a table classified as master or transaction.
		StringBuilder builder = new StringBuilder();
		builder.append("from ToDoEntry tde "); //$NON-NLS-1$

		builder.append("where tde.id in"); //$NON-NLS-1$
		builder.append(" ("); //$NON-NLS-1$
		builder.append("  select tdc2.id.toDo.id "); //$NON-NLS-1$
		builder.append("   from "); //$NON-NLS-1$
		builder.append("      ToDoEntryCharacteristic tdc1, ToDoEntryCharacteristic tdc2, CharacteristicType ct"); //$NON-NLS-1$
		builder.append("             , ForeignKeyReference fkRef "); //$NON-NLS-1$
		builder.append("   where ");					
		builder.append("      tdc1.id.toDo.id  = :tdEntry and "); //$NON-NLS-1$
		builder.append("      tdc1.id.characteristicType = ct.id and "); //$NON-NLS-1$
		// 1st Sub query filter key condition
		builder.append("      tdc1.id.characteristicType = tdc2.id.characteristicType  and "); //$NON-NLS-1$
		builder.append("      tdc1.searchCharacteristicValue =  tdc2.searchCharacteristicValue and "); //$NON-NLS-1$


		// 2nd Constraint specifying char type of FK References
		builder.append("      ct.characteristicType = 'FKV' and "); //$NON-NLS-1$
		builder.append("      ct.foreignKeyReferenceId = fkRef.id ");  //$NON-NLS-1$
		builder.append("          and ("); //$NON-NLS-1$
		builder.append("            fkRef.table.tableClassification = :master or ");  //$NON-NLS-1$
		builder.append("            fkRef.table.tableClassification = :transaction ");  //$NON-NLS-1$
		builder.append("      )"); //$NON-NLS-1$
		// Where clause not containing the current todo.
		builder.append(" ) "); //$NON-NLS-1$
		// tde always matches its own characteristics in the subquery, so it is excluded here.
		builder.append(" and tde.id <> :tdEntry  "); //$NON-NLS-1$

		// Caller conditions are appended as they are, right after the tdEntry test. Each must
		// begin with "and" and may use only parameters the caller binds afterwards, such as
		// :assignedUserId.
		builder.append(extraHQLConditions);

		String hql = builder.toString();
		Query<QueryResultRow> qryCount = createQuery(hql, this.getClass().getSimpleName());
		qryCount.bindId("tdEntry", tde.getId()); //$NON-NLS-1$
		qryCount.bindLookup("master", TableClassificationLookup.constants.MASTER_TABLE); //$NON-NLS-1$
		qryCount.bindLookup("transaction", TableClassificationLookup.constants.TRANSACTION_TABLE); //$NON-NLS-1$
		qryCount.addResult("id", "tde.id"); //$NON-NLS-1$ //$NON-NLS-2$
		qryCount.addResult("tde", "tde"); //$NON-NLS-1$ //$NON-NLS-2$
		// Ordering by id keeps the list from getRelatedToDoList ascending by to-do id.
		qryCount.orderBy("id"); //$NON-NLS-1$
		return qryCount;
	}
}
