package com.norritec.base.web.dynamicui;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Language;
import com.norritec.base.domain.common.lookup.LookupValue_LanguageId;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.CachedForeignKeyReference;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.cache.FieldValuesRepository;
import com.norritec.base.web.common.ForeignKeyReferenceRepository;
import com.norritec.base.web.common.WebModuleCache;
import com.norritec.base.web.common.SearchMetaInfoHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.cache.TableValuesRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.XMLTableSelectHelper;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.base.web.portal.ContextZoneHelper;
import com.norritec.base.web.services.MetaInfoTagHelper;
import com.norritec.base.web.xaiui.DOMWriter;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Extensions that can be used when browser transforms XSL, and that
 * are made available to XSL stylesheets.  These are the actual implementations.
 */
public final class XSLTExtensions {
  /** Logger. */
  private static final Logger logger = LoggerFactory.getLogger(XSLTExtensions.class);

  /** Private constructor for static-only class. */
  private XSLTExtensions() {
  }
  
  /**
   * Includes the contents of the specified JSP.
   * @param jspURLString JSP URL path leading with a '/'
   * @param request request that the XSLT is being executed with
   * @param response HttpServletResponse that will be used
   * @param servletContext ServletContext from the request
   * @return JSP contents if available, otherwise a comment
   */
  public static String includeCMJSP(String jspURLString, Object request, Object response, Object servletContext) {
    // getResource returns null when nothing is mapped at the path, so only a missing JSP reaches
    // the comment at the bottom, while a badly formed path is wrapped and thrown.
    URL jspURL;
    try {
      jspURL = ((ServletContext) servletContext).getResource(jspURLString);
    } catch (MalformedURLException e) {
      throw LoggedException.wrap(logger, "Serious error: Malformed URL for included JSP", e);
    }
    if (jspURL != null) {
      // Passing true appends the script that sets self.hasCMCode=true after the JSP output.
      return getJSPResponse((HttpServletRequest) request, (HttpServletResponse) response, jspURLString, true);
    }
    // The path goes into the page as an HTML comment instead of throwing, so the rest of the
    // stylesheet output is kept.
    return "<!-- Included file '" + jspURLString + "' not found -->";
  }

  /**
   * Returns the program components that are attached to the navigation
   * option as defined in the system but possibly modified in a context zone.
   * @param extensionHelperObject XSLTExtensionHelper
   * @param navigationKey navigation key of the option for the element
   * @return XML node for the element
   */
  public static Node programComponent(Object extensionHelperObject, String navigationKey) {
    // The argument must be an XSLTExtensionHelper; any other type throws ClassCastException.
    XSLTExtensionHelper extensionHelper = (XSLTExtensionHelper) extensionHelperObject;
    return extensionHelper.programComponentExtension(navigationKey);
  }

  /**
   * Given a mnemonic from a message catalog, returns an instance of that field label or message,
   * without any escaping.  If no label is found, the key is returned prefixed with '*'.
   * @param key the mnemonic key
   * @param language the language code to use
   * @return the text of the label (or message)
   */
  public static String string(String key, String language) {
    // Both escape flags are false, so the text comes back raw and the "*key" fallback still
    // applies.
    return privateString(key, language, false, false);
  }
  
  /**
   * Given a key from a message catalog, returns an instance of that field label or message, 
   * optionally escaped for javascript and/or HTML.  
   * @param key the mnemonic key
   * @param language the language code to use
   * @param javascriptEscape also escapes any characters needed to render the text into the body of javascript
   * @param entityReferenceSafe also escapes any characters needed to render the text into HTML.
   * @return the text of the label (or message), with escape characters where needed
   *         to make it suitable for inclusion in a script.
   */
  public static String string(String key, String language, boolean javascriptEscape, boolean entityReferenceSafe) {
    return privateString(key, language, javascriptEscape, entityReferenceSafe);
  }

  /**
   * Given an XML node, prints it and returns the javascript literal version
   * of it.
   * @param node xml node
   * @return its printed literal equivalent
   */
  public static String toJSString(Node node) {
    StringBufferStream strBuf = new StringBufferStream();
    // The node is printed into an in-memory buffer first, and the whole printed text is then
    // turned into one JavaScript literal.
    DOMWriter domWriter = new DOMWriter(strBuf);
    domWriter.print(node, "", false);
    return WebStringUtilities.asMessageJavaScriptLiteral(strBuf.toString());
  }

