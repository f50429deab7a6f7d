package app.auth.usecase

import app.broadcast.model.Telops

/**
 * TelopUseCase sets exactly one field: result on success, errorResourceId otherwise.
 */
class GetTelopsResult(val result: Telops? = null, val errorResourceId: TelopUseCase.TelopStatus? = null)
