/*
 * Concrete lookup for the statement-type field that reports a field size of its own and tests the
 * current value against the four shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StatementTypeLookup_Gen extends AbstractComponentLookup<StatementTypeLookup> {
	private static final int FIELD_SIZE = 2;

	@Override
	public String fieldName() {
		return "STMT_TYPE_FLG                 ";
	}

	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isDelete() {
		return getLookup().equals(StatementTypeLookup.constants.DELETE);
	}

	public boolean isSelect() {
		return getLookup().equals(StatementTypeLookup.constants.SELECT);
	}

	public boolean isInsert() {
		return getLookup().equals(StatementTypeLookup.constants.INSERT);
	}

	public boolean isUpdate() {
		return getLookup().equals(StatementTypeLookup.constants.UPDATE);
	}
}
