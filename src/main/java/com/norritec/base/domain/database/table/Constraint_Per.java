/*
 * Persistent form of a constraint: it holds the constraint type, the referential-integrity flag,
 * the conditional SQL text and the ids of the referenced constraint and owning table. The
 * referenced constraint and the table are resolved from their ids on demand and cached until the
 * matching id setter clears the cache. Getters call verifyFreshState before reading a field, while
 * setters assign directly. getDTO and setAbstractDTOValues move state between the entity and a
 * Constraint_DTO. Several inherited business methods are wrapped so the session is told when each
 * call starts and returns.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

public class Constraint_Per extends Constraint_Impl implements Constraint,
		FrameworkBusinessEntity<Constraint> {

	private ConstraintTypeLookup constraintType;
	/*
	 * Defines whether to enable referential integrity for the specified constraint fields.
	 */
	private Bool isReferentialIntegrityEnabled;
	private String additionalConditionalSQLText;
	private Constraint_Id referencedConstraintId;
	/**
	 * Cache of the entity looked up from referencedConstraintId, filled by
	 * fetchReferencedConstraint and reset to null by setReferencedConstraintId so a changed id is
	 * looked up again.
	 */
	private com.norritec.base.domain.database.table.Constraint _opt_referencedConstraint;
	private Table_Id tableId;
	/**
	 * Cache of the owning table, filled by fetchTable and reset by setTableId.
	 */
	private com.norritec.base.domain.database.table.Table _opt_table;
	/**
	 * Raw child set; fieldsList is a wrapper over it built on first use by getFields, and
	 * setRawFields keeps that wrapper pointed at a replacement set.
	 */
	private Set<ConstraintField> fields = new HashSet<ConstraintField>();
	private ConstraintFields fieldsList;
	

	public Constraint_Per() {
		// Runs on every construction, before any getter calls verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * This method is used to get the value of the {@link #getId()} attribute, which is the primary key attribute for the entity. 
	 */
	@Override
	public Constraint_Id getId() {
		return (Constraint_Id) getPrivateId();
	}

	public void setId(Constraint_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public ConstraintTypeLookup getConstraintType() {
		verifyFreshState();
		return constraintType;
	}

	public void setConstraintType(ConstraintTypeLookup value) {
		constraintType = value;
	}

	@Override
	public Bool getIsReferentialIntegrityEnabled() {
		verifyFreshState();
		return isReferentialIntegrityEnabled;
	}

	public void setIsReferentialIntegrityEnabled (Bool value) {
		isReferentialIntegrityEnabled = value;
	}

	@Override
	public String getAdditionalConditionalSQLText() {
		verifyFreshState();
		return additionalConditionalSQLText;
	}

	public void setAdditionalConditionalSQLText (String value) {
		additionalConditionalSQLText = value;
	}

	@Override
	public Constraint_Id getReferencedConstraintId() {
		verifyFreshState();
		return referencedConstraintId;
	}

	public void setReferencedConstraintId(Constraint_Id newId) {
		// An id object whose isNull() is true is stored as a plain null, so later null checks such
		// as the one in fetchReferencedConstraint see it as unset.
		if (newId != null && newId.isNull()) {
			referencedConstraintId = null;
		}
		else {
			referencedConstraintId = newId;
		}
		// Cleared whatever the new id is, so the next fetch resolves against the new value.
		_opt_referencedConstraint = null;
	}

	@Override
	public Constraint fetchReferencedConstraint() {
		verifyFreshState();
		// Looks up only when nothing is cached and an id is set; if the lookup returns null, the
		// cache stays null and the next call tries again.
		if (_opt_referencedConstraint == null && referencedConstraintId != null) {
			_opt_referencedConstraint = referencedConstraintId.getEntity();
		}
		return _opt_referencedConstraint;
	}

	@Override
	public Table_Id getTableId() {
		verifyFreshState();
		return tableId;
	}

	public void setTableId(Table_Id newId) {
		// Same normalization as setReferencedConstraintId: an isNull() id is stored as null.
		if (newId != null && newId.isNull()) {
			tableId = null;
		}
		else {
			tableId = newId;
		}
		_opt_table = null;
	}

	@Override
	public Table fetchTable() {
		verifyFreshState();
		// Lazy table lookup with the same caching and retry rules as fetchReferencedConstraint.
		if (_opt_table == null && tableId != null) {
			_opt_table = tableId.getEntity();
		}
		return _opt_table;
	}

	/**
	 * This method is used to set the value of the DTO attributes to the entity.
	 */
	@Override
	public void setDTO(DataTransferObject<Constraint> dto) {
		setDTOEtc(dto);
	}

	/**
	 * This method is used to fill a DTO and return it.
	 * 
	 * @return DTO. A DTO filled with the entity's properties, including the version property.
	 */
	@Override
	public Constraint_DTO getDTO() {
		verifyFreshState();		
		// A new DTO is built on each call, so callers can compare it with an earlier snapshot
		// without either copy changing the other.
		Constraint_DTO dto = new Constraint_DTO();
		dto.setId(getId());
		dto.setConstraintType(constraintType);
		dto.setIsReferentialIntegrityEnabled(isReferentialIntegrityEnabled);
		dto.setAdditionalConditionalSQLText(additionalConditionalSQLText);
		
		// Set all the version attribute(s).
		dto.setVersion(getVersion());
		
		// Set DTO's child BO's ids or DTOs.
		dto.setReferencedConstraintId(getReferencedConstraintId());
		// Related objects go into the DTO only as ids; the fields set is not part of the DTO.
		dto.setTableId(getTableId());
		return dto;
	}

	@Override
	public String entityName() {
		return "constraint";
	}

	@Override
	public ConstraintFields getFields() {
		verifyFreshState();
		// Built once, so every caller after the first gets the same wrapper instance.
		if (fieldsList == null) {
			fieldsList = new ConstraintFields_Gen(this, fields);
		}
		return fieldsList;
	}

	public Set<ConstraintField> getRawFields() {
		return fields;
	}

	public void setRawFields(Set<ConstraintField> newSet) {
		fields = newSet;
		// Without this the existing wrapper would still view the old set; if no wrapper exists
		// yet, getFields will wrap the new set when first called.
		if (fieldsList != null) {
			((EntityList<ConstraintField>) fieldsList).updateRawList(fields);
		}
	}

	/*
	 * Copies the DTO values into the entity and returns the previous DTO,
	 * or null if the entity is being added or change handling is disabled.
	 */
	@Override
	public DataTransferObject<Constraint>  setAbstractDTOValues  (DataTransferObject<Constraint>  newDto)  {
		Constraint_DTO dto = (Constraint_DTO) newDto;
		Id id = getPrivateId();
		// Decided from the id held before the DTO is applied, so a null or isNull() id means the
		// entity is treated as new.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		Constraint_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The previous state is captured before any field is overwritten, and only for an existing
		// entity while change handling is on; for a new entity the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		// Called before the internal values are replaced, with the beingAdded flag computed above.
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();		privateSetAbstractDTOValuesMiddle(beingAdded, Constraint_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy says no, the entity keeps its current values, but the old DTO is still
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// For example, a proposed id whose isNull() is true becomes a null private id, which
			// makes the entity count as being added on the next call.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			constraintType = dto.getConstraintType();
			isReferentialIntegrityEnabled = dto.getIsReferentialIntegrityEnabled();
			additionalConditionalSQLText = dto.getAdditionalConditionalSQLText();
			// Going through the setters applies their null-id normalization and clears the cached
			// referenced constraint and table.
			setReferencedConstraintId(dto.getReferencedConstraintId());
			setTableId(dto.getTableId());
			// The version is taken from the DTO last, after the other values have been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public final java.util.List<SimpleEntityList<Constraint>> getOwningLists() {
		// Holds the table's constraint list when the table resolves, and is empty otherwise.
		java.util.List<SimpleEntityList<Constraint>> owners = new java.util.ArrayList<SimpleEntityList<Constraint>> ();
		com.norritec.base.domain.database.table.Table myTable = this.fetchTable();
		if (myTable != null) {
			owners.add(myTable.getConstraints());
		}
		return owners;
	}

	@Override
	public String fetchIdConstraintId() {
		return getId().getConstraintId();
	}
	@Override
	public CustomizationOwnerLookup fetchIdCustomizationOwner() {
		return getId().getCustomizationOwner();
	}
	@Override
	public boolean connectsBetween(
			com.norritec.base.domain.common.maintenanceObject.MaintenanceObject firstMO,
			com.norritec.base.domain.common.maintenanceObject.MaintenanceObject secondMO) {
		// The interceptor is looked up by a key built from the entity name and the method
		// signature. The session is notified before the call to super, and the returned notice is
		// in a finally block, so each start is paired with an end even when super throws.
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_connectsBetween(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject"
				+",com.norritec.base.domain.common.maintenanceObject.MaintenanceObject)");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. connectsBetween( firstMO, secondMO);
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	/**
	 * Same start-and-return pairing around the inherited method, under its own key.
	 */
	@Override
	public com.norritec.base.domain.database.table.Table fetchReferencedTable() {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_fetchReferencedTable()");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. fetchReferencedTable();
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	@Override
	public boolean isRequired() {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_isRequired()");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. isRequired();
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	@Override
	public String toLocalizedString() {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_toLocalizedString()");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. toLocalizedString();
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	@Override
	public boolean containsField(Field field) {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_containsField(com.norritec.base.domain.database.field.Field)");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. containsField( field);
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	@Override
	public boolean referencesFromTo(
			MaintenanceObject fromParentMO, MaintenanceObject toChildMO) {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_referencesFromTo(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject"
				+",com.norritec.base.domain.common.maintenanceObject.MaintenanceObject)");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. referencesFromTo( fromParentMO, toChildMO);
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
	/**
	 * Last of the wrappers; like the rest, it changes nothing but adds session notifications
	 * around the inherited result.
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		com.norritec.base.support.interception.BusinessMethodInterceptor interceptor = com.norritec.base.support.context.BusinessMethodInterceptorRegistry
				.get("constraint_getCustomizationOwner()");
		com.norritec.base.support.context.FrameworkSession session = (FrameworkSession) com.norritec.base.support.context.SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try{
			return super. getCustomizationOwner();
		} finally{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}
