package com.norritec.shared.common.cryptography;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.security.Key;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Stores and reads secrets through the database's OUAF_SECURITY package, which encrypts them in
 * the database with the key that is handed to it. Like its GET_KEY_NAME procedure, its
 * procedures report through a return code: 0 when done, 1 when the secret does not exist and 2 on
 * a database error.
 */
public final class DbmsSecretsHelper {

	private static final Logger logger = LoggerFactory.getLogger(DbmsSecretsHelper.class);

	static final String SQL_PUT_SECRET = "declare\n  return_code number(5);\n"
			+ "begin OUAF_SECURITY.PUT_SECRET(  SECRET_NAME=>?,  SECRET_VALUE=>?,  ENCRYPTION_ALGORITHM=>?,"
			+ "  ENCRYPTION_KEY_NAME=>?,  ENCRYPTION_KEY=>?,  HASH_ALGORITHM=>?,  RETURN_CODE=>return_code  );\n"
			+ "  ? := return_code;\nend;";

	static final String SQL_GET_SECRET = "declare\n  secret_value raw(32767);\n  return_code number(5);\n"
			+ "begin OUAF_SECURITY.GET_SECRET(  SECRET_NAME=>?,  ENCRYPTION_KEY_NAME=>?,  ENCRYPTION_KEY=>?,"
			+ "  SECRET_VALUE=>secret_value,  RETURN_CODE=>return_code  );\n"
			+ "  ? := return_code;\n  ? := secret_value;\nend;";

	private static final int OK = 0;
	private static final int NOT_FOUND = 1;

	private DbmsSecretsHelper() {
	}

	/**
	 * Stores a secret, replacing any stored under the same name.
	 * @param connection the connection to use
	 * @param secretName the secret's name
	 * @param value the secret
	 * @param encryptionAlgorithm the database's name of the encryption algorithm
	 * @param encryptionKeyName the alias of the key, stored with the secret
	 * @param keyBytes the key
	 * @param hashAlgorithm the database's name of the integrity hash algorithm
	 */
	public static void callPutSecret(Connection connection, String secretName, byte[] value, String encryptionAlgorithm,
			String encryptionKeyName, byte[] keyBytes, String hashAlgorithm) {
		try (CallableStatement call = connection.prepareCall(SQL_PUT_SECRET)) {
			call.setString(1, secretName.trim());
			call.setBytes(2, value);
			call.setString(3, encryptionAlgorithm);
			call.setString(4, encryptionKeyName);
			call.setBytes(5, keyBytes);
			call.setString(6, hashAlgorithm);
			call.registerOutParameter(7, Types.INTEGER);
			call.execute();
			int returnCode = call.getInt(7);
			if (returnCode != OK) {
				throw LoggedException.raised(logger, "Storing the secret '" + secretName + "' failed with return code " + returnCode);
			}
		} catch (SQLException e) {
			throw LoggedException.wrap(logger, "Error storing the secret '" + secretName + "'", e);
		}
	}

	/**
	 * Reads a secret.
	 * @param connection the connection to use
	 * @param secretName the secret's name
	 * @param keyName the alias of the key the secret was stored with
	 * @param key the key
	 * @return the secret, or null if none is stored under the name
	 */
	public static byte[] GetSecretFromDatabase(Connection connection, String secretName, String keyName, Key key) {
		try (CallableStatement call = connection.prepareCall(SQL_GET_SECRET)) {
			call.setString(1, secretName.trim());
			call.setString(2, keyName);
			call.setBytes(3, key.getEncoded());
			call.registerOutParameter(4, Types.INTEGER);
			call.registerOutParameter(5, Types.VARBINARY);
			call.execute();
			int returnCode = call.getInt(4);
			if (returnCode == NOT_FOUND) {
				return null;
			}
			if (returnCode != OK) {
				throw LoggedException.raised(logger, "Reading the secret '" + secretName + "' failed with return code " + returnCode);
			}
			return call.getBytes(5);
		} catch (SQLException e) {
			throw LoggedException.wrap(logger, "Error reading the secret '" + secretName + "'", e);
		}
	}
}
