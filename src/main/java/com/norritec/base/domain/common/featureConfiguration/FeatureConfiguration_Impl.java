package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.Lookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Business methods of a feature configuration: its options of one type.
 */
public abstract class FeatureConfiguration_Impl extends FeatureConfiguration_Gen {

	/**
	 * The option of the given type, or null when there is none; with several, the one of the
	 * highest sequence.
	 */
	public FeatureConfigurationOption getSingleOption(Lookup optionType) {
		List<FeatureConfigurationOption> options = getOptions(optionType);
		return options.isEmpty() ? null : options.get(options.size() - 1);
	}

	/**
	 * The options whose type is the given lookup's value, in ascending sequence. Option types are
	 * compared trimmed.
	 */
	public List<FeatureConfigurationOption> getOptions(Lookup optionType) {
		List<FeatureConfigurationOption> result = new ArrayList<FeatureConfigurationOption>();
		if (optionType == null) {
			return result;
		}
		String wanted = optionType.trimmedValue();
		for (FeatureConfigurationOption each : getOptions()) {
			if (wanted.equals(each.fetchIdOptionType().trim())) {
				result.add(each);
			}
		}
		Collections.sort(result, new Comparator<FeatureConfigurationOption>() {
			@Override
			public int compare(FeatureConfigurationOption first, FeatureConfigurationOption second) {
				return first.fetchIdSequence().compareTo(second.fetchIdSequence());
			}
		});
		return result;
	}
}
