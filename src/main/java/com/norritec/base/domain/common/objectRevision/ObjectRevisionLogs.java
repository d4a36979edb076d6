/*
 * Declares the typed child list of log entries under one object revision. A new child gets its key
 * from the owner plus the sequence passed to add.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ObjectRevisionLog children of one ObjectRevision.
 */
public interface ObjectRevisionLogs extends SimpleEntityList<ObjectRevisionLog> {

	ObjectRevision getOwner();

	ObjectRevisionLog_DTO newChildDTO();

	ObjectRevisionLog add(ObjectRevisionLog_DTO dto, java.math.BigInteger sequence);

	boolean add(ObjectRevisionLog entity);

	boolean remove(ObjectRevisionLog entity);

	boolean remove(ObjectRevisionLog_Id anId);
}
