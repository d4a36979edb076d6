/*
 * Declares the to-do type entity: read access to its lookups, to its references to a navigation
 * option, a message and two batch controls, to its child collections and to its language
 * descriptions. It also declares the operations that to-do entry processing calls on the type:
 * info text, priority, monitor algorithms, pre-creation, routing and post-processing. The nested
 * EntityProperties class holds the static metadata for the entity, with one property object per
 * column, reference or child collection, each tied to a table name and bound to the holder that
 * built it. A single root instance lives in the properties constant. Other entities build further
 * instances through the public constructor when they navigate here from a reference they own.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ToDoTypeUsageLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * Contains the set of fields that defines a To Do Type, linked to Message, NavigationOption, BatchControls, CharacteristicTypes, etc.
 */
public interface ToDoType extends
		SimpleKeyedBusinessEntity<ToDoType>, SessionManagedEntity, LocaleDependentBusinessEntity<ToDoType>, SystemData, Versioned {
       
	/**
	 * Contains metadata information about the ToDoType entity.
	  */
	static final EntityProperties properties = new EntityProperties();
	 
	/**
	 * Typed key of the to-do type, matched in the metadata by the id property near the end of
	 * EntityProperties.
	 */
	ToDoType_Id getId();
	
	/**
	 * Overrides a supertype accessor; its metadata counterpart is the customizationOwner lookup
	 * property on the CI_TD_TYPE table.
	 */
	@Override
	CustomizationOwnerLookup getCustomizationOwner();
	
	ToDoTypeUsageLookup getToDoTypeUsage();
	
	TodoPriorityFlagLookup getToDoPriority();
	
	/**
	 * Returned as the entity itself, unlike the message, routing process and creation process,
	 * which each have an Id getter plus a separate fetch method.
	 */
	NavigationOption getNavigationOption();
	
	/**
	 * Id getter paired with fetchMessage below; the routing and creation batch controls use the
	 * same getter and fetch pairing.
	 */
	Message_Id getMessageId();
	
	Message fetchMessage();
	
	BatchControl_Id getRoutingProcessId();
	
	BatchControl fetchRoutingProcess();
	
	
	BatchControl_Id getCreationProcessId();
	
	BatchControl fetchCreationProcess();
	
	
	/**
	 * The collection accessors from here down mirror the seven ChildCollectionProperty fields in
	 * EntityProperties, each backed by its own child table.
	 */
	ToDoTypeAlgorithms getAlgorithms();
	
	
	ToDoTypeCharacteristicControls getCharacteristicControls();

    /**
     * Looks up one control by characteristic type instead of returning the whole collection that
     * getCharacteristicControls gives.
     */
    ToDoTypeCharacteristicControl getEffectiveCharacteristicControl(CharacteristicType pCharacteristicType);
	
	
	ToDoTypeCharacteristics getCharacteristics();
	
    /**
     * Returns a raw List, so the element type is not fixed by this signature and callers must cast
     * elements themselves.
     */
    List getSortedCharacteristicsOfType(CharacteristicType pCharType);
	
	
	ToDoTypeSortKeyTypes getSortKeyTypes();
	
	
	ToDoTypeDrillKeyTypes getDrillKeyTypes();
	
	
	ToDoTypeExceptionLists getExceptionLists();
	
	ToDoTypeRoles getRoles();
	
	@Override
	ToDoType_DTO getDTO();
	
	// for use in reading the description/long description for this todo type
	public ToDoType_Language fetchLanguageEntity();
	/**
	 * Counterparts of the languageDescription and languageLongDescription metadata properties,
	 * which point at the separate CI_TD_TYPE_L table rather than CI_TD_TYPE.
	 */
	public String fetchLanguageDescription();
	public String fetchLanguageLongDescription();
	
	/**
	 * @return the default role of this To Do Type
	 */
	public ToDoTypeRole getDefaultRole();
	
	/**
	 * @param user
	 * @return the default role for the given user
	 */
	public Role getDefaultRole(User user);
	
	/**
	 * @param toDoEntry
	 * @return the info text of the To Do Entry
	 */
	public String getToDoInfo(ToDoEntry toDoEntry);

	/**
	 * @param toDoEntry
	 * @return the priority of the To Do Entry
	 */
	public TodoPriorityFlagLookup calculateToDoPriority(ToDoEntry toDoEntry);

	/**
	 * Invokes the To Do Type monitor algorithms for the To Do Entry.
	 * 
	 * @param toDoEntry
	 */
	public void runMonitorAlgorithms(ToDoEntry toDoEntry);

	/**
	 * Called by the To Do Entry creation.
	 * 
	 * @param pNewToDoEntryInfo
	 * @param pSkipToDoRouting
	 * @return the pre-creation algorithm spot
	 */
	public ToDoTypeToDoPreCreationAlgorithmSpot performToDoPreCreation(ToDoEntryData pNewToDoEntryInfo,
			Bool pSkipToDoRouting);

	/**
	 * Called by the To Do Entry creation.
	 * 
	 * @param toDoEntry
	 */
	public boolean routeToDo(ToDoEntry toDoEntry);

	/**
	 * Performs the post processing of the To Do Entry.
	 * 
	 * @param toDoEntry
	 * @param todoEntryDTO
	 */
	public void performToDoPostProcessing(ToDoEntry toDoEntry, ToDoEntry_DTO todoEntryDTO);
    
   
	/**
	 *  Contains metadata information about the ToDoType entity and its properties and child collections.
	 */
	 	public static class EntityProperties extends
		PropertyHolder<ToDoType> {
	
		public EntityProperties(Property<ToDoType> referencingProperty){
			super(referencingProperty);
		}
	
		/**
		 * Private, so the only holder built without a referencing property is the properties
		 * constant, which passes null to the superclass.
		 */
		private EntityProperties() {
			super(null);
		}
	
		@Override
		public String getEntityName() {
			// Entity name in lower camel case, distinct from the CI_TD_TYPE table name used by the
			// column metadata.
			return "toDoType";
		}
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array so callers cannot reorder or replace entries in the
			// shared list; the property objects inside are the same instances, not copies.
			return ALL_PROPERTIES.clone();
		}
		
        /**
         * Each SinglePropertyStaticMetadata takes this holder, the property name, then table and
         * column names passed blank-padded exactly as written, then a flag and two numbers; all
         * three lookups here pass false, 4, 0.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this,
                "customizationOwner", "CI_TD_TYPE                    ", 
                "OWNER_FLG                     ", false, 4, 0));                     

        public final LookupProperty<ToDoTypeUsageLookup> toDoTypeUsage = new LookupProperty<ToDoTypeUsageLookup>(new SinglePropertyStaticMetadata(this,
                "toDoTypeUsage", "CI_TD_TYPE                    ", 
                "TD_USAGE_TYPE_FLG             ", false, 4, 0));                     

        public final LookupProperty<TodoPriorityFlagLookup> toDoPriority = new LookupProperty<TodoPriorityFlagLookup>(new SinglePropertyStaticMetadata(this,
                "toDoPriority", "CI_TD_TYPE                    ", 
                "TD_PRIORITY_FLG               ", false, 4, 0));                     

        /**
         * Reference to a navigation option; unlike messageId, routingProcessId and
         * creationProcessId, it passes false as its last argument.
         */
        public final NavigationOption.EntityProperties.ReferenceProperty navigationOptionId = new NavigationOption.EntityProperties.ReferenceProperty(this,
                "navigationOptionId", "CI_TD_TYPE                    ", 
                "CI_CXC129R01", "F1  ", false, false);        
        /**
         * Creates a new NavigationOption.EntityProperties on each call, anchored on
         * navigationOptionId instead of the option's own root properties.
         */
        public final NavigationOption.EntityProperties lookOnNavigationOption(){ 
            return new NavigationOption.EntityProperties(navigationOptionId);
        }                                 
        /**
         * The three references from here on pass true as their last argument, and each has a
         * lookOn method built the same way as lookOnNavigationOption.
         */
        public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
                "messageId", "CI_TD_TYPE                    ", 
                "CI_C0049102 ", "F1  ", false, true);        
        public final Message.EntityProperties lookOnMessage(){ 
            return new Message.EntityProperties(messageId);
        }                                 
        public final BatchControl.EntityProperties.ReferenceProperty routingProcessId = new BatchControl.EntityProperties.ReferenceProperty(this,
                "routingProcessId", "CI_TD_TYPE                    ", 
                "CI_C0049101 ", "F1  ", false, true);        
        public final BatchControl.EntityProperties lookOnRoutingProcess(){ 
            return new BatchControl.EntityProperties(routingProcessId);
        }                                 
        /**
         * Same table and shape as routingProcessId; only the property name and the foreign-key
         * alias differ.
         */
        public final BatchControl.EntityProperties.ReferenceProperty creationProcessId = new BatchControl.EntityProperties.ReferenceProperty(this,
                "creationProcessId", "CI_TD_TYPE                    ", 
                "CI_C0049100 ", "F1  ", false, true);        
        public final BatchControl.EntityProperties lookOnCreationProcess(){ 
            return new BatchControl.EntityProperties(creationProcessId);
        }                                         
                
        // For reading language 
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageDescription", "CI_TD_TYPE_L                  ", 
                "DESCR                         ", false, 60, 0, true));                     

        /**
         * Both language properties read from CI_TD_TYPE_L and take an extra trailing true argument
         * that the main-table properties do not pass.
         */
        public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageLongDescription", "CI_TD_TYPE_L                  ", 
                "DESCRLONG                     ", false, 4000, 0, true));                     

        /**
         * Child collection descriptor: it is built from the holder, the property name and the
         * child table, and it exposes the child entity's own static metadata.
         */
        public static class Algorithms extends ChildCollectionProperty{
            Algorithms(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoTypeAlgorithm.EntityProperties childProperties() { return ToDoTypeAlgorithm.properties; }
            /**
             * The override returns a raw PropertyHolder, hence the suppression; it delegates to
             * childProperties so generic code and typed callers receive the same object.
             */
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final Algorithms algorithms = new Algorithms(this, "algorithms",                                                           
                                                                  "CI_TD_TYPE_ALG                ");                                             
    
        /**
         * The remaining collections repeat the Algorithms pattern; only the child metadata class
         * and the table name differ.
         */
        public static class CharacteristicControls extends ChildCollectionProperty{
            CharacteristicControls(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoTypeCharacteristicControl.EntityProperties childProperties() { return ToDoTypeCharacteristicControl.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        /**
         * Constructors of these nested collection classes are package-private, so only code in
         * this package can create one; each is instantiated once per holder here.
         */
        public final CharacteristicControls characteristicControls = new CharacteristicControls(this, "characteristicControls",                                                           
                                                                  "CI_CHTY_TDTY                  ");                                             
    
        public static class Characteristics extends ChildCollectionProperty{
            Characteristics(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoTypeCharacteristic.EntityProperties childProperties() { return ToDoTypeCharacteristic.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final Characteristics characteristics = new Characteristics(this, "characteristics",                                                           
                                                                  "CI_TD_TYPE_CHAR               ");                                             
    
        public static class SortKeyTypes extends ChildCollectionProperty{
            SortKeyTypes(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoSortKeyType.EntityProperties childProperties() { return ToDoSortKeyType.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final SortKeyTypes sortKeyTypes = new SortKeyTypes(this, "sortKeyTypes",                                                           
                                                                  "CI_TD_SRTKEY_TY               ");                                             
    
        public static class DrillKeyTypes extends ChildCollectionProperty{
            DrillKeyTypes(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoDrillKeyType.EntityProperties childProperties() { return ToDoDrillKeyType.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final DrillKeyTypes drillKeyTypes = new DrillKeyTypes(this, "drillKeyTypes",                                                           
                                                                  "CI_TD_DRLKEY_TY               ");                                             
    
        public static class ExceptionLists extends ChildCollectionProperty{
            ExceptionLists(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoTypeExceptionList.EntityProperties childProperties() { return ToDoTypeExceptionList.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final ExceptionLists exceptionLists = new ExceptionLists(this, "exceptionLists",                                                           
                                                                  "CI_TD_EX_LIST                 ");                                             
    
        public static class Roles extends ChildCollectionProperty{
            Roles(
                    final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName) {
                super(propertyHolder, propertyName, tableName);
            }
    
            public ToDoTypeRole.EntityProperties childProperties() { return ToDoTypeRole.properties; }
            @SuppressWarnings("rawtypes")
            @Override
            public PropertyHolder getAbstractChildProperties() { return childProperties(); }
        }
        public final Roles roles = new Roles(this, "roles",                                                           
                                                                  "CI_TD_VAL_ROLE                ");                                             
    
        /**
         * Comparable value of a reference to a to-do type, used by other entities' metadata;
         * getReferencedTableName names CI_TD_TYPE without the blank padding used in the column
         * metadata.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoType>{
            public ReferencePropertyValue(final PropertyHolder propertyHolder, final String propertyName, final String tableName, final String dbName, final String fkAlias, final boolean isPKForeignKeyProperty, final boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, tableName, dbName, fkAlias, isPKForeignKeyProperty, isOptionalFKProperty);
            }
            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }
    
            public Condition isEqualTo(ToDoType_Id value) {
                return privateEqualTo(value);
            }
    
            @Override
            public String getReferencedTableName() {
                return "CI_TD_TYPE";
            }
        }
        /**
         * Reference property that also exposes its previous value, so change handling can test
         * whether the reference moved.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Created lazily by getOldValue and then reused for the life of this property object.
             */
            private ReferencePropertyValue oldValue;
            public ReferenceProperty(final PropertyHolder propertyHolder, final String propertyName, final String tableName, final String dbName, final String fkAlias, final boolean isPKForeignKeyProperty, final boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, tableName, dbName, fkAlias, isPKForeignKeyProperty, isOptionalFKProperty);
            }
            /**
             * The first call builds a ReferencePropertyValue from this property's holder, name,
             * table, db name, owner and both flags, stores it and returns it; later calls return
             * the stored instance.
             */
            public ReferencePropertyValue getOldValue() {
                return (oldValue == null)?(oldValue = new ReferencePropertyValue(
                        getPropertyHolder(), getPropertyName(), getTableName(), 
                        getDbName(), getOwner(), 
                        isPKForeignKeyProperty(), isOptionalFKProperty()))
                        :oldValue;
            }
            /**
             * Builds a new Condition on each call that holds when the current reference is not
             * equal to the cached old value.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
            /**
             * The property itself reports as the new version; the old-value object from
             * getOldValue is a plain ReferencePropertyValue without these overrides.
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
         * Key and version metadata for the main CI_TD_TYPE table.
         */
        public final IdProperty<ToDoType> id = new IdProperty<ToDoType>(this, "CI_TD_TYPE                    ","CI_CXC129P0 ","F1  ");
        public final VersionProperty version = new VersionProperty(this, "CI_TD_TYPE                    ");
    	/**
    	 * Must stay after every field it lists, because instance fields initialize in textual
    	 * order and an earlier declaration would fill the array with nulls. A new property must
    	 * also be added here, or getAllProperties will not report it.
    	 */
    	private final Property[] ALL_PROPERTIES = {
            customizationOwner, 
            toDoTypeUsage, 
            toDoPriority, 
            navigationOptionId, 
            languageDescription, 
            languageLongDescription, 
            algorithms, 
            characteristicControls, 
            characteristics, 
            sortKeyTypes, 
            drillKeyTypes, 
            exceptionLists, 
            roles, 
            messageId, 
            routingProcessId, 
            creationProcessId, 
            id, 
            version};
	}

    
}
