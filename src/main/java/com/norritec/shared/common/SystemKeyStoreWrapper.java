package com.norritec.shared.common;

import com.norritec.shared.common.cryptography.KeyStoreWrapper;
import com.norritec.shared.common.cryptography.KeyStoreWrapperFactory;
import com.norritec.shared.common.cryptography.keystore.IKeyStoreWrapper;

/**
 * The system key store: the store of the keys with which the application protects its own
 * settings and stored secrets, as opposed to the application key store of its business
 * encryption.
 */
public final class SystemKeyStoreWrapper implements IKeyStoreWrapper {

	/** the names of the settings that locate and open the system key store */
	static final KeyWrapperProperties PROPERTIES = new KeyWrapperProperties("com.oracle.ouaf.system.keystore.type",
			"com.oracle.ouaf.system.keystore.file", "com.oracle.ouaf.system.keystore.passwordFileName",
			"com.oracle.ouaf.system.keystore.walletFileLocation", "com.oracle.ouaf.system.keystore.passwordAlias",
			"com.oracle.ouaf.system.keystore.password");

	/** the setting naming the alias of the key in the system key store */
	static final String ALIAS_PROPERTY = "com.oracle.ouaf.system.keystore.alias";

	private SystemKeyStoreWrapper() {
	}

	/**
	 * @return the system key store, opened; the caller finishes it when done
	 */
	public static KeyStoreWrapper getInstance() {
		return KeyStoreWrapperFactory.getInstance(PROPERTIES);
	}
}
