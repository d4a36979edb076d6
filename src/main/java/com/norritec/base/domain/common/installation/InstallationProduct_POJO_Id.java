/*
 * Holds the installation product key in persistence types, an Installation_POJO_Id and a
 * HibernatePOJOLookup, and reports the same entity name and property names as
 * InstallationProduct_Id.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Persistence-side twin of InstallationProduct_Id: the installation option's id and the owner of
 * the product.
 */
public class InstallationProduct_POJO_Id extends HibernatePOJOCompositeId {

	private Installation_POJO_Id _installationOptionId;
	private HibernatePOJOLookup _customizationOwner;

	/**
	 * The setters are protected and no constructor takes values, so only this package or a
	 * subclass can fill the key.
	 */
	protected void setInstallationOptionId(Installation_POJO_Id anId) {
		_installationOptionId = anId;
	}

	public Installation_POJO_Id getInstallationOptionId() {
		return _installationOptionId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	protected void setCustomizationOwner(HibernatePOJOLookup value) {
		_customizationOwner = value;
	}

	@Override
	public String getEntityName() {
		return "installationProduct";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "installationOptionId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "customizationOwner" };
	}
}
