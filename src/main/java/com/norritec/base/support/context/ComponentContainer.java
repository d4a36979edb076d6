package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ExternalSchemaMDValidator;
import com.norritec.base.api.audit.EntityChangeAuditor;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.foreignKeyReference.InfoRetriever;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolProgram;
import com.norritec.base.support.mixin.InterfaceCreator;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.environ.ChangeHandlerDefinition;
import com.norritec.shared.environ.CobolCopyDefinition;
import com.norritec.shared.environ.CobolProgramDefinition;
import com.norritec.shared.environ.CodeDescriptionQueryDefinition;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.environ.EntityCodeDescriptionQueryDefinition;
import com.norritec.shared.environ.EntityDefinition;
import com.norritec.shared.environ.ExternalSchemaMDValidatorDefinition;
import com.norritec.shared.environ.LookupFieldDefinition;
import com.norritec.shared.environ.MaintenanceExtensionDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * Registry of framework definitions, filled by the register methods and read by lookups keyed by
 * name or class. Business components, services and schema validators reject duplicates. Most other
 * registrations replace an earlier entry with the same key.
 */
@ThreadSafe
public class ComponentContainer {
  private static Logger logger = LoggerFactory.getLogger(ComponentContainer.class);

  /** map of interface names to deferred business component entries. */
  private final Map<String, DeferredBusinessComponentEntry<?>> businessComponents = new HashMap<String, DeferredBusinessComponentEntry<?>>();

  /** lookup helper. */
  private final ComponentContainerLookupHelper lookupHelper;

  /** map of business interface name to DTO class for that business entity. */
  private Map<String, Class<? extends DataTransferObject>> dtoClassesByEntityInterfaceName = new HashMap<String, Class<? extends DataTransferObject>>();  

  private Map<String, ContainerRegisteredEntityData> registeredEntityDataIndexedByEntityName = new HashMap<String, ContainerRegisteredEntityData>();

  /**
   * Holds two keys per entity, the persistent class and the business interface class, both
   * pointing to the same data.
   */
  private Map<Class<? extends BusinessEntity>, ContainerRegisteredEntityData> registeredEntityDataIndexedByEntityClass = new HashMap<Class<? extends BusinessEntity>, ContainerRegisteredEntityData>();

  /** algorithm spot definitions indexed by each of their algEntityValues. */
  private Map<String,AlgorithmSpotDefinition> algorithmSpots = new HashMap<String, AlgorithmSpotDefinition>();
  
  /** map of batch job definitions by interface name. */
  private Map<String, BatchJobDefinition> batchJobs = new HashMap<String, BatchJobDefinition>();
  
  /** maintenance extensions, keyed by service name, each element is an ArrayList. */
  private Map<String, List<MaintenanceExtensionDefinition>> maintenanceExtensionsByServiceName = new HashMap<String, List<MaintenanceExtensionDefinition>>();
  
  /** set of entity code description query definitions by entity name. */
  private Map<String, Set<EntityCodeDescriptionQueryDefinition>> codeDescriptionQueriesByEntity = new HashMap<String, Set<EntityCodeDescriptionQueryDefinition>>();
  
  /** Maps copybook names onto implementation classes. */
  private Map<String, Class<? extends CobolCopybook>> cobolCopybookClassesByName = new HashMap<String, Class<? extends CobolCopybook>>();
  
  /** Maps names onto COBOL programs. */
  private Map<String, CobolProgramDefinition> cobolPrograms = new HashMap<String, CobolProgramDefinition>();

  /** schema validators, keyed by namespace URI. */
  private Map<String, ExternalSchemaMDValidatorDefinition> schemaValidators = new HashMap<String, ExternalSchemaMDValidatorDefinition>();

   /**
    * Cache of the trimmed lookup value for each algorithm entity lookup, used by "convertLookupToValue".
    */
   private ConcurrentMap<AlgorithmEntityLookup, String> algEntityLookupValuesByLookup =  new ConcurrentHashMap<AlgorithmEntityLookup, String>();
   


   /**
    * This map contains 1 entry per entity versions' business interface and entity class
    */
   private Map<Class<? extends BusinessEntity>, Class<? extends BusinessEntity>> entityDefinitionLinkedEntityClasses = new HashMap<Class<? extends BusinessEntity>, Class<? extends BusinessEntity>>();
                
   /** Constructor. */
  public ComponentContainer() {
    this.lookupHelper = new ComponentContainerLookupHelper();
  }

  /**
   * Gets a business component of the given type.
   *
   * @param <T> the type of the business component.
   * @param clazz the business component type.
   * @return the business component.
   */
  @SuppressWarnings("unchecked")
  public <T extends BusinessComponent> T getBusinessComponent(Class<T> clazz) {
    String className = clazz.getName();
    DeferredBusinessComponentEntry<T> entry = (DeferredBusinessComponentEntry<T>) businessComponents.get(className);
    // An unregistered interface is an error here rather than a null return.
    if (entry == null) {
      throw LoggedException.raised(logger, "No registered instance exists for class " + className);
    }
    return entry.newInstance();
  }

