/*
 * Holds one company's jobs as Gson reads them from the job filter answer: company_id sets
 * companyId, and each entry under job becomes a Job with its id and name.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A company's jobs, as the job filters list them.
 */
public final class JobFilterItem {
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("job")
    private ArrayList<Job> job = new ArrayList<>();

    public final int getCompanyId() {
        return companyId;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this item.
     */
    public final ArrayList<Job> getJob() {
        return job;
    }

    public static final class Job {
        @SerializedName("job_id")
        private int jobId;
        @SerializedName("job_name")
        private String jobName = "";

        public final int getJobId() {
            return jobId;
        }

        public final String getJobName() {
            return jobName;
        }
    }
}
