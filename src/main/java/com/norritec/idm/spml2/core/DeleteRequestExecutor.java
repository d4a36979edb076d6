/*
 * Handles an SPML delete request by sending a User request with the DEL transaction. Its only
 * element is the key field, set to the request's psoID. executeRequest works whether or not a
 * response is supplied. A service failure becomes a failed response whose error code depends on
 * the message text.
 */
package com.norritec.idm.spml2.core;

import com.norritec.idm.spml2.BasicSpml2Executor;
import com.norritec.idm.spml2.User;
import com.norritec.idm.spml2.ouaf.def.UserDef;

import org.openspml.v2.msg.spml.DeleteRequest;
import org.openspml.v2.msg.spml.DeleteResponse;
import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.util.Spml2Exception;

/**
 * Supports DeleteRequest; the user is identified by the psoID of the request.
 */
public class DeleteRequestExecutor extends BasicSpml2Executor {
    @Override
    protected void validateRequest(final Request request, final Response response)
            throws Spml2Exception {
        if (!(request instanceof DeleteRequest)) {
            failRequest(response, "Expected a DeleteRequest.");
        }
    }

    @Override
    protected Response createResponse(final Request request) throws Spml2Exception {
        final DeleteResponse response =
                new DeleteResponse(null, StatusCode.SUCCESS, request.getRequestID(), null);
        return response;
    }

    @Override
    protected Response executeRequest(final Request request, final Response response)
            throws Spml2Exception {
        PSOIdentifier psoID = null;
        DeleteResponse deleteResponse = null;
        // Without a given response a fresh success response is made; a supplied one is re-bound to
        // this request's ID and reset to success.
        if (response == null) {
            deleteResponse = (DeleteResponse) createResponse(request);
        } else {
            deleteResponse = (DeleteResponse) response;
            deleteResponse.setRequestID(request.getRequestID());
            deleteResponse.setStatus(StatusCode.SUCCESS);
        }

        // The cast sits inside the try, so a wrong request type becomes a CUSTOM_ERROR response
        // instead of an exception.
        try {
            final DeleteRequest deleteRequest = (DeleteRequest) request;
            psoID = deleteRequest.getPsoID();
            // An identifier that is null or empty is rejected before any service call.
            if (psoID == null || psoID.getID() == null || psoID.getID().length() <= 0) {
                return failRequest(deleteResponse, ErrorCode.MALFORMED_REQUEST,
                        "Missing object identifier");
            }
        } catch (Throwable t) {
            deleteResponse.setStatus(StatusCode.FAILURE);
            deleteResponse.setError(ErrorCode.CUSTOM_ERROR);
            deleteResponse.addErrorMessage(t.getMessage());
            return deleteResponse;
        }

        User user = new User(userId, languageCd);
        user.setTransaction("DEL");
        // This call is outside the try, so an invalid key field name surfaces as a thrown
        // Spml2Exception rather than a failed response.
        user.setElement(UserDef.getKeyField(), psoID.getID());

        try {
            user.doIt();
        } catch (Exception we) {
            deleteResponse.setStatus(StatusCode.FAILURE);
            deleteResponse.addErrorMessage(we.getMessage());
            // The service's not-found message maps to NO_SUCH_IDENTIFIER; any other failure
            // becomes CUSTOM_ERROR.
            if (we
                    .getMessage()
                    .indexOf(
                            "There is nothing on the database that corresponds to the value entered") >= 0) {
                deleteResponse.setError(ErrorCode.NO_SUCH_IDENTIFIER);
            } else {
                deleteResponse.setError(ErrorCode.CUSTOM_ERROR);
            }
            return deleteResponse;
        }
        //success
        deleteResponse.setStatus(StatusCode.SUCCESS);
        return deleteResponse;
    }
}
//end of DeleteRequestExecutor