  /**
   * Create a DTO for a given entity type.
   *
   * @param <E> the business entity class.
   * @param <T> the DTO class for the given entity.
   * @param entityClass the class of the entity.
   * @return a new DTO for the given entity class.
   */
  @SuppressWarnings("unchecked")
  public <E extends BusinessEntity<E>, T extends DataTransferObject<E>> T createDTO(Class<? extends E> entityClass) {

    String className = entityClass.getName();
    // Keys are business interface names of every registered version. Passing any other class, such
    // as the persistent class, finds nothing and throws. The raw cast is needed because the map
    // stores a wildcard DTO type.
    Class<T> dtoClass = (Class<T>) (Class) dtoClassesByEntityInterfaceName.get(className);

    if (dtoClass == null) {
      throw new RuntimeException("Could not retrieve DTO class for entity "
                                 + className);
    }
    try {
      // Class.newInstance needs an accessible no-argument constructor. Any failure is wrapped with
      // the entity name.
      return dtoClass.newInstance();
    } catch (Exception e) {
      throw LoggedException.wrap(logger,
          "Unable to instantiate DTO class for entity "
              + className, e);
    }
  }

  /**
   * Registers a business component.
   *
   * Registration under a class that already exists is not allowed.
   *
   * @param componentDefinition reference to the definition.
   */
  public void registerBusinessComponent(ComponentDefinition componentDefinition) {

    String interfaceClassName = componentDefinition.getQualifiedInterfaceName();

    DeferredBusinessComponentEntry<?> oldEntry = businessComponents.get(interfaceClassName);
    // One implementation per interface name. To replace one, unregisterBusinessComponent must be
    // called first.
    if (oldEntry != null) {
      throw LoggedException.raised(logger,
          "Cannot register business component class for interface " + interfaceClassName +
          " with implementation  " + componentDefinition.getQualifiedImplementationClassName() + ". " +
          "A component of class " + oldEntry.getComponentDefinition().getQualifiedImplementationClassName()
          + " is already registered.");
    }

    DeferredBusinessComponentEntry<?> newEntry = new DeferredBusinessComponentEntry<>(componentDefinition);
    businessComponents.put(interfaceClassName, newEntry);
  }

  /** Map of service names to service information. */
  private Map<String, ServiceDefinition> _registeredServices = new HashMap<String, ServiceDefinition>();
  /** Map of code description queries names to query informations. */
  private Map<String, CodeDescriptionQueryDefinition> _registeredCodeDescriptionQueries = new HashMap<String, CodeDescriptionQueryDefinition>();

  
  public void registerService(ServiceDefinition def) {
    String service = def.getService();

    // A definition without a service name cannot be keyed and is rejected.
    if (service == null) {
      throw LoggedException.raised(logger, "Error- service is null for '" + def.getClassName());
    }

    ServiceDefinition originalDef = _registeredServices.get(service);

    // Duplicate service names are rejected. The message is logged at info and then raised.
    if (originalDef != null) {
      String message = "Error- duplicate service '" + service + "' originally registered for "
          + originalDef.getClassName() + " attempt to reregister for " + def.getClassName();
      logger.info(message);
      throw LoggedException.raised(logger, message);
    }

    _registeredServices.put(service, def);
  }

  public void registerCodeDescriptionQuery(CodeDescriptionQueryDefinition def) {
    // Keyed by program name; a second query with the same name silently replaces the first.
    _registeredCodeDescriptionQueries.put(def.getProgramName(), def);
  }

  
  /**
   * Removes the business component registered for the given interface class.
   *
   * @param clazz class of the business component to unregister
   */
  public void unregisterBusinessComponent(Class<? extends BusinessComponent> clazz) {
    String interfaceName = clazz.getName();
    businessComponents.remove(interfaceName);
  }

  /**
   * Register the given business entity interface and data transfer object
   * class.
   */
  public void registerBusinessEntity(EntityDefinition entityDefinition, ContextFactory.TableData tableData) {
    privateRegisterBusinessEntity(entityDefinition, tableData);
  }