  /**
   * Generates table select XML.
   * @param request instance of HttpServletRequest
   * @param programName name of program for table select
   * @param id table select view id
   * @param allowNull false if the primary key is not allowed to be null
   * @param style null unless requesting a textual representation of the table
   * @return XML node representing the table
   */
  public static Node tableSelect(Object request, final String programName, final String id,
      final boolean allowNull, final String style) {
    // execute runs inside the session opened by doInReadOnlySession below, so getSession() there
    // refers to that read-only session.
    SessionExecutable<Node> executable = new SessionExecutable<Node>() {
      public Node execute() {
        return XMLTableSelectHelper.execute(programName, getSession().getRequestContext(), id, allowNull,
            style);
      }
    };
    // The session is built from the context bound to this servlet request; request must be an
    // HttpServletRequest.
    RequestContext requestContext = (RequestContext) ServletHelper.getRequestContext((HttpServletRequest) request);
    return (Node) executable.doInReadOnlySession(requestContext);
  }


  /**
   * Helper method for including text of a JSP.
   * 
   * @param request request containing JSP
   * @param response response to use, could be wrapped
   * @param jspURLString JSP URL path leading with a '/'
   * @param isCMCode true to append a script setting self.hasCMCode=true onto the end
   * @return JSP contents
   */
  private static String getJSPResponse(final HttpServletRequest request,
      final HttpServletResponse response, final String jspURLString, final boolean isCMCode) {
    String responseString;
    try {
      // The writer and the output stream share one byte array, so the JSP's output is captured
      // here whichever of the two it asks for.
      final ByteArrayPrintWriter writer = new ByteArrayPrintWriter();
      // Wrap both the ServletResponse and the ServletOutputStream so that we can get direct 
      // access to the byte array and insert the bytes into the generated XHTML directly.
      HttpServletResponse wrappedResponse = new HttpServletResponseWrapper(response) {

        public PrintWriter getWriter() {
          return writer.getWriter();
        }
        
        public ServletOutputStream getOutputStream() {
          return writer.getStream();
        }
      };
      HttpServletRequestWrapper wrappedRequest = new HttpServletRequestWrapper(request) {

        // Code running inside the included JSP sees its own path as the servlet path, not the path
        // of the outer request.
        public String getServletPath() {
          // Report the included JSP as the servlet path
          return jspURLString;
        }
        
      };
      RequestDispatcher rd = request.getRequestDispatcher(jspURLString);
      rd.include(wrappedRequest, wrappedResponse);
      // PrintWriter buffers characters; without this flush, text written through getWriter may not
      // have reached the byte array yet.
      writer.flush();
      byte [] bytes = writer.toByteArray();
      // Captured bytes are always decoded as UTF-8.
      responseString = new String(bytes, "UTF-8");
      
      if (isCMCode) {
        responseString = responseString + "<script type='text/javascript'>\nself.hasCMCode=true\n</script>";
      }
    } catch (Exception e) {
      // Any failure during the include is logged and becomes an HTML comment naming the path, so
      // no exception reaches the stylesheet.
      String message = "Error in includeJSP extension element for " + jspURLString;
      logger.error(message, e);
      responseString = "<!--  " + message + " -->";
    }
    return responseString;
  }

  /**
   * Given a service, returns a javascript fragment that declares the MetaInfo
   * element matching the service.
   * @param service the id of the service
   * @return the entire MetaInfo statement as a javascript literal representation of the element
   */
  public static String metaInfo(String service) {
    return MetaInfoTagHelper.retrieveMetaInfoString (service);
  }

  /**
   * Given a field name, returns a javascript fragment that allows access to the 
   * values of that field.
   * @param fieldName the name of the business entity field
   * @param language the language home code.
   * @return javascript fragment with the values of the field
   */
  public static String fieldValues(String fieldName, String language) {
    return FieldValuesRepository.getFieldValues (fieldName, language, false, false);
  }
  
  /**
   * Given a program name, returns a javascript fragment that allows access to the 
   * values of that table.
   * @param programName the name of the program
   * @param language the language home code.
   * @return javascript fragment with the values of the table
   */
  public static String tableValues(String programName, String language) {
    return TableValuesRepository.getFieldValues (programName, language, false, false);
  }

  /**
   * Retrieves the MetaInfo information for a given Search business object and returns
   * a string representing a javascript object declaration.
   * @param service the id of the business object being searched
   * @return javascript object containing the search information.
   */
  public static String searchMetaInfo(String service) {
    // A blank or null service yields a JavaScript comment line instead of a lookup.
    if (StringUtilities.isBlankOrNull(service)) {
      return "// No Service specified";
    }
    return SearchMetaInfoHelper.retrieveMetaInfoString(service);
  }

