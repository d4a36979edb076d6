/*
 * Typed list of the parameter children owned by one key ring log: it makes new child DTOs, adds
 * children from a DTO with an explicit sequence or as entities, and removes them by entity or ID.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.SimpleEntityList;

@SuppressWarnings("all")

public interface CryptographyKeyRingLogMessageParameters extends SimpleEntityList<CryptographyKeyRingLogParameter>{

	/** Getter for the owner. */
	public CryptographyKeyRingLog getOwner();

	public CryptographyKeyRingLogParameter_DTO newChildDTO();

	public CryptographyKeyRingLogParameter add(CryptographyKeyRingLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence);

	public boolean add(CryptographyKeyRingLogParameter child);

	public boolean remove(CryptographyKeyRingLogParameter child);

	public boolean remove(CryptographyKeyRingLogParameter_Id childId);
}
