/*
 * Read view of a bundle entity: its own columns, the referenced user and business object, and
 * three child lists of characteristics, entities and logs, each typed so that its getOwner gives a
 * Bundle; getDTO gives the values as a Bundle_DTO.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BundleTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.security.user.User;

/**
 * A bundle of entities exported or imported together (F1_BUNDLE), with its characteristics and
 * log.
 */
public interface Bundle extends SimpleKeyedBusinessEntity<Bundle>, Versioned {

  public Bundle_Id getId();

  public BundleTypeLookup getBundleType();

  public String getStatus();

  public DateTime getStatusDateTime();

  public DateTime getCreationDateTime();

  public String getExternalReferenceId();

  public String getLongDescription();

  public String getBundleDetail();

  /**
   * Gives the User entity itself, while Bundle_DTO holds only a User_Id and resolves it when
   * fetchUser is called.
   */
  public User getUser();

  public BusinessObject getBusinessObject();

  public BundleCharacteristics getCharacteristics();

  public BundleEntities getEntities();

  public BundleLogs getLogs();

  public Bundle_DTO getDTO();
}
