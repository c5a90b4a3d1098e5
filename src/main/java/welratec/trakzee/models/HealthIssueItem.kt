/*
 * Nests a nullable health issue holding a nullable error list; both default to null.
 */
package welratec.trakzee.models

import java.io.Serializable

/** A vehicle's health issue row: the issue with its error codes. */
class HealthIssueItem(val healthIssue: HealthIssue? = null) : Serializable {

    class HealthIssue(val errors: ArrayList<Error>? = null) : Serializable
}
