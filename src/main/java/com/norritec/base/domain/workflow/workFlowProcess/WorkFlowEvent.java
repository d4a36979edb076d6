/*
 * Declares the read contract of a workflow event entity and a metadata holder that maps each of
 * its attributes to a table and column. The static properties instance is the root holder: each
 * field in it is a typed property object built against that holder, and ALL_PROPERTIES gathers
 * them for generic callers through getAllProperties. Reference properties link to the parent
 * workflow process and to the event type, and the lookOn methods open the target entity's holder
 * through that link. Four child-collection properties hand out the shared holders of
 * characteristics, contexts, exceptions and dependencies.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.WorkFlowEventStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.workflow.workFlowEventException.WorkFlowEventException;
import com.norritec.base.domain.workflow.workFlowEventType.WorkFlowEventType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

public interface WorkFlowEvent extends CompositeKeyedBusinessEntity<WorkFlowEvent>,
		OwnedChildEntity<WorkFlowEvent>, Versioned {

	WorkFlowEvent_Id getId();

	public WorkFlowProcess fetchIdWorkflowProcess();

	public BigInteger fetchIdEventSequence();

	public WorkFlowEventStatusLookup getWorkFlowEventStatus();

	public DateTime getStatusChangeDateTime();

	public DateTime getWaitDateTime();

	public Bool getDependOnOtherEvents();

	public Date getTriggerDate();

	public BigInteger getDaysAfterPreviousResponse();

	public WorkFlowEventType getWorkFlowEventType();

	public WorkFlowEventCharacteristics getCharacteristics();

	/**
	 * The result is a raw List, so the element type is not fixed by this signature and callers
	 * must cast what they take out.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	public WorkFlowEventContexts getContexts();

	public WorkFlowEventExceptions getExceptions();

	public WorkFlowEventDependencies getDependencies();

	@Override
	WorkFlowEvent_DTO getDTO();

	/**
	 * Shared root holder built by the private constructor with no owning property; the lookOn
	 * methods in these holders create fresh holders through the public constructor instead.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public String fetchWorkFlowEventInformation();
	
	public String fetchWorkFlowEventInformationFormatter();

	public static class EntityProperties extends PropertyHolder<WorkFlowEvent> {

		@Override
		public String getEntityName() {
			return "workFlowEvent";
		}

		/**
		 * Builds a holder whose owning property is the given reference, as the lookOn methods do,
		 * instead of the root holder.
		 */
		public EntityProperties(Property<WorkFlowEvent> owningProperty) {
			super(owningProperty);
		}

		private EntityProperties() {
			super(null);
		}

		/**
		 * Returns a copy so that callers can reorder or overwrite the array without touching the
		 * shared one; the copy is shallow, so the property objects inside are the same instances.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each SinglePropertyStaticMetadata receives this holder before later fields are assigned,
		 * so no field initializer may read a sibling field declared below it.
		 */
		public final LookupProperty<WorkFlowEventStatusLookup> workFlowEventStatus = new LookupProperty<WorkFlowEventStatusLookup>(
				new SinglePropertyStaticMetadata(this, "workFlowEventStatus", "CI_WF_EVT                     ",
						"WF_EVT_STAT_FLG               ", false, 2, 0));

		public final DateTimeProperty statusChangeDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "statusChangeDateTime", "CI_WF_EVT                     ",
						"STAT_CHG_DTTM                 ", false, 26, 0));

		public final DateTimeProperty waitDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"waitDateTime", "CI_WF_EVT                     ", "WAIT_DTTM                     ", false, 26, 0));

		public final BooleanProperty dependOnOtherEvents = new BooleanProperty(new SinglePropertyStaticMetadata(this,
				"dependOnOtherEvents", "CI_WF_EVT                     ", "DEP_EVT_SW                    ", false, 1, 0));

		public final DateProperty triggerDate = new DateProperty(new SinglePropertyStaticMetadata(this, "triggerDate",
				"CI_WF_EVT                     ", "TRIGGER_DT                    ", false, 10, 0));

		public final IntegerProperty daysAfterPreviousResponse = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "daysAfterPreviousResponse", "CI_WF_EVT                     ",
						"DAYS_AFT_PREV_EVT             ", false, 3, 0));

		/**
		 * The event type reference passes false for pkFkFlag, unlike workflowProcessId below; both
		 * pass false for isNullable.
		 */
		public final WorkFlowEventType.EntityProperties.ReferenceProperty workFlowEventTypeId = new WorkFlowEventType.EntityProperties.ReferenceProperty(
				this, "workFlowEventTypeId", "CI_WF_EVT                     ", "CI_C0049190 ", "F1  ", false, false);

		/**
		 * Creates a new event type holder on every call, owned by workFlowEventTypeId.
		 */
		public final WorkFlowEventType.EntityProperties lookOnWorkFlowEventType() {
			return new WorkFlowEventType.EntityProperties(workFlowEventTypeId);
		}

		/**
		 * The child collections name only the child table; the child's column metadata comes from
		 * childProperties in each nested class.
		 */
		public final Characteristics characteristics = new Characteristics(this, "characteristics",
				"CI_WF_EVT_CHAR                ");

		public final Contexts contexts = new Contexts(this, "contexts", "CI_WF_EVT_CTXT                ");

		public final Exceptions exceptions = new Exceptions(this, "exceptions", "CI_WF_EVT_EXC                 ");

		public final Dependencies dependencies = new Dependencies(this, "dependencies", "CI_WF_EVT_DEP                 ");

		public final IdProperty<WorkFlowEvent> id = new IdProperty<WorkFlowEvent>(this, "CI_WF_EVT                     ",
				"CI_CXT042P0 ", "F1  ");

		/**
		 * Only this field and workflowProcessId carry a true key flag in this holder, and these
		 * are the two values the interface reads through fetchIdEventSequence and
		 * fetchIdWorkflowProcess.
		 */
		public final IntegerProperty eventSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"eventSequence", "CI_WF_EVT                     ", "EVT_SEQ                       ", true, 3, 0));

		public final WorkFlowProcess.EntityProperties.ReferenceProperty workflowProcessId = new WorkFlowProcess.EntityProperties.ReferenceProperty(
				this, "workflowProcessId", "CI_WF_EVT                     ", "CI_C0049189 ", "F1  ", true, false);

		public final WorkFlowProcess.EntityProperties lookOnParentWorkflowProcess() {
			return new WorkFlowProcess.EntityProperties(workflowProcessId);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_WF_EVT                     ");

		/**
		 * This must stay after every field it lists, because instance initializers run in textual
		 * order and moving it higher would store null in that slot. A new property must also be
		 * added here, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = { workFlowEventStatus, statusChangeDateTime, waitDateTime,
				dependOnOtherEvents, triggerDate, daysAfterPreviousResponse, workFlowEventTypeId, characteristics,
				contexts, exceptions, dependencies, eventSequence, workflowProcessId, id, version, };

		/**
		 * A reference to a workflow event, placed in another entity's holder; it stands for the
		 * current value and keeps a lazily built twin for the old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder ownerHolder, String javaName, String tableName, String physicalName,
					String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

			/**
			 * Creates the twin on the first call from this property's own metadata and caches it,
			 * so wasChanged and every later call compare against the same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Yields a Condition rather than a boolean: the equality of the current and old
			 * reference, negated.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(getOldValue()).not();
			}

			/**
			 * These are fixed to false and true here; the twin from getOldValue is a plain
			 * ReferencePropertyValue and does not get these overrides.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value type for references to workflow events; both isEqualTo overloads go through
		 * privateEqualTo, one against another reference value and one against a WorkFlowEvent_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowEvent> {

			public ReferencePropertyValue(PropertyHolder ownerHolder, String javaName, String tableName,
					String physicalName, String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(WorkFlowEvent_Id value) {

				return privateEqualTo(value);
			}

			/**
			 * Returns the bare table name, without the trailing spaces used in the metadata
			 * strings above.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_WF_EVT";
			}
		}

		/**
		 * Characteristics, Contexts, Exceptions and Dependencies differ only in the child holder
		 * they return; their constructors are package-private, so outside code reaches them
		 * through the fields above.
		 */
		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder ownerHolder, String javaName, String tableName) {
				super(ownerHolder, javaName, tableName);
			}

			/**
			 * Reads the child's shared static holder each time it is called rather than storing
			 * it, so building this holder never touches the child holder.
			 */
			public WorkFlowEventCharacteristic.EntityProperties childProperties() {
				return WorkFlowEventCharacteristic.properties;
			}

			/**
			 * Widens the result to PropertyHolder for callers that work against
			 * ChildCollectionProperty without knowing the child type.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class Contexts extends ChildCollectionProperty {

			Contexts(PropertyHolder ownerHolder, String javaName, String tableName) {
				super(ownerHolder, javaName, tableName);
			}

			public WorkFlowEventContext.EntityProperties childProperties() {
				return WorkFlowEventContext.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class Exceptions extends ChildCollectionProperty {

			Exceptions(PropertyHolder ownerHolder, String javaName, String tableName) {
				super(ownerHolder, javaName, tableName);
			}

			public WorkFlowEventException.EntityProperties childProperties() {
				return WorkFlowEventException.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class Dependencies extends ChildCollectionProperty {

			Dependencies(PropertyHolder ownerHolder, String javaName, String tableName) {
				super(ownerHolder, javaName, tableName);
			}

			public WorkFlowEventDependency.EntityProperties childProperties() {
				return WorkFlowEventDependency.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
	}
}
