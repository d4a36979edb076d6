/*
 * Declares the entity contract for one parameter row under a cube view log, together with the
 * property metadata used to build change-handling conditions. Each parameter is keyed by its
 * parent log plus a sequence number, holds a message value and a type lookup, and is versioned.
 * The shared holder in properties is built with a null referencing property, and
 * lookOnParentCubeViewLog walks from it to the parent log's properties through cubeViewLogId.
 * ALL_PROPERTIES gathers the metadata fields, and getAllProperties hands out a copy of it.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CubeViewLogParameter extends CompositeKeyedBusinessEntity<CubeViewLogParameter>,
		OwnedChildEntity<CubeViewLogParameter>, Versioned {

	/**
	 * Shared root holder, used for example by the change handler; it comes from the private
	 * constructor, so its referencing property is null, unlike holders made through the public
	 * constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Composite key of the parent log's id plus the parameter sequence; see
	 * CubeViewLogParameter_Id.
	 */
	public abstract CubeViewLogParameter_Id getId();

	/**
	 * In the persistent class this resolves the parent through the id rather than from a stored
	 * field.
	 */
	public CubeViewLog fetchIdCubeViewLog();

	public BigInteger fetchIdMessageParameterSequence();

	public String getMessageParameterValue();

	public MessageParameterTypeLookup getMessageParameterType();

	@Override
	public CubeViewLogParameter_DTO getDTO();

	class EntityProperties extends PropertyHolder<CubeViewLogParameter> {

		private EntityProperties() {
			super(null);
		}

		/**
		 * Lets a holder reach this entity's properties through another property, as
		 * lookOnParentCubeViewLog does in the other direction for CubeViewLog.EntityProperties.
		 */
		public EntityProperties(Property<CubeViewLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "cubeViewLogParameter";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone so that callers cannot replace or reorder entries in the per-holder
			// array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Column width 2000 matches the limit that
		 * CubeViewLogParameter_DTO.setMessageParameterValue applies; the boolean is false here and
		 * true only for messageParameterSequence among the simple properties.
		 */
		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"messageParameterValue", "F1_CUBE_VIEW_LOG_PARM         ", "MSG_PARM_VAL                  ", false, 2000,
				0));

		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
				new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_CUBE_VIEW_LOG_PARM         ",
						"MSG_PARM_TYP_FLG              ", false, 4, 0));

		public final IdProperty<CubeViewLogParameter> id = new IdProperty<CubeViewLogParameter>(this,
				"F1_CUBE_VIEW_LOG_PARM         ", "F1T755P0    ", "F1  ");

		/**
		 * Sequence part of the composite key, alongside the parent reference below.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "messageParameterSequence", "F1_CUBE_VIEW_LOG_PARM         ", "PARM_SEQ                      ",
				true, 3, 0));

		/**
		 * Reference to the owning log; lookOnParentCubeViewLog uses it as the path to the parent's
		 * properties.
		 */
		public final CubeViewLog.EntityProperties.ReferenceProperty cubeViewLogId = new CubeViewLog.EntityProperties.ReferenceProperty(
				this, "cubeViewLogId", "F1_CUBE_VIEW_LOG_PARM         ", "F1T755R01   ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "F1_CUBE_VIEW_LOG_PARM         ");

		/**
		 * Builds a new CubeViewLog holder on each call, reached through cubeViewLogId; the change
		 * handler passes it to its helper as the parent path.
		 */
		public final CubeViewLog.EntityProperties lookOnParentCubeViewLog() {
			return new CubeViewLog.EntityProperties(this.cubeViewLogId);
		}

		/**
		 * Declared after the property fields because instance initializers run in source order;
		 * placed earlier, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = { messageParameterValue, messageParameterType,
				messageParameterSequence, cubeViewLogId, id, version };

		/**
		 * Reference to this entity that stands for the new value; getOldValue supplies a matching
		 * value built from the same metadata, so wasChanged can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built lazily once and cached, so repeated wasChanged calls compare against the
				// same old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Produces a Condition that holds when the current reference differs from the old
				// one; it is evaluated later, not a boolean.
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
		 * Typed many-to-one value for references to this entity; both isEqualTo overloads, for
		 * another reference value or for a concrete id, delegate to the inherited privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CubeViewLogParameter> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CubeViewLogParameter_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_CUBE_VIEW_LOG_PARM";
			}
		}
	}

}
