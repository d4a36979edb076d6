package com.norritec.base.api.batch;

/**
 * Marks the batch jobs and thread workers of the plug-in driven batch processes, whose records are
 * selected by a batch control's select records algorithm.
 *
 * @see PluginDrivenProcessWrapper
 */
public interface PluginDrivenProcess {
}
