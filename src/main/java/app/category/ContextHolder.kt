package app.category

import android.content.Context

// Контейнер для хранения контекста
class ContextHolder(@JvmField val context: Context)
