/*
 * Generates and compiles Groovy source for an abstract class named after an algorithm spot
 * interface plus "_GroovyImpl", which extends AbstractGroovyAlgorithmComponent, implements that
 * interface, and backs each bean property with a protected field and a getter and setter.
 * addMethodsForInterface walks the interface and then its superinterfaces, filling a field buffer
 * and a method buffer and sharing two sets so a name met twice is emitted once. After generation,
 * any interface method except one named "invoke" that was not produced as a getter or setter
 * raises an error before parsing. Results are cached in GroovyCompilationsCache when the new
 * strategy is off, or in GroovyClassLoaderMasterCache when it is on.
 */
package com.norritec.base.support.scripting.groovy;

import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.cache.GroovyCompilationsCache;
import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 *         Class to support the Groovy plug-in referencing members.  The members of a Groovy
 *         plug-in that are not inherited from super types must be statically compiled.  This class
 *         creates a class specific super type that defines that class level fields for the return
 *         values of the methods and implements the methods.
 */
public class GroovyPluginSuperClassCache {

  private static final Logger logger = LoggerFactory.getLogger(GroovyPluginSuperClassCache.class);

  /**
   * Immutable pair of the generated class's fully qualified name and the exact Groovy source text
   * it was parsed from.
   */
  public static class GroovyAlgGenClassInfo {
    public final String className;
    public final String source;

    public GroovyAlgGenClassInfo(String algGenFullClassName, String source) {
      this.className = algGenFullClassName;
      this.source = source;
    }

  }

  /**
   * With the new strategy off, the compilations cache is asked for the entry and is given a
   * supplier that builds and parses it. With the strategy on, the master-cache lookup happens
   * inside createAndParseAlgSpotGenClass instead.
   */
  public static GroovyAlgGenClassInfo getAlgorithmSpotGenClass(String fullInterfaceName) {
    if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {
      GroovyCompilationsCache cache = GroovyScripting.getCompilationsCache();
      return cache.getOrCreateAlgSpotGenClass(fullInterfaceName,
          () -> createAndParseAlgSpotGenClass(fullInterfaceName));
    }

    return createAndParseAlgSpotGenClass(fullInterfaceName);
  }

  private static GroovyAlgGenClassInfo createAndParseAlgSpotGenClass(String fullInterfaceName) {

    // For "com.x.MySpot" this gives "com.x.MySpot_GroovyImpl", simple name "MySpot_GroovyImpl" and
    // package "com.x". The interface name must contain a dot, because substring(0, -1) throws
    // otherwise.
    String algGenFullClassName = fullInterfaceName + "_GroovyImpl";

    String algGenClassName = algGenFullClassName
        .substring(algGenFullClassName.lastIndexOf(".") + 1);
    String packageName = algGenFullClassName.substring(0, algGenFullClassName.lastIndexOf("."));

    GroovyAlgGenClassInfo algGenFullClassInfo = null;

    // Try fetching the algorithm super class from GroovyMasterCache
    if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {

      // A hit returns at once and skips source generation and parsing.
      algGenFullClassInfo =
          GroovyClassLoaderMasterCache.getInstance().getAlgoGenInfo(algGenFullClassName);

      if (null != algGenFullClassInfo) {
        logger.info("Algorithm Class:" + algGenFullClassName
            + " retrieved from the GroovyMasterCache");
        return algGenFullClassInfo;
      }
    }

    StringBuilder source = new StringBuilder();

    // Emits "package com.x", a blank line, then " public abstract class MySpot_GroovyImpl extends
    // <superclass> implements com.x.MySpot{".
    source.append("package ").append(packageName).append("\n\n");

    source.append(" public abstract class ").append(algGenClassName);

    String superClassName = AbstractGroovyAlgorithmComponent.class.getName();

    source.append(" extends ").append(superClassName)
        .append(" implements ").append(fullInterfaceName).append("{\n");

    // Fields and methods go into separate buffers so that every field precedes every method in the
    // source, whichever interface level produced them.
    StringBuilder varsBuilder = new StringBuilder();
    StringBuilder methodBuilder = new StringBuilder();

    Class interfaceClass = null;

    try {
      // The interface is loaded through this class's own class loader, and a failure is wrapped as
      // a logged unchecked exception.
      interfaceClass = Class.forName(fullInterfaceName);
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger,
          "Unexpected ClassNotFoundException finding algorithm spot interface", e);
    }

