/*
 * Decides whether an entity is due for ILM by comparing its ILM_DT date with a cut-off date and,
 * depending on status-restriction options of the maintenance object, checking a status field or
 * the business object's life-cycle status. When the entity qualifies, invoke sets its override
 * flag to "Y" through ILMUpdateHelper; otherwise nothing on the entity changes. The business
 * entity, maintenance object and cut-off date must be set through the setters before invoke, which
 * reads all three. invoke stores the options and the ILM date in fields and then walks nested
 * branches. Option values other than "Y", "N" or null raise ApplicationError.
 */
package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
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

/**
 * 
 * Generic implementation for General User Defined ILM Algorithm.
 * 
 * When the entity's ILM date (ILM_DT) is before the cut-off date and the maintenance object /
 * business object status restrictions are met, the override dto flag is set to "Y".
 *
 */
public class ILMAlgComp_Impl extends ILMAlgComp_Gen implements ILMEligibilitySpot {

	private static final Logger logger = LoggerFactory.getLogger(ILMAlgComp_Impl.class);

	private static final String ILM_SWITCH_FIELD_JAVA_NAME = "isEligibleForArchiving";

	private BusinessEntity entity;

	private MaintenanceObject mo;

	/**
	 * Set by setCutOffDate; only an ILM date before this value lets invoke go on to the status
	 * checks.
	 */
	private Date cutOffdate;

	/**
	 * Holds "Y", "N" (any case) or null from the RESTRICT_BY_STATUS option; any other value makes
	 * invoke throw.
	 */
	private String moRestrictBYStatus;

	private String moStatusFieldName;

	/**
	 * The entity's trimmed status value must appear in this list for the status-field branches to
	 * qualify.
	 */
	private List<String> ilmStatusFieldValues;

	private String boRestrictByStatus;

	private Date ilmDate;

	/**
	 * Data transfer object
	 */
	private DataTransferObject<BusinessEntity> dto;

	@Override
	public void invoke() {

		// Options are read again on every invoke, so the fields below always come from the current
		// maintenance object.
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(this.mo.getId());

		/*One time initialize the variables */
		this.moRestrictBYStatus = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_STATUS);