  /**
   * Retrieves the context zone information for a given navigation option 
   * and returns
   * a string representing a javascript object declaration.
   * @param navigationKey the key to access the context zone data
   * @return javascript object containing the context zone statements
   */
  public static String contextZones(String navigationKey) {
    return ContextZoneHelper.retrieve (navigationKey);
  }
  
  /**
   * @return <code>fieldName</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static String getFieldName (Object instance) {
    // These accessors take Object and cast; anything that is not a FieldMetaData throws
    // ClassCastException.
    FieldMetaData data = (FieldMetaData) instance;
    return data.getFieldName();
  }

  /**
   * @return <code>dataType</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static String getDataType (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.getDataType();
  }

  /**
   * @return <code>extendedDataType</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static String getExtendedDataType (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.getExtendedDataType();
  }

  /**
   * @return <code>precision</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static long getPrecision (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.getPrecision();
  }

  /**
   * @return <code>scale</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static long getScale (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.getScale();
  }

  /**
   * @return <code>isBoolean</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isBoolean (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isBoolean();
  }

  /**
   * @return <code>isDate</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isDate (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isDate();
  }

  /**
   * @return <code>isTime</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isTime (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isTime();
  }

  /**
   * @return <code>isDateTime</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isDateTime (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isDateTime();
  }

  /**
   * @return <code>isString</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isString (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isString();
  }

  /**
   * @return <code>isNumber</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isNumber (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isNumber();
  }

  /**
   * @return <code>isMoney</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isMoney (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isMoney();
  }

  /**
   * @return <code>isLookup</code> of a class
   * @param instance a {@link FieldMetaData} instance.
   */
  public static boolean isLookup (Object instance) {
    FieldMetaData data = (FieldMetaData) instance;
    return data.isLookup();
  }
  
  /**
   * @return <code>hasContextMenu</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static boolean hasContextMenu (Object instance) {
    // These accessors cast to CachedForeignKeyReference; any other type throws ClassCastException.
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.hasContextMenu();
  }

  /**
   * @return <code>getContextMenu</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getContextMenu (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getContextMenu();
  }

  /**
   * @return <code>navigationOption</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getNavigationOption (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getNavigationOption();
  }

  /**
   * @return <code>gotoToolTipField</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getGotoToolTipField (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getGotoToolTipField();
  }

  /**
   * @return <code>searchType</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getSearchType (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getSearchType();
  }

  /**
   * @return <code>searchNavigationKey</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getSearchNavigationKey (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getSearchNavigationKey();
  }

  /**
   * @return <code>searchToolTipField</code> of a class
   * @param instance a {@link CachedForeignKeyReference} instance.
   */
  public static String getSearchToolTipField (Object instance) {
    CachedForeignKeyReference ref = (CachedForeignKeyReference) instance;
    return ref.getSearchToolTipField();
  }
  
  /**
   * Retrieves the foreign key reference instance from the repository.
   * @param fkReference the foreign key reference name.
   * @return the class instance.
   */
  public static Object getForeignKeyReference (String fkReference) {
    return ForeignKeyReferenceRepository.getForeignKeyReference(fkReference);
  }

  /**
   * Retrieves the non-null field metadata instance from the repository.
   * @param fieldName the field metadata name.
   * @return the class instance.
   */
  public static Object getNonnullFieldMetaData (String fieldName) {
    return FieldMetaDataRepository.getNonnullFieldMetaData(fieldName);
  }

  /**
   * Returns the description for a lookup field value, for the given language.
   * @param fieldName the name of the lookup field
   * @param value the field value
   * @param language the language in question
   * @return the description of the value for the field.
   */
  public static String getLookupDescription(String fieldName, String value, String language) {
    Language_Id languageId = new Language_Id(language);
    LookupValue_Id lookupValueId = new LookupValue_Id(new LookupField_Id(fieldName), value);
    // The key joins the lookup field, value and language; the session returns null when no row
    // matches.
    LookupValue_Language lookupValueLanguage = (LookupValue_Language) (Object) SessionHolder.getSession().get(new LookupValue_LanguageId(lookupValueId, languageId));
    if (lookupValueLanguage == null) {
      // Bad coding error, but don't want to throw a runtime error to the user
      logger.error("Couldn't find lookup value for fieldName '" + fieldName + "', value '" + value + "'");
      // The fallback is the field and value in angle brackets, for example "<F, V>" for field F
      // and value V, so the page still renders.
      return "<" + fieldName + ", " + value + ">";
    }
    return lookupValueLanguage.getDescription();
  }

