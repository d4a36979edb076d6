/*
 * Describes the batch control entity: its read API and a property-metadata holder that maps each
 * attribute to a column of CI_BATCH_CTRL, CI_BATCH_CTRL_L or a child table. The shared static
 * holder serves as the root for building conditions on batch controls. Other holders are created
 * with a referencing property so that a query can step from one entity to a related one, as
 * BatchControlAlgorithm does through lookOnParentBatchControl. Reference properties pair a new
 * value with a lazily built old value, which is how wasChanged conditions are formed.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.batch.GridWorkTypeId;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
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
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * Entity API for a batch control; getId returns the simple key, and the fetch methods return
 * related entities rather than their ids.
 */
public interface BatchControl extends SimpleKeyedBusinessEntity<BatchControl>, SessionManagedEntity,
		LocaleDependentBusinessEntity<BatchControl>, SystemData, Versioned {

	/**
	 * Interface fields are implicitly static and final, so every caller shares this one root
	 * holder, built with no referencing property.
	 */
	public EntityProperties properties = new EntityProperties();

	public BatchControl_Id getId();

	public BatchControlTypeLookup getBatchControlType();

	public BatchCategoryLookup getBatchCategory();

	public ProgramTypeLookup getProgramType();

	public String getProgramName();

	public BigInteger getLastUpdateInstance();

	public DateTime getLastUpdateDateTime();

	public BigInteger getNextBatchNumber();

	public Bool getShouldAccumulateAllInstances();

	public BigInteger getThreadCount();

	public BigInteger getMaximumCommitRecords();

	public Bool getIsTracingProgramStart();

	public Bool getIsTracingProgramEnd();

	public Bool getIsTracingSQL();

	public Bool getIsTracingStandardOut();

	public TimerActiveLookup getTimerActivity();

	public BigInteger getTimerInterval();

	public String getEmailAddress();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	public ApplicationService getApplicationService();

	public User_Id getUserId();

	public User fetchUser();

	public Language_Id getLanguageId();

	public Language fetchLanguage();

	public BatchControlAlgorithms getAlgorithms();

	public BatchControlParameters getParameters();

	@Override
	public BatchControl_DTO getDTO();

	public BatchControl_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageLongDescription();

	public ToDoType fetchReferencingCreationToDoType();

	public BatchControlParameter getParameterByName(String name);

	public GridWorkTypeId getGridWorkTypeId();

	public BatchRun getLastNewRun();

	public List<BatchControlParameter> getMissingValueBatchParameters();

	public BatchJobQueue getNextPendingJob();

	public BatchJobQueue scheduleJob();

	public BatchControlAlgorithm getAlgorithm(BatchControlSystemEventLookup batchControlSystemEvent);

	public List<BatchControlAlgorithm> getAlgorithmsByType(BatchControlSystemEventLookup batchControlSystemEvent);

	/**
	 * Holds one typed property descriptor per mapped attribute; a descriptor records the holder,
	 * the property name, the table and the column it maps to.
	 */
	public static class EntityProperties extends PropertyHolder<BatchControl> {
		/**
		 * Used by the lookOn methods of other holders so that these properties are reached through
		 * the given reference, for example from an algorithm row to its parent control.
		 */
		public EntityProperties(Property<BatchControl> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "batchControl";
		}

		/**
		 * Returns a copy of the array, so a caller that reorders or overwrites entries cannot
		 * change the holder's own list.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed space-padded to a fixed width here, unlike the plain
		 * name returned by getReferencedTableName.
		 */
		@SuppressWarnings("unchecked")
		public final LookupProperty<BatchControlTypeLookup> batchControlType = 
			new LookupProperty<BatchControlTypeLookup>(new SinglePropertyStaticMetadata(
				this, "batchControlType", "CI_BATCH_CTRL                 ", "F1_BATCH_CTRL_TYPE_FLG        ", false, 4, 0));

		@SuppressWarnings("unchecked")
		public final LookupProperty<BatchCategoryLookup> batchCategory = 
			new LookupProperty<BatchCategoryLookup>(new SinglePropertyStaticMetadata(
				this, "batchCategory", "CI_BATCH_CTRL                 ", "F1_BATCH_CTGY_FLG             ", false, 4, 0));

		@SuppressWarnings("unchecked")
		public final LookupProperty<ProgramTypeLookup> programType = 
			new LookupProperty<ProgramTypeLookup>(new SinglePropertyStaticMetadata(
				this, "programType", "CI_BATCH_CTRL                 ", "PGM_TYPE_FLG                  ", false, 4, 0));

		@SuppressWarnings("unchecked")
		public final StringProperty programName = 
			new StringProperty(new SinglePropertyStaticMetadata(
				this, "programName", "CI_BATCH_CTRL                 ", "PROGRAM_NAME                  ", false, 254, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty lastUpdateInstance = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "lastUpdateInstance", "CI_BATCH_CTRL                 ", "LAST_UPDATE_INST              ", false, 10, 0));

		@SuppressWarnings("unchecked")
		public final DateTimeProperty lastUpdateDateTime = 
			new DateTimeProperty(new SinglePropertyStaticMetadata(
				this, "lastUpdateDateTime", "CI_BATCH_CTRL                 ", "LAST_UPDATE_DTTM              ", false, 26, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty nextBatchNumber = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "nextBatchNumber", "CI_BATCH_CTRL                 ", "NEXT_BATCH_NBR                ", false, 10, 0));

		@SuppressWarnings("unchecked")
		public final BooleanProperty shouldAccumulateAllInstances = 
			new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "shouldAccumulateAllInstances", "CI_BATCH_CTRL                 ", "ACCUM_ALL_INST_SW             ", false, 1, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty threadCount = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "threadCount", "CI_BATCH_CTRL                 ", "BATCH_THREAD_CNT              ", false, 10, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty maximumCommitRecords = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "maximumCommitRecords", "CI_BATCH_CTRL                 ", "MAX_COMMIT_RECS               ", false, 10, 0));

		@SuppressWarnings("unchecked")
		public final BooleanProperty isTracingProgramStart = 
			new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "isTracingProgramStart", "CI_BATCH_CTRL                 ", "TRC_PGM_STRT_SW               ", false, 1, 0));

		@SuppressWarnings("unchecked")
		public final BooleanProperty isTracingProgramEnd = 
			new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "isTracingProgramEnd", "CI_BATCH_CTRL                 ", "TRC_PGM_END_SW                ", false, 1, 0));

		@SuppressWarnings("unchecked")
		public final BooleanProperty isTracingSQL = 
			new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "isTracingSQL", "CI_BATCH_CTRL                 ", "TRC_SQL_SW                    ", false, 1, 0));

		@SuppressWarnings("unchecked")
		public final BooleanProperty isTracingStandardOut = 
			new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "isTracingStandardOut", "CI_BATCH_CTRL                 ", "TRC_STD_SW                    ", false, 1, 0));

		@SuppressWarnings("unchecked")
		public final LookupProperty<TimerActiveLookup> timerActivity = 
			new LookupProperty<TimerActiveLookup>(new SinglePropertyStaticMetadata(
				this, "timerActivity", "CI_BATCH_CTRL                 ", "F1_TIMER_ACTIVE_FLG           ", false, 4, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty timerInterval = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "timerInterval", "CI_BATCH_CTRL                 ", "TIMER_INTERVAL                ", false, 10, 0));

		@SuppressWarnings("unchecked")
		public final StringProperty emailAddress = 
			new StringProperty(new SinglePropertyStaticMetadata(
				this, "emailAddress", "CI_BATCH_CTRL                 ", "EMAILID                       ", false, 254, 0));

		@SuppressWarnings("unchecked")
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
			new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
				this, "customizationOwner", "CI_BATCH_CTRL                 ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * Reference to the application service, declared with isInPK false and isOptional false,
		 * so it is not part of the key and is required.
		 */
		@SuppressWarnings("unchecked")
		public final ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = 
			new ApplicationService.EntityProperties.ReferenceProperty(
				this, "applicationServiceId", "CI_BATCH_CTRL                 ", "CI_CXC026R3 ", "F1  ", false, false);

		/**
		 * Builds a new ApplicationService holder whose properties are reached through
		 * applicationServiceId, for conditions on the referenced service.
		 */
		public final ApplicationService.EntityProperties lookOnApplicationService() {
			return new ApplicationService.EntityProperties(this.applicationServiceId);
		}

		/**
		 * The user reference passes isOptional true, so a batch control may have no user;
		 * languageId below is declared the same way.
		 */
		@SuppressWarnings("unchecked")
		public final User.EntityProperties.ReferenceProperty userId = 
			new User.EntityProperties.ReferenceProperty(
				this, "userId", "CI_BATCH_CTRL                 ", "CI_CXC026R1 ", "F1  ", false, true);

		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(this.userId);
		}

		@SuppressWarnings("unchecked")
		public final Language.EntityProperties.ReferenceProperty languageId = 
			new Language.EntityProperties.ReferenceProperty(
				this, "languageId", "CI_BATCH_CTRL                 ", "CI_CXC026R2 ", "F1  ", false, true);

		public final Language.EntityProperties lookOnLanguage() {
			return new Language.EntityProperties(this.languageId);
		}

		/**
		 * Both description properties map to CI_BATCH_CTRL_L rather than the main table; they back
		 * fetchLanguageDescription and fetchLanguageLongDescription.
		 */
		@SuppressWarnings("unchecked")
		public final StringProperty languageDescription = 
			new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageDescription", "CI_BATCH_CTRL_L               ", "DESCR                         ", false, 60, 0, true));

		@SuppressWarnings("unchecked")
		public final StringProperty languageLongDescription = 
			new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageLongDescription", "CI_BATCH_CTRL_L               ", "DESCRLONG                     ", false, 4000, 0, true));

		/**
		 * The child collection is named by its child table, CI_BATCH_CTRL_ALG, and its element
		 * metadata comes from BatchControlAlgorithm.
		 */
		public final Algorithms algorithms = new Algorithms(this, "algorithms", "CI_BATCH_CTRL_ALG             ");
		public static class Algorithms extends ChildCollectionProperty {
			Algorithms(final PropertyHolder owner, final String propertyName, final String codeName) {
				super(owner, propertyName, codeName);
			}

			/**
			 * Returns the shared static holder of BatchControlAlgorithm, not a holder tied to this
			 * collection.
			 */
			public BatchControlAlgorithm.EntityProperties childProperties() {
				return BatchControlAlgorithm.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Same pattern as algorithms, for the child rows in CI_BATCH_CTRL_P described by
		 * BatchControlParameter.
		 */
		public final Parameters parameters = new Parameters(this, "parameters", "CI_BATCH_CTRL_P               ");
		public static class Parameters extends ChildCollectionProperty {
			Parameters(final PropertyHolder owner, final String propertyName, final String codeName) {
				super(owner, propertyName, codeName);
			}

			public BatchControlParameter.EntityProperties childProperties() {
				return BatchControlParameter.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Key property of the entity, matching the BatchControl_Id returned by getId.
		 */
		@SuppressWarnings("unchecked")
		public final IdProperty<BatchControl> id = new IdProperty<BatchControl>(this, "CI_BATCH_CTRL                 ", "CI_CXC026P0 ", "F1  ");

		/**
		 * Version column used by the Versioned contract.
		 */
		@SuppressWarnings("unchecked")
		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_CTRL                 ");

		/**
		 * Field initializers run in textual order, so this array must stay below every property it
		 * lists; moved higher, it would hold nulls. A new property must be added both as a field
		 * and to this list, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = 
			new Property[]{batchControlType, batchCategory, programType, programName, lastUpdateInstance, lastUpdateDateTime, nextBatchNumber, shouldAccumulateAllInstances, threadCount, maximumCommitRecords, isTracingProgramStart, isTracingProgramEnd, isTracingSQL, isTracingStandardOut, timerActivity, timerInterval, emailAddress, customizationOwner, applicationServiceId, languageDescription, languageLongDescription, algorithms, parameters, userId, languageId, id, version};

		/**
		 * Stands for the current value of a reference to a batch control, reporting itself as the
		 * new version. It is used by other entities, for example
		 * BatchControlAlgorithm.batchControlId.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			/**
			 * Built on first call from this property's own holder, name, table, column, owner and
			 * flags, then reused, so repeated calls return the same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * True when the current reference differs from the old one; it is built as the
			 * negation of isEqualTo against getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(this.getOldValue()).not();
			}
		}

		/**
		 * Value of a many-to-one reference to CI_BATCH_CTRL. The tableName argument is the table
		 * holding the foreign-key column, while getReferencedTableName names the target table.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BatchControl> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo: one compares against another reference
			 * value, the other against a concrete id.
			 */
			public Condition isEqualTo(ReferencePropertyValue targetValue) {
				return privateEqualTo(targetValue);
			}

			public Condition isEqualTo(BatchControl_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BATCH_CTRL";
			}
		}

		/**
		 * Private, so the only root holder is the static properties field; super(null) marks it as
		 * not reached through any reference.
		 */
		private EntityProperties() {
			super(null);
		}
	}
}
