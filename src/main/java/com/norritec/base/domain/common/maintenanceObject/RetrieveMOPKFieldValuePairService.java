/*
 * Read service that takes a maintenance object code from the header and returns the primary key
 * fields of that object's primary table. Each key field is returned as a numbered pair: its name
 * and its display label. When the header has no code, or no cached maintenance object info is
 * found for it, the result is an empty element.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.web.common.FieldLabelRepository;

public class RetrieveMOPKFieldValuePairService extends
		RetrieveMOPKFieldValuePairService_Gen {

	@Override
	protected DataElement read(PageHeader header) {

		DataElement result = new DataElement();

		MaintenanceObject_Id moId = (MaintenanceObject_Id) header.getId(STRUCTURE.HEADER.MAINT_OBJ_CD, MaintenanceObject.class);

		if (moId != null) {
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
					.getMaintenanceObjectInfo(moId);
			if (moInfo != null) {
				Constraint pkConstraint = moInfo.getPrimaryTableId()
						.getEntity().fetchPrimeKeyConstraint();

				ConstraintFields constraintFields = pkConstraint.getFields();

				// Numbering starts at 1 and follows the order of the constraint's fields. For
				// example, a two-column key fills PK_FLD_NAME1/PK_VAL1_LBL and
				// PK_FLD_NAME2/PK_VAL2_LBL.
				int count = 1;
				for (ConstraintField constraintField : constraintFields) {
					String fieldName = constraintField.getFieldId()
							.getTrimmedValue();
					// The label is looked up in FieldLabelRepository by the trimmed field name.
					result.putString("PK_VAL" + count + "_LBL",
							FieldLabelRepository.getFieldLabel(fieldName));
					result.putString("PK_FLD_NAME" + count, fieldName);
					count++;
				}
			}
		}
		return result;
	}
}
