@file:JvmName("CopyList")

package util

import app.reflect.ViewExtensions

/** A new list with a deep copy of each item (items that are Copyable are copied). */
fun <T> copyList(list: List<T>): ArrayList<T> = ViewExtensions.copyList(list)
