package com.norritec.base.support.file.adapter;

import java.io.IOException;

/**
 *	Exception occurred when retrieving details from OCI ObjectStorageConfigurationWrapper,
 *	which should always extend this type of exception. 
 */
public class ObjectStorageConfigurationException extends IOException {
	private static final long serialVersionUID = -3189928816238872851L;
     public ObjectStorageConfigurationException(String message)
        {
            // Because this is an IOException, callers that catch IOException also catch it.
            super(message);
        }
}
