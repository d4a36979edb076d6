/*
 * Carries one table field to be redacted: its table and field ids, its characteristic type and the
 * rules that apply to it. It also holds up to five primary-key values of one row and that field's
 * original and redacted values. The copy constructor takes only the identity and the rules,
 * leaving the keys and values null, so one template can be copied for each row.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.List;

public class RedactionField{

	private Table_Id tableId;
	private Field_Id fieldId;
	private String charatersticType;
	private List<RedactRule> redactionRules;
	private String pkValue1;
	private String pkValue2;
	private String pkValue3;
	private String pkValue4;
	private String pkValue5;
	private List<String> primeKeys;
	private Object fieldValue;
	private Object redactedValue;

	public RedactionField() {
		super();
	}

	public RedactionField(RedactionField redactionField) {
		this.tableId = redactionField.tableId;
		this.fieldId = redactionField.fieldId;
		this.charatersticType = redactionField.charatersticType;
		// Keeps a reference to the same rules list as the source, so a change to the list shows in
		// both objects.
		this.redactionRules = redactionField.getRedactionRules();
	}

	public Table_Id getTableId() {
		return tableId;
	}

	public void setTableId(Table_Id tableId) {
		this.tableId = tableId;
	}

	public Field_Id getFieldId() {
		return fieldId;
	}

	public void setFieldId(Field_Id fieldId) {
		this.fieldId = fieldId;
	}

	public String getCharatersticType() {
		return charatersticType;
	}

	public void setCharatersticType(String charatersticType) {
		this.charatersticType = charatersticType;
	}

	public List<RedactRule> getRedactionRules() {
		return redactionRules;
	}

	public void setRedactionRules(List<RedactRule> redactionRules) {
		this.redactionRules = redactionRules;
	}

	public String getPkValue1() {
		return pkValue1;
	}

	public void setPkValue1(String pkValue1) {
		this.pkValue1 = pkValue1;
	}

	public String getPkValue2() {
		return pkValue2;
	}

	public void setPkValue2(String pkValue2) {
		this.pkValue2 = pkValue2;
	}

	public String getPkValue3() {
		return pkValue3;
	}

	public void setPkValue3(String pkValue3) {
		this.pkValue3 = pkValue3;
	}

	public String getPkValue4() {
		return pkValue4;
	}

	public void setPkValue4(String pkValue4) {
		this.pkValue4 = pkValue4;
	}

	public String getPkValue5() {
		return pkValue5;
	}

	public void setPkValue5(String pkValue5) {
		this.pkValue5 = pkValue5;
	}

	public List<String> getPrimeKeys() {
		return primeKeys;
	}

	public void setPrimeKeys(List<String> primeKeys) {
		this.primeKeys = primeKeys;
		// toArray with a five-slot array leaves the unused slots null. For example, keys [A, B]
		// give pkValue1=A, pkValue2=B and null for the other three. A list longer than five
		// returns a larger array, and the keys past the fifth stay only in primeKeys. A null list
		// throws after the field is assigned.
		String[] keys = primeKeys.toArray(new String[5]);
		setPkValue1(keys[0]);
		setPkValue2(keys[1]);
		setPkValue3(keys[2]);
		setPkValue4(keys[3]);
		setPkValue5(keys[4]);
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}

	public Object getRedactedValue() {
		return redactedValue;
	}

	public void setRedactedValue(Object redactedValue) {
		this.redactedValue = redactedValue;
	}

	/**
	 * Prints only the identity and the rules, not the keys or values.
	 */
	@Override
	public String toString() {
		return "RedactionField [tableId=" + tableId + ", fieldId=" + fieldId + ", charatersticType="
				+ charatersticType + ", redactionRules=" + redactionRules + "]";
	}
}
