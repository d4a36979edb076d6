package com.norritec.base.support.masking;

import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.securityType.SecurityType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.WrappedElement;

/**
 * How one field is masked for display: all but its last characters are replaced by the mask
 * character. The mask may apply only where another field of the same parent has a given value
 * (the where field), and only to users without an authorization level of a security type of an
 * application service.
 */
public final class SchemaFieldMaskInfo {

	private final String fieldName;
	private final char maskCharacter;
	private final int unmaskedCharacters;
	private final String applicationServiceId;
	private final String securityType;
	private final String authorizationLevel;
	private final String whereFieldName;
	private final String whereFieldValue;

	SchemaFieldMaskInfo(String fieldName, char maskCharacter, int unmaskedCharacters, String applicationServiceId,
			String securityType, String authorizationLevel, String whereFieldName, String whereFieldValue) {
		this.fieldName = fieldName;
		this.maskCharacter = maskCharacter;
		this.unmaskedCharacters = unmaskedCharacters;
		this.applicationServiceId = applicationServiceId;
		this.securityType = securityType;
		this.authorizationLevel = authorizationLevel;
		this.whereFieldName = whereFieldName;
		this.whereFieldValue = whereFieldValue;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * The field whose value decides whether the mask applies, or null when it always may.
	 */
	public String getConditionalFiilterFieldName() {
		return whereFieldName;
	}

	/**
	 * Whether the mask applies to the field under the given parent element: the where field (when
	 * there is one) holds the where value, and the current user lacks the authorization to see the
	 * value.
	 */
	public boolean shouldInvokeMaskingAlgorithm(String mdFieldName, WrappedElement parent, Object parentMetadata) {
		if (!fieldName.equals(mdFieldName)) {
			return false;
		}
		if (whereFieldName != null) {
			String actual = parent == null ? null : parent.elementText(whereFieldName);
			if (actual == null || !whereFieldValue.equals(actual.trim())) {
				return false;
			}
		}
		return !isUserAuthorized();
	}

	/**
	 * As for an element, for a value read from another source. The where field of such a source
	 * cannot be read here, so a mask with a where field applies whenever the user lacks the
	 * authorization: a value is rather masked once too often than shown once too often.
	 */
	public boolean shouldInvokeMaskingAlgorithm(String mdFieldName, Object valueInput, Object parentMetadata) {
		if (valueInput instanceof WrappedElement) {
			return shouldInvokeMaskingAlgorithm(mdFieldName, (WrappedElement) valueInput, parentMetadata);
		}
		return fieldName.equals(mdFieldName) && !isUserAuthorized();
	}

	/**
	 * True when the mask names an authorization and the current user has it; a mask without one
	 * applies to everybody.
	 */
	private boolean isUserAuthorized() {
		if (applicationServiceId == null) {
			return false;
		}
		User user = new User_Id(SessionHolder.getSession().getRequestContext().getUserId()).getEntity();
		ApplicationService service = new ApplicationService_Id(applicationServiceId).getEntity();
		if (user == null || service == null) {
			return false;
		}
		return user.hasAuthorization(service, new SecurityAuthorizationLevel_Id(new SecurityType_Id(securityType),
				authorizationLevel));
	}

	/**
	 * The value as shown: every character but the last ones replaced by the mask character. A
	 * value no longer than the unmasked part is shown whole.
	 */
	public String getValueToDisplay(String originalValue) {
		if (originalValue == null || originalValue.length() <= unmaskedCharacters) {
			return originalValue;
		}
		int masked = originalValue.length() - unmaskedCharacters;
		StringBuilder result = new StringBuilder(originalValue.length());
		for (int i = 0; i < masked; i++) {
			result.append(maskCharacter);
		}
		return result.append(originalValue.substring(masked)).toString();
	}

	@Override
	public String toString() {
		return "mask of " + fieldName + (whereFieldName == null ? "" : " where " + whereFieldName + "=" + whereFieldValue);
	}
}