    // Both sets are keyed by name only, so overloads sharing a method name count as one, and a
    // property repeated in a superinterface gets a single field.
    Set<String> processedMethods = new HashSet<>();
    Set<String> processedVariables = new HashSet<>();

    addMethodsForInterface(interfaceClass, varsBuilder, methodBuilder, processedMethods,
        processedVariables);

    source.append(varsBuilder);
    source.append(methodBuilder);

    // getMethods includes methods inherited from superinterfaces, so this check covers the whole
    // hierarchy that the recursive walk processed.
    for (Method each : interfaceClass.getMethods()) {
      String name = each.getName();

      if (!name.equals("invoke")) {
        if (!processedMethods.contains(each.getName())) {
          throw LoggedException.raised(logger, "Found non-bean method " + each.getName()
              + "on algorithm spot interface " + interfaceClass.getName());
        }
      }
    }

    source.append("}");

    String codeBase = "/groovy/shell";
    // The simple class name serves as both the source name and the script id, with version -1, not
    // a library, and an empty package name.
    OuafGroovyCodeSource codeSource =
        new OuafGroovyCodeSource(source.toString(), algGenClassName, codeBase, algGenClassName, -1,
            false, "");

    // Timing and source dumps happen only when debug logging or the request's standard-out trace
    // is on. This line requires a current session.
    boolean logTime = logger.isDebugEnabled()
        || SessionHolder.getSession().getRequestContext().traceStandardOut();
    long start = 0;
    if (logTime) {
      start = logger.infoStart(" parsing algorithm super class  " + algGenClassName);
    }

    // The parse result is not kept here; callers receive only the name and source in
    // GroovyAlgGenClassInfo.
    GroovyScripting.parseClass(codeSource);

    if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {
      logger.info("Algorithm super class:" + algGenClassName
          + "parsed successfully using Groovy Classloader:"
          + GroovyScripting.getCompilationsCache().getGroovyClassLoaderWrapperName());

    } else
      logger.info(
          "Algorithm super class:" + algGenClassName + "parsed successfully using Groovy Classloader:"
              + "Groovy-Master-Cache-Compiler");

    if (logTime) {
      logger.infoTime(" done parsing algorithm super class " + algGenClassName, start);
    }
    if (logTime)
      logger.info(
          "Source for " + algGenFullClassName + "\n" + source.toString() + "\n\n");

    algGenFullClassInfo = new GroovyAlgGenClassInfo(algGenFullClassName, source.toString());

    // Add the algorithm super class in the groovy master cache
    if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {

      // Stored under the full class name, so later calls with the same interface return early at
      // the lookup above.
      GroovyClassLoaderMasterCache.getInstance().addAlgoGenInfo(algGenFullClassName,
          algGenFullClassInfo);

      logger.info(
          "Algorithm Class:" + algGenFullClassName + " added to the GroovyMasterCache");

    }