  /**
   * Given a mnemonic, return the message.
   * @param key Message tag
   * @param language Message language
   * @param escape escapes quotes for javascript
   * @param entityReferenceSafe true if the message needs to be entity reference safe
   * @return Entity Ref Safe if required, none escaped Message for javascript
   */
  private static String privateString(String key, String language, boolean escape, boolean entityReferenceSafe) {
    
    String message = FieldLabelRepository.getLabel (key, language, false, false);
    // The "*" fallback needs a blank label and a non-blank key that does not end with "$". For
    // example, key ABC with no label gives "*ABC", while ABC$ with no label returns whatever the
    // repository gave.
    if (StringUtilities.isBlankOrNull(message) && !StringUtilities.isBlankOrNull(key) && !key.endsWith("$")) {
      message = "*" + key;
    }
    return escapedMessage(escape, entityReferenceSafe, message);
  
  }

  /**
   * Returns a Message, escaped for javascript and/or HTML as requested.
   * @param escape escapes quotes for javascript
   * @param entityReferenceSafe true if the message needs to be entity reference safe
   * @param theMessage Message Text
   * @return Entity Ref Safe if required, none escaped Message for javascript
   */  
  private static String escapedMessage(boolean escape, boolean entityReferenceSafe, String theMessage) {
    String message = theMessage;
    // JavaScript escaping runs before HTML escaping, so with both flags set the result is the
    // HTML-escaped form of the JavaScript literal.
    if (escape) {
      message = WebStringUtilities.asMessageJavaScriptLiteral(message);
    }
    if(entityReferenceSafe) {
      message = WebStringUtilities.asHTML(message);
    }
    return message;
  }

