/*
 * Declares the key ring's list of child keys: its owning key ring, a factory for blank key DTOs,
 * and add and remove operations by entity, by DTO with a sequence, or by id.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface CryptographyKeyRingKeys extends
        SimpleEntityList<CryptographyKey> {

	public com.norritec.base.domain.cryptography.CryptographyKeyRing getOwner();

	public com.norritec.base.domain.cryptography.CryptographyKey_DTO newChildDTO();

	public com.norritec.base.domain.cryptography.CryptographyKey add(
			CryptographyKey_DTO childDTO, BigInteger sequence);

	public boolean add(

	com.norritec.base.domain.cryptography.CryptographyKey child);

	public boolean remove(

	com.norritec.base.domain.cryptography.CryptographyKey child);

	public boolean remove(

	com.norritec.base.domain.cryptography.CryptographyKey_Id childId);

}
