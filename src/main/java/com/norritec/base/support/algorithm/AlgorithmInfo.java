/*
 * Caches one algorithm's id, type id, owner and per-language descriptions, and builds the runnable
 * component for it. The effective-dated versions are held by the base class, which gets them from
 * getEffectiveDatedEntries. A component request passes through the shared componentCreator into
 * privateGetAlgorithmComponent. That method picks a COBOL wrapper, a Java class or a plug-in
 * script from the algorithm type's program type, gives it this algorithm's id and parameters, and
 * wraps it in a logging proxy when the caller asks for an interface. Descriptions are read from
 * the session's language first and otherwise fetched from the entity.
 */
package com.norritec.base.support.algorithm;

import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.CobolBasedAlgorithmComponent;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion_Id;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.algorithm.Algorithm_Language;
import com.norritec.base.domain.common.algorithmType.AlgorithmType_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.api.AbstractEffectiveDatedOwnerCacheEntry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.base.support.scripting.plugin.PluginParmsScriptMDCache;
import com.norritec.base.support.scripting.plugin.PluginScriptInvocationCallback;
import com.norritec.base.support.scripting.plugin.ScriptCache;
import com.norritec.base.support.scripting.plugin.signature.PluginParmsSchemaMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Cache wrapper for an Algorithm.
 */
public class AlgorithmInfo extends AbstractEffectiveDatedOwnerCacheEntry<Algorithm_Id, AlgorithmVersionInfo> {

    private static final Logger logger = LoggerFactory.getLogger(AlgorithmInfo.class);

    /**
     * Default creator, which only forwards to privateGetAlgorithmComponent. The cast to S is
     * unchecked here; the type is compared with the spot class only inside that method.
     */
    public static class AlgorithmComponentCreationWrapper {
        public <S extends AlgorithmSpot> S createAlgorithmComponent(AlgorithmInfo algInfo, Class<S> algorithmSpotClass,
                BusinessObject_Id boId, boolean requireClassExist) {
            return (S) algInfo.privateGetAlgorithmComponent(algorithmSpotClass, boId, requireClassExist);
        }
    }

    /**
     * Built once when the class loads, from a configuration property key, the wrapper type and a
     * supplier of the default wrapper. Every component request, for validation or for a spot, goes
     * through this single shared instance.
     */
    private static final AlgorithmComponentCreationWrapper componentCreator = new ExtendableInstanceFactory<>(
            "com.oracle.ouaf.algorithmComponentWrapperClass", AlgorithmComponentCreationWrapper.class,
            () -> new AlgorithmComponentCreationWrapper()).getInstance();

    // Unmodifiable defaults.

    private final Algorithm_Id id;
    private final AlgorithmType_Id typeId;
    private final CustomizationOwnerLookup owner;

    /**
     * Keyed by trimmed language id and filled only in the constructor. getAlgorithmDescription
     * finds an entry only when the session's language code equals the trimmed form.
     */
    private final ConcurrentMap<String, String> descriptionsByLanguage = new ConcurrentHashMap<>();

    /**
     * Construct the info object from the algorithm entity.
     */
    public AlgorithmInfo(
            Algorithm algorithm) {
        // The base class receives the id so that it can later ask getEffectiveDatedEntries for
        // this algorithm's versions.
        super(algorithm.getId());
        this.id = algorithm.getId();
        this.typeId = algorithm.getAlgorithmType().getId();
        this.owner = algorithm.getCustomizationOwner();
        Set<Algorithm_Language> languageEntities = algorithm.getLanguageEntities();
        for (Algorithm_Language each : languageEntities) {
            this.descriptionsByLanguage.put(each.getId().getLanguageId().getTrimmedValue(), each.getDescription());
        }
    }

    /**
     * Called by the base class. It loads the entity again and wraps each version with this object
     * as its parent. The date map used by getVersionWithId and toString comes from the base class.
     */
    @Override
    protected List<AlgorithmVersionInfo> getEffectiveDatedEntries(
            Algorithm_Id theId) {
        List<AlgorithmVersionInfo> result = new ArrayList<AlgorithmVersionInfo>();
        for (AlgorithmVersion each : theId.getEntity().getVersions()) {
            result.add(new AlgorithmVersionInfo(this, each));
        }
        return result;
    }

