package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Installation algorithm run after the LDAP import has imported a user or a group, for further
 * changes of the imported entity.
 */
public interface LdapImportAlgorithmSpot extends AlgorithmSpot {

  /**
   * What was imported: the entity, whether it was added or updated, and its LDAP attributes.
   */
  public void setEntityImportInfo(EntityImportInfo entityImportInfo);
}
