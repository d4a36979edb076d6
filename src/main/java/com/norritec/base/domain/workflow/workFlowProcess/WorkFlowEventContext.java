/*
 * Declares the read contract of a context entry attached to a workflow event, together with the
 * metadata holder that maps it to CI_WF_EVT_CTXT. Its identity comes from three parts flagged as
 * key: the parent event reference, a context type lookup and a string context value, which the
 * fetchId accessors return. The event holder's Contexts collection hands out the shared properties
 * instance, and lookOnParentWorkFlowEvent leads back to the event holder.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.WorkFlowEventContextLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface WorkFlowEventContext extends CompositeKeyedBusinessEntity<WorkFlowEventContext>,
		OwnedChildEntity<WorkFlowEventContext>, Versioned {

	WorkFlowEventContext_Id getId();

	public WorkFlowEvent fetchIdWorkFlowEvent();

	public WorkFlowEventContextLookup fetchIdWorkFlowEventContextType();

	public String fetchIdContextValue();

	@Override
	WorkFlowEventContext_DTO getDTO();

	/**
	 * Root holder with no owning property, shared by every caller, including WorkFlowEvent's
	 * Contexts collection.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<WorkFlowEventContext> {

		@Override
		public String getEntityName() {
			return "workFlowEventContext";
		}

		public EntityProperties(Property<WorkFlowEventContext> owningProperty) {
			super(owningProperty);
		}

		private EntityProperties() {
			super(null);
		}

		/**
		 * Returns a copy whose order follows ALL_PROPERTIES, not the declaration order: id is
		 * declared first here but comes fourth in the array.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final IdProperty<WorkFlowEventContext> id = new IdProperty<WorkFlowEventContext>(this,
				"CI_WF_EVT_CTXT                ", "CI_CXT043P0 ", "F1  ");

		/**
		 * Unlike the status lookup in WorkFlowEvent, this lookup passes true as its key flag, as
		 * contextValue does, so it belongs to the key along with workFlowEventId.
		 */
		public final LookupProperty<WorkFlowEventContextLookup> workFlowEventContextType = new LookupProperty<WorkFlowEventContextLookup>(
				new SinglePropertyStaticMetadata(this, "workFlowEventContextType", "CI_WF_EVT_CTXT                ",
						"WF_EVT_CTXT_FLG               ", true, 4, 0));

		public final StringProperty contextValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"contextValue", "CI_WF_EVT_CTXT                ", "CTXT_VAL                      ", true, 50, 0));

		public final WorkFlowEvent.EntityProperties.ReferenceProperty workFlowEventId = new WorkFlowEvent.EntityProperties.ReferenceProperty(
				this, "workFlowEventId", "CI_WF_EVT_CTXT                ", "CI_C0049191 ", "F1  ", true, false);

		/**
		 * Creates a new event holder on each call, owned by workFlowEventId.
		 */
		public final WorkFlowEvent.EntityProperties lookOnParentWorkFlowEvent() {
			return new WorkFlowEvent.EntityProperties(workFlowEventId);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_WF_EVT_CTXT                ");

		/**
		 * Must follow every field it lists, or the array would hold null for any field that is
		 * initialized later.
		 */
		private final Property[] ALL_PROPERTIES = { workFlowEventContextType, contextValue, workFlowEventId, id,
				version, };

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder ownerHolder, String javaName, String tableName, String physicalName,
					String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

			/**
			 * Built once on first use from this property's own metadata and then reused, so
			 * repeated wasChanged calls compare against the same twin.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				return this.isEqualTo(getOldValue()).not();
			}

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
		 * Both isEqualTo overloads delegate to privateEqualTo and return a Condition, not a
		 * boolean.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowEventContext> {

			public ReferencePropertyValue(PropertyHolder ownerHolder, String javaName, String tableName,
					String physicalName, String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(WorkFlowEventContext_Id value) {

				return privateEqualTo(value);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_WF_EVT_CTXT";
			}
		}
	}
}
