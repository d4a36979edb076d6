/*
 * Holds one annotation parameter as a name, the literal value text and an optional Java type name
 * to import, read from a query parameter row or passed in directly. The two-argument constructor
 * leaves the package null, and getImports in the class stub emitter skips a null package.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.domain.webservices.inbound.query.InboundWebserviceQuery_Gen;

/**
 * This class is immutable after being created
 */
public class AnnotationParameterDefinition {
    private String javaPackage;

    private String name;

    private String value;

    public AnnotationParameterDefinition(ListBody parm) {
        name = parm.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.PARM_NAME);
        value = parm.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.PARM_VALUE);
        javaPackage = parm.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.JAVA_PACKAGE);
    }

    public AnnotationParameterDefinition(String name, String value, String javaPackage) {
        this.javaPackage = javaPackage;
        this.name = name;
        this.value = value;
    }

    public AnnotationParameterDefinition(String name, String value) {
        this.value = value;
        this.name = name;
    }

    public String getJavaPackage() {
        return javaPackage;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The package part is printed only when one was given, e.g. [name=uri,value="x"].
     */
    @Override
    public String toString() {
        return "[name=" + name + ",value=" + value + (javaPackage == null ? "" : ",javaPackage=" + javaPackage) + "]";
    }
}
