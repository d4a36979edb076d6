/*
 * A typed list of an annotation's parameter children: the owner is typed as IwsAnnotation, and add
 * and remove work on single parameters.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.SimpleEntityList;

public interface IwsAnnotationAnnotationParameters extends SimpleEntityList<IwsAnnotationParameter> {

  public IwsAnnotation getOwner();

  public boolean add(IwsAnnotationParameter child);

  public boolean remove(IwsAnnotationParameter child);
}
