/*
 * Defines the attachment characteristic entity, which is keyed by its parent attachment, a
 * characteristic type and a sequence number, and exposes its value, ad hoc, foreign key and search
 * value columns. The shared static `properties` holder describes every property for building
 * change-handling conditions. Other entities navigate into it through the public holder
 * constructor. It navigates out to its parents through the lookOnParent methods. ReferenceProperty
 * pairs each reference's current value with a lazily built old value, so `wasChanged` can compare
 * the two.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface AttachmentCharacteristic
	extends
		CompositeKeyedBusinessEntity<AttachmentCharacteristic>,
		OwnedChildEntity<AttachmentCharacteristic>,
		Versioned,
		Characteristic {
	/**
	 * Returns the composite key, which is made of the attachment, characteristic type and sequence
	 * parts fetched below.
	 */
	public AttachmentCharacteristic_Id getId();

	/**
	 * Returns the Attachment referenced by the foreign key field Attachment Id (ID).
	 */
	public Attachment fetchIdAttachment();

	/**
	 * Returns the CharacteristicType referenced by the foreign key field Characteristic Type Id (ID).
	 */
	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Sequence part of the key; its property is an IntegerProperty, but the value is exposed as a
	 * BigInteger.
	 */
	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();

	public String getSearchCharacteristicValue();

	@Override
	public AttachmentCharacteristic_DTO getDTO();


	/**
	 * Root holder for this entity, built with the private constructor, so it has no referencing
	 * property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<AttachmentCharacteristic> {
		/**
		 * Used when another holder navigates into this entity; the referencing property links the
		 * two holders, so conditions on these properties are reached through that reference.
		 */
		public EntityProperties(
			Property<AttachmentCharacteristic> referencingProperty
		) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "attachmentCharacteristic";
		}

		/**
		 * Returns a copy so callers cannot replace or reorder the holder's own array; the Property
		 * objects themselves are shared.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValue", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL                      ", false, 16, 0));
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"adhocCharacteristicValue", "F1_ATTACHMENT_CHAR            ", "ADHOC_CHAR_VAL                ", false, 254, 
			0));
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueForeignKey1", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL_FK1                  ", false, 
			50, 0));
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK2", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL_FK2                  ", false, 50, 
			0));
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK3", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL_FK3                  ", false, 50, 
			0));
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFk4", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL_FK4                  ", false, 50, 
			0));
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK5", "F1_ATTACHMENT_CHAR            ", "CHAR_VAL_FK5                  ", false, 50, 
			0));
		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(
			this, "searchCharacteristicValue", "F1_ATTACHMENT_CHAR            ", "SRCH_CHAR_VAL                 ", 
			false, 50, 0));
		/**
		 * Single property for the whole composite key; the sequence, attachmentId and
		 * characteristicTypeId properties below cover its individual parts.
		 */
		public final IdProperty<AttachmentCharacteristic>  id = new IdProperty<AttachmentCharacteristic>(this,"F1_ATTACHMENT_CHAR            ","F1T820P0    ","F1  ");
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
			"F1_ATTACHMENT_CHAR            ", "SEQ_NUM                       ", true, 3, 0));


		/**
		 * Builds a new Attachment holder on each call, chained through attachmentId, so Attachment
		 * properties can be addressed from an attachment characteristic.
		 */
		public final Attachment.EntityProperties lookOnParentAttachment() {
			return new Attachment.EntityProperties(attachmentId);
		}
		/**
		 * Flagged as part of the primary key and not optional; the same holds for
		 * characteristicTypeId.
		 */
		public final Attachment.EntityProperties.ReferenceProperty attachmentId =
			new Attachment.EntityProperties.ReferenceProperty(this, "attachmentId", "F1_ATTACHMENT_CHAR            ",
			"F1T820R01   ","F1  ",true, false);

		/**
		 * Same pattern as lookOnParentAttachment, chained through characteristicTypeId.
		 */
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
			new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", 
			"F1_ATTACHMENT_CHAR            ", "F1T820R02   ","F1  ",true, false);

		public final VersionProperty version = new VersionProperty(this,"F1_ATTACHMENT_CHAR            ");
		/**
		 * Must stay after every field it lists: instance initializers run in textual order, and a
		 * forward reference here would not compile.
		 */
		private final Property[] ALL_PROPERTIES = {
			characteristicValue,
			adhocCharacteristicValue,
			characteristicValueForeignKey1,
			characteristicValueFK2,
			characteristicValueFK3,
			characteristicValueFk4,
			characteristicValueFK5,
			searchCharacteristicValue,
			sequence,
			attachmentId,
			characteristicTypeId,
			id,
			version
		};
		/**
		 * Current side of a reference: it reports itself as the new version and never as the old
		 * one, and it compares itself with its old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created on first use and then cached, so repeated `getOldValue` calls return the
			 * same instance.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String
				owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Builds the old value from this property's own holder, names, key and optional flags,
			 * so both sides describe the same column.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True when the current reference differs from the old one, built by negating the
			 * equality condition.
			 */
			public Condition wasChanged() {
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

		/**
		 * Plain reference value; both `isEqualTo` overloads delegate to `privateEqualTo`,
		 * accepting either another value or a key.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<AttachmentCharacteristic> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String
				owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue property) {
				return privateEqualTo(property);
			}

			public Condition isEqualTo(AttachmentCharacteristic_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_ATTACHMENT_CHAR";
			}

		}
	}

}
