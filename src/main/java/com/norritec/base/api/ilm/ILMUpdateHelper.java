package com.norritec.base.api.ilm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Updates the information lifecycle fields of a record (its ILM date and its "eligible for
 * archiving" switch) through the record's DTO.
 */
public final class ILMUpdateHelper {

  private static final Logger logger = LoggerFactory.getLogger(ILMUpdateHelper.class);

  private static final String ILM_DATE_FIELD = "ILM_DT";

  private static final String ILM_ARCHIVE_SWITCH_FIELD = "ILM_ARCH_SW";

  private ILMUpdateHelper() {
  }

  /**
   * Sets the ILM fields of the entity and saves its DTO.
   *
   * @param ilmDate the new ILM date, or null to keep the current one
   * @param archiveSwitch "Y" or "N" for the archiving switch, or blank to keep the current one
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void setOverrideDto(BusinessEntity entity, Date ilmDate, String archiveSwitch) {
    DataTransferObject dto = entity.getDTO();
    if (ilmDate != null) {
      setField(entity, dto, ILM_DATE_FIELD, ilmDate);
    }
    if (!StringUtilities.isBlankOrNull(archiveSwitch)) {
      setField(entity, dto, ILM_ARCHIVE_SWITCH_FIELD, Bool.valueOf("Y".equalsIgnoreCase(archiveSwitch.trim())));
    }
    entity.setDTO(dto);
  }

  private static void setField(BusinessEntity<?> entity, DataTransferObject<?> dto, String fieldName, Object value) {
    SingleValueProperty property = entity.metaInfo().getPropertyHolder().getSimplePropertyForField(fieldName);
    if (property == null) {
      throw LoggedException.raised(logger, "The entity " + entity.getClass().getName() + " has no field " + fieldName);
    }
    try {
      PropertyUtils.setSimpleProperty(dto, property.getPropertyName(), value);
    } catch (NoSuchMethodException e) {
      throw LoggedException.wrap(logger, "Unable to set " + property.getPropertyName() + " on " + dto, e);
    }
  }
}
