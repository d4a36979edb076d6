package com.norritec.shared.environ;

/**
 * The definition of a search service.
 */
public class SearchServiceDefinition extends ServiceDefinition {
}
