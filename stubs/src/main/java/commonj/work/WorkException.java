/*
 * Stand-in for the commonj WorkException (not taken from any registry): a work could not be scheduled or failed.
 */
package commonj.work;

/**
 * A work could not be scheduled, or failed while it ran.
 */
public class WorkException extends Exception {

    private static final long serialVersionUID = 1L;

    public WorkException() {
        super();
    }

    public WorkException(String message) {
        super(message);
    }

    public WorkException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkException(Throwable cause) {
        super(cause);
    }
}