  /**
   * Loads the entity, DTO, id and interface classes, ensures the proxy interface exists, and
   * indexes the result by name and class, including all previous versions.
   */
  private <T extends BusinessEntity> void privateRegisterBusinessEntity(EntityDefinition entityDefinition, ContextFactory.TableData tableData) {
    try {
      final String entityName = entityDefinition.getName();
      ContainerRegisteredEntityData<T> containerRegisteredEntityData = new ContainerRegisteredEntityData<T>(entityName);

      containerRegisteredEntityData.setTableName(entityDefinition.getTableName());
      // With no table data, key uniqueness validation type and caching strategy keep whatever
      // defaults ContainerRegisteredEntityData has.
      if (tableData != null){
        containerRegisteredEntityData.setKeyUniquenessValidationType(tableData.getKeyUniquenessValidationType());
        containerRegisteredEntityData.setCachingStrategy(tableData.getCachingStrategy());
      }
      final Class<? extends DataTransferObject<T>> dtoClass =
              ClassUtils.loadClass(entityDefinition.getPackageName() + '.'
                      + entityDefinition.getDTOClassName());
      // Loads the Hibernate persistent class named by the definition.
      final Class<? extends T> entityClass = getEntityClass(entityDefinition);
      
      // Must run after the business interface can be loaded, since the proxy interface is built
      // from it.
      createHibernatePersistentInterface(entityDefinition);
      
      logger.debug("Registering " + entityClass + " with DTO " + dtoClass);      
      final Class<? extends BusinessEntity> businessInterfaceClass =
        ClassUtils.loadClass(entityDefinition.getQualifiedBusinessInterfaceName());
      
      // Add all versions of the entity definition to the container
      EntityDefinition currentDefinition = entityDefinition;
      // Every version's business interface name is mapped to the current DTO class. Walking the
      // chain back to the first version means createDTO on an older interface still yields the
      // newest DTO.
      do{
        dtoClassesByEntityInterfaceName.put(currentDefinition.getQualifiedBusinessInterfaceName(), dtoClass);
        currentDefinition = currentDefinition.getPreviousDefinition();
      }while(currentDefinition != null);
      
      containerRegisteredEntityData.setDtoClass(dtoClass);

      final Class<? extends EntityId<T>> idClass =
              ClassUtils.loadClass(entityDefinition.getQualifiedIdClassName());

      containerRegisteredEntityData.setIdClass(idClass);

      containerRegisteredEntityData.setEntityClass((Class<T>)entityClass);
      containerRegisteredEntityData.setBusinessInterfaceClass((Class<T>) (Class) businessInterfaceClass);
      containerRegisteredEntityData.setFirstBusinessInterfaceClass(
    	        ClassUtils.loadClass(entityDefinition.getEntityData().getQualifiedFirstBusinessClassName()));
      
      containerRegisteredEntityData.setCobolPersistence(entityDefinition.isCobolPersistence());
      containerRegisteredEntityData.setCustomizableProperties(entityDefinition.getCustomizableProperties());
      containerRegisteredEntityData.setClusteringParentProperty(entityDefinition.getEntityData().getClusteringParentProperty());

      String languageClassName = entityDefinition.getQualifiedHibernateLanguageClassName();
      containerRegisteredEntityData.setLanguageClass(languageClassName);

      String languageIdClassName = entityDefinition.getQualifiedLanguageIdClassName();
      containerRegisteredEntityData.setLanguageIdClass(languageIdClassName);

      storeDTOInfo(entityDefinition, containerRegisteredEntityData);

      // The same data object is indexed three ways: by entity name, by persistent entity class and
      // by business interface class.
      registeredEntityDataIndexedByEntityName.put(entityName, containerRegisteredEntityData);
      registeredEntityDataIndexedByEntityClass.put(entityClass, containerRegisteredEntityData);
      registeredEntityDataIndexedByEntityClass.put(businessInterfaceClass, containerRegisteredEntityData);
      
      //Register the business interfaces and the entity classes of all previous versions of this entity 
      EntityDefinition prevDef = entityDefinition.getPreviousDefinition();
      Class<? extends T> linkedEntityClass = null;
      Class<? extends BusinessEntity> linkedBusinessInterfaceClass = null;
      // Each previous version's entity class and business interface is linked to the current
      // entity class and business interface. getRegisteredEntityDataForEntityClass follows these
      // links when a direct lookup misses.
      while(prevDef != null){
        linkedEntityClass = getEntityClass(prevDef);        
        linkedBusinessInterfaceClass = ClassUtils.loadClass(prevDef.getQualifiedBusinessInterfaceName());
        if (null != linkedEntityClass){
          entityDefinitionLinkedEntityClasses.put(linkedEntityClass, entityClass);
        }
        if (null != linkedBusinessInterfaceClass){
          entityDefinitionLinkedEntityClasses.put(linkedBusinessInterfaceClass, businessInterfaceClass);
        }      
        
        prevDef = prevDef.getPreviousDefinition();              
      }     
      
      containerRegisteredEntityData.setBusinessMethodData(entityDefinition.getBusinessMethodData());
      containerRegisteredEntityData.setChildCollections(entityDefinition.getEntityData().getChildCollections());
    }
    catch (Exception e) {
      logger.error(e.getLocalizedMessage());
      throw LoggedException.wrap(logger,
              "Unable to register business entity for: "
                      + entityDefinition, e);
    }
  }


  /**
   * Logs all public methods of the given class.
   * @param name the class to inspect.
   */
  public static void displayMethods(Class<?> name){
    logger.info("All methods for class " + name.getName());
    // getMethods lists public methods only, including inherited ones.
    for (Method aMethod : name.getMethods()){
      logger.info(aMethod);
    }
  }

  /**
   * Register a change handler for entity update.
   */
  public void registerChangeHandler(ChangeHandlerDefinition changeHandlerDefinition) {
    // The entity must be registered before its change handlers, or the lookup returns null and
    // this call fails.
    ContainerRegisteredEntityData containerRegisteredEntityData = getContainerRegisteredEntityData(changeHandlerDefinition.getChangeHandlerData().getEntityName());
    containerRegisteredEntityData.addChangeHandlerClass(changeHandlerDefinition);
  }

  /**
   * Registers a single lookup field and its
   * set of database-driven lookup values.
   * @param lookupFieldDefinition LookupFieldDefinition
   */
  public void registerLookup(LookupFieldDefinition lookupFieldDefinition) {
    lookupHelper.registerLookup(lookupFieldDefinition);
  }

  /**
   * Initializes all lookup constants so
   * that they can be referenced during a later phase.
   */
  public void initializeLookupConstants() {
    lookupHelper.initializeLookupConstants();
  }

