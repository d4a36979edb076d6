/*
 * Persistent constraint field entity that stores its composite id and the id of a related field,
 * resolving that field lazily and caching it until the field id changes. DTO values flow in
 * through setAbstractDTOValues, which returns a snapshot of the previous state and copies internal
 * values only when the persistence strategy allows it. The final two getters wrap the inherited
 * logic in session notifications for a registered business method interceptor. Getters check
 * freshness before reading state.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ConstraintField_Per extends ConstraintField_Impl
		implements ConstraintField, FrameworkBusinessEntity<ConstraintField> {

	// properties in addition to those defined by superclasses

	private Field_Id fieldId;
	/**
	 * Cached field resolved from fieldId; null means it has not been fetched yet or there is no
	 * field id.
	 */
	private Field _opt_field;

	public ConstraintField_Per() {
		storePersistentFreshnessInfo(this);
	}

	public void setId(ConstraintField_Id newId) {
		setPrivateId(newId);
	}

	public ConstraintField_Id getId() {
		return (ConstraintField_Id) getPrivateId();
	}

	public void setFieldId(Field_Id newFieldId) {
		// An id that reports isNull is stored as null, so getFieldId and fetchField treat it the
		// same as no id.
		if (newFieldId != null && newFieldId.isNull()) {
			// a null id is stored as null
			fieldId = null;
		}
		else {
			fieldId = newFieldId;
		}

		// Clearing the cache makes the next fetchField resolve the new id instead of returning the
		// previous field.
		_opt_field = null; // force re-get
	}

	public Field_Id getFieldId() {
		verifyFreshState();
		return fieldId;
	}

	public Field fetchField() {
		verifyFreshState();
		// The field is resolved once and then reused; while fieldId is null this returns null on
		// every call.
		if (_opt_field == null) {
			if (this.fieldId != null) {
				_opt_field = (Field) fieldId.getEntity();
			}
		}
		return _opt_field;
	}

	public void setDTO(DataTransferObject<ConstraintField> dto) {
		setDTOEtc(dto);
	}

	public ConstraintField_DTO getDTO() {
		verifyFreshState();
		ConstraintField_DTO dto = new ConstraintField_DTO();
		dto.setId(getId());
		dto.setVersion(getVersion());
		dto.setFieldId(getFieldId());
		return dto;
	}

	public String entityName() {
		return "constraintField";
	}

	public Constraint fetchIdConstraint() {
		return (Constraint) getId().getConstraint();
	}

	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	public final List<SimpleEntityList<ConstraintField>> getOwningLists() {
		List<SimpleEntityList<ConstraintField>> owners = new ArrayList<SimpleEntityList<ConstraintField>>();

		// The only owner is the fields list of the constraint named in this entity's composite id,
		// so the list has zero or one entry.
		Constraint myConstraint = getId().getConstraint();
		if (myConstraint != null) {
			owners.add(myConstraint.getFields());
		}

		return owners;
	}

	public DataTransferObject<ConstraintField> setAbstractDTOValues(
			DataTransferObject<ConstraintField> newDto) {
		ConstraintField_DTO dto = (ConstraintField_DTO) newDto;

		Id id = getPrivateId();

		// A null id, or one that reports isNull, marks a new entity, for which no previous DTO is
		// captured.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		ConstraintField_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// The old snapshot is taken before any values are overwritten; it stays null for new
		// entities or when change handling is disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded,
				ConstraintField_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// Only set the internal property when this is the correct persistence strategy
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An isNull id from the DTO is stored as null, matching how setFieldId stores ids.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			setFieldId(dto.getFieldId());
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

	/*
	 * Interceptable methods
	 */

	public TableField getTableField() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("constraintField_getTableField()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		// The finally block sends the returned notification even when the inherited method throws,
		// so every intercepted notification is paired with a returned one.
		try {
			return super.getTableField();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	public ConstraintField getReferencedConstraintField() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
				.get("constraintField_getReferencedConstraintField()");
		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getReferencedConstraintField();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

}// end of ConstraintField_Per
