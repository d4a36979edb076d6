package com.norritec.base.support.file.adapter;

/**
 * Provides a NativeFileUrl for the local File
 * 
 * @see com.norritec.base.support.file.adapter.AbstractFileURL class
 * 
 */
public class NativeFileURL extends AbstractFileURL {

}
