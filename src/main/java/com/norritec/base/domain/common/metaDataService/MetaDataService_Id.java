/*
 * String key of a metadata service; the column name SVC_NAME, FIELD_SIZE and StringIdType are
 * supplied to the StringId base through the overrides below.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of metaDataService, stored in SVC_NAME (at most FIELD_SIZE characters).
 */
public class MetaDataService_Id extends StringId<MetaDataService> {

	public static final int FIELD_SIZE = 8;

	public static final MetaDataService_Id NULL = new MetaDataService_Id("");

	public MetaDataService_Id(String value) {
		super(value);
	}

	/**
	 * MetaDataServiceProgram_Id calls this with a map that holds only SVC_NAME.
	 */
	public MetaDataService_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SVC_NAME";
	}

	@Override
	public String getEntityName() {
		return "metaDataService";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<MetaDataService> getEntityInterface() {
		return MetaDataService.class;
	}
}
