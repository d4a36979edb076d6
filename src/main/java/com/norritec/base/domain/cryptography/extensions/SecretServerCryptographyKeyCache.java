/*
 * Keeps secret values in a process-wide cache keyed by alias, built on AbstractCacheRetrievalRepo
 * and registered with the application context when the single instance is created. A value is
 * stored only in encrypted form, with an expiry time set when it is fetched, and getKey decrypts
 * it again on every read. A secret that is not found is cached as a null value, so its absence is
 * also remembered until the entry expires. Entries can be evicted one at a time with
 * removeKeyFromCache or all at once with refresh.
 */
package com.norritec.base.domain.cryptography.extensions;

import com.norritec.base.api.cache.AbstractCacheRetrievalRepo;
import com.norritec.base.api.encryption.DecryptedValue;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.Instant;
import java.util.concurrent.Callable;

public class SecretServerCryptographyKeyCache
		extends AbstractCacheRetrievalRepo<String, SecretServerCryptographyKeyCache.KeyByDateTime> {

	private static final Logger logger = LoggerFactory.getLogger(SecretServerCryptographyKeyCache.class);

	/**
	 * The single instance is created under the class lock in getInstance.
	 */
	private static SecretServerCryptographyKeyCache INSTANCE;

	/**
	 * Each entry lives for 600 seconds, which is ten minutes, after it is fetched.
	 */
	private static final int ENTRY_LIFETIME_SECS = 600;

	/**
	 * These are hooks for context registration and for the clock; tests can replace them with
	 * setTestSecretServerCacheHelper.
	 */
	public interface SecretServerCacheContextHelper {
		default void initializeSecretServerCacheContext(final SecretServerCryptographyKeyCache theCache) {
			ContextHolder.getContext().registerCache(theCache);
		};

		/**
		 * The expiry is computed once, when the entry is fetched, and is not extended when the
		 * entry is read.
		 */
		default Instant getExpiryTime() {
			return Instant.now().plusSeconds(ENTRY_LIFETIME_SECS);
		};
	}

	private static SecretServerCacheContextHelper helper = new SecretServerCacheContextHelper() {
	};

	/** Allows unit testing to register a different behavior; returns the previous helper. */
	public static SecretServerCacheContextHelper setTestSecretServerCacheHelper(
			SecretServerCacheContextHelper newHelper) {
		SecretServerCacheContextHelper previousHelper = helper;
		helper = newHelper;
		return previousHelper;
	}

	private SecretServerCryptographyKeyCache() {
		// Registration happens in the constructor, so a test helper must be installed before the
		// first getInstance call for it to take effect.
		helper.initializeSecretServerCacheContext(this);
	}

	/**
	 * Same as getOrCompute, except it Decrypts the value.
	 */
	public static DecryptedValue getKey(final String alias, final Callable<DecryptedValue> getterCallable) {
		// The compute lambda is handed to the base class's getOrCompute; when it runs, fetchSecret
		// calls the caller's database getter.
		KeyByDateTime keyBydateTime = getInstance().getOrCompute(alias, () -> getInstance().fetchSecret(getterCallable));
		// A null cached value stands for a missing secret and is returned as null without any
		// decryption.
		return keyBydateTime.getValue() != null ? getInstance().decryptKey(keyBydateTime.getValue()) : null;
	}

	private static SecretServerCryptographyKeyCache getInstance() {
		synchronized (SecretServerCryptographyKeyCache.class) {
			if (INSTANCE == null) {
				INSTANCE = new SecretServerCryptographyKeyCache();
			}
		}
		return INSTANCE;
	}

	@Override
	protected boolean isExpired(final String alias, final KeyByDateTime keyDateTime) {
		// An entry fetched at time t has expiry t plus 600 seconds, and it counts as expired once
		// the current instant is past that.
		return keyDateTime.getExpiryTime().isBefore(Instant.now());
	}

	/**
	 * Invoke the getterCallable, and store the encrypted version of the computed value.
	 */
	@SuppressWarnings("checkstyle:designforextension")
	private KeyByDateTime fetchSecret(Callable<DecryptedValue> getterCallable) throws Exception {
		
		final DecryptedValue secret = getterCallable.call();
		// A null secret is kept as a null value rather than encrypted, so lookups of a missing
		// secret are cached too.
		final String value = (secret == null) ? null : encryptKey(secret);
		return new KeyByDateTime(value, helper.getExpiryTime());
	}

	/** Decrypts the passed value, which was previously encrypted before being stored in the cache. */
	private DecryptedValue decryptKey(String encryptedKey) {
		String decryptedValue;
		try {
			// The decrypted string is turned back into bytes with the platform default charset.
			decryptedValue = Cryptography.decryptIfNeeded(encryptedKey);
	        return new DecryptedValue(decryptedValue.getBytes());
		} catch (final Exception e) {
			throw LoggedException.wrap(logger, "Error while decrypting key from cache", e);
		}
	}

	private String encryptKey(DecryptedValue key) {
		final String value;
		try {
			value = Cryptography.encryptAndWrap(key.getBuffer().toString());
		} catch (final Exception e) {
			throw LoggedException.wrap(logger, "Error while encrypting key before storing to cache", e);
		}
		return value;
	}

	/**
	 * If the value needs to reread from the underlying data source, this will cause that
	 */
	public static void refresh() {
		// Every entry is flushed, so each alias is reloaded from its getter on its next lookup.
		getInstance().flush();
	}

	/** Used to clear the cache  entry, particularly if a new secret value is stored. */
	public static void removeKeyFromCache(final String key) {
		getInstance().removeKey(key);
	}

	@Override
	public String getName() {
		// This is the name the cache carries when it is registered with the context.
		return "SecretServerCryptographyKeyCache";
	}

	/**
	 * An immutable pair holding the encrypted value, which may be null, and the instant after
	 * which it is treated as expired.
	 */
	static class KeyByDateTime {

		private final Instant expiryTime;

		private final String value;

		public KeyByDateTime(final String value, final Instant expiryTime) {
			this.value = value;
			this.expiryTime = expiryTime;
		}

		public Instant getExpiryTime() {
			return this.expiryTime;
		}

		public String getValue() {
			return this.value;
		}
	}

}
