package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.domain.batch.batchControl.BatchControl_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * POJO class for business object "{@linkplain ToDoType ToDo Type}" (To Do Type).
 * <P> It contains all corresponding persistent properties.
 */
public class ToDoType_POJO {
    
    /**
     * The To  DoType ID property, a POJO ID containing all individual ID properties of type To_Do_Type e.g. To Do Type
     */
    private ToDoType_POJO_Id id;
    /**
     * The Customization Owner property is a <b>lookup</b> property.
     * It should be the POJO lookup value only (the POJO lookup should not contain the immediate parent po).
     * The lookup value is {@link com.norritec.base.api.lookup.CustomizationOwnerLookup}
     */
    private HibernatePOJOLookup customizationOwner;
    /**
     * The Usage property is a <b>lookup</b> property.
     * It should be the POJO lookup value only (the POJO lookup should not contain the immediate parent po).
     * The lookup value is {@link com.norritec.base.api.lookup.ToDoTypeUsageLookup}
     */
    private HibernatePOJOLookup toDoTypeUsage;
    /**
     * The Default Priority property is a <b>lookup</b> property.
     * It should be the POJO lookup value only (the POJO lookup should not contain the immediate parent po).
     * The lookup value is {@link com.norritec.base.api.lookup.ToDoPriorityLookup}
     */
    private HibernatePOJOLookup toDoPriority;
    /**
     * The Navigation Option POJO property that will represent the ToDoTypeNavigation pojo
     */
    private NavigationOption_POJO navigationOption;
    /**
     * The Message property is a POJO ID property for an object of type Message
     */
    private Message_POJO_Id messageId;
    /**
     * The Routing Process property is a POJO ID property for an object of type Batch Control
     */
    private BatchControl_POJO_Id routingProcessId;
    /**
     * The Creation Process property is a POJO ID property for an object of type Batch Control
     */
    private BatchControl_POJO_Id creationProcessId;
    /**
     * The set of "ToDoTypeAlgorithm" children entities, with a type of "ToDoTypeAlgorithm"
     */
    private Set algorithms = new HashSet();
    /**
     * The set of "ToDoTypeCharControl" children entities, with a type of "ToDoTypeCharControl"
     */
    private Set characteristicControls = new HashSet();
    /**
     * The set of "ToDoTypeChar" children entities, with a type of "ToDoTypeChar"
     */
    private Set characteristics = new HashSet();
    /**
     * The set of "ToDoTypeSortKeyType" children entities, with a type of "ToDoTypeSortKeyType"
     */
    private Set sortKeyTypes = new HashSet();
    /**
     * The set of "ToDoTypeDrillKeyType" children entities, with a type of "ToDoTypeDrillKeyType"
     */
    private Set drillKeyTypes = new HashSet();
    /**
     * The set of "ToDoTypeExceptionList" children entities, with a type of "ToDoTypeExceptionList"
     */
    private Set exceptionLists = new HashSet();
    /**
     * The set of "ToDoRole" children entities, with a type of "ToDoRole"
     */
    private Set roles = new HashSet();
    /**
     * The <code>version</code> property is required for Optimistic Locking.
     */
    public long version;
    /**
     * The set of all <code>ToDoType_Language</code> elements.
     */
    public Set languageEntities;
    
    /**
     * Default constructor
     */
    public ToDoType_POJO() {    
    }
    
    /**
     * Getter for  property:  To Do Type ID
     */
    public ToDoType_POJO_Id getId() {
        return this.id;
    }
    
    /**
     * Setter for  property:  To Do Type ID
     */
    public void setId(ToDoType_POJO_Id newId) {
        this.id = newId;
    }
    
