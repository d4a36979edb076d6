/*
 * Declares the batch control entity contract and its static property metadata. EntityProperties
 * builds one typed property object for each column of the batch control table, for the user and
 * language references, for the two language-table descriptions, and for the algorithm and
 * parameter child collections. The shared properties instance exposes these objects for building
 * conditions. The interface methods read the same values from an entity instance. The get methods
 * return keys or values, the fetch methods resolve referenced entities or language text, and
 * getDTO returns a data-transfer form of the entity.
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
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * BATCH_CONTROL
 */
public interface BatchControl extends SimpleKeyedBusinessEntity<BatchControl>, SessionManagedEntity,
		LocaleDependentBusinessEntity<BatchControl>, SystemData, Versioned {
  /**
   * This is a class used to hold onto properties for this entity.  Users do not extend or use this class directly, but 
   * rather use the static instance on the entity interface.
   */
  public static class EntityProperties extends PropertyHolder<BatchControl> {
    /**
     * Creates a property set reached through another entity's reference property. This is the same
     * pattern lookOnUser and lookOnLanguage use below, where they wrap userId and languageId in
     * User and Language property sets.
     */
    public EntityProperties(Property<BatchControl> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Creates the root property set, with no referencing property. It is private, so in this code
     * the only such instance is the static properties field on the interface.
     */
    private EntityProperties() {
      super(null);
    }
    
    /**
     * Get the name of the entity this is a set of properties for, so property metadata objects can refer to the
     * overall entity.
     */
    public String getEntityName() {
      // Gives property metadata an entity-level name to refer back to. It is a fixed string and
      // does not depend on which reference path built this holder.
      return "batchControl";
    }
    
   /**
    * A reference to a batch control that can also give its prior value, so rules can test whether
    * the reference changed.
    */
   public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder owner, String propertyName, String tableName, String dbName,
          String table, boolean inPK, boolean isOptional) {
        super(owner, propertyName, tableName, dbName, table, inPK, isOptional);
      }
      
      public ReferencePropertyValue getOldValue() {
        // The old-value counterpart is built on the first call only, reusing this reference's
        // holder, name and flags. Later calls return the same cached instance, so every wasChanged
        // condition compares against one object.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
            getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }
      
      /**
       * Builds a condition, not a boolean. It negates isEqualTo(getOldValue()), so it holds
       * exactly when the current reference differs from the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * These two fixed answers mark this object as the current side of the pair. The plain
       * ReferencePropertyValue returned by getOldValue serves as the prior side.
       */
      public boolean isOldVersion() {
        return false;
      }
      
      public boolean isNewVersion() {
        return true;
      }
    }


    /**
     * Typed many-to-one reference value for batch controls. It adds comparisons that accept only
     * another batch control reference or a BatchControl_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<BatchControl> {
      public ReferencePropertyValue(PropertyHolder owner, String propertyName, String tableName, String dbName,
          String table, boolean inPK, boolean isOptional) {
        super(owner, propertyName, tableName, dbName, table, inPK, isOptional);
      }

  
      /**
       * Return a condition that tests this reference against another.
       */
      public Condition isEqualTo(ReferencePropertyValue otherReference) {
        // Both overloads delegate to the inherited privateEqualTo, so comparing with a reference
        // and comparing with a key build the same kind of condition.
        return privateEqualTo(otherReference);
      }

      /**
       * Return a condition that tests this reference against another PK.
       */
      public Condition isEqualTo(BatchControl_Id otherId) {
        return(privateEqualTo(otherId));
      }
  

      /**
       * Get the name of the table that this is referencing.
       */
      public String getReferencedTableName() {
        return "CI_BATCH_CTRL";
      }
    }

  
  
    
    /**
     * Get all properties on the object in an array.  This method does not include properties that are held on children
     * of this object, only directly contained objects.
     */
    public final Property[] getAllProperties() {
      // Returns a clone, so callers get their own array and cannot replace entries in the shared
      // ALL_PROPERTIES. The property objects themselves are still shared.
      return(Property[]) ALL_PROPERTIES.clone();
    }

      /**
       * Each simple property wraps static metadata built from this holder, the Java property name,
       * the space-padded table and column names, a flag, and two numeric size arguments. The same
       * holder is reused for every field below.
       */
      public final StringProperty programName = new StringProperty(new SinglePropertyStaticMetadata(this, "programName", "CI_BATCH_CTRL                 ",  "PROGRAM_NAME                  ",false,      254,0));   
      public final IntegerProperty nextBatchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "nextBatchNumber", "CI_BATCH_CTRL                 ",  "NEXT_BATCH_NBR                ",false,       10,0));   
      public final IntegerProperty lastUpdateInstance = new IntegerProperty(new SinglePropertyStaticMetadata(this, "lastUpdateInstance", "CI_BATCH_CTRL                 ",  "LAST_UPDATE_INST              ",false,       10,0));   
      public final DateTimeProperty lastUpdateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "lastUpdateDateTime", "CI_BATCH_CTRL                 ",  "LAST_UPDATE_DTTM              ",false,       26,0));   
      /**
       * Switch-style columns such as this one are typed as BooleanProperty, and their getters on
       * the interface return Bool.
       */
      public final BooleanProperty shouldAccumulateAllInstances = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldAccumulateAllInstances", "CI_BATCH_CTRL                 ",  "ACCUM_ALL_INST_SW             ",false,        1,0));   
      /**
       * Lookup properties are typed by their lookup class, so conditions and getters work with
       * that lookup's values rather than raw strings.
       */
      public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_BATCH_CTRL                 ",  "OWNER_FLG                     ",false,        4,0));   
      public final LookupProperty<ProgramTypeLookup> programType = new LookupProperty<ProgramTypeLookup>(new SinglePropertyStaticMetadata(this, "programType", "CI_BATCH_CTRL                 ",  "PGM_TYPE_FLG                  ",false,        4,0));   
      public final LookupProperty<BatchControlTypeLookup> batchControlType = new LookupProperty<BatchControlTypeLookup>(new SinglePropertyStaticMetadata(this, "batchControlType", "CI_BATCH_CTRL                 ",  "F1_BATCH_CTRL_TYPE_FLG        ",false,        4,0));   
      public final LookupProperty<TimerActiveLookup> timerActivity = new LookupProperty<TimerActiveLookup>(new SinglePropertyStaticMetadata(this, "timerActivity", "CI_BATCH_CTRL                 ",  "F1_TIMER_ACTIVE_FLG           ",false,        4,0));   
      public final IntegerProperty timerInterval = new IntegerProperty(new SinglePropertyStaticMetadata(this, "timerInterval", "CI_BATCH_CTRL                 ",  "TIMER_INTERVAL                ",false,       10,0));   
      public final IntegerProperty threadCount = new IntegerProperty(new SinglePropertyStaticMetadata(this, "threadCount", "CI_BATCH_CTRL                 ",  "BATCH_THREAD_CNT              ",false,       10,0));   
      public final IntegerProperty maximumCommitRecords = new IntegerProperty(new SinglePropertyStaticMetadata(this, "maximumCommitRecords", "CI_BATCH_CTRL                 ",  "MAX_COMMIT_RECS               ",false,       10,0));   
      public final StringProperty emailAddress = new StringProperty(new SinglePropertyStaticMetadata(this, "emailAddress", "CI_BATCH_CTRL                 ",  "EMAILID                       ",false,      254,0));   
      public final BooleanProperty isTracingProgramStart = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingProgramStart", "CI_BATCH_CTRL                 ",  "TRC_PGM_STRT_SW               ",false,        1,0));   
      public final BooleanProperty isTracingProgramEnd = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingProgramEnd", "CI_BATCH_CTRL                 ",  "TRC_PGM_END_SW                ",false,        1,0));   
      public final BooleanProperty isTracingSQL = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingSQL", "CI_BATCH_CTRL                 ",  "TRC_SQL_SW                    ",false,        1,0));   
      public final BooleanProperty isTracingStandardOut = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingStandardOut", "CI_BATCH_CTRL                 ",  "TRC_STD_SW                    ",false,        1,0));   
      public final LookupProperty<BatchCategoryLookup> batchCategory = new LookupProperty<BatchCategoryLookup>(new SinglePropertyStaticMetadata(this, "batchCategory", "CI_BATCH_CTRL                 ",  "F1_BATCH_CTGY_FLG             ",false,        4,0));   
       
      /**
       * A reference to the user entity, created directly as User's ReferenceProperty with this
       * holder as owner, instead of through SinglePropertyStaticMetadata.
       */
      public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "CI_BATCH_CTRL                 ", "CI_CXC026R1 ", "F1  " ,false,true);
      /**
       * Each call returns a new User property set rooted at userId, so conditions written on it
       * refer to the user reached through this batch control.
       */
      public final User.EntityProperties lookOnUser() {
        return new User.EntityProperties(userId);
      }
      
      /**
       * A reference to the language entity, built the same way as userId. lookOnLanguage below
       * likewise wraps it in a new property set on each call.
       */
      public final Language.EntityProperties.ReferenceProperty languageId = new Language.EntityProperties.ReferenceProperty(this, "languageId", "CI_BATCH_CTRL                 ", "CI_CXC026R2 ", "F1  " ,false,true);
      public final Language.EntityProperties lookOnLanguage() {
        return new Language.EntityProperties(languageId);
      }
      
      /**
       * The two description properties are read from the language-specific table rather than the
       * base table. They pass an extra trailing true argument that the base-table properties do
       * not.
       */
      public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_BATCH_CTRL_L               ",  "DESCR                         ",false,       60,0
      ,true));
      
      public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_BATCH_CTRL_L               ",  "DESCRLONG                     ",false,     4000,0
      ,true));
      
       /**
        * Child collection for algorithm rows. childProperties returns the static
        * BatchControlAlgorithm.properties, and getAbstractChildProperties exposes that same
        * instance as a plain PropertyHolder for generic code. The constructor is package-private.
        */
       public static class Algorithms extends ChildCollectionProperty {
        Algorithms(PropertyHolder owner, String propertyName, String tableName) {
          super(owner, propertyName, tableName);
        }
        
        public BatchControlAlgorithm.EntityProperties childProperties() {
          return BatchControlAlgorithm.properties;
        }

        public PropertyHolder getAbstractChildProperties() {
          return childProperties();
        }
      }
      public final Algorithms algorithms = new Algorithms(this, "algorithms", "CI_BATCH_CTRL_ALG             ");
      
       /**
        * Child collection for parameter rows. It is built the same way as Algorithms, but points
        * at BatchControlParameter.properties and its own child table.
        */
       public static class Parameters extends ChildCollectionProperty {
        Parameters(PropertyHolder owner, String propertyName, String tableName) {
          super(owner, propertyName, tableName);
        }
        
        public BatchControlParameter.EntityProperties childProperties() {
          return BatchControlParameter.properties;
        }

        public PropertyHolder getAbstractChildProperties() {
          return childProperties();
        }
      }
      public final Parameters parameters = new Parameters(this, "parameters", "CI_BATCH_CTRL_P               ");
      
      /**
       * The key and the version are built from their own property types with the base table name,
       * not from SinglePropertyStaticMetadata.
       */
      public final IdProperty<BatchControl> id = new IdProperty(this, "CI_BATCH_CTRL                 ", "CI_CXC026P0 ", "F1  ");
      public final VersionProperty version = new VersionProperty(this, "CI_BATCH_CTRL                 ");
    
    /**
     * This initializer runs in textual order after the field initializers above. If it were moved
     * above them, the array would capture nulls. It lists all 26 property fields, including the
     * children, references, key and version, and getAllProperties returns copies of it.
     */
    private final Property[] ALL_PROPERTIES = {
      programName
      ,nextBatchNumber
      ,lastUpdateInstance
      ,lastUpdateDateTime
      ,shouldAccumulateAllInstances
      ,customizationOwner
      ,programType
      ,batchControlType
      ,timerActivity
      ,timerInterval
      ,threadCount
      ,maximumCommitRecords
      ,emailAddress
      ,isTracingProgramStart
      ,isTracingProgramEnd
      ,isTracingSQL
      ,isTracingStandardOut
      ,batchCategory
      ,languageDescription
      ,languageLongDescription
      ,algorithms
      ,parameters
      ,userId
      ,languageId
      ,id
      ,version
      };
  }
  
  /**
   * Class-wide property metadata for this entity.
   */
  public static final EntityProperties properties = new EntityProperties();

  
  /**
   * Returns the entity's key, the value compared by
   * ReferencePropertyValue.isEqualTo(BatchControl_Id).
   */
  public BatchControl_Id getId();
  
  public String getProgramName();
  
 /**
   * Get property Next Available Batch Number.
   * 
   */
  public BigInteger getNextBatchNumber();
 /**
   * Get property Last Update Instance.
   * 
   */
  public BigInteger getLastUpdateInstance();
 /**
   * Get property Last Update Date and Time.
   * 
   */
  public DateTime getLastUpdateDateTime();
 /**
   * Get property Accumulate All Instances.
   * 
   */
  public Bool getShouldAccumulateAllInstances();
  
  public CustomizationOwnerLookup getCustomizationOwner();
  
  public ProgramTypeLookup getProgramType();
  
  public BatchControlTypeLookup getBatchControlType();
  
  public TimerActiveLookup getTimerActivity();
 /**
   * Get property Timer Interval.
   * 
   */
  public BigInteger getTimerInterval();
 /**
   * Get property Batch Thread Count. 
   * 
   */
  public BigInteger getThreadCount();
 /**
   * Get property Maximum Commit Records.
   * 
   */
  public BigInteger getMaximumCommitRecords();
 /**
   * Get property e-mail ID.
   * 
   */
  public String getEmailAddress();
 /**
   * Get property Trace During Program Start.
   * 
   */
  public Bool getIsTracingProgramStart();
 /**
   * Get property Trace During Program End.
   * 
   */
  public Bool getIsTracingProgramEnd();
 /**
   * Get property Trace All SQL.
   * 
   */
  public Bool getIsTracingSQL();
 /**
   * Get property Trace on Standard out.
   * 
   */
  public Bool getIsTracingStandardOut();
  
  public BatchCategoryLookup getBatchCategory();

  /**
   * Returns only the referenced user's key. fetchUser below resolves it to the User entity.
   */
  public User_Id getUserId();

  public User fetchUser();

  
  public Language_Id getLanguageId();

  public Language fetchLanguage();

  
  /**
   * Returns the algorithm child rows described by the algorithms collection property. Maintenance
   * code iterates this result to find the level-of-service algorithm.
   */
  public BatchControlAlgorithms getAlgorithms();
  
  public BatchControlParameters getParameters();
  
  /**
   * Returns a data-transfer form of this entity. Copy logic edits it and then builds a new entity
   * from it.
   */
  public BatchControl_DTO getDTO();

  public BatchControl_Language fetchLanguageEntity();
  
  /**
   * Returns text from the language-specific row, as opposed to the languageDescription property,
   * which describes that column for conditions.
   */
  public String fetchLanguageDescription();
  
  public String fetchLanguageLongDescription();
  

  public ToDoType fetchReferencingCreationToDoType();
  
  /**
   * Looks up one parameter child by its name.
   */
  public BatchControlParameter getParameterByName(String theName);
  
  public GridWorkTypeId getGridWorkTypeId();
  
  /**
   * Find the most recent batch run for this batch control that was started as a new run.
   */
  public BatchRun getLastNewRun();
  
  /**
   * Returns the list of BatchControlParameters for this BatchControl which are missing values.
   */
  public List<BatchControlParameter> getMissingValueBatchParameters();
}
