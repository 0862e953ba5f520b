/*
 * Deletes the file at the given path and ignores whether the deletion succeeded.
 */
package app.domain.upload

import java.io.File

class RemoveVideoUseCase {
    operator fun invoke(videoPath: String) {
        File(videoPath).delete()
    }
}
