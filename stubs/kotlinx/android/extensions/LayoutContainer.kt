// Replaces kotlin-android-extensions' LayoutContainer: that compiler plugin does not exist for the Kotlin this build needs.
package kotlinx.android.extensions

import android.view.View

interface LayoutContainer {
    val containerView: View?
}
