package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;
import java.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * An algorithm a migration object runs: its processing sequence, its code and the processing type
 * that says when it runs. Two references are equal when all three are.
 */
@Immutable
public final class MigrationAlgorithmReference {

  private final BigInteger processingSequence;

  private final Algorithm_Id algorithmId;

  private final AlgorithmProcessingTypeLookup algorithmType;

  public MigrationAlgorithmReference(BigInteger processingSequence, Algorithm_Id algorithmId,
      AlgorithmProcessingTypeLookup algorithmType) {
    this.processingSequence = processingSequence;
    this.algorithmId = algorithmId;
    this.algorithmType = algorithmType;
  }

  /**
   * A reference as it is read from a migration file: the sequence, the algorithm code and the
   * processing type value.
   */
  public MigrationAlgorithmReference(int processingSequence, String algorithmId, String algorithmType) {
    this(BigInteger.valueOf(processingSequence), new Algorithm_Id(algorithmId),
        LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, algorithmType));
  }

  public BigInteger getProcessingSequence() {
    return processingSequence;
  }

  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  public AlgorithmProcessingTypeLookup getAlgorithmType() {
    return algorithmType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MigrationAlgorithmReference)) {
      return false;
    }
    MigrationAlgorithmReference that = (MigrationAlgorithmReference) other;
    return Objects.equals(processingSequence, that.processingSequence) && Objects.equals(algorithmId, that.algorithmId)
        && Objects.equals(algorithmType, that.algorithmType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(processingSequence, algorithmId, algorithmType);
  }

  @Override
  public String toString() {
    return "MigrationAlgorithmReference(" + processingSequence + ", " + algorithmId + ", " + algorithmType + ")";
  }
}
