package we

import android.widget.TextView

/** Shows a curve speed's name on a clip's speed label. */
fun TextView.applySpeedText(name: String) {
    text = name
}