		this.moStatusFieldName = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD);

		this.ilmStatusFieldValues = moInfo
				.getOptions(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD_VALUE);

		this.boRestrictByStatus = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_BO_FINAL_STATUS);

		/**
		* Data transfer object
		*/
		this.dto = getDto();
		
		/** ILM Date from the entity. */
		this.ilmDate = getILMDate(this.entity);
		
		// A null date means the entity has no ILM_DT field or no value in it; this is raised as an
		// error rather than treated as not eligible.
		if (this.ilmDate == null) {
			throw LoggedException.wrap("not able to retrieve ilmDate from entity",
					new NullPointerException("ilmDate is not specified on entity"));
		}

		// If the ILM date is not before the cut-off, only the else branch runs, which just logs.
		if (this.ilmDate.isBefore(this.cutOffdate)) {

			if ("Y".equalsIgnoreCase(moRestrictBYStatus)) {

				// A null result means no business object could be determined for the entity, which
				// sends control to the outer else.
				BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(getEntity());

				if (boInfo != null) {

					if ("N".equalsIgnoreCase(this.boRestrictByStatus)) {

						// getStatusString returns null when the field is missing or empty, so such
						// an entity matches only if the list holds null.
						if (this.ilmStatusFieldValues
								.contains(getStatusString(getEntity(), this.moStatusFieldName))) {

							logger.debug("boRestrictByStatus:" + this.boRestrictByStatus + "ilmStatusFieldValues:"
									+ this.ilmStatusFieldValues + this.dto.getId());

							/** Override dto property is set to YES in this case. */
							ILMUpdateHelper.setOverrideDto(this.entity, null, "Y");

						}

					} else if ("Y".equalsIgnoreCase(this.boRestrictByStatus) || (this.boRestrictByStatus == null)) {

						// A null option counts like "Y", so by default eligibility rests on the
						// business object's life-cycle status.
						BusinessObjectStatus_Id boStatusId = boInfo.getLifeCycleBusinessObjectInfo()
								.extractStatus(this.getEntity()).getLifeCycleStatusId();

						BusinessObjectStatus status = boStatusId.getEntity();

						// Only a status whose condition is final qualifies; any other status
						// leaves the entity unchanged.
						if (status.getCondition().isFinal()) {

							logger.debug("updating by bo final status" + this.dto.getId());

							/** Override dto property is set to YES in this case. */
							ILMUpdateHelper.setOverrideDto(this.entity, null, "Y");
						}
					} else {

						throw new ApplicationError(MessageRepository.invalidBOStatus());
					}

				}

				else {

					// Without a business object, an explicit "Y" cannot be checked and is an
					// error; "N" or null falls through to the status-field check below.
					if ((boInfo == null) && "Y".equalsIgnoreCase(this.boRestrictByStatus)) {

						throw new ApplicationError(MessageRepository.invalidBOStatusValue());
					}

					if (this.ilmStatusFieldValues.contains(getStatusString(getEntity(), this.moStatusFieldName))) {

						logger.debug("moRestrictBYStatus" + this.moRestrictBYStatus + "ilmStatusFieldValues:"
								+ this.ilmStatusFieldValues + this.dto.getId());

						/** Override dto property is set to YES in this case. */
						ILMUpdateHelper.setOverrideDto(this.entity, null, "Y");

					}
				}

			} else if ("N".equalsIgnoreCase(moRestrictBYStatus) || (moRestrictBYStatus == null)) {

				// With no status restriction, every entity whose date is before the cut-off
				// qualifies.
				logger.debug("moRestrictBYStatus" + this.moRestrictBYStatus + this.dto.getId());

				/** Override dto property is set to YES in this case. */
				ILMUpdateHelper.setOverrideDto(this.entity, null, "Y");

			} else {

				throw new ApplicationError(MessageRepository.invalidMOStatus());
			}

		} else {
			logger.debug("ILM Date:" + this.ilmDate + "is before:" + this.cutOffdate);
		}

	}

	/**
	 * Maps the column name to a property through the entity's metadata and reads it, so " ACTIVE "
	 * comes back as "ACTIVE"; an unknown field or null value gives null.
	 */
	private String getStatusString(BusinessEntity businessEntity, String fieldName) {

		Property statusProperty = businessEntity.metaInfo().getPropertyHolder().getSimplePropertyForField(fieldName);

		if (statusProperty == null) {

			return null;
		}

		Object statusValue = getProperty(businessEntity, statusProperty.getPropertyName());
		String theStatusString = (statusValue == null) ? null : statusValue.toString();

		if (theStatusString == null) {

			return null;
		} else {

			return theStatusString.trim();
		}

	}

	private Date getILMDate(BusinessEntity businessEntity) {

		// Also stores the read value in this.ilmDate, which invoke then assigns again from the
		// return value; a property of another type fails the Date cast.
		Property statusProperty = businessEntity.metaInfo().getPropertyHolder().getSimplePropertyForField("ILM_DT");

		if (statusProperty == null) {

			return null;
		}

		this.ilmDate = (Date) getProperty(businessEntity, statusProperty.getPropertyName());

		if (this.ilmDate == null) {

			return null;
		} else {

			return this.ilmDate;
		}

	}

	/**
	 * Any failure from the property read is rethrown as a LoggedException naming the property and
	 * the bean.
	 */
	private Object getProperty(Object bean, String property) {
		try {
			return PropertyUtils.getSimpleProperty(bean, property);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error getting property " + property + " on " + bean, e);
		}
	}

	@Override
	public void setBusinessEntity(BusinessEntity entity) {

		this.entity = entity;
	}

	@Override
	public void setMaintenanceObject(MaintenanceObject mo) {
		this.mo = mo;
	}

	@Override
	public void setCutOffDate(Date cutOffdate) {
		this.cutOffdate = cutOffdate;
	}

	@Override
	public BusinessEntity getEntity() {

		return this.entity;

	}

	/**
	 * In invoke the DTO serves only to add its id to debug messages.
	 */
	private DataTransferObject<BusinessEntity> getDto() {

		return this.entity.getDTO();
	}

	private void setDto(DataTransferObject<BusinessEntity> dto) {

		this.dto = dto;

	}

}
