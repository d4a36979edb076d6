/*
 * Id for a WebServiceCategory, keyed by one varchar code of up to 30 characters in the field
 * WEB_SVC_CAT_CD. It can be built from the code alone or from a map of field values, and it names
 * its entity, its interface class and its StringIdType user type.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.support.hibernatetypes.StringIdType;

/**
 * Id Object for JModel Entity WebServiceCategory
 */
public class WebServiceCategory_Id extends com.norritec.base.api.datatypes.StringId<com.norritec.base.domain.webservices.category.WebServiceCategory> {
	/**
	 * fieldSize returns this value, and isVarChar marks the code as variable-length, so codes can
	 * be shorter than 30 characters.
	 */
	public static final int FIELD_SIZE = 30;
	public static final WebServiceCategory_Id NULL = new WebServiceCategory_Id("");
	
	public WebServiceCategory_Id(String webSvcCatCd) {
		super(webSvcCatCd);
	}
	
	public WebServiceCategory_Id(java.util.Map valuePairs) {
		super(valuePairs);
	}
	
	/**
	 * Matches the WEB_SVC_CAT_CD key used for the root, list and header fields in the maintenance
	 * structure.
	 */
	@Override public String getFieldName() {
		return "WEB_SVC_CAT_CD" ;
	}
	
	@Override public String getEntityName() {
		return "webServiceCategory";
	}

	/** {@inheritDoc} */
	@Override
	public Class<com.norritec.base.domain.webservices.category.WebServiceCategory> getEntityInterface() {
		return com.norritec.base.domain.webservices.category.WebServiceCategory.class;
	}

	/** {@inheritDoc} */
	@Override
	protected boolean isVarChar() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}
}
