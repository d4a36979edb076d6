/*
 * Decides, for one business entity, whether it is ready for ILM processing and records the outcome
 * through ILMUpdateHelper.setOverrideDto. The entity, maintenance object and cut-off date must all
 * be set through the setters before invoke runs, because invoke reads all three fields. invoke
 * compares the entity's ILM_DT value with the cut-off date. It then reads the maintenance object's
 * options to choose a path: set the override flag to "Y", optionally stamp the current date on a
 * record that does not qualify, or do nothing. Entity values are read reflectively by property
 * name.
 */
package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.ilm.ILMUpdateHelper;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class ILMAlgComp_Impl extends ILMAlgComp_Gen implements ILMEligibilitySpot {

	private static final Logger logger = LoggerFactory.getLogger(ILMAlgComp_Impl.class);
	
	/**
	 * Populated only by the setters below; invoke and its helpers read them without null checks.
	 */
	private BusinessEntity entity;
	private MaintenanceObjectInfo moInfo;
	private Date cutOffdate;
	
	public void invoke() {
		Date ilmDate = getILMDate();

		// Strictly before: a record whose ILM date equals the cut-off goes to the final else
		// branch and is left untouched.
		if (ilmDate.isBefore(cutOffdate)) {
			if (isRestrictByStatus()) {
				BusinessObjectInfo boInfo = privateGetBoInfo();
				// Only a business object with a status takes the lifecycle route; all other
				// entities fall back to the configured status field and value list.
				if ((boInfo != null) && boInfo.hasStatus()) {
					if (isRestrictByBoFinalStatus()) {
						// Uses the entity's current lifecycle status, so a final status makes the
						// record qualify even if the status field list would not.
						BusinessObjectStatus_Id boStatusId = boInfo.getLifeCycleBusinessObjectInfo().extractStatus(getEntity()).getLifeCycleStatusId();
						BusinessObjectStatus status = boStatusId.getEntity();
						if (status.getCondition().isFinal()) {
							logger.debug("updating by bo final status " + status + " for entity " + entity.getDTO().getId());
							ILMUpdateHelper.setOverrideDto(entity, null, "Y");
						} else {
							updateILMDateForNonEligibleRecordIfNecessary();
						}
					} else {
						logger.debug("BO but not restricted by lifecycle final statuses " + entity.getDTO().getId());
						privateSetByStatusValues();
					}
				} else {
					logger.debug("not a bo or a BO without status " + entity.getDTO().getId());
					privateSetByStatusValues();
				}
			} else {
				logger.debug("Not restricting by status for entity " + entity.getDTO().getId());
				ILMUpdateHelper.setOverrideDto(entity, null, "Y");
			}
		} else {
			logger.debug("ILM Date: " + ilmDate + " is on or after: " + cutOffdate);
		}
		
	}

	/**
	 * Fails when the entity is not a business object with a status but the option is explicitly
	 * "Y" (any case). When the option is absent it returns normally, even though
	 * isRestrictByBoFinalStatus treats an absent option as "Y".
	 */
	private BusinessObjectInfo privateGetBoInfo() {
		BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(getEntity());
		if ((boInfo == null) || (!boInfo.hasStatus())) {
			// restricting by BO final status requires the entity to be a BO with a status
			String restrictToFinalStatus = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_BO_FINAL_STATUS);
			if ("Y".equalsIgnoreCase(restrictToFinalStatus)) {
				throw new ApplicationError(MessageRepository.invalidBOStatusValue());
			}
		}
		return boInfo;
	}
	
	/**
	 * An absent option defaults to "Y". Any value other than exactly "Y" or "N" raises an error,
	 * so a lowercase "y" is rejected.
	 */
	private boolean isRestrictByBoFinalStatus() {
		String restrictByBoFinalStatusOpt = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_BO_FINAL_STATUS);
		if(restrictByBoFinalStatusOpt==null) {
			restrictByBoFinalStatusOpt = "Y";
		}
		if (!(("Y".equals(restrictByBoFinalStatusOpt)) || ("N".equals(restrictByBoFinalStatusOpt)))) {
			throw new ApplicationError(MessageRepository.invalidBOStatus());
		}
		boolean restrictByBoFinalStatus = "Y".equalsIgnoreCase(restrictByBoFinalStatusOpt);
		logger.debug("mo " + moInfo.getId().getTrimmedValue() + ": restrictByBoFinalStatus = " + restrictByBoFinalStatus + " for entity "+ entity.getDTO().getId());
		return restrictByBoFinalStatus;
	}

	/**
	 * The default is the reverse of the final-status option: absent means "N", so every record
	 * dated before the cut-off qualifies.
	 */
	private boolean isRestrictByStatus() {
		String moRestrictByStatusOpt = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_STATUS);
		if(moRestrictByStatusOpt==null) {
			moRestrictByStatusOpt = "N";
		}
		if (!(("Y".equals(moRestrictByStatusOpt)) || ("N".equals(moRestrictByStatusOpt)))) {
			throw new ApplicationError(MessageRepository.invalidMOStatus());
		}
		boolean restrictByStatus = "Y".equalsIgnoreCase(moRestrictByStatusOpt);
		logger.debug("mo " + moInfo.getId().getTrimmedValue() + ": restrictByStatus = " + restrictByStatus + " for entity "+ entity.getDTO().getId());
		return restrictByStatus;
	}

	/**
	 * The STATUS_FIELD option names a column, and STATUS_FIELD_VALUE may hold several accepted
	 * values. For example, with values [10, 20] and a trimmed entity value "20", the override is
	 * set to "Y".
	 */
	private void privateSetByStatusValues() {
		String moStatusFieldName = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD);
		List<String> ilmStatusFieldValues = moInfo.getOptions(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD_VALUE);
		if (ilmStatusFieldValues.contains(getStatusString(getEntity(), moStatusFieldName))) {
			logger.debug("mo " + moInfo.getId().getTrimmedValue() + " restricting by status in list: " + ilmStatusFieldValues + " for entity "+ entity.getDTO().getId());
			ILMUpdateHelper.setOverrideDto(entity, null, "Y");
		} else {
			updateILMDateForNonEligibleRecordIfNecessary();
		}
	}
	
	/**
	 * Applies only when the updateILMDate parameter is true. getUpdateILMDate reports a missing
	 * parameter before isTrue is called.
	 */
	private void updateILMDateForNonEligibleRecordIfNecessary() {
		// updates the ILM date on records that are deemed non-eligible
		if (getUpdateILMDate().isTrue()) {
			logger.debug("updating ILM date for non-elgible record " + entity.getDTO().getId());
			ILMUpdateHelper.setOverrideDto(entity, getSystemDateTime().getDate(), "");
		}
	}
	
	/**
	 * Maps a column name to its bean property through the entity's metadata. It returns null when
	 * the field is unknown or its value is null, and trims the result, so "10 " becomes "10".
	 */
	private String getStatusString(BusinessEntity businessEntity, String attribute) {

		Property statusProperty = (Property) businessEntity.metaInfo().getPropertyHolder().getSimplePropertyForField(attribute);
		if (statusProperty == null) {
			return null;
		}
		Object statusValue = getProperty(businessEntity, statusProperty.getPropertyName());
		if (statusValue == null) {
			return null;
		}
		return statusValue.toString().trim();
	}

	/**
	 * ILM_DT is required: a missing field or a null value ends processing with a wrapped
	 * exception.
	 */
	private Date getILMDate() {
		Property statusProperty;
		Date date = null;
		statusProperty = (Property) entity.metaInfo().getPropertyHolder().getSimplePropertyForField("ILM_DT");
		if (statusProperty != null) {
			date = (Date) getProperty(entity, statusProperty.getPropertyName());
		}

		if (date == null) {
			throw LoggedException.wrap("not able to retrieve ilmDate from entity", new NullPointerException("ilmDate is not specified on entity"));
		}

		return date;
	}

	/**
	 * Any reflective failure is logged and rethrown, naming both the property and the bean.
	 */
	private Object getProperty(Object bean, String property) {
		try {
			return PropertyUtils.getSimpleProperty(bean, property);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error getting property " + property + " on " + bean, e);
		}
	}

	public void setBusinessEntity(BusinessEntity entityToSet) {
		this.entity = entityToSet;
	}

	/**
	 * Resolves the option data once per call from the shared cache, using the required lookup.
	 */
	public void setMaintenanceObject(MaintenanceObject mo) {
		moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(mo.getId());
	}

	public void setCutOffDate(Date date) {
		cutOffdate = date;
	}

	public BusinessEntity getEntity() {
		return entity;
	}
}
