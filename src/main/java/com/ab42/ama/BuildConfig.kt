/*
 * Build constants, with DEBUG set to true at compile time.
 */
package com.ab42.ama

object BuildConfig {
    const val DEBUG = true
}
