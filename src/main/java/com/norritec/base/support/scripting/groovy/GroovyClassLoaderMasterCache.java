/*
 * Compiles Groovy scripts one at a time on a daemon thread and keeps the resulting classes in
 * shared maps keyed by package, script id and version, so later requests reuse them.
 * compileAndAddToCache checks the cache and queues the compile work with a priority. It blocks the
 * caller until the class is ready or the session runs out, evicts the previously active version
 * and any scripts depending on a recompiled library, then stores the new class. Removal of classes
 * from the Groovy class loader is queued on the same thread, so it stays in order with
 * compilation. The whole cache exists only when the new-strategy property is set.
 */
package com.norritec.base.support.scripting.groovy;

import com.oracle.coherence.common.collections.ConcurrentHashMap;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.scripting.groovy.cache.GroovyClassLoaderAdapter;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.codehaus.groovy.control.MultipleCompilationErrorsException;

public final class GroovyClassLoaderMasterCache {
	/**
	 * Set once in the static block and null when the new-strategy property is off, so callers must
	 * check getInstance for null.
	 */
	private static GroovyClassLoaderMasterCache instance;

	/**
	 * Compiled results keyed as getKey builds them; for example package a.b, id X and version 3
	 * give a.b.X-3.
	 */
	private final Map<String, GroovyCompiledGenClassInfo> compiledGenCache = new ConcurrentHashMap<String, GroovyCompiledGenClassInfo>();
	/**
	 * Reverse index from generated class name to its compiledGenCache key, used by loadClass and
	 * by version replacement to find the entry behind a class.
	 */
	private final Map<String, String> classNameToScriptIdVersionMapping = new ConcurrentHashMap<String, String>();
	/**
	 * Maps a library script id to the cache keys of scripts registered as depending on it; the set
	 * is dropped whenever that library is recompiled.
	 */
	private final Map<String, Set<String>> libScriptDependencyScripts = new ConcurrentHashMap<String, Set<String>>();

	private final Map<String, GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> algorithmGenInfo =
			new ConcurrentHashMap<String, GroovyPluginSuperClassCache.GroovyAlgGenClassInfo>();
	private static Logger logger = LoggerFactory.getLogger(GroovyClassLoaderMasterCache.class);

	private final GroovyClassLoaderAdapter groovyClassLoaderAdapter;
	private final static boolean ENABLE_NEW_COMPILATION_STRATEGY = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.groovy.compile.enable.newstrategy");

	/**
	 * Work queue of the single compiler thread; tasks come out lowest priority number first, and
	 * 100 is only the initial capacity since this queue is unbounded.
	 */
	private PriorityBlockingQueue<Runnable> priorityBlockingQueue = new PriorityBlockingQueue<>(100);
	private ExecutorService groovyClassLoaderExecutor = null;

	public static final String GROOVY_MASTER_CACHE_COMPILER_NAME = "Groovy-Master-Cache-Compiler";
	public static final String COMPILING_SCRIPT_ID_WITH_VERSION = "COMPILING_SCRIPT_ID_WITH_VERSION";
	public static final String IS_FROM_JUNIT = "IsFromJunit";

	static {
		// The property is read once at class load, so later changes do not create or remove the
		// instance.
		if (ENABLE_NEW_COMPILATION_STRATEGY) {
			instance = new GroovyClassLoaderMasterCache();
		} else {
			instance = null;
		}
	}

	public static GroovyClassLoaderMasterCache getInstance() {
		return instance;
	}

