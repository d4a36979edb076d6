/*
 * Caches reflective lookups of public methods on entity classes registered with the container.
 * Entries are keyed by entity name and by a signature made of the method name and parameter class
 * names. `getMethod` wraps the lookup in a runnable, hands it to the current framework session's
 * generic call-stack jump, and then returns `runnable.getResult()`. Entity names the container
 * does not know yield null and leave the cache untouched. A method the class lacks is cached as a
 * null value, so reflection runs once per signature until `flush` empties the cache.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.Immutable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A cache used for caching information about method declarations of entities 
 * 
 */
public class EntityMethodCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(EntityMethodCache.class);
	
	/**
	 * Built at class initialization, and the constructor registers it with the context.
	 * `ContextHolder.getContext()` must therefore be usable when this class is first touched.
	 */
	private static final EntityMethodCache INSTANCE = new EntityMethodCache();

	/**
	 * Maps entity name to that entity's signature-to-method map. A null method value means the
	 * lookup was done and found nothing.
	 */
	private final Map<String, Map<MethodSignature, Method>> cache;

	private EntityMethodCache() {
	    // The outer map is concurrent, and each per-entity map is a synchronized HashMap.
	    cache = new ConcurrentHashMap<String, Map<MethodSignature,Method>>();
	    ContextHolder.getContext().registerCache(this);
	}

	/**
	 * Returns null when the entity is not registered or has no public method with this name and
	 * these parameter types.
	 */
	public static Method getMethod(final String entityName, final String methodName, final Class[] methodParameters) {
	    RunnableWithResult<Method> runnable = new RunnableWithResult<Method>() {
	        public void run() {
	            setResult(INSTANCE.privateGetMethod(entityName, methodName, methodParameters));
	        }
	    };
	    return executeCallStackJump(runnable);
	}
	
	private Method privateGetMethod(final String entityName, final String methodName, final Class[] methodParameters) {
		ContainerRegisteredEntityData metaInfo = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
		if(null == metaInfo) {
			return null;
		}
		// Per-entity maps are created under the instance lock, so two threads cannot each create a
		// separate map for one entity and lose the entries of the one overwritten.
		Map<MethodSignature, Method> entityMethods = privateGetEntityMethodMap(entityName);
		MethodSignature methodKey = new MethodSignature(methodName, methodParameters);

		// `containsKey` is checked before `get` because a stored null is a valid answer meaning
		// "no such method". Relying on `get` alone would repeat the reflection every time.
		if (entityMethods.containsKey(methodKey)) {
			return entityMethods.get(methodKey);
		} else {
			Method method = privateGetMethodFromEntityClass(metaInfo, methodKey);
			entityMethods.put(methodKey, method);
			return method;
		}
	}

	/**
	 * Get the public method matching the signature from the entity class, or null if there is none.
	 * @param metaInfo
	 * @param methodKey
	 * @return
	 */
	@SuppressWarnings("unchecked")
    private Method privateGetMethodFromEntityClass(ContainerRegisteredEntityData metaInfo, MethodSignature methodKey) {
	    // Check on the class.
        Class<? extends BusinessEntity> entityClass = metaInfo.getEntityClass();
		// `Class.getMethod` finds public methods only, including inherited ones.
		// `NoSuchMethodException` turns into a null result that the caller caches. A
		// `SecurityException` is logged and rethrown wrapped.
		Method method;                                  
        try {
        	logger.debug("Calling getMethod on entity " + entityClass.getName());
            method = entityClass.getMethod(methodKey.methodName, methodKey.parameters);
        } catch (NoSuchMethodException e) {
            method = null;
        } catch (SecurityException e) {
            throw LoggedException.wrap(logger, "Unexpected SecurityException", e);
        }
		return method;
    }

	/**
	 * Get the cached method map for the entity, creating it if absent.
	 * @param entityName
	 * @return
	 */
	private synchronized Map<MethodSignature, Method> privateGetEntityMethodMap(String entityName) {
        // The outer map is concurrent, but this get-then-put must be atomic, which the
        // `synchronized` modifier provides.
        Map<MethodSignature, Method> entityMethods = cache.get(entityName);
        if(null == entityMethods) {
        	entityMethods = Collections.synchronizedMap(new HashMap<MethodSignature, Method>());
        	cache.put(entityName, entityMethods);
        }
		return entityMethods;
    }

	public void flush() {
		// Drops every entity's map at once. Later lookups rebuild them through reflection.
		cache.clear();
	}
	
	public String getName() {
		return "EntityMethodCache";
	} 
	
	private static <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
	    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
	    return runnable.getResult();
	}
	
	/**
	 * Wraps the lookup runnable in the type handed to the session's call-stack jump. Its
	 * constructor is private, so only this class creates it.
	 */
	public static final class JumpToFWRunner implements Runnable {
	    private Runnable codeToRun;
	    
	    private JumpToFWRunner(Runnable codeToRun) {
	        this.codeToRun = codeToRun;
	    }
	    
	    public void run() {
	        codeToRun.run();
	    }
	}	
	
	@Immutable
	private static final class MethodSignature {
		private final String methodName;
		private final Class[] parameters;
		/**
		 * Computed once from the method name and parameter class names. The parameter array is
		 * stored as given, so changing it afterwards would make the stored hash disagree with
		 * `equals`.
		 */
		private final int hashCode;
		
		MethodSignature(String methodName, Class[] methodParameters) {
			this.methodName = methodName;
			this.parameters = methodParameters;
			
			HashCodeBuilder builder = new HashCodeBuilder(); 
			builder.append(methodName);
			// Null and empty parameter arrays both add nothing to the hash. This matches
			// `areParametersEqual`, which treats them as equal.
			if(methodParameters == null) {
				// Do nothing
			} else {
				for(int i = 0; i < parameters.length;i++) {
					builder.append(parameters[i].getName());
				}
			}
			hashCode = builder.toHashCode();
		}
		
		@Override
		public int hashCode() {
			return hashCode;
		}

		@Override
		public boolean equals(Object obj) {
			if(!(obj instanceof MethodSignature)) {
				return false;
			}
			MethodSignature compareTo = (MethodSignature) obj;
			if(!compareTo.methodName.equals(methodName)){
				return false;
			}
			return areParametersEqual(compareTo);
		}

		/**
		 * Parameters are compared by class name, not by `Class` identity. For example, null vs
		 * empty is equal, and null vs [String] is not equal. [String] vs [String] is equal, and
		 * arrays of different lengths are not equal.
		 */
		private boolean areParametersEqual(MethodSignature compareTo) {
			boolean areParametersEquals = false;
			if ((compareTo.parameters == null || compareTo.parameters.length == 0)
					&& (parameters == null || parameters.length == 0)) {
				areParametersEquals = true;
			} else if (compareTo.parameters == null || parameters == null) {
				areParametersEquals = false;
			} else if (compareTo.parameters.length == parameters.length) {
				areParametersEquals = true;
				for (int i = 0; i < parameters.length; i++) {
					if (!compareTo.parameters[i].getName().equals(parameters[i].getName())) {
						areParametersEquals = false;
						break;
					}
				}
			}
			return areParametersEquals;
		}		
	}

	static final EntityMethodCache getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads the cache directly, without a container check or a call-stack jump. It returns false
	 * for an entity never looked up, or for one whose map was cleared by `flush`.
	 */
	static final boolean doesCacheContain(final String entityName, final String methodName, final Class[] methodParameters) {
		Map<MethodSignature, Method> entityMethods = getInstance().cache.get(entityName);
		if(null == entityMethods) {
			return false;
		}
		MethodSignature methodKey = new MethodSignature(methodName, methodParameters);
		return entityMethods.containsKey(methodKey);
	}
}