    /**
     * Get the identity of the algorithm.
     */
    public Algorithm_Id getId() {
        return this.id;
    }

    /**
     * Get the algorithm type information for this algorithm.
     */
    public AlgorithmTypeInfo getAlgorithmTypeInfo() {
        // Not held in a field: each call asks AlgorithmTypeInfoCache by typeId. A null result is
        // reported in privateGetAlgorithmComponent as a missing record.
        return AlgorithmTypeInfoCache.getAlgorithmTypeInfo(this.typeId);
    }

    /**
     * Returns the algorithm component that can be used for validation.
     *
     * @return an instance of AlgorithmComponent
     */
    public AlgorithmComponent getAlgorithmComponentToValidate() {
        // Uses a null spot class and requireClassExist false, so there is no interface check and
        // no logging proxy. A missing Java or Groovy class then gives null instead of an
        // exception, but a non-Groovy plug-in script still throws because it needs a spot class.
        return componentCreator.createAlgorithmComponent(this, null, null, false);
    }

    /**
     * Returns the algorithm component for the given algorithm-spot type.
     *
     * @return an instance of AlgorithmComponent
     */
    public <S extends AlgorithmSpot> S getAlgorithmComponent(Class<S> algorithmSpotClass, BusinessObject_Id boId) {
        // Check to see that the current request is still within the deadline - it is within the same session.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // Stops the request before any component is built if the session's deadline has passed.
        // The current session must be a FrameworkSession.
        session.assertDeadlineNotExceeded();
        // Only the validation path may pass a null spot class, so it is rejected here before the
        // creator is called.
        if (algorithmSpotClass == null) {
            throw LoggedException
                    .raised(logger, "Cannot instantiate Plugin Script with null algSpotClass. Algorithm:" + this.id);
        }
        return componentCreator.createAlgorithmComponent(this, algorithmSpotClass, boId, true);
    }

    /**
     * Builds the component in three steps: choose it by program type, set its id and parameters,
     * then optionally proxy it. It returns null when the type is missing or when a tolerated class
     * is absent.
     */
    @SuppressWarnings("unchecked")
    private <S extends AlgorithmSpot> S privateGetAlgorithmComponent(Class<S> algorithmSpotClass,
            BusinessObject_Id boId, boolean requireClassExist) {
        AlgorithmTypeInfo typeInfo = getAlgorithmTypeInfo();
        // A missing type is recorded through addError and gives null, so callers must handle a
        // null component.
        if (typeInfo == null) {
            addError(StandardMessages.recordNotFoundError(this.typeId));
            return null;
        }

        ProgramTypeLookup programType = typeInfo.getProgramType();
        String programName = typeInfo.getProgramName();
        AlgorithmComponent comp = null;
        // Only COBOL and Java are tested; any other program type is treated as a plug-in script.
        if (programType.isCobol()) {
            comp = getCobolComponent(typeInfo, programName);
        } else if (programType.isJava()) {
            comp = getJavaComponent(programName, requireClassExist);
        } else { // script
            comp = getPluginScriptComponent(algorithmSpotClass, typeInfo.getScriptId(), boId, requireClassExist);
        }
        if (comp == null) {
            return null;
        }
        // Applied to every kind of component, proxied or not, before any proxy is created.
        comp.setAlgorithmId(id);
        comp.setParametersFrom(this);
        // A mismatch is only reported through addError; the method still goes on to return the
        // component or a proxy.
        if ((algorithmSpotClass != null) && !algorithmSpotClass.isAssignableFrom(comp.getClass())) {
            addError(StandardMessages.algorithmComponentIsOfWrongInterface(comp, algorithmSpotClass));
        }
        // force log algorithm invoke if the component is accessed via its interface.
        if ((algorithmSpotClass != null) && algorithmSpotClass.isInterface()) {
            String msg = prepareLogInfo(typeInfo);
            Class<?>[] interfaces;
            // For a specific spot, the proxy also implements AlgorithmComponent, or
            // CobolBasedAlgorithmComponent for COBOL, so callers can cast to those as well. For
            // example, a COBOL spot gives a proxy of the spot and CobolBasedAlgorithmComponent,
            // while asking for AlgorithmComponent itself gives only that interface.
            if (!algorithmSpotClass.getName().equals(AlgorithmComponent.class.getName())) {
                if (programType.isCobol()) {
                    interfaces = new Class<?>[] { algorithmSpotClass, CobolBasedAlgorithmComponent.class };
                } else {
                    interfaces = new Class<?>[] { algorithmSpotClass, AlgorithmComponent.class };
                }
            } else {
                interfaces = new Class<?>[] { algorithmSpotClass };
            }

            // Each interface must be visible to this class's loader; the handler logs "invoke"
            // calls with the message prepared above.
            S proxyClass = (S) Proxy.newProxyInstance(getClass().getClassLoader(), interfaces,
                    new LogAlgInvokeInvocationHandler<>(comp, msg));
            return proxyClass;
        } else {
            return (S) comp;
        }
    }

