/*
 * Declares a characteristic row owned by a remote message, together with EntityProperties that
 * describe its F1_REMOTE_MSG_CHAR columns. The row's link to its parent reuses
 * F1RemoteMessage.EntityProperties.ReferenceProperty with isInPK true and isOptional false, so the
 * parent is a required part of the composite key. The parent's Characteristics collection hands
 * back this file's static `properties`. ReferenceProperty and ReferencePropertyValue follow the
 * same pattern as in the parent, so other entities can point at a characteristic row.
 */
package com.norritec.base.domain.mobile.remoteMessage;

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

/**
 * @Child F1RemoteMessageCharacteristic
 */
public interface F1RemoteMessageCharacteristic extends CompositeKeyedBusinessEntity<F1RemoteMessageCharacteristic>,
		OwnedChildEntity<F1RemoteMessageCharacteristic>, Versioned, Characteristic {
	/**
	 * Returns the entity properties.
	 */
	EntityProperties properties = new EntityProperties();

	/**
	 * Implementation of the EntityProperties class
	 */
	public static class EntityProperties extends PropertyHolder<F1RemoteMessageCharacteristic> {
		/**
		 * Builds a holder reached through another entity's reference to a characteristic row.
		 */
		public EntityProperties(final Property<F1RemoteMessageCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Passes null as the referencing property; within this code it backs only the static
		 * `properties` field, which the parent's Characteristics.childProperties returns.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			// Logical entity name, distinct from the padded table name in the metadata.
			return "f1RemoteMessageCharacteristic";
		}

		@Override
		public final Property[] getAllProperties() {
			// Shallow copy: the array is new, but the property objects inside are the shared
			// instances.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Field Property: characteristicValueForeignKey1.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValueForeignKey1", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL_FK1                  ", //
						false, 50, 0));

		/**
		 * Field Property: characteristicValueFK2.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValueFK2 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValueFK2", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL_FK2                  ", //
						false, 50, 0));

		/**
		 * Field Property: characteristicValueFK5.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValueFK5 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValueFK5", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL_FK5                  ", //
						false, 50, 0));

		/**
		 * Field Property: characteristicValue.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValue", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL                      ", //
						false, 16, 0));

		/**
		 * Field Property: adhocCharacteristicValue.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty adhocCharacteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"adhocCharacteristicValue", //
						"F1_REMOTE_MSG_CHAR            ", //
						"ADHOC_CHAR_VAL                ", //
						false, 254, 0));

		/**
		 * Field Property: searchCharacteristicValue.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty searchCharacteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"searchCharacteristicValue", //
						"F1_REMOTE_MSG_CHAR            ", //
						"SRCH_CHAR_VAL                 ", //
						false, 50, 0));

		/**
		 * Field Property: characteristicValueFK3.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValueFK3 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValueFK3", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL_FK3                  ", //
						false, 50, 0));

		/**
		 * Field Property: characteristicValueFk4.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty characteristicValueFk4 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"characteristicValueFk4", //
						"F1_REMOTE_MSG_CHAR            ", //
						"CHAR_VAL_FK4                  ", //
						false, 50, 0));

		/**
		 * Id Property: id.
		 * 
		 * @AutoName
		 */
		public final IdProperty<F1RemoteMessageCharacteristic> id = new IdProperty<F1RemoteMessageCharacteristic>(
				this, //
				"F1_REMOTE_MSG_CHAR            ", //
				"F1T736P0    ", //
				"F1  ");

		/**
		 * Property for sequence.
		 * 
		 * @AutoName
		 */
		public final IntegerProperty sequence = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "sequence", "F1_REMOTE_MSG_CHAR            ", "SEQ_NUM                       ",
						true, 3, 0));

		/**
		 * Field Property: f1RemoteMessageId.
		 * 
		 * @Required
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=F1RemoteMessage)
		 */
		public final F1RemoteMessage.EntityProperties.ReferenceProperty f1RemoteMessageId =
				new F1RemoteMessage.EntityProperties.ReferenceProperty(
						this, //
						"f1RemoteMessageId", //
						"F1_REMOTE_MSG_CHAR            ",
						"F1T736R1    ", //
						"F1  ",
						true, false);

		/**
		 * Uses F1RemoteMessage's public holder constructor with f1RemoteMessageId, so conditions
		 * on parent columns are expressed as reached from this row; the reference is built with
		 * isInPK true and isOptional false.
		 */
		public final F1RemoteMessage.EntityProperties lookOnParentF1RemoteMessage() {
			return new F1RemoteMessage.EntityProperties(f1RemoteMessageId);
		}

		/**
		 * Field Property: characteristicTypeId.
		 * 
		 * @Required
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=CharacteristicType)
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
				this, //
				"characteristicTypeId", //
				"F1_REMOTE_MSG_CHAR            ", //
				"F1T736R2    ", //
				"F1  ",
				true, false);

		/**
		 * Same navigation for the characteristic type reference, which is also built with true and
		 * false as its last two flags.
		 */
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Version Property: version.
		 * 
		 * @AutoName
		 */
		public final VersionProperty version = new VersionProperty(this, //
				"F1_REMOTE_MSG_CHAR            ");

		/**
		 * Thirteen entries; sequence is listed before the two references even though it is
		 * declared after id. It must stay after every field it names, since an earlier position
		 * would capture nulls during initialization.
		 */
		private final Property[] ALL_PROPERTIES = {characteristicValueForeignKey1,
				characteristicValueFK2,
				characteristicValueFK5,
				characteristicValue,
				adhocCharacteristicValue,
				searchCharacteristicValue,
				characteristicValueFK3,
				characteristicValueFk4,
				sequence,
				f1RemoteMessageId,
				characteristicTypeId,
				id,
				version,};

		/**
		 * For References of this Entity.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Null until the first getOldValue call, then cached.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * Arguments pass through unchanged, so the key and optional flags are what getOldValue
			 * later copies.
			 */
			public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName,
					final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Builds the old-value object once from this property's own holder, name, table,
			 * column, owner and key flags; later calls return the same instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				// Returns the cached object, which keeps wasChanged comparisons stable across
				// calls.
				return oldValue;
			}

			// Returns a condition comparing this reference with its old value; it holds when the reference has
			// changed.
			public Condition wasChanged() {
				// Calls getOldValue so the old-value object exists before the not-equal condition
				// is built.
				return this.isEqualTo(this.getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// The reference property itself stands for the current value; the getOldValue
				// object does not carry this override.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				// Paired with isOldVersion: this object always reports the new version.
				return true;
			}
		}

		/**
		 * For References of this Entity.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<F1RemoteMessageCharacteristic> {
			/**
			 * Plain reference to a characteristic row, also used as the old-value side.
			 */
			public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isInPK,
					final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Accepts only another reference to a characteristic row.
			 */
			public Condition isEqualTo(final ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			/**
			 * Compares against a characteristic key; only F1RemoteMessageCharacteristic_Id is
			 * accepted.
			 */
			public Condition isEqualTo(final F1RemoteMessageCharacteristic_Id id) {
				return super.privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Returns the table name without the padding that the metadata strings carry.
				return "F1_REMOTE_MSG_CHAR";
			}
		}
	}

	/**
	 * Field Property: characteristicValueForeignKey1.
	 */
	public String getCharacteristicValueForeignKey1();

	/**
	 * Field Property: characteristicValueFK2.
	 */
	public String getCharacteristicValueFK2();

	/**
	 * Field Property: characteristicValueFK5.
	 */
	public String getCharacteristicValueFK5();

	/**
	 * Field Property: characteristicValue.
	 */
	public String getCharacteristicValue();

	/**
	 * Field Property: adhocCharacteristicValue.
	 */
	public String getAdhocCharacteristicValue();

	/**
	 * Field Property: searchCharacteristicValue.
	 */
	public String getSearchCharacteristicValue();

	/**
	 * Field Property: characteristicValueFK3.
	 */
	public String getCharacteristicValueFK3();

	/**
	 * Field Property: characteristicValueFk4.
	 */
	public String getCharacteristicValueFk4();

	/**
	 * Field Property: f1RemoteMessageId.
	 */
	public F1RemoteMessage fetchIdF1RemoteMessage();

	/**
	 * Field Property: characteristicTypeId.
	 */
	public CharacteristicType fetchIdCharacteristicType();
	
	/**
	 * Property: Sequence
	 * 
	 */
	public BigInteger fetchIdSequence();

	/**
	 * Narrows the inherited return type to the characteristic's own DTO type.
	 */
	@Override
	public F1RemoteMessageCharacteristic_DTO getDTO();

	/**
	 * Id Property: id.
	 */
	public F1RemoteMessageCharacteristic_Id getId();
	
}
