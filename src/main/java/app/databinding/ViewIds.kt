package app.databinding

/** The view ids of the app's layouts. */
typealias ViewIds = com.ab42.ama.R.id