    /**
     * Returns the version information for the active algorithm version.
     *
     * @return an instance of AlgorithmVersionInfo
     */
    public AlgorithmVersionInfo getActiveVersionInfo() {
        return getActiveDatedEntry();
    }

    /**
     * Finds a version by its effective date only; it returns null when no cached version has that
     * date.
     */
    public AlgorithmVersionInfo getVersionWithId(
            AlgorithmVersion_Id versionId) {
        return getEntriesByDateMap().get(versionId.getEffectiveDate());
    }

    /**
     * Groovy scripts are instantiated directly. Other scripts become a proxy built from parameter
     * metadata for the spot class and business object.
     */
    private AlgorithmComponent getPluginScriptComponent(Class<? extends AlgorithmSpot> algorithmSpotClass,
            Script_Id scriptId, BusinessObject_Id boId, boolean requireClassExist) {
        if (scriptId == null) {
            throw LoggedException.raised(logger, "There is no script for plug-in algorithm type " + this.typeId);
        }
        // The Groovy branch never uses algorithmSpotClass, so validation with a null spot class
        // works for Groovy scripts.
        if ((scriptId.getEntity() != null) && scriptId.getEntity().getScriptEngineVersion().isGroovy()) {
            InvocableScript script = ScriptCache.getInvocableScript(scriptId);
            try {
                Class<?> groovyClass = script.getGroovyScriptClass();
                // An absent compiled class gives null only when requireClassExist is false.
                if (!requireClassExist && (groovyClass == null)) {
                    // a missing class is tolerated when the class is not required
                    return null;
                }
                // Needs an accessible no-argument constructor; a class that is not an
                // AbstractGroovyAlgorithmComponent fails the cast.
                AbstractGroovyAlgorithmComponent algInst = (AbstractGroovyAlgorithmComponent) groovyClass.newInstance();
                algInst.setScriptId(scriptId);
                return algInst;
            } catch (InstantiationException e) {
                throw LoggedException.wrap(logger,
                        "Unexpected InstantiationException while instantiating the groovy script class for script "
                                + scriptId,
                        e);
            } catch (IllegalAccessException e) {
                throw LoggedException.wrap(logger,
                        "Unexpected IllegalAccessException while instantiating the groovy script class for script "
                                + scriptId,
                        e);
            }
        }
        // The non-Groovy path needs the spot class to find the parameter signature, so a null spot
        // class is rejected here.
        if (algorithmSpotClass == null) {
            throw LoggedException
                    .raised(logger, "Cannot instantiate Plugin Script with null algSpotClass. script " + scriptId
                            + ", Algorithm:" + this.id);
        }
        PluginParmsSchemaMD signatureMD = PluginParmsScriptMDCache.getPluginParmsMD(algorithmSpotClass, boId);
        // Soft parameter values are read from the active version at creation time and fixed in the
        // callback.
        List<String> rawSoftParameterValues = AbstractAlgorithmComponent.getRawParametersFrom(getActiveVersionInfo(),
                this);

        PluginScriptInvocationCallback invocationCallback = new PluginScriptInvocationCallback(scriptId,
                rawSoftParameterValues, boId);
        return signatureMD.createProxy(invocationCallback);
    }

