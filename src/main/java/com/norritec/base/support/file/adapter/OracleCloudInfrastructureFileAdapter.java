/*
 * Maps file operations onto objects in a cloud storage bucket, turning each file name into an
 * object key by putting the configured location in front of it. getFileInstance parses a URL and
 * gives the adapter held in the parsed metadata a new connection, bucket and location. The two
 * listing methods build a fresh adapter the same way and keep the listed keys that match a regex
 * or a glob. The per-file methods read the connection, bucket and location under the instance
 * lock, so they depend on one of those setups having run first. A per-thread map caches file
 * instances and output streams by file URL; it is checked before new instances are built and
 * emptied by the flush methods.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.FileAdapterLookup;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.hc.client5.http.ClientProtocolException;

@ThreadSafe
public class OracleCloudInfrastructureFileAdapter implements FileAdapter {

    private static final Logger logger = LoggerFactory
            .getLogger(OracleCloudInfrastructureFileAdapter.class);

    /**
     * Null until setCloudStorage runs. Every per-file method dereferences it through
     * getCloudStorage(), so calling one on an adapter that was never set up fails.
     */
    @GuardedBy ("this")
    private OracleCloudInfrastructureImpl ociConnection = null;

    @GuardedBy ("this")
    protected String bucket = null;
    @GuardedBy ("this")
    protected String location = null;

    /**
     * Each thread sees its own map, keyed by file URL. An instance cached on one thread is
     * invisible to the others, and the map stays null until cacheFileInstanceWrapper first runs on
     * that thread.
     */
    private static final ThreadLocal<Map<String, FileInstanceWrapper>> FILE_INSTANCES = new ThreadLocal<Map<String, FileInstanceWrapper>>();

    @Override
    public InputStream getInputStream(String fileName) throws IOException {
    	
        // A null range asks retrieveObject for the whole object; the overload below passes the
        // caller's range through unchanged.
        InputStream is = getCloudStorage().retrieveObject(getBucket(),
                getRelativePathToBucket(fileName),null);
        FileAdapterUtility.logDebug(logger, "Input stream for file: " + fileName
                + " retrieved from container: " + getBucket());
        return is;
    }

    
    public InputStream getInputStream(String fileName,String range) throws IOException {
        InputStream is = getCloudStorage().retrieveObject(getBucket(),
                getRelativePathToBucket(fileName),range);
        FileAdapterUtility.logDebug(logger, "Input stream for file: " + fileName
                + " retrieved from bucket: " + getBucket() + " range: " + range);
        return is;
    }
    
    
    @Override
    public OutputStream getOutputStream(String filePath, boolean append) throws IOException {
        return null;
    }

    protected OracleCloudInfrastructureImpl getCloudStorage(OracleCloudInfrastrutureFileURL fileURL) {

        // Builds a new connection on each call. The connection timeout is used for both the
        // connect and the connection-fetch limits, and only the read timeout has its own value.
        OracleCloudInfrastructureConfig.Builder myConfig = OracleCloudInfrastructureConfig
                .builder();
        myConfig.setConnectTimeout(OracleCloudInfrastructureConfig.HTTP_CONNECTION_TIMEOUT);
        myConfig.setConnectionFetchTimeout(OracleCloudInfrastructureConfig.HTTP_CONNECTION_TIMEOUT);
        myConfig.setReadTimeout(OracleCloudInfrastructureConfig.HTTP_READ_TIMEOUT);
        myConfig.setOciFileUrl(fileURL);

        FileAdapterUtility.logDebug(logger,
                "Cloud storage detail: \n" + myConfig.getOciFileUrl().toString());
        
        return new OracleCloudInfrastructureImpl(myConfig.build());
    }

    @Override
    public FileInstance getFileInstance(String fileURL, boolean isFile) throws IOException {

        FileInstance fileObj = null;

        // The cast assumes the parser returns the OCI URL type for this URL; any other result
        // throws ClassCastException.
        OracleCloudInfrastrutureFileURL fileURLObject = (OracleCloudInfrastrutureFileURL) URLParser
                .parseURL(fileURL);

        String sFileURL = fileURLObject.getFileMetadata().getFileURL();

        // Check for cache of FileInstance objects.
        fileObj = getCachedFileInstance(sFileURL);
        // On a cache miss, the adapter configured here is the one named in the parsed metadata,
        // not necessarily this one. The new instance therefore works through that adapter's
        // connection, bucket and location.
        if (null == fileObj) {
            OracleCloudInfrastructureFileAdapter fileAdapter = (OracleCloudInfrastructureFileAdapter) fileURLObject
                    .getFileMetadata().getFileAdapter();

            fileAdapter.setCloudStorage(getCloudStorage(fileURLObject));

            FileAdapterUtility.logDebug(logger,
                    "Successfully established OCI cloud storage connection");

            fileAdapter.setBucket(fileURLObject.getBucket());
            fileAdapter.setLocation(fileURLObject.getLocation());

            // The instance built here is not added to the cache, so another call for the same URL
            // builds another instance unless something else caches it.
            fileObj = new OracleCloudInfrastructureFileInstance(fileURLObject.getFileMetadata());
        }
        else {
            logger.info("Returned cached fileInstance for url: " + sFileURL);
        }

        return fileObj;
    }

    @Override
    public FileInstance getFileInstance(String fileURL) throws IOException {

        return getFileInstance(fileURL, false);
    }

    @Override
    public boolean delete(String fileName) throws IOException {
        boolean bDeleted = false;
        // Returns false without a delete call when the object is missing. Errors other than 404
        // from the existence check propagate instead.
        if (exists(fileName)) {
            getCloudStorage().deleteObject(getBucket(), getRelativePathToBucket(fileName));
            FileAdapterUtility.logDebug(logger,
                    "File: " + fileName + " has been deleted from bucket: " + getBucket());
            bDeleted = true;
        }

        return bDeleted;
    }

    private String getRelativePathToBucket(String fileName) {
        // For example, location "reports/daily" and name "a.csv" give "reports/daily/a.csv". A
        // null or blank location leaves the name unchanged.
        String relativePathToBucket = "";
        if (!StringUtilities.isBlankOrNull(getLocation())) {
            relativePathToBucket = getLocation() + "/" + fileName;
        }
        else {
            relativePathToBucket = fileName;
        }
        return relativePathToBucket;
    }

    @Override
    public boolean rename(String OriginalFileName, String newFileName) throws IOException {
        // Returns true whenever rename returns normally; a failure can only surface as an
        // exception.
        getCloudStorage().rename(getBucket(), getRelativePathToBucket(OriginalFileName),
                getRelativePathToBucket(newFileName));
        FileAdapterUtility.logDebug(logger,
                "File: " + OriginalFileName + " has been renamed to: " + newFileName);
        return true;
    }

    @Override
    public boolean exists(String fileName) throws IOException {
        try {

            String path = "";
            // A null or blank name sends an empty path to describeObject instead of a
            // location-prefixed key.
            if (StringUtilities.notEmptyOrBlank(fileName)) {
                path = getRelativePathToBucket(fileName);
            }
            getCloudStorage().describeObject(getBucket(), path);
            FileAdapterUtility.logDebug(logger,
                    "File: " + fileName + " exists in bucket : " + getBucket());
            return true;
        }
        catch (CloudStorageException e) {
            // Only a 404 status means "absent". Every other storage error is rethrown to the
            // caller.
            if (e.getResponseStatusCode() == 404) {
                FileAdapterUtility.logDebug(logger,
                        "File: " + fileName + " does not exists in bucket: " + getBucket());
                return false;
            }
            else {

                throw e;
            }
        }
    }

    @Override
    public long getFileSize(String fileName) throws IOException {

        String path = "";
        if (StringUtilities.notEmptyOrBlank(fileName)) {
            path = getRelativePathToBucket(fileName);
        }

        // This makes two describe calls, one inside exists and one for the size. The
        // Content-Length metadata value is parsed as a long, and a missing object yields 0.
        return (exists(fileName)) ? Long
                .parseLong(
                        (String) getCloudStorage().describeObject(getBucket(), path).get("Content-Length"))
                : 0L;
    }

    @Override
    public List<FileInstance> getFileInstanceList(String dirURL, Pattern pattern)
            throws IOException {
        OracleCloudInfrastrutureFileURL dirURLObject = (OracleCloudInfrastrutureFileURL) URLParser
                .parseURL(dirURL);

        // A fresh adapter carries the listing's connection, bucket and location, so this adapter's
        // own state is left unchanged. All instances returned here share that one adapter.
        OracleCloudInfrastructureFileAdapter fileAdapter = new OracleCloudInfrastructureFileAdapter();

        OracleCloudInfrastructureImpl localOciConnection = getCloudStorage(dirURLObject);
        fileAdapter.setCloudStorage(localOciConnection);
        fileAdapter.setBucket(dirURLObject.getBucket());
        fileAdapter.setLocation(dirURLObject.getLocation());

        FileAdapterUtility.logDebug(logger,
                "Successfully established OCI cloud storage connection");

        // A trailing slash is forced so that dirPath + fileName always forms a child URL, for
        // example "…/dir" + "a.csv" gives "…/dir/a.csv".
        String dirPath = dirURLObject.getFileMetadata().getFileURL();
        if (!dirPath.endsWith("/")) {
            dirPath += "/";
        }

        List<FileInstance> fileObjs = new ArrayList<FileInstance>();

        // The listing prefix is the bucket, then the location with a trailing slash: bucket "b"
        // and location "x" give "b/x/". With no location it is just "b".
        String path = dirURLObject.getBucket();
        if (StringUtilities.notEmptyOrBlank(dirURLObject.getLocation())) {
            path += "/" + dirURLObject.getLocation() + "/";
        }

        List<String> resultFileObjectKeys = localOciConnection.listObjects(path,null);
        
        String localDirURL = dirURL;
        if (!dirURL.endsWith("/")) {
            localDirURL += "/";
        }
        
        for (String key : resultFileObjectKeys) {

            String location = dirURLObject.getLocation();
            // Strips the location prefix from each key, so key "x/a.csv" under location "x"
            // becomes "a.csv". Keys without that prefix are matched and named in full.
            if (StringUtilities.notEmptyOrBlank(location) && key.startsWith(location + "/")) {
                key = key.substring(location.length() + 1);
            }

            String fileName = key;

            // matches() needs the whole remaining key to match, so a nested key such as
            // "sub/a.csv" is kept only if the pattern covers the "sub/" part.
            Matcher m = pattern.matcher(key);
            if (!m.matches())
                continue;

            // Check for cached FileInstance object array.
            FileInstance fileObj = getCachedFileInstance(dirPath + fileName);
            if (null != fileObj) {
                fileObjs.add(fileObj);
                continue;
            }

            // The file URL is built from the parsed metadata URL, while the storage URL is built
            // from the raw dirURL argument. The two can differ in form.
            FileMetaData fileMetaData = FileMetaData.builder() //
            .setFileAdapter(fileAdapter) //
                    .setFileName(fileName) //
                    .setFileURL(dirPath + fileName) //
                    .setFileStorageURL(localDirURL + fileName) //
                    .build();
            fileObj = new OracleCloudInfrastructureFileInstance(fileMetaData);
            fileObjs.add(fileObj);
        }
        return fileObjs;
    }

    @Override
    public boolean createDirectory(String folderPath) throws IOException {

        return false;
    }

    @Override
    public boolean createNewFile(String fileName) throws IOException {
        boolean bCreated = false;
        // Stores an object with null content only when no object exists. An existing file leaves
        // storage untouched and returns false.
        if (!exists(fileName)) {
        	getCloudStorage().storeObject(getBucket(), getRelativePathToBucket(fileName), null);
            FileAdapterUtility.logDebug(logger,
                    "File: " + fileName + " has been stored successfully ");
            bCreated = true;
        }

        return bCreated;
    }

    @Override
    public List<FileInstance> getFileInstanceList(String dirUrl, String fileNamePattern)
            throws IOException {
        OracleCloudInfrastrutureFileURL dirURLObject = (OracleCloudInfrastrutureFileURL) URLParser
                .parseURL(dirUrl);

        OracleCloudInfrastructureFileAdapter fileAdapter = new OracleCloudInfrastructureFileAdapter();

        // Same setup as the regex listing: a fresh adapter, a new connection, and the location
        // stripped from each key.
        OracleCloudInfrastructureImpl localOciConnection = getCloudStorage(dirURLObject);
        fileAdapter.setCloudStorage(localOciConnection);
        fileAdapter.setBucket(dirURLObject.getBucket());
        fileAdapter.setLocation(dirURLObject.getLocation());

        FileAdapterUtility.logDebug(logger,
                "Successfully established OCI cloud storage connection");

        String dirPath = dirURLObject.getFileMetadata().getFileURL();
        if (!dirPath.endsWith("/")) {
            dirPath += "/";
        }

        List<FileInstance> fileObjs = new ArrayList<FileInstance>();

        String path = dirURLObject.getBucket();
        if (StringUtilities.notEmptyOrBlank(dirURLObject.getLocation())) {
            path += "/" + dirURLObject.getLocation() + "/";
        }

        List<String> resultFileObjectKeys = localOciConnection.listObjects(path,null);

        // The pattern is read as a glob by the default file system's PathMatcher, so "*.csv"
        // matches "a.csv". A malformed glob throws PatternSyntaxException before any key is
        // checked.
        FileSystem fileSys = FileSystems.getDefault();
        String globfileNamePattern = "glob:" + fileNamePattern;
        PathMatcher matcher;
        try {
            matcher = fileSys.getPathMatcher(globfileNamePattern);
        }
        catch (PatternSyntaxException e) {

            throw e;
        }
        String localDirURL = dirUrl;
        if (!dirUrl.endsWith("/")) {
            localDirURL += "/";
        }

        for (String key : resultFileObjectKeys) {

            String location = dirURLObject.getLocation();
            if (StringUtilities.notEmptyOrBlank(location) && key.startsWith(location + "/")) {
                key = key.substring(location.length() + 1);
            }

            String fileName = key;

            // Each key is turned into a Path of the default file system before matching. A key
            // with characters that platform rejects throws InvalidPathException and ends the
            // listing.
            if (!matcher.matches(fileSys.getPath(fileName)))
                continue;

            // Check for cached FileInstance object array.
            FileInstance fileObj = getCachedFileInstance(dirPath + fileName);
            if (null != fileObj) {
                fileObjs.add(fileObj);
                continue;
            }

            FileMetaData fileMetaData = FileMetaData.builder() //
                    .setFileAdapter(fileAdapter) //
                    .setFileName(fileName) //
                    .setFileURL(dirPath + fileName) //
                    .setFileStorageURL(localDirURL + fileName) //
                    .build();
            fileObj = new OracleCloudInfrastructureFileInstance(fileMetaData);
            fileObjs.add(fileObj);
        }
        return fileObjs;
    }

    @Override
    public FileAdapterLookup getFileAdapterFlag() {

        // The lookup key string, trailing space included, is passed as it stands.
        return LookupHelper.getLookupInstance(FileAdapterLookup.class, "OCI ");
    }

    private void setCloudStorage(OracleCloudInfrastructureImpl cloudStorage) {
        // Each accessor locks on this, matching the GuardedBy annotations, so a value set by one
        // thread is seen by others.
        synchronized (this) {
            ociConnection = cloudStorage;
        }
    }

    /**
     * Returns the current OCI connection.
     * 
     */
    OracleCloudInfrastructureImpl getCloudStorage() {
        synchronized (this) {
            return ociConnection;
        }
    }

    private void setBucket(String bucket) {
        synchronized (this) {
            this.bucket = bucket;
        }
    }

    private String getBucket() {
        synchronized (this) {
            return this.bucket;
        }
    }

    private void setLocation(String location) {
        synchronized (this) {
            this.location = location;
        }
    }

    private String getLocation() {
        synchronized (this) {
            return this.location;
        }
    }
    

    public String getMultipartUploadId(String fileName) throws IOException {
        // The connection takes the bucket last here and in commit and abort, but first in
        // uploadMultipart. Any change to these calls must keep that argument order.
        return getCloudStorage().getMultipartUploadId(getRelativePathToBucket(fileName), getBucket());
    }
    
    public String writeMultipart(String fileName,String uploadId,byte[] fileBytes,int segNumber) throws ClientProtocolException,IOException {
        // Sends one segment of bytes under the given upload id and segment number, and returns the
        // connection's result string unchanged.
        return getCloudStorage().uploadMultipart(getBucket(),getRelativePathToBucket(fileName), uploadId, fileBytes, segNumber);
    }

    public void commitMultipart(String fileName,String multipartCommitData,String multipartUploadId) throws ClientProtocolException, IOException {
        // The commit data and upload id are passed as given; the key is prefixed with the location
        // like every other per-file call.
        getCloudStorage().commitMultipart(getRelativePathToBucket(fileName), multipartCommitData, multipartUploadId, getBucket());
    }

    public void abortMultipartUploadId(String fileName,String multipartUploadId) throws ClientProtocolException, IOException {
        getCloudStorage().abortMultipartUploadId(getRelativePathToBucket(fileName), multipartUploadId, getBucket());   
    }
    
    //
    // Static methods.
    //

    static FileInstance getCachedFileInstance(String sFileURL) {
        // Returns null both when this thread has no cache map and when the URL has no entry.
        FileInstanceWrapper fileInstanceWrapper = getCachedFileInstanceWrapper(sFileURL);
        return null != fileInstanceWrapper ? fileInstanceWrapper.getFileInstance() : null;
    }

    static FileInstanceWrapper getCachedFileInstanceWrapper(String sFileURL) {
        FileInstanceWrapper fileInstanceWrapper = null;
        // The map lookup needs no lock because the map belongs only to the current thread.
        Map<String, FileInstanceWrapper> map = FILE_INSTANCES.get();
        if (null != map) {
            fileInstanceWrapper = map.get(sFileURL);
        }

        return fileInstanceWrapper;
    }

    static OutputStream getCachedFileOutputStream(String sFileURL) {
        FileInstanceWrapper fileInstanceWrapper = getCachedFileInstanceWrapper(sFileURL);
        // Returns the output stream cached alongside the instance, or null when there is no entry.
        return null != fileInstanceWrapper ? fileInstanceWrapper.getOutputStream() : null;
    }

    static void cacheFileInstanceWrapper(String sFileURL, FileInstance fileInstance,
            OutputStream stream) {
        Map<String, FileInstanceWrapper> map = FILE_INSTANCES.get();
        // The map is created lazily on first use per thread. A second put for the same URL
        // replaces the earlier wrapper and its stream.
        if (null == map) {
            map = new HashMap<String, FileInstanceWrapper>();
            FILE_INSTANCES.set(map);
        }

        FileInstanceWrapper fileInstanceWrapper = new FileInstanceWrapper(fileInstance,
                stream);

        map.put(sFileURL, fileInstanceWrapper);
    }

    static void flushCachedFileInstanceWrapper(String sFileURL) {

        // A null URL is ignored, and so is a thread that has no map yet.
        if (null != sFileURL) {
            Map<String, FileInstanceWrapper> map = FILE_INSTANCES.get();
            if (null != map) {
                map.remove(sFileURL);
            }
        }

    }

    public static void flushCachedFileInstanceWrapper() {
        // Drops the current thread's whole map, so the next cache call on this thread starts with
        // an empty one.
        FILE_INSTANCES.remove();
    }


}
