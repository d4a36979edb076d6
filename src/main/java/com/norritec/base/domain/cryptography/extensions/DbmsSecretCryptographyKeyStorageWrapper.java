/*
 * Reads and writes named secrets in the database, using keys held in a Java key store. Reads go
 * through SecretServerCryptographyKeyCache, which is given getSecretFromDatabase as its loader.
 * Writes first check that the configured key is at least 256 bits, then store the value with that
 * key's raw bytes through DbmsSecretsHelper, and then evict the cached entry so the next read
 * reloads it. The key store, password and alias are fixed at construction, either passed in or
 * taken from the static helper, which tests can swap out for every instance at once.
 */
package com.norritec.base.domain.cryptography.extensions;

import com.norritec.base.api.encryption.DecryptedValue;
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.base.domain.cryptography.MessageRepository;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.SystemKeyStoreWrapper;
import com.norritec.shared.common.cryptography.KeyStoreWrapper;
import com.norritec.shared.environ.ApplicationProperties;

import java.security.Key;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stores and retrieves secrets in the database through the OUAF_SECURITY package,
 * encrypted with a key from the system key store.
 */
public class DbmsSecretCryptographyKeyStorageWrapper extends CryptographyKeyStorageWrapper
		implements SystemKeyStoreValidator {

	/**
	 * This application property gives the key store alias that the default constructor uses for
	 * encryption.
	 */
	private static final String KEYSTORE_ALIAS_PROPERTY = "com.oracle.ouaf.system.keystore.alias";
	private static final Logger logger = LogManager.getLogger(DbmsSecretCryptographyKeyStorageWrapper.class);
	private final KeyStore keyStore;
	private final char[] keyPassword;
	private final String encryptionKeyName;

	/**
	 * These are hooks for the three outside dependencies. The default methods give the normal
	 * behaviour, and tests override them through setTestHelper.
	 */
	public interface DbmsSecretsWrapperTestHelper {
		default KeyStoreWrapper getKeyStoreWrapper() {
			return SystemKeyStoreWrapper.getInstance();
		};

		default String getOuafKeyAlias() {
			logger.debug("accessing keystore alias via property " + KEYSTORE_ALIAS_PROPERTY);
			return ApplicationProperties.getProperty(KEYSTORE_ALIAS_PROPERTY);
		};

		default Connection getConnection() throws SQLException {
			return ((FrameworkSession) SessionHolder.getSession()).getConnection();
		};
	}

	/**
	 * A single static helper is shared by all instances, and by default it uses every default
	 * method.
	 */
	protected static DbmsSecretsWrapperTestHelper dbmsSecretsWrapperTestHelper = new DbmsSecretsWrapperTestHelper() {
	};

	/**
	 * The previous helper is returned so the caller can put it back after a test.
	 */
	public static DbmsSecretsWrapperTestHelper setTestHelper(DbmsSecretsWrapperTestHelper newHelper) {
		DbmsSecretsWrapperTestHelper oldHelper = dbmsSecretsWrapperTestHelper;
		dbmsSecretsWrapperTestHelper = newHelper;
		return oldHelper;
	}

	/** Creates the wrapper with the given keystore, keystore password and encryption key alias. */
	public DbmsSecretCryptographyKeyStorageWrapper(final KeyStore keystore, final char[] ksPassword,
			final String keyAlias) {
		this.keyStore = keystore;
		this.keyPassword = ksPassword;
		this.encryptionKeyName = keyAlias;
		// Both constructors fail at construction time rather than on first use if the
		// configuration is incomplete.
		validateForCustomerSecrets();
	}

	public DbmsSecretCryptographyKeyStorageWrapper() {

		// The helper is read when the object is constructed, so a test helper must be installed
		// before the wrapper is created.
		final KeyStoreWrapper kswrapper = dbmsSecretsWrapperTestHelper.getKeyStoreWrapper();
		this.keyStore = kswrapper.getKeyStore();
		this.keyPassword = kswrapper.getKeyStorePassword();
		this.encryptionKeyName = dbmsSecretsWrapperTestHelper.getOuafKeyAlias();
		validateForCustomerSecrets();
	}

	/**
	 * A null key store or password fails with one message and a null alias with another. Whether
	 * the alias actually exists in the key store is checked later, in validateKeySize.
	 */
	private void validateForCustomerSecrets() {
		if (null == this.keyStore || null == this.keyPassword) {
			throw new RuntimeException("Keystore error occurred. keystore = " + this.keyStore);
		} else if (null == this.encryptionKeyName) {
			throw new RuntimeException("Encryption key alias not found.");
		}
	}

	/** Returns the secret from the cache, loading it from the database when it is missing or expired. */
    @Override
    public DecryptedValue privateGetSecret(final String secretName) {
    	// The lambda captures secretName and is handed to the cache as the loader for this alias.
    	return SecretServerCryptographyKeyCache.getKey(secretName, () -> getSecretFromDatabase(secretName));
    }

	private DecryptedValue getSecretFromDatabase(final String secretName) {
		try {
			DecryptedValue value = this.getSecretByName(secretName);
			logger.info("successfully retrieving the secret: " + secretName);
			return value;
		} catch (Exception e) {
			logger.error("Error occured while retrieving the secret: " + secretName, e);
			// The same exception is rethrown after logging, so the caller sees the original
			// failure.
			throw e;
		}
    }

	@Override
	public void privateStoreSecret(String secretName, DecryptedValue value) {
		try {
			// The key size is checked before anything is written, so a key shorter than 256 bits
			// is never used to store a secret.
			this.validateKeySize();
			this.storeSecretInDatabase(secretName, value);
			logger.info("successfully stored the secret: " + secretName);
		} catch (SystemKeySizeValidationException e) {
			logger.error("Error occured while validating the encryption algorithm key size:" + e.getMessage(), e);
			// The internal validation failure becomes an ApplicationError carrying message 11405
			// with the required size, for example "256".
			throw new ApplicationError(
					MessageRepository.encryptionAlgoInvalidKeySize(Integer.toString(e.getExpectedKeySize())));
		} catch (Exception e) {
			logger.error("Error occured while storing the secret: " + secretName, e);
			throw e;
		}
		// This eviction happens only after a successful store, because both catch blocks throw.
		// After a failed store, any cached value stays in place.
		SecretServerCryptographyKeyCache.removeKeyFromCache(secretName);
	}

	private void storeSecretInDatabase(String secretName, DecryptedValue value) {
		final Key key;
		try {
			// The encryption key is read from the key store on every store call and is not kept
			// between calls.
			key = this.keyStore.getKey(encryptionKeyName, keyPassword);
		} catch(Exception e) {
			String message = "Error getting key with encryptionKeyName configured in the system key store";
			logger.error(message, e);
			throw new RuntimeException(message, e);
		}
		privateStoreSecretInDatabase(secretName, value, key);
	}

	private void privateStoreSecretInDatabase(String secretName, DecryptedValue value, final Key key) {
		final SessionExecutable<Void> exec = new SessionExecutable<Void>() {
			@Override 
			public Void execute() throws Exception {
				Connection connection = dbmsSecretsWrapperTestHelper.getConnection();
				// The algorithm names and the raw encoded key bytes are passed unchanged to the
				// shared database helper, along with the configured alias.
				DbmsSecretsHelper.callPutSecret(connection, secretName, value, "ENCRYPT_AES256", encryptionKeyName, key.getEncoded(), "HMAC_SH256");
				return null;
			}
		};
		// The put runs inside the current session, using the connection the helper obtains from
		// it.
		exec.doInCurrentSession();
	}

    /** Retrieves the secret by name from the database within the current session.
     * @param secretName - the name of the secret
     * @return - the decrypted secret value, or null if no secret exists
     */
    public DecryptedValue getSecretByName(final String secretName) {
        final SessionExecutable<DecryptedValue> exec = new SessionExecutable<DecryptedValue> () {
            @Override
            public DecryptedValue execute() throws Exception {
            	Connection connection = dbmsSecretsWrapperTestHelper.getConnection();
            	return DbmsSecretsHelper.callGetSecret(connection, secretName, keyStore, keyPassword);
            }
        };
        // If the database has no key name recorded for the secret, DbmsSecretsHelper returns null,
        // and that null is passed back unchanged.
        return exec.doInCurrentSession();
    }

	/**
	 * Carries both the measured and the required size in bits; privateStoreSecret reads the
	 * required size to build the user message.
	 */
	public static class SystemKeySizeValidationException extends SystemKeyStoreValidationException {

		private int keysize;
		private int expectedKeySize;

		public SystemKeySizeValidationException(int actualKeyLength, int expectedKeyLength, String message) {
			super(message);
			keysize = actualKeyLength;
			expectedKeySize = expectedKeyLength;
		}

		public int getKeysize() {
			return this.keysize;
		}

		public int getExpectedKeySize() {
			return expectedKeySize;
		}
	}

	@Override
	@SuppressWarnings("checkstyle:MagicNumber")
	public void validateKeySize() throws SystemKeySizeValidationException {
		final Key key;
		try {
			key = keyStore.getKey(encryptionKeyName, keyPassword);
		} catch (Exception e) {
			String message = "Error getting key with encryptionKeyName configured in the system key store";
			logger.error(message, e);
			throw new RuntimeException(message, e);
		}
		if (key == null) {
			String message = "There is no key with encryptionKeyName configured in the keystore";
			logger.error(message);
			throw new RuntimeException(message);
		}

		// The size in bits is the length of the encoded key times 8. A 32-byte AES key gives 256
		// and passes, while a 16-byte key gives 128 and is rejected.
		final int keySize = key.getEncoded().length * 8;
		// The 256-bit minimum matches the ENCRYPT_AES256 algorithm passed when storing.
		final int encAlgoKeySize = 256;

		if (keySize < encAlgoKeySize) {
			String message = "Encryption Algorithm Keysize configured is " + keySize + " and can't be less than required keysize " + encAlgoKeySize;
			throw new SystemKeySizeValidationException(keySize, encAlgoKeySize, message);
		}
	}
}
