/*
 * Reports the CRT_OPR_FLG field name and offers one predicate per operator constant of
 * CriteriaOperatorLookup. Callers can branch on the operator of a criteria condition without
 * comparing constants themselves.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * The operators that may be used in a criteria condition.
 */

public class CriteriaOperatorLookup_Gen extends AbstractRootLookup implements CriteriaOperatorLookup {

	@Deprecated
	protected CriteriaOperatorLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "CRT_OPR_FLG                   ";
	}

	/**
	 * Greater-than-or-equal is its own constant. isGreaterThan does not match it, since each
	 * predicate tests equality with exactly one constant.
	 */
	public boolean isGreaterThanEquals() {
		return this.equals(CriteriaOperatorLookup.constants.GREATER_THAN_EQUALS);
	}

	public boolean isLessThanEqualTo() {
		return this.equals(CriteriaOperatorLookup.constants.LESS_THAN_EQUAL_TO);
	}

	public boolean isGreaterThan() {
		return this.equals(CriteriaOperatorLookup.constants.GREATER_THAN);
	}

	public boolean isLessThan() {
		return this.equals(CriteriaOperatorLookup.constants.LESS_THAN);
	}

	public boolean isIn() {
		return this.equals(CriteriaOperatorLookup.constants.IN);
	}

	public boolean isEquals() {
		return this.equals(CriteriaOperatorLookup.constants.EQUALS);
	}

	public boolean isBetween() {
		return this.equals(CriteriaOperatorLookup.constants.BETWEEN);
	}

	public boolean isAlgorithm() {
		return this.equals(CriteriaOperatorLookup.constants.ALGORITHM);
	}

	/**
	 * Not-equal is a separate constant from EQUALS, so isEquals does not match it.
	 */
	public boolean isNotEqual() {
		return this.equals(CriteriaOperatorLookup.constants.NOT_EQUAL);
	}
}
