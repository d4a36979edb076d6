package com.norritec.base.support.xaiui;

import com.norritec.base.xai.XAICallHelper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

/**
 * A helper interface to interact with the XAI schema repository of objects.
 */ 
public final class XaiSchemaRepository
{
    private static Logger logger = LoggerFactory.getLogger(XaiSchemaRepository.class);

    private XaiSchemaRepository()
    {
    }

    /**
     * Get the schema file for a custom business service.
     * @param theServiceName The name of the service for which the Schema file is needed.
     * @param cookie Authentication cookie for accessing XAI Schema Repository.
     * @return The name of the schema file.
     */
    public static String getSchemaFileNameForServiceAndVersion(String theServiceName, String cookie)
    {
        String xaiRequestXML;
        String responseXML = null;

        xaiRequestXML = 
            "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"> \n" +
            "\t" + "<SOAP-ENV:Body><ServerCommand>" + "\n" +
            "\t\t" + "<Command  id=\"id1\" " +
                    "command=\"SysInfo\" " +
                    "infoType=\"service\" " +
                    "serviceName=\"" + escapeXmlAttribute(theServiceName) + "\" ";
            // The Command tag is left open above so the self-closing end can be added here. The
            // service name is escaped so quotes or angle brackets in it stay inside the attribute.
            xaiRequestXML += " />" + "\n" + 
            "\t" + "</ServerCommand></SOAP-ENV:Body>" + "\n" + 
            "</SOAP-ENV:Envelope>";

        responseXML =  getResponse(theServiceName,cookie,xaiRequestXML );

        Document responseDoc = getResponseDocument(theServiceName, responseXML);

        Node commandNode = responseDoc
            .selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/ServerCommand/CommandResult/ServiceInfo");

        //The call below will succeed even if the custom service doesn't exist. 
        String exists = commandNode.valueOf("@exist");
        // Only the exact value "no" is treated as missing. An absent attribute yields an empty
        // string from valueOf and continues on.
        if (exists != null &&
            exists.equals("no"))
        {
            throw LoggedException.raised(
                logger,
                "No such service '" + theServiceName + "'");
        }

        // The requestSchema URI is normalized into a file URL and returned in its external form.
        String uriName = commandNode.valueOf("@requestSchema");
        URL schemaPathURL = XaiFileHelper.buildNormalizedFileURL(uriName);
        return schemaPathURL.toExternalForm();
    }

    // Keeps a value from breaking out of the XML attribute it is placed in.
    private static String escapeXmlAttribute(String value)
    {
        // A null value becomes the text "null" instead of failing. "&" is replaced first;
        // otherwise the ampersands added by later replacements would be escaped again. Example:
        // a"b becomes a&quot;b.
        String text = String.valueOf(value);
        return text.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;");
    }

    private static Document getResponseDocument(String theServiceName, String responseXML)
    {
        Document responseDoc = null;
        try
        {
            responseDoc = Dom4JHelper.parseText(responseXML);
        }
        catch (DocumentException e)
        {
            // Parse failures are rethrown through LoggedException.wrap, with the service name in
            // the message.
            throw LoggedException.wrap(
                logger,
                "Error reading response from XAIHTTPCallForWebLogic.callXAIServer for service '"
                    + theServiceName + "'",
                e);
        }
        return responseDoc;
    }

    private static String getResponse(String theServiceName,String cookie, String xaiRequestXML)
    {
        String responseXML = null;
        try
        {
            // Any exception from the server call, checked or runtime, is wrapped with the service
            // name.
            responseXML = XAICallHelper.callXAIServer( xaiRequestXML,cookie );
        }
        catch (Exception e)
        {
            throw LoggedException.wrap(
                logger,
                "Error calling XAICallHelper.callXAIServer for service '"
                    + theServiceName + "'",
                e);
        }
        return responseXML;
    }

    /**
     * Builds the regex group used for the file extension. Null, empty or "XML" gives "(xml|xsd)".
     * Any other type is wrapped as given and lower-cased, e.g. "XSD" becomes "(xsd)". The type is
     * inserted as regex text, not quoted.
     */
    private static String getFileTypeString(String fileType)
    {
    	StringBuffer fileTypeBuffer = new StringBuffer();
        //if fileType is "XML", null, or an empty string, then the repository files may have
        // either xml or xsd extensions.
        if (fileType == null || fileType.length() == 0 || fileType.equals("XML"))
        {
        	fileTypeBuffer.append("(xml|xsd)");
    	}
        else
        {
        	fileTypeBuffer.append('(');
        	fileTypeBuffer.append(fileType);
        	fileTypeBuffer.append(')');
        }
    	return fileTypeBuffer.toString().toLowerCase();
    }
    

