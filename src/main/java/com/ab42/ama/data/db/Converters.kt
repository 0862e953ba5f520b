/*
 * Exposes StatusMapper under the Converters name in this package.
 */
package com.ab42.ama.data.db

typealias Converters = app.data.db.converter.StatusMapper
