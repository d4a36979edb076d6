/*
 * Builds and caches SQL SELECT text that exports one table of a maintenance object together with
 * its list of ancestor tables. Ancestors are aliased from T{n} down to T1 in list order and the
 * table itself is T0, so the primary table's key columns are read through alias T{n}, where n is
 * the ancestor count. The WHERE part joins each ancestor to the next, either through the child's
 * constraint fields or through keys matched by sequence. A key range or a keyed IN list then
 * limits the rows, and both forms are ordered by the primary table's keys.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Table {

	/**
	 * Owning object; its table map and primary table name supply the keys that every clause joins,
	 * filters and sorts on.
	 */
	private MaintenanceObject mo;
	private String tblName;
	private List<Field> fields = new ArrayList<Field>();
	private List<PrimaryKey> keys = new ArrayList<PrimaryKey>();
	/**
	 * Ancestor table names in list order; the first gets the highest alias, and the list size is
	 * also the alias used for primary-table key columns.
	 */
	private List<String> ancestors = new ArrayList<String>();
	/**
	 * Extra join text used when condForKey is set; each '#' plus this table's name in it is
	 * replaced by this table's alias in getWhere.
	 */
	private String condForKeyTxt;
	/**
	 * When true, getWhere joins this table to its parent by key sequence instead of looking up
	 * constraint fields.
	 */
	private boolean condForKey;
	/**
	 * Built on the first request and reused by every later call.
	 */
	private String selectBetweenClause;
	private String selectInClause;
	private String indexName;

	public Table(MaintenanceObject mo) {
		this.mo = mo;
	}

	public void setTblName(String tblName) {
		this.tblName = tblName;
	}

	public String getTblName() {
		return tblName;
	}

	public List<PrimaryKey> getpKeys() {
		return keys;
	}

	public List<Field> getFields() {
		return fields;
	}

	public MaintenanceObject getMo() {
		return mo;
	}

	public void setMo(MaintenanceObject mo) {
		this.mo = mo;
	}

	public List<String> getAncestors() {
		return ancestors;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexName() {
		return indexName;
	}

	public String getCondForKeyTxt() {
		return condForKeyTxt;
	}

	public void setCondForKeyTxt(String condForKeyTxt) {
		this.condForKeyTxt = condForKeyTxt;
	}

	public void setCondForKey(String string) {
		// Only the exact text CFK sets the flag; null or any other value clears it.
		this.condForKey = "CFK".equals(string);
	}

	private boolean isCondForKey() {
		return condForKey;
	}

	public String getSelectBetweenClause() {
		// Asks for no date restriction, but an already cached clause is returned as it is.
		return getSelectBetweenClause(null);
	}

	/**
	 * The argument matters only on the first call; once cached, the same text is returned whatever
	 * restriction is passed later.
	 */
	public String getSelectBetweenClause(RestrictByDate restrictBydate) {
		if (this.selectBetweenClause == null)
			this.selectBetweenClause = buildSelectBetweenClause(restrictBydate);
		return this.selectBetweenClause;

	}

	/*
	 * The "between" method is building a select statement of this form:
	 * SELECT FIELDLIST FROM ANC-TBLS TX, TBL TY WHERE TX.KEY = TY.KEY... AND
	 * TY.KEY BETWEEN ? AND ? ORDER BY ...
	 */
	private String buildSelectBetweenClause(RestrictByDate restrictByDate) {
		StringBuffer sb = new StringBuffer();
		// The no-argument field list always includes the index hint.
		sb.append(this.getSelectFields());
		sb.append(this.getFrom());
		// getWhere leaves a trailing AND, which the BETWEEN part completes.
		sb.append(this.getWhere());
		sb.append(this.getBetween(restrictByDate));
		sb.append(this.getOrderByParentsKeys());
		sb.append(this.getFetchSize());
		return sb.toString();
	}

	private StringBuffer getFetchSize() {
		StringBuffer sb = new StringBuffer();
		// Only the primary table's query is capped, which adds one more bind parameter after the
		// range values.
		if (this.getTblName().equals(this.mo.getPrimTblName()))
			sb.append(" FETCH FIRST ? ROWS ONLY");

		return sb;
	}

	private StringBuffer getBetween(RestrictByDate restrictByDate) {
		StringBuffer sb = new StringBuffer();
		// The range covers only the first primary-table key; with two ancestors this yields T2.KEY
		// BETWEEN ? AND ?.
		sb.append(this.getPrimaryKey1());
		sb.append(" BETWEEN ? AND ?");
		// With a date restriction the query takes four range parameters instead of two, and the
		// date field is also read from alias T{n}.
		if (null != restrictByDate) {
			sb.append(" AND T" + this.ancestors.size() + ".");
			sb.append(restrictByDate.getFieldName());
			sb.append(" BETWEEN ? AND ?");
		}
		return sb;
	}

	public String getSelectInClause() {
		// Defaults to no index hint, unlike the between form.
		return getSelectInClause(false);
	}

	/**
	 * As with the between clause, only the first call's flag shapes the cached text.
	 */
	public String getSelectInClause(boolean indexHintRequired) {
		if (null == this.selectInClause)
			this.selectInClause = buildSelectInClause(indexHintRequired);
		return selectInClause;
	}

	private String buildSelectInClause(boolean indexHintRequired) {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getSelectFields(indexHintRequired));
		sb.append(this.getFrom());
		sb.append(this.getWhere());
		sb.append(this.getIn());
		sb.append(this.getOrderByParentsKeys());
		return sb.toString();
	}

	private StringBuffer getIn() {
		StringBuffer sb = new StringBuffer();
		// Composite keys become a parenthesised row value, so each IN entry matches all key
		// columns at once.
		sb.append(this.getPrimaryKey1_5());
		sb.append(" IN (");
		List<PrimaryKey> primTabKeys = this.mo.getTableMap().get(this.mo.getPrimTblName()).getpKeys();
		int size = primTabKeys.size();
		// Form the filler for reuse
		StringBuffer filler = new StringBuffer();
		// For three keys the filler is (?, ?, ?); for one key it is a bare ?.
		if (size > 1) {
			filler.append("(");
			for (int i = 0; i < size; i++) {
				if (i < size - 1) {
					filler.append("?, ");
				} else {
					filler.append("?");
				}
			}
			filler.append(")");
		} else {
			filler.append("?");
		}
		// The list holds 240 / size entries: one key gives 240 markers, three keys give 80 tuples,
		// seven keys give 34 tuples and 238 markers. Callers must bind exactly that many values,
		// and the primary table must have at least one key.
		for (int i = 0; i < (240 / size); i++) {
			sb.append(filler);
			if (i < (240 / size) - 1) {
				sb.append(", ");
			}
		}

		sb.append(") ");
		return sb;

	}

	private StringBuffer getFrom() {
		StringBuffer sb = new StringBuffer();
		sb.append(" FROM ");
		// Aliases count down, so with ancestors [A, B] the text is FROM A T2, B T1, TBL T0.
		int idx = this.ancestors.size();
		for (String ancestor : this.ancestors) {
			sb.append(ancestor).append(" T").append(idx--).append(", ");
		}
		sb.append(this.getTblName()).append(" T").append(idx--);
		return sb;
	}

	private StringBuffer getWhere() {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE ");
		// Pairs each ancestor with the next one, or with this table for the last, giving parent
		// alias T(len - i) and child alias T(len - i - 1), which matches getFrom.
		String[] tables = this.ancestors.toArray(new String[0]);
		int len = tables.length;
		for (int i = 0; i < len; i++) {
			Table parent = this.mo.getTableMap().get(tables[i]);
			Table child = (i == len - 1) ? this : this.mo.getTableMap().get(tables[i + 1]);
			if (!child.isCondForKey()) {
				// get the Constraint Fields information for the child table
				ConstraintFields childConstFlds = null;
				// Loads the maintenance object entity by code to find the constraint recorded for
				// the child table; both names are trimmed before comparison.
				com.norritec.base.domain.common.maintenanceObject.MaintenanceObject maintObj = new MaintenanceObject_Id(
						child.getMo().getMoCd()).getEntity();
				for (MaintenanceObjectTable moTable : maintObj.getTables()) {
					if (moTable.fetchIdTable().getId().getTrimmedValue().equals(child.getTblName().trim())) {
						childConstFlds = moTable.fetchConstraint().getFields();
						break;
					}
				}
				// If no table matches, this pair adds no join condition.
				if (childConstFlds != null) {
					Iterator<ConstraintField> childConstIter = childConstFlds.iterator();
					while (childConstIter.hasNext()) {
						ConstraintField childConst = childConstIter.next();
						// Each constraint field links the parent's referenced field to the child's
						// field, for example T2.PARENT_FLD=T1.CHILD_FLD AND.
						sb.append(" T").append(len - i).append(".");
						sb.append(childConst.getReferencedConstraintField().getFieldId().getTrimmedValue());
						sb.append("=T").append(len - i - 1).append(".");
						sb.append(childConst.getFieldId().getTrimmedValue());
						sb.append(" AND ");
					}
				}
			} else {
				// Blank text adds nothing. The text must not be null when the flag is set.
				if (child.getCondForKeyTxt().trim().length() > 0) {
					sb.append(child.getCondForKeyTxt().replace("#" + child.getTblName(), "T" + (len - i - 1)));
					sb.append(" AND ");
				}
				// Loop through the parent alias and all its keys and construct
				// the link
				// based on child table fields linking to parent fields by
				// sequence
				for (PrimaryKey pKey1 : parent.getpKeys()) {
					for (PrimaryKey pKey2 : child.getpKeys()) {
						// Keys are paired by equal sequence number, not by name.
						if (pKey1.getSequence() == pKey2.getSequence()) {
							sb.append(" T").append(len - i).append(".");
							sb.append(pKey1.getFieldName());
							sb.append("=T").append(len - i - 1).append(".");
							sb.append(pKey2.getFieldName());
							sb.append(" AND ");
						}
					}
				}
			}
		}
		// Every condition ends with AND, so the result is valid only once the BETWEEN or IN part
		// follows; with no ancestors it is just WHERE.
		return sb;
	}

	private StringBuffer getSelectFields() {
		return getSelectFields(true);
	}

	private StringBuffer getSelectFields(boolean indexHintRequired) {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		if (indexHintRequired) {
			sb.append(getIndexHint());
		}
		// Marks where the column list begins, so the first field gets no leading comma.
		int start = sb.length();
		// Primary-table key names not already selected are appended from alias T{n}, so rows carry
		// the ordering keys; HashSet iteration decides their order.
		Set<String> additionalFields = new HashSet<String>();
		List<PrimaryKey> primTabKeys = this.mo.getTableMap().get(this.mo.getPrimTblName()).getpKeys();

		for (PrimaryKey key : primTabKeys) {
			additionalFields.add(key.getFieldName());
		}
		for (Field field : fields) {
			if (sb.length() > start) {
				sb.append(", ");
			}
			// Listed fields are always read from alias T0, through the field's own formatting.
			sb.append(field.getFormattedFld("T0."));
			additionalFields.remove(field.getFieldName());
		}
		for (String name : additionalFields) {
			sb.append(", ").append("T").append(ancestors.size()).append(".").append(name);
		}

		return sb;
	}

	private StringBuffer getOrderByParentsKeys() {
		StringBuffer sb = new StringBuffer();
		sb.append(" ORDER BY ");
		int start = sb.length();
		List<PrimaryKey> primTabKeys = this.mo.getTableMap().get(this.mo.getPrimTblName()).getpKeys();
		for (PrimaryKey key : primTabKeys) {
			if (sb.length() > start) {
				sb.append(", ");
			}
			// Sorting follows the primary table's key order, read through alias T{n}.
			sb.append("T").append(this.ancestors.size()).append(".").append(key.getFieldName());
		}
		return sb;
	}

	private StringBuffer getPrimaryKey1() {
		StringBuffer sb = new StringBuffer();
		List<PrimaryKey> primTabKeys = this.mo.getTableMap().get(this.mo.getPrimTblName()).getpKeys();
		return sb.append("T").append(ancestors.size()).append(".").append(primTabKeys.get(0).getFieldName());
	}

	private StringBuffer getPrimaryKey1_5() {
		StringBuffer sb = new StringBuffer();
		List<PrimaryKey> primTabKeys = this.mo.getTableMap().get(this.mo.getPrimTblName()).getpKeys();
		int size = primTabKeys.size();
		if (size > 1) {
			sb.append(" ( ");
		}
		int start = sb.length();
		for (PrimaryKey pKey : primTabKeys) {
			if (sb.length() > start) {
				sb.append(", ");
			}
			sb.append("T").append(this.ancestors.size()).append(".").append(pKey.getFieldName());
		}
		if (size > 1) {
			sb.append(" ) ");
		}
		return sb;
	}

	private String getIndexHint() {
		StringBuilder sb = new StringBuilder();
		// Optimizer hint asking for an index on T0 and, when a parent is joined, a nested-loop
		// join between T0 and its direct parent T1.
		sb.append("/*+ INDEX(T0)");
		if (!ancestors.isEmpty()) {
			sb.append(" USE_NL(T0 T1)");
		}
		sb.append(" */ ");
		return sb.toString();
	}
}
