package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.Lookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Cached copy of the options of the feature configurations of one feature type, ordered by
 * option type and sequence.
 */
public class FeatureConfigurationInfo {

	private final String featureType;
	private final List<FeatureConfigurationOptionInfo> options;

	FeatureConfigurationInfo(String featureType, List<FeatureConfigurationOptionInfo> options) {
		this.featureType = featureType;
		List<FeatureConfigurationOptionInfo> sorted = new ArrayList<FeatureConfigurationOptionInfo>(options);
		Collections.sort(sorted, new Comparator<FeatureConfigurationOptionInfo>() {
			@Override
			public int compare(FeatureConfigurationOptionInfo first, FeatureConfigurationOptionInfo second) {
				int byType = first.getOptionTypeValue().compareTo(second.getOptionTypeValue());
				if (byType != 0) {
					return byType;
				}
				if (first.getSequence() == null || second.getSequence() == null) {
					return first.getSequence() == null ? (second.getSequence() == null ? 0 : -1) : 1;
				}
				return first.getSequence().compareTo(second.getSequence());
			}
		});
		this.options = Collections.unmodifiableList(sorted);
	}

	/**
	 * The trimmed code of the feature type.
	 */
	public String getFeatureType() {
		return featureType;
	}

	/**
	 * All options, ordered by option type and sequence.
	 */
	public List<FeatureConfigurationOptionInfo> getOptions() {
		return options;
	}

	/**
	 * The options of the given type in ascending sequence; an empty list when there are none.
	 */
	public List<FeatureConfigurationOptionInfo> getOptionsFor(String optionType) {
		List<FeatureConfigurationOptionInfo> result = new ArrayList<FeatureConfigurationOptionInfo>();
		String wanted = optionType == null ? "" : optionType.trim();
		for (FeatureConfigurationOptionInfo each : options) {
			if (each.getOptionTypeValue().equals(wanted)) {
				result.add(each);
			}
		}
		return result;
	}

	public List<FeatureConfigurationOptionInfo> getOptionsFor(Lookup optionType) {
		return getOptionsFor(optionType == null ? null : optionType.trimmedValue());
	}

	/**
	 * The option of the given type with the highest sequence; null when there is none.
	 */
	public FeatureConfigurationOptionInfo getHighestSequenceOptionFor(String optionType) {
		List<FeatureConfigurationOptionInfo> matching = getOptionsFor(optionType);
		return matching.isEmpty() ? null : matching.get(matching.size() - 1);
	}

	public FeatureConfigurationOptionInfo getHighestSequenceOptionFor(Lookup optionType) {
		return getHighestSequenceOptionFor(optionType == null ? null : optionType.trimmedValue());
	}
}
