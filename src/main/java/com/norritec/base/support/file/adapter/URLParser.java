package com.norritec.base.support.file.adapter;

import com.oracle.bmc.Region;
import com.oracle.bmc.Service;
import com.oracle.bmc.Services;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.FileAdapterLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.URIHelper.URIHelperException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Node;

/**
 * This class is used to parse the fileURL provided to file adapter bo.
 * 
 */
public class URLParser {

  private static final Logger logger                               = LoggerFactory.getLogger(URLParser.class);

  private static final Pattern FILE_URL_PATTERN                                     = Pattern
      .compile("^file-storage://.*");
  private static final Pattern FILE_EXTENDED_LKP_PATTERN                            = Pattern
      .compile("^file-storage://(.*)");
  private static final Pattern FILE_AFTER_EXTENDED_LKP_PATTERN_WITH_FWD_SLASH       = Pattern
      .compile("^file-storage://(.*?)/(.*)");
  private static final Pattern FILE_AFTER_EXTENDED_LKP_PATTERN_WITH_BWD_SLASH       = Pattern
      .compile("^file-storage://(.*?)\\\\(.*)");
  /**
   * The greedy first group runs to the last separator, so group 2 is the final path segment:
   * "/data/in/a.txt" gives "a.txt". A path with fewer than two separators, such as "/a.txt", does
   * not match.
   */
  private static final Pattern FILE_NAME_PATTERN                                    = Pattern
      .compile("[/\\\\](.*)[/\\\\](.*)$");
  private static final String FILE_ADAPTER_BO   = "F1-FileStorage";

  /**
   * Both fields stay null until processLookup fills them from the named extended lookup.
   */
  private Document            lookupXmlDoc = null;
  private FileAdapterLookup   fileAdapterFlag = null;

  /*
   * Following methods are to provide the transparency.
   * 
   * One method will parse the FileURL which was provided external.
   * Other will parse the FileURL which is composed internal to file adapter.
   */

  /**
   * @param fileURL - File url.
   * @return AbstractFileURL.
   */
  public static AbstractFileURL parseURL(String fileURL) {

    // Passing false makes the whole string go through expansion as one value, rather than just its
    // parent directory.
    return (parseURL(fileURL, false));

  }

  /**
   * @param fileURL - File url.
   * @param isFile - boolean, suggesting whether fileURL has filename.
   * @return AbstractFileURL.
   */
  public static AbstractFileURL parseURL(String fileURL, boolean isFile) {

    AbstractFileURL fileURLObject = null;

    if (StringUtilities.isEmptyOrNull(fileURL))
      throw new ApplicationError(MessageRepository.fileURLCannotBeEmpty());

    Matcher matcher = FILE_URL_PATTERN.matcher(fileURL);
    FileAdapterUtility.logDebug(logger, "Incoming FileURL : " +  fileURL);

    if (matcher.find()) {

      /*** Create FileURL object based on the extended lookup ***/

      matcher = FILE_EXTENDED_LKP_PATTERN.matcher(fileURL);
      // Group 1 holds everything after the scheme. It is cut at a forward slash, or else at a
      // backslash, found past index 0. For example, "LKP\dir\a.txt" becomes "LKP".
      String exLkpName = "";
      if (matcher.find()) {
          exLkpName = matcher.group(1);
          if (exLkpName.indexOf("/") > 0 || exLkpName.indexOf("\\") > 0){
              int seperatorIndex = (exLkpName.indexOf("/") > 0) ? exLkpName.indexOf("/") : exLkpName.indexOf("\\");
              exLkpName = exLkpName.substring(0, seperatorIndex);
          }
      }

      if (StringUtilities.isEmptyOrNull(exLkpName))
        throw new ApplicationError(MessageRepository.fileURLDoesNotContainExtendedLookup());

      URLParser me = new URLParser();

      me.processLookup(exLkpName);
      try {
      // If the lookup marks neither the native nor the OCI file system, fileURLObject stays null
      // and null is returned.
      if (me.getFileAdapterFlag().isNativeFileSystem()) {
        fileURLObject = me.processNativeFileSystem(fileURL);
      }
      else if (me.getFileAdapterFlag().isOciFileSystem()) {

        fileURLObject = me.processOCIFileSystem(fileURL);
      }
      } catch (URIHelperException ex) {
        logger.error(ex.getMessage());
        throw new ApplicationError(MessageRepository.fileURLParsingError());
      }
      
    }
    else { /*** Create FileURL object from File Absolute Path ***/

      fileURLObject = new NativeFileURL();

      FileMetaData.Builder fileMetaDataBuilder = FileMetaData.builder();

      fileMetaDataBuilder.setFileAdapter(new NativeFileAdapter());
      String fileName = "";
      String filePath = "";
	try {
		// The raw input is kept as the unresolved URL, and the expanded form becomes the file URL.
		fileMetaDataBuilder.setUnresolvedFileURL(fileURL);
		filePath = getExpandedAndValidatedValue(fileURL, isFile);
        fileMetaDataBuilder.setFileURL(filePath);
        
	    FileAdapterUtility.logDebug(logger, "Expanded full filePath : " +  filePath);

      } catch (URIHelperException ex) {
          logger.error(ex.getMessage());
          throw new ApplicationError(MessageRepository.fileURLParsingError());
	}


      // The file name is taken from the expanded path, so it reflects any expansion done above.
      matcher = FILE_NAME_PATTERN.matcher(filePath);

      if (matcher.find()) {
        fileName = matcher.group(2);
      }

      fileMetaDataBuilder.setFileName(fileName);

      fileURLObject.setFileMetadata(fileMetaDataBuilder.build());
    }

    return (fileURLObject);
  }

