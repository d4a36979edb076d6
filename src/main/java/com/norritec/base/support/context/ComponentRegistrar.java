package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.batch.BatchJob;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.service.CodeDescriptionQuery;
import com.norritec.base.api.service.EntityCodeDescriptionQuery;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.mixin.LookupClassCreator;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.pagemaintenance.EntityListMaintenance;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.AlgorithmSoftParameterDefinition;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.environ.BatchJobData;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.environ.BatchJobSoftParameterDefinition;
import com.norritec.shared.environ.ChangeHandlerDefinition;
import com.norritec.shared.environ.CodeDescriptionQueryDefinition;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.environ.EntityCodeDescriptionQueryDefinition;
import com.norritec.shared.environ.EntityDefinition;
import com.norritec.shared.environ.EntityPageMaintenanceDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.LookupFieldDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.SearchServiceDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javassist.bytecode.AccessFlag;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.ClassFile;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.Opcode;

/**
 * Registers in a container the definitions of the components of the build, derived from the names
 * and types of the classes and resources found on the class path under the product's packages:
 * <ul>
 * <li>lookups: each {@code XLookup} interface with its generated {@code XLookup_Gen};</li>
 * <li>entities: each {@code <Name>.info.xml} resource names the business interface {@code <Name>}
 * of its package, with its {@code _Per}, {@code _Id}, {@code _DTO} and language classes;</li>
 * <li>change handlers: each {@code X_CHandler} of a registered entity {@code X};</li>
 * <li>business components: each interface {@code X} with its {@code X_Impl}; those that extend an
 * algorithm spot interface are algorithm components, their soft parameters the final getters of
 * {@code X_Gen};</li>
 * <li>algorithm spots: each spot interface named after an algorithm entity (for example
 * {@code BatchSelectRecordsAlgorithmSpot} and {@code AlgorithmEntityLookup.constants.BATCH_SELECT_RECORDS});</li>
 * <li>services: each page, list or search maintenance {@code X} with its {@code X_Gen}, under its
 * simple name, and under the names the code calls them by;</li>
 * <li>batch jobs: each batch job {@code X} with its {@code X_Gen}, under its simple name, its soft
 * parameters the final getters of {@code X_Gen.JobParameters};</li>
 * <li>code description queries: each class of that kind, under its name.</li>
 * </ul>
 */
public final class ComponentRegistrar {

  private static final Logger logger = LoggerFactory.getLogger(ComponentRegistrar.class);

  /** Packages whose classes and resources are read. */
  private static final String[] ROOTS = {"com/norritec/", "com/oracle/ouaf/"};

  private static final String CLASS = ".class";
  private static final String INFO = ".info.xml";
  private static final String GEN = "_Gen";

  /**
   * Service names that the code gives a class (e.g. "F1-HEALTHCHECK", named by ServiceHealthServlet):
   * lines {@code NAME=class} of this resource. Every other service takes its class's simple name.
   */
  private static final String SERVICE_NAMES = "services/service-names.properties";

  private static final String LIST_QUERIES = "services/list-queries.properties";

  private final ComponentContainer container;
  private final Set<String> names;

  /** The queries of list inquiries' lists, read once from {@link #LIST_QUERIES}. */
  private Properties listQueries;

  /** Entity names by business interface name. */
  private final Map<String, String> entities = new HashMap<String, String>();

  private int lookups;

  private int changeHandlers;

  private ComponentRegistrar(ComponentContainer container, Set<String> names) {
    this.container = container;
    this.names = names;
  }

  /**
   * Registers the components found on the class path in the container. Contexts created at the
   * same time (the web start and the deferred XAI start) register one after the other, so that
   * the classes generated for lookups and entities are defined once.
   */
  static synchronized void registerAll(ComponentContainer container) {
    long start = logger.infoStart("Registering the components of the class path");
    ComponentRegistrar registrar = new ComponentRegistrar(container, scan(ClassUtils.getClassLoader()));
    try {
      registrar.registerLookups();
      registrar.registerEntities();
      registrar.registerComponents();
      registrar.registerServicesAndJobs();
      registrar.registerCodeDescriptionQueries();
    } catch (ReflectiveOperationException | IOException e) {
      throw LoggedException.wrap(logger, "Unable to register the components of the class path", e);
    }
    logger.infoTime("Registered " + registrar.lookups + " lookups, "
        + container.getAllRegisteredEntityData().size() + " entities, "
        + registrar.changeHandlers + " change handlers, "
        + container.getAllBusinessComponentDefinitions().size() + " business components, "
        + container.getAllAlgorithmComponents().size() + " algorithm components, "
        + container.getAllAlgorithmSpots().size() + " algorithm spots, "
        + container.getAllServiceNames().size() + " services, "
        + container.getAllBatchJobs().size() + " batch jobs, "
        + container.getCodeDescriptionQueryDefinitions().size() + " code description queries", start);
  }

