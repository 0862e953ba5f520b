package app.data.db.tasks

/**
 * Empty marker interface; it declares no members for implementers to supply.
 */
interface Entity
