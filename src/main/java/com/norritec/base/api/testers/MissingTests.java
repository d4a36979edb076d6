package com.norritec.base.api.testers;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.changehandlers.CobolExtensionChangeHandler;
import com.norritec.base.support.changehandlers.DefaultChangeHandler;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.service.ListGetMoreDefinition;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.BusinessMethodData;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.environ.MaintenanceExtensionDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

/**
 * This class tests whether or not all registered services and change handlers
 * have corresponding test cases. Inject calls in the test cases as they are
 * added in order to update what has a test and what does not.
 */
public class MissingTests extends TestCase {

    private static final Logger logger = LoggerFactory.getLogger(MissingTests.class);

    /**
     * These static sets are shared by every test in the JVM. The failIfMissing checks only give a
     * correct result after all tests that register coverage have run.
     */
    private static Set<String> testedChangeHandlers = new HashSet<String>();

    private static Set<String> testedServices = new HashSet<String>();

    private static Set<String> testedMaintenanceExtensions = new HashSet<String>();

    private static Set<String> testedAlgorithmComponents = new HashSet<String>();

    private static Set<String> testedPluginComponents = new HashSet<String>();

    private static Set<BusinessMethodData> testedEntityMethods = new HashSet<BusinessMethodData>();

    private static Set<BusinessMethodData> testedBusinessComponentMethods = new HashSet<BusinessMethodData>();

    /**
     * Inject calls in the test cases which are testing change handler entity
     * algorithms as they are added.
     * 
     * @param className
     */
    public static void changeHandlerHasTestCase(String className) {
        testedChangeHandlers.add(className);
    }

    /**
     * Inject calls in the test cases which are testing algorithm implementations
     * as they are added.
     * 
     * @param className
     */
    public static void algorithmImplementationHasTest(String className) {
        testedAlgorithmComponents.add(className);
    }

    /**
     * Inject calls in the test cases which are testing entity methods as they
     * are added.
     * 
     * @param method
     */
    public static void entityMethodHasTest(BusinessMethodData method) {
        testedEntityMethods.add(method);
    }

    /**
     * Inject calls in the test cases which are testing component methods as
     * they are added.
     * 
     * @param method
     */
    public static void componentMethodHasTest(BusinessMethodData method) {
        testedBusinessComponentMethods.add(method);
    }

    /**
     * Inject calls in the test cases which are testing change handler entity
     * algorithms as they are added.
     * 
     * @param changeHandler
     */
    public static void changeHandlerHasTestCase(ChangeHandler changeHandler) {
        // Records the runtime class name, so a subclass instance registers the subclass, not the
        // class the test targets.
        changeHandlerHasTestCase(changeHandler.getClass().getName());
    }

    /**
     * Inject calls in the test cases which are testing services as they are
     * added.
     * 
     * @param serviceName
     */
    public static void serviceHasTestCase(String serviceName) {
        testedServices.add(serviceName);
    }

    /**
     * Inject calls in the test cases which are testing maintenance extensions
     * as they are added.
     * 
     * @param className
     */
    public static void maintenanceExtensionHasTestCase(String className) {
        testedMaintenanceExtensions.add(className);
    }

    /**
     * Inject calls in the test cases which are testing plugin script(s)
     * 
     * @param pluginScriptName
     */
    public static void plugInScriptHasTest(String pluginScriptName) {
        testedPluginComponents.add(pluginScriptName);
    }

    /**
     * Fail if there were any missing.
     */
    public static void failIfMissingServiceTests() {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        Set<String> servicesWithoutATest = getMissingServices(container);

        if (!servicesWithoutATest.isEmpty()) {
            logMissingServiceTests(container, servicesWithoutATest);
        }

    }

    /**
     * Log an error if there were any missing.
     */
    public static void failIfMissingAlgorithmTests() {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        Set<String> algorithmsWithoutATest = getMissingAlgorithms(container);

        if (!algorithmsWithoutATest.isEmpty()) {
            logMissingAlgorithmTests(algorithmsWithoutATest);
        }

    }

    /**
     * Fail (for static methods) or log an error if there were any missing.
     */
    public static void failIfMissingEntityMethodTests(Boolean isStatic) {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        Set<String> entityMethodsWithoutATest = getMissingEntityMethods(container, isStatic);

        // The isStatic flag passes through so the report step can decide between failing and
        // logging.
        if (!entityMethodsWithoutATest.isEmpty()) {
            logMissingEntityMethodTests(entityMethodsWithoutATest, isStatic);
        }

    }

