/*
 * Holds an in-memory description of a REST API as a tree. The top object carries API-level
 * settings such as name, owner, host, scheme, base path, port and resource category, and it holds
 * a set of resource URIs. Each resource URI holds its operations, and each operation holds its
 * parameters along with its request, response, error and exception schema names and JSON texts.
 * The nested classes are inner (non-static), so each level is created through an instance of the
 * level above, for example def.new ResourceURI(path) and then uri.new Operation(name). The add
 * methods fill the collections and the getters hand back those same live sets, so building and
 * reading work on one shared structure.
 */
package com.norritec.base.domain.webservices.inbound.query;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class OpenAPIDefinition {

	private String name = null;
	private String owner = null;
	private String url = null;
	private String description = null;
	private String detailedDescription = null;
	private String version = null;
	/**
	 * Primitive int, so an unset port reads as 0 rather than null and cannot be told apart from a
	 * port explicitly set to 0.
	 */
	private int port;
	private String scheme = null;
	private String host = null;
	private String basePath = null;
	private String resourceCategory = null;
	private String resourceCategoryDesc = null;
	private String ouafEnvDesc = null;
	/**
	 * Public and also returned by getResourceURIs; both give the same LinkedHashSet created in the
	 * constructor, which keeps resources in the order they were added. ResourceURI defines no
	 * equals or hashCode here, so the set only ignores a second add of the very same instance, not
	 * two objects with the same path.
	 */
	public Set<ResourceURI> resourceUris;
	/**
	 * A HashSet, so identical schema strings collapse into one entry and iteration order is not
	 * the order of addJsonSchema calls.
	 */
	private Set<String> jsonSchemasList = new HashSet<String>();
	private boolean isOutbound = false;
	private String openAPIName = null;
	private boolean isRestVersionV2 = false;

	public boolean isOutbound() {
		return isOutbound;
	}

	public void setOutbound(boolean isOutbound) {
		this.isOutbound = isOutbound;
	}
	public boolean isRestVersionV2() {
		return isRestVersionV2;
	}

	public void setRestVersionV2(boolean isRestVersionV2) {
		this.isRestVersionV2 = isRestVersionV2;
	}
	public String getOuafEnvDesc() {
		return ouafEnvDesc;
	}

	public void setOuafEnvDesc(String ouafEnvDesc) {
		this.ouafEnvDesc = ouafEnvDesc;
	}

	public String getResourceCategoryDesc() {
		return resourceCategoryDesc;
	}

	public void setResourceCategoryDesc(String resourceCategoryDesc) {
		this.resourceCategoryDesc = resourceCategoryDesc;
	}

	public String getResourceCategory() {
		return resourceCategory;
	}

	public void setResourceCategory(String resourceCategory) {
		this.resourceCategory = resourceCategory;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOpenAPIName() {
		return openAPIName;
	}

	public void setOpenAPIName(String openAPIName) {
		this.openAPIName = openAPIName;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Inner class bound to the OpenAPIDefinition that created it, yet it is not part of that
	 * definition's set until addResourceURI is called with it.
	 */
	public class ResourceURI {
		private String resourceuri = null;
		private Set<Operation> operations;

		public ResourceURI(String name) {
			this.resourceuri = name;
			// LinkedHashSet keeps operations in insertion order; membership is by identity because
			// Operation defines no equals or hashCode here.
			operations = new LinkedHashSet<Operation>();
		}

		/**
		 * Returns the live set, so adding or removing through it changes this resource directly.
		 */
		public Set<Operation> getOperations() {
			return operations;
		}

		public void addOperation(Operation operation) {
			this.operations.add(operation);
		}

		public String getResourceURI() {
			return resourceuri;
		}

		public void setResourceURI(String resourceuri) {
			this.resourceuri = resourceuri;
		}

		/**
		 * Created as resource.new Operation(name); the constructor stores the name in the
		 * operation field, while opName, httpMethod and resourceURI stay null until set.
		 */
		public class Operation {
			private String operation = null;
			private String opName = null;
			private String description = null;
			private String detailedDesc = null;
			private boolean hasResponse = false;
			private boolean hasOperationParameters = false;
			/**
			 * Kept apart from the enclosing ResourceURI's path: setting one never updates the
			 * other, so code needing both must set each itself.
			 */
			private String resourceURI = null;
			private String httpMethod = null;
			/**
			 * Starts true, unlike the other flags, so an operation that takes no body must clear
			 * it explicitly.
			 */
			private boolean requestBodyRequired = true;
			private String shortRespSchemaName = null;
			private String shortReqSchemaName = null;
			private String requestSchemaName = null;
			private String responseSchemaName = null;
			private String jsonRequestSchema = null;
			private String jsonResponseSchema = null;
			/**
			 * Only stored and returned; nothing in this class derives it from the request or
			 * response schema fields.
			 */
			private boolean reqRespSchemaDiffFlag = false;
			private String errorSchemaName = null;
			private String jsonErrorSchema = null;
			private String exceptionSchemaName = null;
			private String jsonExceptionSchema = null;
			private Set<OperationParameter> operationParameters;

			public boolean isReqRespSchemaDiffFlag() {
				return reqRespSchemaDiffFlag;
			}

			public void setReqRespSchemaDiffFlag(boolean reqRespSchemaDiffFlag) {
				this.reqRespSchemaDiffFlag = reqRespSchemaDiffFlag;
			}

			public String getRequestSchemaName() {
				return requestSchemaName;
			}

			public void setRequestSchemaName(String requestSchemaName) {
				this.requestSchemaName = requestSchemaName;
			}

			public String getResponseSchemaName() {
				return responseSchemaName;
			}

			public void setResponseSchemaName(String responseSchemaName) {
				this.responseSchemaName = responseSchemaName;
			}

			public String getJsonResponseSchema() {
				return jsonResponseSchema;
			}

			public void setJsonResponseSchema(String jsonResponseSchema) {
				this.jsonResponseSchema = jsonResponseSchema;
			}

			public Operation(String name) {

				this.operation = name;
				operationParameters = new LinkedHashSet<Operation.OperationParameter>();
			}

			public String getJsonRequestSchema() {
				return jsonRequestSchema;
			}

			public void setJsonRequestSchema(String jsonRequestSchema) {
				this.jsonRequestSchema = jsonRequestSchema;
			}

			public boolean getRequestBodyRequired() {
				return requestBodyRequired;
			}

			public void setRequestBodyRequired(boolean requestBodyRequired) {
				this.requestBodyRequired = requestBodyRequired;
			}

			public String getHttpMethod() {
				return httpMethod;
			}

			public void setHttpMethod(String httpMethod) {
				this.httpMethod = httpMethod;
			}

			public String getResourceURI() {
				return resourceURI;
			}

			public void setResourceURI(String resourceURI) {
				this.resourceURI = resourceURI;
			}

			public boolean hasResponse() {
				return this.hasResponse;
			}

			public boolean hasOperationParameters() {
				return this.hasOperationParameters;
			}

			/**
			 * Fluent setter sharing its name with the boolean getter; returning this allows
			 * chaining such as op.hasOperationParameters(true).hasResponse(false).
			 */
			public Operation hasOperationParameters(boolean value) {
				this.hasOperationParameters = value;
				return this;
			}

			public Operation hasResponse(boolean value) {
				this.hasResponse = value;
				return this;
			}

			public String getOperation() {
				return operation;
			}

			public void setOperation(String operationName) {
				this.operation = operationName;
			}

			public String getDetailedDesc() {
				return detailedDesc;
			}

			public void setDetailedDesc(String detaileddesc) {
				this.detailedDesc = detaileddesc;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getOpName() {
				return opName;
			}

			public void setOpName(String opName) {
				this.opName = opName;
			}

			public String getShortReqSchemaName() {
				return shortReqSchemaName;
			}

			public void setShortReqSchemaName(String schemaName) {
				this.shortReqSchemaName = schemaName;
			}

			public String getshortRespSchemaName() {
				return shortRespSchemaName;
			}

			public void setShortRespSchemaName(String schemaName) {
				this.shortRespSchemaName = schemaName;
			}

			public String getJsonErrorSchema() {
				return jsonErrorSchema;
			}

			public void setJsonErrorSchema(String jsonErrorSchema) {
				this.jsonErrorSchema = jsonErrorSchema;
			}

			public String getErrorSchemaName() {
				return errorSchemaName;
			}

			public void setErrorSchemaName(String errorSchemaName) {
				this.errorSchemaName = errorSchemaName;
			}

			public String getExceptionSchemaName() {
				return exceptionSchemaName;
			}

			public void setExceptionSchemaName(String exceptionSchemaName) {
				this.exceptionSchemaName = exceptionSchemaName;
			}

			public String getJsonExceptionSchema() {
				return jsonExceptionSchema;
			}

			public void setJsonExceptionSchema(String jsonExceptionSchema) {
				this.jsonExceptionSchema = jsonExceptionSchema;
			}

			/**
			 * Returns the live parameter set in insertion order, so changes through it affect this
			 * operation.
			 */
			public Set<OperationParameter> getOperationParameters() {
				return operationParameters;
			}

			public void addOperationParameter(OperationParameter operParameter) {
				this.operationParameters.add(operParameter);
			}

			/**
			 * Inner class of Operation, created as operation.new OperationParameter(...) and then
			 * attached with addOperationParameter.
			 */
			public class OperationParameter {
				private String externalReference;
				private String oppType;
				private String oppSchemaType;
				private String required;

				/**
				 * Arguments map in order: type to oppType, name to externalReference, schemaType
				 * to oppSchemaType and req to required, which stays a String rather than a
				 * boolean.
				 */
				public OperationParameter(String type, String name, String schemaType, String req) {
					setOppType(type);
					this.externalReference = name;
					setOppSchemaType(schemaType);
					setRequired(req);

				}

				public String getExternalReference() {
					return externalReference;
				}

				public void setExternalReference(String externalReference) {
					this.externalReference = externalReference;
				}

				public String getOppType() {
					return oppType;
				}

				public void setOppType(String oppType) {
					this.oppType = oppType;
				}

				public String getOppSchemaType() {
					return oppSchemaType;
				}

				public void setOppSchemaType(String oppSchemaType) {
					this.oppSchemaType = oppSchemaType;
				}

				public String getRequired() {
					return required;
				}

				public void setRequired(String required) {
					this.required = required;
				}
			}

		}
	}

	/**
	 * Only the name and the empty resource set are initialised here; every other field keeps its
	 * default of null, false or 0 until its setter is called.
	 */
	public OpenAPIDefinition(String name) {
		this.name = name;
		resourceUris = new LinkedHashSet<ResourceURI>();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Appends to the same set returned by getResourceURIs and exposed as resourceUris.
	 */
	public void addResourceURI(ResourceURI resourceUri) {

		this.resourceUris.add(resourceUri);
	}

	public Set<ResourceURI> getResourceURIs() {
		return this.resourceUris;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public Set<String> getJsonSchemasList() {
		return jsonSchemasList;
	}

	/**
	 * Adding a string already present leaves the set unchanged.
	 */
	public void addJsonSchema(String jsonSchema) {
		this.jsonSchemasList.add(jsonSchema);
	}

	public String getDetailedDescription() {
		return detailedDescription;
	}

	public void setDetailedDescription(String detailedDescription) {
		this.detailedDescription = detailedDescription;
	}
}
