/*
 * Carries out an SPML v2 delete request. After the request type and identifier are checked, a DEL
 * transaction is sent with only the user's key set to the identifier's id.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.DeleteRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

/**
 * Deletes the user named by the id of the request's psoID.
 */
public class DeleteRequestExecutor extends UserExecutor {

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        // isMissing treats a null identifier, a null id and an empty id alike.
        if (!(request instanceof DeleteRequestType)) {
            failRequest(response, "Expected a DeleteRequest.");
        } else if (isMissing(((DeleteRequestType) request).getPsoID())) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        try {
            // The transaction's result is discarded, so the response carries only its status and
            // request id, or the error recorded below.
            User user = new User(requestContext);
            user.setTransaction("DEL");
            user.setElement(UserDef.getKeyField(), ((DeleteRequestType) request).getPsoID().getId());
            user.doIt();
        } catch (Exception e) {
            setError(response, e);
        }
        return response;
    }
}
