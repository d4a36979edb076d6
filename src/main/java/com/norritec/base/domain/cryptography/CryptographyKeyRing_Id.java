/*
 * String key for a key ring. It names column KEY_RING_CD, limits the field to 30 characters, uses
 * StringIdType as its persistence type, and offers a shared NULL instance built from an empty
 * code.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * The static examples defined by the StringId superclass are here redefined.
 */
public class CryptographyKeyRing_Id extends StringId<CryptographyKeyRing> {

	/**
	 * The same size as CryptographyKeyRing_POJO_Id.FIELD_SIZE; fieldSize returns this value.
	 */
	public final static int FIELD_SIZE = 30;
	public final static CryptographyKeyRing_Id NULL = new CryptographyKeyRing_Id("");

	public CryptographyKeyRing_Id(String keyRingCode) {
		super(keyRingCode);
	}

	/**
	 * Builds the id from a raw map of values, handled by the StringId superclass.
	 */
	public CryptographyKeyRing_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "KEY_RING_CD";
	}
	@Override
	public String getEntityName() {
		return "cryptographyKeyRing";
	}
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		// The Hibernate user type class for mapping this id.
		return StringIdType.class;
	}

	public Class<CryptographyKeyRing> getEntityInterface() {
		return CryptographyKeyRing.class;
	}
}