  /**
   * @param fileURL - File url.
   * @return NativeFileURL.
   * @throws URIHelperException 
   */
  private AbstractFileURL processNativeFileSystem(String fileURL) throws URIHelperException {

    NativeFileURL fileURLObject = new NativeFileURL();

    FileMetaData.Builder fileMetaDataBuilder = FileMetaData.builder();

    fileMetaDataBuilder.setFileAdapter(new NativeFileAdapter());

    String filePath = getFilePath();
    String remainingURL = "", fileName = "";
    Matcher matcher = FILE_AFTER_EXTENDED_LKP_PATTERN_WITH_FWD_SLASH.matcher(fileURL);
    String slashStyle = "";
    if (matcher.find()) {
      remainingURL = matcher.group(2);
      slashStyle = "/";
    }
    // The backslash pattern is tried second, so when both patterns match, its remainder and
    // separator are the ones used.
    matcher = FILE_AFTER_EXTENDED_LKP_PATTERN_WITH_BWD_SLASH.matcher(fileURL);
    if (matcher.find()) {
      remainingURL = matcher.group(2);
      slashStyle = "\\";
    } 
    // The unresolved form joins with the platform separator, and it appends the remainder even
    // when that is empty.
    fileMetaDataBuilder.setUnresolvedFileURL(filePath + File.separator + remainingURL);
    // An empty remainder leaves the lookup directory as the whole path.
    if(StringUtilities.notEmptyOrBlank(remainingURL))
      filePath=filePath + slashStyle + remainingURL;
    filePath = URIHelper.getExpandedAndValidatedValue(filePath);
    fileMetaDataBuilder.setFileURL(filePath);

    
    matcher = FILE_NAME_PATTERN.matcher(filePath);
    fileName = "";
    if (matcher.find()) {
      fileName = matcher.group(2);
    }

    fileMetaDataBuilder.setFileName(fileName);

    fileURLObject.setFileMetadata(fileMetaDataBuilder.build());

    return (fileURLObject);
  }

