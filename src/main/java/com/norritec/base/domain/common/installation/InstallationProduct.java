package com.norritec.base.domain.common.installation;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.lookup.ProductTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Entity keyed by a composite id made of the parent Installation reference and a customization
 * owner lookup. It is owned by that parent, holds system data and carries a version.
 */
public interface InstallationProduct extends CompositeKeyedBusinessEntity<InstallationProduct>,
		OwnedChildEntity<InstallationProduct>, SystemData, Versioned {

	/**
	 * Accesses the entity's properties.
	 */
	public final static EntityProperties properties = new EntityProperties();

	/*
	 * Accessor functions for getting direct access to properties of this entity.
	 */
	/**
	 * Gets the ID.
	 */
	public InstallationProduct_Id getId();

	/**
	 * Fetches the parent Installation Option.  If the Installation Option doesn't exist, a
	 * runtime unhandled exception is thrown.
	 * 
	 * Getter for the  property: Installation Options.  Installation Options
	 */
	public Installation fetchIdInstallationOption();

	/**
	 * Fetches the part of the identifier having the alias name idCustomizationOwner.
	 */
	public CustomizationOwnerLookup fetchIdCustomizationOwner();

	/**
	 * Gets the Release Sequence ID property value.
	 */
	public String getReleaseId();

	/**
	 * Gets the Status Code property value.
	 */
	public String getStatus();

	/**
	 * Gets the Updated Date/Time property value.
	 */
	public DateTime getUpdateDateTime();

	/**
	 * Gets the Sort Sequence property value.
	 */
	public BigInteger getSortSequence();

	/**
	 * Gets the Build Number property value.
	 */
	public String getBuildNbr();

	/**
	 * Gets the Patch Number property value.
	 */
	public String getPatchNumber();

	/**
	 * Gets the Display on Query Zoom Box? property value.
	 */
	public Bool getCanDisplay();

	/**
	 * Gets the Product Name property value.
	 */
	public String getProductName();

	/**
	 * Gets the Release ID Suffix property value.
	 */
	public String getReleaseIdSuffix();

	/**
	 * Gets the Product Type Flag property value.
	 */
	public ProductTypeLookup getProductType();

	/**
	 * Gets the Supported Status property value.
	 */
	public ProductStatusLookup getProductStatus();

	/**
	 * Returns the most-derived DTO instance.  NOTE: The DTO may be shared; clients must not
	 * modify it or any of its contents.
	 */
	public InstallationProduct_DTO getDTO();

	/*
	 * Accessor functions that act as shortcuts to related children or parents of this
	 * entity.
	 */
	/**
	 * Returns the Customization ID property.
	 */
	public CustomizationOwnerLookup getCustomizationOwner();

	public class EntityProperties extends PropertyHolder<InstallationProduct> {
		public EntityProperties(Property<InstallationProduct> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties root, which has no referencing property. The public
		 * constructor roots every property path at another entity's reference instead.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "installationProduct";
		}

		@Override
		public final Property[] getAllProperties() {
			// ALL_PROPERTIES is declared after every field it lists, and instance initializers run
			// in textual order. Moving it above them would fill the array with nulls. The clone
			// keeps callers from replacing entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Contains the entity's property definitions.
		 */
		public final StringProperty releaseId = new StringProperty(new SinglePropertyStaticMetadata(this, "releaseId",
				"CI_INSTALL_PROD               ", "RELEASE_ID                    ", false, 20, 0));

		/**
		 * Table and column names keep their trailing blanks to a fixed width. The length argument
		 * matches the DTO's check where one exists, e.g. 20 for releaseId and 200 for productName.
		 */
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
				"CI_INSTALL_PROD               ", "COMP_STATUS_FLG               ", false, 4, 0));

		public final DateTimeProperty updateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"updateDateTime", "CI_INSTALL_PROD               ", "UPDATE_DTTM                   ", false, 26,
				0));

		public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"sortSequence", "CI_INSTALL_PROD               ", "SORT_SEQ                      ", false, 2,
				0));

		public final StringProperty buildNbr = new StringProperty(new SinglePropertyStaticMetadata(this, "buildNbr",
				"CI_INSTALL_PROD               ", "BUILD_NBR                     ", false, 8, 0));

		public final StringProperty patchNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
				"patchNumber", "CI_INSTALL_PROD               ", "PATCH_NBR                     ", false, 8,
				0));

		public final BooleanProperty canDisplay = new BooleanProperty(new SinglePropertyStaticMetadata(this,
				"canDisplay", "CI_INSTALL_PROD               ", "DISPLAY_SW                    ", false, 1,
				0));

		public final StringProperty productName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"productName", "CI_INSTALL_PROD               ", "PRODUCT_NAME                  ", false, 200,
				0));

		public final StringProperty releaseIdSuffix = new StringProperty(new SinglePropertyStaticMetadata(this,
				"releaseIdSuffix", "CI_INSTALL_PROD               ", "RELEASE_ID_SFX                ", false, 20,
				0));

		public final LookupProperty<com.norritec.base.api.lookup.ProductTypeLookup> productType = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"productType", "CI_INSTALL_PROD               ", "PROD_TYPE_FLG                 ", false, 4,
				0));

		public final LookupProperty<com.norritec.base.api.lookup.ProductStatusLookup> productStatus = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"productStatus", "CI_INSTALL_PROD               ", "PROD_STATUS_FLG               ", false, 4,
				0));

		/**
		 * The name strings are passed with their padding exactly as given.
		 */
		public final IdProperty<InstallationProduct> id = new IdProperty<>(this, "CI_INSTALL_PROD               ",
				"CI_CFC001P0 ", "F1  ");

		/**
		 * This is the only SinglePropertyStaticMetadata with true in fifth place, and
		 * customizationOwner is also part of the id.
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(new SinglePropertyStaticMetadata(
				this, "customizationOwner", "CI_INSTALL_PROD               ", "OWNER_FLG                     ", true, 4,
				0));

		/**
		 * The arguments map to isInPK true and isNullable false: the parent reference is part of
		 * the key and must be present.
		 */
		public final Installation.EntityProperties.ReferenceProperty installationOptionId = new Installation.EntityProperties.ReferenceProperty(this,
				"installationOptionId", "CI_INSTALL_PROD               ", "CI_CFC001R1 ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "CI_INSTALL_PROD               ");

		/**
		 * Rooted at installationOptionId, so conditions built on the parent's properties are
		 * reached through this reference.
		 */
		public final Installation.EntityProperties lookOnParentInstallationOption() {
			return new Installation.EntityProperties(this.installationOptionId);
		}

		/**
		 * Contains all of this entity's property definitions.
		 */
		private final Property[] ALL_PROPERTIES = { releaseId, status, updateDateTime, sortSequence, buildNbr,
				patchNumber, canDisplay, productName, releaseIdSuffix, productType, productStatus, customizationOwner,
				installationOptionId, id, version, };

		/**
		 * New-version view of a reference. It lazily pairs itself with an old-value view so change
		 * conditions can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder theHolder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isNullable) {
				super(theHolder, propertyName, tableName, dbName, owner, isInPK, isNullable);
			}

			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				// Built once and cached. It copies this property's holder, names, owner and
				// key/optional flags, so both views address the same column.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the old one.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Fixed to the new side. The old side is the plain ReferencePropertyValue returned
				// by getOldValue.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Many-to-one value on this entity. isEqualTo accepts either another reference value or a
		 * concrete id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InstallationProduct> {
			public ReferencePropertyValue(PropertyHolder theHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isNullable) {
				super(theHolder, propertyName, tableName, dbName, owner, isInPK, isNullable);
			}

			public Condition isEqualTo(ReferencePropertyValue otherProp) {
				return this.privateEqualTo(otherProp);
			}

			public Condition isEqualTo(InstallationProduct_Id desiredValue) {
				return this.privateEqualTo(desiredValue);
			}

			@Override
			public String getReferencedTableName() {
				// Returned without the trailing blanks used in the padded table names above.
				return "CI_INSTALL_PROD";
			}
		}
	}

}
