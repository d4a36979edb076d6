package com.norritec.base.support.encryption;

import com.norritec.base.api.encryption.AutomaticApplicationCryptography;
import com.norritec.base.api.encryption.DecryptedValue;

import java.nio.CharBuffer;

/**
 * How one field is encrypted in storage: the field's name (and, when given, its table) and the
 * keystore alias of the secret key. Values are stored in the "ENC(...)" form.
 */
public final class SchemaFieldEncryptionInfo {

	private final String fieldName;
	private final String tableName;
	private final String alias;

	public SchemaFieldEncryptionInfo(String fieldName, String tableName, String alias) {
		this.fieldName = fieldName;
		this.tableName = tableName;
		this.alias = alias;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * The table whose field it is, or null for the field wherever it is stored.
	 */
	public String getTableName() {
		return tableName;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * The value as stored: encrypted, unless it already is or is null.
	 */
	public String encrypt(String value) {
		return AutomaticApplicationCryptography.encrypt(alias, value);
	}

	/**
	 * The clear value of a stored value; a value that is not encrypted is returned as it is.
	 */
	public String decrypt(String storedValue) {
		if (storedValue == null) {
			return null;
		}
		DecryptedValue clear = AutomaticApplicationCryptography.decrypt(alias, storedValue);
		try {
			CharBuffer chars = clear.getBuffer();
			return chars.toString();
		} finally {
			clear.clear();
		}
	}

	@Override
	public String toString() {
		return "field " + fieldName + (tableName == null ? "" : " of " + tableName) + " with key " + alias;
	}
}
