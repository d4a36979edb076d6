/*
 * Describes the market process identifier entity: a value string of a chosen identifier type,
 * owned by one market process. The nested EntityProperties holder gives change-handling code typed
 * property objects for the value column, the type, the key, the parent reference and the version,
 * each built over column metadata. The static properties instance is the top-level holder, and
 * further holders are chained through a referencing property, as lookOnParentMarketProcess does
 * for the parent. The reference property classes let conditions compare a reference with its old
 * value or with a given id.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * <p>
 * An identifier value of a given identifier type belonging to a market process.
 * 
 */
public interface MarketProcessIdentifier extends
		CompositeKeyedBusinessEntity<MarketProcessIdentifier>, 
		OwnedChildEntity<MarketProcessIdentifier>, Versioned {
	/**
	 * Shared root holder built with no referencing property, for reading properties of this entity
	 * directly.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends
			PropertyHolder<MarketProcessIdentifier> {
		/**
		 * Used when this entity is reached through a reference property held by another holder.
		 */
		public EntityProperties(
				Property<MarketProcessIdentifier> referencingProperty) {

			super(referencingProperty);
		}

		private EntityProperties() {
			// Top-level holder without a referencing property.
			super(null);
		}

		public String getEntityName() {
			return "marketProcessIdentifier";
		}

		/**
		 * Returns a copy of all the properties of this entity.
		 */

		public final Property[] getAllProperties() {
			// Returns a clone, so callers cannot reorder or replace entries in the array; the
			// property objects themselves are still shared.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty marketProcessIdentifierValue = new StringProperty(
				new SinglePropertyStaticMetadata(
						this, "marketProcessIdentifierValue", "F1_MKTPROC_ID                 ", 
						"MKT_ID_VALUE                  ", false, 120, 0));
		public final IdProperty<MarketProcessIdentifier> id = new IdProperty<MarketProcessIdentifier>(
				this, "F1_MKTPROC_ID                 ", "F1T770P0    ", "F1  ");
		public final LookupProperty<MarketProcessIdentifierTypeLookup> marketProcessIdentifierType = new LookupProperty<MarketProcessIdentifierTypeLookup>(
				new SinglePropertyStaticMetadata(
						this, "marketProcessIdentifierType", "F1_MKTPROC_ID                 ", 
						"MKT_ID_TYPE_FLG               ", true, 4, 0));

		public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new MarketProcess.EntityProperties.ReferenceProperty(
				this, "marketProcessId", "F1_MKTPROC_ID                 ", "F1T770R01   ", "F1  ", true, false);
		/**
		 * Each call builds a fresh holder whose referencing property is marketProcessId, so
		 * properties read from it refer to this identifier's parent market process.
		 */
		public final MarketProcess.EntityProperties lookOnParentMarketProcess() {
			return new MarketProcess.EntityProperties(marketProcessId); 
		}

		public final VersionProperty version = new VersionProperty(
				this, "F1_MKTPROC_ID                 ");

		/**
		 * Declared after the fields it lists because Java runs field initialisers in order; moving
		 * it above them would fill the array with nulls.
		 */
		private final Property[] ALL_PROPERTIES = {
				marketProcessIdentifierValue, marketProcessIdentifierType,
				marketProcessId, id, version, };

		public static class ReferenceProperty extends
				ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(
					PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String ownerName, boolean inPK, boolean optional) {
				super(propertyHolder, propertyName, tableName, dbName,
						ownerName, inPK, optional);
			}

			public ReferencePropertyValue getOldValue() {
				// Created lazily on the first call and then reused, so every wasChanged condition
				// from this property compares against the same old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// The condition holds when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always reports itself as the new version and never as the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<MarketProcessIdentifier> {
			public ReferencePropertyValue(
					PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String ownerName, boolean inPK, boolean optional) {
				super(propertyHolder, propertyName, tableName, dbName,
						ownerName, inPK, optional);
			}

			/**
			 * Both overloads hand the work to privateEqualTo, so a condition can compare against
			 * another reference value or a concrete id.
			 */
			public Condition isEqualTo(
					ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(
					MarketProcessIdentifier_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// Unlike the padded table names passed to the constructors, this returns the name
				// without trailing spaces.
				return "F1_MKTPROC_ID";
			}

		}

	}

	MarketProcessIdentifier_Id getId();

	public MarketProcess fetchIdMarketProcess();

	public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType();
	
	String getMarketProcessIdentifierValue();

	MarketProcessIdentifier_DTO getDTO();
}
