package com.norritec.base.support.algorithm;

import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;

import java.math.BigInteger;

/**
 * Cached copy of a parameter of an algorithm type: its sequence, whether a value is required, and
 * its label.
 */
public class AlgorithmTypeParameterInfo {

  private final AlgorithmTypeInfo typeInfo;

  private final BigInteger sequence;

  private final boolean required;

  private final String label;

  public AlgorithmTypeParameterInfo(AlgorithmTypeInfo typeInfo, AlgorithmTypeParameter parameter) {
    this.typeInfo = typeInfo;
    this.sequence = parameter.fetchIdSequence();
    this.required = parameter.getIsParameterRequired() != null && parameter.getIsParameterRequired().isTrue();
    this.label = parameter.fetchLanguageParameterLabel();
  }

  public AlgorithmTypeInfo getTypeInfo() {
    return typeInfo;
  }

  public BigInteger getSequence() {
    return sequence;
  }

  public boolean isRequired() {
    return required;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Appends a line describing the parameter, indented by the given number of levels.
   */
  public void appendToString(StringBuilder builder, int indent) {
    for (int i = 0; i < indent; i++) {
      builder.append("  ");
    }
    builder.append("parameter ").append(sequence).append(": ").append(label)
        .append(required ? " (required)" : "").append("\n");
  }
}