    return algGenFullClassInfo;
  }

  /**
   * Emits a field for each property name not seen before, and a getter or setter for each accessor
   * name not seen before. It then recurses into superinterfaces, so a subinterface's declarations
   * are emitted first and win on duplicate names. Field names that are Groovy keywords, or that
   * are already taken in this call, are replaced by
   * GroovyPluginSuperClassHelper.getName(candidate, n) for n = 0, 1, … until the result is unused.
   */
  private static void addMethodsForInterface(Class interfaceClass, StringBuilder varsBuilder,
      StringBuilder methodBuilder, Set<String> processedMethods, Set<String> processedVariables) {
    PropertyDescriptor[] properties = PropertyDescriptor.describe(interfaceClass, null);

    boolean variablesCommentAdded = false;

    // Maps each property name to the field name chosen for it. It is local to one call, so
    // renaming is decided per interface level.
    HashMap<String, String> mapper = new HashMap<>();

    for (PropertyDescriptor each : properties) {
      Class<?> type = each.getPropertyType();
      String candidate = each.getName();

      // This code is to handle a properties whose name is a keyword in groovy
      int cnt = 0;
      String name = null;

      if (!mapper.containsKey(candidate)) {

        if (GroovyPluginSuperClassHelper.isKeyword(candidate)) {

          name = GroovyPluginSuperClassHelper.getName(candidate, cnt++);

          while (mapper.containsValue(name)) {

            name = GroovyPluginSuperClassHelper.getName(candidate, cnt++);

          }
        }

        else {
          name = candidate;

          while (mapper.containsValue(name)) {

            name = GroovyPluginSuperClassHelper.getName(candidate, cnt++);

          }

        }
        mapper.put(candidate, name);
      }
      if (!processedVariables.contains(candidate)) {
        if (!variablesCommentAdded) {
          addVariablesComment(varsBuilder);
          variablesCommentAdded = true;
        }
        // Emits, for example, "   protected java.lang.String name". Groovy needs no semicolon, and
        // the newline ends the statement.
        varsBuilder.append("   protected ").append(typeName(type)).append(" ").append(name)
            .append("\n");
        processedVariables.add(candidate);
      }

      // Reset for each property, so a property's getter and setter share one header comment in the
      // generated source.
      boolean methodCommentAdded = false;

      Method read = each.getReadMethod();

      if ((read != null) && !processedMethods.contains(read.getName())) {
        if (!methodCommentAdded) {
          addMethodComment(methodBuilder, name);
          methodCommentAdded = true;
        }
        processedMethods.add(read.getName());
        // The getter keeps the interface's method name and returns the backing field, e.g. "public
        // int getCount() { return count }".
        methodBuilder.append("   public ").append(typeName(type)).append(" ")
            .append(read.getName()).append("() {\n").append("      return ").append(name)
            .append("\n").append("   }\n");
      }

      Method write = each.getWriteMethod();

      if ((write != null) && !processedMethods.contains(write.getName())) {
        if (!methodCommentAdded) {
          addMethodComment(methodBuilder, name);
          methodCommentAdded = true;
        }
        processedMethods.add(write.getName());
        // The parameter has the same name as the field, so "this." is needed for the assignment to
        // reach the field.
        methodBuilder.append("   public void ").append(write.getName()).append("(")
            .append(typeName(type)).append(" ").append(name).append(") {\n").append("      this.")
            .append(name).append(" = ").append(name).append("\n").append("   }\n");
      }
    }

    for (Class each : interfaceClass.getInterfaces()) {
      addMethodsForInterface(each, varsBuilder, methodBuilder, processedMethods, processedVariables);
    }
  }

  /**
   * Returns the type name to use in the generated Groovy source.
   */
  private static String typeName(Class<?> type) {
    // Arrays use the canonical name, so String[] becomes "java.lang.String[]" rather than
    // "[Ljava.lang.String;", which Groovy source cannot parse. Other types use getName.
    return type.isArray() ? type.getCanonicalName() : type.getName();
  }

  private static void addVariablesComment(StringBuilder varsBuilder) {
    // Written into the generated Groovy source, not into this class.
    varsBuilder.append("// Instance variable for algorithm spot inputs/outputs\n");
  }

  private static void addMethodComment(StringBuilder methodBuilder, String name) {
    methodBuilder.append("\n");
    methodBuilder.append("// Algorithm spot method implementation methods for " + name);
    methodBuilder.append("\n");
  }
}
