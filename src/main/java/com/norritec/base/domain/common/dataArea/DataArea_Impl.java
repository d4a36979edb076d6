package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Business methods of a data area: its schema, and the data areas that extend it.
 */
public abstract class DataArea_Impl extends DataArea_Gen implements DataArea {

	/**
	 * The schema of type data area whose name is the data area's code; null when there is none.
	 */
	@Override
	public Schema getSchema() {
		return new Schema_Id(getId().getTrimmedValue(), SchemaTypeLookup.constants.DATA_AREA).getEntity();
	}

	/**
	 * The data areas whose extended data area is this one.
	 */
	@Override
	public List<DataArea> getExtendingDataAreas() {
		Query<DataArea> query = createQuery("from DataArea dataArea where dataArea.extendedDataAreaId = :dataAreaId",
				getClass().getSimpleName());
		query.bindId("dataAreaId", getId());
		return query.list();
	}

	/**
	 * The data area's own schema, when it has one.
	 */
	@Override
	public Collection<Schema> getListOfF1_SCHEMAforBORead() {
		List<Schema> result = new ArrayList<Schema>();
		Schema schema = getSchema();
		if (schema != null) {
			result.add(schema);
		}
		return result;
	}
}
