/*
 * Holds what describes a web service: name, owner, URL, description, a set of operations, and a
 * table of XML namespaces with their aliases. Each Operation records its request and response
 * names, namespaces and schemas, and whether a response exists. Operations keep insertion order,
 * and namespaces get the generated aliases ns1, ns2 and so on unless an alias is given.
 */
package com.norritec.base.domain.xai.wsdl;

import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class WsdlDefinition {
	/**
	 * Schemas and namespaces stay null until set, and hasResponse starts as true.
	 */
	public static class Operation {
		private String operation = null;
		
		private String requestNamespace = null;
		private String responseNamespace = null;
		
		private String requestSchema = null;
		private String responseSchema = null;
		
		private String requestName = null;
		private String responseName = null;
		
		private boolean hasResponse = true;
		
		public Operation(String name) {
			this.operation = name;
		}
		
		public String getRequestNamespace() {
			return requestNamespace;
		}
		
		public void setRequestNamespace(String requestNamespace) {
			this.requestNamespace = requestNamespace;
		}
		
		/**
		 * Only null counts as absent here, whereas hasResponseSchema also treats an empty string
		 * as absent.
		 */
		public boolean hasResponseNamespace() {
			return responseNamespace != null;
		}
		
		public boolean hasResponseSchema() {
			return (responseSchema != null && !responseSchema.equals(""));
		}
		
		public boolean hasResponse() {
			return hasResponse;
		}

		/**
		 * Fluent setter that returns the operation, so it can be chained right after the
		 * constructor.
		 */
		public Operation hasResponse(boolean value) {
			this.hasResponse = value;
			return this;
		}
		
		public String getResponseNamespace() {
			return responseNamespace;
		}
		
		public void setResponseNamespace(String responseNamespace) {
			this.responseNamespace = responseNamespace;
		}
		
		/**
		 * Joins the two schemas with a space, so "A" and "B" give "A B". With no request schema
		 * the result starts with a space, and it is empty when both are null.
		 */
		public String getSchema() {
			String schema = (this.requestSchema == null) ? "" : this.requestSchema;
			if (this.responseSchema != null)
				schema += " " + this.responseSchema; 
			return schema;
		}

		public String getRequestSchema() {
			return requestSchema;
		}
		
		public void setRequestSchema(String schema) {
			this.requestSchema = schema;
		}

		public String getResponseSchema() {
			return responseSchema;
		}
		
		public void setResponseSchema(String schema) {
			this.responseSchema = schema;
		}
		
		public String getOperation() {
			return operation;
		}
		
		public void setOperation(String operationName) {
			this.operation = operationName;
		}
		
		public String getRequestName() {
			return requestName;
		}

		public void setRequestName(String requestName) {
			this.requestName = requestName;
		}

		public String getResponseName() {
			return responseName;
		}

		public void setResponseName(String responseName) {
			this.responseName = responseName;
		}
		
		/**
		 * Matcher.quoteReplacement escapes backslashes and dollar signs, so the joined schema text
		 * is taken literally when used as a regex replacement.
		 */
		public String escapedSchema() {
			return Matcher.quoteReplacement(this.getSchema());
		}
	}
	
	private String name = null;
	private String owner = null;
	private String url = null;
	private String description = null;
	private String wsdlName = null;
	
	/**
	 * LinkedHashSet keeps operations in the order they were added; Operation does not override
	 * equals, so only the same instance counts as a duplicate.
	 */
	private Set<Operation> operations = null;
	/**
	 * Maps each namespace URI to its alias; Hashtable rejects null keys, so namespaces passed in
	 * must be non-null.
	 */
	private Map<String,String> namespaces = null;

	public WsdlDefinition(String name) {
		this.name = name;
		operations = new LinkedHashSet<Operation>();
		namespaces = new Hashtable<String,String>();		
	}
	
	public String getName() {
		return name;
	}
		
	public void setName(String name) {
		this.name = name;
	}

	public void setWsdlName(String name) {
		this.wsdlName = name;
	}
	
	/**
	 * Falls back to the definition name until a separate WSDL name is set.
	 */
	public String getWsdlName() {
		return this.wsdlName == null ? this.name : this.wsdlName;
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

	public void addOperation(Operation oper) {
		operations.add(oper);
	}
	
	public Set<Operation> getOperations() {
		return operations;
	}
	
	/**
	 * An unseen namespace gets "ns" plus the table size plus one, so the first is ns1 and the
	 * second ns2, while a known namespace keeps its alias. Returns the namespace, not the alias;
	 * getNamespaceAlias gives the alias.
	 */
	public synchronized String addNamespace(String namespace) {
		String alias = namespaces.get(namespace);
		if (alias == null) {
			alias = "ns" + (namespaces.size() + 1);
			namespaces.put(namespace, alias);
		}
		return namespace;
	}
	
	/**
	 * Replaces any alias already stored for the namespace.
	 */
	public synchronized String addNamespace(String namespace, String alias) {
		namespaces.put(namespace, alias);
		return namespace;
	}
	
	/**
	 * Returns "" both for a null namespace and for one that was never added.
	 */
	public String getNamespaceAlias(String ns) {
		String alias = "";
		if (ns != null)
			alias  = namespaces.get(ns);
		return (alias == null) ? "" : alias;
	}
	
	/**
	 * The key set is backed by the table, so later additions show up in it, and Hashtable gives no
	 * fixed order.
	 */
	public Set<String> getNamespaces() {
		return namespaces.keySet();
	}
}