  /**
   * Loads the DTO info XML of the entity from the classpath and stores it in the registered entity data.
   * @param entityDefinition the entity definition.
   * @param containerRegisteredEntityData the registered entity data to update.
   */
  private void storeDTOInfo(EntityDefinition entityDefinition, ContainerRegisteredEntityData containerRegisteredEntityData) {
    SAXReader xmlReader = XMLParserHelper.getSAXReader();
    // Resource path built from package and capitalized entity name. For example, package com.x.y
    // with name Account gives com/x/y/Account.info.xml.
    String dtoInfoFilename = entityDefinition.getPackageName().replace('.','/') + '/'
                             + entityDefinition.getNameCapitalized() + ".info.xml";
    URL url = ClassUtils.getClassLoader().getResource(dtoInfoFilename);
    // A missing info file fails registration of the entity, since the caller wraps this exception.
    if(url == null){
      throw LoggedException.raised(logger, "Cannot load dto info from classpath:" + dtoInfoFilename);
    }

    try {
      Document doc = xmlReader.read(url);
      containerRegisteredEntityData.setDtoInfo(doc);
    }
    catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Can't parse dto info: '" + dtoInfoFilename + "'", e);
    }
  }

  /**
   * Helper method to load the business component class with the given name.
   *
   * @param qualifiedClassName qualified business component class name.
   * @return the business component class.
   */
  protected final Class<? extends BusinessComponent> getBusinessComponentClass(String qualifiedClassName) {
    try {
      Class<? extends BusinessComponent> clazz =
        ClassUtils.loadClass(qualifiedClassName);
      return clazz;
    }
    catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Error loading component class '"
      + qualifiedClassName + "'", e);
    }
  }


  /**
   * Creates a new instance of a {@link CobolCopybook}.
   *
   * @param copybookName the qualified copybook name.
   * @return a new instance of a copybook with the given name.
   */
  public CobolCopybook createCobolCopybook(String copybookName) {
    // An unregistered copybook name gives a null class here. The NullPointerException from
    // newInstance is caught and reported as an instantiation failure for that name.
    Class<? extends CobolCopybook> copybookClass = cobolCopybookClassesByName.get(copybookName);
    try {
      return copybookClass.newInstance();
    }
    catch (Exception e) {
      throw LoggedException.wrap(logger,
          "Unable to instantiate COBOL copybook '" + copybookName + "'", e);
    }
  }

  /**
   * Retrieve the wrapper class for the given cobol program.
   *
   * @param programName Cobol Program Name.
   * @return Cobol Wrapper Class.
   */
  public CobolProgram getCobolProgramWrapper(String programName) {

    // An unregistered program name leaves programDef null, and the next call throws a
    // NullPointerException.
    CobolProgramDefinition programDef = cobolPrograms.get(programName);
    Class<? extends BusinessComponent> componentClass =
      getBusinessComponentClass(programDef.getQualifiedInterfaceName());

    // The program's interface must also be registered as a business component, and its instance
    // must implement CobolProgram, or the cast fails.
    return (CobolProgram) getBusinessComponent(componentClass);
  }


  public void registerCobolCopybook(CobolCopyDefinition definition) {
    String className = null;
    try {
    className = definition.getQualifiedImplementationClassName();
    Class<? extends CobolCopybook> copybookImplClass =
      ClassUtils.loadClass(className);

    cobolCopybookClassesByName.put(definition.getCopybookName(), copybookImplClass);
    }
    catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger,
          "Unable to find cobol copybook class " + className, e);
    }
  }

   public void registerCobolProgram(CobolProgramDefinition programDef) {
     cobolPrograms.put(programDef.getProgramName(), programDef);
   }

   
  /**
   * Retrieve the ContainerRegisteredEntityData for the given fully qualified name.  If name is not found, null is returned.
   *
   * @param entityName Qualified Name.
   * @return ContainerRegisteredEntityData - may be null.
   */
  public ContainerRegisteredEntityData<?> getContainerRegisteredEntityData(String entityName) {
    ContainerRegisteredEntityData<?> containerRegisteredEntityData = registeredEntityDataIndexedByEntityName.get(entityName);
    if (containerRegisteredEntityData == null) {
      logger.debug("Could not find registered entity data for entity: '" + entityName + '\'');
    }

    return containerRegisteredEntityData;
  }

  /**
   * Unregister the given service name.
   *
   * @param service Program key = service name.
   * @return ServiceDefinition - unregistered.
   */
  public ServiceDefinition unregisterServiceDefinition(String service) {
    return _registeredServices.remove(service);
  }

  /**
   * Retrieve the ServiceDefinition for the given service name.
   *
   * @param service Program key = service name.
   * @return ServiceDefinition.
   */
  public ServiceDefinition getServiceDefinition(String service) {
    return _registeredServices.get(service);
  }
  
  /**
   * Gets the registered {@link com.norritec.shared.environ.CodeDescriptionQueryDefinition} with the given name.
   *
   * @param name the name of the {@link com.norritec.shared.environ.CodeDescriptionQueryDefinition}.
   * @return the registered {@link com.norritec.shared.environ.CodeDescriptionQueryDefinition} with the given name.
   */
  public CodeDescriptionQueryDefinition getCodeDescriptionQueryDefinition(String name) {
    return _registeredCodeDescriptionQueries.get(name);
  }

  /**
   * Gets the map of {@link com.norritec.shared.environ.CodeDescriptionQueryDefinition}s by name.
   *
   * @return the map of {@link com.norritec.shared.environ.CodeDescriptionQueryDefinition}s by name.
   */
  public Map<String, CodeDescriptionQueryDefinition> getCodeDescriptionQueryDefinitions() {
    // The live map is returned. Changes to it alter the registry, but they do not update the
    // per-entity cache filled by getEntityCodeDescriptions.
    return _registeredCodeDescriptionQueries;
  }
  
  /**
   * Gets the set of entity code description query definitions for the given entity name.
   *
   * @param entityName the name of the entity.
   * @return the set of entity code description query definitions for the given entity, may be empty. Never null.
   */
  public Set<EntityCodeDescriptionQueryDefinition> getEntityCodeDescriptions(String entityName) {
    // The whole lookup-and-fill runs under the map's lock, so the set for an entity name is built
    // at most once. An empty set is also cached. It reflects only the queries registered before
    // the first call for that name, because registerCodeDescriptionQuery does not clear this
    // cache.
    synchronized (codeDescriptionQueriesByEntity) {
      
      // check the cache first
      Set<EntityCodeDescriptionQueryDefinition> definitions = codeDescriptionQueriesByEntity.get(entityName);
      if (definitions != null) {
        return definitions;
      }
      
      definitions = new HashSet<EntityCodeDescriptionQueryDefinition>();
      // if there is no definition for the submitted entity name, return an empty set.
      Iterator<CodeDescriptionQueryDefinition> iter = _registeredCodeDescriptionQueries.values().iterator();
      while(iter.hasNext()) {
        CodeDescriptionQueryDefinition definition = iter.next();
        // Only entity-specific queries can match an entity name; other query definitions are
        // skipped.
        if (!(definition instanceof EntityCodeDescriptionQueryDefinition)) { continue; }
        EntityCodeDescriptionQueryDefinition entityDefinition = (EntityCodeDescriptionQueryDefinition) definition;
        // Every entity query definition must have a non-null entity, or this comparison throws.
        if (entityDefinition.getEntity().equals(entityName)) {
          definitions.add(entityDefinition);
        }
      }
      codeDescriptionQueriesByEntity.put(entityName, definitions);
      return definitions;
    }
  }
  
  /**
   * Retrieve the lookup for the given field and value.
   * If no corresponding lookup can be located, null is returned.
   *
   * @param fieldName Field Name.
   * @param value lookup value.
   * @return the lookup - may be null.
   */
  public Lookup getLookupFor(String fieldName, String value) {
    return lookupHelper.getLookupFor(fieldName, value);
  }

  /**
   * Retrieve the lookup for the given lookup interface and value.
   * If no corresponding lookup can be located, null is returned.
   *
   * @param lookupInterface the lookup interface.
   * @param value lookup value.
   * @return the lookup - may be null.
   */
  public <T extends Lookup> T getLookupFor(Class<T> lookupInterface, String value) {
    return lookupHelper.getLookupFor(lookupInterface, value);
  }

  public Set<String> getAllServiceNames(){
    // A copy, so callers cannot add or remove registered services through it.
    return new HashSet<String>(_registeredServices.keySet());
  }

  /**
   * Walks every registered entity and gathers the class names of its change handlers.
   */
  public Set<String> getAllChangeHandlerClassNames() {
    Set<String> set = new HashSet<String>();
    
    Iterator<ContainerRegisteredEntityData> iter = registeredEntityDataIndexedByEntityName.values().iterator();
    while (iter.hasNext()) {
      ContainerRegisteredEntityData entityData = iter.next();
      addChangeHandlersForEntity(set, entityData);
    }
    
    return set;
  }

  /**
   * Adds the class names of the change handlers of the given entity to the set.
   */
  private void addChangeHandlersForEntity(Set<String> set, ContainerRegisteredEntityData entityData) {
    ContainerRegisteredEntityData.ChangeHandlerWrapper[] changeHandlerWrappers = entityData.getChangeHandlerWrappers();
    int max = changeHandlerWrappers.length;
    for (int i=0 ; i<max ; i++) {
      // Class names come from the handler instances held by each wrapper. Collecting them in a set
      // removes duplicates when entities share a handler class.
      ChangeHandler handler = changeHandlerWrappers[i].getChangeHandler();
      set.add(handler.getClass().getName());
    }
  }

  /** Container for all registered AlgorithmComponentDefinition components. */
  private Set<AlgorithmComponentDefinition> algorithmComponents = new HashSet<AlgorithmComponentDefinition>();

  
  public Set<AlgorithmComponentDefinition> getAllAlgorithmComponents(){
    // The live set is returned, so changes by the caller alter the registry.
    return algorithmComponents;
  }

  /**<p>Returns a Set (empty if no match found) of AlgorithmComponentDefinition instances whose algorithm spot
   * corresponds to the specified algorithmEntityValue.
   */
  public Set<AlgorithmComponentDefinition> getAlgorithmComponentsForAlgorithmEntityValue(String algEntityValue) {
    Set<AlgorithmComponentDefinition> components = new HashSet<AlgorithmComponentDefinition>();

    // No spot for the value gives an empty set. Components match on the spot's interface name, so
    // entity values sharing a spot share the same components.
    AlgorithmSpotDefinition algorithmSpot = getAlgorithmSpot(algEntityValue);
    if (algorithmSpot == null) {
      return components;
    }

    String interfaceName = algorithmSpot.getInterfaceName();

    Iterator<AlgorithmComponentDefinition> iter = algorithmComponents.iterator();
    while (iter.hasNext()) {
      AlgorithmComponentDefinition def = iter.next();
      if (def.getAlgorithmSpotInterface().equals(interfaceName)) {

        components.add(def);
      }
    }
    return components;
  }


  /**
   * Register Algorithm Spot Definition.
   */
  public void registerAlgorithmSpot(AlgorithmSpotDefinition def) {
    // One spot definition is stored under each of its algorithm entity values. A later spot
    // sharing a value replaces the earlier one for that value only.
    Iterator iter = def.getAlgorithmEntityValues().iterator();
    while (iter.hasNext()) {
      String algEntityValue = (String)iter.next();
      algorithmSpots.put(algEntityValue, def);
    }
  }

  public AlgorithmSpotDefinition getAlgorithmSpot(AlgorithmEntityLookup algorithmEntityLookup) {
    // The lookup's value name is trimmed before use, so padded lookup values still match the spot
    // keys.
    String entityValue = convertLookupToValue(algorithmEntityLookup);
    return getAlgorithmSpot(entityValue);
  }
  
  /**
   * Converts the lookup to a value (trimmed).
   * 
   * @param algorithmEntityLookup  the algorithm entity lookup.
   * @return the trimmed lookup value.
   */
  private String convertLookupToValue(AlgorithmEntityLookup algorithmEntityLookup) {
    String result = algEntityLookupValuesByLookup.get(algorithmEntityLookup);
    if (result != null) {
      return result;
    } else {
      
      // race condition, but the last put will have the same result anyway
      result = algorithmEntityLookup.getLookupValue().getValueName().trim();
      // putIfAbsent keeps the first stored value. A thread that loses the race returns the value
      // already in the map, so every caller sees the same string for a lookup.
      String oldValue = algEntityLookupValuesByLookup.putIfAbsent(algorithmEntityLookup, result);
      return (oldValue != null) ? oldValue : result;
    }
  }
  
  /**
   * Returns the {@link AlgorithmSpotDefinition} for the given algorithm entity value.
   *
   * @param algorithmEntityValue the algorithm entity value.
   * @see #getAlgorithmSpot(AlgorithmEntityLookup)
   */
  private AlgorithmSpotDefinition getAlgorithmSpot(String algorithmEntityValue) {
    return algorithmSpots.get(algorithmEntityValue);
  }

  /**
   * Retrieve all the registered algSpotDefs.
   *
   * @return HashSet of all AlgorithmSpot definitions.
   */
  public Set<AlgorithmSpotDefinition> getAllAlgorithmSpots() {
    Set<AlgorithmSpotDefinition> result = new HashSet<AlgorithmSpotDefinition>();
    result.addAll(algorithmSpots.values());
    return result;
  }


  /**
   * Adds the given {@link com.norritec.shared.environ.BatchJobDefinition} to this component.
   *
   * @param batchJob the batch job definition to add.
   */
  public void registerBatchJob(BatchJobDefinition batchJob) {
    // Keyed by interface name; a later job with the same interface name replaces the earlier one.
    batchJobs.put(batchJob.getInterfaceName(), batchJob);
  }


  /**
   * Returns the {@link com.norritec.shared.environ.BatchJobDefinition} with the given interface name.
   *
   * @param interfaceName the fully qualified name of the batch job interface.
   * @return the definition of the batch job, or null if no definition exists for this interface.
   */
  public BatchJobDefinition getBatchJobDefinition(String interfaceName) {
    return batchJobs.get(interfaceName);
  }


  /**
   * Returns the map of batch jobs by interface name.
   *
   * @return the map of batch jobs by interface name.
   */
  public Map<String, BatchJobDefinition> getAllBatchJobs() {
    // The live map is returned, so changes by the caller alter the registry.
    return batchJobs;
  }

  public void registerAlgorithmComponent(AlgorithmComponentDefinition def) {
    algorithmComponents.add(def);
  }

  /**
   * Get all the Info Retriever components.
   *
   * @return Set
   */
  public Set<ComponentDefinition> getAllInfoRetrieverComponents() {

    Set<ComponentDefinition> result = new HashSet<ComponentDefinition>();

    Set<String> missingImplClassSet = new HashSet<String>();
    HashMap<String, Throwable> errorInitializingImplClassMap = new HashMap<String, Throwable>();
    // Each entry is checked on its own. A missing or failing implementation class is recorded and
    // the loop goes on, so one broken component does not hide the rest. All failures are logged
    // together after the loop.
    for(DeferredBusinessComponentEntry<?> each : businessComponents.values()) {
      try {
        if(InfoRetriever.class.isAssignableFrom(each.getImplementationClass())){
          result.add(each.getComponentDefinition());
        }
      } catch (NoClassDefFoundError e){
        missingImplClassSet.add(each.getComponentDefinition().getQualifiedImplementationClassName());
      } catch (Throwable t){
        //Error Initializing Implementation Class...
        errorInitializingImplClassMap.put(each.getComponentDefinition().getQualifiedImplementationClassName(), t);
      }
    }


    if(!errorInitializingImplClassMap.isEmpty()){
      // Arrays.asList wraps the whole map as a single element, so the message prints as a
      // one-element list holding every name-to-error pair.
      logger.error("Unexpected Error occured for the Business Component: " + Arrays.asList(errorInitializingImplClassMap));
    }

    if(!missingImplClassSet.isEmpty()){
      logger.error("NoClassDefFoundError occurred for following Business Components: "+ Arrays.toString(missingImplClassSet.toArray()));
    }

    return result;
  }


  public AlgorithmComponentDefinition getAlgorithmComponentDefinition(String className) {
    Iterator<AlgorithmComponentDefinition> iter = algorithmComponents.iterator();
    while (iter.hasNext()) {
      AlgorithmComponentDefinition def = iter.next();
      // Linear scan of all algorithm components. The first one whose interface name matches is
      // returned, and null is returned when none match.
      if (def.getQualifiedInterfaceName().equals(className)) {
        return def;
      }
    }
    return null;
  }

  public void registerMaintenanceExtension(MaintenanceExtensionDefinition def) {
    List<MaintenanceExtensionDefinition> list = maintenanceExtensionsByServiceName.get(def.getServiceName());

    // The per-service list is created on the first extension for that service.
    if (list == null) {
      list = new ArrayList<MaintenanceExtensionDefinition >();
      maintenanceExtensionsByServiceName.put(def.getServiceName(),list);
    }
    // Validation runs before the add, so a rejected extension never enters the list.
    validateNoDuplicateDefaultsInExtensions(list, def);
    list.add(def);
  }

  /**
   * Checks the new extension's default values against extensions already registered for the
   * service and against the service's own page maintenance definition.
   */
  private void validateNoDuplicateDefaultsInExtensions(List<MaintenanceExtensionDefinition> list, MaintenanceExtensionDefinition def) {
    Collection defaultValues = def.getNewDefaults().values();
    // The service must already be registered as a PageMaintenanceDefinition when this check runs.
    PageMaintenanceDefinition mainDefinition = (PageMaintenanceDefinition)getServiceDefinition(def.getServiceName());
    Iterator<MaintenanceExtensionDefinition> iter = list.iterator();
    while (iter.hasNext()) {
      MaintenanceExtensionDefinition previousDef = iter.next();
      validateDefaultsNotContain(previousDef, defaultValues, def.getExtensionClassName());
    }
    validateDefaultNotDuplicateInMainDefinition(mainDefinition,defaultValues,def.getExtensionClassName());
  }


  private void validateDefaultNotDuplicateInMainDefinition(PageMaintenanceDefinition mainDefinition, Collection defaultValues, String extensionClassName) {
    Iterator iter = mainDefinition.getDefaultValues().keySet().iterator();
    while(iter.hasNext()) {
      String mainDefault = (String)iter.next();
      if (defaultValues.contains(mainDefault)) {
        throw LoggedException.raised(logger, "Error - maintenance extension '"+extensionClassName+"' contains a duplicate new default value against the original maintenance "+mainDefinition.getClassName());
      }
    }

    if (defaultValues.contains(mainDefinition.getDefaultForAdd())) {
      throw LoggedException.raised(logger, "Error- maintenance extension '"+extensionClassName+"' contains a default with the same value as default for add in the original maintenance "+mainDefinition.getClassName());
    }
  }

  private void validateDefaultsNotContain(MaintenanceExtensionDefinition previousDef, Collection defaultValues, String extensionClass) {
    Iterator iter = previousDef.getNewDefaults().keySet().iterator();
    while (iter.hasNext()) {
      String previousDefault = (String)iter.next();
      if (defaultValues.contains(previousDefault)) {
        throw LoggedException.raised(logger, "Error- maintenance extension ' "+extensionClass+"' contains a duplicate new default value '" + previousDefault + "' with extension class " + previousDef.getExtensionClassName());
      }
    }

  }

  public List<MaintenanceExtensionDefinition> getMaintenanceExtensions(String service) {
    // Returns null, not an empty list, when the service has no extensions. The list returned is
    // the stored one.
    return maintenanceExtensionsByServiceName.get(service);
  }

  /**
   * @return all extensions for all services
   */
  public List<MaintenanceExtensionDefinition> getAllMaintenanceExtensions() {
    List<MaintenanceExtensionDefinition> allExtensions = new ArrayList<MaintenanceExtensionDefinition>();
    Iterator<List<MaintenanceExtensionDefinition>> iter = maintenanceExtensionsByServiceName.values().iterator();
    while (iter.hasNext()) {
      List<MaintenanceExtensionDefinition> extensions = iter.next();
      allExtensions.addAll(extensions);
    }
    return allExtensions;
  }

  public MaintenanceExtensionDefinition getMaintenanceExtension(String className) {
    // The combined list is rebuilt on every call, and the first extension whose class name matches
    // wins.
    Iterator<MaintenanceExtensionDefinition> iter = getAllMaintenanceExtensions().iterator();
    while (iter.hasNext()) {
      MaintenanceExtensionDefinition def = iter.next();
      if (def.getExtensionClassName().equals(className)) {
        return def;
      }
    }
    return null;
  }

  /**
   * Gets the lookup helper.
   *
   * @return the lookup helper.
   */
  ComponentContainerLookupHelper getContainerLookupHelper() {
    return lookupHelper;
  }

  public Set<ComponentDefinition> getAllAuditProgramComponents() {
    Set<ComponentDefinition> result = new HashSet<ComponentDefinition>();

    Set<String> missingImplClassSet = new HashSet<String>();
    HashMap<String, Throwable> errorInitializingImplClassMap = new HashMap<String, Throwable>();
    // Failures are collected per entry in the same way as in getAllInfoRetrieverComponents, so one
    // unloadable component does not stop the scan.
    for(DeferredBusinessComponentEntry<?> each : businessComponents.values()) {
      try {
        if(EntityChangeAuditor.class.isAssignableFrom(each.getImplementationClass())){
          result.add(each.getComponentDefinition());
        }
      } catch (NoClassDefFoundError e){
        missingImplClassSet.add(each.getComponentDefinition().getQualifiedImplementationClassName());
      } catch (Throwable t){
        //Error Initializing Implementation Class...
        errorInitializingImplClassMap.put(each.getComponentDefinition().getQualifiedImplementationClassName(), t);
      }
    }


    if(!errorInitializingImplClassMap.isEmpty()){
      logger.error("Unexpected Error occured for the Business Component: " + Arrays.asList(errorInitializingImplClassMap));
    }

    if(!missingImplClassSet.isEmpty()){
      logger.error("NoClassDefFoundError occurred for following Business Components: "+ Arrays.toString(missingImplClassSet.toArray()));
    }

    return result;
  }
  
  /**
   * Returns all of the registered {@link com.norritec.shared.environ.ComponentDefinition}s.
   *
   * @return a set of the all the current {@link com.norritec.shared.environ.ComponentDefinition}s defined.
   * The set that is returned is a copy and not the original definition, so no changes in the set would
   * be reflected to the set residing in the container.
   */
  public Set<ComponentDefinition> getAllBusinessComponentDefinitions() {
    final Set<ComponentDefinition> result = new HashSet<ComponentDefinition>();
    final Iterator<DeferredBusinessComponentEntry<?>> iterator = businessComponents.values().iterator();
    while (iterator.hasNext()) {
      final DeferredBusinessComponentEntry<?> each = iterator.next();
      result.add(each.getComponentDefinition());
    }
    return result;
  }

  /**
   * Retrieves all the registered entity data. The returned entity data should not be updated (these are not clones).
   *
   * @return all the registered entity data. The returned data should not be updated (these are not clones).
   */
  public Collection<ContainerRegisteredEntityData> getAllRegisteredEntityData() {
    // A live view of the name-indexed map. It changes as entities are registered.
    return registeredEntityDataIndexedByEntityName.values();
  }

  /**
   * Retrieve an ExtraSchemaValidator given it's namespace URI.
   * @param namespaceURI The namespace used by the schema.
   * @return Returns an ExtraSchemaValidator, null if no validator found.
   */
  public ExternalSchemaMDValidator getExtraSchemaValidatorForNameSpace(String namespaceURI) {
    ExternalSchemaMDValidatorDefinition definition = schemaValidators.get(namespaceURI);
    if(definition == null){
      return null;
    }
    String className = definition.getClassName();
    try {
      // A fresh validator is loaded, instantiated and initialized with the namespace on every
      // call. An unknown namespace returns null before any loading.
      Class<ExternalSchemaMDValidator> theValidatorClass = ClassUtils.loadClass(className);
      ExternalSchemaMDValidator validator = theValidatorClass.newInstance();
      validator.initialize(namespaceURI);
      return validator;
    }
    catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to instantiate schema validator class " + className, e);
    }
  }

  /**
   * Adds the given schema validator to this component.
   *
   * @param newDefinition new schema validator.
   */
  public void registerSchemaValidator(ExternalSchemaMDValidatorDefinition newDefinition) {
    String namespaceURI = newDefinition.getNamespaceURI();
    ExternalSchemaMDValidatorDefinition definition = schemaValidators.get(namespaceURI);
    // Only one validator per namespace URI; a second registration is rejected.
    if (definition != null) {
      throw LoggedException.raised(logger, "The namespace URI " + namespaceURI + " "
          + "unexpectedly contains multiple schema validators: " + newDefinition.getClassName() + " and "
          + definition.getClassName());
    }
    schemaValidators.put(namespaceURI, newDefinition);
  }

  /**
   * Retrieve registered entity data for the given Entity Class.
   * If none are found, null is returned.
   * @param elementClass Lookup key.
   * @return ContainerRegisteredEntityData - may be null.
   */
  public ContainerRegisteredEntityData getRegisteredEntityData(Class<? extends BusinessEntity> elementClass) {
    return registeredEntityDataIndexedByEntityClass.get(elementClass);
  }

  /**
   * Retrieve registered entity data for the given Entity Class, this will also work for previous versions of the class.
   * If none are found, null is returned.
   * @param elementClass Lookup key.
   * @return ContainerRegisteredEntityData - may be null.
   */
  public ContainerRegisteredEntityData getRegisteredEntityDataForEntityClass(Class<? extends BusinessEntity> elementClass) {
    // A direct hit covers the current entity class and its business interface. Older versions
    // resolve in two steps, through entityDefinitionLinkedEntityClasses and then back into this
    // map.
    ContainerRegisteredEntityData entityData = registeredEntityDataIndexedByEntityClass.get(elementClass);
    if (null == entityData){
      Class<? extends BusinessEntity> entityClass = entityDefinitionLinkedEntityClasses.get(elementClass);
      if (null != entityClass){
        entityData = registeredEntityDataIndexedByEntityClass.get(entityClass);
      }
      else{
        logger.info("Entity definition not found for:" + elementClass.getName());
      }
    }
    return entityData;
  }

  /**
   * Retrieve all of the registered lookup interfaces.
   *
   * @return all of the registered lookup interfaces.
   */
  public Set<Class<? extends Lookup>> getAllLookupInterfaces() {
    return lookupHelper.getAllLookupInterfaces();
  }

  
  public ComponentDefinition getComponentDefinition(Class<? extends BusinessComponent> clazz) {
    // Returns null when nothing is registered for the interface, unlike getBusinessComponent,
    // which throws.
    DeferredBusinessComponentEntry<?> businessComponent = businessComponents.get(clazz.getName());
    return (businessComponent == null ? null : businessComponent.getComponentDefinition());
  }

  private <T extends BusinessEntity> Class<T> getEntityClass(EntityDefinition entityDefinition) throws ClassNotFoundException {
    return ClassUtils.loadClass(entityDefinition.getQualifiedHibernateClassName());
  }
  
  private void createHibernatePersistentInterface(EntityDefinition entityDefinition) throws ClassNotFoundException {
    String qualifiedHibernateProxyName = entityDefinition.getQualifiedHibernateProxyName();
    
    // Generation is skipped when the proxy interface can already be loaded. A repeated
    // registration of the same entity therefore never tries to create the interface twice.
    if (classExists(qualifiedHibernateProxyName)) {
      return;
    }
    
    // The generated interface is built from the entity's business interface plus
    // FrameworkBusinessEntity.
    Class<?>[] allImplementedInterfaces = new Class[] {ClassUtils.loadClass(entityDefinition.getQualifiedBusinessInterfaceName()),
                                                       FrameworkBusinessEntity.class};
    
    InterfaceCreator creator = new InterfaceCreator(qualifiedHibernateProxyName, allImplementedInterfaces);
    creator.create();
  }
  
  /**
   * Loading doubles as an existence probe. ClassNotFoundException is the only outcome treated as
   * "absent"; any other error propagates.
   */
  private boolean classExists(String name) {
    try {
      ClassUtils.loadClass(name);
    }
    catch (ClassNotFoundException e) {
      return false;
    }
    return true;
  }
}
