/*
 * Declares the data export control entity: ongoing and initial export statuses, an export class,
 * creation and export-through timestamps, references to a maintenance object and a business
 * object, and a child collection of log rows. The nested property holder describes each property
 * with its table and column metadata. Those property objects serve to navigate to related entities
 * and to build conditions. A shared root holder is exposed as properties, while holders reached
 * through a reference are chained to the property that references them.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ExportClassLookup;
import com.norritec.base.api.lookup.InitialExportStatusLookup;
import com.norritec.base.api.lookup.OngoingExportLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DataExportControl extends SimpleKeyedBusinessEntity<DataExportControl>, SessionManagedEntity,
	Versioned {

	/**
	 * Shared root holder, built through the private constructor with no referencing property.
	 */
	static public final EntityProperties properties = new EntityProperties();

	public DataExportControl_Id getId();

	public OngoingExportLookup getOngoingExport();

	public DateTime getExportThroughDateTime();

	public InitialExportStatusLookup getInitialExportStatus();

	public DateTime getCreationDateTime();

	public ExportClassLookup getExportClass();

	public BusinessObject getBusinessObject();

	public MaintenanceObject getMaintenanceObject();

	public DataExportControlLogs getLogs();

	static public class EntityProperties extends PropertyHolder<DataExportControl> {
		/**
		 * Used when this entity is reached through another entity's reference, so conditions carry
		 * that path.
		 */
		public EntityProperties(Property<DataExportControl> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "dataExportControl";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers cannot replace or reorder the holder's own
			// entries.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed with their trailing space padding; the remaining
		 * arguments go to the metadata unchanged.
		 */
		public final LookupProperty<OngoingExportLookup> ongoingExport = new LookupProperty<OngoingExportLookup>(
			new SinglePropertyStaticMetadata(this, "ongoingExport", "F1_DATA_EXPORT_CTRL           ",
				"F1_ONGEXP_STATUS_FLG          ", false, 4, 0));

		public final DateTimeProperty exportThroughDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
			this, "exportThroughDateTime", "F1_DATA_EXPORT_CTRL           ", "F1_EXPORT_THRU_DTTM           ", false,
			26, 0));

		public final LookupProperty<InitialExportStatusLookup> initialExportStatus = new LookupProperty<InitialExportStatusLookup>(
			new SinglePropertyStaticMetadata(this, "initialExportStatus", "F1_DATA_EXPORT_CTRL           ",
				"F1_INIT_EXPORT_FLG            ", false, 4, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
			"creationDateTime", "F1_DATA_EXPORT_CTRL           ", "CRE_DTTM                      ", false, 26, 0));

		public final LookupProperty<ExportClassLookup> exportClass = new LookupProperty<ExportClassLookup>(
			new SinglePropertyStaticMetadata(this, "exportClass", "F1_DATA_EXPORT_CTRL           ",
				"F1_DATA_EXPORT_CLS_FLG        ", false, 4, 0));

		/**
		 * Many-to-one reference to the business object, read from the same control table.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
			this, "businessObjectId", "F1_DATA_EXPORT_CTRL           ", "F1C765R02   ", "F1  ", false, false);

		/**
		 * Builds a new holder on each call, with businessObjectId as its referencing property, for
		 * conditions on the business object's fields.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
			this, "maintenanceObjectId", "F1_DATA_EXPORT_CTRL           ", "F1C765R01   ", "F1  ", false, false);

		/**
		 * Works like lookOnBusinessObject, chaining through maintenanceObjectId.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		/**
		 * Child collection over the log table; its child properties come from the log entity's
		 * shared holder.
		 */
		public final Logs logs = new Logs(this, "logs", "F1_DATA_EXPORT_CTRL_LOG       ");

		public final IdProperty<DataExportControl> id = new IdProperty<DataExportControl>(this,
			"F1_DATA_EXPORT_CTRL           ", "F1C765P0    ", "F1  ");

		public final VersionProperty version = new VersionProperty(this, "F1_DATA_EXPORT_CTRL           ");

		/**
		 * Instance fields initialize in textual order, so this array must stay below every
		 * property it lists or it would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES = { ongoingExport, exportThroughDateTime, initialExportStatus,
			creationDateTime, exportClass, businessObjectId, maintenanceObjectId, logs, id, version };

		static public class Logs extends ChildCollectionProperty {
			Logs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public DataExportControlLog.EntityProperties childProperties() {
				return DataExportControlLog.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				// Exposes the typed log holder through the untyped accessor used by the collection
				// base class.
				return childProperties();
			}

		}

		/**
		 * Value of a many-to-one reference to a data export control, comparable with another
		 * reference value or directly with an id.
		 */
		static public class ReferencePropertyValue extends ManyToOnePropertyValue<DataExportControl> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(DataExportControl_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Returned without the padding used in the metadata strings above.
				return "F1_DATA_EXPORT_CTRL";
			}
		}

		static public class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created on the first request and then reused, with the same holder, name, table,
			 * column, owner and key flags as this property.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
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
	}

	/**
	 * Narrows the return type to this entity's own DTO.
	 */
	@Override
	public DataExportControl_DTO getDTO();
}
