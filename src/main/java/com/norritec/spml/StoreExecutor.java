/*
 * Serves SPML provisioning requests against one target loaded at startup. init registers the DSML
 * profile, reads the schema document named by the schemaFileURL parameter, unmarshals it as a
 * ListTargetsResponse and caches a target in mTarget, which later calls read. execute(Request)
 * finds the overload declared here whose parameter type matches the request's runtime class and
 * invokes it reflectively, so supporting a new request type means adding one such overload. The
 * add, delete, modify and lookup overloads turn a class:id identifier into an AbstractObject
 * subclass of this package, hand the store work to it, and turn null results or exceptions into
 * failure responses through fail.
 */
package com.norritec.spml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.msg.XMLUnmarshaller;
import org.openspml.v2.msg.spml.AddRequest;
import org.openspml.v2.msg.spml.AddResponse;
import org.openspml.v2.msg.spml.DeleteRequest;
import org.openspml.v2.msg.spml.DeleteResponse;
import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.ExecutionMode;
import org.openspml.v2.msg.spml.Extensible;
import org.openspml.v2.msg.spml.ListTargetsRequest;
import org.openspml.v2.msg.spml.ListTargetsResponse;
import org.openspml.v2.msg.spml.LookupRequest;
import org.openspml.v2.msg.spml.LookupResponse;
import org.openspml.v2.msg.spml.Modification;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.msg.spml.ModifyRequest;
import org.openspml.v2.msg.spml.ModifyResponse;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.ReturnData;
import org.openspml.v2.msg.spml.Schema;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.msg.spml.Target;
import org.openspml.v2.profiles.DSMLProfileRegistrar;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLModification;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.profiles.spmldsml.AttributeDefinition;
import org.openspml.v2.profiles.spmldsml.DSMLSchema;
import org.openspml.v2.provider.SPMLExecutor;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.ObjectFactory;
import org.openspml.v2.util.xml.ReflectiveDOMXMLUnmarshaller;

/**
 * Generic executor.
 */