    /**
     * Log an error if there were any missing.
     */
    public static void failIfMissingBusinessComponentMethodTests() {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        // Times the component scan at debug level.
        long start = logger.debugStart("Getting component methods without tests");
        Set<String> methodsWithoutATest = getMissingBusinessComponentEntityMethods(container);
        logger.debugTime("done getting missing component test methods", start);

        if (!methodsWithoutATest.isEmpty()) {
            logMissingBusinessComponentMethodTests(methodsWithoutATest);
        }

    }

    /**
     * Fail if there were any missing.
     */
    public static void failIfMissingEntityTests() {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        Set<String> changeHandlersWithoutATest = getMissingChangeHandlers(container);

        if (!changeHandlersWithoutATest.isEmpty()) {
            logMissingCHandlerTests(changeHandlersWithoutATest);
        }
    }

    /**
     * Fail if there were any missing.
     */
    public static void failIfMissingMaintenanceExtensionTests() {

        ComponentContainer container = ContextHolder.getContext().getContainer();

        Set<String> maintenanceExtensionsWithoutATest = getMissingExtensions(container);

        if (!maintenanceExtensionsWithoutATest.isEmpty()) {
            logMissingMaintenanceExtensionTests(maintenanceExtensionsWithoutATest);
        }

    }

    /**
     * Fail (or log, depending on configuration) if there were any missing.
     */
    public static void failIfMissingPluginScriptsTests() {

        // The query and entity reads below run in their own session, opened by doInNewSession.
        SessionExecutable<Set<String>> executable = new SessionExecutable<Set<String>>() {
            public Set<String> execute() throws Exception {

                // A TreeSet keeps the reported script ids sorted.
                Set<String> missingPluginScriptsTests = new TreeSet<String>();

                Query<Script_Id> query = createQuery(
                        "from Script script where script.scriptType = :scrType and script.customizationOwner = :owner "
                                + "and lower(script.id) not like :zz", MissingTests.class.getName());
                query.bindLookup("scrType", ScriptTypeLookup.constants.PLUGIN_SCRIPT);
                ApplicationContext context = ContextHolder.getContext();
                // Only plug-in scripts owned by the current system owner are checked.
                CustomizationOwnerLookup original = context.getSystemOwner();
                query.bindLookup("owner", original);
                // Drops every script whose id starts with "zz" in any letter case, because the
                // query compares against lower(script.id).
                query.bindLikableStringProperty("zz", Script.properties.id, "zz%");

                query.addResult("id", "script.id");

                BusinessObject bo = new BusinessObject_Id("PlugInScriptExceptions").getEntity();
                ExtendedLookupValue extendableLookup = new ExtendedLookupValue_Id(bo, "ExceptionList").getEntity();
                String baseBODataArea = extendableLookup.getBaseBusinessObjectDataArea();
                // Both substringsBetween results go into Arrays.asList. When nothing is found,
                // substringsBetween returns null and an empty list is used instead.
                String[] algEntities = StringUtils.substringsBetween(baseBODataArea, "<algEntity>", "</algEntity>");

                List algEntityIgnoreList = Arrays.asList(algEntities == null ? new String[0] : algEntities);

                String[] pluginScripts = StringUtils.substringsBetween(baseBODataArea, "<plugIn>", "</plugIn>");

                List pluginExceptionList = Arrays.asList(pluginScripts == null ? new String[0] : pluginScripts);

                QueryIterator<Script_Id> iter = query.iterate();
                while (iter.hasNext()) {

                    Script_Id scriptId = iter.next();

                    // Removing rather than only checking consumes the record, so a second run in
                    // the same JVM reports a script as untested unless its test registers it
                    // again. The lookup uses the trimmed script id, so registrations must pass the
                    // id without padding.
                    boolean testedScript = testedPluginComponents.remove(scriptId.getTrimmedValue());

                    if (!testedScript) {

                        // The script entity is loaded only for scripts with no recorded test,
                        // which keeps entity reads to the exception check.
                        String scriptAlgEntity = scriptId.getEntity().getAlgorithmEntity().toString();
                        String scriptIdValue = scriptId.getTrimmedValue();

                        // A script is exempt when its algorithm entity, as a string, or its
                        // trimmed id appears in the exception lists read above.
                        if (algEntityIgnoreList.contains(scriptAlgEntity) || pluginExceptionList.contains(scriptIdValue)) {
                            // listed as an exception, no test needed
                        } else {
                            missingPluginScriptsTests.add(scriptIdValue);
                        }

                    }

                }

                return missingPluginScriptsTests;
            }
        };

        Set<String> missingPluginScriptsTests = executable.doInNewSession("test missing plugin script tests");
        // Nothing to report, so neither the failure nor the completion message is written.
        if (missingPluginScriptsTests.isEmpty()) {
            return;
        }

        logMissingPluginScriptsTests(missingPluginScriptsTests);

    }

