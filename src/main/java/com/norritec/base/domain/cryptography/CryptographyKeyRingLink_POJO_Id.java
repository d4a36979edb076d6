package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Hibernate-mapped counterpart of CryptographyKeyRingLink_Id: the internal and the external key
 * ring of a link, held as POJO ids.
 */
public class CryptographyKeyRingLink_POJO_Id extends HibernatePOJOCompositeId {

	private CryptographyKeyRing_POJO_Id _internalKeyRingCodeId;
	private CryptographyKeyRing_POJO_Id _externalKeyRingCodeId;

	public CryptographyKeyRingLink_POJO_Id() {
		super();
	}

	public CryptographyKeyRing_POJO_Id getInternalKeyRingCodeId() {
		return _internalKeyRingCodeId;
	}

	protected void setInternalKeyRingCodeId(CryptographyKeyRing_POJO_Id anId) {
		_internalKeyRingCodeId = anId;
	}

	public CryptographyKeyRing_POJO_Id getExternalKeyRingCodeId() {
		return _externalKeyRingCodeId;
	}

	protected void setExternalKeyRingCodeId(CryptographyKeyRing_POJO_Id anId) {
		_externalKeyRingCodeId = anId;
	}

	@Override
	public String getEntityName() {
		return "cryptographyKeyRingLink";
	}

	/**
	 * Same names and order as CryptographyKeyRingLink_Id.
	 */
	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "internalKeyRingCodeId", "externalKeyRingCodeId" };
	}

	/**
	 * Empty because the key consists only of the two ring references.
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[] {};
	}
}
