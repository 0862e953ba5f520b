/*
 * Declares an empty class with no constructor parameters or members.
 */
package app.domain.upload

class AnswerUploadScheduler
