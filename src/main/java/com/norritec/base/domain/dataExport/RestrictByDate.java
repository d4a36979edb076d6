/*
 * Immutable date window for one field, built from a "field days" string and a batch process date.
 * The window starts the given number of days before the process date and ends one day after it.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.api.datatypes.Date;

public class RestrictByDate {

    private final String fieldName;
    private final Date startDate;
    private final Date endDate;

    private RestrictByDate(String fieldName, Date startDate, Date endDate) {
        this.fieldName = fieldName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getFieldName() {
        return fieldName;
    }

    public static class Builder {
        private String fieldName;
        private Date batchProcessDate;
        private int numberOfDays;
        private String fieldAndDays;

        public Builder fieldAndDays(String fieldAndDays) {
            this.fieldAndDays = fieldAndDays;
            return this;
        }

        public Builder batchProcessDate(Date batchProcessDate) {
            this.batchProcessDate = batchProcessDate;
            return this;
        }

        /**
         * Parses first, because getStartDate needs numberOfDays. batchProcessDate must already be
         * set, or the addDays calls fail on null.
         */
        public RestrictByDate build() {
            parseFieldAndDays();
            return new RestrictByDate(fieldName, getStartDate(), getEndDate());
        }

        private Date getStartDate() {

            // With 7 days, this gives the process date minus 7 days.
            return this.batchProcessDate.addDays(this.numberOfDays * -1);
        }
        
        private Date getEndDate() {

            return this.batchProcessDate.addDays(1);
        }

        private void parseFieldAndDays() {

            // The last space splits name from days: "BILL_DT 7" gives field BILL_DT and 7 days,
            // and "A B 3" keeps "A B" as the name. With no space, index is -1 and substring
            // throws; a non-number after the space makes parseInt throw.
            String trimmedFieldAndDays = this.fieldAndDays.trim();
            int index = trimmedFieldAndDays.lastIndexOf(" ");
            this.fieldName = trimmedFieldAndDays.substring(0, index);
            this.numberOfDays = Integer.parseInt(trimmedFieldAndDays.substring(index + 1));

        };

    }
}
