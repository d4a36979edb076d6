/*
 * POJO-side string key for a key ring. It repeats the column name KEY_RING_CD, the 30-character
 * size and the entity name of CryptographyKeyRing_Id.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CryptographyKeyRing_POJO_Id extends HibernatePOJOStringId {

	public final static int FIELD_SIZE = 30;

	public CryptographyKeyRing_POJO_Id(String keyRingCode) {
		super(keyRingCode);
	}

	public String getFieldName() {
		return "KEY_RING_CD";
	}
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cryptographyKeyRing";
	}

	@Override
	public String getSimpleIdClassName() {
		// The simple name of the domain id class that matches this POJO id.
		return "CryptographyKeyRing_Id";
	}
}
