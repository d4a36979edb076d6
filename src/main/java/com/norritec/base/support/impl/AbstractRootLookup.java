package com.norritec.base.support.impl;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * An extension to {@link AbstractLookup} that allows injection of logic into the root lookups (those that derive
 * directly from AbstractLookup) to extend or override the behavior, based on what products are installed.
 * 
 */
public abstract class AbstractRootLookup extends AbstractLookup
{
  private static final Logger logger = LoggerFactory.getLogger(AbstractRootLookup.class);
  
  // Cache of resolved tester methods, keyed by class and then by method name. A lookup class and its
  // superclasses (for example FoLevelLookup, FoLevelLookup_Impl, FoLevelLookup_Gen) each get their own entry.
  private static final ConcurrentMap<Class<?>, ConcurrentMap<String, StoredMethodResult>> productExtendedMethods = new ConcurrentHashMap<Class<?>, ConcurrentMap<String, StoredMethodResult>>();
  
  private String value;

  public AbstractRootLookup()
  {
    setValue("");
  }
  
  public AbstractRootLookup(String str)
  {
    setValue(str);
  }
  
  @Override
  public abstract String fieldName();
  
  /**
   * Root lookups are 4 characters.
   */
  @Override
  public int getFieldSize()
  {
    return 4;
  }

  private void setValue(String aString)
  {
    String string = (aString != null) ? aString : "";
    // The value is always padded on the right to getFieldSize(), so "AB" becomes "AB  " and null
    // becomes four blanks.
    value = StringUtilities.padRight(string, this.getFieldSize());
  }

  @Override
  public String value()
  {
    return value;
  }
  
  /**
   * Asks every installed application whether the given property holds for this lookup and returns true as soon
   * as one of them says TRUE. It can be used like:
   * <pre>
   * public Boolean isGlobal()
   * {
   *   return logicallyORApplicationExtensionsOf("global");
   * }
   * </pre>
   *
   * The tester for an application is a method named "is" + application name + property name, either on this
   * lookup (no parameters) or, for parallel applications, on a helper class (taking the lookup as parameter).
   * 
   * @param testerPropertyName the property to test
   * @return true if any application's tester returns TRUE
   */
  protected final boolean logicallyORApplicationExtensionsOf(String testerPropertyName)
  {
    // Return as soon as any application's tester says TRUE.
    for (String name : ContextHolder.getContext().getApplicationNames())
    {
      Boolean result = null;
      if (InstallationHelper.isParallelApp(name))
      {
        // methods for parallel applications live on "helper" classes.
        result = callParallelHelperMethod(name, testerPropertyName);
      }
      else 
      {
        // otherwise the tester is on the lookup itself.
        result = callMethodOnThis(name, testerPropertyName);
      }
      
      // If the result is TRUE, return immediately.
      if (result != null && result)
      {
        // Only TRUE stops the loop. FALSE and null, meaning no tester for that application, both
        // move on to the next one.
        return result;
      }
    }
    return false;
  }
  
  private Boolean callParallelHelperMethod(String name, String testerPropertyName)
  {
    // Get a class name.
    String baseName = this.getClass().getName();
    // The helper name is built from the simple class name with "_Impl" and "_Gen" removed. For
    // example, FoLevelLookup_Impl and application "ci" give
    // com.norritec.ci.api.lookup.FoLevelLookupHelperImpl.
    baseName = baseName.substring(baseName.lastIndexOf('.') + 1);
    baseName = baseName.replace("_Impl", "");
    baseName = baseName.replace("_Gen", "");

    String className = "com.norritec." + name + ".api.lookup." + baseName + "HelperImpl";
    Class<?> clazz;
    try
    {
      clazz = ClassUtils.loadClass(className, true);
    }
    catch (ClassNotFoundException e)
    {
      // An application without a helper class for this lookup has nothing to contribute.
      return null;
    }
    // instantiate the class (such as CiDefCharEntLookupHelperImpl)
    Object instance;
    try
    {
      // Needs an accessible no-argument constructor, and a new helper is created on every call. A
      // failure here is logged and treated as no contribution.
      instance = clazz.newInstance();
    }
    catch (Exception e)
    {
      logger.error("Unable to instantiation parallel app lookup helper implementation " + className, e);
      return null;
    }
    return callHelperMethod(clazz, instance, name, testerPropertyName);
  }
  
