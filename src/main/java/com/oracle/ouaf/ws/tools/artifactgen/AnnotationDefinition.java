/*
 * Models one annotation to place on a generated web service class: its source code, the text
 * written after the at sign, the Java type to import, an ordering sequence, its parameters and any
 * nested child annotations. Instances are built in one of three ways: from an inbound web service
 * query list row (recursively for child rows), from a stored annotation entity and its type, or
 * through chained setters. The emitters print the annotation from its value and parameters and
 * gather imports from its package. Children are put in sequence order through compareTo each time
 * they are fetched.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotationAnnotationParameters;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotationParameter;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationTypeParameter;
import com.norritec.base.domain.webservices.inbound.query.InboundWebserviceQuery_Gen;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnotationDefinition implements Comparable<AnnotationDefinition> {
    private String annotationCode = null;

    private String annotationValue = null;

    private String annotationType = null;

    private String javaPackage = null;
    
    private BigInteger sequence = null;

    private List<AnnotationDefinition> childrenAnnotations = null;

    private List<AnnotationParameterDefinition> parameters = null;
    
    /**
     * Matches a whole string ending in a semicolon, and group 1 is the text before that last
     * semicolon, so "javax.jws.WebService;" becomes "javax.jws.WebService". The dot does not match
     * line breaks, so a value spanning lines is left as it is.
     */
    private final static Pattern SEMICOLON_PATTERN = Pattern.compile("\\A(.*);\\z");

    public AnnotationDefinition() {

    }

    /**
     * Code, value and package are trimmed, so the row must supply all three or trim throws. Child
     * rows become child definitions through this same constructor, which copies nesting of any
     * depth. A missing child or parameter list leaves the field null until a getter creates it.
     */
    public AnnotationDefinition(ListBody annotation) {
        annotationCode = annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.ANN_CD).trim();
        annotationValue = annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.ANN_VALUE).trim();
        javaPackage = annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE).trim();
        sequence = annotation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.SEQ_NUM);
        Matcher matcher = SEMICOLON_PATTERN.matcher(javaPackage);
        if (matcher.find())
            javaPackage = matcher.group(1);
        ItemList<ListBody> children = annotation.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_CHILD_ANN.name);
        if (children != null) {
            childrenAnnotations = new ArrayList<>();
            Iterator<ListBody> childrenIterator = children.iterator();
            while (childrenIterator.hasNext())
                childrenAnnotations.add(new AnnotationDefinition(childrenIterator.next()));
        }
        ItemList<ListBody> params = annotation.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_ANN_PARMS.name);
        if (params != null) {
            parameters = new ArrayList<>();
            Iterator<ListBody> parmsIterator = params.iterator();
            while (parmsIterator.hasNext())
                parameters.add(new AnnotationParameterDefinition(parmsIterator.next()));
        }
    }

    /**
     * Takes the code from the entity id and the value and package from its annotation type. The
     * sequence stays unset, so getSequence reports one.
     */
    public AnnotationDefinition(IwsAnnotation annotation) {
        IwsAnnotationType type = annotation.fetchAnnotationType();
        annotationCode = annotation.getId().getIdValue();
        annotationValue = type.getAnnotationValue();
        javaPackage = type.getJavaPackage();
        this.getParameters().addAll(getAnnotationParameterDefinition(annotation, type));
    }

    /**
     * For each stored parameter, scans every parameter of the annotation type for the same name
     * and takes that type parameter's package. The last match wins, and no match leaves the
     * package null. Returns null rather than an empty list when the annotation has no parameter
     * collection.
     */
    private List<AnnotationParameterDefinition> getAnnotationParameterDefinition(IwsAnnotation annotation,
            IwsAnnotationType type) {
        List<AnnotationParameterDefinition> list = null;
        IwsAnnotationAnnotationParameters parms = annotation.getAnnotationParameters();
        if (parms != null) {
            list = new ArrayList<>();
            Iterator<IwsAnnotationParameter> parmsIterator = parms.iterator();
            while (parmsIterator.hasNext()) {
                IwsAnnotationParameter parm = parmsIterator.next();
                String parameterPackage = null;
                Iterator<IwsAnnotationTypeParameter> it = type.getAnnotationTypeParameters().iterator();
                while (it.hasNext()) {
                    IwsAnnotationTypeParameter parmType = it.next();
                    if (parmType.getParameterName().equals(parm.getParameterName()))
                        parameterPackage = parmType.getJavaPackage();
                }
                list.add(new AnnotationParameterDefinition(parm.getParameterName(), parm.getParameterValue(),
                        parameterPackage));
            }
        }
        return list;
    }

    public String getAnnotationCode() {
        return annotationCode;
    }

    public AnnotationDefinition setAnnotationCode(String annotationCode) {
        this.annotationCode = annotationCode;
        return this;
    }

    public String getAnnotationValue() {
        return annotationValue;
    }

    public AnnotationDefinition setAnnotationValue(String annotationValue) {
        this.annotationValue = annotationValue;
        return this;
    }

    public String getAnnotationType() {
        return annotationType;
    }

    public AnnotationDefinition setAnnotationType(String annotationType) {
        this.annotationType = annotationType;
        return this;
    }

    public String getJavaPackage() {
        return javaPackage;
    }

    public AnnotationDefinition setJavaPackage(String javaPackage) {
        this.javaPackage = javaPackage;
        return this;
    }
    
    /**
     * An unset sequence counts as one, so definitions without a sequence sort as if they were
     * numbered one.
     */
    public BigInteger getSequence() {
        if (sequence == null)
            return BigInteger.ONE;
        return sequence;
    }
    
    public void setSequence(BigInteger value) {
    	sequence = value;
    }

    public AnnotationDefinition addParameter(String name, String value, String javapackage) {
        getParameters().add(new AnnotationParameterDefinition(name, value, javapackage));
        return this;
    }

    public AnnotationDefinition addParameter(String name, String value) {
        getParameters().add(new AnnotationParameterDefinition(name, value));
        return this;
    }

    /**
     * Creates the list on first use, so callers and addParameter always get a list they can add
     * to.
     */
    public List<AnnotationParameterDefinition> getParameters() {
        if (parameters == null)
            parameters = new ArrayList<>();
        return parameters;
    }

    /**
     * True only for an exact match with one of the four policy annotation type names; a package
     * that still ends in a semicolon does not match.
     */
    public boolean isPolicyAnnotation() {
        return javaPackage != null
                && (javaPackage.equals("weblogic.jws.Policy")
                        || javaPackage.equals("weblogic.wsee.jws.jaxws.owsm.SecurityPolicy")
                        || javaPackage.equals("weblogic.jws.Policies") || javaPackage
                        .equals("weblogic.wsee.jws.jaxws.owsm.SecurityPolicies"));
    }

    public boolean isWeblogicAnnotation() {
        return (javaPackage != null && javaPackage.startsWith("weblogic."));
    }

    /**
     * Sorts the stored list in place by sequence on every call, so callers see children in
     * sequence order and the field itself is reordered. An absent list is replaced by an empty
     * one.
     */
    public List<AnnotationDefinition> getChildrenAnnotations() {
        if (childrenAnnotations == null)
            childrenAnnotations = new ArrayList<>();
        Collections.sort(childrenAnnotations);
        return childrenAnnotations;
    }

    /**
     * Compares sequences as int values: 2 against 3 gives -1, and 3 against 2 gives 1. Equal
     * sequences also give 1.
     */
    @Override
    public int compareTo(AnnotationDefinition another) {
        if(this.getSequence().intValue() < another.getSequence().intValue())
        	return -1;
        else
        	return 1;
    }
}
