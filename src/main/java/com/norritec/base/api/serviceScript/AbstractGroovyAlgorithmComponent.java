package com.norritec.base.api.serviceScript;

import com.norritec.base.api.SoftParameter;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.algorithm.AlgorithmInfo;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.MessageRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.SimpleSoftParameter;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The base of the algorithms written as Groovy plug-in scripts. The script declares its soft
 * parameters as fields annotated with {@link SoftParameter}: the parameters of the algorithm type,
 * in the order of their sequences, are put into those fields (converted to the field's type) before
 * the algorithm is invoked.
 */
public abstract class AbstractGroovyAlgorithmComponent extends GenericGroovyObject implements AlgorithmComponent {

  private static final Logger logger = LoggerFactory.getLogger(AbstractGroovyAlgorithmComponent.class);

  /**
   * A soft parameter of a plug-in script: a field of the script's class.
   */
  public static class SoftParameterField implements SimpleSoftParameter {

    private final Field field;

    private final int sequence;

    private final boolean required;

    SoftParameterField(Field field, SoftParameter annotation) {
      this.field = field;
      this.sequence = annotation.sequence();
      this.required = annotation.required();
      this.field.setAccessible(true);
    }

    public String getName() {
      return field.getName();
    }

    public int getSequence() {
      return sequence;
    }

    @Override
    public boolean isRequired() {
      return required;
    }

    public Class<?> getType() {
      return field.getType();
    }

    /**
     * Puts the raw (text) value into the field of the instance, converted to the field's type.
     */
    void setValue(Object instance, String rawValue) {
      try {
        field.set(instance, convert(field.getType(), rawValue));
      } catch (IllegalAccessException e) {
        throw LoggedException.wrap(logger, "Unable to set soft parameter " + getName(), e);
      }
    }

    @Override
    public String toString() {
      return getName() + "(" + sequence + (required ? ", required" : "") + ")";
    }
  }

  private static final List<Class<?>> SUPPORTED_TYPES = java.util.Arrays.<Class<?>>asList(String.class,
      BigInteger.class, BigDecimal.class, Bool.class, Boolean.class, Boolean.TYPE, Integer.class, Integer.TYPE,
      Long.class, Long.TYPE, Date.class, DateTime.class);

  private Algorithm_Id algorithmId;

  @Override
  public void setAlgorithmId(Algorithm_Id algorithmId) {
    this.algorithmId = algorithmId;
  }

  @Override
  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  @Override
  public void setParametersFrom(AlgorithmInfo algorithmInfo) {
    setParameters(AbstractAlgorithmComponent.getRawParametersFrom(algorithmInfo.getActiveVersionInfo(), algorithmInfo));
  }

  @Override
  public void validateParametersFor(AlgorithmVersion algorithmVersion) {
    setParameters(AbstractAlgorithmComponent.getRawParametersForValidating(algorithmVersion, algorithmId));
  }

  /**
   * Puts the raw values (in the order of the algorithm type's parameters) into the soft parameter
   * fields, in the order of their sequences.
   */
  private void setParameters(List<String> rawValues) {
    List<SoftParameterField> fields = getOrderedParameters(getScriptId(), getClass());
    for (int i = 0; i < fields.size(); i++) {
      String raw = i < rawValues.size() ? rawValues.get(i) : null;
      fields.get(i).setValue(this, (raw == null || raw.trim().length() == 0) ? null : raw.trim());
    }
  }

  /**
   * @return the soft parameter fields of the plug-in class (and of the classes it extends), in the
   *         order of their sequences; duplicate sequences and fields of unsupported types are
   *         reported
   */
  public static List<SoftParameterField> getOrderedParameters(Script_Id scriptId,
      Class<? extends AbstractGroovyAlgorithmComponent> pluginClass) {
    List<SoftParameterField> result = new ArrayList<SoftParameterField>();
    Map<Integer, Integer> sequences = new HashMap<Integer, Integer>();
    for (Class<?> each = pluginClass; each != null && each != AbstractGroovyAlgorithmComponent.class;
        each = each.getSuperclass()) {
      for (Field field : each.getDeclaredFields()) {
        SoftParameter annotation = field.getAnnotation(SoftParameter.class);
        if (annotation == null || Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        if (!SUPPORTED_TYPES.contains(field.getType())) {
          SessionHolder.getSession().addError(MessageRepository.unsupportedSoftParameterVariableType(scriptId,
              SoftParameterField.class, field.getType(), field.getName()));
          continue;
        }
        SoftParameterField parameter = new SoftParameterField(field, annotation);
        Integer count = sequences.get(parameter.getSequence());
        sequences.put(parameter.getSequence(), count == null ? 1 : count + 1);
        result.add(parameter);
      }
    }
    TreeSet<Integer> duplicates = new TreeSet<Integer>();
    for (Map.Entry<Integer, Integer> each : sequences.entrySet()) {
      if (each.getValue() > 1) {
        duplicates.add(each.getKey());
      }
    }
    if (!duplicates.isEmpty()) {
      SessionHolder.getSession().addError(MessageRepository.duplicateSoftParameterSequence(scriptId, pluginClass,
          duplicates));
    }
    Collections.sort(result, new Comparator<SoftParameterField>() {
      @Override
      public int compare(SoftParameterField one, SoftParameterField other) {
        return Integer.compare(one.getSequence(), other.getSequence());
      }
    });
    return result;
  }

  /**
   * @return the raw value as a value of the type; null for no value
   */
  static Object convert(Class<?> type, String raw) {
    if (raw == null) {
      return type.isPrimitive() ? primitiveDefault(type) : null;
    }
    if (type == String.class) {
      return raw;
    }
    if (type == BigInteger.class) {
      return new BigInteger(raw);
    }
    if (type == BigDecimal.class) {
      return new BigDecimal(raw);
    }
    if (type == Integer.class || type == Integer.TYPE) {
      return Integer.valueOf(raw);
    }
    if (type == Long.class || type == Long.TYPE) {
      return Long.valueOf(raw);
    }
    if (type == Bool.class || type == Boolean.class || type == Boolean.TYPE) {
      boolean value = "Y".equalsIgnoreCase(raw) || "true".equalsIgnoreCase(raw) || "1".equals(raw);
      return type == Bool.class ? Bool.valueOf(value) : Boolean.valueOf(value);
    }
    if (type == Date.class) {
      return Date.fromIso(raw);
    }
    if (type == DateTime.class) {
      return DateTime.fromIso(raw);
    }
    throw LoggedException.raised(logger, "Unsupported soft parameter type " + type);
  }

  private static Object primitiveDefault(Class<?> type) {
    if (type == Boolean.TYPE) {
      return Boolean.FALSE;
    }
    return type == Long.TYPE ? (Object) Long.valueOf(0) : (Object) Integer.valueOf(0);
  }
}
