/*
 * Declares a user portal zone entity that is composite-keyed, versioned and owned as a child. Its
 * id joins the owning UserPortal and a zone code, and its accessors read the sort sequence,
 * display and collapsed switches, refresh period and a data area. EntityProperties holds one
 * property object per column of the CI_USR_ZONE table and a link to the parent portal's
 * properties. ReferencePropertyValue and ReferenceProperty let other entities hold a many-to-one
 * reference to a user zone and build equality and change conditions on it.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This entity identifies a zone on a user portal.
 */
public interface UserZone extends CompositeKeyedBusinessEntity<UserZone>, OwnedChildEntity<UserZone>, Versioned {
	/**
	 * Shared root holder built by the private constructor with a null referencing property;
	 * holders reached through another entity use the public constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public UserZone_Id getId();

	public UserPortal fetchIdUserPortal();

	public String fetchIdZone();

	public BigInteger getSortSequence();

	public Bool getCanDisplay();

	public Bool getIsZoneInitiallyCollapsed();

	public BigInteger getZoneRefreshPeriod();

	public String getUserZoneDataArea();

	public UserZone_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserZone> {
		public EntityProperties(Property<UserZone> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "userZone";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone, so callers can rearrange the result without touching the holder's
			// own array.
			return ALL_PROPERTIES.clone();
		}

		public final IntegerProperty sortSequence = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "sortSequence", "CI_USR_ZONE                   ",
						"SORT_SEQ                      ", false, 2, 0));

		public final BooleanProperty canDisplay = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, "canDisplay", "CI_USR_ZONE                   ",
						"DISPLAY_SW                    ", false, 1, 0));

		public final BooleanProperty isZoneInitiallyCollapsed = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, "isZoneInitiallyCollapsed", "CI_USR_ZONE                   ",
						"ZONE_COLLAPSED_SW             ", false, 1, 0));

		public final IntegerProperty zoneRefreshPeriod = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"zoneRefreshPeriod", "CI_USR_ZONE                   ", "ZONE_REFRESH_PERIOD           ", false, 5, 0));

		public final StringProperty userZoneDataArea = new StringProperty(new SinglePropertyStaticMetadata(this,
				"userZoneDataArea", "CI_USR_ZONE                   ", "ZONE_DATA_AREA                ", false,
				1073741824, 0));

		public final IdProperty<UserZone> id = new IdProperty<UserZone>(this, "CI_USR_ZONE                   ",
				"CI_CXC674P0 ", "F1  ");

		/**
		 * zone is the only column property built with true in that flag, matching fetchIdZone
		 * being part of the id.
		 */
		public final StringProperty zone = new StringProperty(
				new SinglePropertyStaticMetadata(this, "zone", "CI_USR_ZONE                   ",
						"ZONE_CD                       ", true, 12, 0));

		/**
		 * The trailing true, false follow the same order as this interface's ReferenceProperty
		 * constructor, which takes isInPK then isOptional: the owning portal is part of the key
		 * and required.
		 */
		public final UserPortal.EntityProperties.ReferenceProperty userPortalId = new UserPortal.EntityProperties.ReferenceProperty(
				this, "userPortalId", "CI_USR_ZONE                   ", "CI_C0035001 ", "F1  ", true, false);

		public final UserPortal.EntityProperties lookOnParentUserPortal() {
			// Each call builds a new UserPortal holder whose referencing property is userPortalId,
			// so parent portal columns can be reached from a zone.
			return new UserPortal.EntityProperties(userPortalId);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_USR_ZONE                   ");

		/**
		 * Must stay below every property field, because instance initializers run in textual
		 * order; placed earlier, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = { sortSequence, canDisplay, isZoneInitiallyCollapsed,
				zoneRefreshPeriod, userZoneDataArea, zone, userPortalId, id, version };

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserZone> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(UserZone_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_USR_ZONE";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on first use with the same metadata as this property, then reused on later
				// calls; it is the old-value side that wasChanged compares against.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public Condition wasChanged() {
				// Builds the condition by negating equality between the current and old reference,
				// so it holds when the reference differs.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// The property itself is always the new version; the separate object from
				// getOldValue keeps the base class's version answers.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}
	}
}
