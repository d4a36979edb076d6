package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import javax.naming.directory.Attributes;

/**
 * Installation algorithm run on the attributes of each LDAP entry before the LDAP import reads
 * them; it may change them in place.
 */
public interface LdapImportPreprocessAlgorithmSpot extends AlgorithmSpot {

  public void setAttributes(Attributes attributes);
}
