/*
 * An empty class that takes no arguments and declares no members.
 */
package app.domain.upload

class DeleteQuestionUseCase
