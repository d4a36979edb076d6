/*
 * Implements the entity check by reading the maintenance object's primary table and that table's
 * primary key fields. It builds a SELECT of those fields and filters on each key value that is not
 * blank. Values are set through the setters; process then runs the query, keeps the distinct
 * trimmed key lists, and records whether any row matched for isDoesEntityExist.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CheckEntityForDeploymentItem_Impl extends GenericBusinessComponent
		implements CheckEntityForDeploymentItem {

	private MaintenanceObject_Id moId;
	private String pkValue1;
	private String pkValue2;
	private String pkValue3;
	private String pkValue4;
	private String pkValue5;
	private Bool fetchOnlyCount;

	/**
	 * Set only by process. It is false until process has run, and false again after a run that
	 * found nothing.
	 */
	private boolean doesEntityExist;

	@Override
	public void setMoId(MaintenanceObject_Id moId) {
		this.moId = moId;

	}

	@Override
	public void setPkValue1(String pkValue1) {
		this.pkValue1 = pkValue1;
	}

	@Override
	public void setPkValue2(String pkValue2) {
		this.pkValue2 = pkValue2;
	}

	@Override
	public void setPkValue3(String pkValue3) {
		this.pkValue3 = pkValue3;
	}

	@Override
	public void setPkValue4(String pkValue4) {
		this.pkValue4 = pkValue4;
	}

	@Override
	public void setPkValue5(String pkValue5) {
		this.pkValue5 = pkValue5;
	}

	@Override
	public void setFetchOnlyCount(Bool fetchOnlyCount) {
		this.fetchOnlyCount = fetchOnlyCount;
	}

	@Override
	public boolean isDoesEntityExist() {
		return doesEntityExist;
	}

	@Override
	public Set<List<String>> process() {
		Set<List<String>> keysDetermined = getPartialKey();
		// A null set, returned when no maintenance object is set, also counts as non-existence.
		doesEntityExist = keysDetermined != null && keysDetermined.size() > 0;
		return keysDetermined;
	}

	/**
	* Fetches the prime keys of the primary table rows that match the given key values.
	**/
	private Set<List<String>> getPartialKey() {
		// get the entity

		if (isNull(moId)) {
			return null;
		}

		MaintenanceObject maintObj = moId.getEntity();

		MaintenanceObjectTable primaryTable = maintObj.fetchPrimaryTable();

		Table table = primaryTable.getId().getTableId().getEntity();

		ConstraintFields pkConstraintFields = table.fetchPrimeKeyConstraint().getFields();

		Set<List<String>> keysDetermined = new HashSet<List<String>>();

		// Number of primary key fields read. It bounds the columns read back from each result row,
		// and pkVals keeps the field names by position.
		int noOfPK = 0;

		StringBuilder buildPkString = new StringBuilder();

		String pkVals[] = new String[5];

		Iterator<?> iter = pkConstraintFields.iterator();

		while (iter.hasNext()) {
			ConstraintField field = (ConstraintField) iter.next();
			String fieldName = field.getFieldId().getTrimmedValue();
			buildPkString.append(fieldName);
			// The separator goes only between fields, so key fields A and B give the select list
			// "A , B".
			if (iter.hasNext()) {
				buildPkString.append(" , ");
			}

			pkVals[noOfPK] = fieldName;
			noOfPK++;
		}

		// A table with no primary key fields gives an empty select list; the query is then skipped
		// and an empty set comes back.
		if (!StringUtilities.isBlankOrNull(buildPkString.toString())) {
			// Building the SQL
			StringBuilder sqlToFetchEntities = new StringBuilder();

			sqlToFetchEntities.append("SELECT ").append(buildPkString.toString()).append(" FROM ");

			sqlToFetchEntities.append(primaryTable.getId().getTableId().getIdValue().trim());

			// Each non-blank value filters the key field at its own position. Example: with fields
			// COL_A and COL_B on table T, pkValue1 blank and pkValue2 X, the SQL becomes SELECT
			// COL_A , COL_B FROM T WHERE COL_B = :pkValue2. With all five values blank there is no
			// WHERE, and every row is returned.
			if (!StringUtilities.isBlankOrNull(pkValue1)) {
				sqlToFetchEntities.append(" WHERE ");
				sqlToFetchEntities.append(pkVals[0]).append(" = :pkValue1");
			}

			if (!StringUtilities.isBlankOrNull(pkValue2)) {
				// The first condition added opens the WHERE clause and later ones are joined with
				// AND, whichever value happens to come first.
				sqlToFetchEntities.append(sqlToFetchEntities.indexOf(" WHERE ") < 0 ? " WHERE " : " AND ");
				sqlToFetchEntities.append(pkVals[1]).append(" = :pkValue2");
			}
			if (!StringUtilities.isBlankOrNull(pkValue3)) {
				sqlToFetchEntities.append(sqlToFetchEntities.indexOf(" WHERE ") < 0 ? " WHERE " : " AND ");
				sqlToFetchEntities.append(pkVals[2]).append(" = :pkValue3");
			}
			if (!StringUtilities.isBlankOrNull(pkValue4)) {
				sqlToFetchEntities.append(sqlToFetchEntities.indexOf(" WHERE ") < 0 ? " WHERE " : " AND ");
				sqlToFetchEntities.append(pkVals[3]).append(" = :pkValue4");
			}
			if (!StringUtilities.isBlankOrNull(pkValue5)) {
				sqlToFetchEntities.append(sqlToFetchEntities.indexOf(" WHERE ") < 0 ? " WHERE " : " AND ");
				sqlToFetchEntities.append(pkVals[4]).append(" = :pkValue5");
			}

			PreparedStatement statement = createPreparedStatement(sqlToFetchEntities.toString(), "fetch entities");
			String[] filterValues = { pkValue1, pkValue2, pkValue3, pkValue4, pkValue5 };
			// Binding repeats the blank checks used when building the SQL, so exactly the
			// parameters named in the statement are bound.
			for (int filterIndex = 0; filterIndex < filterValues.length; filterIndex++) {
				if (!StringUtilities.isBlankOrNull(filterValues[filterIndex])) {
					statement.bindString("pkValue" + (filterIndex + 1), filterValues[filterIndex], pkVals[filterIndex]);
				}
			}
			for (SQLResultRow enitityRow : statement.list()) {
				List<String> entityKeys = new ArrayList<String>();
				for (int columnIndex = 0; columnIndex < noOfPK; columnIndex++)
					entityKeys.add(enitityRow.getString(pkVals[columnIndex]).trim());

				// The HashSet drops duplicate key lists, compared element by element after
				// trimming.
				keysDetermined.add(entityKeys);
			}
		}
		return keysDetermined;
	}

}