  /**
   * Iterates through a list of text nodes and checks whether any of them names a valid module.
   * @param nodeListInstance instance of NodeIterator
   * @return true if a node exists whose text value is a valid module, otherwise false
   */
  public static boolean hasValidModule(Object nodeListInstance) {
    // The iterator is consumed as it goes. An empty iterator gives false, and the loop stops at
    // the first valid module.
    NodeIterator iterator = (NodeIterator) nodeListInstance;
    for (Node node = iterator.nextNode(); node != null; node = iterator.nextNode()) {
      // Each node must have a first child, such as a text node; a node with no children throws
      // NullPointerException.
      String moduleFlag = node.getFirstChild().getNodeValue();
      if (WebModuleCache.isModuleEnabled(moduleFlag)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Return the current year based on system date.
   * @return the current year
   */
  public static String getCurrentYear() {
    DateTime now = DateTime.getSystemDateTime();
    // The year comes from the system date and time, returned as a decimal string.
    return Integer.toString(now.getYear());    
  }
  
  /**
   * Retrieve the script type from extracting the value "script"
   * from the passed in parmValues String.
   * @param actionString Action String
   * @return scriptType "bpa", "ss" or an empty string
   */
  public static String getScriptType(String actionString) {
    String scriptType = "";
    
    Map<String, String> parmValues  =  StringUtilities.extractZoneParameterAttributes(actionString);
    // The "script" parameter must be present; without it the trim below throws
    // NullPointerException.
    String trimmedScriptKey = (String) parmValues.get("script");
    // Remove any quotes that may be there.
    trimmedScriptKey = ParameterValidationHelper.removeQuotes(trimmedScriptKey.trim());
    PageHeader header = new PageHeader();
    PageBody body = null;
    
    // Read the script type through the ScriptTypeService
    header.put("scriptCode", trimmedScriptKey);
    
    // The script type is read through a service call; a null body leaves scriptType as the empty
    // string.
    body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read("ScriptTypeService", header, SessionHolder.getSession().getRequestContext());
    
    if (body != null) {
      scriptType = body.getString("SCR_TYPE");
    }
    
    // Only BPSC and SVSC are mapped. Any other type, or no body, returns the empty string.
    if ("BPSC".equals(scriptType)) {
      return "bpa";
    } else if ("SVSC".equals(scriptType)) {
      return "ss";
    } else {
      return "";
    }
    
  } 
  
  /**
   * Retrieve the field label from extracting either the value "label"
   * or for the SS scripts the value "script"
   * from the passed in parmValues String.
   * @param actionString Action String extracted from the XML
   * @param language Language Code
   * @return Field Label from extracted out of the String "Label"
   */
  public static String getFieldLabelForAllowRowSS(String actionString, String language) {
    
    String label = "";
    
    // An empty or null action string returns an empty label without parsing or any service call.
    if (StringUtilities.isEmptyOrNull(actionString)) {
    	return label;
    }
    
    Map<String, String> parmValues = StringUtilities.extractCustomZoneParameterAttributes(actionString, false, true);
    
    String labelMnemonicValue = (String) parmValues.get("label");
    
    // The blank check comes first, so charAt(0) below always has a character to read.
    if (!StringUtilities.isBlankOrNull(labelMnemonicValue)) {
      // A label starting with a quote is literal text with its quotes removed; anything else is a
      // mnemonic looked up for the language.
      if (labelMnemonicValue.charAt(0) == '\"' || labelMnemonicValue.charAt(0) == '\'') {
        label = StringUtilities.stripQuotes(labelMnemonicValue);
      } else {
        label = FieldLabelRepository.getFieldLabel(labelMnemonicValue, language);
      }
    } else {
      //Will come into following else block only for Service Script Type of Scenario to extract 
      //label value from script description.
      PageHeader header = new PageHeader();
      PageBody body = null;
      
      // Read the script description through the ScriptDescriptionService
      header.put("scriptKey", parmValues.get("script"));
      
      body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read("ScriptDescriptionService", header, SessionHolder.getSession().getRequestContext());
      
      // A null body leaves the label as the empty string.
      if (body != null) {
        label = body.getString("descr");
      }
    }
    
    return label;
  } 
  
  /**
   * Retrieve the icon value from the the passed in actionString.
   * @param actionString Action String
   * @return iconURL
   */
  public static String getIconURL(String actionString) {
    
    Map<String, String> parmValues  =  StringUtilities.extractZoneParameterAttributes(actionString);
    // The "icon" parameter must be present, or split below throws NullPointerException.
    String iconCode = (String) parmValues.get("icon");
    
    // Splitting on a literal dot drops trailing empty parts, so "abc." yields one part and is
    // treated as a key, not a file name.
    String[] comp = iconCode.split("\\.");
    
    // A code without a dot is an icon key resolved through DisplayIconURLService. A code with a
    // dot is used as the path itself, for example "/images/edit.png" gives "./images/edit.png".
    if (comp.length <= 1) {
      
      PageHeader header = new PageHeader();
      PageBody body = null;
      
      // Read the icon URL through the DisplayIconURLService
      header.put("iconKey", iconCode);
      
      body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read("DisplayIconURLService", header, SessionHolder.getSession().getRequestContext());
      
      String iconUrl = "";
      
      if (body != null) {
        iconUrl = body.getString("ICON_URL");
      }
      
      // A null body gives just ".".
      return "." + iconUrl;
    } else {
      return "." + iconCode;
    }
  }
 
  /** 
   * Implementation of ServletOutputStream to write directly into a ByteArrayOutputStream.
   */
  private static class ByteArrayServletStream extends ServletOutputStream {
    
    private ByteArrayOutputStream byteStream;

    /**
     * This stream writes into the same ByteArrayOutputStream as the PrintWriter in
     * ByteArrayPrintWriter.
     */
    ByteArrayServletStream(ByteArrayOutputStream baos) {
      byteStream = baos;
    }

    /**
     * Only the single-byte write is overridden, so array writes go through the inherited loop one
     * byte at a time.
     */
    public void write(int param) throws IOException {
      byteStream.write(param);
    }

    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public void setWriteListener(javax.servlet.WriteListener writeListener) {
      throw new UnsupportedOperationException("This stream is written in memory, not asynchronously");
    }
  }

  /**
   * Kind of like a PrintWriter, but writes to a byte array.  Bytes are sent directly
   * to the Byte Array Output Stream.
   */
  private static class ByteArrayPrintWriter {

    /**
     * One byte array backs both views, so getJSPResponse can read everything the JSP wrote with a
     * single toByteArray call.
     */
    private ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    /**
     * Bytes written to the stream land at once, while writer text lands only when flushed; mixing
     * both without a flush can reorder the output.
     */
    private PrintWriter writer = new PrintWriter(new OutputStreamWriter(byteStream, StandardCharsets.UTF_8));
    private ServletOutputStream servletOutputStream =  new ByteArrayServletStream(byteStream);
    
    private void flush() {
      writer.flush();
    }
    
    public PrintWriter getWriter() {
      return writer;
    }


    public ServletOutputStream getStream() {
      return servletOutputStream;
    }

    private byte[] toByteArray() {
      return byteStream.toByteArray();
    }
    
  }
}
