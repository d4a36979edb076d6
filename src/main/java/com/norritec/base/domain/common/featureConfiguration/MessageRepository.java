package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the feature configuration rules. Each factory method maps one rule to a numbered
 * message of the common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int OPTION_VALUE_REQUIRED = 25201;
	public static final int INVALID_OPTION_VALUE_FOR_OPTION_TYPE = 25202;
	public static final int INVALID_OPTION_VALUE_FOR_OPTION_TYPE_WITH_REASON = 25203;
	public static final int ONLY_ONE_OPTION_TYPE_IS_ALLOWED = 25204;
	public static final int INVALID_OPTION_VALUE_FOR_EXCLUDE_ROLE_ON_DELETION = 25205;
	public static final int INVALID_OPTION_TYPE = 25206;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * An option has a type but no value.
	 */
	public static ServerMessageTemplate optionValueRequired() {
		return getInstance().getDeclarativeMessage(OPTION_VALUE_REQUIRED,
				new ServerMessageParameter[] { ServerMessageParameter.OFFENDING_PROPERTY_NAME });
	}

	/**
	 * The value is not valid for the option type (named by its description).
	 */
	public static ServerMessage invalidOptionValueForOptionType(String optionTypeDescription) {
		MessageParameters params = new MessageParameters();
		params.addRawString(optionTypeDescription);
		return getInstance().getMessage(INVALID_OPTION_VALUE_FOR_OPTION_TYPE, params);
	}

	/**
	 * The value is not valid for the option type, for the reason given.
	 */
	public static ServerMessage invalidOptionValueForOptionType(String optionTypeDescription, String reason) {
		MessageParameters params = new MessageParameters();
		params.addRawString(optionTypeDescription);
		params.addRawString(reason);
		return getInstance().getMessage(INVALID_OPTION_VALUE_FOR_OPTION_TYPE_WITH_REASON, params);
	}

	/**
	 * Only one option of the type is allowed over the configurations of the feature type.
	 */
	public static ServerMessage onlyOneOptionTypeIsAllowed(ExternalSystemTypeLookup featureType, Lookup optionType) {
		MessageParameters params = new MessageParameters();
		params.addLookup(featureType);
		params.addLookup(optionType);
		return getInstance().getMessage(ONLY_ONE_OPTION_TYPE_IS_ALLOWED, params);
	}

	/**
	 * The value of the option excluding a role from deletion is not valid.
	 */
	public static ServerMessage invalidOptionValueForExcludeRoleOnDeletion() {
		return getInstance().getMessage(INVALID_OPTION_VALUE_FOR_EXCLUDE_ROLE_ON_DELETION);
	}

	/**
	 * The feature type allows only the given option type.
	 */
	public static ServerMessage invalidOptionType(ExternalSystemTypeLookup featureType, Lookup allowedOptionType) {
		MessageParameters params = new MessageParameters();
		params.addLookup(featureType);
		params.addLookup(allowedOptionType);
		return getInstance().getMessage(INVALID_OPTION_TYPE, params);
	}
}
