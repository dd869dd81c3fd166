package ai.grazie.utils.attributes

object Attributes {
    /**
     * The name of a typed value; the subclass tells the kind of value it names.
     */
    sealed class Key(val name: String) {
        class Double(name: String) : Key(name)
        class Long(name: String) : Key(name)
        class Text(name: String) : Key(name)
        class Bool(name: String) : Key(name)
        class Json(name: String) : Key(name)
    }
}
