/*
 * Renders a Java class stub for one service from a Velocity template and saves it as a .java file.
 * print places the service name, class name, annotation list and this emitter itself into the
 * template context, so the template can call getImports and getAnnotation to write the import
 * lines and annotation text. write combines the output and class directories, creates them when
 * missing and stores what print returns.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

public class ClassStubEmitter {

    private String templateFile = null;
    private String classDirectory;
    private static final Logger logger = LoggerFactory.getLogger(InboundWebserviceGenerator.class);

    private final String outputDirectory;

    /**
     * The output directory gets a slash appended but the class directory is joined as given, so it
     * should end with a separator: "gen", "com/x/" and class Foo give gen/com/x/Foo.java.
     */
    protected ClassStubEmitter(String outDirectory, String classDir, String templateFile) {
        outputDirectory = outDirectory + "/";
        this.classDirectory = classDir;
        this.templateFile = templateFile;
    }

    /**
     * Any template failure is wrapped in a LoggedException carrying the service name. The specific
     * Velocity exceptions are caught before Exception because Java rejects a catch placed after
     * one for its superclass.
     */
    public String print(String serviceName, String className, List<AnnotationDefinition> annotations) {
        String classStub = null;
        try {
            VelocityContext context = new VelocityContext();
            context.put("emitter", this);
            context.put("service", serviceName);
            context.put("className", className);
            context.put("annotations", annotations);
            Template template = Velocity.getTemplate(templateFile);
            StringWriter writer = new StringWriter();
            template.merge(context, writer);
            classStub = writer.toString();
        } catch (ResourceNotFoundException e) {
            throw LoggedException.wrap("Resource not found while generating WSDL for " + serviceName, e);
        } catch (ParseErrorException e) {
            throw LoggedException.wrap("Parse error while generating WSDL for " + serviceName, e);
        } catch (MethodInvocationException e) {
            throw LoggedException.wrap("Error Invoking method while generating WSDL for " + serviceName, e);
        } catch (Exception e) {
            throw LoggedException.wrap("Error generating WSDL for " + serviceName, e);
        }
        return classStub;
    }

    public String getAnnotation(AnnotationDefinition annotation) {
        StringBuilder sb = new StringBuilder();
        sb.append("@" + annotation.getAnnotationValue() + "(");
        List<AnnotationParameterDefinition> params = annotation.getParameters();
        if ((params != null) && !params.isEmpty()) {
            Iterator<AnnotationParameterDefinition> parmsIterator = params.iterator();
            while (parmsIterator.hasNext()) {
                AnnotationParameterDefinition parm = parmsIterator.next();
                sb.append(parm.getName().trim() + " = " + parm.getValue());
                if (parmsIterator.hasNext())
                    sb.append(", ");
            }
        }
        List<AnnotationDefinition> children = annotation.getChildrenAnnotations();
        if ((children != null) && !children.isEmpty()) {
            sb.append("{\n");
            Iterator<AnnotationDefinition> it = children.iterator();
            while (it.hasNext()) {
                sb.append("\t").append(getAnnotation(it.next()));
                if (it.hasNext())
                    sb.append(",\n");
            }
            sb.append("\n}");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Gathers the import for each annotation, for its direct children and for the parameters of
     * both; deeper descendants are not visited. A set removes duplicates, null or blank names are
     * dropped afterwards, and the result is sorted so the output does not depend on set order.
     */
    public List<String> getImports(List<AnnotationDefinition> annotations) {
        Set<String> imports = new HashSet<>();
        Iterator<AnnotationDefinition> it = annotations.iterator();
        while (it.hasNext()) {
            AnnotationDefinition annotation = it.next();
            imports.add(trimSemicolon(annotation.getJavaPackage()));
            // imports of child annotations and their parameters
            List<AnnotationDefinition> children = annotation.getChildrenAnnotations();
            if ((children != null) && (!children.isEmpty())) {
                Iterator<AnnotationDefinition> childrenIterator = children.iterator();
                while (childrenIterator.hasNext()) {
                    AnnotationDefinition child = childrenIterator.next();
                    imports.add(trimSemicolon(child.getJavaPackage()));
                    List<AnnotationParameterDefinition> childParameters = child.getParameters();
                    if ((childParameters != null) && !childParameters.isEmpty()) {
                        Iterator<AnnotationParameterDefinition> parms = childParameters.iterator();
                        while (parms.hasNext()) {
                            AnnotationParameterDefinition childParameter = parms.next();
                            if (childParameter.getJavaPackage() != null)
                                imports.add(trimSemicolon(childParameter.getJavaPackage()));

                        }
                    }
                }
            }
            List<AnnotationParameterDefinition> parameters = annotation.getParameters();
            if ((parameters != null) && !parameters.isEmpty()) {
                Iterator<AnnotationParameterDefinition> parms = parameters.iterator();
                while (parms.hasNext()) {
                    AnnotationParameterDefinition parameter = parms.next();
                    if (parameter.getJavaPackage() != null)
                        imports.add(trimSemicolon(parameter.getJavaPackage()));
                }
            }
        }
        List<String> list = new ArrayList<>();
        Iterator<String> values = imports.iterator();
        while (values.hasNext()) {
            String value = values.next();
            if ((value == null) || "".equals(value.trim()))
                continue;
            list.add(value);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Removes only one trailing semicolon: "a.B;" becomes "a.B", and "a.B;;" becomes "a.B;".
     */
    private String trimSemicolon(String parameter) {
        String value = parameter;
        if (value.endsWith(";"))
            value = value.substring(0, value.length() - 1);
        return value;
    }

    /**
     * Returns the full path written. A failed mkdirs is only logged at debug level, so a missing
     * directory then shows up as the exception thrown when the stream is opened.
     */
    public String write(String serviceName, String className, List<AnnotationDefinition> annotationList)
            throws IOException {
        String path = outputDirectory + classDirectory;
        File file = new File(path);
        if (!file.exists() && !file.mkdirs())
            logger.debug("Could not mkdirs " + file.getPath());
        String fileName = path + className + ".java";
        OutputStream os = null;
        try {
            os = new FileOutputStream(new File(fileName));
            // The text is encoded with the platform default charset because getBytes is called
            // without one.
            os.write(print(serviceName, className, annotationList).getBytes());
            os.close();
        } finally {
            if (os != null)
                os.close();
        }
        return fileName;
    }

    public String getClassDirectory() {
        return classDirectory;
    }

}
