package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.context.ContextHolder;

import java.math.BigInteger;

/**
 * Cached copy of one feature configuration option: its type, sequence and value.
 */
public class FeatureConfigurationOptionInfo {

	/**
	 * Suffix that makes the option type lookup field of a feature type from the feature type's
	 * code.
	 */
	static final String OPTION_TYPE_FIELD_SUFFIX = "_OPT_TYP_FLG";

	private final String featureType;
	private final FeatureConfiguration_Id featureConfigurationId;
	private final String optionType;
	private final BigInteger sequence;
	private final String value;


	FeatureConfigurationOptionInfo(String featureType, FeatureConfiguration_Id featureConfigurationId, String optionType,
			BigInteger sequence, String value) {
		this.featureType = featureType.trim();
		this.featureConfigurationId = featureConfigurationId;
		this.optionType = optionType == null ? "" : optionType.trim();
		this.sequence = sequence;
		this.value = value;
	}

	/**
	 * The option type as a value of the option type lookup of the feature type.
	 */
	public Lookup getOptionType() {
		return ContextHolder.getContext().getContainer().getLookupFor(featureType + OPTION_TYPE_FIELD_SUFFIX, optionType);
	}

	/**
	 * The id of the option this is a copy of.
	 */
	public FeatureConfigurationOption_Id getId() {
		return new FeatureConfigurationOption_Id(featureConfigurationId, optionType, sequence);
	}

	/**
	 * The trimmed code of the option type.
	 */
	public String getOptionTypeValue() {
		return optionType;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return featureType + "/" + optionType + "/" + sequence + "=" + value;
	}
}
