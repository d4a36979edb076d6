package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.script.Script;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the algorithm type rules. Each factory method maps one rule to a numbered message of
 * the common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int COLLECTION_SIZE_INVALID = 25101;
	public static final int SCRIPT_MISSING = 25102;
	public static final int NO_ALGORITHM_SPOT_FOR = 25103;
	public static final int NO_ALGORITHM_COMPONENT = 25104;
	public static final int INVALID_ALGORITHM_COMPONENT_INTERFACE = 25105;
	public static final int INVALID_SOFT_PARAMETER_COUNT = 25106;
	public static final int INVALID_SOFT_PARAMETER = 25107;
	public static final int SCRIPT_TYPE_IS_NOT_VALID = 25108;
	public static final int SCRIPT_IS_NOT_VALID = 25109;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * An algorithm type has more parameters than allowed.
	 */
	public static ServerMessageTemplate collectionSizeInvalid() {
		return getInstance().getDeclarativeMessage(COLLECTION_SIZE_INVALID,
				new ServerMessageParameter[] { ServerMessageParameter.OFFENDING_PROPERTY_NAME });
	}

	/**
	 * A plug-in script algorithm type names no script, or another program type names one.
	 */
	public static ServerMessageTemplate scriptMissing() {
		return getInstance().getDeclarativeMessage(SCRIPT_MISSING, new ServerMessageParameter[] {});
	}

	/**
	 * No algorithm spot is defined for the algorithm entity of the type.
	 */
	public static ServerMessage noAlgorithmSpotFor(AlgorithmEntityLookup algorithmEntity, AlgorithmType algType) {
		MessageParameters params = new MessageParameters();
		params.addLookup(algorithmEntity);
		params.addRawString(algType.getId().getTrimmedValue());
		return getInstance().getMessage(NO_ALGORITHM_SPOT_FOR, params);
	}

	/**
	 * The Java program of the type cannot be found as an algorithm component.
	 */
	public static ServerMessage noAlgorithmComponent(String programName, AlgorithmType algType) {
		MessageParameters params = new MessageParameters();
		params.addRawString(programName);
		params.addRawString(algType.getId().getTrimmedValue());
		return getInstance().getMessage(NO_ALGORITHM_COMPONENT, params);
	}

	/**
	 * The Java program of the type does not implement the interface of its algorithm spot.
	 */
	public static ServerMessage invalidAlgorithmComponentInterface(String programName,
			AlgorithmEntityLookup algorithmEntity, Class<?> interfaceClass, AlgorithmType algType) {
		MessageParameters params = new MessageParameters();
		params.addRawString(programName);
		params.addLookup(algorithmEntity);
		params.addRawString(interfaceClass.getName());
		params.addRawString(algType.getId().getTrimmedValue());
		return getInstance().getMessage(INVALID_ALGORITHM_COMPONENT_INTERFACE, params);
	}

	/**
	 * The type defines another number of soft parameters than its program declares.
	 */
	public static ServerMessage invalidSoftParameterCountAgainstDefinition(String programName, AlgorithmType algType) {
		MessageParameters params = new MessageParameters();
		params.addRawString(programName);
		params.addRawString(algType.getId().getTrimmedValue());
		return getInstance().getMessage(INVALID_SOFT_PARAMETER_COUNT, params);
	}

	/**
	 * A soft parameter of the type differs from its program's declaration in being required.
	 */
	public static ServerMessage invalidSoftParameter(String programName, AlgorithmTypeParameter parameter) {
		MessageParameters params = new MessageParameters();
		params.addRawString(programName);
		params.addBigInteger(parameter.fetchIdSequence());
		params.addRawString(parameter.fetchLanguageParameterLabel());
		return getInstance().getMessage(INVALID_SOFT_PARAMETER, params);
	}

	/**
	 * The script of a plug-in algorithm type is not a plug-in script.
	 */
	public static ServerMessage scriptTypeIsNotValid(Script script) {
		MessageParameters params = new MessageParameters();
		params.addRawString(script.getId().getTrimmedValue());
		return getInstance().getMessage(SCRIPT_TYPE_IS_NOT_VALID, params);
	}

	/**
	 * The script of the algorithm type is not valid for the type's algorithm entity.
	 */
	public static ServerMessage scriptIsNotValid(Script script, AlgorithmType algType) {
		MessageParameters params = new MessageParameters();
		params.addRawString(script.getId().getTrimmedValue());
		params.addRawString(algType.getId().getTrimmedValue());
		return getInstance().getMessage(SCRIPT_IS_NOT_VALID, params);
	}
}
