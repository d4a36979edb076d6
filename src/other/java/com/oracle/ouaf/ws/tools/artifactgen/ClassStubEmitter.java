package com.oracle.ouaf.ws.tools.artifactgen;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.domain.webservices.inbound.InboundWebserviceQuery_Gen;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * Summary: This class is used to generate the class stub file used to build the
 * web service class.
 * 
 * The velocity template is used to generate the class stub file.
 */
public class ClassStubEmitter {

  /**
   * Webservers spec for generation.
   */
  public enum WebserverProvider {
    /**
     * weblogic
     */
    WLS,
    /**
     * websphere
     */
    WAS
  }

  private static String classDirectory = "com/oracle/ouaf/ws/soap11/";
  private static final Logger logger = LoggerFactory.getLogger(InboundWebserviceGenerator.class);

  /**
   * Output Directory.
   */
  private final String outputDirectory;

  /**
   * A parent annotation map.
   */
  private Map<String, String> annotationMap;

  /**
   * Hold the webserver type.
   */
  private WebserverProvider webserver;

  /**
   * @param outDirectory output directory for the class stub
   * @param webserverProvider weblogic or websphere
   */
  public ClassStubEmitter(String outDirectory, WebserverProvider webserverProvider) {
    this.webserver = webserverProvider;
    this.outputDirectory = outDirectory + "/";
    this.annotationMap = new HashMap<String, String>();
  }

  /**
   * @param name service name
   * @return new class name
   */
  private String getClassName(String name) {
    // Math.abs(Integer.MIN_VALUE) stays negative, so that value is mapped to -MAX_VALUE first. For
    // example, "a-b" hashes to 94710 and becomes "A_b_94710". Both print and write use this, so
    // the class name in the template matches the file name.
    int hashCode = name.hashCode();
    if (hashCode == Integer.MIN_VALUE) {
      hashCode = -Integer.MAX_VALUE;
    }
    String className = name.replace("-", "_") + "_" + Math.abs(hashCode);
    className = className.substring(0, 1).toUpperCase() + className.substring(1);
    return className;
  }

