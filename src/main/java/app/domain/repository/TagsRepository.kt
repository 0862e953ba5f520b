/*
 * Declares an interface named TagsRepository with no members to implement.
 */
package app.domain.repository

interface TagsRepository
