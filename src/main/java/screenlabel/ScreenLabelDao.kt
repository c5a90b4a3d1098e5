/*
 * Room access to the ScreenLabels table: labels are read by type, and the whole set is replaced by
 * clearing the table and inserting a new list within one transaction.
 */
package screenlabel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ScreenLabelDao {
    /**
     * Rows come back in ascending id order; a type with no rows gives an empty list.
     */
    @Query("SELECT * FROM ScreenLabels WHERE labelType = :type ORDER BY id ASC")
    suspend fun getLabelsByType(type: Int): List<ScreenLabel>

    @Query("DELETE FROM ScreenLabels")
    suspend fun deleteAll(): Int

    /**
     * With REPLACE, a repeated key in the list leaves only the later row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(category: ArrayList<ScreenLabel>)

    // Replaces the stored labels within a single transaction
    @Transaction
    suspend fun deleteInsertTransaction(category: ArrayList<ScreenLabel>) {
        // The deleted row count is ignored; clearing first means no row from an older set survives
        // the insert.
        deleteAll()
        insertAll(category)
    }

}