  /**
   * @param fileURL - File url.
   * @return OCI file url composed from the extended lookup and the given file url.
   */
  private AbstractFileURL processOCIFileSystem(String fileURL) throws URIHelperException {

    OracleCloudInfrastrutureFileURL.Builder fileURLBuilder = OracleCloudInfrastrutureFileURL.builder();
    
    // Optional lookup elements that are absent become empty strings. The region, by contrast, is
    // read and trimmed without that fallback.
    Node node = lookupXmlDoc.selectSingleNode("//user");
    
    fileURLBuilder.setUser(null==node ? "" : node.getStringValue());
    
    node = lookupXmlDoc.selectSingleNode("//tenancy");
    fileURLBuilder.setTenancy(null==node ? "" : node.getStringValue());

    node = lookupXmlDoc.selectSingleNode("//compartment");
    fileURLBuilder.setCompartment(null==node ? "" : node.getStringValue());

    node = lookupXmlDoc.selectSingleNode("//namespace");
    fileURLBuilder.setNamespace(null==node ? "" : node.getStringValue());

    node = lookupXmlDoc.selectSingleNode("//keyRing");
    fileURLBuilder.setKeyRing(null==node ? "" : node.getStringValue());

    node = lookupXmlDoc.selectSingleNode("//region");
    fileURLBuilder.setRegion(node.getStringValue().trim());

    // Get the bucket name prefix, if provided
    node = lookupXmlDoc.selectSingleNode("//bucketNamePrefix");
    String bucketNamePrefix = (null == node) ? "" : node.getStringValue().trim();

    FileMetaData.Builder fileMetaDataBuilder = FileMetaData.builder();

    fileMetaDataBuilder.setFileAdapter(new OracleCloudInfrastructureFileAdapter());

    fileMetaDataBuilder.setFileStorageURL(URIHelper.getExpandedAndValidatedValue(fileURL));
    // The Object Storage SDK resolves the region code or id, and getEndpoint then yields that
    // region's Object Storage endpoint for the service defined just below.
    Region region = Region.fromRegionCodeOrId(fileURLBuilder.getRegion());
    
    Service SERVICE = new Services
    	    .ServiceBuilder()
    	    .serviceName("OBJECTSTORAGE")
    	    .serviceEndpointPrefix("objectstorage")
    	    .build();
    
    String sURL = region.getEndpoint(SERVICE);

    String remainingURL = "", bucket = "", fileName = "", location = "";

    // Backslashes are turned into forward slashes, so only the forward-slash pattern is needed
    // from here on.
    String formattedFileURL = fileURL.replace('\\', '/');

    Matcher matcher = FILE_AFTER_EXTENDED_LKP_PATTERN_WITH_FWD_SLASH.matcher(formattedFileURL);
    if (matcher.find()) {
      remainingURL = matcher.group(2);
      
      // Collapse a "//" (no file name part) in the remaining URL into "/"
      if (remainingURL.contains("//")){
        remainingURL = remainingURL.replace("//", "/");
      }
      
      // The first slash ends the bucket, and the last slash starts the file name.
      // "bkt/dir/sub/a.txt" gives bucket "bkt", location "dir/sub" and fileName "a.txt".
      // "bkt/a.txt" has a single slash, so location stays empty. With no slash, or one at index 0,
      // the whole remainder becomes the bucket.
      int firstIndex = remainingURL.indexOf("/");
      if (firstIndex>0) {
       bucket = remainingURL.substring(0, firstIndex);
       
	   int length = remainingURL.length();
	   if(firstIndex + 1<=length) {
		   
		   int lastIndex = remainingURL.lastIndexOf("/");
		   
	       if (firstIndex != lastIndex)
	    	   location = remainingURL.substring(firstIndex + 1 , lastIndex);
	        
	        if(lastIndex + 1 <= length)
	        	fileName = remainingURL.substring(lastIndex + 1 , length);
		}
      }else
    	  bucket = remainingURL;
      
      // Adds the "/o/" object segment after the bucket, following the
      // /n/{namespace}/b/{bucket}/o/{object} REST path form. For example, "bkt/dir/a.txt" becomes
      // "bkt/o/dir/a.txt".
      remainingURL = remainingURL.replaceFirst("/", "/o/");
    
    }

    // Check that there's a bucket name prefix in place and a bucket name
    // If so, update the bucket name accordingly
    if (!StringUtilities.isEmptyOrNull(bucket) && !StringUtilities.isEmptyOrNull(bucketNamePrefix)){
    	// The prefix is applied to the bucket and also spliced into the path. With prefix "pre-",
    	// "bkt/o/dir/a.txt" becomes "pre-bkt/o/dir/a.txt", and a bare "bkt" becomes "pre-bkt".
    	bucket = bucketNamePrefix + bucket;
    	int index = remainingURL.indexOf("/");
    	
    	if (index >= 0){
    	
    		// Construct the remaining URL bit now with the replaced bucket name
    		// Gets used later to construct the file URL 
    		remainingURL = bucket + remainingURL.substring(index);
    	
    	} else {
    		remainingURL = bucket;
    	}
    
    }

    fileURLBuilder.setBucket(bucket).setLocation(location);

    // Both the resolved and the unresolved URL are built as endpoint + "/n/" + namespace + "/b/" +
    // remainder, so the two come out identical.
    fileMetaDataBuilder.setUnresolvedFileURL(sURL + "/n/" + fileURLBuilder.getNamespace() + "/b/" + remainingURL);
    fileMetaDataBuilder.setFileURL(sURL + "/n/" + fileURLBuilder.getNamespace() + "/b/" + remainingURL);
    fileMetaDataBuilder.setFileName(fileName);

    fileURLBuilder.setFileMetadata(fileMetaDataBuilder.build());

    return fileURLBuilder.build();
  }

