/*
 * Lets Room store UploadStatus columns as their Int value and read them back.
 */
package app.data.db.converter

import androidx.room.TypeConverter
import app.data.db.entity.UploadStatus

class StatusMapper {
    @TypeConverter
    fun toCode(status: UploadStatus): Int = status.value

    /**
     * An unknown stored code makes fromCode return null, so !! throws.
     */
    @TypeConverter
    fun fromCode(code: Int): UploadStatus = UploadStatus.fromCode(code)!!
}
