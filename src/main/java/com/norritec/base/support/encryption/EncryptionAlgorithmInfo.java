package com.norritec.base.support.encryption;

import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The defaults an encryption feature option sets for one keystore alias: the cipher mode and
 * padding, and the signing algorithm. The option value reads, for example,
 * alias="system" mode="CBC" padding="PKCS5Padding" signingAlgorithm="SHA256withRSA"; the alias and
 * at least one of the others are required.
 */
public final class EncryptionAlgorithmInfo {

	private static final Set<String> SETTINGS = new HashSet<String>(Arrays.asList("alias", "mode", "padding",
			"signingAlgorithm"));

	private final String alias;
	private final String mode;
	private final String padding;
	private final String signingAlgorithm;

	private EncryptionAlgorithmInfo(String alias, String mode, String padding, String signingAlgorithm) {
		this.alias = alias;
		this.mode = mode;
		this.padding = padding;
		this.signingAlgorithm = signingAlgorithm;
	}

	/**
	 * The defaults the option's value sets.
	 *
	 * @throws EncryptionConfigurationException when the value cannot be used; the message says why.
	 */
	public static EncryptionAlgorithmInfo parseFrom(FeatureConfigurationOption option)
			throws EncryptionConfigurationException {
		return parse(option.getValue());
	}

	/**
	 * The defaults an option value sets.
	 *
	 * @throws EncryptionConfigurationException when the value cannot be used; the message says why.
	 */
	public static EncryptionAlgorithmInfo parse(String optionValue) throws EncryptionConfigurationException {
		Map<String, String> settings;
		try {
			settings = FeatureOptionValues.parse(optionValue);
		} catch (IllegalArgumentException e) {
			throw new EncryptionConfigurationException(e.getMessage());
		}
		for (String name : settings.keySet()) {
			if (!SETTINGS.contains(name)) {
				throw new EncryptionConfigurationException("Unknown setting " + name + "; the settings are " + SETTINGS);
			}
		}
		String alias = blankToNull(settings.get("alias"));
		if (alias == null) {
			throw new EncryptionConfigurationException("The alias setting is required");
		}
		String mode = blankToNull(settings.get("mode"));
		String padding = blankToNull(settings.get("padding"));
		String signingAlgorithm = blankToNull(settings.get("signingAlgorithm"));
		if (mode == null && padding == null && signingAlgorithm == null) {
			throw new EncryptionConfigurationException("At least one of mode, padding and signingAlgorithm is required");
		}
		return new EncryptionAlgorithmInfo(alias, mode, padding, signingAlgorithm);
	}

	private static String blankToNull(String value) {
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * The cipher mode, such as CBC, or null when the option does not set one.
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * The padding, such as PKCS5Padding, or null when the option does not set one.
	 */
	public String getPadding() {
		return padding;
	}

	/**
	 * The signing algorithm, such as SHA256withRSA, or null when the option does not set one.
	 */
	public String getSigningAlgorithm() {
		return signingAlgorithm;
	}
}
