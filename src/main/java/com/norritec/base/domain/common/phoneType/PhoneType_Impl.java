package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

/**
 * The phone number formatting of a phone type, done by its format validation algorithm. A phone
 * type without an algorithm accepts any phone number as it is.
 */
public abstract class PhoneType_Impl extends GenericLocaleDependentBusinessEntity<PhoneType> {

	public abstract PhoneType_Id getId();

	public abstract Algorithm fetchPhoneFormatAlgorithm();

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		PhoneType_Language languageEntity = new PhoneType_Language();
		languageEntity.setDTO((PhoneType_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * Runs the phone type's algorithm on the phone number; null when the phone type has none.
	 */
	public PhoneTypeFormatValidationAlgorithmSpot format(String phone) {
		Algorithm algorithm = fetchPhoneFormatAlgorithm();
		if (algorithm == null) {
			return null;
		}
		PhoneTypeFormatValidationAlgorithmSpot spot = algorithm.getAlgorithmComponent(PhoneTypeFormatValidationAlgorithmSpot.class);
		spot.setPhoneValue(phone);
		spot.invoke();
		return spot;
	}

	/**
	 * The first of the valid formats of the phone type's algorithm; null without an algorithm.
	 */
	public String getPreferredPhoneFormat() {
		PhoneTypeFormatValidationAlgorithmSpot spot = format("");
		if (spot == null) {
			return null;
		}
		List<String> formats = spot.getValidFormats();
		return formats == null || formats.isEmpty() ? null : formats.get(0);
	}

	/**
	 * Adds an error on the property when the value does not have a valid format.
	 */
	public void validatePhoneValue(String value, SingleValueProperty property) {
		PhoneTypeFormatValidationAlgorithmSpot spot = format(value);
		if (spot != null && !spot.getIsValid()) {
			addError(StandardMessages.invalidPhoneTypeValueFormat(value, spot.getValidFormats()), property);
		}
	}

	/**
	 * The value in the preferred format; the value as it is when it is not valid or the phone type
	 * has no algorithm.
	 */
	public String reformatPhoneValue(String value) {
		PhoneTypeFormatValidationAlgorithmSpot spot = format(value);
		if (spot == null || !spot.getIsValid() || StringUtilities.isBlankOrNull(spot.getReformattedPhoneValue())) {
			return value;
		}
		return spot.getReformattedPhoneValue();
	}
}
