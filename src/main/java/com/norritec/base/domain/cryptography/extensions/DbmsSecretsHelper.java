/*
 * Reads secrets in two database steps and passes writes on to the shared cryptography
 * DbmsSecretsHelper. callGetSecret trims the name, runs an anonymous PL/SQL block calling
 * OUAF_SECURITY.GET_KEY_NAME to find which key alias the secret was stored under, loads that key
 * from the given key store, and then has the shared helper read the secret bytes, which it wraps
 * as a DecryptedValue. A secret with no recorded key name gives null rather than an error, and
 * every other failure is rethrown as a RuntimeException.
 */
package com.norritec.base.domain.cryptography.extensions;

import com.norritec.base.api.encryption.DecryptedValue;

import java.security.Key;
import java.security.KeyStore;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Direct access to OUAF_SECURITY package
 */
public class DbmsSecretsHelper {

	private static final Logger logger = LogManager.getLogger(DbmsSecretsHelper.class);

	/**
	 * Placeholder 1 binds the secret name, placeholder 2 receives the return code and placeholder
	 * 3 receives the key name. This order must match the bind and registerOutParameter calls in
	 * getKeyName.
	 */
	private static final String SQL_RETRIEVE_SECRET_KEY = "declare\n" + "  secret_key varchar2(2000);\n"
			+ "  return_code number(5);\n"
			+ "begin OUAF_SECURITY.GET_KEY_NAME(  SECRET_NAME=>?,  ENCRYPTION_KEY_NAME=>secret_key,  RETURN_CODE=>return_code  );\n"
			+ "  ? := return_code;\n" + "  ? := secret_key;\n" + "end;";

	/** Stores the secret (name and value). */
	public static void callPutSecret(final Connection connection, final String secretName,
			final DecryptedValue value, final String encryptionAlgorithm, final String encryptionKeyName,
			final byte[] keyBytes, final String hashAlgorithm) {
		com.norritec.shared.common.cryptography.DbmsSecretsHelper.callPutSecret(connection, secretName, value.getBytes(), encryptionAlgorithm,
				encryptionKeyName, keyBytes, hashAlgorithm);
	}

	public static DecryptedValue callGetSecret(Connection connection, String secretName, KeyStore keyStore, char[] keyPassword) {
        // The trimmed name is used for both the key-name lookup and the secret read, so " db_pw "
        // and "db_pw" refer to the same secret.
        final String trimmedName = secretName.trim();
        final String keyName = getKeyName(connection, trimmedName);
        // Return code 1 from the procedure ends up here as null, meaning the secret does not
        // exist.
        if (keyName == null) {
            return null;
        }
        final Key key;
        try {
            // The same key store password is used to load whichever alias the database recorded
            // for this secret.
            key = keyStore.getKey(keyName, keyPassword);
        } catch(Exception e) {
            throw new RuntimeException("Error getting key with name '" + keyName + "' from system key store", e);
        }
        return privateGetSecretFromDatabase(connection, trimmedName, keyName, key);
	}

	private static String getKeyName(Connection connection, String secretName) {
		try (CallableStatement call = connection.prepareCall(SQL_RETRIEVE_SECRET_KEY)) {
			call.setString(1, secretName);
			call.registerOutParameter(2, Types.INTEGER);
			call.registerOutParameter(3, Types.VARCHAR);
			String keyName;
			logger.info("about to get key name for secret " + secretName);
			call.execute();
			int returnCode = call.getInt(2);
			// Return code 0 means the key name was found, 1 means the secret is not found, 2 means
			// a database error, and any other value is rejected as unrecognized.
			switch (returnCode) {
			case 0:
				logger.info("Secret key retrieved successfully via ouaf_security for secret name " + secretName);
				keyName = call.getString(3);
				break;
			case 1:
				logger.info("Secret key not found for secret name " + secretName);
				keyName = null;
				break;
			case 2:
				String messagee = "Database exception occurred trying to get secret key for secret name " + secretName;
				logger.error(messagee);
				throw new RuntimeException(messagee);
			default:
				String message = "Unrecognized return code from stored procedure trying to get secret key for secret name " + secretName + ": " + returnCode;
				logger.error(message);
				throw new RuntimeException(message);
			}
			return keyName;
		} catch(Exception e) {
			String message = "Error getting keyName for secret '" + secretName + "'";
			logger.error(message, e);
			throw new RuntimeException(message, e);
		}
	}

	private static DecryptedValue privateGetSecretFromDatabase(Connection connection, String secretName, String keyName,
			Key key) {
		try {
			// The shared helper does the actual read with the resolved key name and key; here its
			// bytes are only wrapped, and any failure is rethrown.
			byte[] bytes = com.norritec.shared.common.cryptography.DbmsSecretsHelper.GetSecretFromDatabase(connection,
					secretName, keyName, key);
			return new DecryptedValue(bytes);
		} catch (Exception e) {
			String messagee = "Error getting keyName for secret '" + secretName + "'";
			logger.error(messagee, e);
			throw new RuntimeException(messagee, e);
		}
	}

}
