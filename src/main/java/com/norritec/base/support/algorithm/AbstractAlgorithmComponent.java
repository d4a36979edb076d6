package com.norritec.base.support.algorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of Java algorithm components. It keeps the algorithm the component runs for and the raw
 * values of its soft parameters, in the order of the algorithm type's parameters; the generated
 * subclasses read and convert them with the soft parameter getters, reporting required or invalid
 * values.
 */
public abstract class AbstractAlgorithmComponent extends GenericBusinessComponent implements AlgorithmComponent {

  private static final Logger logger = LoggerFactory.getLogger(AbstractAlgorithmComponent.class);

  private static final String[] TRUE_VALUES = { "Y", "TRUE", "T", "1" };

  private static final String[] FALSE_VALUES = { "N", "FALSE", "F", "0" };

  private Algorithm_Id algorithmId;

  private AlgorithmInfo algorithmInfo;

  private List<String> rawParameters = Collections.emptyList();

  /**
   * The version whose parameters are being validated; null outside validation.
   */
  private AlgorithmVersion versionBeingValidated;

  @Override
  public void setAlgorithmId(Algorithm_Id algorithmId) {
    this.algorithmId = algorithmId;
  }

  @Override
  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  @Override
  public void setParametersFrom(AlgorithmInfo algInfo) {
    this.algorithmInfo = algInfo;
    this.rawParameters = getRawParametersFrom(algInfo.getActiveVersionInfo(), algInfo);
  }

  /**
   * Validates the parameters of the version: required values first, then the conversion of each
   * value by {@link #validateParameterTypes}.
   */
  @Override
  public void validateParametersFor(AlgorithmVersion algorithmVersion) {
    this.rawParameters = getRawParametersForValidating(algorithmVersion, algorithmId);
    this.versionBeingValidated = algorithmVersion;
    try {
      validateParameterTypes();
    } finally {
      this.versionBeingValidated = null;
    }
  }

  /**
   * Reads every soft parameter, so that a value that cannot be converted is reported.
   */
  protected abstract void validateParameterTypes();

  /**
   * Returns the raw value of the soft parameter at the index, without its padding; null when the
   * value is blank or the algorithm has no such parameter.
   */
  protected String getSoftParameter(int index) {
    if (index < 0 || index >= rawParameters.size()) {
      return null;
    }
    String raw = rawParameters.get(index);
    if (raw == null || raw.trim().length() == 0) {
      return null;
    }
    return raw.trim();
  }

  /**
   * Returns the soft parameter at the index as a boolean (Y/N, true/false); null when it is blank.
   * Any other value is reported as a bad boolean parameter.
   */
  protected Bool getBooleanSoftParameter(int index) {
    String value = getSoftParameter(index);
    if (value == null) {
      return null;
    }
    for (String each : TRUE_VALUES) {
      if (each.equalsIgnoreCase(value)) {
        return Bool.TRUE;
      }
    }
    for (String each : FALSE_VALUES) {
      if (each.equalsIgnoreCase(value)) {
        return Bool.FALSE;
      }
    }
    SessionHolder.getSession().addError(StandardMessages.badBooleanSoftParameter(algorithmId, value));
    return null;
  }

  /**
   * Reports that the required soft parameter at the index has no value.
   */
  protected void reportRequiredParameter(String parameterName, int index) {
    AlgorithmVersion version = versionBeingValidated;
    if (version == null && algorithmInfo != null && algorithmInfo.getActiveVersionInfo() != null) {
      version = algorithmInfo.getActiveVersionInfo().getId().getEntity();
    }
    Algorithm algorithm = version != null ? version.fetchIdAlgorithm()
        : algorithmId == null ? null : algorithmId.getEntity();
    AlgorithmTypeParameter typeParameter = algorithm == null ? null
        : algorithm.getAlgorithmType().getParameterAt(index);
    if (typeParameter == null) {
      throw LoggedException.raised(logger, "The required parameter " + parameterName + " (" + index
          + ") of algorithm " + algorithmId + " has no value");
    }
    if (version == null) {
      SessionHolder.getSession().addError(StandardMessages.algorithmSoftParameterIsRequiredButNoVersionExists(typeParameter));
    } else {
      SessionHolder.getSession().addError(StandardMessages.algorithmSoftParameterIsRequired(version, typeParameter));
    }
  }

