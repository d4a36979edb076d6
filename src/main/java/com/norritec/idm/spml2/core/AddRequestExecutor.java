/*
 * Handles an SPML add request for users by translating its DSML attributes into a User request
 * with the ADD transaction. The overridden methods check the request type, create a success
 * response, and run executeRequest. executeRequest checks the data, finds the objectclass, copies
 * every other attribute into the User, adds the enable flag and sends the request. The key field's
 * value becomes the returned psoID, and a service failure is turned into a failed response rather
 * than thrown.
 */
package com.norritec.idm.spml2.core;

import com.norritec.idm.spml2.BasicSpml2Executor;
import com.norritec.idm.spml2.User;
import com.norritec.idm.spml2.ouaf.def.TargetDef;
import com.norritec.idm.spml2.ouaf.def.UserDef;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.msg.spml.AddRequest;
import org.openspml.v2.msg.spml.AddResponse;
import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.Extensible;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.ReturnData;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.util.Spml2Exception;

/**
 * supports the ADDREQUEST service. The request data must contain a single valued objectclass
 * attribute of 'User'; every other attribute is passed on to the User entity.
 */
public class AddRequestExecutor extends BasicSpml2Executor {
    @Override
    protected void validateRequest(final Request request, final Response response)
            throws Spml2Exception {
        if (!(request instanceof AddRequest)) {
            failRequest(response, "Expected a AddRequest.");
        }
    }

    @Override
    protected Response createResponse(final Request request) throws Spml2Exception {
        // Starts out as a success; the catch block in executeRequest sets FAILURE when the service
        // call or an element fails.
        final AddResponse response =
                new AddResponse(null, StatusCode.SUCCESS, request.getRequestID(), null, null);
        return response;
    }

    @Override
    protected Response executeRequest(final Request request, final Response response)
            throws Spml2Exception {

        AddRequest addRequest = (AddRequest) request;
        AddResponse resp = (AddResponse) response;
        String objectClass = null;

        Extensible requestData = addRequest.getData();
        if (requestData == null) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "request data may not be null");
        }

        OpenContentElement[] dataOpenContentElements = requestData.getOpenContentElements();
        if ((dataOpenContentElements == null) || (dataOpenContentElements.length == 0)) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "open content elements may not be null");
        }

        PSOIdentifier psoID = addRequest.getPsoID();

        // make sure that the user doesn't specify a psoID
        if (psoID != null) {
            return failRequest(response, ErrorCode.INVALID_IDENTIFIER,
                    "psoID cannot be set in an AddRequest.");
        }

        //Extract an objectclass
        for (int k = 0; k < dataOpenContentElements.length; k++) {
            OpenContentElement requestDataOpenContentElement = dataOpenContentElements[k];
            if (requestDataOpenContentElement instanceof DSMLAttr) {
                DSMLAttr attr = (DSMLAttr) requestDataOpenContentElement;
                String name = attr.getName();
                // Matched case-insensitively; an objectclass with zero or several values is passed
                // over, so the first one carrying exactly one value is taken.
                if ("objectclass".equalsIgnoreCase(name)) {
                    DSMLValue[] values = attr.getValues();
                    if ((values != null) && (values.length == 1)) {
                        objectClass = values[0].getValue();
                        break;
                    }
                }
            }
        }

        if (objectClass == null) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "You MUST specify an objectclass attribute with a single value.");
        }

        // Only the User class is supported, compared case-insensitively; the User is built from
        // the inherited userId and languageCd.
        if (objectClass.equalsIgnoreCase("User")) {
            User user = new User(userId, languageCd);
            user.setTransaction("ADD");

            try {
                //get our attributes
                for (int i = 0; i < dataOpenContentElements.length; i++) {

                    Object finalValue = null; //the value we send to the User class
                    DSMLAttr attr = (DSMLAttr) dataOpenContentElements[i];

                    //skip the objectclass
                    if ("objectclass".equalsIgnoreCase(attr.getName())) {
                        continue;
                    }

                    //empty attributes are sent as an empty value
                    if (attr.numValues() == 0) {
                        user.setElement(attr.getName(), "");
                    } else if (attr.numValues() == 1) {
                        //TODO: make sure we only get a single value for single element objects while we're here?
                        DSMLValue value = (DSMLValue) attr.getValues()[0];
                        finalValue = value.getValue();
                        // A null single value is sent as an empty string.
                        user.setElement(attr.getName(), (finalValue == null) ? "" : finalValue);

                        //save our psoID
                        if (UserDef.getKeyField().equals(attr.getName())) {
                            psoID = new PSOIdentifier((String) finalValue, null,
                                    TargetDef.getTarget().getTargetID());
                        }
                    } else if (attr.numValues() > 1) {
                        // Several values go to the User as a list with null values dropped;
                        // setElement then requires the field to be multivalued and each entry to
                        // split into its label count.
                        List aValues = new ArrayList();
                        DSMLValue[] values = attr.getValues();
                        for (int j = 0; j < values.length; j++) {
                            Object oValue = values[j].getValue();
                            if (oValue != null) {
                                aValues.add(oValue);
                            }
                        }

                        user.setElement(attr.getName(), aValues);
                    }
                }

                //always enable our new user
                user.setElement(UserDef.getEnblFlgFld(), "ENBL");

                //return the user object
                ReturnData returns = addRequest.getReturnData();
                // With no requested return data, only the identifier is returned.
                if (returns == null) {
                    returns = ReturnData.IDENTIFIER;
                }

                PSO pso = null;
                // The request is sent only after all elements, including the enable flag, are set,
                // since doIt serializes the document as it stands.
                String result = user.doIt();

                // DATA and EVERYTHING build the PSO from the service's result string with
                // assimilate; IDENTIFIER returns an empty PSO carrying the psoID; any other value
                // leaves the PSO null.
                if (returns.equals(ReturnData.EVERYTHING) || returns.equals(ReturnData.DATA)) {
                    pso = assimilate(result);
                    pso.setPsoID(psoID);
                } else if (returns.equals(ReturnData.IDENTIFIER)) {
                    pso = new PSO();
                    pso.setPsoID(psoID);
                }

                resp.setPso(pso);
            } catch (Exception we) {
                // Any exception, including an invalid attribute from setElement, is reported on
                // the response; a message containing "duplicate" maps to ALREADY_EXISTS, anything
                // else to CUSTOM_ERROR.
                resp.setStatus(StatusCode.FAILURE);
                resp.addErrorMessage(we.getMessage());
                if (we.getMessage().indexOf("duplicate") >= 0) {
                    resp.setError(ErrorCode.ALREADY_EXISTS);
                } else {
                    resp.setError(ErrorCode.CUSTOM_ERROR);
                }
            }
        } else {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST, "The objectclass,'"
                    + objectClass + "', is not supported.");
        }

        return resp;
    }
}