    /**
     * Getter for property: Customization Owner
     */
    public HibernatePOJOLookup getCustomizationOwner()  {
        return customizationOwner;
    }
    
    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }
    /**
     * Getter for property: Usage
     */
    public HibernatePOJOLookup getToDoTypeUsage()  {
        return toDoTypeUsage;
    }
    
    public void setToDoTypeUsage(HibernatePOJOLookup value) {
        toDoTypeUsage = value;
    }
    /**
     * Getter for property: Default Priority
     */
    public HibernatePOJOLookup getToDoPriority()  {
        return toDoPriority;
    }
    
    public void setToDoPriority(HibernatePOJOLookup value) {
        toDoPriority = value;
    }
    
    /**
     * Getter for property: Navigation Option
     */
    public NavigationOption_POJO getNavigationOption() {
        // The navigation option is held as a whole POJO, while the message and process references
        // are held only as IDs.
        return this.navigationOption;
    }
    
    /**
     * Setter for property:  Navigation Option
     */
    public void setNavigationOption(NavigationOption_POJO theValue) {
        navigationOption = theValue;
    }
    
    /**
     * Getter for property: Message
     */
    public Message_POJO_Id getMessageId() {
        // Only the Message ID is held, not the Message POJO.
        return this.messageId;
    }
    
    /**
     * Setter for property:  Message
     */
    public void setMessageId(Message_POJO_Id newId) {
        this.messageId = newId;
    }
    
    /**
     * Getter for property: Routing Process
     */
    public BatchControl_POJO_Id getRoutingProcessId() {
        // The routing and creation processes are separate Batch Control IDs and are set
        // independently.
        return this.routingProcessId;
    }
    
    /**
     * Setter for property:  Routing Process
     */
    public void setRoutingProcessId(BatchControl_POJO_Id newId) {
        this.routingProcessId = newId;
    }
    
    /**
     * Getter for property: Creation Process
     */
    public BatchControl_POJO_Id getCreationProcessId() {
        return this.creationProcessId;
    }
    
    /**
     * Setter for property:  Creation Process
     */
    public void setCreationProcessId(BatchControl_POJO_Id newId) {
        this.creationProcessId = newId;
    }
    
    /**
     * Getter for set: Algorithms
     */	   
    public Set getAlgorithms() {
        // The live set is returned, not a copy, so adding or removing elements through it changes
        // this POJO's children. The set is raw, so element types are not checked.
        return this.algorithms;
    }
    
    /**
     * Setter for set: Algorithms
     */
    public void setAlgorithms(Set newSet) {	   
        // The given set is stored as is and stays shared with the caller. Passing null makes the
        // getter return null instead of the empty default.
        this.algorithms = newSet;
    }
    
    /**
     * Getter for set: Characteristic Controls
     */	   
    public Set getCharacteristicControls() {
        // Returns the live set, as getAlgorithms does.
        return this.characteristicControls;
    }
    
    /**
     * Setter for set: Characteristic Controls
     */
    public void setCharacteristicControls(Set newSet) {	   
        // Stored without copying, and null replaces the empty default.
        this.characteristicControls = newSet;
    }
    
    /**
     * Getter for set: Characteristics
     */	   
    public Set getCharacteristics() {
        // Returns the live set, as getAlgorithms does.
        return this.characteristics;
    }
    
    /**
     * Setter for set: Characteristics
     */
    public void setCharacteristics(Set newSet) {	   
        this.characteristics = newSet;
    }
    
    /**
     * Getter for set: Sort Key Types
     */	   
    public Set getSortKeyTypes() {
        // Returns the live set, as getAlgorithms does.
        return this.sortKeyTypes;
    }
    
    /**
     * Setter for set: Sort Key Types
     */
    public void setSortKeyTypes(Set newSet) {	   
        this.sortKeyTypes = newSet;
    }
    
    /**
     * Getter for set: Drill Key Types
     */	   
    public Set getDrillKeyTypes() {
        // Returns the live set, as getAlgorithms does.
        return this.drillKeyTypes;
    }
    
    /**
     * Setter for set: Drill Key Types
     */
    public void setDrillKeyTypes(Set newSet) {	   
        this.drillKeyTypes = newSet;
    }
    
    /**
     * Getter for set: Exception Lists
     */	   
    public Set getExceptionLists() {
        // Returns the live set, as getAlgorithms does.
        return this.exceptionLists;
    }
    
    /**
     * Setter for set: Exception Lists
     */
    public void setExceptionLists(Set newSet) {	   
        this.exceptionLists = newSet;
    }
    
    /**
     * Getter for set: Roles
     */	   
    public Set getRoles() {
        // Returns the live set, as getAlgorithms does.
        return this.roles;
    }
    
    /**
     * Setter for set: Roles
     */
    public void setRoles(Set newSet) {	   
        this.roles = newSet;
    }
    
    /**
     * Getter for property: Version Number
     */
    public long getVersion() {
        // The public field and this accessor share one value, so writing either one changes the
        // version used for optimistic locking.
        return this.version;
    }
    
    /**
     * Setter for property: Version Number
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
    
    /**
     * This method gets the element set of <code>ToDoType_Language</code>
     */
    public Set getLanguageEntities() {
        // Unlike the child sets, this set has no default and returns null until
        // setLanguageEntities is called.
        return languageEntities;
    }
    
    /**
     * This method sets the element set of <code>ToDoType_Language</code>
     */
    public void setLanguageEntities(Set newLanguageEntities) {
        // The given set is stored without copying.
        languageEntities = newLanguageEntities;
    }
    
    /**
     * The "toString" method, which in general should always include the entity (business object) ID.
     */
    @Override
    public String toString() {
        // Throws a NullPointerException when id has not been set. Otherwise the output is "Entity:
        // " followed by the ID's own toString.
        return "Entity: " + id.toString();       
    }
}