  /**
   * @param serviceName service name
   * @param annotationList annotation list
   * @return print generated class stub
   */
  public String print(String serviceName, ItemList<ListBody> annotationList) {
    String classStub = null;
    List<ListBody> annotations = new ArrayList<ListBody>();
    if (annotationList != null) {
      for (ListBody annotation : annotationList) {
        String javaPackage = annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE);
        // Only the WAS target drops "weblogic." annotations. WLS keeps every annotation.
        if (this.webserver == WebserverProvider.WAS && javaPackage.trim().startsWith("weblogic.")) {
          logger.info("Ignoring Weblogic specific annotation " + javaPackage);
        } else {
          annotations.add(annotation);
        }
      }
    }
    try {
      // Generate the context
      VelocityContext context = new VelocityContext();
      // The template gets this emitter so it can call getAnnotation and getImport for each entry.
      context.put("emitter", this);
      context.put("service", serviceName);
      context.put("className", getClassName(serviceName));
      context.put("annotations", annotations);

      // Get the template
      Template template = Velocity.getTemplate("com/oracle/ouaf/ws/tools/artifactgen/class_stub.vm");

      // populate the template and then
      // create string
      StringWriter writer = new StringWriter();
      template.merge(context, writer);
      classStub = writer.toString();
    } catch (ResourceNotFoundException rnfe) {
      throw LoggedException.wrap("Resource not found while generating WSDL for " + serviceName,
          rnfe);
    } catch (ParseErrorException pee) {
      throw LoggedException.wrap("Parse error while generating WSDL for " + serviceName, pee);
    } catch (MethodInvocationException mie) {
      throw LoggedException.wrap("Error Invoking method while generating WSDL for " + serviceName,
          mie);
    } catch (Exception e) {
      throw LoggedException.wrap("Error generating WSDL for " + serviceName, e);
    }
    return classStub;
  }

  /**
   * @param annotation annotation from list body
   * @return return annotation string with parent annotation
   */
  public String getAnnotation(ListBody annotation) {
    ItemList<ListBody> parentList = annotation.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_PARENT_ANN.name);
    String parentAnn = null;
    StringBuffer sb = new StringBuffer();
    if (parentList != null) {
      parentAnn = getParentAnnotation(parentList);
    }
    // This produces "@Value(n1=v1, n2=v2)", or "@Value()" when there are no parameters.
    sb.append("@" + annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.ANN_VALUE)
        + "(");
    ItemList<ListBody> params = annotation
        .getList(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.name);
    if (params != null) {
      Iterator<ListBody> parmsIterator = params.iterator();
      while (parmsIterator.hasNext()) {
        ListBody parm = parmsIterator.next();
        sb.append(parm.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.PARM_NAME) + "="
            + parm.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.PARM_VALUE));

        if (parmsIterator.hasNext()) {
          sb.append(", ");
        }
      }
    }
    sb.append(")");
    // if a parent annotation exists append this to it
    if (parentAnn != null) {
      // The key is always present here because getParentAnnotation starts an entry for every
      // parent code. The first child goes right after "({\n". Each later child is preceded by
      // ",\n". annotationMap lives as long as this emitter, so entries carry over between
      // services.
      String currentValue = annotationMap.get(parentAnn);
      if (currentValue.endsWith(")")) {
        currentValue = currentValue + ",\n";
      }
      annotationMap.put(parentAnn, currentValue + sb);
    }
    return sb.toString();
  }

  /**
   * @param parentList parent annotation list
   * @return the type code of the last parent annotation
   */
  private String getParentAnnotation(ItemList<ListBody> parentList) {
    // Every parent is started in the map, but only the code of the last parent is returned.
    Iterator<ListBody> parentIterator = parentList.iterator();
    String parentCode = null;
    while (parentIterator.hasNext()) {
      ListBody parent = parentIterator.next();
      parentCode = parent.get(InboundWebserviceQuery_Gen.STRUCTURE.list_PARENT_ANN.PARENT_ANN_TYPE_CD);
      // start the parent annotation the first time it is seen
      if (!annotationMap.containsKey(parentCode)) {
        annotationMap.put(parentCode, "@"
            + parent.get(InboundWebserviceQuery_Gen.STRUCTURE.list_PARENT_ANN.ANN_VALUE)
            + "({\n");
      }
    }
    return parentCode;
  }

  /**
   * @param annotation separate import string from annotation list body
   * @return return import string for annotation
   */
  public String getImport(ListBody annotation) {
    String importString = annotation
        .get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE);
    // Only one trailing semicolon is removed. For example, "a.b.C;" becomes "a.b.C".
    if (importString.endsWith(";")) {
      importString = importString.substring(0, importString.length() - 1);
    }
    return importString;
  }

  /**
   * @param serviceName service name
   * @param annotationList annotation list body name
   * @return write stub to file system from generated in memory stub
   * @throws IOException exception
   */
  public String write(String serviceName, ItemList<ListBody> annotationList) throws IOException {
    String className = getClassName(serviceName);

    String path = this.outputDirectory + classDirectory;
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    // For example, an output directory of "/tmp" and the service "a-b" give
    // "/tmp/com/oracle/ouaf/ws/soap11/A_b_94710_Gen.java".
    String fileName = path + className + "_Gen" + ".java";

    OutputStream os = null;
    try {
      os = new FileOutputStream(new File(fileName));
      // getBytes uses the platform default charset.
      os.write(print(serviceName, annotationList).getBytes());
      os.close();

    } finally {
      if (os != null) {
        os.close();
      }
    }
    return fileName;
  }

  /**
   * @param service service name
   * @throws IOException exception
   */
  public void write(String service) throws IOException {
    // A null list means the stub is generated with no annotations.
    write(service, null);
  }
}
