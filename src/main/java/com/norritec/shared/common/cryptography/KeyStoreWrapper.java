package com.norritec.shared.common.cryptography;

import java.security.KeyStore;
import java.util.Arrays;

/**
 * An open key store with its password. The password is cleared by {@link #finish()}, which the
 * user calls when done with the store.
 */
public class KeyStoreWrapper {

	private final KeyStore keyStore;
	private final char[] keyStorePassword;
	private final String filename;

	public KeyStoreWrapper(KeyStore keyStore, char[] keyStorePassword, String filename) {
		this.keyStore = keyStore;
		this.keyStorePassword = keyStorePassword;
		this.filename = filename;
	}

	public KeyStore getKeyStore() {
		return keyStore;
	}

	/**
	 * @return the password of the store and of its keys; cleared once finish has been called
	 */
	public char[] getKeyStorePassword() {
		return keyStorePassword;
	}

	/**
	 * @return the file the store was read from
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Clears the password from memory.
	 */
	public void finish() {
		if (keyStorePassword != null) {
			Arrays.fill(keyStorePassword, '\0');
		}
	}
}
