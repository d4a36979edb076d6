/*
 * Describes a to-do entry entity and the property metadata that its queries and change handlers
 * work with. The interface exposes scalar values, reference IDs paired with fetch methods that
 * return the referenced entity, five child collections, and entity-specific actions such as
 * completing and forwarding an entry. Its nested EntityProperties holds one property object for
 * each column or child table of CI_TD_ENTRY. A single shared instance lives in the static
 * properties field. The lookOn methods start holders for related entities, passing one of this
 * holder's reference properties as the referring property. getAllProperties hands out a copy of
 * the full property list.
 */
package com.norritec.base.domain.todo.toDoEntry;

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
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.SendToLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public interface ToDoEntry
	extends
		SimpleKeyedBusinessEntity<ToDoEntry>,
		SessionManagedEntity,
		Versioned {
	/**
	 * Root property holder for this entity. Interface fields are implicitly static and final, so
	 * this one instance, built through the private constructor with no referring property, is
	 * shared by every caller.
	 */
	public final ToDoEntry.EntityProperties properties = new ToDoEntry.EntityProperties();

	/**
	 * Returns the value of the 'To Do Entry ID' property.
	 */
	public ToDoEntry_Id getId();

	/**
	 * Returns the value of the 'Batch Number' property.
	 */
	public java.math.BigInteger getBatchNumber();

	/**
	 * Returns the value of the 'To Do Entry Status' property.
	 */
	public ToDoEntryStatusLookup getToDoEntryStatus();

	/**
	 * Returns the value of the 'Creation Date/Time' property.
	 */
	public DateTime getCreationDateTime();

	/**
	 * Returns the value of the 'Assigned Date/Time' property.
	 */
	public DateTime getAssignedDateTime();

	/**
	 * Returns the value of the 'Completed Date/Time' property.
	 */
	public DateTime getCompletedDatetime();

	/**
	 * Returns the value of the 'Comments' property.
	 */
	public String getComments();

	/**
	 * Returns the value of the 'To Do Priority' property.
	 */
	public TodoPriorityFlagLookup getToDoPriority();

	/**
	 * Returns the value of the 'ILM Date' property.
	 */
	public Date getIlmDate();

	/**
	 * Returns the value of the 'Eligible For Archiving' property.
	 */
	public Bool getIsEligibleForArchiving();

	/**
	 * Returns the value of the 'Message' property.
	 */
	public Message getMessage();

	/**
	 * Returns the value of the 'To Do Type' property.
	 */
	public ToDoType getToDoType();

	/**
	 * Returns the value of the 'To do Role' property.
	 */
	public Role getToDoRole();

	/**
	 * Returns the value of the 'Assigned By User' property.
	 */
	public User_Id getAssignedByUserId();

	/**
	 * Fetches the value of the 'Assigned By User' property.
	 */
	public User fetchAssignedByUser();

	/**
	 * Returns the value of the 'Completed by User' property.
	 */
	public User_Id getCompletedByUserId();

	/**
	 * Fetches the value of the 'Completed by User' property.
	 */
	public User fetchCompletedByUser();

	/**
	 * Returns the value of the 'Assigned To User' property.
	 */
	public User_Id getAssignedToUserId();

	/**
	 * Fetches the value of the 'Assigned To User' property.
	 */
	public User fetchAssignedToUser();

	/**
	 * Returns the value of the 'Batch Control' property.
	 */
	public BatchControl_Id getBatchControlId();

	/**
	 * Fetches the value of the 'Batch Control' property.
	 */
	public BatchControl fetchBatchControl();

	/**
	 * Returns the value of the 'Characteristics' collection property.
	 */
	public ToDoEntryCharacteristics getCharacteristics();

	/**
	 * Returns the characteristics of the given type, sorted.
	 */
	List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	/**
	 * Returns the value of the 'Transaction Histories' collection property.
	 */
	public ToDoEntryTransactionHistories getTransactionHistories();

	/**
	 * Returns the value of the 'Sort Key Values' collection property.
	 */
	public ToDoEntrySortKeyValues getSortKeyValues();

	/**
	 * Returns the value of the 'Message Parameters' collection property.
	 */
	public ToDoEntryMessageParameters getMessageParameters();

	/**
	 * Returns the value of the 'Drill Key Values' collection property.
	 */
	public ToDoEntryDrillKeyValues getDrillKeyValues();

	@Override
	public ToDoEntry_DTO getDTO();

	public void addLogEntry(SendToLookup sendTo);

	public ToDoRequiredSkillsRetriever_Impl.SkillLevel getRequiredTopSkillLevelFromCharacteristics();

	public void addToDoEntryMessageParam(String nfm);

	public void addToDoEntryDrillKeys();

	public void addToDoEntrySortKeys(String toDoSort);

	public String getMessageText();

	// BEGIN ENTITY-SPECIFIC CODE
	public void complete();

	public DateTime getLatestAssignedDateTime();

	public void complete(boolean forceComplete);

	public void forwardToRole(Role_Id roleId, String comments);

	public void forwardToUser(User_Id userId, String comments);

	public String getInfo();

	public long getNumberOfLogEntries();

	public java.math.BigInteger getNextLogEntrySequence();

	public Map<String, Integer> getRequiredSkillLevelsFromCharacteristics();

	// END ENTITY-SPECIFIC CODE

	public static class EntityProperties
		extends
			com.norritec.base.support.changehandlers.PropertyHolder<ToDoEntry> {
		/**
		 * Builds a holder reached through another entity's reference property, the same way
		 * lookOnMessage and the other lookOn methods here build holders for the entities this one
		 * points to.
		 */
		public EntityProperties(
				Property<ToDoEntry> referringProperty) {
			super(referringProperty);
		}

		/**
		 * Only the static properties field uses this constructor, which builds the root holder
		 * with no referring property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "toDoEntry";
		}

		public static class ReferencePropertyValue
			extends
				ManyToOnePropertyValue<ToDoEntry> {
			public ReferencePropertyValue(
					PropertyHolder propertyHolder,
					String propertyName, String tableName,
					String fldName, String schemaName,
					boolean isInPrimaryKey,
					boolean isOptionalForeignKey) {
				super(propertyHolder, propertyName, tableName,
						fldName, schemaName, isInPrimaryKey,
						isOptionalForeignKey);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(ToDoEntry_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Table the reference points at: the same table this entity's own properties name,
				// but without the trailing space padding.
				return "CI_TD_ENTRY";
			}
		}

		/**
		 * Reference property that stands for the current value of the column and adds access to
		 * the value before the change.
		 */
		public static class ReferenceProperty
			extends
				ReferencePropertyValue {
			/**
			 * Created lazily by getOldValue and reused on later calls, so every old-value
			 * comparison on this property shares one object.
			 */
			private ReferencePropertyValue oldObject = null;

			public ReferenceProperty(
					PropertyHolder propertyHolder,
					String propertyName, String tableName,
					String fldName, String schemaName,
					boolean isInPrimaryKey,
					boolean isOptionalForeignKey) {
				super(propertyHolder, propertyName, tableName,
						fldName, schemaName, isInPrimaryKey,
						isOptionalForeignKey);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldObject == null) {
					// The old value takes this property's holder, name, table, column, owner and
					// both key flags. It is a plain ReferencePropertyValue, so it does not carry
					// the isOldVersion and isNewVersion overrides below.
					oldObject = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldObject;
			}

			public Condition wasChanged() {
				// The condition holds when the current value differs from the old one: it compares
				// against getOldValue, then negates the result.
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
		 * Each lookOn call builds a fresh holder for the related entity, with the matching
		 * reference property of this holder as its referring property; the holders are not cached
		 * between calls.
		 */
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}

		public final ToDoType.EntityProperties lookOnToDoType() {
			return new ToDoType.EntityProperties(toDoTypeId);
		}

		public final Role.EntityProperties lookOnToDoRole() {
			return new Role.EntityProperties(toDoRoleId);
		}

		public final User.EntityProperties lookOnAssignedByUser() {
			return new User.EntityProperties(assignedByUserId);
		}

		public final User.EntityProperties lookOnCompletedByUser() {
			return new User.EntityProperties(completedByUserId);
		}

		public final User.EntityProperties lookOnAssignedToUser() {
			return new User.EntityProperties(assignedToUserId);
		}

		public final BatchControl.EntityProperties lookOnBatchControl() {
			return new BatchControl.EntityProperties(batchControlId);
		}

		/**
		 * Child collection stored in CI_TD_ENTRY_CHA. Its constructor is package-private, so code
		 * outside this package cannot create one. childProperties returns the child entity's
		 * shared static holder, and getAbstractChildProperties exposes the same holder to generic
		 * code.
		 */
		public static class Characteristics
			extends
				ChildCollectionProperty {
			Characteristics(
					PropertyHolder propertyHolder,
					String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}

			public ToDoEntryCharacteristic.EntityProperties childProperties() {
				return ToDoEntryCharacteristic.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class TransactionHistories
			extends
				ChildCollectionProperty {
			TransactionHistories(
					PropertyHolder propertyHolder,
					String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}

			public ToDoEntryTransactionHistory.EntityProperties childProperties() {
				return ToDoEntryTransactionHistory.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class SortKeyValues
			extends
				ChildCollectionProperty {
			SortKeyValues(
					PropertyHolder propertyHolder,
					String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}

			public ToDoSortKeyValue.EntityProperties childProperties() {
				return ToDoSortKeyValue.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class MessageParameters
			extends
				ChildCollectionProperty {
			MessageParameters(
					PropertyHolder propertyHolder,
					String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}

			public ToDoMessageParameter.EntityProperties childProperties() {
				return ToDoMessageParameter.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class DrillKeyValues
			extends
				ChildCollectionProperty {
			DrillKeyValues(
					PropertyHolder propertyHolder,
					String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}

			public ToDoDrillKeyValue.EntityProperties childProperties() {
				return ToDoDrillKeyValue.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Each scalar property ties its property name to a table name and a column name. Both
		 * names are padded with trailing spaces to a fixed width, and the padding must be kept
		 * exactly as written.
		 */
		public final IntegerProperty batchNumber = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "batchNumber",
						"CI_TD_ENTRY                   ",
						"BATCH_NBR                     ", false, 10,
						0));

		public final LookupProperty<ToDoEntryStatusLookup> toDoEntryStatus = new LookupProperty<ToDoEntryStatusLookup>(
				new SinglePropertyStaticMetadata(this,
						"toDoEntryStatus",
						"CI_TD_ENTRY                   ",
						"ENTRY_STATUS_FLG              ", false, 2,
						0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this,
						"creationDateTime",
						"CI_TD_ENTRY                   ",
						"CRE_DTTM                      ", false, 26,
						0));

		public final DateTimeProperty assignedDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this,
						"assignedDateTime",
						"CI_TD_ENTRY                   ",
						"ASSIGNED_DTTM                 ", false, 26,
						0));

		public final DateTimeProperty completedDatetime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this,
						"completedDatetime",
						"CI_TD_ENTRY                   ",
						"COMPLETE_DTTM                 ", false, 26,
						0));

		public final StringProperty comments = new StringProperty(
				new SinglePropertyStaticMetadata(this, "comments",
						"CI_TD_ENTRY                   ",
						"COMMENTS                      ", false, 254,
						0));

		public final LookupProperty<TodoPriorityFlagLookup> toDoPriority = new LookupProperty<TodoPriorityFlagLookup>(
				new SinglePropertyStaticMetadata(this,
						"toDoPriority",
						"CI_TD_ENTRY                   ",
						"TD_PRIORITY_FLG               ", false, 4,
						0));

		public final DateProperty ilmDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "ilmDate",
						"CI_TD_ENTRY                   ",
						"ILM_DT                        ", false, 10,
						0));

		public final BooleanProperty isEligibleForArchiving = new BooleanProperty(
				new SinglePropertyStaticMetadata(this,
						"isEligibleForArchiving",
						"CI_TD_ENTRY                   ",
						"ILM_ARCH_SW                   ", false, 1,
						0));

		/**
		 * Reference properties take the holder, the property name, the owning table, an identifier
		 * string and an owner string, then isInPrimaryKey and isOptionalForeignKey. Message, to-do
		 * type and role pass false for the optional flag. The three user references and the batch
		 * control pass true.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
				this,
				"messageId",
				"CI_TD_ENTRY                   ",
				"CI_C0049092 ",
				"F1  ",
				false, false);

		public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(
				this,
				"toDoTypeId",
				"CI_TD_ENTRY                   ",
				"CI_C0049090 ",
				"F1  ",
				false, false);

		public final Role.EntityProperties.ReferenceProperty toDoRoleId = new Role.EntityProperties.ReferenceProperty(
				this,
				"toDoRoleId",
				"CI_TD_ENTRY                   ",
				"CI_C0049089 ",
				"F1  ",
				false, false);

		public final User.EntityProperties.ReferenceProperty assignedByUserId = new User.EntityProperties.ReferenceProperty(
				this,
				"assignedByUserId",
				"CI_TD_ENTRY                   ",
				"CI_C9500007 ",
				"F1  ",
				false, true);

		public final User.EntityProperties.ReferenceProperty completedByUserId = new User.EntityProperties.ReferenceProperty(
				this,
				"completedByUserId",
				"CI_TD_ENTRY                   ",
				"CI_C0050301 ",
				"F1  ",
				false, true);

		public final User.EntityProperties.ReferenceProperty assignedToUserId = new User.EntityProperties.ReferenceProperty(
				this,
				"assignedToUserId",
				"CI_TD_ENTRY                   ",
				"CI_C0049091 ",
				"F1  ",
				false, true);

		public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(
				this,
				"batchControlId",
				"CI_TD_ENTRY                   ",
				"CI_C0049093 ",
				"F1  ",
				false, true);

		/**
		 * Child collection fields name only their own table, one table per collection, and each is
		 * built with this holder as its property holder.
		 */
		public final Characteristics characteristics = new Characteristics(
				this, "characteristics",
				"CI_TD_ENTRY_CHA               ");

		public final TransactionHistories transactionHistories = new TransactionHistories(
				this, "transactionHistories",
				"CI_TD_LOG                     ");

		public final SortKeyValues sortKeyValues = new SortKeyValues(
				this, "sortKeyValues",
				"CI_TD_SRTKEY                  ");

		public final MessageParameters messageParameters = new MessageParameters(
				this, "messageParameters",
				"CI_TD_MSG_PARM                ");

		public final DrillKeyValues drillKeyValues = new DrillKeyValues(
				this, "drillKeyValues",
				"CI_TD_DRLKEY                  ");

		/**
		 * Key and version properties: id names the entity table plus its own identifier and owner
		 * strings, while version names only the table.
		 */
		public final IdProperty<ToDoEntry> id = new IdProperty<ToDoEntry>(
				this, "CI_TD_ENTRY                   ",
				"CI_CXT039P0 ", "F1  ");

		public final VersionProperty version = new VersionProperty(this,
				"CI_TD_ENTRY                   ");

		@Override
		public final Property[] getAllProperties() {
			// Returns a shallow copy, so a caller that reorders or overwrites entries in the
			// result leaves ALL_PROPERTIES intact; the property objects themselves are shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Must stay below every property field. Instance fields initialize in textual order, so
		 * moving this array above them would fill it with nulls. It holds 23 properties: nine
		 * scalars, seven references, five child collections, plus id and version.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
				batchNumber, toDoEntryStatus, creationDateTime,
				assignedDateTime, completedDatetime, comments,
				toDoPriority, ilmDate, isEligibleForArchiving,
				messageId, toDoTypeId, toDoRoleId, characteristics,
				transactionHistories, sortKeyValues,
				messageParameters, drillKeyValues, assignedByUserId,
				completedByUserId, assignedToUserId, batchControlId,
				id, version };
	}
}
