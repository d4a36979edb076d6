package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.SimpleBOStateInfo;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusSystemEventLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A state of a business object: the life cycle state, with the options and algorithms that the
 * business object (or its nearest parent defining them) gives the state.
 */
public class BusinessObjectStateInfo implements SimpleBOStateInfo {

  private final LifeCycleBusinessObjectStateInfo lifeCycleState;

  /**
   * The effective options by type (replaced options left out), with their defining business object.
   */
  private final Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> options;

  /**
   * Every option by type, replaced ones included.
   */
  private final Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> allOptions;

  private final Map<BusinessObjectStatusSystemEventLookup, List<BusinessObjectStatusAlgorithm_Id>> algorithms;

  BusinessObjectStateInfo(LifeCycleBusinessObjectStateInfo lifeCycleState,
      Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> options,
      Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> allOptions,
      Map<BusinessObjectStatusSystemEventLookup, List<BusinessObjectStatusAlgorithm_Id>> algorithms) {
    this.lifeCycleState = lifeCycleState;
    this.options = new LinkedHashMap<>(options);
    this.allOptions = new LinkedHashMap<>(allOptions);
    this.algorithms = new LinkedHashMap<>(algorithms);
  }

  @Override
  public BusinessObjectStatusCode getStatusCode() {
    return lifeCycleState.getStatusId();
  }

  public LifeCycleBusinessObjectStateInfo getLifeCycleState() {
    return lifeCycleState;
  }

  public Map<String, BusinessObjectStateTransitionInfo> getTransitionInfos() {
    return lifeCycleState.getTransitionInfos();
  }

  public BusinessObjectStatusCode getNextDefaultState() {
    return lifeCycleState.getNextDefaultState();
  }

  @Override
  public Set<BusinessObjectStatusOptionTypeLookup> getAllDefinedOptionsTypes() {
    return Collections.unmodifiableSet(allOptions.keySet());
  }

  /**
   * @return the effective options of the type, in sequence order
   */
  public List<BusinessObjectStateOptionInfo> getOptionInfos(BusinessObjectStatusOptionTypeLookup type) {
    List<BusinessObjectStateOptionInfo> result = options.get(type);
    return result == null ? Collections.<BusinessObjectStateOptionInfo>emptyList() : result;
  }

  /**
   * @return every option of the type, replaced ones included
   */
  public List<BusinessObjectStateOptionInfo> getAllOptionInfos(BusinessObjectStatusOptionTypeLookup type) {
    List<BusinessObjectStateOptionInfo> result = allOptions.get(type);
    return result == null ? Collections.<BusinessObjectStateOptionInfo>emptyList() : result;
  }

  /**
   * @return the business object that defines the effective options of the type, or null
   */
  public BusinessObject_Id getDefiningBusinessObject(BusinessObjectStatusOptionTypeLookup type) {
    List<BusinessObjectStateOptionInfo> infos = getOptionInfos(type);
    return infos.isEmpty() ? null : infos.get(0).getDefiningBusinessObjectId();
  }

  /**
   * @return the algorithms of the event, in execution order
   */
  public List<BusinessObjectStatusAlgorithm_Id> getAlgorithmIds(BusinessObjectStatusSystemEventLookup event) {
    List<BusinessObjectStatusAlgorithm_Id> result = algorithms.get(event);
    return result == null ? Collections.<BusinessObjectStatusAlgorithm_Id>emptyList() : result;
  }

  @Override
  public String toString() {
    return "state " + getStatusCode();
  }
}
