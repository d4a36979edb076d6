package com.norritec.base.domain.gdpr;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Next status, condition and default flag are left null or false, so this algorithm never picks
 * the transition.
 */
public class ObjectErasureSchedulePurge_Impl extends ObjectErasureSchedulePurge_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot
{

	private static final Logger logger = LoggerFactory.getLogger(ObjectErasureSchedulePurge_Impl.class);

	private BusinessObjectInstanceKey boRequest;

	/**
	 * Returns the next status for the object being processed.
	 */
	@Override
	public BusinessObjectStatusCode getNextStatus()
	{

		return null;
	}

	/**
	 * Returns the status transition condition when the action leads to multiple next status.
	 */
	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition()
	{

		return null;
	}

	/**
	 * Returns whether the framework should use the default value for the next status in case there are more than one
	 * status associated with the action.
	 */
	@Override
	public boolean getUseDefaultNextStatus()
	{

		return false;
	}

	/**
	 * @param - boRequest. The key of the business object instance being processed.
	 */
	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest)
	{
		this.boRequest = boRequest;

	}

	/**
	 * Deletes the rows of the referenced entity from every table of its maintenance object, skipping key tables.
	 */
	@Override
	public void invoke()
	{
		// boRequest must have been set through setBusinessObjectKey; it is not checked for null
		// here.
		ObjectErasureSchedule entity = boRequest.getEntity(ObjectErasureSchedule.class);
		MaintenanceObject mo = entity.getMaintenanceObject();
		Table primaryTable = mo.fetchPrimaryTable().fetchIdTable();
		// Key values in key order. deleteRows binds them by position to the constraint fields, so
		// both orders must match.
		List<String> pkVals = entity.getReferencedEntityId().getOrderedPKFieldStringValues();
		Iterator<MaintenanceObjectTable> moTablesIter;
		List<String> debugStatementList = new ArrayList<>();
		List<Integer> debugStatementRows = new ArrayList<>();
		for (moTablesIter = mo.getTables().iterator(); moTablesIter.hasNext();)
		{
			MaintenanceObjectTable maintObjTable = moTablesIter.next();
			Table moTable = maintObjTable.fetchIdTable();
			String tableName = moTable.getId().getTrimmedValue();
			// Tables whose names end in "_K" are left untouched.
			if (tableName.endsWith("_K"))
			{
				continue;
			}
			Constraint constraint;
			// The primary table is matched through its own primary key constraint. Every other
			// table uses the constraint recorded on its maintenance object table.
			if (moTable.equals(primaryTable))
			{
				constraint = primaryTable.fetchPrimeKeyConstraint();
			}
			else
			{
				constraint = maintObjTable.fetchConstraint();
			}
			deleteRows(tableName, pkVals, constraint, debugStatementList, debugStatementRows);
		}
		// The two lists are parallel, one entry per executed statement. They are only written to
		// the log at debug level.
		StringBuilder debugBuilder = new StringBuilder("Executed SQL Statements : \n");
		if (logger.isDebugEnabled())
		{
			for (int i = 0; i < debugStatementList.size(); i++)
			{
				debugBuilder.append("   ");
				debugBuilder.append(debugStatementList.get(i));
				debugBuilder.append(": rowsDeleted ");
				debugBuilder.append(debugStatementRows.get(i));
				debugBuilder.append("\n");
			}
			logger.debug(debugBuilder.toString());
		}
	}

	/**
	 * Builds and executes an SQL statement to delete table rows
	 * 
	 * @param tableName
	 * @param pkVals
	 * @param parentConstraint
	 */
	private void deleteRows(String tableName, List<String> pkVals, Constraint parentConstraint,
			List<String> statementList, List<Integer> statementRows)
	{
		ConstraintFields constr = parentConstraint.getFields();
		Iterator<ConstraintField> iter = constr.iterator();
		String sqlStatement = "delete from " + tableName + " mo where ";
		// The first constraint field is always used, so a constraint with no fields makes
		// iter.next() throw NoSuchElementException.
		sqlStatement = sqlStatement + " mo." + iter.next().fetchField().getId().getTrimmedValue() + " = :pkVal1 ";
		// Stops at whichever runs out first. For example, fields A, B, C with two key values give
		// "mo.A = :pkVal1 and mo.B = :pkVal2".
		for (int i = 2; iter.hasNext() && i <= pkVals.size(); i++)
		{
			sqlStatement = sqlStatement + " and mo." + iter.next().fetchField().getId().getTrimmedValue() + " = :pkVal"
					+ i;
		}
		FrameworkPreparedStatement statement = (FrameworkPreparedStatement) this.createPreparedStatement(sqlStatement,
				this.getClass().getSimpleName());
		// A fresh iterator walks the fields in the same order as the WHERE clause, so pkValN binds
		// the N-th key value.
		iter = constr.iterator();
		for (int i = 1; iter.hasNext() && i <= pkVals.size(); i++)
		{
			statement.bindString("pkVal" + i, pkVals.get(i - 1), iter.next().fetchField().getId().getTrimmedValue());
		}
		// The row count is only recorded; zero rows deleted is not treated as an error.
		int rows = statement.executeUpdate();
		statementList.add(sqlStatement);
		statementRows.add(rows);
	}

}
