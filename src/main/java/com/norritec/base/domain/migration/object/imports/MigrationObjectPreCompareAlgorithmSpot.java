package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstance;

/**
 * Algorithm spot run before an imported object is compared with the target: it receives the
 * imported (current source) business object, the source as it was imported and the target as it
 * is (null when the target has no such entity), and may change the current source, which is read
 * back after invoke.
 */
public interface MigrationObjectPreCompareAlgorithmSpot extends AlgorithmSpot {

  public void setCurrentSourceBO(BusinessObjectInstance currentSourceBO);

  public void setOriginalSourceBO(BusinessObjectInstance originalSourceBO);

  public void setOriginalTargetBO(BusinessObjectInstance originalTargetBO);

  public BusinessObjectInstance getCurrentSourceBO();

  public void invoke();
}