  private void registerLookups() throws ReflectiveOperationException {
    for (String each : classesEndingWith("Lookup")) {
      if (!has(each + GEN)) {
        continue;
      }
      Class<?> lookupInterface = load(each);
      if (!lookupInterface.isInterface() || !Lookup.class.isAssignableFrom(lookupInterface)) {
        continue;
      }
      Class<? extends Lookup> concrete = LookupClassCreator.getConcreteClass(lookupInterface.asSubclass(Lookup.class));
      LookupFieldDefinition definition = new LookupFieldDefinition();
      definition.setFieldName(concrete.getDeclaredConstructor().newInstance().fieldName().trim());
      definition.setConcreteClass(concrete.getName());
      // The container initializes the constants of the interfaces it is given; an interface
      // without constants is found by its field only.
      definition.setAllInterfaceNames(hasConstants(lookupInterface) ? Collections.singletonList(each)
          : Collections.<String>emptyList());
      container.registerLookup(definition);
      lookups++;
    }
  }

  private static boolean hasConstants(Class<?> lookupInterface) {
    try {
      lookupInterface.getField("constants");
      return true;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }

  private void registerEntities() throws ReflectiveOperationException {
    for (String each : names) {
      if (!each.endsWith(INFO)) {
        continue;
      }
      String name = toClassName(each.substring(0, each.length() - INFO.length()));
      Class<?> businessInterface = load(name);
      String packageName = businessInterface.getPackage().getName();
      PropertyHolder<?> properties = properties(businessInterface);
      EntityDefinition definition = new EntityDefinition();
      definition.setName(properties.getEntityName());
      definition.setPackageName(packageName);
      definition.setTableName(properties.getProperty("id").getTableName());
      definition.setDTOClassName(businessInterface.getSimpleName() + "_DTO");
      definition.setQualifiedBusinessInterfaceName(name);
      definition.setQualifiedIdClassName(name + "_Id");
      definition.setQualifiedHibernateClassName(name + "_Per");
      definition.setQualifiedHibernateProxyName(name + "_Proxy");
      definition.setQualifiedHibernateLanguageClassName(has(name + "_Language") ? name + "_Language" : null);
      definition.setQualifiedLanguageIdClassName(has(name + "_LanguageId") ? name + "_LanguageId" : null);
      definition.setEntityData(new EntityDefinition.EntityData(name, null, null));
      container.registerBusinessEntity(definition, null);
      entities.put(name, definition.getName());
    }
    for (String each : classesEndingWith("_CHandler")) {
      String entityName = entities.get(each.substring(0, each.length() - "_CHandler".length()));
      if (entityName != null) {
        ChangeHandlerDefinition definition = new ChangeHandlerDefinition();
        definition.setClassName(each);
        definition.setChangeHandlerData(new ChangeHandlerDefinition.ChangeHandlerData(entityName));
        container.registerChangeHandler(definition);
        changeHandlers++;
      }
    }
  }

  /**
   * Business components, and among them the algorithm components with their spots.
   */
  private void registerComponents() throws ReflectiveOperationException, IOException {
    Map<String, List<String>> spotValues = algorithmEntityValuesBySpot();
    for (String each : classesEndingWith("_Impl")) {
      String interfaceName = each.substring(0, each.length() - "_Impl".length());
      if (!has(interfaceName)) {
        continue;
      }
      Class<?> componentInterface = load(interfaceName);
      if (!componentInterface.isInterface() || !BusinessComponent.class.isAssignableFrom(componentInterface)) {
        continue;
      }
      Class<?> spot = spotOf(componentInterface);
      ComponentDefinition definition = spot == null ? new ComponentDefinition() : new AlgorithmComponentDefinition();
      definition.setQualifiedInterfaceName(interfaceName);
      definition.setQualifiedImplementationClassName(each);
      definition.setBusinessMethodData(Collections.emptyList());
      container.registerBusinessComponent(definition);
      if (spot != null) {
        AlgorithmComponentDefinition algorithm = (AlgorithmComponentDefinition) definition;
        algorithm.setAlgorithmSpotInterface(spot.getName());
        algorithm.setSoftParameters(algorithmSoftParameters(interfaceName + GEN));
        container.registerAlgorithmComponent(algorithm);
      }
    }
    for (Map.Entry<String, List<String>> each : spotValues.entrySet()) {
      AlgorithmSpotDefinition definition = new AlgorithmSpotDefinition();
      definition.setInterfaceName(each.getKey());
      // the container finds a spot by the name in code of the lookup's value (batchProcessRecord),
      // and also by its code (F1BP); the definition keeps the code
      for (String value : each.getValue()) {
        definition.setAlgorithmEntityValues(Collections.singletonList(value));
        container.registerAlgorithmSpot(definition);
      }
    }
  }

  /**
   * The algorithm entity of each spot {@code <Name>AlgorithmSpot} ({@code <Name>AlgSpot},
   * {@code <Name>Spot}): the constant of {@link AlgorithmEntityLookup} named {@code <Name>} in
   * upper case words, in this or another order ({@code BatchUploadFile}: {@code BATCH_FILE_UPLOAD});
   * its value's name in code ({@code batchFileUpload}), then its code ({@code F1BU}).
   */
  private Map<String, List<String>> algorithmEntityValuesBySpot() throws ReflectiveOperationException {
    AlgorithmEntityLookup.Constants values = new AlgorithmEntityLookup.Constants();
    values.initialize();
    Map<String, List<String>> result = new HashMap<String, List<String>>();
    for (String each : classesEndingWith("Spot")) {
      String name = each.substring(each.lastIndexOf('.') + 1).replaceFirst("(Algorithm|Alg)?Spot$", "")
          .replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toUpperCase();
      for (java.lang.reflect.Field constant : AlgorithmEntityLookup.Constants.class.getFields()) {
        if (sortedWords(constant.getName()).equals(sortedWords(name)) && isSpot(load(each))) {
          StringBuilder valueName = new StringBuilder();
          for (String word : constant.getName().split("_")) {
            valueName.append(valueName.length() == 0 ? word.toLowerCase() : word.charAt(0) + word.substring(1).toLowerCase());
          }
          result.put(each, Arrays.asList(valueName.toString(), ((Lookup) constant.get(values)).value().trim()));
        }
      }
    }
    return result;
  }

  private static List<String> sortedWords(String constant) {
    List<String> result = new ArrayList<String>(Arrays.asList(constant.split("_")));
    Collections.sort(result);
    return result;
  }

  /**
   * The spot interface that a component interface extends, or null.
   */
  private static Class<?> spotOf(Class<?> type) {
    for (Class<?> each : type.getInterfaces()) {
      Class<?> spot = isSpot(each) ? each : spotOf(each);
      if (spot != null) {
        return spot;
      }
    }
    return null;
  }

  /**
   * True for the interface of an algorithm spot: an algorithm spot that is not a component.
   */
  private static boolean isSpot(Class<?> type) {
    return type.isInterface() && AlgorithmSpot.class.isAssignableFrom(type) && type != AlgorithmSpot.class
        && !AlgorithmComponent.class.isAssignableFrom(type) && !BusinessComponent.class.isAssignableFrom(type);
  }

  private void registerServicesAndJobs() throws ReflectiveOperationException, IOException {
    Map<String, Class<?>> services = new TreeMap<String, Class<?>>();
    Set<String> ambiguous = new TreeSet<String>();
    for (String each : names) {
      if (each.endsWith(GEN + CLASS)) {
        String name = toClassName(each.substring(0, each.length() - (GEN + CLASS).length()));
        if (has(name) && !name.endsWith("Lookup")) {
          Class<?> type = load(name);
          if (!Modifier.isAbstract(type.getModifiers())) {
            if (services.put(type.getSimpleName(), type) != null) {
              ambiguous.add(type.getSimpleName());
            }
            registerBatchJob(type);
          }
        }
      }
    }
    if (!ambiguous.isEmpty()) {
      logger.warn("Classes of different packages share the names " + ambiguous + ": no service takes these names");
      services.keySet().removeAll(ambiguous);
    }
    Properties serviceNames = resourceProperties(SERVICE_NAMES);
    listQueries = resourceProperties(LIST_QUERIES);
    for (String each : serviceNames.stringPropertyNames()) {
      services.put(each, load(serviceNames.getProperty(each).trim()));
    }
    for (Map.Entry<String, Class<?>> each : services.entrySet()) {
      registerService(each.getKey(), each.getValue());
    }
  }

  /**
   * Registers a page, list or search maintenance under the service name.
   */
  private void registerService(String service, Class<?> type) throws ReflectiveOperationException {
    ServiceDefinition definition;
    if (EntityPageMaintenance.class.isAssignableFrom(type) || EntityListMaintenance.class.isAssignableFrom(type)) {
      EntityPageMaintenanceDefinition entityDefinition = new EntityPageMaintenanceDefinition();
      Class<?> entity = typeArgument(type, EntityPageMaintenance.class);
      entityDefinition.setEntity(entity == null ? null : properties(entity).getEntityName());
      String structure = type.getName() + GEN + "$STRUCTURE";
      entityDefinition.setBody(elementDefinition(new DataElementDefinition(), structure));
      entityDefinition.setHasCopy(hasCopyToField(structure + "$HEADER"));
      definition = entityDefinition;
    } else if (AbstractPageMaintenance.class.isAssignableFrom(type)) {
      definition = new PageMaintenanceDefinition();
    } else if (AbstractSearchService.class.isAssignableFrom(type)) {
      definition = new SearchServiceDefinition();
    } else if (AbstractListMaintenance.class.isAssignableFrom(type)) {
      PageMaintenanceDefinition listDefinition = new PageMaintenanceDefinition();
      listDefinition.setBody(elementDefinition(new DataElementDefinition(), type.getName() + GEN + "$STRUCTURE"));
      addListQueries(type.getSimpleName(), listDefinition.getBody());
      definition = listDefinition;
    } else {
      return;
    }
    definition.setService(service);
    definition.setClassName(type.getName());
    container.registerService(definition);
  }

  /**
   * The lists of a page: each nested interface {@code list_NAME} of the structure (the _Gen's
   * STRUCTURE) is the list NAME, with the lists nested in it.
   */
  private DataElementDefinition elementDefinition(DataElementDefinition definition, String structure)
      throws ClassNotFoundException {
    if (!has(structure)) {
      return definition;
    }
    for (Class<?> each : load(structure).getDeclaredClasses()) {
      if (each.isInterface() && each.getSimpleName().startsWith("list_")) {
        ListDefinition list = new ListDefinition();
        list.setName(each.getSimpleName().substring("list_".length()));
        definition.addList((ListDefinition) elementDefinition(list, each.getName()));
      }
    }
    return definition;
  }

  /**
   * The query of each list of a list inquiry that {@code services/list-queries.properties} holds
   * ({@code SERVICE.LIST}, the "from" clause; {@code SERVICE.LIST.FIELD}, the result filling the field).
   */
  private void addListQueries(String service, DataElementDefinition body) {
    for (ListDefinition each : body.getLists()) {
      String key = service + "." + each.getName();
      each.setQuery(listQueries.getProperty(key));
      for (String name : new TreeSet<String>(listQueries.stringPropertyNames())) {
        if (name.startsWith(key + ".")) {
          each.addResult(name.substring(key.length() + 1), listQueries.getProperty(name).trim());
        }
      }
    }
  }

  /**
   * The lines of a properties resource of the class path (none when it is missing).
   */
  private static Properties resourceProperties(String resource) throws IOException {
    Properties properties = new Properties();
    try (InputStream in = ClassUtils.getClassLoader().getResourceAsStream(resource)) {
      if (in != null) {
        properties.load(in);
      }
    }
    return properties;
  }

  /**
   * @return whether the page's header (the _Gen's STRUCTURE.HEADER) names the key of a copy
   *         (COPY_TO_...), which the entity maintenance's copy reads
   */
  private boolean hasCopyToField(String header) throws ClassNotFoundException {
    if (!has(header)) {
      return false;
    }
    for (Field each : load(header).getDeclaredFields()) {
      if (each.getName().startsWith("COPY_TO_")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Registers a batch job under its simple name, the name the batch control's program names.
   */
  private void registerBatchJob(Class<?> type) throws ReflectiveOperationException, IOException {
    if (!BatchJob.class.isAssignableFrom(type)) {
      return;
    }
    List<BatchJobSoftParameterDefinition> parameters = new ArrayList<BatchJobSoftParameterDefinition>();
    String parametersClass = type.getName() + GEN + "$JobParameters";
    if (has(parametersClass)) {
      ConstPool strings = classFile(parametersClass).getConstPool();
      for (Map.Entry<Method, Boolean> each : softParameterGetters(parametersClass).entrySet()) {
        BatchJobSoftParameterDefinition parameter = new BatchJobSoftParameterDefinition();
        parameter.setName(declaredName(strings, parameterName(each.getKey())));
        parameter.setType(parameterType(each.getKey().getReturnType()));
        parameter.setRequired(each.getValue());
        parameters.add(parameter);
      }
    }
    BatchJobData data = new BatchJobData();
    data.setBatchJobSoftParameters(parameters);
    data.setMultiThreaded(true);
    data.setRerunnable(true);
    BatchJobDefinition definition = new BatchJobDefinition();
    definition.setInterfaceName(type.getSimpleName());
    definition.setQualifiedImplementationClassName(type.getName());
    definition.setBusinessObjectData(data);
    container.registerBatchJob(definition);
  }

  private void registerCodeDescriptionQueries() throws ReflectiveOperationException {
    for (String each : names) {
      if (!each.endsWith(CLASS) || !each.contains("CodeDescription") || each.contains("$")) {
        continue;
      }
      Class<?> type = load(toClassName(each.substring(0, each.length() - CLASS.length())));
      if (!CodeDescriptionQuery.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
        continue;
      }
      CodeDescriptionQueryDefinition definition = new CodeDescriptionQueryDefinition();
      if (EntityCodeDescriptionQuery.class.isAssignableFrom(type)) {
        String name = type.getName();
        String entityName = entities.get(name.substring(0, name.indexOf("CodeDescription")));
        if (entityName == null) {
          continue;
        }
        EntityCodeDescriptionQueryDefinition entityDefinition = new EntityCodeDescriptionQueryDefinition();
        entityDefinition.setEntity(entityName);
        definition = entityDefinition;
      }
      definition.setProgramName(type.getName());
      container.registerCodeDescriptionQuery(definition);
    }
  }

  private List<AlgorithmSoftParameterDefinition> algorithmSoftParameters(String genName)
      throws ReflectiveOperationException, IOException {
    List<AlgorithmSoftParameterDefinition> result = new ArrayList<AlgorithmSoftParameterDefinition>();
    if (has(genName)) {
      for (Map.Entry<Method, Boolean> each : softParameterGetters(genName).entrySet()) {
        AlgorithmSoftParameterDefinition parameter = new AlgorithmSoftParameterDefinition();
        parameter.setIndex(result.size());
        parameter.setName(parameterName(each.getKey()));
        parameter.setRequired(each.getValue());
        result.add(parameter);
      }
    }
    return result;
  }

  /**
   * The soft parameter getters of a generated class, its public final getters in their order in
   * the class, each with whether it reports its parameter as required when it is missing.
   */
  private static Map<Method, Boolean> softParameterGetters(String className)
      throws ReflectiveOperationException, IOException {
    Class<?> type = load(className);
    ClassFile file = classFile(className);
    Map<Method, Boolean> result = new LinkedHashMap<Method, Boolean>();
    for (Object each : file.getMethods()) {
      MethodInfo method = (MethodInfo) each;
      int flags = method.getAccessFlags();
      if ((flags & AccessFlag.PUBLIC) != 0 && (flags & AccessFlag.FINAL) != 0 && method.getName().startsWith("get")
          && method.getDescriptor().startsWith("()")) {
        result.put(type.getDeclaredMethod(method.getName()), calls(file, method, "reportRequiredParameter"));
      }
    }
    return result;
  }

  private static boolean calls(ClassFile file, MethodInfo method, String calledName) throws IOException {
    try {
      for (CodeIterator code = method.getCodeAttribute().iterator(); code.hasNext();) {
        int index = code.next();
        int opcode = code.byteAt(index);
        if ((opcode == Opcode.INVOKEVIRTUAL || opcode == Opcode.INVOKESPECIAL)
            && calledName.equals(file.getConstPool().getMethodrefName(code.u16bitAt(index + 1)))) {
          return true;
        }
      }
    } catch (BadBytecode e) {
      throw new IOException("Unable to read " + file.getName(), e);
    }
    return false;
  }

  private static ClassFile classFile(String className) throws IOException {
    try (InputStream in = ClassUtils.getClassLoader().getResourceAsStream(className.replace('.', '/') + CLASS)) {
      return new ClassFile(new DataInputStream(in));
    }
  }

  /**
   * The name of a getter's parameter: "getMaxErrors" gives "maxErrors".
   */
  private static String parameterName(Method getter) {
    String name = getter.getName().substring("get".length());
    return Character.toLowerCase(name.charAt(0)) + name.substring(1);
  }

  /**
   * The name as the generated class reads it ("DeploymentLanguage" for "deploymentLanguage"): its
   * string that equals the derived name but for case, else the derived name.
   */
  private static String declaredName(ConstPool strings, String derived) {
    for (int i = 1; i < strings.getSize(); i++) {
      if (strings.getTag(i) == ConstPool.CONST_String && derived.equalsIgnoreCase(strings.getStringInfo(i))) {
        return strings.getStringInfo(i);
      }
    }
    return derived;
  }

  private static String parameterType(Class<?> type) {
    if (BusinessEntity.class.isAssignableFrom(type)) {
      return "entity";
    }
    if (Lookup.class.isAssignableFrom(type)) {
      return "lookup";
    }
    return Character.toLowerCase(type.getSimpleName().charAt(0)) + type.getSimpleName().substring(1);
  }

  /**
   * The class given for the type parameter of a generic superclass, or null.
   */
  private static Class<?> typeArgument(Class<?> type, Class<?> genericSuperclass) {
    for (Class<?> each = type; each != null && each != Object.class; each = each.getSuperclass()) {
      Type superclass = each.getGenericSuperclass();
      if (superclass instanceof ParameterizedType && ((ParameterizedType) superclass).getRawType() == genericSuperclass) {
        Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        return argument instanceof Class ? (Class<?>) argument : null;
      }
    }
    return null;
  }

  private static PropertyHolder<?> properties(Class<?> businessInterface) throws ReflectiveOperationException {
    return (PropertyHolder<?>) businessInterface.getField("properties").get(null);
  }

  private List<String> classesEndingWith(String suffix) {
    List<String> result = new ArrayList<String>();
    for (String each : names) {
      if (each.endsWith(suffix + CLASS) && !each.contains("$")) {
        result.add(toClassName(each.substring(0, each.length() - CLASS.length())));
      }
    }
    return result;
  }

  private boolean has(String className) {
    return names.contains(className.replace('.', '/') + CLASS);
  }

  private static String toClassName(String path) {
    return path.replace('/', '.');
  }

  private static Class<?> load(String className) throws ClassNotFoundException {
    return ClassUtils.loadClass(className, false);
  }

  /**
   * The names of the classes and resources under the product's packages, in the directories and
   * jars of the class path.
   */
  public static Set<String> scan(ClassLoader loader) {
    Set<String> result = new TreeSet<String>();
    try {
      for (String root : ROOTS) {
        for (Enumeration<URL> urls = loader.getResources(root); urls.hasMoreElements();) {
          URL url = urls.nextElement();
          if ("file".equals(url.getProtocol())) {
            addFiles(new File(url.toURI()), root, result);
          } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            String prefix = connection.getEntryName();
            try (JarFile jar = connection.getJarFile()) {
              for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix) && !name.endsWith("/")) {
                  result.add(root + name.substring(prefix.length()));
                }
              }
            }
          }
        }
      }
    } catch (IOException | URISyntaxException e) {
      throw LoggedException.wrap(logger, "Unable to read the class path", e);
    }
    return result;
  }

  private static void addFiles(File directory, String path, Set<String> result) {
    File[] files = directory.listFiles();
    if (files == null) {
      return;
    }
    for (File each : files) {
      if (each.isDirectory()) {
        addFiles(each, path + each.getName() + '/', result);
      } else {
        result.add(path + each.getName());
      }
    }
  }
}