	private GroovyClassLoaderMasterCache() {
		// The adapter is built on the creating thread's context class loader and resolves library
		// sources through ScriptLibraryLoader.
		groovyClassLoaderAdapter = new GroovyClassLoaderAdapter(Thread.currentThread().getContextClassLoader(), GroovyConfigurationHelper.createGroovyCompilerConfig());
		groovyClassLoaderAdapter.setResourceLoader(new ScriptLibraryLoader());
		//creating Custom SingleThreadExecutor Service
		groovyClassLoaderExecutor = new CustomSingleThreadPoolExecutor(priorityBlockingQueue, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, GROOVY_MASTER_CACHE_COMPILER_NAME);
				// As a daemon it does not keep the JVM running; compile and cleanup tasks of this
				// executor run on a thread with this name.
				t.setDaemon(true);
				return t;
			}
		});
	}

	/**
	 * Resolves only classes stored through compileAndAddToCache; a name still mapped to an evicted
	 * entry also throws ClassNotFoundException.
	 */
	public Class<?> loadClass(final String className) throws ClassNotFoundException {

		String scriptIdWithVersion = classNameToScriptIdVersionMapping.get(className);

		if (scriptIdWithVersion != null && compiledGenCache.get(scriptIdWithVersion) != null) {
			return compiledGenCache.get(scriptIdWithVersion).getGroovyGenClass();
		}
		throw new ClassNotFoundException("Unable to find class:" + className + " in the Master Cache");

	}

	public GroovyPluginSuperClassCache.GroovyAlgGenClassInfo getAlgoGenInfo(final String algoClassName) {
		return algorithmGenInfo.get(algoClassName);
	}

	/**
	 * Returns the info previously stored under the name, or null.
	 */
	public GroovyPluginSuperClassCache.GroovyAlgGenClassInfo addAlgoGenInfo(final String algoClassName, final GroovyPluginSuperClassCache.GroovyAlgGenClassInfo algInfo) {
		return algorithmGenInfo.put(algoClassName, algInfo);
	}

	public Class<?> compileAndAddToCache(final OuafGroovyCodeSource codeSource) {
		//Lookup in the cache and return it if available
		final Class<?> groovyGenClass;
		FutureTask<GroovyCompiledGenClassInfo> futureTask = null;
		Class<?> groovyScriptClass = null;
		String key = getKey(codeSource);
		GroovyCompiledGenClassInfo groovyCompiledClassInfo = compiledGenCache.get(key);
		if (groovyCompiledClassInfo == null) {
			SessionExecutable<GroovyCompiledGenClassInfo> executable = getSessionExecutableGroovyCompilationWork(codeSource);
			
			Callable<GroovyCompiledGenClassInfo> callable = null;
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
	
			// Versioned scripts requested from the pre-compilation thread get priority -1, which
			// the ascending queue takes before waiting requests of priority 1.
			if (Boolean.valueOf(session.getRequestContext().getVariable("FROM_GROOVY_PRE_COMPILATION_THREAD")) && codeSource.getScriptVersion() != -1) {
				callable = new GroovySessionExecutable<GroovyCompiledGenClassInfo>(executable, session, -1);
			} else {
				callable = new GroovySessionExecutable<GroovyCompiledGenClassInfo>(executable, session, 1);
			}
	
			// The cast holds because CustomSingleThreadPoolExecutor wraps every callable in
			// ComparableFutureTask, a FutureTask.
			futureTask = (FutureTask<GroovyCompiledGenClassInfo>) groovyClassLoaderExecutor.submit(callable);
	
			try {
				if (futureTask != null && futureTask.isDone()) {
					groovyCompiledClassInfo = futureTask.get();
					groovyGenClass = groovyCompiledClassInfo.getGroovyGenClass();
					groovyScriptClass = groovyGenClass;
				} else {
					// The wait is the time left in the session: with expiry at now plus 5000 ms
					// the caller waits at most 5000 ms, while no expiry (-1) or an expiry already
					// past gives a negative value and an unbounded wait.
					long maxWaitMs = -1;
					if (session != null) {
						long expireTimeMs = session.getSessionExpirationTime();
						if (expireTimeMs != -1L) {
							maxWaitMs = expireTimeMs - System.currentTimeMillis();
						}
					}
					if (maxWaitMs < 0) {
						groovyCompiledClassInfo = futureTask.get();
					} else {
						groovyCompiledClassInfo = futureTask.get(maxWaitMs, TimeUnit.MILLISECONDS);
					}
					groovyGenClass = groovyCompiledClassInfo.getGroovyGenClass();
					groovyScriptClass = groovyGenClass;
				}
	
				//removing the old class from cache and GCL for currently active scripts
				if (codeSource.getScriptVersion() == -1) {
					// Version -1 marks the currently active script: the entry last cached under
					// the same class name is evicted and its class queued for removal from the
					// loader before the new one is stored.
					clearPreviousVersionCompiledScript(groovyScriptClass.getName());
				}
	
				// Scripts compiled against the old library code must be compiled again, so their
				// cache entries are dropped.
				if (codeSource.isLibraryScript()) {
					logger.info("clearing the library script dependencies for library script:" + getKey(codeSource));
					clearLibScriptDependentScripts(codeSource.getScriptId());
				}
	
				// Results from JUnit runs, or marked non-cacheable by the worker, are returned but
				// not stored, so the next call compiles again.
				if (!"Y".equalsIgnoreCase(session.getRequestContext().getVariable(IS_FROM_JUNIT)) && groovyCompiledClassInfo.isCacheable()) {
					compiledGenCache.put(key, groovyCompiledClassInfo);
					classNameToScriptIdVersionMapping.put(groovyScriptClass.getName(), getKey(codeSource));
				}
			} catch (InterruptedException e) {
				throw LoggedException.wrap(logger, "Interrupted Exception occured while compiling the script:" + key, e);
			} catch (TimeoutException e) {
				throw LoggedException.wrap(logger, "Timeout Exception occured while compiling the script:" + key, e);
			} catch (ExecutionException e) {
				// Compilation errors are rethrown unwrapped so callers see the Groovy error list;
				// any other failure is logged and wrapped.
				MultipleCompilationErrorsException compilationException =
						ExceptionHelper.getThrowableIfExceptionHasInstanceOf(e, MultipleCompilationErrorsException.class);
				if (compilationException != null) {
					throw compilationException;
				}
				throw LoggedException.wrap(logger, "Exeception occcured while compiling the script:" + key, e);
			}
		} else {
			groovyScriptClass = groovyCompiledClassInfo.getGroovyGenClass();
			logger.info("retrieved from the Master Cache for the Script" + key);
		}
		return groovyScriptClass;
	}

	/**
	 * Builds the work run on the compiler thread; it returns a new info object whose cacheable
	 * flag decides whether the caller stores it.
	 */
	private SessionExecutable<GroovyCompiledGenClassInfo> getSessionExecutableGroovyCompilationWork(final OuafGroovyCodeSource codeSource) {
		SessionExecutable<GroovyCompiledGenClassInfo> executable = new SessionExecutable<GroovyCompiledGenClassInfo>() {
			@Override
			public GroovyCompiledGenClassInfo execute() throws Exception {

				Class<?> cls = null;
				String key = getKey(codeSource);
				// Checked again on the worker, since a request queued behind an identical one may
				// find the result already stored by the first caller.
				GroovyCompiledGenClassInfo compiledClsInfo = compiledGenCache.get(key);
				boolean cacheable = false;
				boolean isLibraryScript = codeSource.isLibraryScript();
				try {
					if (compiledClsInfo != null) {
						return compiledClsInfo;
					}
					long start = logger.infoStart("started compiling the script: " + key + " using " + GROOVY_MASTER_CACHE_COMPILER_NAME);
					// Marks which script is being compiled while parseClass runs; the finally
					// block clears it even when parsing fails.
					SessionHolder.getSession().getRequestContext().setVariable(COMPILING_SCRIPT_ID_WITH_VERSION, getKey(codeSource));
					//Check if the Lib script class is already present in the cache
					if (isLibraryScript && classNameToScriptIdVersionMapping.get(key) != null) {
						// The key is looked up as a class name; when it leads to a cached library
						// entry, that entry's first interface is removed from the loader cache so
						// parseClass can define it again.
						String scriptIdWithVersion = classNameToScriptIdVersionMapping.get(key);
						if (!StringUtilities.isEmptyOrNull(scriptIdWithVersion) && (compiledGenCache.get(scriptIdWithVersion) != null)) {
							compiledClsInfo = compiledGenCache.get(scriptIdWithVersion);
							Class<?>[] classes = compiledClsInfo.getGroovyGenClass().getInterfaces();
							groovyClassLoaderAdapter.removeClassCacheEntry(classes[0].getCanonicalName());
							logger.info("Removing the Library script interface in the CLassloader cache for recompiling again:" + classes[0].getCanonicalName());
						}
					}
					cls = groovyClassLoaderAdapter.parseClass(codeSource);
					cacheable = true;
					if (codeSource.isLibraryScript()) {
						Class<?>[] classes = cls.getInterfaces();
						// A library class whose first interface declares no methods has that
						// interface removed from the loader cache and is marked non-cacheable, so
						// it is compiled again next time; library classes are expected to
						// implement at least one interface.
						if (classes[0].getDeclaredMethods().length == 0) {
							groovyClassLoaderAdapter.removeClassCacheEntry(classes[0].getCanonicalName());
							cacheable = false;
						}
					}
					logger.infoTime("Done compiling the script:" + key + " using " + GROOVY_MASTER_CACHE_COMPILER_NAME, start);
					logger.info("No of compilation tasks pending in queue:" + priorityBlockingQueue.size());
				} catch (Exception e) { //NOSONAR
					throw e;
				} finally {
					SessionHolder.getSession().getRequestContext().setVariable(COMPILING_SCRIPT_ID_WITH_VERSION, "");
				}
				return new GroovyCompiledGenClassInfo(cls, codeSource.getScriptId(), codeSource.getScriptVersion(), codeSource.getScriptText(), cacheable, isLibraryScript);
			}
		};
		return executable;
	}
	
	/**
	 * Removes each named class from the adapter's class cache; a null or empty list does nothing.
	 */
	private SessionExecutable<Void> getSessionExecutableClearClassesFromClassLoader(final List<String> classNames) {
		SessionExecutable<Void> executable = new SessionExecutable<Void>() {

			@Override
			public Void execute() throws Exception {
				if(classNames != null && classNames.size() > 0) {
					for(String className : classNames) {
						groovyClassLoaderAdapter.removeClassCacheEntry(className);
					}
				}
				return null;
			}
		};
		return executable;
	}

	/**
	 * A null id or a version of 0 or -1 uses the source name instead, so the active version of a
	 * script is keyed by its name.
	 */
	private String getKey(final OuafGroovyCodeSource codeSource) {

		if (null != codeSource.getScriptId()
				&& codeSource.getScriptVersion() > 0) {
			return codeSource.getPackageName() + "."
					+ codeSource.getScriptId() + "-" + codeSource.getScriptVersion();
		}

		else {
			return codeSource.getName();
		}

	}

	/**
	 * Carries the caller's session onto the compiler thread, plus the priority the queue sorts on.
	 */
	private class GroovySessionExecutable<T> implements Callable<T> {

		private SessionExecutable<T> executable;
		private int priority;
		private Session session;

		GroovySessionExecutable(SessionExecutable<T> groovySessionExecutable, Session fwSession, int order) {
			this.executable = groovySessionExecutable;
			this.priority = order;
			this.session = fwSession;
		}

		@Override
		public T call() throws Exception {
			// Links the submitting request's session into this thread's storage so the work runs
			// under that session.
			ThreadlocalStorage.getLinkedStorage().setSession(session);
			return executable.doAsReadOnlyInCurrentSessionIfAvailable(GROOVY_MASTER_CACHE_COMPILER_NAME);
		}

		public int getPriority() {
			return priority;
		}
	}

	private class CustomSingleThreadPoolExecutor extends ThreadPoolExecutor{

		public CustomSingleThreadPoolExecutor(BlockingQueue<Runnable> workQueue, ThreadFactory factory) {
			// One core and one maximum thread make compiles and loader cleanups run one at a time
			// in queue order.
			super(1, 1, 1000L, TimeUnit.SECONDS, workQueue, factory);
		}

		@Override
		protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
			// Wrapping every task in ComparableFutureTask lets the priority queue compare them;
			// callables submitted here must be GroovySessionExecutable, since the constructor
			// casts them.
			return new ComparableFutureTask<T>(callable);
		}
	}

	private class ComparableFutureTask<T> extends FutureTask<T> implements Comparable<ComparableFutureTask<T>> {
		private final GroovySessionExecutable<T> callableTask;

		public ComparableFutureTask(Callable<T> callable) {
			super(callable);
			callableTask = (GroovySessionExecutable<T>)callable;
		}
		/**
		 * Ascending by priority, so -1 tasks are taken before 1 tasks; tasks of equal priority
		 * have no defined order among themselves.
		 */
		@Override
		public int compareTo(ComparableFutureTask<T> task) {
			//natural ordering is Ascending order
			return Integer.compare(callableTask.getPriority(), task.callableTask.getPriority());

		}
	}

	public static boolean isNewStrategyEnabled(){
		return ENABLE_NEW_COMPILATION_STRATEGY;
	}

	//Strictly used only for library scripts
	public void addLibraryScriptDependency(String libraryScriptId, String dependentScriptId) {
		// Creates the set on first use; callers pass the library script id and the dependent's
		// cache key, as clearLibScriptDependentScripts reads the entries back as keys.
		Set<String> dependentScripts = libScriptDependencyScripts.get(libraryScriptId);

		if (dependentScripts == null) {
			dependentScripts = new HashSet<String>();
			libScriptDependencyScripts.put(libraryScriptId, dependentScripts);
		}
		dependentScripts.add(dependentScriptId);
	}

	//removing the master cache entries of library script dependent scripts
	private void clearLibScriptDependentScripts(String libraryScript) {
		// Removes each dependent's cache entry and class-name mapping; dependents not currently
		// cached are skipped.
		Set<String> scriptIdWithVersionSet = libScriptDependencyScripts.get(libraryScript);
		GroovyCompiledGenClassInfo genreatedClassInfo = null;
		List<String> classNames = new ArrayList<>();
		if (scriptIdWithVersionSet != null) {
			logger.info("removing the library script dependencies for lib scriptids:" + scriptIdWithVersionSet);
			logger.info("list of  scriptid's removing from master cache:" + scriptIdWithVersionSet);
			for (String scriptIdWithVersion : scriptIdWithVersionSet) {
				genreatedClassInfo = compiledGenCache.get(scriptIdWithVersion);
				if (genreatedClassInfo != null) {
					String className = genreatedClassInfo.getGroovyGenClass().getName();
					classNameToScriptIdVersionMapping.remove(className);
					
					compiledGenCache.remove(scriptIdWithVersion);
					
					classNames.add(className);
				}
			}
		}
		// Removed in every case, so dependents must register again after they are recompiled.
		libScriptDependencyScripts.remove(libraryScript);
	}

	private void submitTaskToClearClassesFromGroovyClassLoader(List<String> classNames) {
		SessionExecutable<Void> executable = getSessionExecutableClearClassesFromClassLoader(classNames);
		Callable<Void> callable = null;
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		// Priority -1 puts the cleanup ahead of ordinary compile requests already waiting in the
		// queue.
		callable = new GroovySessionExecutable<Void>(executable, session, -1);

		groovyClassLoaderExecutor.submit(callable);
		logger.info("Submitted task to remove the class:" + classNames + "for groovy classloader cache");

	}
	
	/**
	 * Acts only when the key the class name last mapped to still has a cached entry; the mapping
	 * itself is left for the caller to overwrite.
	 */
	private void clearPreviousVersionCompiledScript(String className) {
		String previousKey = classNameToScriptIdVersionMapping.get(className);

		List<String> classNames = new ArrayList<>();
		classNames.add(className);
		if (previousKey != null) {
			GroovyCompiledGenClassInfo groovyCompiledClassInfo = compiledGenCache.get(previousKey);
			if (groovyCompiledClassInfo != null) {
				
				//removing the old lib interface class from cache and GCL for currently active scripts
				if (groovyCompiledClassInfo.isLibScript()) {
					// For a library script its first interface is removed from the loader as well,
					// so the new version can define it again.
					Class<?>[] classes = groovyCompiledClassInfo.getGroovyGenClass().getInterfaces();					
					classNames.add(classes[0].getCanonicalName());
					logger.info("Removing the Lib script interface:" + classes[0].getCanonicalName() + "from groovy classloader cache");					
				}
				
				if (classNames.size() > 0) {
					//removing the old class from groovy classloader as well
					submitTaskToClearClassesFromGroovyClassLoader(classNames);
					
					//clear the master cache
					compiledGenCache.remove(previousKey);
				}
				logger.info("Removed the class :" + className + "from Master classloader cache");
			}
		}
		
	}
	
	/**
	 * Evicts a class by name with the same effect as replacing an active version.
	 */
	public void clearCompiledClassFromCache(String className) {
		clearPreviousVersionCompiledScript(className);
	}
	
	/**
	 * Key is the script's package, a dot, the trimmed script id, a hyphen and the version, as for
	 * its code source.
	 */
	private String getKey(Script script) {
		String key = "";
		if(null != script) {
			key = script.getGroovyPackageName() + "." + script.getId().getTrimmedValue() + "-" + script.getVersion();
		}
		return key;
	}
	
	/**
	 * Returns null for a null script or when no compiled entry exists under the script's key.
	 */
	public Class<?> getScriptClass(Script script) {
		Class<?> cls = null;
		if(script != null) {
			String key = getKey(script);
			GroovyCompiledGenClassInfo classInfo = compiledGenCache.get(key);
			if (classInfo != null) {
				cls = classInfo.getGroovyGenClass();
			}
		}
		return cls;
	}
}