    /**
     * Log the algorithms missing tests to the error log.
     * 
     * @param missingAlgorithmTests
     */
    private static void logMissingAlgorithmTests(Set<String> missingAlgorithmTests) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + missingAlgorithmTests.size() + " Algorithms do not have test classes:\n");

        Iterator<String> iter = missingAlgorithmTests.iterator();

        while (iter.hasNext()) {

            String algorithmClassName = iter.next();

            buffer.append("   ");
            buffer.append(algorithmClassName);
            buffer.append("\n");

        }

        logger.error(buffer.toString());
    }

    /**
     * Fail for static entity methods missing tests, otherwise log them to the
     * error log.
     * 
     * @param entityMethodsWithoutATest
     * @param isStatic
     */
    private static void logMissingEntityMethodTests(Set<String> entityMethodsWithoutATest, Boolean isStatic) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + entityMethodsWithoutATest.size() + " Entity methods do not have tests:\n");

        Iterator<String> iter = entityMethodsWithoutATest.iterator();

        while (iter.hasNext()) {

            String entityMethod = iter.next();

            buffer.append("   ");
            buffer.append(entityMethod);
            buffer.append("\n");

        }

        // Only TRUE fails the test. FALSE and null only write to the error log, so a combined
        // static and instance check never fails.
        if (Boolean.TRUE.equals(isStatic)) {
            fail(buffer.toString());
        } else {
            logger.error(buffer.toString());
        }

    }

    /**
     * Log the business component methods missing tests to the error log.
     * 
     * @param methodsWithoutATest
     */
    private static void logMissingBusinessComponentMethodTests(Set<String> methodsWithoutATest) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + methodsWithoutATest.size() + " Business Component methods do not have tests:\n");

        Iterator<String> iter = methodsWithoutATest.iterator();

        while (iter.hasNext()) {

            String entityMethod = iter.next();

            buffer.append("   ");
            buffer.append(entityMethod);
            buffer.append("\n");

        }

        logger.error(buffer.toString());

    }

    /**
     * Fail listing the change handlers missing tests.
     * 
     * @param missingChangeHandlerTests
     */
    private static void logMissingCHandlerTests(Set<String> missingChangeHandlerTests) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + missingChangeHandlerTests.size() + " Change Handlers do not have test classes:\n");

        Iterator<String> iter = missingChangeHandlerTests.iterator();

        while (iter.hasNext()) {

            String cHandlerClassName = iter.next();

            buffer.append("   ");
            buffer.append(cHandlerClassName);
            buffer.append("\n");

        }

        // Any untested change handler fails the test.
        fail(buffer.toString());

    }

    /**
     * Fail listing the services missing tests.
     * 
     * @param container
     * @param missingServiceTests
     */
    private static void logMissingServiceTests(ComponentContainer container, Set<String> missingServiceTests) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + missingServiceTests.size() + " Services do not have test classes:\n");

        Iterator<String> iter = missingServiceTests.iterator();

        while (iter.hasNext()) {

            String service = iter.next();

            buffer.append("   ");
            buffer.append(service);
            buffer.append("  ");

            // Stays empty when the container has no definition for the name, so the line still
            // prints the service.
            String className = "";

            ServiceDefinition serviceDefinition = container.getServiceDefinition(service);
            if (serviceDefinition != null) {
                className = serviceDefinition.getClassName();
            }

            buffer.append(className);
            buffer.append("\n");

        }

        // Any untested service fails the test, unlike algorithms and component methods, which are
        // only logged.
        fail(buffer.toString());

    }

    /**
     * Fail listing the maintenance extensions missing tests.
     * 
     * @param maintenanceExtensionsWithoutATest
     */
    private static void logMissingMaintenanceExtensionTests(Set<String> maintenanceExtensionsWithoutATest) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + maintenanceExtensionsWithoutATest.size() + " maintenance extensions do not have test classes:\n");

        Iterator<String> iter = maintenanceExtensionsWithoutATest.iterator();

        while (iter.hasNext()) {

            String className = iter.next();

            buffer.append("  ");
            buffer.append(className);
            buffer.append("\n");

        }

        // Any untested maintenance extension fails the test.
        fail(buffer.toString());

    }

    /**
     * Fail listing the plugin scripts missing tests when configured to,
     * otherwise only log completion.
     * 
     * @param missingPluginScriptsTests
     */
    private static void logMissingPluginScriptsTests(Set<String> missingPluginScriptsTests) {

        StringBuffer buffer = new StringBuffer();

        buffer.append("The following " + missingPluginScriptsTests.size()
                + " Plug-in Script(s) do not have test classes. They also don't belong to the exception lists:\n");

        Iterator<String> iter = missingPluginScriptsTests.iterator();
        while (iter.hasNext()) {

            String pluginScriptsName = iter.next();

            buffer.append(pluginScriptsName);
            buffer.append("\n");

        }
        // The message names the exception list used by the query above, so the fix can be made in
        // data as well as by adding a test.
        buffer.append("Please add the testcase for the Script or add it to the Plugin-script exception list."
                + " The list is available on the Extendable lookup: \"ExceptionList\" for the Business Object: \"PlugInScriptExceptions\""
                + "\n  If the addition to the list is being done temporarily(for the build to pass while the testcase is added to the code)"
                + " give \"Y\" for the column \"Temporary?\"\n If the Plugin script doesn't need a test case, give \"N\" ");

        // If the property is absent, the result is null, and the check only logs completion
        // without listing the scripts.
        if (Boolean.TRUE.equals(ApplicationProperties.getNullableBooleanProperty("ouaf.junit.missingPluginTests.failOnErrors"))) {
            fail(buffer.toString());
        } else {
            logger.info("Missing plugin script tests validation completed");
        }
    }

    /**
     * Get the set of extensions which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingExtensions(ComponentContainer container) {

        Set<String> extensionsNotTested = new HashSet<String>();

        Iterator iter = container.getAllMaintenanceExtensions().iterator();
        while (iter.hasNext()) {

            MaintenanceExtensionDefinition def = (MaintenanceExtensionDefinition) iter.next();

            String className = def.getExtensionClassName();

            if (!isClassInTestedApplication(className)) {
                continue;
            }

            if (testedMaintenanceExtensions.contains(className)) {
                continue;
            }

            extensionsNotTested.add(className);

        }

        return extensionsNotTested;
    }

    /**
     * Get the list of service names which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingServices(ComponentContainer container) {

        Set services = container.getAllServiceNames();

        Set<String> missingServiceTests = new HashSet<String>();

        Iterator iter = services.iterator();
        while (iter.hasNext()) {

            String registeredService = (String) iter.next();

            // The tested set is checked before the definition lookup, so tested services skip the
            // remaining filters.
            if (testedServices.contains(registeredService)) {
                continue;
            }

            ServiceDefinition serviceDefinition = container.getServiceDefinition(registeredService);

            // ListGetMoreDefinition services are never reported.
            if (serviceDefinition instanceof ListGetMoreDefinition) {
                continue;
            }

            if (!isClassInTestedApplication(serviceDefinition.getClassName())) {
                continue;
            }

            // Service names starting with "CX" are never reported.
            if (registeredService.startsWith("CX")) {
                continue;
            }

            missingServiceTests.add(registeredService);

        }

        return missingServiceTests;
    }

    /**
     * Get the list of change handler names which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingChangeHandlers(ComponentContainer container) {

        Set changeHandlerClassNames = container.getAllChangeHandlerClassNames();

        Set<String> missingChangeHandlerTests = new HashSet<String>();

        Iterator iter = changeHandlerClassNames.iterator();
        while (iter.hasNext()) {

            String registeredCHandlerClassName = (String) iter.next();

            if (!isClassInTestedApplication(registeredCHandlerClassName)) {
                continue;
            }

            if (testedChangeHandlers.contains(registeredCHandlerClassName)) {
                continue;
            }

            // The default and COBOL extension change handlers are exempt from the coverage check.
            if (registeredCHandlerClassName.equals(DefaultChangeHandler.class.getName())) {
                continue;
            }

            if (registeredCHandlerClassName.equals(CobolExtensionChangeHandler.class.getName())) {
                continue;
            }

            missingChangeHandlerTests.add(registeredCHandlerClassName);

        }

        return missingChangeHandlerTests;
    }

    /**
     * Get the list of algorithm names which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingAlgorithms(ComponentContainer container) {

        Set algorithmComponents = container.getAllAlgorithmComponents();

        Set<String> missingAlgorithmTests = new HashSet<String>();

        Iterator iter = algorithmComponents.iterator();
        while (iter.hasNext()) {

            AlgorithmComponentDefinition def = (AlgorithmComponentDefinition) iter.next();

            String className = def.getQualifiedImplementationClassName();

            if (!isClassInTestedApplication(className)) {
                continue;
            }

            if (testedAlgorithmComponents.contains(className)) {
                continue;
            }

            missingAlgorithmTests.add(className);
        }

        return missingAlgorithmTests;
    }

    /**
     * Get the list of entity methods which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingEntityMethods(ComponentContainer container, Boolean isStatic) {

        Collection entityData = container.getAllRegisteredEntityData();

        // LinkedHashSet keeps the report in the container's order. The HashSet results elsewhere
        // have no fixed order.
        Set<String> missingEntityMethodTests = new LinkedHashSet<String>();

        Iterator iter = entityData.iterator();
        while (iter.hasNext()) {

            ContainerRegisteredEntityData def = (ContainerRegisteredEntityData) iter.next();

            String className = def.getBusinessInterfaceClass().getName();

            if (!isClassInTestedApplication(className)) {
                continue;
            }

            List businessMethodData = def.getBusinessMethodData();

            populateMissingMethodTests(className, businessMethodData, missingEntityMethodTests, testedEntityMethods, isStatic);

        }

        return missingEntityMethodTests;
    }

    private static void populateMissingMethodTests(String className, List businessMethodData, Set<String> missingMethodTests,
            Set<BusinessMethodData> testedMethods, Boolean isStatic) {

        Iterator iter = businessMethodData.iterator();
        while (iter.hasNext()) {

            BusinessMethodData methodData = (BusinessMethodData) iter.next();

            // A null isStatic checks static and instance methods alike. TRUE checks only static
            // methods and FALSE only instance methods.
            if (null != isStatic && (isStatic.booleanValue() != methodData.isStatic())) {
                continue;
            }
            String methodString = methodString(className, methodData.getMethodCallSignature());

            // The match is against the recorded BusinessMethodData objects, not the formatted
            // string. Registrations must pass the same method data the container reports.
            if (testedMethods.contains(methodData)) {
                continue;
            }

            missingMethodTests.add(methodString);

        }

    }

    private static String methodString(String className, String methodCallSignature) {
        // Builds the report key. For class "com.norritec.base.Foo" and signature "s", the key is
        // "com.norritec.base.Foo#s".
        return className + "#" + methodCallSignature;
    }

    /**
     * Get the list of business component methods which do not have tests.
     * 
     * @param container
     * @return
     */
    private static Set<String> getMissingBusinessComponentEntityMethods(ComponentContainer container) {

        Set components = container.getAllBusinessComponentDefinitions();

        Set<String> missingBusinessComponentMethodTests = new LinkedHashSet<String>();

        Iterator iter = components.iterator();
        while (iter.hasNext()) {

            ComponentDefinition def = (ComponentDefinition) iter.next();

            String className = def.getQualifiedImplementationClassName();

            if (!isClassInTestedApplication(className)) {
                continue;
            }

            // skip algorithms
            if (def instanceof AlgorithmComponentDefinition) {
                continue;
            }

            try {
                Class implClass = ClassUtils.loadClass(def.getQualifiedImplementationClassName());
                if (AlgorithmComponent.class.isAssignableFrom(implClass)) {
                    continue;
                }
            } catch (ClassNotFoundException e) {
                logger.error("Error finding class for '" + def.getQualifiedImplementationClassName() + "'", e);
            }

            List businessMethodData = def.getBusinessMethodData();

            populateMissingMethodTests(className, businessMethodData, missingBusinessComponentMethodTests,
                    testedBusinessComponentMethods, null);

        }

        return missingBusinessComponentMethodTests;
    }

    private static boolean isClassInTestedApplication(String className) {
        String[] applicationNames = ApplicationProperties.getLoadedApplications();
        // Only the last loaded application decides what counts as tested code. At least one
        // application must be loaded, or the index is out of range.
        String lastApplicationName = applicationNames[applicationNames.length - 1];

        // With "cis" last, every class is checked. Otherwise only classes under that application's
        // package are checked. For example, with "abc" last, "com.norritec.abc.Foo" is checked and
        // "com.norritec.base.Foo" is skipped. The name is inserted into the pattern as a regex, not
        // as a literal.
        if (lastApplicationName.equals("cis")) {
            // class is in base package, so add to missing list
            return true;
        } else {
            // class is not base package, so need to check names of package
            return className.matches("com\\.splwg\\." + lastApplicationName + "\\..*");
        }

    }

}
