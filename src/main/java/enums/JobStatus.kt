package enums

/** A job's status on the live map; its ordinal is the status id the server sends, TOTAL is every job. */
enum class JobStatus { TOTAL, PENDING, IN_PROGRESS, COMPLETED }
