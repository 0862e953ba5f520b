// Stand-in for Fabric Crashlytics (crash reporting can't be reached here): keeps what it is given in memory.
package com.crashlytics.android

class Crashlytics {
    companion object {
        val lines = mutableListOf<String>()
        val exceptions = mutableListOf<Throwable>()

        fun log(priority: Int, tag: String?, message: String) {
            lines.add("$priority/$tag: $message")
        }

        fun logException(throwable: Throwable) {
            exceptions.add(throwable)
        }
    }
}
