package com.norritec.base.support.encryption;

import com.norritec.base.api.lookup.EncryptionOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

/**
 * Reads the field options of the encryption feature. A field option reads, for example,
 * field="PER_ID_NBR" alias="system", with an optional table="CI_PER_ID" limiting it to one table.
 */
public class EncryptionFactory {

	private static final Set<String> SETTINGS = new HashSet<String>(Arrays.asList("field", "table", "alias"));

	/**
	 * The field encryption the option describes.
	 *
	 * @throws EncryptionConfigurationException when the value cannot be used; the message says why.
	 */
	public SchemaFieldEncryptionInfo parseEncryptionField(FeatureConfigurationOption option)
			throws EncryptionConfigurationException {
		return parse(option.getValue());
	}

	/**
	 * The field encryption an option value describes.
	 *
	 * @throws EncryptionConfigurationException when the value cannot be used; the message says why.
	 */
	public SchemaFieldEncryptionInfo parse(String optionValue) throws EncryptionConfigurationException {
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
		String field = StringUtils.trimToNull(settings.get("field"));
		String alias = StringUtils.trimToNull(settings.get("alias"));
		if (field == null) {
			throw new EncryptionConfigurationException("The field setting is required");
		}
		if (alias == null) {
			throw new EncryptionConfigurationException("The alias setting is required");
		}
		return new SchemaFieldEncryptionInfo(field, StringUtils.trimToNull(settings.get("table")), alias);
	}

	/**
	 * Checks that no other field option of the encryption feature already encrypts the same field
	 * (of the same table).
	 *
	 * @throws EncryptionConfigurationException when one does, or the option's value cannot be used.
	 */
	public void checkIfServiceEncryptionInfoExists(FeatureConfigurationOption option)
			throws EncryptionConfigurationException {
		SchemaFieldEncryptionInfo info = parseEncryptionField(option);
		for (FeatureConfigurationOption other : FeatureOptions.ofFeatureType(ExternalSystemTypeLookup.constants.ENCRYPTION)) {
			if (other.getId().equals(option.getId())
					|| !((EncryptionOptionTypeLookup) other.fetchOptionTypeLookup()).isEncryptionField()) {
				continue;
			}
			SchemaFieldEncryptionInfo otherInfo;
			try {
				otherInfo = parseEncryptionField(other);
			} catch (EncryptionConfigurationException e) {
				continue;
			}
			if (otherInfo.getFieldName().equals(info.getFieldName())
					&& same(otherInfo.getTableName(), info.getTableName())) {
				throw new EncryptionConfigurationException("Encryption of " + info.getFieldName()
						+ (info.getTableName() == null ? "" : " of " + info.getTableName()) + " is already configured");
			}
		}
	}

	private static boolean same(String one, String other) {
		return one == null ? other == null : one.equals(other);
	}
}
