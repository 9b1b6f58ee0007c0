package app.toast

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds a Gson instance with the custom type adapters registered.
 */
object GsonFactory : () -> Gson {
    /**
     * Each call builds a new Gson that writes nulls instead of dropping them, indents its output,
     * and reads Int values through IntegerDeserializer.
     */
    override fun invoke(): Gson = GsonBuilder()
        .registerTypeAdapter(
            MapTypeToken().type,
            JsonElementConverter(),
        ).registerTypeAdapter(Int::class.java, IntegerDeserializer())
        .serializeNulls()
        .setPrettyPrinting()
        .create()
}
