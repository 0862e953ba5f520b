// Stand-in for the device video encoder that rescales a video: there is no encoder here, so the output is a copy of the input.
package com.ab42.ama.utils.video

import java.io.File

class VideoResolutionChanger {

    fun changeResolution(source: File, destination: File) {
        source.copyTo(destination, overwrite = true)
    }
}