	/**
	 * Asks the server for its schema directory and maps the returned location URI to a local File.
	 * Any failure is wrapped. The message shows a null URI if the failure happens before the
	 * location is read.
	 */
	private static File getSchemaFileDirectory(String cookie)
	{
		String xaiRequestXML =
			"<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"> \n" +
			"\t" + "<SOAP-ENV:Body><ServerCommand>" + "\n" +
			"\t\t" + "<Command  id=\"id1\" " +
				"command=\"Schema_Dir\" />" + "\n" + 
			"\t" + "</ServerCommand>"+ "\n" +
			"</SOAP-ENV:Body>"      + "\n" + 
			"</SOAP-ENV:Envelope>";
		String fileUri = null;
		try {
			String responseXML = XAICallHelper.callXAIServer(xaiRequestXML,cookie);
			Document responseDoc = Dom4JHelper.parseText(responseXML);
			Node locationNode = responseDoc.selectSingleNode("//SchemaDirectory/@location");
			fileUri = locationNode.getText();
			URL schemaPathURL = XaiFileHelper.buildNormalizedFileURL(fileUri);
			File retVal = new File(schemaPathURL.getFile());
			return retVal;
		}
		catch (Exception e) {
			throw LoggedException.wrap(
				logger,
				"Couldn't locate the XAI Schema Directory using URI:" + fileUri,
				e);
		}
	}
	/**
	 * Get all the schema files and their versions that are found in the schema
	 * directory for the specified file type (i.e. xml, xsd). Returns a Map where 
	 * the key is a schema file name, and the value is a Set of Strings where
	 * each String is a version associated with that file.
	 * 
	 * @param filename Name of the file, % supported as wildcard
	 * @param type Type of file, xml or xsd. If filename contains an extension, it must include the type.
	 * @param cookie Authentication cookie for accessing XAI Schema Repository.
	 * @return Map where key is the file name and value is a Set of this file's versions.
	 */
	public static Map<String, Set<String>> getSchemaFilesAndVersions(String filename,String type, String cookie) {
		File schemaDirectoryFile = getSchemaFileDirectory(cookie);
		
		String filterString = 
			filename!=null&&filename.length()>0?filename:"";
		String fileType = getFileTypeString(type);

		// If the filter already holds a matching extension, it is cut off and becomes the type.
		// Example: filename "CM%.xsd", type "xsd": start(1) is 4, so the filter becomes "CM%" and
		// the type "xsd". With a null type, group(1) gives whichever of xml or xsd matched.
		Pattern fileTypePattern = Pattern.compile("\\."+fileType);
		final Matcher fileTypeMatcher = fileTypePattern.matcher(filterString);
		if (fileTypeMatcher.find()) {
			int endIndex = fileTypeMatcher.start(1);
			// endIndex-1 also drops the dot before the extension.
			filterString = filterString.substring( 0, endIndex-1  );
			fileType = fileTypeMatcher.group(1);
		}

		// escape the dots and turn the % wildcards into regular expressions
		filterString = filterString.replaceAll("\\.","\\\\.");
		filterString = filterString.replaceAll("%",".*");
		// Example: "CM%" with type xsd gives "CM.*.*\.xsd". With no type and no extension in the
		// filter, the pattern is ".*\.(xml|xsd)".
		filterString = filterString + ".*" + "\\." + fileType;
		
		final Pattern fileFilterPattern = Pattern.compile(filterString);
		File[] files = schemaDirectoryFile.listFiles( new FileFilter(){
			@Override
			public boolean accept(File pathname) 
			{
				String fileName = pathname.getName();
		  	    Matcher matcher = fileFilterPattern.matcher(fileName);
		  	    // find() is unanchored, so a name matches if the pattern occurs anywhere in it.
		  	    // For example, "XCM1.xsd.bak" matches "CM.*.*\.xsd".
		  	    return matcher.find();
		    }
		});
		
		// listFiles returns null when the path is not a readable directory. That case yields an
		// empty map.
		Map<String, Set<String>> fileAndVersionsList = createFileVersionList(files);

		return fileAndVersionsList;
	}

	private static Map<String, Set<String>> createFileVersionList(File[] files)
	{
		// A TreeMap keeps the returned file names in sorted order.
		Map<String, Set<String>> fileAndVersionsList = new TreeMap<String, Set<String>>();

		if (files == null) 
		{
			return fileAndVersionsList;
		}

		for(int i = 0; i < files.length; i++) {
			String returnFilename = files[i].getName();

			addFileAndVersion(returnFilename, fileAndVersionsList);
		}
		return fileAndVersionsList;
	}
	
	private static void addFileAndVersion(String aFilename,Map<String, Set<String>> fileAndVersionsList)
	{
		String returnFilename = aFilename;
		// Every file is recorded with the single version "(none)". The version sets hold only this
		// value.
		String fileVersion = "(none)";

		Set<String> versions;
		if (fileAndVersionsList.containsKey(returnFilename)) {
			versions = fileAndVersionsList.get(returnFilename);
		}
		else {
			versions = new TreeSet<String>();
			fileAndVersionsList.put(returnFilename, versions);
		}

		versions.add(fileVersion);
	}
 }
