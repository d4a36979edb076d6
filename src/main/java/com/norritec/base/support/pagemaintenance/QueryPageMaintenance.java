package com.norritec.base.support.pagemaintenance;

/**
 * A page maintenance for an inquiry: its page is built by {@link #read} from the header (rather
 * than being an entity that is maintained), and its lists are filled by the read itself.
 */
public abstract class QueryPageMaintenance extends AbstractPageMaintenance {
}
