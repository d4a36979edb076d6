/*
 * Lists the SOAP-class inbound web services, optionally filtered by an active flag from the
 * header, with their operations and annotations as nested lists. read fetches the services through
 * getServices, whose HQL text comes from buildQueryString. It then fills one element per service
 * and hands the nested lists to populateOperations and populateAnnotations. populateAnnotations
 * groups annotations whose type names a parent annotation type, and calls getParent to load that
 * parent type for the grouping element.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotationAnnotationParameters;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotationParameter;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationTypeParameter;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceAnnotation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class InboundWebserviceQuery extends InboundWebserviceQuery_Gen {

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        // Reassigned for each service; every service element gets its own fresh nested lists, so
        // nothing carries over between services.
        ItemList<DataElement> operationList = null;
        ItemList<DataElement> annotationList = null;

        DataElement root = new DataElement();

        ItemList<DataElement> itemList = root.newList(STRUCTURE.list_SERVICES.name);

        List<IwsService> services = getServices(header.get(STRUCTURE.HEADER.ACTIVE_SW));

        for (IwsService service : services) {
            DataElement fieldElement = itemList.newDataElement();
            fieldElement.put(STRUCTURE.list_SERVICES.OWNER_FLG, service.getCustomizationOwner());
            fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getId());
            fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, service.getIsActive());
            fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, service.getServiceRevision());
            fieldElement.put(STRUCTURE.list_SERVICES.WEB_SVC_CLASS_FLG, service.getWebSvcClass());

            // A service with no operations gets neither an operations list nor an annotations
            // list, because this continue also skips the annotation step.
            if (service.getOperations().isEmpty()) {
                continue;
            }

            operationList = fieldElement.newList(STRUCTURE.list_OPERATIONS.name);
            populateOperations(operationList, service);

            // An empty annotation set leaves the annotations list out entirely rather than adding
            // an empty one.
            if (service.getAnnotations().isEmpty()) {
                continue;
            }

            annotationList = fieldElement.newList(STRUCTURE.list_ANNOTATIONS.name);
            populateAnnotations(annotationList, service);
        }

        return root;
    }

    /**
     * Builds the annotation rows for one service in two passes. The first pass makes an element
     * per annotation and sends it straight to newList, or, when its type names a parent type, onto
     * a stack keyed by that parent. The second pass lists a parent's single child at top level and
     * wraps several children in one grouping element. For example, children A and B under parent P
     * plus child C under parent Q give a P element holding A and B, with C at top level.
     */
    private void populateAnnotations(ItemList<DataElement> annotationList, IwsService service) {
        // Holds the parent - child relationship between Annotation types
        Map<String, Stack<DataElement>> holds = new HashMap<String, Stack<DataElement>>();

        // Collects the top-level rows; at the end they replace the list's contents through
        // setList.
        List<DataElement> newList = new ArrayList<DataElement>();

        //
        // Process annotations
        //
        for (IwsServiceAnnotation annotation : service.getAnnotations()) {
            // Created detached rather than through annotationList, because it may end up nested
            // under a parent element instead of at top level.
            DataElement fieldElement = new DataElement();

            IwsAnnotation iwsAnnotation = annotation.fetchIdAnnotationCode();

            IwsAnnotationType type = iwsAnnotation.fetchAnnotationType();

            String parentAnn = type.getParentAnnotationType();

            fieldElement.put(STRUCTURE.list_ANNOTATIONS.ANN_CD, annotation.getId().getAnnotationCodeId().getIdValue());
            fieldElement.put(STRUCTURE.list_ANNOTATIONS.SEQ_NUM, annotation.getSequence());
            fieldElement.put(STRUCTURE.list_ANNOTATIONS.ANN_VALUE, type.getAnnotationValue());
            fieldElement.put(STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE, type.getJavaPackage());

            IwsAnnotationAnnotationParameters parameters = iwsAnnotation.getAnnotationParameters();

            if (!parameters.isEmpty()) {
                ItemList<DataElement> annotationParamsList = fieldElement.newList(STRUCTURE.list_ANN_PARMS.name);
                Iterator<IwsAnnotationParameter> paramIter = parameters.iterator();

                while (paramIter.hasNext()) {
                    DataElement field = annotationParamsList.newDataElement();
                    IwsAnnotationParameter param = paramIter.next();
                    field.put(STRUCTURE.list_ANN_PARMS.PARM_NAME, param.getParameterName());
                    field.put(STRUCTURE.list_ANN_PARMS.PARM_VALUE, param.getParameterValue());

                    // A matching parameter type with a Java package overrides the annotation's package
                    Iterator<IwsAnnotationTypeParameter> it = type.getAnnotationTypeParameters().iterator();

                    while (it.hasNext()) {
                        IwsAnnotationTypeParameter parmType = it.next();

                        // Every annotation parameter is compared against every type parameter, so
                        // with several matches the last one with a non-null package, in iteration
                        // order, sets JAVA_PACKAGE.
                        if (parmType.getParameterName().equals(param.getParameterName())) {
                            if (parmType.getJavaPackage() != null) {
                                fieldElement.put(STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE, parmType.getJavaPackage());
                            }
                        }
                    }
                }
            }

            // A blank or null parent marks a top-level annotation; otherwise the stack for that
            // parent is created on first use.
            if (!isBlankOrNull(parentAnn)) {
                if (!holds.containsKey(parentAnn)) {
                    holds.put(parentAnn, new Stack<DataElement>());
                }

                holds.get(parentAnn).push(fieldElement);
            } else {
                newList.add(fieldElement);
            }
        }

        // Process parent annotations
        if (!holds.isEmpty()) {
            // HashMap key order is unspecified, so the order of parent groups in the output does
            // not follow the service's annotation order.
            Iterator<String> it = holds.keySet().iterator();

            while (it.hasNext()) {
                String parent = it.next();
                Stack<DataElement> childAnnotations = holds.get(parent);

                // A lone child goes to top level unchanged, with no grouping element.
                if (childAnnotations.size() == 1) {
                    newList.addAll(childAnnotations);
                } else {
                    // Get parent annotation type
                    IwsAnnotationType parentType = getParent(parent);

                    // Group the children under the parent annotation
                    DataElement annotationFieldElement = new DataElement();
                    annotationFieldElement.put(STRUCTURE.list_ANNOTATIONS.ANN_CD, parent);
                    // The grouping element always gets sequence 1, whatever its children's
                    // sequence numbers are.
                    annotationFieldElement.put(STRUCTURE.list_ANNOTATIONS.SEQ_NUM, 1L);
                    annotationFieldElement.put(STRUCTURE.list_ANNOTATIONS.ANN_VALUE, parentType.getAnnotationValue());
                    annotationFieldElement.put(STRUCTURE.list_ANNOTATIONS.JAVA_PACKAGE, parentType.getJavaPackage());

                    ItemList<DataElement> childrenList = annotationFieldElement
                            .newList(STRUCTURE.list_CHILD_ANN.name);

                    List<DataElement> list = new ArrayList<DataElement>();
                    // addAll walks the Stack in index order, so children keep the order in which
                    // they were pushed, which is the service's annotation order.
                    list.addAll(childAnnotations);

                    childrenList.setList(list);
                    newList.add(annotationFieldElement);
                }
            }
        }

        annotationList.setList(newList);
    }

    /**
     * Loads the annotation type whose id is the given parent name and returns the first row of the
     * result.
     */
    private IwsAnnotationType getParent(String parentAnn) {
        IwsAnnotationType_Id id = new IwsAnnotationType_Id(parentAnn);
        String queryString = "from IwsAnnotationType at where at.id = :id";

        Query<IwsAnnotationType> query = createQuery(queryString, this.getClass().getSimpleName());
        query.bindId("id", id);
        query.addResult("at", "at");
        return query.firstRow();
    }

    /**
     * Adds one row per operation; the schema type is stored as its trimmed lookup value.
     */
    private void populateOperations(ItemList<DataElement> operationList, IwsService service) {
        for (IwsServiceOperation operation : service.getOperations()) {
            DataElement fieldElement = operationList.newDataElement();
            fieldElement.put(STRUCTURE.list_OPERATIONS.OPERATION_NAME, operation.fetchIdOperationName());

            fieldElement.put(STRUCTURE.list_OPERATIONS.SCHEMA_TYPE, operation.getSchemaType().trimmedValue());
            fieldElement.put(STRUCTURE.list_OPERATIONS.SCHEMA_NAME, operation.getSchemaName());
            fieldElement.put(STRUCTURE.list_OPERATIONS.INPUT_XSL, operation.getRequestXSL());
            fieldElement.put(STRUCTURE.list_OPERATIONS.RESPONSE_XSL, operation.getResponseXSL());
        }
    }

    /**
     * Returns only SOAP-class services, ordered by the service entity. A null active flag binds no
     * parameter, so both active and inactive services come back.
     */
    private List<IwsService> getServices(Bool isActive) {
        Query<IwsService> query = this.createQuery(buildQueryString(isActive), this.getClass().getSimpleName());

        if (isActive != null) {
            query.bindBoolean("isActive", isActive);
        }

        query.bindLookup("webSvcClass", WebSvcClassFlgLookup.constants.SOAP_CLASS);
        query.addResult("iws", "iws");
        query.orderBy("iws");

        return query.list();
    }

    /**
     * The isActive clause is appended exactly when getServices binds the isActive parameter, so
     * both methods must test the same null condition.
     */
    private String buildQueryString(Bool isActive) {
        StringBuilder sb = new StringBuilder();
        sb.append("from IwsService iws "
                + "where iws.webSvcClass = :webSvcClass");

        if (isActive != null) {
            sb.append(" and iws.isActive = :isActive");
        }

        return sb.toString();
    }
}
