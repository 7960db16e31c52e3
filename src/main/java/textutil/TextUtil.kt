package textutil

import android.widget.TextView

/**
 * Small text joins the split-out label factories and list rows import from here.
 */

/** a then b; a null part counts as empty. */
fun concatTwoStrings(a: String?, b: String?): String = a.orEmpty() + b.orEmpty()

/** Shows prefix followed by suffix (null as empty) in textView. */
fun setConcatenatedText(prefix: String, suffix: String?, textView: TextView) {
    textView.text = concatTwoStrings(prefix, suffix)
}
