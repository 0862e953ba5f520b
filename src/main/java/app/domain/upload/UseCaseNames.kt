package app.domain.upload

// Other names the first code gives these use cases.
typealias TagsUseCase = GetIndustriesUseCase
typealias InterviewUseCase = GetInterviewUseCase
typealias UploadUseCase = UpdateUserUseCase
typealias CurrentUserUseCase = GetCurrentUserUseCase
typealias AnswerUploadUseCase = UploadAnswerUseCase
