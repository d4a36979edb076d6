/*
 * Gives the criteria B field types a script step may use, based on whether the script is client or
 * server and on the step's condition type. The two public entry points test whether the condition
 * is BETWEEN or IN and pick one of four builders, and each builder returns a new HashSet. For
 * BETWEEN and IN, client and server get the same two types, predefined value and temporary
 * storage. Any other condition widens the choice, and the client choice most of all.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;

import java.util.HashSet;
import java.util.Set;

public final class ScriptStepCriteriaBFieldTypesHelper extends GenericBusinessObject {

  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private ScriptStepCriteriaBFieldTypesHelper() {
    super();
  }

  /**
   * A null condition type falls to the wider set. For example, BETWEEN or IN yields two types,
   * while null or any other value yields six.
   */
  public static Set<CriteriaBFieldTypeLookup> getClientCriteriaBFieldTypes(IfTypeLookup ifType) {
    if ( (ifType != null)
        && (ifType.equals(IfTypeLookup.constants.BETWEEN) || ifType
            .equals(IfTypeLookup.constants.IN))) {
      return getClientCriteriaBInBetweenFieldTypes();
    } else {
      return getClientCriteriaBNotInBetweenFieldTypes();
    }
  }

  /**
   * Uses the same test as the client method: BETWEEN or IN gives two types, and null or any other
   * value gives three.
   */
  public static Set<CriteriaBFieldTypeLookup> getServerCriteriaBFieldTypes(IfTypeLookup ifType) {
    if ( (ifType != null)
        && (ifType.equals(IfTypeLookup.constants.BETWEEN) || ifType
            .equals(IfTypeLookup.constants.IN))) {
      return getServerCriteriaBInBetweenFieldTypes();
    } else {
      return getServerCriteriaBNotInBetweenFieldTypes();
    }
  }

  /**
   * Six types: the three in the server set plus three more.
   */
  public static Set<CriteriaBFieldTypeLookup> getClientCriteriaBNotInBetweenFieldTypes() {
    Set<CriteriaBFieldTypeLookup> criteriaFieldTypes = new HashSet<CriteriaBFieldTypeLookup>();
    CriteriaBFieldTypeLookup.Constants criteriaBFieldTypeConstants =
        CriteriaBFieldTypeLookup.constants;
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.PREDEFINED_VALUE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.TEMPORARY_STORAGE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.CORDAPTIX_USER_INTERFACE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.CURRENT_TO_DO_INFORMATION);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.PAGE_DATA_MODEL);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.DATA_AREA);

    return criteriaFieldTypes;
  }

  /**
   * Holds the same two elements as getServerCriteriaBInBetweenFieldTypes, but the two are kept as
   * separate sets.
   */
  public static Set<CriteriaBFieldTypeLookup> getClientCriteriaBInBetweenFieldTypes() {
    Set<CriteriaBFieldTypeLookup> criteriaFieldTypes = new HashSet<CriteriaBFieldTypeLookup>();
    CriteriaBFieldTypeLookup.Constants criteriaBFieldTypeConstants =
        CriteriaBFieldTypeLookup.constants;
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.PREDEFINED_VALUE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.TEMPORARY_STORAGE);

    return criteriaFieldTypes;
  }

  /**
   * Adds DATA_AREA to the two types offered for BETWEEN and IN.
   */
  public static Set<CriteriaBFieldTypeLookup> getServerCriteriaBNotInBetweenFieldTypes() {
    Set<CriteriaBFieldTypeLookup> criteriaFieldTypes = new HashSet<CriteriaBFieldTypeLookup>();
    CriteriaBFieldTypeLookup.Constants criteriaBFieldTypeConstants =
        CriteriaBFieldTypeLookup.constants;
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.PREDEFINED_VALUE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.TEMPORARY_STORAGE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.DATA_AREA);

    return criteriaFieldTypes;
  }

  public static Set<CriteriaBFieldTypeLookup> getServerCriteriaBInBetweenFieldTypes() {
    Set<CriteriaBFieldTypeLookup> criteriaFieldTypes = new HashSet<CriteriaBFieldTypeLookup>();
    CriteriaBFieldTypeLookup.Constants criteriaBFieldTypeConstants =
        CriteriaBFieldTypeLookup.constants;
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.PREDEFINED_VALUE);
    criteriaFieldTypes.add(criteriaBFieldTypeConstants.TEMPORARY_STORAGE);

    return criteriaFieldTypes;
  }
}