    /**
     * Any exception from getDynamicComponent is caught. If the class is required it is raised
     * again as a logged exception; otherwise a warning is logged and null is returned.
     */
    protected AlgorithmComponent getJavaComponent(String programName, boolean requireClassExist) {
        try {
            return (AlgorithmComponent) getDynamicComponent(programName);
        } catch (Exception e) {
            if (requireClassExist) {
                throw LoggedException.raised(logger, "Error finding algorithm component with interface " + programName);
            }
            logger.warn(
                    "Could not find Java algorithm component " + programName + ". Ignoring for thsi validation phase.");
        }
        return null;
    }

    /**
     * Loads the wrapper class named by the algorithm entity's spot definition, creates it through
     * its no-argument constructor and gives it the type's program name.
     */
    private CobolBasedAlgorithmComponent getCobolComponent(AlgorithmTypeInfo typeInfo, String programName) {
        Class<? extends CobolBasedAlgorithmComponent> algorithmCobolWrapperClass = getCobolWrapperClass(typeInfo.getAlgEntityLookup());

        CobolBasedAlgorithmComponent cobolAlgComponent;
        try {
            cobolAlgComponent = algorithmCobolWrapperClass.newInstance();
        } catch (Exception e) {
            throw LoggedException
                    .wrap(logger, "Unable to instantiate algorithm cobol wrapper class '"
                            + algorithmCobolWrapperClass.getName() + "'", e);
        }

        cobolAlgComponent.setProgramName(programName);
        return cobolAlgComponent;
    }

    /**
     * Raises an error when the spot definition names no wrapper class or when that class cannot be
     * loaded, so a COBOL component is never returned without a wrapper.
     */
    private Class<? extends CobolBasedAlgorithmComponent> getCobolWrapperClass(AlgorithmEntityLookup algEntity) {
        AlgorithmSpotDefinition algorithmSpot = AlgorithmHelper.getAlgorithmSpotDefinition(algEntity);
        String algorithmClassName = algorithmSpot.getCobolWrapperClassName();

        if (algorithmClassName == null) {
            throw LoggedException.raised(logger, "There is no cobol wrapper class for algorithm spot '" + algEntity
                    + "' with interface " + algorithmSpot.getInterfaceName());
        }

        try {
            Class<? extends CobolBasedAlgorithmComponent> algorithmCobolWrapperClass = ClassUtils
                    .loadClass(algorithmClassName);
            return algorithmCobolWrapperClass;
        } catch (ClassNotFoundException e) {
            throw LoggedException.wrap(logger,
                    "Unable to load algorithm cobol wrapper class '" + algorithmClassName + "'", e);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AlgorithmInfo: \n");
        builder.append("  id=").append(this.id).append("\n");
        builder.append("  typeId=").append(this.typeId).append("\n");
        builder.append("  versions=\n");
        for (AlgorithmVersionInfo each : getEntriesByDateMap().values()) {
            each.appendToString(builder, 1);
        }
        return builder.toString();
    }

    /**
     * Built once, when the proxy is created, so the logged description uses the session language
     * in effect at that moment.
     */
    private String prepareLogInfo(AlgorithmTypeInfo typeInfo) {
        String algCode = this.id.getTrimmedValue();
        String msg = MessageFormat.format("invoke method on plug in spot type {0}, owner {1}, algorithmId {2}, {3}",
                typeInfo.getProgramType().trimmedValue(), owner.trimmedValue(), algCode, getAlgorithmDescription());
        return msg;
    }

    public CustomizationOwnerLookup getOwner() {
        return this.owner;
    }

    /**
     * Tries the session language's cached description first. If there is a session with a null
     * language code it returns null. If there is no session or no cached entry, it falls back to
     * the entity's fetchLanguageDescription, and to null when the entity is gone.
     */
    public String getAlgorithmDescription() {
        Session session = SessionHolder.getSession();
        if (session != null) {
            String languageCd = session.getRequestContext().getLanguageCode();
            if (languageCd != null) {
                String desc = this.descriptionsByLanguage.get(languageCd);
                if (desc != null) {
                    return desc;
                }
            } else {
                return null;
            }
        }
        Algorithm alg = id.getEntity();
        return (alg == null) ? null : alg.fetchLanguageDescription();
    }

}
