package com.norritec.base.support.masking;

import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.securityType.SecurityType_Id;
import com.norritec.base.support.encryption.FeatureOptionValues;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

/**
 * Reads the field options of the data masking feature. A field option reads, for example,
 * field="PER_ID_NBR" maskCharacter="*" unmaskedCharacters="4" applicationService="F1-MASK"
 * securityType="F1-MASK" authorizationLevel="1" whereField="ID_TYPE_CD" whereValue="SSN".
 * Only the field is required; the mask character defaults to "*", the unmasked characters to 0,
 * and the three security settings are given together or not at all.
 */
public class MaskingFactory {

	private static final Set<String> SETTINGS = new HashSet<String>(Arrays.asList("field", "maskCharacter",
			"unmaskedCharacters", "applicationService", "securityType", "authorizationLevel", "whereField",
			"whereValue"));

	/**
	 * The field mask the option describes.
	 *
	 * @throws MaskingConfigurationException when the value cannot be used; the message says why.
	 */
	public SchemaFieldMaskInfo parseMaskingField(FeatureConfigurationOption option) throws MaskingConfigurationException {
		return parse(option.getValue());
	}

	/**
	 * The field mask an option value describes; the security settings are checked against the
	 * security data.
	 *
	 * @throws MaskingConfigurationException when the value cannot be used; the message says why.
	 */
	public SchemaFieldMaskInfo parse(String optionValue) throws MaskingConfigurationException {
		Map<String, String> settings;
		try {
			settings = FeatureOptionValues.parse(optionValue);
		} catch (IllegalArgumentException e) {
			throw new MaskingConfigurationException(e.getMessage());
		}
		for (String name : settings.keySet()) {
			if (!SETTINGS.contains(name)) {
				throw new MaskingConfigurationException("Unknown setting " + name + "; the settings are " + SETTINGS);
			}
		}
		String field = StringUtils.trimToNull(settings.get("field"));
		if (field == null) {
			throw new MaskingConfigurationException("The field setting is required");
		}
		String maskText = settings.containsKey("maskCharacter") ? settings.get("maskCharacter") : "*";
		if (maskText.length() != 1) {
			throw new MaskingConfigurationException("The mask character must be a single character, not '" + maskText + "'");
		}
		int unmasked = 0;
		String unmaskedText = StringUtils.trimToNull(settings.get("unmaskedCharacters"));
		if (unmaskedText != null) {
			try {
				unmasked = Integer.parseInt(unmaskedText);
			} catch (NumberFormatException e) {
				throw new MaskingConfigurationException("The number of unmasked characters must be a whole number, not '"
						+ unmaskedText + "'");
			}
			if (unmasked < 0) {
				throw new MaskingConfigurationException("The number of unmasked characters cannot be negative");
			}
		}
		String service = StringUtils.trimToNull(settings.get("applicationService"));
		String securityType = StringUtils.trimToNull(settings.get("securityType"));
		String level = StringUtils.trimToNull(settings.get("authorizationLevel"));
		boolean anySecurity = service != null || securityType != null || level != null;
		if (anySecurity && (service == null || securityType == null || level == null)) {
			throw new MaskingConfigurationException(
					"applicationService, securityType and authorizationLevel must be given together");
		}
		if (anySecurity) {
			if (new SecurityAuthorizationLevel_Id(new SecurityType_Id(securityType), level).getEntity() == null) {
				throw new MaskingConfigurationException("Security type " + securityType
						+ " has no authorization level " + level);
			}
			if (new ApplicationService_Id(service).getEntity() == null) {
				throw new MaskingConfigurationException("Application service " + service + " does not exist");
			}
		}
		String whereField = StringUtils.trimToNull(settings.get("whereField"));
		String whereValue = settings.get("whereValue");
		if ((whereField == null) != (whereValue == null)) {
			throw new MaskingConfigurationException("whereField and whereValue must be given together");
		}
		return new SchemaFieldMaskInfo(field, maskText.charAt(0), unmasked, service, securityType, level, whereField,
				whereValue == null ? null : whereValue.trim());
	}
}
