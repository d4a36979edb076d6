package com.norritec.base.api.audit;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.AuditActionLookup;

/**
 * An audit program: called for each add, change and delete of the rows of a table whose
 * definition names it, with the row's values before and after.
 */
public interface EntityChangeAuditor extends BusinessComponent {

  /**
   * What changed: the action, the entity and its values before (null for an add) and after (null
   * for a delete).
   */
  void setAuditInformation(AuditActionLookup action, BusinessEntity entity, DataTransferObject originalDTO,
      DataTransferObject newDTO);

  /**
   * Writes the audit.
   */
  void invoke();
}
