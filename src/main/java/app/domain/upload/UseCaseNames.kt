package app.domain.upload

// The names the Koin definitions use for these use cases.
typealias TagsUseCase = GetIndustriesUseCase
typealias InterviewUseCase = GetInterviewUseCase
/**
 * UploadUseCase names UpdateUserUseCase, the profile update, not the answer upload.
 */
typealias UploadUseCase = UpdateUserUseCase
typealias CurrentUserUseCase = GetCurrentUserUseCase
typealias AnswerUploadUseCase = UploadAnswerUseCase
