package json

/**
 * The key a field has in the saved JSON (projects, drafts, configs): Gson's SerializedName under
 * the program's name, so Gson reads and writes each field under the name given here.
 */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
