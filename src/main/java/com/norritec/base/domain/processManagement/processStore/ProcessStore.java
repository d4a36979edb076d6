/*
 * Declares the read contract for a stored process record and, in the nested EntityProperties
 * holder, one metadata object per persisted property, used to build change-handling conditions.
 * Scalar properties bind a property name to a table and column through
 * SinglePropertyStaticMetadata. Reference properties link to the user, process definition,
 * business object and status reason, and each lookOn method opens that target's holder for
 * navigation. Child collection properties hand out the child entity's static holder.
 * ReferenceProperty lazily creates an old-value twin, so a change condition can compare the
 * current reference with the previous one.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * A stored process record with its detail elements and logs.
 * (@see com.norritec.base.domain.processManagement.processStore.ProcessStoreDetailElements.)
 */
public abstract interface ProcessStore extends
		SimpleKeyedBusinessEntity<ProcessStore>, SessionManagedEntity,
		Versioned {

	public ProcessStore_Id getId();

	public String getStatus();

	public DateTime getStatusDateTime();

	public DateTime getStoredDateTime();

	public String getLastViewedPanel();

	public Date getIlmDate();

	public Bool getIsEligibleForArchiving();

	public DateTime getCreationDateTime();

	public Document getBusinessObjectXMLDataArea();

	public User getUser();

	public ProcessDefinition getProcess();

	public BusinessObject getBusinessObject();

	/**
	 * Unlike the user, process and business object, which are returned as entities, the status
	 * reason is exposed as an id, with a separate fetch for the entity.
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId();

	public BusinessObjectStatusReason fetchStatusReason();

	public ProcessStoreProcessStoreDetailElements getProcessStoreDetailElements();
	
	public List getSortedProcessStoreDetailElementsOfType(
			CharacteristicType characteristicType);

	public ProcessStoreLogs getLogs();

	@Override
	public ProcessStore_DTO getDTO();

	/**
	 * Root holder built with the private constructor and a null referencing property, so
	 * conditions built from it apply to the process store itself rather than to a reference
	 * reached from another entity.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * 
	 * Properties for accessing entity's properties for change handling.
	 */
	public static class EntityProperties extends PropertyHolder<ProcessStore> {

		/**
		 * Used when navigating from another entity's reference to a process store; the given
		 * reference property is passed up to PropertyHolder.
		 */
		public EntityProperties(Property<ProcessStore> referencingProperty) {

			super(referencingProperty);
		}

		private EntityProperties() {

			super(null);
		}

		@Override
		public String getEntityName() {

			return "processStore";
		}

		@Override
		public final Property[] getAllProperties() {

			// Returns a copy of the array, so a caller that replaces elements cannot change the
			// set that later callers see.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty status = new StringProperty(
				new SinglePropertyStaticMetadata(this, "status",
						"F1_PROC_STORE                 ",
						"BO_STATUS_CD                  ", false, 12, 0));

		public final DateTimeProperty statusDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "statusDateTime",
						"F1_PROC_STORE                 ",
						"STATUS_UPD_DTTM               ", false, 26, 0));

		public final DateTimeProperty storedDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "storedDateTime",
						"F1_PROC_STORE                 ",
						"SAVE_DTTM                     ", false, 26, 0));

		public final StringProperty lastViewedPanel = new StringProperty(
				new SinglePropertyStaticMetadata(this, "lastViewedPanel",
						"F1_PROC_STORE                 ",
						"LAST_PANEL_NAME               ", false, 30, 0));

		public final DateProperty ilmDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "ilmDate",
						"F1_PROC_STORE                 ",
						"ILM_DT                        ", false, 10, 0));

		public final BooleanProperty isEligibleForArchiving = new BooleanProperty(
				new SinglePropertyStaticMetadata(this,
						"isEligibleForArchiving",
						"F1_PROC_STORE                 ",
						"ILM_ARCH_SW                   ", false, 1, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime",
						"F1_PROC_STORE                 ",
						"CRE_DTTM                      ", false, 26, 0));

		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(
				new SinglePropertyStaticMetadata(this,
						"businessObjectXMLDataArea",
						"F1_PROC_STORE                 ",
						"BO_XML_DATA_AREA              ", false, 1073741824, 0));

		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
				this, "userId", "F1_PROC_STORE                 ",
				"F1T747R02   ", "F1  ", false, false);

		/**
		 * Each call builds a new User holder tied to userId, so conditions written against it
		 * refer to the user linked from this store.
		 */
		public final User.EntityProperties lookOnUser() {

			return new User.EntityProperties(userId);
		}

		public final ProcessDefinition.EntityProperties.ReferenceProperty processId = new ProcessDefinition.EntityProperties.ReferenceProperty(
				this, "processId", "F1_PROC_STORE                 ",
				"F1T747R01   ", "F1  ", false, false);

		public final ProcessDefinition.EntityProperties lookOnProcess() {

			return new ProcessDefinition.EntityProperties(processId);
		}

		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this, "businessObjectId", "F1_PROC_STORE                 ",
				"F1T747R04   ", "F1  ", false, false);

		public final BusinessObject.EntityProperties lookOnBusinessObject() {

			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * The final constructor flag is true here and false for the user, process and business
		 * object references.
		 */
		public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
				this, "statusReasonId", "F1_PROC_STORE                 ",
				"F1T747R03   ", "F1  ", false, true);

		public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {

			return new BusinessObjectStatusReason.EntityProperties(
					statusReasonId);
		}

		/**
		 * Registers the detail-element child table under the property name
		 * processStoreDetailElements; the nested class of the same name supplies the child's
		 * holder.
		 */
		public final ProcessStoreDetailElements processStoreDetailElements = new ProcessStoreDetailElements(
				this, "processStoreDetailElements",
				"F1_PROC_STORE_DTL_ELEMENTS    ");

		public final Logs logs = new Logs(this, "logs",
				"F1_PROC_STORE_LOG             ");

		public final IdProperty<ProcessStore> id = new IdProperty<ProcessStore>(
				this, "F1_PROC_STORE                 ", "F1T747P0    ", "F1  ");

		public final VersionProperty version = new VersionProperty(this,
				"F1_PROC_STORE                 ");

		/**
		 * Must stay below every property field: instance initializers run in textual order, so
		 * moving this array higher would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { status,
				statusDateTime, storedDateTime, lastViewedPanel, ilmDate,
				isEligibleForArchiving, creationDateTime,
				businessObjectXMLDataArea, userId, processId,
				businessObjectId, processStoreDetailElements, logs,
				statusReasonId, id, version, };

		public static class ProcessStoreDetailElements extends
				ChildCollectionProperty {

			/**
			 * Package-private, so only this holder creates the collection property, passing itself
			 * as the owning holder.
			 */
			ProcessStoreDetailElements(PropertyHolder holder,
					String theChildPropertyName, String theChildTableName) {

				super(holder, theChildPropertyName, theChildTableName);
			}

			public com.norritec.base.domain.processManagement.processStore.ProcessStoreDetailElements.EntityProperties childProperties() {

				// Returns the child entity's shared static holder rather than a new one, so every
				// caller gets the same instance.
				return com.norritec.base.domain.processManagement.processStore.ProcessStoreDetailElements.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {

				// Delegates to the typed method so generic change-handling code, which sees only
				// PropertyHolder, gets the same child holder.
				return childProperties();
			}
		}

		public static class Logs extends ChildCollectionProperty {

			Logs(PropertyHolder holder, String theChildPropertyName,
					String theChildTableName) {

				super(holder, theChildPropertyName, theChildTableName);
			}

			/**
			 * Returns the static holder of ProcessStoreLog, giving access to the properties of
			 * each log row.
			 */
			public ProcessStoreLog.EntityProperties childProperties() {

				return ProcessStoreLog.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {

				return childProperties();
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propName,
					String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {

				super(holder, propName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public ReferencePropertyValue getOldValue() {

				// Built on first use and cached, so repeated wasChanged calls compare against the
				// same old-value instance.
				if (oldValue == null) {
					// Copies holder, name, table, database name, owner and both flags, so the twin
					// addresses the same column; it is a plain ReferencePropertyValue, not another
					// ReferenceProperty.
					oldValue = new ReferencePropertyValue(
							this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(),
							this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {

				// Produces a condition that holds when the current reference differs from the one
				// in the old-value twin.
				return this.isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {

				// This property always stands for the new version of the record; the old side is
				// represented by the twin returned from getOldValue.
				return false;
			}

			@Override
			public boolean isNewVersion() {

				return true;
			}
		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<ProcessStore> {

			public ReferencePropertyValue(PropertyHolder holder, String propName,
					String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {

				super(holder, propName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Compares with another reference value, such as the old-value twin used by
			 * wasChanged; both overloads delegate to privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {

				return this.privateEqualTo(other);
			}

			/**
			 * Compares with a concrete process store id rather than with another property.
			 */
			public Condition isEqualTo(ProcessStore_Id other) {

				return this.privateEqualTo(other);
			}

			@Override
			public String getReferencedTableName() {

				// Names the table this reference points into, the process store's own table,
				// written here without the trailing spaces used in the table-name arguments above.
				return "F1_PROC_STORE";
			}
		}
	}
}
