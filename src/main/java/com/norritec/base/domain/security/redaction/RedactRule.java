/*
 * Holds one redaction rule as a plain mutable bean: its rule code, an XPath expression, a
 * redaction function name, a filter expression and the field source type, with a getter and setter
 * for each and a toString that prints all five.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.lookup.FieldSourceTypeLookup;

/**
 * No constructor is declared, so every field starts null until its setter is called, and toString
 * prints null for any field that was never set.
 */
public class RedactRule {
	private String redactRuleCd;
	private String xpathExpression;
	private String redactionFunction;
	private String filterExpression;
	private FieldSourceTypeLookup fieldSourceType;

	public FieldSourceTypeLookup getFieldSourceType() {
		return fieldSourceType;
	}

	public void setFieldSourceType(FieldSourceTypeLookup fieldSourceType) {
		this.fieldSourceType = fieldSourceType;
	}

	public String getRedactRuleCd() {
		return redactRuleCd;
	}

	public void setRedactRuleCd(String redactRuleCd) {
		this.redactRuleCd = redactRuleCd;
	}

	public String getXpathExpression() {
		return xpathExpression;
	}

	public void setXpathExpression(String xpathExpression) {
		this.xpathExpression = xpathExpression;
	}

	public String getRedactionFunction() {
		return redactionFunction;
	}

	public void setRedactionFunction(String redactionFunction) {
		this.redactionFunction = redactionFunction;
	}

	public String getFilterExpression() {
		return filterExpression;
	}

	public void setFilterExpression(String filterExpression) {
		this.filterExpression = filterExpression;
	}

	/**
	 * Includes every field, so a logged rule shows its expressions in full.
	 */
	@Override
	public String toString() {
		return "RedactRule [redactRuleCd=" + redactRuleCd + ", xpathExpression=" + xpathExpression
				+ ", redactionFunction=" + redactionFunction + ", filterExpression=" + filterExpression
				+ ", fieldSourceType=" + fieldSourceType + "]";
	}
}
