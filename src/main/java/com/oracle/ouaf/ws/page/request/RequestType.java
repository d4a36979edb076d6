package com.oracle.ouaf.ws.page.request;

/**
 * The kinds of page service request, each answered by one service dispatcher operation: READ and
 * UPDATE read (an update then changes what was read), DELETE deletes, CHANGE changes, ADD adds,
 * SEARCH searches, LIST lists, DEFAULT defaults an item and COPY copies.
 */
public enum RequestType {
	READ, UPDATE, DELETE, CHANGE, ADD, SEARCH, LIST, DEFAULT, COPY
}
