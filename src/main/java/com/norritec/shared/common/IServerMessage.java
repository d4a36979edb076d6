/*
 * Defines a server message: its short and long text, a category and number pair, where it arose
 * (program, call sequence, table, field, element path), its prime keys, and renderings as a
 * warning string, an alert row or a dom4j XML document.
 */
package com.norritec.shared.common;

import java.math.BigInteger;
import java.util.Map;

import org.dom4j.Document;

public interface IServerMessage {

	public abstract String getMessageText();

	public abstract String getLongDescription();

	/**
	 * Category and number are BigInteger, so implementations are not limited to the range of long.
	 */
	public abstract BigInteger getCategory();

	public abstract BigInteger getNumber();

	public abstract String getCallSequence();

	public abstract String getFieldName();

	public abstract String getTableName();

	public abstract String getProgramName();

	public abstract String getErrorElementPath();

	/**
	 * Prime keys are name-to-value pairs of strings.
	 */
	public abstract Map<String, String> getPrimeKeys();

	public abstract AlertRow getAlertRow();
	
	public String toWarningString();

	public abstract void setCategory(BigInteger paramBigInteger);

	public abstract void setNumber(BigInteger paramBigInteger);

	public abstract void setMessageText(String paramString);

	public abstract void setLongDescription(String paramString);

	public abstract void setCallSequence(String paramString);

	public abstract void setProgramName(String paramString);

	public abstract void setPrimeKeys(Map<String, String> paramMap);

	/**
	 * Builds a dom4j Document; its element layout is left to each implementation.
	 */
	public abstract Document toXML();

	public abstract void setErrorElementPath(String path);

	public abstract void setFieldName(String fieldName);

	public abstract void setTableName(String tableName);

}