  /**
   * Call one of the "helper" methods on an external class, passing this lookup as the only argument.
   * 
   * @param clazz the helper class
   * @param instance the helper instance
   * @param name the application name
   * @param testerPropertyName the property to test
   * @return the helper method's result, or null if there is no such method
   */
  private Boolean callHelperMethod(Class<?> clazz, Object instance, String name, String testerPropertyName)
  {
    Method method = getHelperMethod(clazz, name, testerPropertyName);
    if (method == null)
    {
      return null;
    }
    
    // The Method object is cached and shared, so its accessibility is restored in finally.
    boolean originalAccessibility = method.isAccessible();
    try
    {
      method.setAccessible(true);
      // Call the helper method with this lookup as the parameter.
      return (Boolean)method.invoke(instance, this);
    }
    catch(Exception e)
    {
      // Any failure is wrapped and rethrown, including a tester that returns something other than
      // a Boolean.
      throw LoggedException.wrap(logger, "Error invoking dynamic method " + method.toString(), e);
    }
    finally
    {
      method.setAccessible(originalAccessibility);
    }
  }
  
  
  /**
   * Helper methods are matched by the built tester name and one parameter that accepts this lookup.
   * The tester name also serves as the cache key.
   */
  private Method getHelperMethod(Class<?> startClazz, String applicationName, String testedPropertyName)
  {
    Class<?> clazz = startClazz;
    String testerMethodName = "is" + StringUtilities.capitalizeFirst(applicationName) + StringUtilities.capitalizeFirst(testedPropertyName);
    
    //Look in the cache immediately
    ConcurrentMap<String, StoredMethodResult> map = productExtendedMethods.get(clazz);
    // Get-then-put is not atomic. Two threads may each store a map; the later one wins and any
    // entries lost with the other are looked up again.
    if (map == null)
    { 
      map = new ConcurrentHashMap<String, StoredMethodResult>();
      productExtendedMethods.put(clazz, map);
    }
    StoredMethodResult storedMethodResult = map.get(testerMethodName);
    if (storedMethodResult != null)
    {
      return storedMethodResult.method;
    }
    
    Set<Method> matchingMethods = new HashSet<Method>();
    // Walk up the superclasses up to AbstractRootLookup, collecting tester methods that take this lookup as their
    // only parameter; more than one match is an error because none can be preferred.
    while (clazz != null && !clazz.equals(AbstractRootLookup.class) && !clazz.equals(Object.class))
    {
      for (Method method : clazz.getDeclaredMethods())
      {
        Class<?>[] types = method.getParameterTypes();
        // The parameter type must be this lookup's class or one of its supertypes.
        if (method.getName().equals(testerMethodName) && types.length == 1 && types[0].isAssignableFrom(this.getClass()))
        {
          matchingMethods.add(method);
        }
      }
      
      // The set accumulates across levels, but the method returns at the first level that has a
      // match. So two matches declared in the same class throw, while a subclass match hides any
      // in its superclasses.
      int size = matchingMethods.size();
      if (size > 1)
      {
        throw LoggedException.raised(logger, "Too many helper methods matching criteria: " + startClazz.getName() + " for app " + applicationName + " property " + testedPropertyName);   
      }
      
      if (size == 1)
      {
        Method method = matchingMethods.iterator().next();
        method.setAccessible(true);
        StoredMethodResult result = new StoredMethodResult(method);
        map.put(testerMethodName, result);
        return method;
      }
      
      clazz = clazz.getSuperclass();
    }
    // A miss is cached as a wrapper around null so the search is not repeated. ConcurrentHashMap
    // cannot hold a null value directly.
    map.put(testerMethodName, new StoredMethodResult(null));
    return null;
  }
  
  private Boolean callMethodOnThis(String appName, String testerPropertyName)
  {
    Class<? extends AbstractRootLookup> clazz = this.getClass();
    return callMethod(clazz, AbstractRootLookup.this, appName, testerPropertyName);
  }
  
  // Like callHelperMethod, but invokes a no-argument tester method on the given instance.
  private Boolean callMethod(Class<?> clazz, Object instance, String appName, String testerPropertyName)
  {
    Method method = getMethod(clazz, appName, testerPropertyName);
    if (method == null)
    {
      return null;
    }
    
    boolean originalAccessibility = method.isAccessible();
    try
    {
      method.setAccessible(true);

      return (Boolean)method.invoke(instance);
    }
    catch(Exception e)
    {
      throw LoggedException.wrap(logger, "Error invoking dynamic method " + method.toString(), e);
    }
    finally
    {
      method.setAccessible(originalAccessibility);
    }
  }
  
  private Method getMethod(Class<?> startClazz, String applicationName, String testedPropertyName)
  {
    Class<?> clazz = startClazz;
    String testerMethodName = "is" + StringUtilities.capitalizeFirst(applicationName) + StringUtilities.capitalizeFirst(testedPropertyName);
    
    //Look in the cache immediately
    ConcurrentMap<String, StoredMethodResult> map = productExtendedMethods.get(clazz);
    if (map == null)
    { 
      map = new ConcurrentHashMap<String, StoredMethodResult>();
      productExtendedMethods.put(clazz, map);
    }
    StoredMethodResult storedMethodResult = map.get(testerMethodName);
    if (storedMethodResult != null)
    {
      return storedMethodResult.method;
    }
    
    // Walk up the superclasses up to AbstractRootLookup and take the first declared tester method.
    while (clazz != null && !clazz.equals(AbstractRootLookup.class) && !clazz.equals(Object.class))
    {
      try
      {
        // getDeclaredMethod also finds non-public methods, hence it is made accessible before it is
        // cached and shared.
        Method method = clazz.getDeclaredMethod(testerMethodName);
        method.setAccessible(true);
        StoredMethodResult result = new StoredMethodResult(method);
        map.put(testerMethodName, result);
        return method;
      }
      catch (NoSuchMethodException e)
      {
        // eat it, we may have lots of these, try again with the next superclass.
      }
      clazz = clazz.getSuperclass();
    }
    map.put(testerMethodName, new StoredMethodResult(null));
    return null;
  }
  
  private static class StoredMethodResult
  {
    private final Method method;

    public StoredMethodResult(Method method)
    {
      this.method = method;
    }
  }
}
