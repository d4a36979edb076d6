/*
 * Describes an installation message as a versioned, composite-keyed child of an installation whose
 * text depends on language. It also publishes the message's property metadata for change-handling
 * conditions and queries. The message text maps to CI_INSTALL_MSG_L, while the key, type,
 * sequence, parent reference and version map to CI_INSTALL_MSG. The static properties instance is
 * the root holder, and lookOnParentInstallationOption reaches the owning installation. The nested
 * reference classes let other entities refer to a message by id and detect changes to that
 * reference.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.InstallationMessageTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InstallationMessage extends
		CompositeKeyedBusinessEntity<InstallationMessage>,
		OwnedChildEntity<InstallationMessage>,
		LocaleDependentBusinessEntity<InstallationMessage>, Versioned {
	/**
	 * Root holder with no referencing property, built through the private constructor.
	 */
	public static final EntityProperties properties =
			new EntityProperties();

	InstallationMessage_Id getId();

	Installation fetchIdInstallationOption();

	InstallationMessageTypeLookup fetchIdInstallationMessageType();

	BigInteger fetchIdSequence();

	@Override
	InstallationMessage_DTO getDTO();

	/**
	 * Gives access to the language-dependent entity, separately from the id-part accessors above.
	 */
	InstallationMessage_Language fetchLanguageEntity();

	String fetchLanguageInstallationMessageText();

	public static class EntityProperties extends
			PropertyHolder<InstallationMessage> {

		/**
		 * Used when a message is reached through another entity's reference property.
		 */
		public EntityProperties(
				final Property<InstallationMessage> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "installationMessage";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot alter the array shared by every call.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The only property on the CI_INSTALL_MSG_L table; all the others map to CI_INSTALL_MSG.
		 */
		public final StringProperty languageInstallationMessageText =
				new StringProperty(new SinglePropertyStaticMetadata(this,
						"languageInstallationMessageText",
						"CI_INSTALL_MSG_L              ",
						"INST_MSG_TEXT                 ", false, 400, 0, true));
		public final IdProperty<InstallationMessage> id =
				new IdProperty<InstallationMessage>(this,
						"CI_INSTALL_MSG                ", "CI_CXC164P0 ", "F1  ");
		public final LookupProperty<InstallationMessageTypeLookup> installationMessageType =
				new LookupProperty<InstallationMessageTypeLookup>(
						new SinglePropertyStaticMetadata(this,
								"installationMessageType",
								"CI_INSTALL_MSG                ",
								"INST_MSG_TYPE_FLG             ", true, 4, 0));
		public final IntegerProperty sequence =
				new IntegerProperty(new SinglePropertyStaticMetadata(this,
						"sequence", "CI_INSTALL_MSG                ",
						"SEQ_NUM                       ", true, 3, 0));
		public final Installation.EntityProperties.ReferenceProperty installationOptionId =
				new Installation.EntityProperties.ReferenceProperty(this,
						"installationOptionId", "CI_INSTALL_MSG                ",
						"CI_C0048426 ", "F1  ", true, false);
		public final VersionProperty version =
				new VersionProperty(this, "CI_INSTALL_MSG                ");

		public final Installation.EntityProperties lookOnParentInstallationOption() {
			return new Installation.EntityProperties(installationOptionId);
		}

		/**
		 * Must follow the fields it lists, because Java rejects simple-name forward references to
		 * them in an initializer; it holds all six properties, the language text included.
		 */
		private final Property[] ALL_PROPERTIES = {
				languageInstallationMessageText, installationMessageType,
				sequence, installationOptionId, id, version };

		/**
		 * Current value of a reference to an installation message; getOldValue supplies the prior
		 * value that wasChanged compares against.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(final PropertyHolder holder,
					final String propertyName, final String tableName,
					final String dbName, final String owner,
					final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Created once, on the first call, from this property's own metadata, and reused
				// afterwards.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Yields a Condition that holds when the reference differs from its old value.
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

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<InstallationMessage> {
			public ReferencePropertyValue(final PropertyHolder holder,
					final String propertyName, final String tableName,
					final String dbName, final String owner,
					final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo; the id overload compares against one
			 * specific message key.
			 */
			public Condition isEqualTo(final ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(final InstallationMessage_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Referenced table name, without the padding used in the metadata strings.
				return "CI_INSTALL_MSG";
			}
		}
	}
}
