package com.norritec.base.domain.common.algorithmType;

import java.math.BigInteger;
import java.util.Map;
import java.util.TreeMap;

/**
 * An algorithm type: the program (Java class or plug-in script) of an algorithm spot and the
 * parameters its algorithms give values to.
 */
public abstract class AlgorithmType_Impl extends AlgorithmType_Gen {

  /**
   * The parameter at the given position (0 is the first) in sequence order; null past the last.
   */
  public AlgorithmTypeParameter getParameterAt(int index) {
    Map<BigInteger, AlgorithmTypeParameter> bySequence = new TreeMap<BigInteger, AlgorithmTypeParameter>();
    for (AlgorithmTypeParameter each : thisEntity().getParameters()) {
      bySequence.put(each.fetchIdSequence(), each);
    }
    int position = 0;
    for (AlgorithmTypeParameter each : bySequence.values()) {
      if (position++ == index) {
        return each;
      }
    }
    return null;
  }
}
