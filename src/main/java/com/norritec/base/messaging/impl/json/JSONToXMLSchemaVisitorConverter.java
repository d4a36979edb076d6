/*
 * Converts JSON to XML shaped by a schema node tree. toXML parses the text into an empty DOM
 * document starting at the given node; each node is handled by a fresh converter instance bound to
 * one JSON value and the element to write under. visitGroup and visitList pick values for child
 * nodes and pass them through getChildren, which matches keys or list positions to child names,
 * while visitField writes a value as text.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JSONToXMLSchemaVisitorConverter extends SchemaVisitor{
	
	private  static Logger logger = LoggerFactory.getLogger(JSONToXMLSchemaVisitorConverter.class); 
    private Element targetElement; 
    private Document targetDocument;
    /**
     * The JSON value for this visitor's node: visitGroup reads it as an object, visitList as an
     * array, visitField as any value.
     */
    private  Object obj;
    /**
     * Element that convertedIncludes belongs to; getChildren clears the set when it writes into a
     * different element, so each include is converted once per element.
     */
    private Element includeElement;
    private final Set<SchemaNodeMD> convertedIncludes = new HashSet<SchemaNodeMD>();
    
    private JSONToXMLSchemaVisitorConverter(Object jsonObject,Element element,Document doc) {
    	obj=jsonObject;
    	targetElement = element;
    	targetDocument= doc;
    }
    
    public static String toXML(SchemaNodeMD node,String aJsonString) {
        
        JSONObject jsonObject = null; 
		try {
			jsonObject = new JSONObject(aJsonString);
		} catch (JSONException e) {
			// logException always throws, so a parse failure ends the method here and jsonObject
			// is never null below.
			logException(e,"Exception occured while creating json object::::\n ");
		} 
        Document doc = XMLUtils.createNewDomDocument();
        privateConvertJSONToXML(node, jsonObject, XMLUtils.getRootElement(doc),doc);
                
		String targetXML = XMLUtils.formatXMLObject(XMLUtils
				.getRootElement(doc));
		return targetXML;
    }

	private static void privateConvertJSONToXML(SchemaNodeMD node, Object jsonObject, Element element, Document doc) {

		JSONToXMLSchemaVisitorConverter me = new JSONToXMLSchemaVisitorConverter(jsonObject, element, doc);
	
		node.accept(me);
		
	}
	
	@Override
	public void visitField(SchemaFieldMD schemaMD) {
		String sValue = null;
		if(obj instanceof String){
			sValue = (String) obj;
		}else{
			// Non-string values go through String.valueOf, so 12 becomes "12" and a Java null
			// becomes "null".
			sValue =String.valueOf(obj);
		}
		XMLUtils.setText(XMLUtils.addElement(targetElement, schemaMD.getName()), sValue);
		}
	
	  @Override
      public void visitList(SchemaListMD list) {
          try { 
        	  // Child node names in schema order; the j-th value of each flattened row is written
        	  // under the j-th name.
        	  String[] nodeNames = new String[list.getChildren().size()];
        	  int position=0;
        	  for(SchemaNodeMD each: list.getChildren()){
        		  nodeNames[position++]=each.getNodeName();
        	  }
        	  JSONArray localJsonArray  = (JSONArray)obj;
			 
        	  // Flatten the multi-dimensional JSON array into one array per list entry
        	   JSONArray flattenJSONArray =  flattenJSONObject(localJsonArray);
        	     
              for(int i=0;i<flattenJSONArray.length();i++){
                  JSONArray innerJsonArray = (JSONArray)flattenJSONArray.get(i);
                  Element currentElement = XMLUtils.addElement(targetElement, list.getName());
                  for(int j=0;j<innerJsonArray.length();j++){
                	  // Values beyond the child count are dropped; a shorter row leaves the
                	  // trailing children unwritten.
                	  if(j<nodeNames.length) {
		                	String key = nodeNames[j];
		                	getChildren(list, innerJsonArray.get(j), key,currentElement,targetDocument);
                	  }
                  }
              }
          } catch (JSONException ex) {
              logException(ex,"Exception occured while visiting schema::::\n ");
          }
  	}

	/**
	 * Makes one row per entry: an array entry is copied, an object entry gives its values in
	 * keys() order, and any other value becomes a one-item row. So [[1,2],{"a":3},7] becomes
	 * [[1,2],[3],[7]].
	 */
	private JSONArray flattenJSONObject(JSONArray localJsonArray) {
		JSONArray jsonArray = new JSONArray();
		  try{
		  for(int i=0; i<localJsonArray.length();i++){
        	  Object innerObj = localJsonArray.get(i);
        	  JSONArray innerJsonArray = new JSONArray();
        	  if(innerObj instanceof JSONArray){
        		  JSONArray tempArray =(JSONArray)innerObj;
        		  for(int j=0; j<tempArray.length();j++)
        			  innerJsonArray.put(tempArray.get(j));
        	  }else if(innerObj instanceof JSONObject){
        		  JSONObject jsonObject =(JSONObject)innerObj;
        		  Iterator<?> itr = jsonObject.keys();
        		  while (itr.hasNext()) {
        			  String key = (String) itr.next();
        			  Object each = jsonObject.get(key);
        			  innerJsonArray.put(each);
        		  }
        	  }else{
        		  innerJsonArray.put(localJsonArray.get(i));
        	  }
        	  jsonArray.put(i, innerJsonArray);
          }
		  }catch(JSONException ex) {
			  logException(ex,"Exception occured while visiting schema::::\n ");
		  }
		return jsonArray;
	}
	
    @Override
    public void visitGroup(SchemaGroupMD groupMD) {
    	
    	try{
    		Element currentElement =null;
    		JSONObject localJsonObject =null;
    		// With no root in the document yet, the group's element becomes the root, which lets
    		// toXML start from an empty document; later groups go under targetElement.
    		if(XMLUtils.getRootElement(targetDocument) == null){
    			currentElement = XMLUtils.addElement(targetDocument, groupMD.getName());
    		}else{
    			currentElement = XMLUtils.addElement(targetElement, groupMD.getName());
    		}

    		if(obj instanceof JSONObject){
    			localJsonObject  = (JSONObject)obj;
    		}
    		JSONObject jsonObject=null;
    		// If the object holds the group's own name with an object value, fields are read from
    		// that inner object, otherwise from the object itself. For a group named acct,
    		// {"acct":{"id":1}} and {"id":1} both give the id child.
    		if(localJsonObject.has(groupMD.getNodeName())){
    			Object innerObj = localJsonObject.get(groupMD.getNodeName());
    			if(innerObj instanceof JSONObject){
    				jsonObject = (JSONObject)innerObj;
    			}else{jsonObject=localJsonObject;}
    		}else{
    			jsonObject=localJsonObject;
    		}
    		Iterator<?> itr = jsonObject.keys();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                Object each = jsonObject.get(key);
                getChildren(groupMD, each, key,currentElement,targetDocument);
            }
    	}catch(JSONException ex) {
    		logException(ex,"Exception occured while visiting schema::::\n ");
    	}        
    }

	/**
	 * Every include node met before the matching child is converted once per target element, using
	 * this visitor's whole value rather than currentObject.
	 */
	private void getChildren(SchemaMDContainer containerMD, Object currentObject, String currentKey, Element currentElement, Document doc) {
		SchemaNodeMD node = null;
		if (currentElement != includeElement) {
		    convertedIncludes.clear();
		    includeElement = currentElement;
		}
		// Children are scanned in schema order up to the one named currentKey; if none matches,
		// every not yet converted include is written and the key's value is dropped.
		for (SchemaNodeMD each : containerMD.getChildren()) {
		    // With children [include X, a, b] and keys a then b on one element, X is written while
		    // handling a and skipped for b, because the set already holds it.
		    if(each.isInclude() && convertedIncludes.add(each)){
		    	privateConvertJSONToXML(each, this.obj, currentElement,doc);
		    }
		    if (currentKey.equals(each.getNodeName())) {
		        node = each;
		    	break;
		    }
		}
		if (null != node) {
		    privateConvertJSONToXML(node, currentObject, currentElement,doc);
		    }
	}
	
	private static void logException(JSONException e,String msg) {
		throw LoggedException.wrap(logger, msg, e);
		
	}
}
