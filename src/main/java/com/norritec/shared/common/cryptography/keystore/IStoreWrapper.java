package com.norritec.shared.common.cryptography.keystore;

/**
 * A source of stored keys or secrets that is opened from the files the application's settings
 * name.
 */
public interface IStoreWrapper {

	/**
	 * The names of the settings that locate and open a store.
	 */
	class WrapperProperties {

		private final String typeProperty;
		private final String fileProperty;
		private final String passwordFileNameProperty;

		/**
		 * @param typeProperty the setting naming the store's type
		 * @param fileProperty the setting naming the store's file
		 * @param passwordFileNameProperty the setting naming the file that holds the store's
		 *            password
		 */
		public WrapperProperties(String typeProperty, String fileProperty, String passwordFileNameProperty) {
			this.typeProperty = typeProperty;
			this.fileProperty = fileProperty;
			this.passwordFileNameProperty = passwordFileNameProperty;
		}

		public String getTypeProperty() {
			return typeProperty;
		}

		public String getFileProperty() {
			return fileProperty;
		}

		public String getPasswordFileNameProperty() {
			return passwordFileNameProperty;
		}
	}
}
