package app.util

import android.content.Context

/** Shows a short toast with the text. */
fun Context.showToast(text: CharSequence) = ToastDisplay.show(this, text)
