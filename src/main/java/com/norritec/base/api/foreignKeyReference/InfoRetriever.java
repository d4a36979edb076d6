package com.norritec.base.api.foreignKeyReference;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;

/**
 * The info program of a foreign key reference: the text that describes a referenced entity.
 */
public interface InfoRetriever<E extends BusinessEntity> extends BusinessComponent {

  String getInfo(EntityId<E> entityId);
}
