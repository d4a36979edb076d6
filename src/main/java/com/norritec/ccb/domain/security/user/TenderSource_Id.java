package com.norritec.ccb.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

/**
 * Key of a tender source, as a user holds it in the TNDR_SOURCE_CD column of SC_USER. The tender
 * source entity belongs to the customer care and billing product, not to the framework.
 */
public class TenderSource_Id extends StringId<BusinessEntity> {

	public final static int FIELD_SIZE = 12;

	public TenderSource_Id(String tenderSourceCode) {
		super(tenderSourceCode);
	}

	@Override
	public String getFieldName() {
		return "TNDR_SOURCE_CD";
	}

	@Override
	public String getEntityName() {
		return "tenderSource";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<BusinessEntity> getEntityInterface() {
		return BusinessEntity.class;
	}
}
