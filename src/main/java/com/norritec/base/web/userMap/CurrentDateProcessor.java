package com.norritec.base.web.userMap;

/**
 * Processor that performs the replacement of current date 
 * markers which represents the current date which is used to calculate
 * chart.
 * 
 */
public class CurrentDateProcessor extends AbstractProcessor {

	/**
	 * 	This variable is used to hold the current date representation value.
	 */
    private static String currentDateValue;
    
    /**
     * Public constructor; the static factory method is the usual entry point
     * @param target
     */
    public CurrentDateProcessor(String target) {
        // The constructor does not set currentDateValue; replaceCurrentDate must set it before
        // processMatches runs.
        super(Constants.CURRENT_DATE.matcher(target), target);
    }
    
    /**
     * Replaces current date markers with the corresponding value representing
     * the current processing date for charting
     * @param target
     * @param value
     * @return
     */
    public static synchronized String replaceCurrentDate(String target, String value) {
        CurrentDateProcessor processor = new CurrentDateProcessor(target);
        currentDateValue = value;
        return processor.processMatches();
    }

    @Override
    protected boolean processMatch() {
        String contents = this.matcher.group(1);
        // Without group 1, no replacement is made for this match.
        if (contents == null) return true;
        if ("oraCurrentDate".equals(contents)) {
            // Only the exact marker oraCurrentDate is replaced. '$' and '\' in the value are
            // interpreted by appendReplacement.
            this.matcher.appendReplacement(this.buffer, currentDateValue);
        }  
        return true;
    }

}
