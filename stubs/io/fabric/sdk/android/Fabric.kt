// Stand-in for Fabric (crash reporting can't be reached here): keeps the kits it is started with in memory.
package io.fabric.sdk.android

import android.content.Context

class Fabric private constructor(val kits: List<Any>) {
    companion object {
        var instance: Fabric? = null

        fun with(context: Context, vararg kits: Any): Fabric =
            Fabric(kits.toList()).also { instance = it }
    }
}
