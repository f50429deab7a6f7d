package app.auth.usecase