  /**
   * Reports that the entity named by the soft parameter at the index does not exist.
   */
  protected void validateSoftEntityExists(String parameterName, int index, EntityId id, BusinessEntity entity) {
    if (entity != null) {
      return;
    }
    Algorithm algorithm = versionBeingValidated != null ? versionBeingValidated.fetchIdAlgorithm()
        : algorithmId == null ? null : algorithmId.getEntity();
    if (algorithm == null) {
      throw LoggedException.raised(logger, "The entity " + id + " of parameter " + parameterName + " (" + index
          + ") of algorithm " + algorithmId + " does not exist");
    }
    SessionHolder.getSession().addError(StandardMessages.algorithmFKSoftParameterNotFound(algorithm, index, id));
  }

  /**
   * Logs a debug message.
   */
  public static void logDebug(Logger aLogger, String message) {
    if (aLogger.isDebugEnabled()) {
      aLogger.debug(message);
    }
  }

  /**
   * Logs a debug message about an object (such as the entity an algorithm works on).
   */
  public static void logDebug(Logger aLogger, String message, Object subject) {
    if (aLogger.isDebugEnabled()) {
      aLogger.debug(message + " [" + subject + "]");
    }
  }

  /**
   * Returns the raw values of the version's parameters, one for each parameter of the algorithm
   * type in sequence order; a parameter without a value gives an empty string.
   */
  public static List<String> getRawParametersFrom(AlgorithmVersionInfo versionInfo, AlgorithmInfo algInfo) {
    AlgorithmTypeInfo typeInfo = algInfo.getAlgorithmTypeInfo();
    if (typeInfo == null) {
      return Collections.emptyList();
    }
    List<String> result = new ArrayList<String>();
    for (AlgorithmTypeParameterInfo each : typeInfo.getParameters()) {
      String value = versionInfo == null ? null : versionInfo.getRawValue(each.getSequence());
      result.add(value == null ? "" : value);
    }
    return result;
  }

  /**
   * Returns the raw values of the parameters of a version being validated, in the order of the
   * algorithm type's parameters, reporting a required parameter without a value.
   */
  public static List<String> getRawParametersForValidating(AlgorithmVersion version, Algorithm_Id algorithmId) {
    Algorithm algorithm = version.fetchIdAlgorithm();
    if (algorithm == null && algorithmId != null) {
      algorithm = algorithmId.getEntity();
    }
    if (algorithm == null) {
      throw LoggedException.raised(logger, "No algorithm for version " + version.getId());
    }
    Map<BigInteger, String> values = new HashMap<BigInteger, String>();
    for (AlgorithmParameter each : version.getParameters()) {
      values.put(each.fetchIdSequence(), each.getValue());
    }
    List<String> result = new ArrayList<String>();
    for (AlgorithmTypeParameter each : sortedParameters(algorithm.getAlgorithmType())) {
      String value = values.get(each.fetchIdSequence());
      boolean blank = value == null || value.trim().length() == 0;
      if (blank && each.getIsParameterRequired() != null && each.getIsParameterRequired().isTrue()) {
        SessionHolder.getSession().addError(StandardMessages.algorithmSoftParameterIsRequired(version, each));
      }
      result.add(value == null ? "" : value);
    }
    return result;
  }

  private static List<AlgorithmTypeParameter> sortedParameters(AlgorithmType type) {
    List<AlgorithmTypeParameter> result = new ArrayList<AlgorithmTypeParameter>(type.getParameters());
    Collections.sort(result, new Comparator<AlgorithmTypeParameter>() {
      @Override
      public int compare(AlgorithmTypeParameter first, AlgorithmTypeParameter second) {
        return first.fetchIdSequence().compareTo(second.fetchIdSequence());
      }
    });
    return result;
  }
}
