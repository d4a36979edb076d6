package com.norritec.shared.common.cryptography.keystore;

/**
 * A key store that is opened from the files the application's settings name.
 */
public interface IKeyStoreWrapper extends IStoreWrapper {

	/**
	 * The names of the settings that locate and open a key store: those of any store, and the
	 * wallet location, password alias and password settings of a key store.
	 */
	class KeyWrapperProperties extends WrapperProperties {

		private final String walletFileLocationProperty;
		private final String passwordAliasProperty;
		private final String passwordProperty;

		public KeyWrapperProperties(String typeProperty, String fileProperty, String passwordFileNameProperty,
				String walletFileLocationProperty, String passwordAliasProperty, String passwordProperty) {
			super(typeProperty, fileProperty, passwordFileNameProperty);
			this.walletFileLocationProperty = walletFileLocationProperty;
			this.passwordAliasProperty = passwordAliasProperty;
			this.passwordProperty = passwordProperty;
		}

		public String getWalletFileLocationProperty() {
			return walletFileLocationProperty;
		}

		public String getPasswordAliasProperty() {
			return passwordAliasProperty;
		}

		public String getPasswordProperty() {
			return passwordProperty;
		}
	}
}
