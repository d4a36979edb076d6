/*
 * Carries out an SPML v2 modify request. After the type, the identifier and a non-empty
 * modification list are checked, every change of every modification is set on one User in a UPD
 * transaction keyed by the identifier's id. A single doIt sends them all together. The returned
 * PSO carries the request's identifier and, when asked for, the result's data.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModificationModeType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModificationType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModifyRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModifyResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml.DsmlAttrType;
import com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml.DsmlModificationType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

/**
 * Changes the user named by the id of the request's psoID, in one update of the business object.
 * A modification holds DSML modifications, each with its own operation or else the modification's
 * mode, or data whose DSML attributes are changed as the modification's mode says.
 */
public class ModifyRequestExecutor extends UserExecutor {

    @Override
    protected ResponseType createResponseType(RequestType request) {
        return copy(super.createResponseType(request), new ModifyResponseType());
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        if (!(request instanceof ModifyRequestType)) {
            // Chained checks report only the first problem; an empty modification list is
            // malformed.
            failRequest(response, "Expected a ModifyRequest.");
        } else if (isMissing(((ModifyRequestType) request).getPsoID())) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        } else if (((ModifyRequestType) request).getModification().isEmpty()) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "at least 1 Modification must be specified");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        ModifyRequestType modifyRequest = (ModifyRequestType) request;
        try {
            User user = new User(requestContext);
            user.setTransaction("UPD");
            user.setElement(UserDef.getKeyField(), modifyRequest.getPsoID().getId());
            for (ModificationType modification : modifyRequest.getModification()) {
                // The mode attribute is optional, so it may be null and then reaches setAttribute
                // as null.
                ModificationModeType mode = modification.getModificationMode();
                for (Object each : modification.getAny()) {
                    if (each instanceof DsmlModificationType) {
                        DsmlModificationType change = (DsmlModificationType) each;
                        // A change's own operation wins over the modification's mode. With mode
                        // REPLACE, a change with operation DELETE is deleted and one with no
                        // operation is replaced.
                        setAttribute(user, change.getName(), change.getValue(),
                                change.getOperation() != null ? change.getOperation() : mode);
                    }
                }
                // A modification may carry both DSML modifications and data. The open content is
                // applied first, then the data's attributes, all with the modification's mode.
                if (modification.getData() != null) {
                    for (Object each : modification.getData().getAny()) {
                        if (each instanceof DsmlAttrType) {
                            DsmlAttrType attr = (DsmlAttrType) each;
                            setAttribute(user, attr.getName(), attr.getValue(), mode);
                        }
                    }
                }
            }
            ((ModifyResponseType) response).setPso(
                    returnedPSO(user.doIt(), modifyRequest.getPsoID(), modifyRequest.getReturnData()));
        } catch (Exception e) {
            // Any exception, from setAttribute or the transaction, is recorded on the response
            // instead of thrown.
            setError(response, e);
        }
        return response;
    }
}
