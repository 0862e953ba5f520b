/*
 * Wraps an OkHttp request body so that writing it reports upload progress. The content type and
 * length come from the delegate, and every chunk that passes through reports the running total of
 * bytes.
 */
package com.ab42.ama.data.network.upload.progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * Writes the delegate body and reports the bytes written so far to the listener.
 */
class CountingRequestBody(private val delegate: RequestBody, private val listener: ProgressListener) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        val countingSink = Okio.buffer(object : ForwardingSink(sink) {
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                // The count is cumulative: chunks of 4000 and 1000 bytes from a 5000-byte body
                // report 4000/5000, then 5000/5000.
                listener.onProgress(bytesWritten, contentLength)
            }
        })
        delegate.writeTo(countingSink)
        // Pushes any bytes still held by the buffer through the counting sink; without this step
        // the last chunk could be neither written nor reported.
        countingSink.flush()
    }

    interface ProgressListener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }
}
