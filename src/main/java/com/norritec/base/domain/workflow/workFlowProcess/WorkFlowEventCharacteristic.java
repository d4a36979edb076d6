/*
 * Declares the read contract of one characteristic row attached to a workflow event, together with
 * the metadata holder that maps its attributes to CI_WF_EVT_CHAR columns. The row is keyed by
 * three parts flagged true: the parent event reference, the characteristic type reference and a
 * sequence number, which the three fetchId accessors return. Besides the key, it carries a plain
 * value, an ad hoc value and five foreign-key value columns. The event holder reaches this holder
 * through its Characteristics collection, and lookOnParentWorkFlowEvent leads back to the event.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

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

public interface WorkFlowEventCharacteristic extends CompositeKeyedBusinessEntity<WorkFlowEventCharacteristic>,
		OwnedChildEntity<WorkFlowEventCharacteristic>, Versioned, Characteristic {

	WorkFlowEventCharacteristic_Id getId();

	public WorkFlowEvent fetchIdWorkFlowEvent();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();

	@Override
	WorkFlowEventCharacteristic_DTO getDTO();

	/**
	 * Shared root holder; WorkFlowEvent's Characteristics collection returns this same instance.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<WorkFlowEventCharacteristic> {

		@Override
		public String getEntityName() {
			return "workFlowEventCharacteristic";
		}

		public EntityProperties(Property<WorkFlowEventCharacteristic> owningProperty) {
			super(owningProperty);
		}

		private EntityProperties() {
			super(null);
		}

		/**
		 * A copy of ALL_PROPERTIES, so callers cannot change the shared array, although the
		 * property objects inside it are shared.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The plain, ad hoc and five foreign-key value fields all pass false as the key flag, so
		 * none of them takes part in the row's identity.
		 */
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValue", "CI_WF_EVT_CHAR                ", "CHAR_VAL                      ", false, 16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_WF_EVT_CHAR                ",
						"ADHOC_CHAR_VAL                ", false, 254, 0));

		/**
		 * The spelling differs among these field names (ForeignKey1, FK2, Fk4), and the getters
		 * above follow it; any lookup by name must use each one exactly as written.
		 */
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(
				new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
						"CI_WF_EVT_CHAR                ", "CHAR_VAL_FK1                  ", false, 50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK2", "CI_WF_EVT_CHAR                ", "CHAR_VAL_FK2                  ", false, 50,
				0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK3", "CI_WF_EVT_CHAR                ", "CHAR_VAL_FK3                  ", false, 50,
				0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFk4", "CI_WF_EVT_CHAR                ", "CHAR_VAL_FK4                  ", false, 50,
				0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK5", "CI_WF_EVT_CHAR                ", "CHAR_VAL_FK5                  ", false, 50,
				0));

		public final IdProperty<WorkFlowEventCharacteristic> id = new IdProperty<WorkFlowEventCharacteristic>(this,
				"CI_WF_EVT_CHAR                ", "CI_CXT147P0 ", "F1  ");

		/**
		 * The sequence, together with the two references below flagged true, forms the three-part
		 * identity read by fetchIdSequence, fetchIdWorkFlowEvent and fetchIdCharacteristicType.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
				"CI_WF_EVT_CHAR                ", "SEQ_NUM                       ", true, 3, 0));

		/**
		 * The back-reference to the owning event uses WorkFlowEvent's ReferenceProperty, so its
		 * old-value tracking and equality come from that class.
		 */
		public final WorkFlowEvent.EntityProperties.ReferenceProperty workFlowEventId = new WorkFlowEvent.EntityProperties.ReferenceProperty(
				this, "workFlowEventId", "CI_WF_EVT_CHAR                ", "CI_C1500030 ", "F1  ", true, false);

		public final WorkFlowEvent.EntityProperties lookOnParentWorkFlowEvent() {
			return new WorkFlowEvent.EntityProperties(workFlowEventId);
		}

		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
				this, "characteristicTypeId", "CI_WF_EVT_CHAR                ", "CI_C1500031 ", "F1  ", true, false);

		/**
		 * Returns a new characteristic type holder on each call, owned by characteristicTypeId.
		 */
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_WF_EVT_CHAR                ");

		/**
		 * Listed after every field it names, because field initializers run from top to bottom; a
		 * slot placed earlier would hold null.
		 */
		private final Property[] ALL_PROPERTIES = { characteristicValue, adhocCharacteristicValue,
				characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4,
				characteristicValueFK5, sequence, workFlowEventId, characteristicTypeId, id, version, };

		/**
		 * Follows the same lazy pattern as WorkFlowEvent's reference: the twin is built once from
		 * this property's metadata and cached, and wasChanged negates the equality of the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder ownerHolder, String javaName, String tableName, String physicalName,
					String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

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

			/**
			 * Marks this property as the new version; the cached twin keeps the base class
			 * behaviour.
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
		 * A reference value pointing at characteristic rows; the Id overload of isEqualTo compares
		 * against a WorkFlowEventCharacteristic_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowEventCharacteristic> {

			public ReferencePropertyValue(PropertyHolder ownerHolder, String javaName, String tableName,
					String physicalName, String owner, boolean pkFkFlag, boolean isNullable) {
				super(ownerHolder, javaName, tableName, physicalName, owner, pkFkFlag, isNullable);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(WorkFlowEventCharacteristic_Id value) {

				return privateEqualTo(value);
			}

			/**
			 * Bare table name, without the trailing spaces used in the metadata strings.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_WF_EVT_CHAR";
			}
		}
	}
}
