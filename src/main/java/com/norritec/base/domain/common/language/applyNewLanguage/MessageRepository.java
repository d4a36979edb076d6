/*
 * Builds the loader's error messages from numbered entries of the StandardMessages catalogue. Each
 * static factory adds its arguments as raw strings to a MessageParameters in a fixed order and
 * resolves the number through one lazily created shared instance.
 */
package com.norritec.base.domain.common.language.applyNewLanguage;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;

public class MessageRepository extends StandardMessages {
	private static MessageRepository instance;

	/**
	 * Creates the instance on first use and returns the same one afterwards.
	 */
	public static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}
	
	
	
	// 5200
    public static ServerMessage ioErrorInReader(Class clazz, String methodName, String fileName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(clazz.getName());
        params.addRawString(methodName);
        params.addRawString(fileName);
        // Parameters are the class name, the method name and the file, in that order.
        return getInstance().getMessage(5200, params);
    }
	
	
	// 5202 
    public static ServerMessage fileContentError(String fileName, String reason) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fileName);
        params.addRawString(reason);
        return getInstance().getMessage(5202, params);
    }
	   
	
	
	// 5209 .....unreachable file..
    public static ServerMessage directoryOrFilenameInvalid(String fileName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fileName);
        return getInstance().getMessage(5209, params);
    }

    /**
     * Message 5210 receives the searched location and the expected path, for example pack, lang
     * and table joined with slashes.
     */
    public static ServerMessage noFilesMatchPattern(String filePath, String fileNamePattern) {
        MessageParameters params = new MessageParameters();
        params.addRawString(filePath);
        params.addRawString(fileNamePattern);
        return getInstance().getMessage(5210, params);
    }
    
    // .. unreachable file.. with IO detail
    public static ServerMessage directoryOrFilenameInvalid(String filePath, IOException e){
        // Uses the same message 5209 as the one-argument overload, whose one parameter then holds
        // the path followed by the exception class and its message, if it has one.
        MessageParameters params = new MessageParameters();
        // Example: a NoSuchFileException on a.xlf with message a.xlf gives "a.xlf
        // (java.nio.file.NoSuchFileException: a.xlf)"; without a message only the class name
        // appears in the parentheses.
        if (e.getLocalizedMessage() == null){
            params.addRawString(filePath + " (" + e.getClass().getName() + ")");
        } else {
            params.addRawString(filePath + " (" + e.getClass().getName() + ": " + e.getLocalizedMessage() + ")");
        }
    	
        return getInstance().getMessage(5209, params);
    }
}
