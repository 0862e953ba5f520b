package app.domain.upload

import app.domain.repository.InterviewsRepository

class GetUserInterviewsUseCase(val repository: InterviewsRepository)
