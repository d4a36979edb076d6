/*
 * Key class for the mapped row object, mirroring CubeViewLogParameter_Id with the parent row's
 * object and id plus the parameter sequence. Setters are protected, so only subclasses or code in
 * this package can fill the key, and setting the parent also copies its id. The entity name and
 * property-name lists match those of CubeViewLogParameter_Id.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * <p>
 * This is supposed to be a composite id, made up of its referenced parents'
 * keys in order (Grandparent, Parent, ChildKeyfield1, ChildKeyField2, ...)
 * </p>
 * 
 */
@SuppressWarnings( { "unused" })
public class CubeViewLogParameter_POJO_Id extends HibernatePOJOCompositeId {

	private CubeViewLog_POJO _cubeViewLog;

	private CubeViewLog_POJO_Id _cubeViewLogId;

	private BigInteger _messageParameterSequence;

	public CubeViewLog_POJO getCubeViewLog() {
		return _cubeViewLog;
	}

	protected void setCubeViewLog(CubeViewLog_POJO aValue) {
		// A null parent clears the parent id too; unlike the entity id, getCubeViewLog never loads
		// the parent and only returns what was set.
		_cubeViewLog = aValue;
		if (aValue == null)
			_cubeViewLogId = null;
		else
			_cubeViewLogId = aValue.getId();
	}

	protected void setCubeViewLogId(CubeViewLog_POJO_Id anId) {
		_cubeViewLogId = anId;
	}

	public CubeViewLog_POJO_Id getCubeViewLogId() {
		return _cubeViewLogId;
	}

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	protected void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	public String getEntityName() {
		return "cubeViewLogParameter";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "cubeViewLogId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "messageParameterSequence" };
	}
}