  /**
   * @param extendedLookupValue - String which represents extended lookup.
   */
  private void processLookup(String extendedLookupValue) {
	    FileAdapterUtility.logDebug(logger, "Processing Extended lookup : " +  extendedLookupValue);
   
    // Looks up the named extended lookup value under the file storage business object. An unknown
    // name or an inactive lookup stops parsing with an ApplicationError.
    SimpleBOInfo boInfo = BusinessObjectDispatcher.getBOInfo(FILE_ADAPTER_BO);

    SimpleExtendedLookupValueInfo lookupValInfo = boInfo.getExtendedLookupValue(extendedLookupValue);

    if (lookupValInfo == null)
      throw new ApplicationError(MessageRepository.extendedLookupNotFound(extendedLookupValue));
    else if (lookupValInfo.getLookupUsage().isInactive())
      throw new ApplicationError(MessageRepository.extendedLookupNotActive(extendedLookupValue));

    // Every later read of lookup settings goes through this XML document.
    lookupXmlDoc = lookupValInfo.getXMLRepresentation();
    FileAdapterUtility.logDebug(logger, "LookupXMLDoc : " + lookupXmlDoc.asXML());

    Node node = lookupXmlDoc.selectSingleNode("//fileAdapter");
    
    // The text of the fileAdapter element is mapped to the lookup value that decides between
    // native and OCI handling.
    fileAdapterFlag =  LookupHelper.getLookupInstance(FileAdapterLookup.class, node.getStringValue());
  }

  /**
   * @return FileAdapterFlag.
   */
  private FileAdapterLookup getFileAdapterFlag() {
    return fileAdapterFlag;
  }

  /**
   * @return FilePath which is a native lookup.
   */
  private String getFilePath() {
    // A missing filePath element gives "", which leaves the URL remainder alone as the path.
    Node node = lookupXmlDoc.selectSingleNode("//filePath");

    String filePath = "";
    filePath = (null == node ? "" : node.getStringValue());

    return (filePath);
  }
  
  /**
   * With isFile set, only the parent directory is expanded. One trailing slash or backslash is
   * stripped from it, then "/" and the file name are appended. So "/data/in/a.txt" becomes the
   * expansion of "/data/in" followed by "/a.txt", and the file name itself is never expanded.
   */
  private static String getExpandedAndValidatedValue(String fileUrl, boolean isFile) throws URIHelperException {
	  if (!isFile) {
	      return URIHelper.getExpandedAndValidatedValue(fileUrl);
	    } else {
	     Path path = Paths.get(fileUrl);
	     String expandedPath = URIHelper.getExpandedAndValidatedValue(path.getParent().toString());
	     return expandedPath.trim().replaceFirst("[\\\\/]$", "") + "/" + path.getFileName();
	    }
  }

}
