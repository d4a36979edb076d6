package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Owned child list of a CubeViewLog. Adding with a sequence builds the child key from the owner's
 * id.
 */
public interface CubeViewLogParameters extends SimpleEntityList<CubeViewLogParameter> {

	// This is the method you use to get the entity owner.
	public CubeViewLog getOwner();

	public CubeViewLogParameter_DTO newChildDTO();

	// Creates the child from the DTO, adds it and returns it
	public CubeViewLogParameter add(CubeViewLogParameter_DTO childDTO, BigInteger aMessageParameterSequence);

	public boolean add(CubeViewLogParameter child);

	public boolean remove(CubeViewLogParameter child);

	public boolean remove(CubeViewLogParameter_Id compositeId);
}
