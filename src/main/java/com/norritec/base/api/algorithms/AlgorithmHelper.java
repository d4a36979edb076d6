package com.norritec.base.api.algorithms;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.AlgorithmSpotDefinition;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds the registered definitions of algorithm spots and components.
 */
public final class AlgorithmHelper {

  private AlgorithmHelper() {
  }

  private static ComponentContainer getContainer() {
    return ContextHolder.getContext().getContainer();
  }

  /**
   * Returns the spot registered for the algorithm entity, or null.
   */
  public static AlgorithmSpotDefinition getAlgorithmSpotDefinition(AlgorithmEntityLookup algorithmEntity) {
    return getContainer().getAlgorithmSpot(algorithmEntity);
  }

  /**
   * Returns the Java algorithm component registered with the given interface (the program name of
   * a Java algorithm type), or null.
   */
  public static AlgorithmComponentDefinition getAlgorithmComponentDefinition(String programName) {
    return programName == null ? null : getContainer().getAlgorithmComponentDefinition(programName.trim());
  }

  /**
   * Returns the algorithm entities that have a registered (Java) spot, so that their algorithms
   * may be written in Java.
   */
  public static Set<AlgorithmEntityLookup> getJavaEnabledAlgEntities() {
    Set<AlgorithmEntityLookup> result = new HashSet<AlgorithmEntityLookup>();
    for (AlgorithmSpotDefinition spot : getContainer().getAllAlgorithmSpots()) {
      if (spot.getInterfaceName() == null) {
        continue;
      }
      for (String value : spot.getAlgorithmEntityValues()) {
        result.add(LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, value));
      }
    }
    return Collections.unmodifiableSet(result);
  }
}
