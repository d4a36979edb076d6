package com.norritec.base.domain.common.algorithm;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the algorithm rules. Each factory method maps one rule to a numbered message of the
 * common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int MISSING_REQUIRED_ALGORITHM_PARAMETER = 25001;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * The algorithm version has no value for a parameter that its algorithm type requires:
	 * algorithm, effective date, then the parameter's sequence and description.
	 */
	public static ServerMessage missingRequiredAlgorithmParameter(AlgorithmVersion algVersion,
			AlgorithmTypeParameter missingTypeParameter) {
		MessageParameters params = new MessageParameters();
		params.addRawString(algVersion.getId().getAlgorithmId().getTrimmedValue());
		params.addRawString(String.valueOf(algVersion.getId().getEffectiveDate()));
		params.addBigInteger(missingTypeParameter.fetchIdSequence());
		params.addRawString(missingTypeParameter.fetchLanguageParameterLabel());
		return getInstance().getMessage(MISSING_REQUIRED_ALGORITHM_PARAMETER, params);
	}
}
