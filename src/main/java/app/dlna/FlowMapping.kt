package app.dlna

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// Runs the suspending mapper on each value and emits its result
fun <T, R> Flow<T>.mapEach(mapper: suspend (T) -> R): Flow<R> = transform { value ->
    emit(mapper(value))
}
