/*
 * Owned list of a log's parameters. add with a DTO and a sequence returns the new entity, while
 * add and remove for existing entities and remove by id each return a boolean.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface F1RemoteMessageLogParameters
	extends
		SimpleEntityList<F1RemoteMessageLogParameter> {

	F1RemoteMessageLog getOwner();

	F1RemoteMessageLogParameter_DTO newChildDTO();

	F1RemoteMessageLogParameter add(
		F1RemoteMessageLogParameter_DTO dto,
		BigInteger messageParameterSequence);

	boolean add(F1RemoteMessageLogParameter entity);

	boolean remove(F1RemoteMessageLogParameter entity);

	boolean remove(
		F1RemoteMessageLogParameter_Id id);
}
