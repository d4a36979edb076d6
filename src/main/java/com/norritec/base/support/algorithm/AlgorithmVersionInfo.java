package com.norritec.base.support.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion_Id;
import com.norritec.base.support.api.AbstractEffectiveDatedOwnerCacheEntry;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cached copy of a version of an algorithm: the date it takes effect and the raw values of its
 * parameters by sequence.
 */
public class AlgorithmVersionInfo implements AbstractEffectiveDatedOwnerCacheEntry.EffectiveDatedEntry {

  private final AlgorithmInfo algorithmInfo;

  private final AlgorithmVersion_Id id;

  private final Date effectiveDate;

  private final Map<BigInteger, String> rawValuesBySequence;

  public AlgorithmVersionInfo(AlgorithmInfo algorithmInfo, AlgorithmVersion version) {
    this.algorithmInfo = algorithmInfo;
    this.id = version.getId();
    this.effectiveDate = version.fetchIdEffectiveDate();
    Map<BigInteger, String> values = new TreeMap<BigInteger, String>();
    for (AlgorithmParameter each : version.getParameters()) {
      values.put(each.fetchIdSequence(), each.getValue());
    }
    this.rawValuesBySequence = Collections.unmodifiableMap(values);
  }

  public AlgorithmInfo getAlgorithmInfo() {
    return algorithmInfo;
  }

  public AlgorithmVersion_Id getId() {
    return id;
  }

  @Override
  public Date getEffectiveDate() {
    return effectiveDate;
  }

  /**
   * Returns the raw value of the parameter of the given sequence, or null when the version has no
   * such parameter.
   */
  public String getRawValue(BigInteger sequence) {
    return rawValuesBySequence.get(sequence);
  }

  /**
   * Appends lines describing the version, indented by the given number of levels.
   */
  public void appendToString(StringBuilder builder, int indent) {
    StringBuilder margin = new StringBuilder();
    for (int i = 0; i < indent; i++) {
      margin.append("  ");
    }
    builder.append(margin).append("version effective ").append(effectiveDate).append("\n");
    for (Map.Entry<BigInteger, String> each : rawValuesBySequence.entrySet()) {
      builder.append(margin).append("  parameter ").append(each.getKey()).append(" = '").append(each.getValue())
          .append("'\n");
    }
  }
}
