package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;

/**
 * Reads the business object of an entity from the column that the maintenance object's business
 * object field option (F1BF) names: the DTO property its DTO info gives that column (a string, or
 * the reference to a business object).
 */
public class DetermineBusinessObjectFromFieldAlgorithm_Impl extends DetermineBusinessObjectFromFieldAlgorithm_Gen {

	private static final Logger logger = LoggerFactory.getLogger(DetermineBusinessObjectFromFieldAlgorithm_Impl.class);

	private BusinessEntity entity;
	private MaintenanceObject maintenanceObject;
	private BusinessObject_Id businessObjectId;

	public void setEntity(BusinessEntity theEntity) {
		this.entity = theEntity;
	}

	public void setMaintenanceObject(MaintenanceObject theMaintenanceObject) {
		this.maintenanceObject = theMaintenanceObject;
	}

	/**
	 * No entity, or no business object field option, gives no business object.
	 */
	public void invoke() {
		businessObjectId = null;
		if (entity == null) {
			return;
		}
		String fieldName = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObject.getId())
				.getFieldNameToBusinessObject();
		if (StringUtilities.isBlankOrNull(fieldName)) {
			return;
		}
		DataTransferObject dto = entity.getDTO();
		String property = propertyOfColumn(dto, fieldName.trim());
		if (property == null) {
			throw LoggedException.raised(logger, "No property holds the business object field " + fieldName + " of " + entity);
		}
		Object value;
		try {
			value = PropertyUtils.getSimpleProperty(dto, property);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Unable to read the business object via property '" + property + "'", e);
		}
		String code = value instanceof StringId ? ((StringId<?>) value).getTrimmedValue() : value == null ? null : value.toString().trim();
		businessObjectId = StringUtilities.isBlankOrNull(code) ? null : new BusinessObject_Id(code);
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	/**
	 * The DTO property of a column: that of a plain column element, or of the reference whose field
	 * is the column.
	 */
	private static String propertyOfColumn(DataTransferObject dto, String column) {
		for (Element each : dto.metaInfo().getDtoInfo().getRootElement().elements()) {
			if (column.equals(trimmed(each.attributeValue("name")))) {
				return trimmed(each.attributeValue("property"));
			}
			for (Element field : each.elements()) {
				if (column.equals(trimmed(field.attributeValue("name")))) {
					return trimmed(each.attributeValue("property"));
				}
			}
		}
		return null;
	}

	private static String trimmed(String value) {
		return value == null ? null : value.trim();
	}
}