public class StoreExecutor
	implements
		SPMLExecutor
{
	/** Initialize paramenter for the path to the schema definition file */
	public static final String SCHEMA_FILE_URL = "schemaFileURL"; //$NON-NLS-1$

	/**
	 * Initialize parameter name for the user of the request context.
	 */
	public static final String REQUEST_CONTEXT_USER = "requestContextUser"; //$NON-NLS-1$

	/**
	 * Initialize parameter name for the language of the request context.
	 */
	public static final String REQUEST_CONTEXT_LANGUAGE = "requestContextLanguage"; //$NON-NLS-1$

	/**
	 * Cached target.
	 */
	private Target mTarget = null;

	/**
	 * Executes the specified request via introspection.
	 * 
	 * @param request
	 *            The request
	 * @return The response
	 */
	@SuppressWarnings("unchecked")
	public Response execute(Request request)
		throws Spml2Exception
	{
		Response resp = null;
		try
		{
			// introspect the request to get its type name
			Class requestType = request.getClass();

			// getDeclaredMethod matches the exact parameter type, so a request type with no
			// overload here raises NoSuchMethodException, which is reported below as
			// UNSUPPORTED_OPERATION.
			final String METHOD_NAME = "execute"; //$NON-NLS-1$

			// get the method with that name
			Method m = StoreExecutor.class.getDeclaredMethod(METHOD_NAME, new Class[] { requestType });

			if (m == null)
			{
				return resp;
			}

			// invoke the method
			if (request.getExecutionMode() == ExecutionMode.ASYNCHRONOUS)
			{
				// Asynchronous mode is rejected before any overload is invoked, so no overload
				// ever sees an asynchronous request.
				return fail(new Response(), ErrorCode.UNSUPPORTED_EXECUTION_MODE,
					" Asynchronous requests are not supported."); //$NON-NLS-1$
			}
			else
			{
				// The protected overloads can be invoked because the reflective call comes from
				// their declaring class. Setting the request ID again gives every returned
				// response, failures from fail included, the caller's or the generated ID.
				Object responseObj = m.invoke(this, new Object[] { request });
				resp = (Response) responseObj;
				resp.setRequestID(getOrCreateRequestId(request));
				return resp;
			}
		}
		catch (NoSuchMethodException nsme)
		{
			return fail(new Response(), ErrorCode.UNSUPPORTED_OPERATION);
		}
		catch (IllegalAccessException iae)
		{
			return fail(new Response(), ErrorCode.UNSUPPORTED_OPERATION);
		}
		catch (InvocationTargetException ite)
		{
			// The wrapper's own message is reported here, not the message of the exception thrown
			// inside the overload.
			return fail(new Response(), ErrorCode.CUSTOM_ERROR, ite.getMessage());
		}
	}

	/**
	 * Processes the list targets request.
	 */
	protected Response execute(ListTargetsRequest listTargets)
		throws Spml2Exception
	{
		// Always answers with a one-element array holding the cached target; before init that
		// element is null.
		ListTargetsResponse response = new ListTargetsResponse(null, StatusCode.SUCCESS,
			getOrCreateRequestId(listTargets), null, new Target[] { mTarget });
		return response;
	}

	/**
	 * Processes delete request. Deletes an object.
	 */
	protected Response execute(DeleteRequest delete)
		throws Spml2Exception
	{
		// The response starts as SUCCESS and only fail changes it, so reaching the end of the
		// method without a failure reports success.
		DeleteResponse response = new DeleteResponse(null, StatusCode.SUCCESS, getOrCreateRequestId(delete), null);
		PSOIdentifier psoID = delete.getPsoID();

		if (!delete.isValid() || psoID == null)
			return fail(response, ErrorCode.MALFORMED_REQUEST);

		AbstractObject object = null;
		try
		{
			// An ID such as User:42 yields a new User instance with object id 42; every reflective
			// instantiation failure counts as a malformed request.
			object = createObjectClass(psoID);
		}
		catch (InstantiationException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (IllegalAccessException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (ClassNotFoundException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}

		// Only User objects can be deleted; any other class resolved from the ID is rejected as
		// reference only.
		if (object instanceof User)
		{
			// The result of delete() is compared with Boolean.FALSE, so TRUE and null both count
			// as success and only an explicit FALSE becomes NO_SUCH_IDENTIFIER.
			try
			{
				// then do the delete of the object
				if (Boolean.FALSE.equals(object.delete()))
				{
					return fail(response, ErrorCode.NO_SUCH_IDENTIFIER,
						"No such id; id = " + psoID.getID() + "."); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			catch (Exception e)
			{
				return fail(response, ErrorCode.CUSTOM_ERROR, e.getMessage());
			}
		}
		else
		{
			return fail(response, ErrorCode.UNSUPPORTED_OPERATION, "This object is for reference only"); //$NON-NLS-1$
		}

		return response;
	}

	/**
	 * Processes modify request. Modifies an object.
	 */
	protected Response execute(ModifyRequest modify)
		throws Spml2Exception
	{
		ModifyResponse response = new ModifyResponse(null, StatusCode.SUCCESS, getOrCreateRequestId(modify), null, null);

		PSOIdentifier psoID = modify.getPsoID();
		if (!modify.isValid() || psoID == null)
			return fail(response, ErrorCode.MALFORMED_REQUEST);

		// The request's target ID is passed to isMultiValued, which treats attributes of a
		// different target as single valued.
		String targetId = psoID.getTargetID();

		AbstractObject object = null;
		try
		{
			object = createObjectClass(psoID);
		}
		catch (InstantiationException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (IllegalAccessException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (ClassNotFoundException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}

		if (object instanceof User)
		{

			// Each modification yields at most one DSMLAttr: only its first open content element
			// is read, and when that is not a DSMLModification the modification is skipped without
			// error.
			List<DSMLAttr> attributes = new ArrayList<DSMLAttr>();
			Modification[] mods = modify.getModifications();
			DSMLValue dsmlValue = null;
			for (int i = 0; i < mods.length; i++)
			{
				Modification mod = mods[i];
				OpenContentElement[] modoces = mod.getOpenContentElements();
				if (modoces != null && modoces.length > 0)
				{
					OpenContentElement modoce = modoces[0];
					if (modoce instanceof DSMLModification)
					{
						DSMLModification realModification = (DSMLModification) modoce;
						ModificationMode mode = realModification.getOperation();
						String name = realModification.getName();

						// A missing mode is handled like ADD and REPLACE: all values are passed
						// through unchanged, so the object's modify() alone decides how they are
						// applied.
						if (mode == null || mode == ModificationMode.ADD || mode == ModificationMode.REPLACE)
						{

							DSMLAttr attr;
							attr = new DSMLAttr(name, realModification.getValues());
							attributes.add(attr);
						}
						else if (mode == ModificationMode.DELETE)
						{
							DSMLAttr attr;
							// For DELETE, a single-valued attribute is sent with an empty value,
							// while a multivalued one sends only its first value with
							// ",_DELETE_ME_" appended, e.g. deleting "admin" sends
							// "admin,_DELETE_ME_".
							if (!isMultiValued(name, targetId))
							{
								dsmlValue = new DSMLValue(""); //$NON-NLS-1$
							}
							else
							{
								// mark the value for removal
								String str = realModification.getValues()[0].toString() + ",_DELETE_ME_"; //$NON-NLS-1$
								dsmlValue = new DSMLValue(str);
							}
							attr = new DSMLAttr(name, new DSMLValue[] { dsmlValue });
							attributes.add(attr);
						}
					}
				}
			}
			// The collected list must be set before modify(), which works from the object's
			// attributes.
			object.setAttributes(attributes);
			try
			{
				PSO pso = null;
				pso = object.modify();
				// A null PSO from modify() is read as the object not existing.
				if (pso == null)
				{
					return fail(response, ErrorCode.NO_SUCH_IDENTIFIER,
						"The value does not exists '" + psoID.getID() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// IDENTIFIER strips data and capability data and keeps only the request's
				// identifier; EVERYTHING keeps the data and sets the identifier; any other value
				// leaves the PSO as the object returned it.
				ReturnData returnData = modify.getReturnData();
				if (returnData == ReturnData.IDENTIFIER)
				{
					pso.clearCapabilityData();
					pso.setData(null);
					pso.setPsoID(psoID);
				}
				else if (returnData == ReturnData.EVERYTHING)
				{
					pso.setPsoID(psoID);
				}
				response.setPso(pso);
			}
			catch (Exception e)
			{
				return fail(response, ErrorCode.CUSTOM_ERROR, e.getMessage());
			}
		}
		else
		{
			return fail(response, ErrorCode.UNSUPPORTED_OPERATION, "This object is for reference only"); //$NON-NLS-1$
		}

		return response;
	}

	/**
	 * Processes the add value request. Creates an object.
	 */
	protected Response execute(AddRequest add)
	{
		AddResponse response = new AddResponse(null, StatusCode.SUCCESS, getOrCreateRequestId(add), null, null);

		Extensible data = add.getData();
		// All DSMLAttr elements of the request data are collected; the object class is the first
		// value of the first attribute named exactly "objectclass".
		List attrs = data.getOpenContentElements(DSMLAttr.class);

		// retrieve the objectclass from the attributes
		String oc = getObjectClassFromAttrs(attrs);

		if (oc == null)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "There is no objectclass defined in the request."); //$NON-NLS-1$
		}
		AbstractObject object = null;
		try
		{
			// The placeholder identifier class:NEW reuses createObjectClass, so the object starts
			// with id NEW; mTarget must already have been set by init.
			object = createObjectClass(new PSOIdentifier(oc + ":" + "NEW", null, mTarget.getTargetID())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (InstantiationException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (IllegalAccessException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (ClassNotFoundException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}

		// The full attribute list, objectclass included, goes to the object before add().
		object.setAttributes(attrs);

		try
		{
			// A null PSO from add() is reported as an existing object, with the id read from the
			// object after add().
			PSO pso = object.add();
			if (pso == null)
			{
				return fail(response, ErrorCode.ALREADY_EXISTS,
					"The value already exists '" + object.getObjectId() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ReturnData returnData = add.getReturnData();
			// The returned identifier uses the object's id as it stands after add(), not the NEW
			// placeholder, scoped to the cached target's ID.
			PSOIdentifier psoID = new PSOIdentifier(object.getObjectId(), null, mTarget.getTargetID());
			if (returnData == ReturnData.IDENTIFIER)
			{
				pso.clearCapabilityData();
				pso.setData(null);
				pso.setPsoID(psoID);
			}
			else if (returnData == ReturnData.EVERYTHING)
			{
				pso.setPsoID(psoID);
			}
			response.setPso(pso);
		}
		catch (Exception e)
		{
			return fail(response, ErrorCode.CUSTOM_ERROR, e.getMessage());
		}
		return response;
	}

	/**
	 * Processes the lookup request. Looks up an object.
	 */
	protected Response execute(LookupRequest lookup)
		throws Spml2Exception
	{
		LookupResponse response = new LookupResponse(null, StatusCode.SUCCESS, getOrCreateRequestId(lookup), null, null);

		PSOIdentifier psoID = lookup.getPsoID();

		if (psoID == null)
			return fail(response, ErrorCode.MALFORMED_REQUEST);

		// A missing target ID is answered as an unknown identifier rather than a malformed
		// request.
		if (psoID.getTargetID() == null)
			return fail(response, ErrorCode.NO_SUCH_IDENTIFIER);

		// The ID is split at the first colon only, so User:a:b gives class User and object id a:b.
		String[] psoIdString = psoID.getID().split(":", 2);
		String oimClass = psoIdString[0];
		String objectId = psoIdString[1];

		AbstractObject object = null;
		try
		{
			// Class names are resolved only inside the com.norritec.spml package.
			object = (AbstractObject) Class.forName("com.norritec.spml." + oimClass).newInstance();
		}
		catch (InstantiationException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (IllegalAccessException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}
		catch (ClassNotFoundException e)
		{
			return fail(response, ErrorCode.MALFORMED_REQUEST, "Unsupported objectclass defined in the request."); //$NON-NLS-1$
		}

		object.setObjectId(objectId);

		try
		{
			PSO pso = object.lookup();
			if (pso == null)
			{
				return fail(response, ErrorCode.NO_SUCH_IDENTIFIER,
					"The value does not exists '" + psoID.getID() + "'");
			}
			// Same return-data handling as modify; the identifier set on the PSO is the one from
			// the request.
			ReturnData returnData = lookup.getReturnData();
			if (returnData == ReturnData.IDENTIFIER)
			{
				pso.clearCapabilityData();
				pso.setData(null);
				pso.setPsoID(psoID);
			}
			else if (returnData == ReturnData.EVERYTHING)
			{
				pso.setPsoID(psoID);
			}
			response.setPso(pso);
		}
		catch (Exception e)
		{
			return fail(response, ErrorCode.CUSTOM_ERROR, e.getMessage());
		}

		return response;
	}

	/**
	 * Returns the first value of the first attribute named exactly "objectclass", or null when
	 * there is none.
	 */
	private String getObjectClassFromAttributes(List attrs)
	{
		// retrieve the objectclass from the attributes
		String oc = null;

		for (int cnt = 0; cnt < attrs.size(); cnt++)
		{
			DSMLAttr dsmlAttr = (DSMLAttr) attrs.get(cnt);
			if (dsmlAttr.getName().equals("objectclass")) //$NON-NLS-1$
			{
				oc = dsmlAttr.getValues()[0].getValue();
				break;
			}
		}
		return oc;
	}

	/**
	 * Keeps a caller-supplied ID; otherwise joins "rid", the current time in milliseconds and the
	 * request's identity hash, e.g. time 1000 and hash 7 give rid10007. The ID is written back, so
	 * later calls for the same request return the same value.
	 */
	private String getOrCreateRequestId(Request request)
	{
		String rid = request.getRequestID();
		if (rid == null)
		{
			rid = "rid" + System.currentTimeMillis() + System.identityHashCode(request); //$NON-NLS-1$
		}
		request.setRequestID(rid);
		return rid;
	}

	/**
	 * Fixed name this executor reports through the SPMLExecutor interface.
	 */
	public String getUniqueName()
	{
		return "ouafose"; //$NON-NLS-1$
	}

	public void init(Map params)
		throws Spml2Exception
	{
		// The DSML profile is registered before unmarshalling so that DSML schema content in the
		// file is built into the DSML profile classes that isMultiValued reads.
		ObjectFactory.getInstance().register(new DSMLProfileRegistrar());

		String fileUrl = (String) params.get(SCHEMA_FILE_URL);

		BufferedReader in = null;
		StringBuffer xml = new StringBuffer();

		try
		{
			URL url = new URL(fileUrl);
			in = new BufferedReader(new InputStreamReader(url.openStream()));

			String inputLine;

			// Lines are joined back with a newline each; the reader decodes with the platform
			// default charset.
			while ((inputLine = in.readLine()) != null)
			{
				xml.append(inputLine);
				xml.append("\n");
			}
		}
		catch (IOException e)
		{
			throw new Spml2Exception("Bad URL? " + fileUrl, e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}

		// The file must hold a ListTargetsResponse document; any other root element fails the
		// cast.
		XMLUnmarshaller unmarshaller = new ReflectiveDOMXMLUnmarshaller();
		ListTargetsResponse resp = (ListTargetsResponse) unmarshaller.unmarshall(xml.toString());

		Target[] targetsArray = resp.getTargets();

		// Each target overwrites mTarget, so with several targets the last one is kept, and with
		// none mTarget keeps its previous value.
		for (int cnt = 0; cnt < targetsArray.length; cnt++)
		{
			mTarget = targetsArray[cnt];
		}
	}

	private Response fail(Response resp, ErrorCode err)
	{
		// The cast selects the array overload, so no error message is added.
		return fail(resp, err, (String[]) null);
	}

	private Response fail(Response resp, ErrorCode err, String message)
	{
		return fail(resp, err, new String[] { message });
	}

	/**
	 * Sets FAILURE and the error code, then appends each message in order; a null array adds none.
	 * The same response object is returned, so callers can return the call directly.
	 */
	private Response fail(Response resp, ErrorCode err, String[] messages)
	{
		resp.setStatus(StatusCode.FAILURE);
		resp.setError(err);
		if (messages != null)
		{
			for (int cnt = 0; cnt < messages.length; cnt++)
			{
				String message = messages[cnt];
				resp.addErrorMessage(message);
			}
		}
		return resp;
	}

	/**
	 * The three reflective exceptions are left for the callers, which all map them to
	 * MALFORMED_REQUEST. The part before the first colon must name a class in this package with a
	 * public no-argument constructor.
	 */
	AbstractObject createObjectClass(PSOIdentifier psoId)
		throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		String[] psoIdString = psoId.getID().split(":", 2);
		String oimClass = psoIdString[0];
		String objectId = psoIdString[1];

		AbstractObject object = (AbstractObject) Class.forName("com.norritec.spml." + oimClass).newInstance();

		object.setObjectId(objectId);
		return object;
	}

	/**
	 * Returns null when no attribute is named "objectclass", which add reports as a malformed
	 * request.
	 */
	private String getObjectClassFromAttrs(List attrs)
	{
		// retrieve the objectclass from the attributes
		String oc = null;

		for (int cnt = 0; cnt < attrs.size(); cnt++)
		{
			DSMLAttr dsmlAttr = (DSMLAttr) attrs.get(cnt);
			if (dsmlAttr.getName().equals("objectclass")) //$NON-NLS-1$
			{
				oc = dsmlAttr.getValues()[0].getValue();
				break;
			}
		}
		return oc;
	}

	/**
	 * Checks if the attribute value is multiValued or not
	 * 
	 * @param name
	 *            the attribute name
	 * @param targetId
	 *            the target of the request
	 * @return whether the schema of the cached target marks the attribute as multivalued
	 */
	protected boolean isMultiValued(String name, String targetId)
	{
		// attributes of a different target are treated as single valued
		if (mTarget.getTargetID() != null && !mTarget.getTargetID().equals(targetId))
		{
			// A null target ID on the cached target skips this comparison, so any request target
			// is checked against its schema.
			return false;
		}
		// get schemas
		Schema[] schema = mTarget.getSchemas();
		// get open content elements
		List dsmlSchemas = schema[0].getOpenContentElements(DSMLSchema.class);
		// get content element
		DSMLSchema dsmlSchema = (DSMLSchema) dsmlSchemas.get(0);
		// get all attribute descriptors
		AttributeDefinition[] ads = dsmlSchema.getAttributeDefinitions();

		// Only the first schema and its first DSML schema element are read; the first attribute
		// definition with an exactly equal name decides, and a name not defined there counts as
		// single valued.
		for (int cnt = 0; cnt < ads.length; cnt++)
		{
			AttributeDefinition ad = ads[cnt];
			if (ad.getName().equals(name))
			{
				return ad.isMultivalued();
			}
		}
		return false;

	}

}
