package com.norritec.shared.common.cryptography;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.cryptography.keystore.IKeyStoreWrapper;
import com.norritec.shared.common.cryptography.keystore.IStoreWrapper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Opens the key store that a set of settings names. The store's type defaults to
 * {@value #DEFAULT_TYPE}; a relative file name is taken relative to SPLEBASE. The password is the
 * first line of the password file where one is named, else the value of the password setting.
 */
public final class KeyStoreWrapperFactory {

	static final String DEFAULT_TYPE = "JCEKS";

	private static final Logger logger = LoggerFactory.getLogger(KeyStoreWrapperFactory.class);

	private KeyStoreWrapperFactory() {
	}

	/**
	 * @param properties the names of the settings that locate and open the store
	 * @return the open store, which the caller finishes when done
	 * @throws LoggedException if the store is not configured or cannot be opened
	 */
	public static KeyStoreWrapper getInstance(IStoreWrapper.WrapperProperties properties) {
		String type = setting(properties.getTypeProperty());
		if (StringUtilities.isBlankOrNull(type)) {
			type = DEFAULT_TYPE;
		}
		String fileName = setting(properties.getFileProperty());
		if (StringUtilities.isBlankOrNull(fileName)) {
			if (properties instanceof IKeyStoreWrapper.KeyWrapperProperties && StringUtilities.notEmptyOrBlank(
					setting(((IKeyStoreWrapper.KeyWrapperProperties) properties).getWalletFileLocationProperty()))) {
				throw LoggedException.raised(logger, "Wallet key stores are not supported; set "
						+ properties.getFileProperty() + " to a key store file");
			}
			throw LoggedException.raised(logger, "No key store is configured: the property " + properties.getFileProperty()
					+ " is not set");
		}
		File file = resolve(fileName.trim());
		char[] password = password(properties);
		try (InputStream in = Files.newInputStream(file.toPath())) {
			KeyStore keyStore = KeyStore.getInstance(type.trim());
			keyStore.load(in, password);
			return new KeyStoreWrapper(keyStore, password, file.getPath());
		} catch (IOException | GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to open the key store '" + file.getPath() + "' of type " + type, e);
		}
	}

	private static char[] password(IStoreWrapper.WrapperProperties properties) {
		String passwordFileName = setting(properties.getPasswordFileNameProperty());
		if (StringUtilities.notEmptyOrBlank(passwordFileName)) {
			File passwordFile = resolve(passwordFileName.trim());
			try (BufferedReader reader = Files.newBufferedReader(passwordFile.toPath(), StandardCharsets.UTF_8)) {
				String line = reader.readLine();
				return (line == null) ? new char[0] : line.trim().toCharArray();
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unable to read the key store password file '" + passwordFile.getPath() + "'", e);
			}
		}
		if (properties instanceof IKeyStoreWrapper.KeyWrapperProperties) {
			String password = setting(((IKeyStoreWrapper.KeyWrapperProperties) properties).getPasswordProperty());
			if (password != null) {
				return password.toCharArray();
			}
		}
		throw LoggedException.raised(logger, "No key store password is configured: the property "
				+ properties.getPasswordFileNameProperty() + " is not set");
	}

	private static String setting(String propertyName) {
		return (propertyName == null) ? null : ApplicationProperties.getNullableProperty(propertyName);
	}

	private static File resolve(String fileName) {
		File file = new File(fileName);
		if (!file.isAbsolute() && ApplicationProperties.EXT_SPLEBASE != null) {
			file = new File(ApplicationProperties.EXT_SPLEBASE, fileName);
		}
		return file;
	}
}
