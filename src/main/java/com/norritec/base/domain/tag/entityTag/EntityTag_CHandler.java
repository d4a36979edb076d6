package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.TagStatusLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.tag.taggedEntity.TaggedEntity;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * Change handler for EntityTag.
 */
public class EntityTag_CHandler extends AbstractChangeHandler<EntityTag> {

	/**
	 * If the tag status is blank then it will use <code>Active</code> as the default value.
	 */
	@Override
	public void prepareToAdd(DataTransferObject<EntityTag> newDTO) {

		EntityTag_DTO tagDTO = (EntityTag_DTO) newDTO;
		// A null status and a blank lookup value are both treated as unset and replaced by ACTIVE.
		// Any other status is kept.
		if (null == tagDTO.getTagStatus() || tagDTO.getTagStatus().isBlankLookupValue()) {
			tagDTO.setTagStatus(TagStatusLookup.constants.ACTIVE);
		}

	}

	/**
	 * If the tag status is blank then it will use <code>Active</code> as the default value
	 */
	@Override
	public void prepareToChange(EntityTag unchangedEntity, DataTransferObject<EntityTag> newDTO) {

		EntityTag_DTO tagDTO = (EntityTag_DTO) newDTO;
		// The same defaulting applies on change, so clearing the status of an existing tag resets
		// it to ACTIVE.
		if (null == tagDTO.getTagStatus() || tagDTO.getTagStatus().isBlankLookupValue()) {
			tagDTO.setTagStatus(TagStatusLookup.constants.ACTIVE);
		}
	}

	/**
	 * The Maintenance Object of the Entity Tag cannot be changed if there are already existing
	 * Tagged Entities of the Entity Tag.
	 */
	public static ValidationRule validateMaintenanceObject() {
		return new CustomRule("EntityTag : MO change not allowed",
				"Maintenance object of the tag cannot be changed when there are already existing tagged entities",
				ValidateMaintenanceObject.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateMaintenanceObject() };
	}

	/**
	 * Validate Maintenance Object based on Tagged Entity.
	 */
	public static class ValidateMaintenanceObject extends AbstractCustomValidation<EntityTag> {

		/**
		 * List of properties that can be validated by the custom validation.
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { EntityTag.properties.maintenanceObjectId };
		}

		/**
		 * Check if the Maintenance Object of the Entity Tag is changed when there are already
		 * Tagged Entities.
		 */
		@Override
		public void validateChangeOnly(EntityTag changedBusinessEntity, DataTransferObject<EntityTag> oldDTO) {

			EntityTag_DTO oldDto = (EntityTag_DTO) oldDTO;

			MaintenanceObject oldMO = oldDto.fetchMaintenanceObject();
			MaintenanceObject newMO = changedBusinessEntity.fetchMaintenanceObject();

			// Runs only when a maintenance object is set and it differs from the old one. Clearing
			// it leaves newMO null, which skips the check.
			if (notNull(newMO) && !newMO.equals(oldMO)) {

				Query<TaggedEntity> query = SessionHolder.getSession().createQuery(
						"from TaggedEntity te where te.id.tag = :tag", EntityTag_CHandler.class.getSimpleName());

				query.bindEntity("tag", changedBusinessEntity);

				List<TaggedEntity> taggedEntities = query.list();

				if (null != taggedEntities && taggedEntities.size() != 0) {

					for (int index = 0; index < taggedEntities.size(); index++) {

						// A tag whose tagged entities all already use newMO may still switch. The
						// first mismatch adds one error and ends the check.
						if (!taggedEntities.get(index).fetchIdMaintenanceObject().equals(newMO)) {
							addValidationError(MessageRepository.moChangeNotAllowed(),
									EntityTag.properties.maintenanceObjectId);
							return;
						}
					}
				}

			}
		}
	}
}
