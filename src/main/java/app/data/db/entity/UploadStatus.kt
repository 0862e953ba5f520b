package app.data.db.entity

enum class UploadStatus(val value: Int) {
    UPLOAD_PENDING(1),
    UPLOADING(2),
    UPLOAD_FAILED(3);

    companion object {
        // Lookup table from stored value to enum constant
        private val byCode = enumValues<UploadStatus>().associateBy { it.value }

        /**
         * Returns null for unknown codes.
         */
        fun fromCode(code: Int) = byCode[code]
    }
}
