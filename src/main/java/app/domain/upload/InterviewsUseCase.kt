/*
 * An empty class that CompositeViewModel receives as a dependency.
 */
package app.domain.upload

class InterviewsUseCase
