package ke

// The program's short name for gson's @SerializedName (its JSON models use it on every field).
typealias b_2 = com.google.gson.annotations.SerializedName
